/*
 * Compound view that inflates the menubutton layout into itself and lets callers set its image
 * through setImageResource or setImageBitmap.
 */
package com.seldafen.gergeh.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldafen.gergeh.R;

public class MenuButton  extends LinearLayout{
    private ImageView iv;
    private TextView tv;
    public MenuButton(Context context){
        // Delegates with null attributes, so both constructors inflate the same layout.
        this(context,null);
    }
    public MenuButton(Context context,AttributeSet attrs){
        super(context, attrs);
        // attachToRoot true puts the layout's children under this LinearLayout, which lets the
        // next line find the image view.
        LayoutInflater.from(context).inflate(R.layout.menubutton, this,true);
        iv=findViewById(R.id.logobutton_image);
    }

    public void setImageResource(int id){
        iv.setImageResource(id);
    }
    public void setImageBitmap(Bitmap bm){
        iv.setImageBitmap(bm);
    }
}
