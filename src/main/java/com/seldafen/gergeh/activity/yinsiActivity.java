/*
 * Fills a plain text screen with a back button from its launch intent. The body is picked by a
 * single integer extra.
 */
package com.seldafen.gergeh.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.seldafen.gergeh.R;

/**
 * Shows the user agreement ("flg" 2) or the privacy statement ("flg" 1) under the "title" extra.
 */
public class yinsiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinsi);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        // The default of 1 means an intent without "flg" gets the privacy statement. Any value
        // other than 2, for example 3, also falls through to it.
        int flg = getIntent().getIntExtra("flg", 1);
        ((TextView) findViewById(R.id.tv_content))
                .setText(flg == 2 ? R.string.user_agreement : R.string.privacy_statement);
    }
}
