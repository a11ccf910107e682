/*
 * Displays one saved drawing full screen, reading the file name from the "path" extra and decoding
 * it from the sketch folder under Constants.SDPATH.
 */
package com.seldafen.gergeh.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.seldafen.gergeh.R;
import com.seldafen.gergeh.ad.util.Constants;

public class CameraViewActivity extends Activity {

	private ImageView icon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cameraview);
		icon = findViewById(R.id.cameraview_icon);
		String path = getIntent().getStringExtra("path");
		Bitmap bitmap;
		try {
			// decodeFile returns null instead of throwing when the file is missing or cannot be
			// decoded, which leaves the view with no image.
			bitmap = BitmapFactory.decodeFile(Constants.SDPATH + "sketch/" + path);
			icon.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
