/*
 * Shows a single modal notice once a given Activity becomes the top task activity, and its confirm
 * button logs the user out. A background thread polls the top activity every 50 ms. It reports the
 * result through a Handler, so the dialog is built on the thread that started the wait. Confirming
 * the notice removes the stored token and user info, opens LoginWayActivity and finishes all
 * tracked activities.
 */
package com.garreza.instrument.personalInfo.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garreza.instrument.R;
import com.garreza.instrument.personalInfo.activity.LoginWayActivity;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.sharePreferenceMMKV.ShareferenceUtils;
import com.dalderio.baselibrary.utils.CHToFinishAllActivityManager;

import java.util.List;

/**
 * 查找activity工作类
 */
public class SHCheckActivityUyil {

    /**
     * Carries the polling result back to the thread that created it: what 0 calls sucess and what
     * 1 calls failed.
     */
    static class RunningHandler extends Handler {
        private OnRunningListener mListener;

        public RunningHandler(Looper looper) {
            super(looper);
            mListener =  null;
        }

        /**
         * The no-argument Handler constructor binds to the current thread's Looper, so this must
         * be built on a thread that has one, such as the main thread.
         */
        public RunningHandler(OnRunningListener listener) {
            super();
            mListener =  listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mListener.sucess();
            }else if (msg.what == 1) {
                mListener.failed();
            }
        }
    }
    public interface OnRunningListener{
        void sucess();
        void failed();
    }
    private static final String Tag = "HJNetworkService";
    //用于存储manager类
    private static CHToFinishAllActivityManager mToFinishAll = CHToFinishAllActivityManager.getInstance();
    //用于存储SharedPreferences类
    public static ShareferenceUtils mSPUtils = ShareferenceUtils.getShareferenceUtils();


    /**
     * <p/>
     * 空Token时，需要做的动作，主要是弹出提醒框，
     * 然后将相关数据置空
     * </p>
     */
    public static boolean parseJson(final  String meg, final Context context, final String name, final Activity activity) {
        // The dialog is only scheduled here; this method returns false in every case.
        initDialog(meg,context,name,activity);
		return false;
	}

	/**
	 * Shared across all calls, so a second request while a dialog is visible is dropped instead of
	 * stacking another dialog.
	 */
	private static AlertDialog dialog = null;
	public static synchronized void initDialog(final  String content, final Context context, final String name, final Activity activity){

		activityRunning(context, name, new OnRunningListener() {
			@Override
			public void sucess() {
				if(dialog!=null&&dialog.isShowing()){
					return;
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				//设置不能取消
				builder.setCancelable(false);
				// The dialog is created and shown before its window is styled, and the content
				// view is set directly on the window.
				dialog = builder.create();
				dialog.show();   //builder.show()包含了builder.create()和dialog.show()两个功能
				//让AlertDialog的属性不受默认样式控制，然后就可以自定义dialog的样式
				Window window = dialog.getWindow();
				window.setBackgroundDrawableResource(R.drawable.dialog_bg_circle);
				View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_token_tip,null);
				window.setContentView(dialogView);
				//设置dialog样式
				window.setGravity(Gravity.CENTER);
				WindowManager.LayoutParams lp = window.getAttributes();
				Resources resources = context.getResources();
				DisplayMetrics display = resources.getDisplayMetrics();
				float width = display.widthPixels;//手机屏幕宽度获取
				// The dialog takes three quarters of the screen width, for example 1080 px gives
				// 810 px.
				int dialogWidth = (int) (width * 0.75);//乘法为dialog页面占手机屏幕宽度的大小
				lp.width = dialogWidth;
				window.setAttributes(lp);
				//获取控件
				TextView dialog_content = (TextView) dialogView.findViewById(R.id.tv_dialog_content);
				TextView dialog_title = (TextView) dialogView.findViewById(R.id.tv_tv_dialog_bottom);
				TextView dialog_bottom = (TextView) dialogView.findViewById(R.id.tv_dialog_right);
				dialog_title.setText("提示");
				dialog_content.setText(content);
				dialog_bottom.setText("确定");
				//赋予监听事件
				dialog_bottom.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();

						// The stored token and user info are removed before the login screen
						// starts, and the extras tell it the launch came from a token problem.
						mSPUtils.remove("mesmoothToken");
						mSPUtils.remove("userInfo");
						Intent intent = new Intent(context ,LoginWayActivity.class);
						Bundle bundle = new Bundle();
						bundle.putBoolean("isCanFinish",false);
						bundle.putBoolean("isTokenException",true);
						intent.putExtras(bundle);
						context.startActivity(intent);
						activity.overridePendingTransition(R.anim.activity_open,0);
						// The new login activity is started before every tracked activity is
						// finished.
						mToFinishAll.finishAllActivity();

					}
				});

			}

			@Override
			public void failed() {

			}


		});
	}
	/*
	 * 在后台线程中等待context对应的activity到达栈顶，最多等待100次，结果通过handler回调
	 */
	public static void activityRunning(Context context, String name, OnRunningListener listener) {
		// The handler is created on the calling thread, so the listener callbacks run there rather
		// than on the polling thread.
		final RunningHandler handler = new RunningHandler(listener) ;
		new Thread(new Runnable() {
			@Override
			public void run() {
				int times = 0;
				// Each failed check sleeps 50 ms and raises times. After 100 sleeps, about 5
				// seconds, the loop breaks at the next failed check.
				while (!isActivityRunning(context,name) ) {
					if(times<100) {
						try {
							Log.i(Tag, "Thread.sleep(1000);");
							times++;
							Thread.sleep(50);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}else {
						break;
					}
				}

				if (listener!=null){
					// The outcome depends only on the counter: fewer than 100 sleeps sends message
					// 0, and reaching 100 sends message 1.
					if(times<100) {
						SHLogUtil.i("token问题", "handler.sendEmptyMessage(0);");
						handler.sendEmptyMessage(0);
					}else {
						SHLogUtil.i("token问题", "handler.sendEmptyMessage(1);");
						handler.sendEmptyMessage(1);
					}
				}


			}
		}).start();
	}
	/*
	  判断context对应的activity是否在栈顶运行
	 */
	public static boolean isActivityRunning(Context context, String name) {
		// A null context can never match, so polling with one always runs until the limit.
		if (context == null)
			return false;

		//获取activity管理器
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		//获取栈顶的任务
		List<ActivityManager.RunningTaskInfo> activityList = am.getRunningTasks(1);
		//由于这个集合的数据是按照从栈顶到栈底的顺序排序的，所以我们取第一个就可以了
		if (activityList != null){
		if(activityList.size() > 0) {
			ComponentName component = activityList.get(0).topActivity;

			if (context != null){
				String path = context.toString();
				SHLogUtil.i("token问题","path=="+path+"****************"+path.substring(0,path.lastIndexOf("@")));
				SHLogUtil.i("token问题","component.getClassName()=="+component.getClassName());
				// The text before the last "@" in the context's string form is compared with the
				// top activity's class name; a toString of "com.a.MainActivity@1f2e" yields
				// "com.a.MainActivity".
				if(path.substring(0,path.lastIndexOf("@")).equals(component.getClassName())){
					return true;
				}
			}
		} }

		return false;
	}

}
