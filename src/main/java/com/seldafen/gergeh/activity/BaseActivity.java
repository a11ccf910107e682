/*
 * An empty AppCompatActivity base, which RewardVideoActivity extends.
 */
package com.seldafen.gergeh.activity;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
