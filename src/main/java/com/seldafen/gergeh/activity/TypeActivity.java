package com.seldafen.gergeh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.seldafen.gergeh.R;
import com.seldafen.gergeh.ad.util.SeemovieDialog;
import com.seldafen.gergeh.bean.ImageItem;
import com.seldafen.gergeh.util.MainImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One category from MoreActivity, chosen by the "type" extra (0 to 5). The first 8 drawings open
 * PlayActivity; the ones after them are locked behind a reward video (SeemovieDialog).
 */
public class TypeActivity extends AppCompatActivity {

    private static final String[] TITLES = {"动物", "卡通", "水果", "蔬菜", "生肖", "挑战"};

    /** Per type, its drawings as title and assets folder, with the titles ClassActivity gives them. */
    private static final String[][][] TYPES = {
            {{"蜗牛", "woniu"}, {"乌龟", "wugui"}, {"鸭子", "yazi"}, {"蛇", "she"}, {"袋鼠", "daishu"},
                    {"熊猫", "xingmao"}, {"猫头鹰", "maotouying"}, {"小猫", "xiaomao"}, {"鱼", "yu2"},
                    {"鹿", "lu"}, {"无尾熊", "wuweixong"}, {"小马", "xiaoma"}, {"猎豹", "liebao"},
                    {"骆驼", "luotuo"}},
            {{"狼", "ktlang"}, {"猪", "ktzhu"}},
            {{"西瓜", "sgxigua"}, {"梨", "sgli"}, {"樱桃", "sgyingtao"}, {"蓝莓", "sglanmei"},
                    {"草莓", "sgcaomei"}, {"葡萄", "sgputao"}, {"菠萝", "sgbuoluo"}},
            {{"洋葱", "scyangcong"}},
            {{"蛇", "she"}, {"小马", "xiaoma"}, {"猪", "ktzhu"}},
            // 挑战: the gaoshou set, then the shenlai set.
            {{"袋鼠", "daishu"}, {"熊猫", "xingmao"}, {"草莓", "sgcaomei"}, {"葡萄", "sgputao"},
                    {"猫头鹰", "maotouying"}, {"小猫", "xiaomao"}, {"洋葱", "scyangcong"}, {"鱼", "yu2"},
                    {"狼", "ktlang"}, {"猪", "ktzhu"}, {"鹿", "lu"}, {"无尾熊", "wuweixong"},
                    {"小马", "xiaoma"}, {"菠萝", "sgbuoluo"}, {"猎豹", "liebao"}, {"骆驼", "luotuo"}}};

    private List<ImageItem> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        int type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.title)).setText(TITLES[type]);
        list = new ArrayList<ImageItem>();
        for (String[] drawing : TYPES[type]) {
            list.add(ClassActivity.getItem(this, drawing[0], drawing[1]));
        }
        GridView typeGridView = findViewById(R.id.main_newhand_gridview);
        typeGridView.setAdapter(new MainImageAdapter(this, list));
        typeGridView.setOnItemClickListener((parent, view, itemPosition, id) -> {
            ImageItem item = list.get(itemPosition);
            // MainImageAdapter shows the lock from the ninth drawing on.
            if (itemPosition > 7) {
                new SeemovieDialog(this, item).show();
                return;
            }
            Intent intent = new Intent(this, PlayActivity.class);
            intent.putExtra("item", item);
            startActivity(intent);
        });
    }
}
