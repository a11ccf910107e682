/*
 * A GridView subclass whose only addition is the constructor used when it is inflated from XML
 * with attributes.
 */
package com.seldafen.gergeh.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * name:画作列表
 */
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
