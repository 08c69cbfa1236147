/*
 * A countdown button for resending an SMS code. changeNumber disables the button and starts a
 * background thread that posts a tick about once a second and decrements mTotalTime down to zero,
 * then posts a completion message. The Handler applies these messages on the thread that created
 * the view. Each message carries its sending thread, and both the Handler and the thread check it
 * against mCountThread, so reset or a new changeNumber quietly retires an older countdown. The
 * listener gets false when a countdown starts and true when it ends.
 */
package com.dalderio.baselibrary.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.ruffian.library.widget.RTextView;

/**
 * 短信发送定时按钮
 */
public class SHMsgCodeButton extends RTextView {
    private static final int SENDING = -9;
    private static final int SENDCOMPLICATION = -8;

    /**
     * Seconds left. The worker decrements it under the view's lock, and it goes back to 60 on
     * completion or reset.
     */
    private int mTotalTime = 60;
    private SmsStatusListener mListener;
    private Thread mCountThread;

    public SHMsgCodeButton(Context context) {
        super(context);
    }

    public SHMsgCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SENDING:
                    // Ticks from a thread that is no longer current are dropped.
                    if (msg.obj != mCountThread) {
                        break;
                    }
                    setEnabled(false);//不能再点击
                    setText(mTotalTime + "秒");
                    break;
                case SENDCOMPLICATION:
                    if (msg.obj != mCountThread) {
                        break;
                    }
                    setText("重新发送");
                    setEnabled(true);
                    if (mListener != null) {
                        mListener.currrentStatus(true);
                    }
                    mTotalTime = 60;//初始化秒数
                    break;
            }

        }
    };

    public void changeNumber() {
        setEnabled(false);
        setText("(" + mTotalTime + "秒)");
        if (mListener != null) {
            mListener.currrentStatus(false);
        }

        Thread countThread = new Thread() {
            @Override
            public void run() {
                while (mTotalTime > 0) {
                    // Each tick shows the value before that second's sleep, so the first tick
                    // shows the starting count of 60 again.
                    mHandler.obtainMessage(SENDING, this).sendToTarget();
                    if (mTotalTime < 0) {
                        return;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The ownership check and the decrement share a lock with reset, so a detached
                    // thread can't decrement after reset has restored 60.
                    synchronized (SHMsgCodeButton.this) {
                        if (mCountThread != this) {
                            return;
                        }
                        mTotalTime--;
                    }
                }
                mHandler.obtainMessage(SENDCOMPLICATION, this).sendToTarget();
            }
        };
        synchronized (this) {
            mCountThread = countThread;
        }
        countThread.start();
    }

    public void reset() {
        // Drops a pending completion message and detaches the running countdown thread so its
        // remaining ticks are ignored.
        mHandler.removeMessages(SENDCOMPLICATION);
        setEnabled(true);
        setText("重新发送");
        setEnabled(true);
        synchronized (this) {
            mCountThread = null;
            mTotalTime = 60;
        }
    }

    /**
     * 这个回调方法是为了传出倒计时状态，使得当前Activity可以更新一些UI让用户达到不同情况看到不同UI
     */
    public interface SmsStatusListener {
        /**
         * 状态回调变化
         * @param status true 表示倒数结束  false 表示开始倒数
         */
        void currrentStatus(boolean status);
    }

    public void setSmsStatusListener(SmsStatusListener listener) {
        mListener = listener;
    }

}
