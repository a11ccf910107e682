/*
 * Keeps one shared instance. Its activity is replaced on each getInstance call and its callback on
 * each request, so only the latest request's ResultEvent hears a result. requestPermission filters
 * out the permissions already granted and asks the system for the rest. The activity then has to
 * pass its onRequestPermissionsResult here so that success or fail gets called.
 */
package com.seldafen.gergeh.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * name:运行时权限. Asks for the permissions that are not granted yet and reports the outcome to
 * one ResultEvent; the activity forwards onRequestPermissionsResult here.
 */
public class PermissionUtil {

    private static PermissionUtil instance;
    private Activity activity;
    private ResultEvent resultEvent;

    public interface ResultEvent {
        void success(int requestCode);

        void fail(int requestCode);

        /** Runtime requests don't apply (before API 23). */
        void other();
    }

    public static PermissionUtil getInstance(Activity activity) {
        if (instance == null) {
            instance = new PermissionUtil();
        }
        instance.activity = activity;
        return instance;
    }

    public void requestPermission(String[] permissions, int requestCode, ResultEvent resultEvent) {
        this.resultEvent = resultEvent;
        // Before Android 6.0 permissions are granted at install time, so the callback's other
        // method is called instead of success.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            resultEvent.other();
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When nothing is missing, no system dialog appears and success is called within this same
        // call.
        if (denied.isEmpty()) {
            resultEvent.success(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /** An empty result means the request was cancelled, which counts as refused. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // &= then needs every entry granted. For example, a result of [granted, denied] gives
        // false, so fail is called.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            resultEvent.success(requestCode);
        } else {
            resultEvent.fail(requestCode);
        }
    }
}
