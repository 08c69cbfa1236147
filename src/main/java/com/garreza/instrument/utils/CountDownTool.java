/*
 * Counts down whole seconds on the main thread. start sets the remaining count from the total,
 * reports it at once and posts a tick each second that decrements and reports it, ending with
 * onTick(0) and then finish. pause drops the pending tick and resume posts it again after the
 * saved wait, so a partial second is neither lost nor restarted. stop drops the pending tick with
 * no callback.
 */
package com.garreza.instrument.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 秒级倒计时：主线程每秒回调一次剩余秒数，可暂停、继续、停止，到 0 时回调 finish
 */
public abstract class CountDownTool {

    private static final long ONE_SECOND = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 总时长（秒），start 时从这里开始倒数
     */
    private long mTotalTime;

    /**
     * 剩余秒数
     */
    private long mRemainingTime;

    /**
     * 下一次回调的时刻（uptimeMillis）
     */
    private long mNextTickAt;

    /**
     * 暂停时距下一次回调还差的毫秒数，继续时接着等这么久
     */
    private long mPausedDelay;

    private boolean mRunning;
    private boolean mPaused;

    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: a total of 3 gives onTick 3 at start, then 2 and 1 after one and two
            // seconds, then 0 and finish after three.
            mRemainingTime--;
            if (mRemainingTime <= 0) {
                mRemainingTime = 0;
                mRunning = false;
                onTick(0);
                finish();
                return;
            }
            onTick(mRemainingTime);
            scheduleTick(ONE_SECOND);
        }
    };

    public CountDownTool(long totalTime) {
        this.mTotalTime = totalTime;
    }

    /**
     * 设置总时长（秒），下次 start 时生效
     */
    public void setmTotalTime(long totalTime) {
        this.mTotalTime = totalTime;
    }

    /**
     * 从总时长开始倒数（正在计时则重新开始），立即回调一次总时长
     */
    public void start() {
        mHandler.removeCallbacks(mTickRunnable);
        mRemainingTime = mTotalTime;
        mPaused = false;
        // A total of 0 or less ends at once with onTick(0) and finish, and posts no tick.
        if (mRemainingTime <= 0) {
            mRunning = false;
            onTick(0);
            finish();
            return;
        }
        mRunning = true;
        onTick(mRemainingTime);
        scheduleTick(ONE_SECOND);
    }

    /**
     * 暂停，未在计时时无效
     */
    public void pause() {
        if (!mRunning || mPaused) {
            return;
        }
        mHandler.removeCallbacks(mTickRunnable);
        // Clamped at 0 when the tick was already due, so resume posts it straight away.
        mPausedDelay = Math.max(0, mNextTickAt - SystemClock.uptimeMillis());
        mPaused = true;
    }

    /**
     * 从暂停处继续
     */
    public void resume() {
        // Does nothing after stop or after the count ends, since both clear mRunning.
        if (!mRunning || !mPaused) {
            return;
        }
        mPaused = false;
        scheduleTick(mPausedDelay);
    }

    /**
     * 停止计时，不回调 finish
     */
    public void stop() {
        mHandler.removeCallbacks(mTickRunnable);
        mRunning = false;
        mPaused = false;
    }

    private void scheduleTick(long delay) {
        // Records the due time so pause can work out how much of the wait was left.
        mNextTickAt = SystemClock.uptimeMillis() + delay;
        mHandler.postDelayed(mTickRunnable, delay);
    }

    /**
     * @param millisUntilFinished 剩余秒数
     */
    protected abstract void onTick(long millisUntilFinished);

    /**
     * 倒计时结束
     */
    protected abstract void finish();
}
