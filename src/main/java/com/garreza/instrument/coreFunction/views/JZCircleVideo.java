/*
 * A JzvdStd video player that inflates a layout without the bottom control bar and lets the caller
 * replace the start button image. It can also mirror playback progress into an optional
 * WZPProgress view. Each progress callback first goes to the base player, is then logged, and is
 * finally forwarded to that view.
 */
package com.garreza.instrument.coreFunction.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.garreza.instrument.R;
import com.garreza.instrument.common.views.WZPProgress;
import com.dalderio.baselibrary.logger.SHLogUtil;

public class JZCircleVideo extends JzvdStd {
    public JZCircleVideo(Context context) {
        super(context);
    }

    public JZCircleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Optional; while it is null, onProgress only logs.
     */
    private WZPProgress mShowProgress;

    public void setShowPress(WZPProgress progress) {
        this.mShowProgress = progress;
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        SHLogUtil.i("你好","======="+progress+"---"+duration+"***"+position);
        if(mShowProgress!=null){
            mShowProgress.setProgress(progress);
        }
    }

    /**
     * The start view comes from the layout named in getLayoutId, which must hold an ImageView with
     * that id, or the cast fails.
     */
    public void setPlayImg(int res) {
        ImageView start = (ImageView) findViewById(R.id.start);
        start.setImageResource(res);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_jzstd_no_bottom_control;
    }

}
