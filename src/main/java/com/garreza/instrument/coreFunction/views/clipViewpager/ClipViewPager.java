/*
 * A ViewPager that builds its own pages, one per item reported by a
 * WZPMutiFunctionViewpager.OnViewpagerListener. For looping, it can add a copy of the last item in
 * front and of the first item at the end. The image loader and ClipViewpagerListener are read
 * while pages are built, so callers set them before calling setOrginalPages or setUnlimitPages.
 * Those methods fill mAllView and hand it to a new adapter. Tapping a page image reports the
 * source item index back through the listener, releasing a touch over a side page makes it
 * current, and setSpeedScroller fixes the scroll duration.
 */
package com.garreza.instrument.coreFunction.views.clipViewpager;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RImageView;
import com.dalderio.baselibrary.utils.DensityUtils;
import com.dalderio.viewpager2.library.WZPImageLoadLibraryUtil;
import com.dalderio.viewpager2.library.WZPMutiFunctionViewpager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ClipViewPager extends ViewPager {
    private Context mContext;
    private int mCurrentIndex = 0;
    /**
     * Page views in adapter order; the adapter holds this same list, and __initViewpager clears
     * and refills it in place.
     */
    private List<View> mAllView = new ArrayList<>();
    private ClipViewpagerListener mClipListener;
    private WZPMutifunctionalViewPagerAdapter mViewpagerAdapter;
    private WZPMutiFunctionViewpager.OnViewpagerListener mListener;
    /**
     * Page count including the two looping copies; ViewpagerClickListener reads it to spot the
     * trailing copy, so it is set before __setPages runs.
     */
    private int mPageSize;

    public void setClipViewpagerListener(ClipViewpagerListener listener) {
        this.mClipListener = listener;
    }

    public ClipViewPager(Context context) {
        super(context);
        this.mContext = context;
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On release, if the touch lies over a child page, the pager jumps to that page's index in
        // mAllView, bringing a side page to the centre. The event is still dispatched normally
        // afterwards, so the page's own click listener can also fire.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View view = viewOfClickOnScreen(ev);
            if (null != view) {
                int currentIndex =  mAllView.indexOf(view);
                if(getCurrentItem()!=currentIndex){
                    setCurrentItem(currentIndex);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Horizontal bounds come from each child and vertical bounds from the pager itself, all in raw
     * screen coordinates with strict comparisons. For example, a child at screen x 100 with width
     * 200 matches only x strictly between 100 and 300. The first matching child in child order
     * wins.
     */
    private View viewOfClickOnScreen(MotionEvent event) {
        int childCount = getChildCount();
        int[] location = new int[2];
        View child = null;
        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            child.getLocationOnScreen(location);
            int left = location[0];
            int right = location[0] + child.getWidth();
            getLocationOnScreen(location);
            int top = location[1];
            int bottom = location[1] + getHeight();
            float x = event.getRawX();
            float y = event.getRawY();
            if (x > left && x < right && y > top && y < bottom) {
                return child;
            }
        }

        return null;
    }

    //    设置滚动的快慢
    public void setSpeedScroller(int duration) {
        // Replaces ViewPager's private mScroller with a SpeedScroller using an accelerating
        // interpolator; if the field cannot be found or set, the exception is ignored and the
        // default scroller stays. Setting the duration after the swap still works because it is
        // the same object.
        try {
            Field mField;
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            SpeedScroller mScroller = new SpeedScroller(getContext(), new AccelerateInterpolator());
            mField.set(this, mScroller);
            mScroller.setmDuration(duration);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }

    }

    /**
     * 仅仅是设置viewpager的可以滚动的页数
     */
    public void setOrginalPages(boolean isLocalPicture, WZPMutiFunctionViewpager.OnViewpagerListener listener) {
        // One page per item, with no extra copies.
        mPageSize = listener.pageSize();
        __setPages(listener, isLocalPicture, false);
    }

    /**
     * 想要用图片实现无限轮播的效果的时候。需要添加两个图片，用于假象图片的无限轮播效果。
     * 第一张和最后一张相同，最后一张和第一张相同
     */
    public void setUnlimitPages(boolean isLocalPicture, WZPMutiFunctionViewpager.OnViewpagerListener listener) {
        // Two extra pages: page 0 shows the last item and the final page shows the first. For
        // example, 3 items give 5 pages showing items 2,0,1,2,0.
        mPageSize = listener.pageSize() + 2;
        __setPages(listener, isLocalPicture, true);
        // Until this runs 100 ms later, page 0, the copy of the last item, is current; it then
        // moves to page 1, the first real item.
        postDelayed(new Runnable() {
            @Override
            public void run() {

                setCurrentItem(1);
                mCurrentIndex = 1;
            }
        }, 100);
    }

    private void __setPages(final WZPMutiFunctionViewpager.OnViewpagerListener listener, boolean isLocalPicture, boolean isUnlimit) {
        // Stored before building because __initViewpager and every ViewpagerClickListener read
        // mListener.
        this.mListener = listener;
        // With no source pages nothing is built, and the adapter gets mAllView as it was before
        // (empty on first use).
        if (listener.pageSize() > 0) {
            __initViewpager(mPageSize, isLocalPicture, isUnlimit);
        }
        mViewpagerAdapter = new WZPMutifunctionalViewPagerAdapter(mAllView);
        setAdapter(mViewpagerAdapter);
    }

    /**
     * Each page is a fresh inflation whose root must be a LinearLayout and whose iv_target must be
     * an RImageView, or the casts fail.
     */
    private void __initViewpager(int pageSize, boolean isLocalPicture, boolean isUnlimited) {
        if (mAllView == null) {
            mAllView = new ArrayList<>();
        }
        mAllView.clear();
        for (int i = 0; i < pageSize; i++) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_device_introduce, null);
            RImageView iv_target = (RImageView) view.findViewById(R.id.iv_target);
            ImageView iv_bg = (ImageView) view.findViewById(R.id.bg);
            TextView tv_target = (TextView) view.findViewById(R.id.tv_target);
            iv_target.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_target.setOnClickListener(new ViewpagerClickListener(i, isUnlimited));
            RelativeLayout.LayoutParams lp = null;
            // The page showing the last source image gets the 70dp size, including its copy in
            // looping mode.
            int sourceIndex = !isUnlimited ? i : (i == 0 ? mListener.pageSize() - 1 : (i == pageSize - 1 ? 0 : i - 1));
            // With 3 items in looping mode, sourceIndex for pages 0..4 is 2,0,1,2,0, so pages 0
            // and 3 get the 70dp size and the rest 135dp.
            if (sourceIndex == mListener.pageSize() - 1) {
                lp = new RelativeLayout.LayoutParams(DensityUtils.dp2px(mContext, 70), DensityUtils.dp2px(mContext, 70));
            } else {
                lp = new RelativeLayout.LayoutParams(DensityUtils.dp2px(mContext, 135), DensityUtils.dp2px(mContext, 135));
            }
            iv_target.setLayoutParams(lp);
            // Only non-looping local mode sets the image source and, when mClipListener is set,
            // the background and caption. Looping mode sets images as view backgrounds and leaves
            // iv_bg and tv_target untouched. URL pages stay blank without an image loader.
            if (!isUnlimited) {
                if (isLocalPicture) {
                    iv_target.setImageResource(mListener.showDrawableImage(i));
                    if(mClipListener!=null){
                        iv_bg.setBackgroundResource(mClipListener.showBgImage(i));
                        tv_target.setText(mClipListener.showViewpagerInfo(i));
                    }

                } else {
                    if (mImageLoadUtil != null) {
                        mImageLoadUtil.loadImage(iv_target, mListener.showImageUrl(i));
                    }
                }
            } else {
                if (isLocalPicture) {
                    // Same index mapping as sourceIndex: the front copy shows the last item, the
                    // end copy the first, and all others are shifted back by one.
                    if (i == 0) {
                        iv_target.setBackgroundResource(mListener.showDrawableImage(mListener.pageSize() - 1));
                    } else if (i == pageSize - 1) {
                        iv_target.setBackgroundResource(mListener.showDrawableImage(0));
                    } else {
                        iv_target.setBackgroundResource(mListener.showDrawableImage(i - 1));
                    }
                } else {
                    if (mImageLoadUtil != null) {
                        if (i == 0) {
                            mImageLoadUtil.loadImage(iv_target, mListener.showImageUrl(mListener.pageSize() - 1));
                        } else if (i == pageSize - 1) {
                            mImageLoadUtil.loadImage(iv_target, mListener.showImageUrl(0));
                        } else {
                            mImageLoadUtil.loadImage(iv_target, mListener.showImageUrl(i - 1));
                        }
                    }
                }
            }
            mAllView.add(view);
        }
    }

    private ImageView __initViewImages(int position, boolean isUnlimited) {
        ImageView imageView = new ImageView(mContext);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new ViewpagerClickListener(position, isUnlimited));
        return imageView;
    }

    private View __initView(int position, boolean isUnlimited) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_device_introduce, null);
        ImageView iv_target = (ImageView) view.findViewById(R.id.iv_target);
        iv_target.setScaleType(ImageView.ScaleType.FIT_XY);
        iv_target.setOnClickListener(new ViewpagerClickListener(position, isUnlimited));
        return view;
    }

    /**
     * Converts a page position into a source item index once, at construction, using mListener and
     * mPageSize, so both must already be set. In looping mode with 3 items, positions 0..4 map to
     * 2,0,1,2,0, so copies report the item they show.
     */
    public class ViewpagerClickListener implements OnClickListener {

        private int mPosition;

        public ViewpagerClickListener(int position, boolean isUnlimited) {
            if (isUnlimited) {
                if (position == 0) {
                    mPosition = mListener.pageSize() - 1;
                } else if (position == mPageSize - 1) {
                    mPosition = 0;
                } else {
                    mPosition = position - 1;
                }
            } else {
                mPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            mListener.clickPage(mPosition);
        }
    }

    /**
     * Wraps the shared view list without copying it; pages are never recreated, only re-attached.
     */
    public static class WZPMutifunctionalViewPagerAdapter extends PagerAdapter {

        private List<View> list;

        public WZPMutifunctionalViewPagerAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * A view can have only one parent, so any earlier parent is detached first. This matters
         * because destroyItem leaves views in the container, and a page can be instantiated again
         * while still attached.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = list.get(position);
            ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }
            ((ViewPager) container).addView(list.get(position));
            return list.get(position);
        }

        /**
         * Leaves the view attached; instantiateItem's parent check handles adding it again later.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Consulted only in non-looping local-image mode, for each page's background resource and
     * caption text.
     */
    public interface ClipViewpagerListener {
        String showViewpagerInfo(int position);

        int showBgImage(int position);
    }

    /**
     * Used only for pages built from URLs; while it is null, those pages get no image.
     */
    private WZPImageLoadLibraryUtil mImageLoadUtil;
    public void setLoadPlateform(WZPImageLoadLibraryUtil loadPlateform) {
        this.mImageLoadUtil = loadPlateform;
    }


    /**
     * 此类可设置和ViewPager滑动的速度
     */
    public static class SpeedScroller extends Scroller {
        /**
         * 这个时间可以自行设置
         */
        private int mDuration = 1500;

        /**
         * @param context 上下文信息
         */
        public SpeedScroller(Context context) {
            super(context);
        }

        /**
         * @param context       上下文信息
         * @param interpolator  控制滑动的变化率
         */
        public SpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        /**
         * Both startScroll overloads ignore the requested duration and use mDuration, 1500 ms
         * unless changed, so every scroll the pager starts takes the same time.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        public void setmDuration(int mduration) {
            this.mDuration = mduration;
        }

        public int getmDuration() {
            return mDuration;
        }
    }

    public static class ScalePageTransformer implements ViewPager.PageTransformer {
        public static final float MIN_SCALE = 0.6f;
        public static final float MAX_SCALE = 1.2f;

        @Override
        public void transformPage(View page, float position) {
            // The position is clamped to -1..1, so tempScale runs from 1 at the centre to 0 one
            // page away. The scale then moves linearly from MAX_SCALE down to MIN_SCALE. For
            // example, position 0 gives 1.2, ±0.5 gives 0.9, and ±1 or beyond gives 0.6.
            if (position < -1) {
                position = -1;
            } else if (position > 1) {
                position = 1;
            }
            float tempScale = position < 0 ? 1 + position : 1 - position;
            float scaleValue = MIN_SCALE + tempScale * (MAX_SCALE - MIN_SCALE);
            page.setScaleX(scaleValue);
            page.setScaleY(scaleValue);
            // Below KitKat, the parent is asked for a new layout after each scale change.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                page.getParent().requestLayout();
            }

        }

    }

}
