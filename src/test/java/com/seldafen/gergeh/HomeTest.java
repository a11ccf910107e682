/*
 * Robolectric tests of the home screen, Main2Activity: the policy dialog shown on a first start,
 * and the back key, which toasts on the first press and opens an exit dialog on a second press
 * within two seconds. Each test builds the screen through Screens.open and reads what it shows
 * through ShadowDialog and ShadowToast. Tests that skip the policy dialog call Screens.agreed()
 * before opening, because the stored IS_FIRST_START flag decides whether the dialog appears. The
 * test that checks the cached feed ad first destroys the helper's cache, so the ad it sees comes
 * from this opening.
 */
package com.seldafen.gergeh;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.seldafen.gergeh.activity.Main2Activity;
import com.seldafen.gergeh.ad.dialog.UserPolicyDialog;
import com.seldafen.gergeh.ad.helper.InformationCacheFlowHelper;
import com.seldafen.gergeh.ad.util.Constants;
import com.seldafen.gergeh.ad.util.SharedPreUtils;
import com.seldafen.gergeh.util.ExitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void agreeingToThePolicyIsStoredSoItShowsOnlyOnce() {
        // On a fresh run nothing is stored yet, so the policy dialog is expected.
        Screens.open(Main2Activity.class, null);
        Dialog policy = Screens.latestDialog();
        assertTrue(policy instanceof UserPolicyDialog && policy.isShowing());

        policy.findViewById(R.id.btn_agree).performClick();
        assertFalse(policy.isShowing());
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false));
        // After agreeing, reopening leaves the shown-dialog count at one, so the stored flag kept
        // the policy from appearing a second time.
        Screens.open(Main2Activity.class, null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void refusingThePolicyClosesTheApp() {
        Main2Activity home = Screens.open(Main2Activity.class, null);
        Screens.latestDialog().findViewById(R.id.btn_refuse).performClick();
        assertTrue(home.isFinishing());
        // Refusing leaves the flag false, so the policy would show again on the next start.
        assertFalse(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false));
    }

    @Test
    public void backTwiceWithinTwoSecondsAsksToExitWithTheCachedAd() {
        // Emptying the cache first means the ad asserted below was loaded by this opening and was
        // not left over from an earlier call.
        InformationCacheFlowHelper.create(RuntimeEnvironment.getApplication()).destroy();
        Screens.agreed();
        Main2Activity home = Screens.open(Main2Activity.class, null);
        // Idling runs the queued ad load, so the cache is filled before the first back press.
        Screens.idle();
        assertNotNull(InformationCacheFlowHelper.create(home).getCacheExpressTTAd());

        back(home);
        // The first press only toasts and shows no dialog.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        back(home);
        Dialog exit = Screens.latestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());
        // The exit dialog places the cached ad view in fl_ad, so fl_ad has exactly one child.
        assertEquals(1, ((ViewGroup) exit.findViewById(R.id.fl_ad)).getChildCount());

        // No closes the dialog and keeps the app; the cached ad is freed and the next one loaded.
        exit.findViewById(R.id.btn_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        // The cache is null right after the click and filled again only after idling, so the
        // reload runs through the main looper.
        assertNull(InformationCacheFlowHelper.create(home).getCacheExpressTTAd());
        Screens.idle();
        assertNotNull(InformationCacheFlowHelper.create(home).getCacheExpressTTAd());
    }

    @Test
    public void backAfterMoreThanTwoSecondsOnlyToastsAgain() throws InterruptedException {
        Screens.agreed();
        Main2Activity home = Screens.open(Main2Activity.class, null);
        back(home);
        // Main2Activity times the presses with the wall clock.
        Thread.sleep(2100);
        back(home);
        // The presses are 2.1 seconds apart, so the second counts as a new first press: two toasts
        // and still no dialog.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    /**
     * A full press is a down event followed by an up event, sent in that order as the system would
     * send them.
     */
    private static void back(Main2Activity home) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
