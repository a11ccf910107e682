/*
 * Shows a drawing screen: an image switcher displays reference pictures from an asset folder named
 * by the launching intent, with swipe navigation and a row of indicator dots, while a DrawView
 * inside plateLayout takes the user's strokes. onCreate first runs one of two full-screen ad
 * helpers, then builds the switcher and the first canvas, wires the menu buttons and starts
 * caching an express feed ad. Pen color and stroke size are kept in currentColor and currentSize
 * so that a canvas recreated by the clear button starts with them. The size and color actions open
 * a dialog that embeds the cached ad view when InformationCacheFlowHelper has one ready, and
 * otherwise open the same dialog without an ad.
 */
package com.seldafen.gergeh.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.seldafen.gergeh.R;
import com.seldafen.gergeh.ad.config.TTAdManagerHolder;
import com.seldafen.gergeh.ad.helper.InformationCacheFlowHelper;
import com.seldafen.gergeh.ad.helper.ScreenHelper;
import com.seldafen.gergeh.ad.util.Constants;
import com.seldafen.gergeh.ad.util.Logger;
import com.seldafen.gergeh.ad.util.TiaosebanDialog;
import com.seldafen.gergeh.ad.util.Tool;
import com.seldafen.gergeh.bean.ImageItem;
import com.seldafen.gergeh.plugin.ColorPickerDialog;
import com.seldafen.gergeh.plugin.DrawView;
import com.seldafen.gergeh.util.FileUtils;
import com.seldafen.gergeh.util.MenuButton;
import com.seldafen.gergeh.util.SaveDialog;
import com.seldafen.gergeh.util.WindowUtil;
import com.seldafen.gergeh.util.XiangsuDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Acts as its own ImageSwitcher view factory and touch listener, so makeView and onTouch below
 * serve the switcher that initSwitcher sets up.
 */
public class PlayActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnTouchListener {
    private GridView mXiangsu;
    private MenuButton pen;
    private MenuButton eraser;
    private LinearLayout plateLayout;
    private MenuButton size;
    private MenuButton clear;
    private MenuButton album;
    private MenuButton color;
    /**
     * The eraser changes the canvas color to white without touching this field, so choosing the
     * pen again restores the last picked color.
     */
    private int currentColor = Color.BLACK;
    /**
     * Only canvases rebuilt by the clear button and later size picks receive this value; the first
     * canvas made in draw() is given no size.
     */
    private int currentSize = 5;
    private ColorPickerDialog dialog;
    private ImageSwitcher mImageSwitcher;
    private ImageItem item;
    /**
     * Picture file names listed from the selected asset folder; currentPosition indexes both this
     * array and tips, which are built in the same order.
     */
    private String[] imgIds;
    private ImageView[] tips;
    private LinearLayout linearLayout;
    /**
     * Index of the picture on screen, kept between 0 and imgIds.length - 1 by the bounds checks in
     * onTouch.
     */
    private int currentPosition;
    /**
     * X of the last ACTION_DOWN on the switcher; onTouch compares the ACTION_UP X against it to
     * decide the swipe direction.
     */
    private float downX;
    private String[] sizeArray;
    private LinearLayout mLlayout;
    DrawView practise;
    private String TAG="Chuan";

    /**
     * TT.Ad
     */
    private TTAdNative mTTAdNative;
    // 缓存广告
    private InformationCacheFlowHelper mInformationCacheFlowHelper;
    private TTNativeExpressAd mTTAd;


