/*
 * A modal consent dialog that builds its look from a layout and a transparent, full-width window.
 * Its only exits are the two buttons. Refusing finishes the Context given to the constructor, so
 * that Context has to be an Activity. The listener is told only on agreement, after the dialog is
 * gone.
 */
package com.seldafen.gergeh.ad.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import com.seldafen.gergeh.R;
import com.seldafen.gergeh.ad.util.Constants;
import com.seldafen.gergeh.ad.util.SharedPreUtils;

/**
 * 用户协议和隐私声明: agreeing stores Constants.IS_FIRST_START so it never shows again and tells
 * the listener; refusing closes the app.
 */
public class UserPolicyDialog extends Dialog {

    private final Context context;
    private final OnDialogDismissListener listener;

    public interface OnDialogDismissListener {
        void displayAd();
    }

    public UserPolicyDialog(Context context, OnDialogDismissListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_policy);
        // Together with setCancelable(false), this blocks both outside taps and the back key, so
        // the user has to choose a button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame. The window is then stretched to full width.
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // The flag is saved before the listener runs, so whatever displayAd starts can already
            // see that the user agreed.
            SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
            dismiss();
            listener.displayAd();
        });
        findViewById(R.id.btn_refuse).setOnClickListener(v -> {
            dismiss();
            ((Activity) context).finish();
        });
    }
}
