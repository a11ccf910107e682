/*
 * Shows one of three fixed sets of eight drawing subjects in a grid, chosen by the "flg" extra,
 * and opens PlayActivity for the tapped subject. Each set method builds ImageItems whose thumbnail
 * name is read from the matching assets folder, binds them to the same grid view through
 * MainImageAdapter and sends the tapped item as the "item" extra. The static getItem lets other
 * classes build the same kind of item from just a Context.
 */
package com.seldafen.gergeh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldafen.gergeh.R;
import com.seldafen.gergeh.bean.ImageItem;
import com.seldafen.gergeh.util.MainImageAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ClassActivity extends AppCompatActivity {

    private TextView mTitle;
    private ImageView back;
    private GridView newhandGridView, shenlaiGridView, gaoshouGridView;
    private List<ImageItem> xinshou, shenlai, gaoshou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        mTitle = findViewById(R.id.title);
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(view -> {
            finish();
        });
        // A missing extra reads as 0. 0 loads xinshou, 1 gaoshou and 2 shenlai, each with its own
        // title; any other value leaves the grid without an adapter and the title as the layout
        // set it.
        int type = getIntent().getIntExtra("flg", 0);
        if (type == 0) {
            xinshou();
            mTitle.setText("新手入门");
        } else if (type == 1) {
            gaoshou();
            mTitle.setText("高手进阶");
        } else if (type == 2) {
            shenlai();
            mTitle.setText("神来之笔");
        }
    }

    /**
     * Returns the last name in the asset folder's listing as the thumbnail file name, or an empty
     * string when listing the assets throws IOException. Only IOException is caught here.
     */
    public static String getIcon(Context context, String fold) {
        String[] icon = null;
        try {
            icon = context.getResources().getAssets().list(fold);
            return icon[icon.length - 1];
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Instance shortcut so the set builders can pass only a title and folder; the static form lets
     * callers without a ClassActivity build items too.
     */
    public ImageItem getItem(String title, String fold) {
        return getItem(this, title, fold);
    }

    public static ImageItem getItem(Context context, String title, String fold) {
        ImageItem item = new ImageItem();
        item.setImage(getIcon(context, fold));
        item.setTitle(title);
        item.setFold(fold);
        return item;
    }

    public void xinshou() {
        xinshou = new ArrayList<ImageItem>();
        xinshou.add(getItem("西瓜", "sgxigua"));
        xinshou.add(getItem("梨", "sgli"));
        xinshou.add(getItem("樱桃", "sgyingtao"));
        xinshou.add(getItem("蓝莓", "sglanmei"));
        xinshou.add(getItem("蜗牛", "woniu"));
        xinshou.add(getItem("乌龟", "wugui"));
        xinshou.add(getItem("鸭子", "yazi"));
        xinshou.add(getItem("蛇", "she"));
        // All three set methods look up this same grid id, so whichever one runs fills the single
        // grid in activity_class.
        newhandGridView = findViewById(R.id.main_newhand_gridview);
        newhandGridView.setAdapter(new MainImageAdapter(this, xinshou));
        newhandGridView.setOnItemClickListener((parent, view, itemPosition, id) -> {
            ImageItem item = xinshou.get(itemPosition);
            Intent intent = new Intent();
            // Putting the item into the intent compiles only because ImageItem is Serializable or
            // Parcelable.
            intent.putExtra("item", item);
            intent.setClass(this, PlayActivity.class);
            startActivity(intent);
        });
    }

    public void gaoshou() {
        gaoshou = new ArrayList<ImageItem>();
        gaoshou.add(getItem("袋鼠", "daishu"));
        gaoshou.add(getItem("熊猫", "xingmao"));
        gaoshou.add(getItem("草莓", "sgcaomei"));
        gaoshou.add(getItem("葡萄", "sgputao"));
        gaoshou.add(getItem("猫头鹰", "maotouying"));
        gaoshou.add(getItem("小猫", "xiaomao"));
        gaoshou.add(getItem("洋葱", "scyangcong"));
        gaoshou.add(getItem("鱼", "yu2"));
        gaoshouGridView = findViewById(R.id.main_newhand_gridview);
        gaoshouGridView.setAdapter(new MainImageAdapter(this, gaoshou));
        gaoshouGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition,
                                    long id) {
                // The position indexes gaoshou in the order the items were added, since the
                // adapter was built from this same list.
                ImageItem item = gaoshou.get(itemPosition);
                Intent intent = new Intent();
                intent.putExtra("item", item);
                intent.setClass(ClassActivity.this, PlayActivity.class);
                ClassActivity.this.startActivity(intent);
            }
        });
    }

    public void shenlai() {
        shenlai = new ArrayList<ImageItem>();
        shenlai.add(getItem("狼", "ktlang"));
        shenlai.add(getItem("猪", "ktzhu"));
        shenlai.add(getItem("鹿", "lu"));
        shenlai.add(getItem("无尾熊", "wuweixong"));
        shenlai.add(getItem("小马", "xiaoma"));
        shenlai.add(getItem("菠萝", "sgbuoluo"));
        shenlai.add(getItem("猎豹", "liebao"));
        shenlai.add(getItem("骆驼", "luotuo"));
        shenlaiGridView = findViewById(R.id.main_newhand_gridview);
        shenlaiGridView.setAdapter(new MainImageAdapter(this, shenlai));
        shenlaiGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition,
                                    long id) {
                ImageItem item = shenlai.get(itemPosition);
                Intent intent = new Intent();
                intent.putExtra("item", item);
                intent.setClass(ClassActivity.this, PlayActivity.class);
                ClassActivity.this.startActivity(intent);
            }
        });
    }

}
