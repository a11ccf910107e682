package com.seldafen.gergeh;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.seldafen.gergeh.activity.ClassActivity;
import com.seldafen.gergeh.ad.util.Constants;
import com.seldafen.gergeh.ad.util.SharedPreUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the tests do as a user would: open screens, follow what they start, tap. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the activity started, after checking that it is the expected one. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    static Intent play(String title, String fold) {
        return new Intent().putExtra("item", ClassActivity.getItem(RuntimeEnvironment.getApplication(), title, fold));
    }

    /** The user has agreed to the policy before, so the home screen shows no dialog. */
    static void agreed() {
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
    }

    /** Runs what is due on the main looper, such as the ad stand-ins' answers. */
    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The sketch folder, removed for a clean start. Constants.SDPATH is read once per run, so the
     * external storage of every test is pointed at it, as it is the one directory on a phone.
     */
    static File sketch() {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Constants.SDPATH));
        File sketch = new File(Constants.SDPATH, "sketch");
        File[] files = sketch.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        sketch.delete();
        return sketch;
    }
}
