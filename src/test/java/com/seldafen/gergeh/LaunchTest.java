/*
 * Robolectric tests of the splash screen, IndexActivity, and how it hands over to Main2Activity.
 * With both permissions granted beforehand, the splash waits one second of main-looper time and
 * then starts home. Without them, it requests both and starts nothing until
 * onRequestPermissionsResult arrives, and it goes on to home even when one permission is denied.
 * Time is advanced with ShadowLooper.idleMainLooper, so the delays are checked without real
 * waiting.
 */
package com.seldafen.gergeh;

import android.Manifest;
import android.content.pm.PackageManager;

import com.seldafen.gergeh.activity.IndexActivity;
import com.seldafen.gergeh.activity.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The two permissions the splash requests, in the order it requests them; assertArrayEquals
     * compares them in that order.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Test
    public void withPermissionsGrantedTheSplashOpensHomeAfterOneSecond() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        IndexActivity splash = Robolectric.buildActivity(IndexActivity.class).setup().get();

        // Two half-second steps bracket the one-second delay: nothing is started at 500 ms, and
        // home is started by 1000 ms.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Screens.follow(splash, Main2Activity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theSplashAsksForPermissionsAndGoesOnWhenRefused() {
        IndexActivity splash = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertArrayEquals(PERMISSIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // The system's permission screen; the splash waits for its answer.
        shadowOf(splash).getNextStartedActivity();
        // Two seconds pass with no answer and still nothing is started, so the splash waits on the
        // result, not on a timer.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Robolectric does not answer the request on its own, so the result is delivered by hand
        // with request code 2, the first permission denied and the second granted.
        splash.onRequestPermissionsResult(2, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.follow(splash, Main2Activity.class);
    }
}
