/*
 * Shows the saved drawings in the sketch folder under Constants.SDPATH as a grid, opens one full
 * screen on tap and deletes one after a confirm dialog on long press. init builds the list from
 * the folder listing, wires both listeners and then starts loading a cached feed ad, which the
 * long-press dialog embeds when one is ready. After each delete, init runs again, so the list,
 * adapter, listeners and ad helper are all rebuilt from the folder's current contents.
 */
package com.seldafen.gergeh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.seldafen.gergeh.R;
import com.seldafen.gergeh.ad.helper.InformationCacheFlowHelper;
import com.seldafen.gergeh.ad.util.Constants;
import com.seldafen.gergeh.ad.util.Logger;
import com.seldafen.gergeh.ad.util.Tool;
import com.seldafen.gergeh.bean.MessageEvent;
import com.seldafen.gergeh.plugin.MyGridView;
import com.seldafen.gergeh.util.CameraAdapter;
import com.seldafen.gergeh.util.CameraDialog;
import com.seldafen.gergeh.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CameraActivity extends BaseActivity {

	private TextView title;
	List<String> list;
	int position;
	private MyGridView typeGridView;
	private ImageView empty;
	private MessageEvent messageEvent;
	private InformationCacheFlowHelper mInformationCacheFlowHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera);
		typeGridView = findViewById(R.id.camera_gridview);
		Toast.makeText(this, "长按画作可删除！", Toast.LENGTH_SHORT).show();
		init();
		// The folder is created only after init has listed it, so on a first launch the listing
		// comes back null and the grid opens empty.
		initFolder();
	}

	public void init() {
		empty = findViewById(R.id.empty);
		// If the folder is absent or cannot be listed, the list stays empty and the empty image
		// keeps its layout visibility.
		list = new ArrayList<String>();
		File file = new File(Constants.SDPATH + "sketch");
		String[] names = file.list();
		if (names != null) {
			// The list holds bare file names, not paths, so the click and delete handlers prepend
			// the folder path again. Arrays.asList returns a fixed-size view, so a delete rebuilds
			// the list through init rather than removing the entry in place.
			list = Arrays.asList(names);
			if (list.size() > 0) {
				empty.setVisibility(View.GONE);
			}else{
				empty.setVisibility(View.VISIBLE);
			}
		}
		typeGridView.setAdapter(new CameraAdapter(CameraActivity.this, list));
		typeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int itemPosition,
					long id) {
				Intent intent = new Intent();
				intent.putExtra("path", list.get(itemPosition));
				intent.setClass(CameraActivity.this, CameraViewActivity.class);
				startActivity(intent);
			}
		});
		final CameraActivity activity = this;
		// Long press deletes the drawing, showing a cached feed ad in the dialog when one is available
		typeGridView.setOnItemLongClickListener((parent, view, position, id) -> {
				// The index is stored on the activity because the dialog's confirm callback runs
				// later and reads it back to pick the file to delete.
				activity.position = position;
				// The helper field is assigned at the end of init, after this listener is set, but
				// a long press can only arrive once init has returned, so the field is set by
				// then.
				TTNativeExpressAd cacheExpressTTAd = mInformationCacheFlowHelper.getCacheExpressTTAd();
				if (null != cacheExpressTTAd) {
					Logger.outPut("sss", "cacheExpressTTAd != null");
					mInformationCacheFlowHelper.render(cacheExpressTTAd, new InformationCacheFlowHelper.OnDialogShowListener() {
						@Override
						public void onDialogShow(View cacheFlowView) {
							new CameraDialog(activity, new CameraDialog.OnClickListener() {
								@Override
								public void onClick() {
									new File(Constants.SDPATH + "sketch/" + list.get(activity.position)).delete();
									init();
								}
							},cacheFlowView).show();
						}
					});
				}else {
					new CameraDialog(activity, new CameraDialog.OnClickListener() {
						@Override
						public void onClick() {
							new File(Constants.SDPATH + "sketch/" + list.get(activity.position)).delete();
							init();
						}
					},null).show();
				}
			return true;
		});

		// Ad width in dp: the screen width converted by Tool.px2dip, minus 40.
		int width = Tool.px2dip(this, Tool.getScreenWidth(this))-40;
		mInformationCacheFlowHelper = InformationCacheFlowHelper.create(this);
		mInformationCacheFlowHelper.loadCacheInformationFlowAd(width, 0);
	}

	public void initFolder() {
		FileUtils fu = new FileUtils();
		fu.createSDDir("sketch");
	}

}
