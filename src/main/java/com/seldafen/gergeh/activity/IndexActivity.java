/*
 * Splash screen that, on Android 6.0 and later, asks for storage and coarse location permissions
 * through PermissionUtil and then moves on to Main2Activity. Granted, denied and the other outcome
 * all lead to the same delayed switch, so the app continues whatever the user chooses; older
 * versions skip the request and switch directly.
 */
package com.seldafen.gergeh.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.seldafen.gergeh.R;
import com.seldafen.gergeh.util.PermissionUtil;

public class IndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index);
        init();
    }

    class ChangePage implements Runnable {
        @Override
        public void run() {
            Intent intent = new Intent(IndexActivity.this, Main2Activity.class);
            startActivity(intent);
            finish();
        }
    }

    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permission();
        } else {
            toMain();
        }
    }

    public void permission() {
        String[] permissionArrays = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,

        };
        // Request code 2 is checked in success and fail so only results of this request trigger
        // navigation.
        PermissionUtil.getInstance(this).requestPermission(permissionArrays, 2, new PermissionUtil.ResultEvent() {
            @Override
            public void success(int requestCode) {
                if (2 == requestCode) {
                    toMain();
                }
            }

            @Override
            public void fail(int requestCode) {
                if (2 == requestCode) {
                    toMain();
                }
            }

            @Override
            public void other() {
                toMain();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the platform result is what lets PermissionUtil call back into the
        // ResultEvent above; without it the splash would stay on screen after the prompt.
        PermissionUtil.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    public void toMain() {
        // The handler is bound to the calling thread's looper; after one second ChangePage starts
        // Main2Activity and finishes the splash so Back does not return to it.
        new Handler().postDelayed(new ChangePage(), 1000);
    }

}
