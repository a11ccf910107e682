/*
 * Binds a list of file names to image cells, decoding the matching saved drawing from external
 * storage each time a cell is bound. A recycled view is reused as an ImageView and is only set up
 * once.
 */
package com.seldafen.gergeh.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.seldafen.gergeh.ad.util.Constants;

import java.util.List;

/**
 * name:我的画作的适配器. Each cell shows the saved drawing SDPATH + "sketch/" + its name.
 */
public class CameraAdapter extends ArrayAdapter<String> {

    public CameraAdapter(Context context, List<String> list) {
        // Passes resource 0 because getView builds its own ImageView and never inflates a layout.
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView icon = (ImageView) convertView;
        if (icon == null) {
            icon = new ImageView(getContext());
            // This is 150 dp in pixels, for example 450 px at density 3.0. The width fills the
            // grid column.
            int height = (int) (150 * getContext().getResources().getDisplayMetrics().density);
            icon.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            icon.setBackgroundColor(0xFFFFFFFF);
        }
        // If decoding fails, decodeFile returns null and the cell is left without an image.
        icon.setImageBitmap(BitmapFactory.decodeFile(Constants.SDPATH + "sketch/" + getItem(position)));
        return icon;
    }
}
