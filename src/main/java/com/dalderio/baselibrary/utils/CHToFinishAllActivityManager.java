/*
 * Keeps a process-wide stack of live Activities and lets callers finish them from the top down.
 * init registers lifecycle callbacks that push each Activity when it is created and remove it when
 * it is destroyed, so the newest Activity is on top. Every finish method goes through
 * __finishLastActivity, which peeks the top, calls finish and removes it at once instead of
 * waiting for the destroy callback. init must run before Activities are created, and the stack
 * exists only after the first onActivityCreated.
 */
package com.dalderio.baselibrary.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalderio.baselibrary.logger.SHLogUtil;

import java.util.Stack;

public class CHToFinishAllActivityManager {
    /**
     * Created lazily by the first onActivityCreated; getStackSize, getTargetActivity and
     * finish2Target use it without a null check.
     */
    private Stack<Activity> activityStack;

    private static CHToFinishAllActivityManager instance;

    private CHToFinishAllActivityManager() {
    }

    public static CHToFinishAllActivityManager getInstance() {
        // Lazy singleton: the first call builds the instance and later calls return that same
        // object.
        if (instance == null)
            instance = new CHToFinishAllActivityManager();
        return instance;
    }

    public void init(Application application){
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activityStack == null)
                    activityStack = new Stack<Activity>();
                activityStack.push(activity);
                SHLogUtil.i("栈管理","==当前有的88="+activity.getLocalClassName());
                SHLogUtil.i("栈管理","==所有88="+activityStack.size());
                SHLogUtil.i("栈管理","==**88="+activityStack);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activityStack != null && activityStack.size()>0&&activity!=null){
                    // An Activity finished through popOneActivity has usually been removed
                    // already, and Stack.remove then just returns false.
                    activityStack.remove(activity);
                }
                SHLogUtil.i("栈管理","=关闭=当前有的8833="+activity);
                SHLogUtil.i("栈管理","=关闭=所有8833="+activityStack.size());
                SHLogUtil.i("栈管理","=关闭=**8833="+activityStack);
            }
        });
    }

    public void finish2Target(){
        for (Activity activity : activityStack) {
            activity.getLocalClassName();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        if (activityStack != null) {
            // The counter is unused; the loop runs until the stack is empty, and it ends because
            // each pass removes the top Activity.
            for (int i = 0; activityStack.size() > 0; i++) {
                __finishLastActivity();
            }
        }
    }

    public void finishActivity(int count){
        if (activityStack != null) {
            // If count is larger than the stack size, the extra passes find no top Activity and do
            // nothing.
            for (int i = 0; i<count; i++) {
                __finishLastActivity();
            }
        }
    }

    public int getStackSize(){
        return activityStack.size();
    }

    private void __finishLastActivity() {
        Activity activity = getLastActivity();
        if (activity == null) {
            return;
        }
        popOneActivity(activity);
    }

    /**
     * 回到首页（只保留栈底的Activity）
     */
    public void finishToFirstActivity() {
        if (activityStack != null)
            for (int i = activityStack.size() - 1; i > 0; i--) {
                __finishLastActivity();
            }
    }

    /**
     * 获取指定的Activity
     */
    public Activity getTargetActivity(int index) {
        Activity activity;
        // Index 0 is the bottom, first-created Activity; an index out of range throws from
        // Stack.get.
        activity = activityStack.get(index);
        return activity;
    }

    /**
     * 获取最后一个Activity(堆栈中最后一个压入的)，栈为空时返回 null
     */
    private Activity getLastActivity() {
        return activityStack.isEmpty() ? null : activityStack.peek();
    }

    /**
     * 结束指定的Activity
     */
    private void popOneActivity(Activity activity) {
        if (activityStack != null && activityStack.size()>0&&activity != null) {
            activity.finish();
            activityStack.remove(activity);
        }
    }
}
