package com.dalderio.baselibrary.views.loading;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows a status view (loading, load failed, empty) over a screen or over one view, and takes it
 * away again on success. The views come from an Adapter; the default one is set once with
 * initDefault (the Application does it).
 *
 * wrap(view) puts view into a new FrameLayout that takes its place (and layout params) in its
 * parent, and shows the status views over view there; wrap(activity) does so for the activity's
 * content view.
 */
public class WZPLoading {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_EMPTY_DATA = 4;

    private static final String TAG = "WZPLoading";

    private static WZPLoading sDefault;
    private static boolean sDebug;

    private final Adapter mAdapter;

    private WZPLoading(Adapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Gives the status view for a status. convertView is the view this holder got for that status
     * before (null the first time); returning it again updates it in place. Returning null shows
     * no status view (the content is visible), as wanted for STATUS_LOAD_SUCCESS.
     */
    public interface Adapter {
        View getView(WZPHolder holder, View convertView, int status);
    }

    public static void initDefault(Adapter adapter) {
        sDefault = new WZPLoading(adapter);
    }

    /**
     * Logs every status change when on.
     */
    public static void debug(boolean debug) {
        sDebug = debug;
    }

    public static WZPLoading getDefault() {
        if (sDefault == null) {
            sDefault = new WZPLoading(new WZPCustomLoadAdapter());
        }
        return sDefault;
    }

    /**
     * Wraps the activity's content view (the root set by setContentView).
     */
    public WZPHolder wrap(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.getChildCount() == 0) {
            StatusLayout layout = new StatusLayout(activity);
            content.addView(layout);
            layout.mHolder = new WZPHolder(mAdapter, activity, layout);
            return layout.mHolder;
        }
        return wrap(content.getChildAt(0));
    }

    /**
     * A view wrapped before keeps its holder. The wrapper takes over view's id, so siblings laid
     * out relative to that id stay in place.
     */
    public WZPHolder wrap(View view) {
        if (view.getParent() instanceof StatusLayout) {
            return ((StatusLayout) view.getParent()).mHolder;
        }
        StatusLayout layout = new StatusLayout(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(layout, index, lp);
        }
        layout.setId(view.getId());
        view.setId(View.NO_ID);
        layout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layout.mHolder = new WZPHolder(mAdapter, view.getContext(), layout);
        return layout.mHolder;
    }

    /**
     * The wrapper of a view; it does not clip, so a view drawing outside its bounds (like a pager
     * showing its neighbour pages) still does.
     */
    private static class StatusLayout extends FrameLayout {
        private WZPHolder mHolder;

        StatusLayout(Context context) {
            super(context);
            setClipChildren(false);
            setClipToPadding(false);
        }
    }

    /**
     * The status of one wrapped screen or view.
     */
    public static class WZPHolder {
        private final Adapter mAdapter;
        private final Context mContext;
        private final ViewGroup mWrapper;
        private final SparseArray<View> mStatusViews = new SparseArray<>();
        private View mCurrentView;
        private int mStatus;
        private Runnable mRetryTask;
        private String mRequestMsg;

        private WZPHolder(Adapter adapter, Context context, ViewGroup wrapper) {
            mAdapter = adapter;
            mContext = context;
            mWrapper = wrapper;
        }

        /**
         * What a retry on the failed (or empty) view runs.
         */
        public WZPHolder withRetry(Runnable retryTask) {
            mRetryTask = retryTask;
            return this;
        }

        /**
         * The text shown while loading.
         */
        public WZPHolder withRequestMsg(String msg) {
            mRequestMsg = msg;
            return this;
        }

        public void showLoading() {
            showLoadingStatus(STATUS_LOADING);
        }

        public void showLoadSuccess() {
            showLoadingStatus(STATUS_LOAD_SUCCESS);
        }

        public void showLoadFailed() {
            showLoadingStatus(STATUS_LOAD_FAILED);
        }

        public void showEmpty() {
            showLoadingStatus(STATUS_EMPTY_DATA);
        }

        public void showLoadingStatus(int status) {
            if (sDebug) {
                Log.d(TAG, "status " + mStatus + " -> " + status + " on " + mWrapper);
            }
            mStatus = status;
            View view = mAdapter.getView(this, mStatusViews.get(status), status);
            if (view != null) {
                mStatusViews.put(status, view);
            }
            if (mCurrentView != null && mCurrentView != view) {
                mWrapper.removeView(mCurrentView);
            }
            mCurrentView = view;
            if (view != null && view.getParent() != mWrapper) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                mWrapper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (view != null) {
                view.bringToFront();
            }
        }

        public Context getContext() {
            return mContext;
        }

        public Runnable getRetryTask() {
            return mRetryTask;
        }

        public String getRequestMsg() {
            return mRequestMsg;
        }

    }
}