    /**
     * 初始化界
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play);
        //穿山甲
        // 创建TTAdNative对象,createAdNative(Context context) banner广告context需要传入Activity对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        // Runs before any view is built, so the full-screen ad starts as the screen opens;
        // loadScreen switches between two ad helpers on each visit.
        loadScreen();
        //初始化图片切换
        initSwitcher();
        draw();
        menu();
        // The ad width requested is the screen width in dp minus 40, e.g. a width of 360 dp gives
        // 320.
        int deviceWidth=Tool.px2dip(this,Tool.getScreenWidth(this));
        int expressViewWidth = deviceWidth - 40;
        // Caching starts here so that an ad may be ready by the time a dialog asks for one; until
        // it is, getCacheExpressTTAd is checked for null and the dialogs open without an ad.
        mInformationCacheFlowHelper = InformationCacheFlowHelper.create(this);
        //创建的图片广告
        mInformationCacheFlowHelper.loadCacheInformationFlowAd(expressViewWidth,0);
    }

    //菜单设置
    public void menu() {
        pen = findViewById(R.id.play_menu_pen);
        pen.setImageResource(R.drawable.play_huabi);
        final PlayActivity activity = this;

        // Choosing the pen only reapplies currentColor, which undoes the white set by the eraser.
        pen.setOnClickListener(v -> {
            Toast.makeText(activity, "您选中了画笔", Toast.LENGTH_SHORT).show();
            if (practise!=null) {
                practise.setColor(currentColor);
            }

        });
        eraser = findViewById(R.id.play_menu_eraser);
        eraser.setImageResource(R.drawable.play_xiangpi);

        // Erasing is drawing in white: only the stroke color changes, and currentColor is left
        // alone so the pen can restore it.
        eraser.setOnClickListener(v -> {
            Toast.makeText(activity,"您选中了橡皮",Toast.LENGTH_SHORT).show();
            if (practise != null) {
                practise.setColor(Color.WHITE);
            }
        });
        size = findViewById(R.id.play_menu_size);
        size.setImageResource(R.drawable.play_xiangsu);

        size.setOnClickListener(v -> {
            ArrayList<String> list = new ArrayList<>();
            // The picked size is stored as well as applied, so a canvas rebuilt by the clear
            // button keeps it.

            TTNativeExpressAd cacheExpressTTAd = mInformationCacheFlowHelper.getCacheExpressTTAd();
            if (cacheExpressTTAd != null) {
                Logger.outPut("sss","cacheExpressTTAd != null");
                mInformationCacheFlowHelper.render(cacheExpressTTAd,new InformationCacheFlowHelper.OnDialogShowListener() {
                    @Override
                    public void onDialogShow(View adView) {
                        XiangsuDialog dialog = new XiangsuDialog(activity, list, 
                                new XiangsuDialog.PaintSizeListener() {
                            @Override
                            public void onPaintSizeSelected(int size) {
                                currentSize = size;
                                practise.setSize(size);
                            }
                        }, adView);
                        dialog.show();
                    }
                });
            }else{
                XiangsuDialog dialog = new XiangsuDialog(activity, list, new XiangsuDialog.PaintSizeListener() {
                    @Override
                    public void onPaintSizeSelected(int size) {
                        currentSize = size;
                        practise.setSize(size);
                    }
                }, null);
                dialog.show();
            }


        });
        clear = findViewById(R.id.play_menu_clear);
        clear.setImageResource(R.drawable.play_qingkong);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing throws away the whole DrawView and puts a fresh one in plateLayout
                // instead of erasing its strokes. Because practise is reassigned, the other
                // listeners, which read it at click time, act on the new canvas. Size and color
                // are reapplied so the user's choices carry over.
                plateLayout.removeAllViews();
                practise = new DrawView(PlayActivity.this);
                LinearLayout.LayoutParams drawViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                practise.setLayoutParams(drawViewParams);
                practise.setSize(currentSize);
                practise.setColor(currentColor);
                plateLayout.addView(practise);
            }
        });
        album = findViewById(R.id.play_menu_album);
        album.setImageResource(R.drawable.play_xiangce);
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders whatever canvas practise holds at click time and saves it under a random
                // UUID file name, so each save gets a new name; a toast and SaveDialog follow
                // whether the save succeeds or fails.
                Bitmap bitmap = createViewBitmap(practise);
                if(new FileUtils().saveBitmap(UUID.randomUUID()+".png", bitmap)){
                    showDialogAd(R.string.play_save_success);
                }else{
                    showDialogAd(R.string.play_save_error);
                }
            }
        });
        color = findViewById(R.id.play_menu_color);
        color.setImageResource(R.drawable.play_tiaoseban);
        color.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new picker is built on every click. A picked color becomes currentColor and is
                // applied at once, even while the eraser is active, so picking a color also ends
                // erasing.
                dialog = new ColorPickerDialog(PlayActivity.this, "调色板",
                        new ColorPickerDialog.OnColorChangedListener() {
                            @Override
                            public void colorChanged(int color) {
                                currentColor = color;
                                practise.setColor(currentColor);

                                // After a color is picked a second dialog follows, again embedding
                                // the cached ad when one is ready.
                                TTNativeExpressAd cacheExpressTTAd = mInformationCacheFlowHelper.getCacheExpressTTAd();
                                if (cacheExpressTTAd != null) {
                                    Logger.outPut("sss","cacheExpressTTAd != null");
                                    mInformationCacheFlowHelper.render(cacheExpressTTAd,new InformationCacheFlowHelper.OnDialogShowListener() {
                                        @Override
                                        public void onDialogShow(View adView) {
                                            TiaosebanDialog dialog  = new TiaosebanDialog(PlayActivity.this,
                                                    new TiaosebanDialog.OnClickListener(){

                                                        @Override
                                                        public void onClick() {

                                                        }
                                                    },adView);
                                            dialog.show();
                                        }
                                    });
                                }else{
                                    TiaosebanDialog dialog  = new TiaosebanDialog(PlayActivity.this,
                                            new TiaosebanDialog.OnClickListener(){

                                                @Override
                                                public void onClick() {

                                                }
                                            },null);
                                    dialog.show();
                                }

                            }
                        });
                dialog.show();
            }
        });
    }

    //数字画板
    public void draw() {
        plateLayout = findViewById(R.id.play_plate_layout);

        // The first canvas fills plateLayout; unlike the clear button, this sets no size or color,
        // so the canvas keeps the DrawView defaults until the user picks.
        practise = new DrawView(this);
        LinearLayout.LayoutParams drawViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        practise.setLayoutParams(drawViewParams);
        plateLayout.addView(practise);
    }

    /**
     * 切换图片
     */
    public void initSwitcher() {
        // The launching intent must carry an ImageItem under "item" and may carry a start
        // "position" (default 0); item.getFold() names the asset folder whose files are the
        // pictures.
        item = (ImageItem) getIntent().getSerializableExtra("item");
        try {
            imgIds = getResources().getAssets().list(item.getFold());
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        mImageSwitcher = findViewById(R.id.imageSwitcher1);
        mImageSwitcher.setFactory(this);
        mImageSwitcher.setOnTouchListener(this);

        linearLayout = findViewById(R.id.viewGroup);
        // One indicator dot per picture, added in imgIds order so that tips[i] belongs to
        // imgIds[i]; all start unfocused until setImageBackground marks one.
        tips = new ImageView[imgIds.length];
        for (int i = 0; i < imgIds.length; i++) {
            ImageView imageView = new ImageView(this);
            tips[i] = imageView;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 3 px on each side leaves 6 px between neighbouring dots.
            layoutParams.rightMargin = 3;
            layoutParams.leftMargin = 3;
            imageView
                    .setBackgroundResource(R.drawable.page_indicator_unfocused);
            linearLayout.addView(imageView, layoutParams);
        }

        currentPosition = getIntent().getIntExtra("position", 0);
        // The stream is closed by try-with-resources once the Drawable has been built from it.
        try (InputStream in = getAssets().open(item.getFold() + "/" + imgIds[currentPosition])) {
            mImageSwitcher.setImageDrawable(Drawable.createFromStream(in, ""));
        } catch (IOException e) {
            e.printStackTrace();
        }
        setImageBackground(currentPosition);
    }

    @Override
    public View makeView() {
        // ImageSwitcher calls this through setFactory to create its two child views; each has
        // wrap-content width and a fixed height scaled from 300 by WindowUtil, and
        // adjustViewBounds keeps the picture's aspect ratio inside that height.
        ImageView i = new ImageView(this);
        i.setAdjustViewBounds(true);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, WindowUtil.getHeightScaleValue(this, 300));
        i.setLayoutParams(imageParams);
        return i;
    }

