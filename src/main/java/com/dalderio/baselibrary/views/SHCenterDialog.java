/*
 * A Dialog that shows a given layout with no title bar, in one of two window styles chosen by the
 * isRound flag. The other constructors only pass a context or theme on to Dialog. hideSystemUI
 * separately puts a view into sticky immersive mode.
 */
package com.dalderio.baselibrary.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalderio.baselibrary.R;

/**
 * 中心弹出框
 */
public class SHCenterDialog extends Dialog {

    private Context mContext;
    public SHCenterDialog(int layoutId, Context mContext) {
        super(mContext);
        initDialog(layoutId);
    }

    private SHCenterDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public SHCenterDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private SHCenterDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    private boolean mIsRound = false;

    /**
     * mIsRound must be set before initDialog, because initDialog reads it; the two-argument layout
     * constructor leaves it false.
     */
    public SHCenterDialog(int layoutId, Context context, boolean isRound){
        super(context, R.style.CenterDialogStyle);
        mIsRound = isRound;
        initDialog(layoutId);
    }

    private void initDialog(int layoutId) {
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        final Window window = getWindow();
        // When false, touching outside cancels the dialog and the window gets the dialog_bg_circle
        // background. When true, outside touches are ignored and the dimmed backdrop is turned
        // off.
        if (!mIsRound) {
            setCanceledOnTouchOutside(true);
            window.setBackgroundDrawableResource(R.drawable.dialog_bg_circle);
        }else {
            setCanceledOnTouchOutside(false);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * 隐藏系统栏
     */
    public void hideSystemUI(View view) {

        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists from API 19 onward, so older devices are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


}
