/* Stand-in for XPopup's BasePopupView (not served): a popup shown as an overlay View in the activity's content
   (android.R.id.content). The overlay shades the activity and holds a content box with the popup's own layout
   (getImplLayoutId) inflated into it, capped by getMaxWidth/getMaxHeight; onCreate runs once the views exist.
   A tap outside the box and the back key close it as the PopupInfo options say. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();

    private final FrameLayout mContentBox;
    private boolean mCreated;
    private boolean mShowing;
    private boolean mDownOutside;
    private Activity mActivity;
    private OnBackPressedCallback mBackCallback;
    private int mOldSoftInputMode;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setFocusable(true);
        setFocusableInTouchMode(true);
        mContentBox = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(capSpec(widthMeasureSpec, getMaxWidth()), capSpec(heightMeasureSpec, getMaxHeight()));
            }
        };
        addView(mContentBox);
    }

    /** The layout inflated into the popup; 0 when the popup builds its views in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest width of the popup in pixels; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest height of the popup in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Called once the popup's layout is inflated, before it first shows (again after a destroying dismiss). */
    protected void onCreate() {
    }

    /**
     * Where the content box sits in the overlay: centred unless the popup kind says otherwise; a layout whose root
     * is match_parent wide gets the popup's largest width, as XPopup gives it.
     */
    LayoutParams createContentLayoutParams() {
        boolean fill = mContentBox.getChildCount() > 0
                && mContentBox.getChildAt(0).getLayoutParams().width == LayoutParams.MATCH_PARENT;
        return new LayoutParams(fill ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** The box holding the popup's views. */
    public View getPopupContentView() {
        return mContentBox;
    }

    public boolean isShow() {
        return mShowing;
    }

    /** Adds the popup over the activity its context belongs to. */
    public BasePopupView show() {
        if (mShowing) {
            return this;
        }
        mActivity = findActivity(getContext());
        if (mActivity == null) {
            return this;
        }
        if (!mCreated) {
            mCreated = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), mContentBox, true);
            }
            onCreate();
        }
        mContentBox.setLayoutParams(createContentLayoutParams());
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mShowing = true;
        requestFocus();
        if (!popupInfo.moveUpToKeyboard) {
            mOldSoftInputMode = mActivity.getWindow().getAttributes().softInputMode;
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        if (mActivity instanceof ComponentActivity) {
            mBackCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackKey();
                }
            };
            ((ComponentActivity) mActivity).getOnBackPressedDispatcher().addCallback(mBackCallback);
        }
        return this;
    }

    /** Removes the popup from the activity. */
    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        if (mBackCallback != null) {
            mBackCallback.remove();
            mBackCallback = null;
        }
        if (!popupInfo.moveUpToKeyboard) {
            mActivity.getWindow().setSoftInputMode(mOldSoftInputMode);
        }
        ((ViewGroup) getParent()).removeView(this);
        if (popupInfo.isDestroyOnDismiss) {
            mContentBox.removeAllViews();
            mCreated = false;
        }
    }

    private void onBackKey() {
        if (popupInfo.dismissOnBackPressed) {
            dismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                onBackKey();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch that reaches the overlay is kept from the activity below it.
        boolean outside = event.getX() < mContentBox.getLeft() || event.getX() > mContentBox.getRight()
                || event.getY() < mContentBox.getTop() || event.getY() > mContentBox.getBottom();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownOutside = outside;
        } else if (event.getAction() == MotionEvent.ACTION_UP && mDownOutside && outside
                && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    private static int capSpec(int spec, int max) {
        if (max <= 0) {
            return spec;
        }
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), mode);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
