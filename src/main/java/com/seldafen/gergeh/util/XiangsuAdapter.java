/*
 * Shows each string in the framework's one-line list item. It reuses the superclass's binding and
 * only centres the text.
 */
package com.seldafen.gergeh.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * name:画笔粗细的适配器, a text cell per size.
 */
public class XiangsuAdapter extends ArrayAdapter<String> {

    public XiangsuAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because the root view of simple_list_item_1 is a TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
