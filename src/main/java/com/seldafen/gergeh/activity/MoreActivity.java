/*
 * Category menu with six image buttons, each opening TypeActivity with an int "type" extra from 0
 * to 5, plus a back button that closes the screen.
 */
package com.seldafen.gergeh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.seldafen.gergeh.R;

public class MoreActivity extends AppCompatActivity{

  private ImageView back;

  private ImageView dongwu;
  private ImageView katong;
  private ImageView shuiguo;
  private ImageView shucai;
  private ImageView shengxiao;
  private ImageView tiaozhan;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_more);
    back = findViewById(R.id.iv_back);
    back.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        finish();
      }
    });
    // The buttons are looked up after setContentView, since findViewById needs the inflated
    // activity_more layout.
    type();
  }

  public void type() {
    dongwu = findViewById(R.id.iv_dongwu);
    dongwu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        toType(0);
      }
    });
    katong = findViewById(R.id.iv_katong);
    katong.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        toType(1);
      }
    });
    shuiguo = findViewById(R.id.iv_shuiguo);
    shuiguo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        toType(2);
      }
    });
    shucai = findViewById(R.id.iv_shucai);
    shucai.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        toType(3);
      }
    });
    shengxiao = findViewById(R.id.iv_shengxiao);
    shengxiao.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        toType(4);
      }
    });
    tiaozhan = findViewById(R.id.iv_tiaozhan);
    tiaozhan.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        toType(5);
      }
    });

  }

  /**
   * Sends flg as the int extra "type"; the buttons map dongwu 0, katong 1, shuiguo 2, shucai 3,
   * shengxiao 4 and tiaozhan 5. Each tap starts a new TypeActivity without closing this menu, so
   * Back returns here.
   */
  public void toType(int flg) {
    Intent intent = new Intent();
    intent.putExtra("type", flg);
    intent.setClass(this, TypeActivity.class);
    startActivity(intent);
  }

}