    /**
     * 设置选中的tip的背景
     *
     * @param selectedIndex
     */
    private void setImageBackground(int selectedIndex) {
        // Exactly one dot is focused, the one at selectedIndex. An index outside the array leaves
        // every dot unfocused.
        for (int i = 0; i < tips.length; i++) {
            if (i == selectedIndex) {
                tips[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                tips[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only DOWN and UP are used: a swipe is judged by start and end X alone, so any horizontal
        // difference, even one pixel, turns the page, and an UP at the same X does nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                float lastX = event.getX();
                // Finger moved right: go back one picture with left-in and right-out animations,
                // unless already at index 0.
                if (lastX > downX) {
                    if (currentPosition > 0) {
                        mImageSwitcher.setInAnimation(AnimationUtils
                                .loadAnimation(this.getApplication(), R.anim.left_in));
                        mImageSwitcher.setOutAnimation(AnimationUtils
                                .loadAnimation(this.getApplication(), R.anim.right_out));

                        currentPosition--;
                        // currentPosition is at least 0 here, so the modulo leaves it unchanged;
                        // e.g. index 2 of 5 pictures gives 2 % 5 = 2.
                        try (InputStream in = getAssets().open(item.getFold() + "/" + imgIds[currentPosition % imgIds.length])) {
                            mImageSwitcher.setImageDrawable(Drawable.createFromStream(in, ""));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        setImageBackground(currentPosition);
                    } else {
                        Toast.makeText(this.getApplication(), "已经是第一张", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                // Finger moved left: advance one picture unless at the last index; e.g. with 5
                // pictures, index 4 shows the toast instead.
                if (lastX < downX) {
                    if (currentPosition < imgIds.length - 1) {
                        mImageSwitcher.setInAnimation(AnimationUtils
                                .loadAnimation(this.getApplication(),
                                        R.anim.right_in));
                        mImageSwitcher.setOutAnimation(AnimationUtils
                                .loadAnimation(this.getApplication(),
                                        R.anim.lift_out));
                        currentPosition++;
                        try (InputStream in = getAssets().open(
                                item.getFold() + "/" + imgIds[currentPosition])) {
                            mImageSwitcher.setImageDrawable(Drawable.createFromStream(in, ""));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        setImageBackground(currentPosition);
                    } else {
                        Toast.makeText(this.getApplication(), "到了最后一张",
                                Toast.LENGTH_SHORT).show();
                    }

                }
                break;
        }
        // Returning true consumes every event, including ACTION_DOWN, so the switcher keeps
        // receiving the gesture through to ACTION_UP.
        return true;
    }

    /**
     * 将指定的view变成bitmap位图
     *
     * @param v
     * @return
     */
    public Bitmap createViewBitmap(View v) {
        // Draws the view into a new ARGB_8888 bitmap of its current size, 4 bytes per pixel; e.g.
        // a 1080 x 1200 view needs about 5.2 MB. The view must already be laid out, because
        // createBitmap throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * 加载广告
     */
    private void loadScreen(){
        // Flips a stored value on each call: if it equals PANGOLIN it becomes TENCENT and
        // showPangolinScreen runs, and any other value stores PANGOLIN and runs showTencentScreen.
        // The new value is stored before the screen is shown, so the next visit uses the other
        // helper.
        if (Tool.getShareValue("ScreenHelper") == Constants.PANGOLIN) {
            Tool.setShareValue("ScreenHelper", Constants.TENCENT);
            ScreenHelper.create(getApplicationContext()).showPangolinScreen(this);
        }else{
            Tool.setShareValue("ScreenHelper", Constants.PANGOLIN);
            ScreenHelper.create(getApplicationContext()).showTencentScreen(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
    /**
     * The result text appears as a toast and SaveDialog opens after it in both outcomes.
     */
    private void showDialogAd(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
        new SaveDialog(PlayActivity.this).show();
    }

}
