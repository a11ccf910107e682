/*
 * Robolectric test of the settings screen, SettingActivity, opened from the home screen's settings
 * button with the policy already agreed. After idling, its frame_ad holds one ad view. The ll_user
 * and ll_yinsi rows each start yinsiActivity, which shows a title and the matching string
 * resource, and each back button finishes its screen.
 */
package com.seldafen.gergeh;

import android.view.ViewGroup;
import android.widget.TextView;

import com.seldafen.gergeh.activity.Main2Activity;
import com.seldafen.gergeh.activity.SettingActivity;
import com.seldafen.gergeh.activity.yinsiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsShowAnAdAndOpenTheAgreementAndThePrivacyStatement() {
        Screens.agreed();
        Main2Activity home = Screens.open(Main2Activity.class, null);
        home.findViewById(R.id.settings).performClick();
        SettingActivity settings = Screens.follow(home, SettingActivity.class);
        // Idling lets the ad load finish before frame_ad's children are counted.
        Screens.idle();
        assertEquals(1, ((ViewGroup) settings.findViewById(R.id.frame_ad)).getChildCount());

        settings.findViewById(R.id.ll_user).performClick();
        // The same activity shows both texts, so the row that started it determines the title and
        // content checked here.
        yinsiActivity agreement = Screens.follow(settings, yinsiActivity.class);
        assertEquals("用户协议", text(agreement, R.id.title));
        assertEquals(agreement.getString(R.string.user_agreement), text(agreement, R.id.tv_content));
        agreement.findViewById(R.id.iv_back).performClick();
        assertTrue(agreement.isFinishing());

        settings.findViewById(R.id.ll_yinsi).performClick();
        yinsiActivity privacy = Screens.follow(settings, yinsiActivity.class);
        assertEquals("隐私声明", text(privacy, R.id.title));
        assertEquals(privacy.getString(R.string.privacy_statement), text(privacy, R.id.tv_content));

        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
    }

    private static String text(yinsiActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
