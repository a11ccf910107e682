/*
 * Adapts a list of ImageItem entries to rows that show a title, an icon decoded from the app's
 * assets and a lock mark. getView reuses rows through a ViewHolder stored as the view's tag. It
 * shows the lock on every row after the eighth.
 */
package com.seldafen.gergeh.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldafen.gergeh.R;
import com.seldafen.gergeh.bean.ImageItem;

import java.io.InputStream;
import java.util.List;

/**
 * name:首页菜单的适配器
 */
public class MainImageAdapter extends BaseAdapter {

    private List<ImageItem> list;
    private Context context;

    public MainImageAdapter(Context context, List<ImageItem> list){
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView){
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the row is not attached here; the AdapterView adds
            // it.
            convertView = LayoutInflater.from(context).inflate(R.layout.main_image_item,null);
            viewHolder.lock = convertView.findViewById(R.id.main_image_lock);
            viewHolder.icon = convertView.findViewById(R.id.main_image_item_icon);
            viewHolder.title = convertView.findViewById(R.id.main_image_item_title);
            // The holder is kept in the tag, so recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        ImageItem item = list.get(position);
        //设置资源
        if(position>7){
            viewHolder.lock.setVisibility(View.VISIBLE);
        }else{
            viewHolder.lock.setVisibility(View.GONE);
        }
        //从assets中读取图片
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = context.getAssets().open(item.getFold() + "/" + item.getImage());
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
            viewHolder.icon.setImageBitmap(bitmap);
        } catch (Exception e) {
            // On failure the icon keeps whatever image a recycled row already had.
            e.printStackTrace();
        }
        viewHolder.title.setText(item.getTitle());

        return convertView;
    }



    private static class ViewHolder{
        private TextView title;
        private ImageView icon;
        private ImageView lock;
    }
}
