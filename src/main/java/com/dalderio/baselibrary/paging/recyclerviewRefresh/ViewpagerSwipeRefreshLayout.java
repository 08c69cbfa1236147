/*
 * Settles touch conflicts between this pull-to-refresh layout and a horizontally scrolling parent,
 * such as a ViewPager, by switching the parent's permission to intercept before normal dispatch. A
 * down event blocks interception. A mostly horizontal move releases it unless a vertical drag has
 * begun. Up or cancel releases it and clears the flag.
 */
package com.dalderio.baselibrary.paging.recyclerviewRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewpagerSwipeRefreshLayout extends SwipeToLoadLayout{

    /**
     * Latches on the first move that is at least as vertical as horizontal, so later horizontal
     * drift in the same gesture can't hand the touch back.
     */
    private boolean beginScrolll = false;

    private float startX = 0;
    private float startY = 0;
    private float x,y,deltaX,deltaY = 0;

    public ViewpagerSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ViewpagerSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewpagerSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                //请求父容器不拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                x = ev.getX();
                y = ev.getY();
                // Measured from the down point: a move of dx 30 and dy 10 lets the parent
                // intercept, and a tie counts as vertical.
                deltaX = Math.abs(x - startX);
                deltaY = Math.abs(y - startY);
                //如果水平大于垂直，且尚未开始垂直滑动，允许父容器拦截事件
                if(deltaX>deltaY){
                        if(!beginScrolll){
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                }else{
                    //垂直滑动开始，请求父容器不拦截事件
                    beginScrolll = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                beginScrolll =false;
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                beginScrolll =false;
                break;
        }
        return super.dispatchTouchEvent(ev);

    }
}
