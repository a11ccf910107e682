package com.seldafen.gergeh.ad.activity;

import android.os.Bundle;

import com.seldafen.gergeh.activity.BaseActivity;
import com.seldafen.gergeh.ad.helper.RewardVideoHelper;

/**
 * Shows one reward video, then finishes so the user is back where they were.
 */
public class RewardVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RewardVideoHelper.create(this)
                .setOnRewardVideoEndListener(this::finish)
                .loadRewardVideoPangolin(this);
    }
}
