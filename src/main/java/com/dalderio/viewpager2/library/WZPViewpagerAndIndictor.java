/*
 * A RelativeLayout inflated from indictor_viewpager that combines the multi-function pager with a
 * row of dot indicators and an enter button for guide screens. For guide use, setGuidePages keeps
 * the drawable ids in mImagesResourse, then updateIndictor registers a page listener that moves
 * the enabled dot and shows or hides the enter control on the last page. For banner use,
 * setBannerIndictor builds the dots, updateBannerIndictor links them to the pager, and
 * pass-through methods start and stop the timer. The pager holds only one page listener, so
 * whichever update method is called last decides the behaviour.
 */
package com.dalderio.viewpager2.library;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * 把WZPMutiFunctionViewpager和指示器加一起，组成了一个可自定义的viewpager<br>
 * viewpager内容为ImageView；可根据viewpager的内容动态添加小圆点的指示器
 */
public class WZPViewpagerAndIndictor  extends RelativeLayout {
    private WZPMutiFunctionViewpager mViewPager;
    private LinearLayout mIndictor;
    private Context mContext;
    /**
     * Filled by the pageSize callback of setGuidePages; its size is the page count that
     * updateIndictor uses.
     */
    private ArrayList<Object> mImagesResourse = new ArrayList<>();
    private ImageView mEnter;

    private  boolean mIsGuide;
    /**
     * True once setGuideScrollFinish is called: the last page then finishes only through a fling,
     * with no enter button.
     */
    private boolean mIsFinishBySmooth = false;
    private int mIndictorResourse = R.drawable.banner_selector;
    /**
     * Previous page index, used to disable the old dot before the new one is enabled.
     */
    private int mPrsPos;
    /**
     * True when the caller supplies its own enter view (enter_part_2) instead of mEnter.
     */
    private boolean mIsBackClick = false;



    public WZPViewpagerAndIndictor(Context context) {
        super(context);
        this.__init(context);
    }

    public WZPViewpagerAndIndictor(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.__init(context);
    }

    public WZPViewpagerAndIndictor(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.__init(context);
    }

    public WZPViewpagerAndIndictor(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.__init(context);
    }

    private void __init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.indictor_viewpager, this, true);
        mViewPager = findViewById(R.id.viewpager);
        mIndictor = findViewById(R.id.lin_indictor);
        mEnter = findViewById(R.id.enter);
    }

    /************************************引导页************************************/
    /**
     * 结合滑动引导页使用，必须在引导页界面生命周期下面加这个方法
     */
    public void setGuideScrollFinish(Activity activity) {
        // Must be called with the hosting Activity so the pager can read the screen width.
        this.mIsFinishBySmooth = true;
        mViewPager.scrollFinish(activity);
        mEnter.setVisibility(View.GONE);
    }

    public void setGuideEnterBackground(int bgResource) {
        mEnter.setBackgroundResource(bgResource);
        // The button stays hidden until updateIndictor's listener reaches the last page.
        mEnter.setVisibility(View.GONE);
    }

    /**
     * 使用者自己布局一个View
     */
    public void setGuideEnterBackground() {
        // Hides the default layout parts and switches last-page handling to the enter_part_2 view.
        findViewById(R.id.part_1).setVisibility(View.GONE);
        findViewById(R.id.enter_part_2).setVisibility(View.GONE);
        mIsBackClick = true;
    }

    public void setGuideEnterParams(int bottom) {
        // Replaces mEnter's whole layout params, so any earlier width, height and margins are
        // lost.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = bottom;
        mEnter.setLayoutParams(params);
    }

    /**
     * 初始化添加引导图片资源 ，注意：必须与刷新小圆点一起使用
     */
    public void setGuidePages(int[] images) {
        Log.i("你好", "图片的===》" + images.length);

        mViewPager.setGuidePages(new WZPMutiFunctionViewpager.OnViewpagerListener() {

            @Override
            public int pageSize() {
                // Refills the list on every call, so it always matches images.
                mImagesResourse.clear();
                for (int imageRes : images) {
                    mImagesResourse.add(imageRes);
                }
                // The pager calls this while setting pages, so mImagesResourse is filled before
                // any page event.
                return images.length;
            }

            @Override
            public int showDrawableImage(int index) {
                return (int) mImagesResourse.get(index);
            }

            @Override
            public String showImageUrl(int index) {
                // Guide pages are drawable-only, so no URL is used.
                return null;
            }

            @Override
            public void clickPage(int index) {

            }
        });
    }


    /*********************************轮播界面，指示器和viewpager一起使用*****************************************/

    /**
     * 设置指示器
     * @param indictorSize 指示器的数目
     * @param indictorSourse 指示器的背景
     * @param width     指示器的宽度
     * @param height    指示器的高度
     * @param space     指示器的间距
     */
    public void setBannerIndictor(int indictorSize, int indictorSourse, int width, int height, int space) {
        // Rebuilds the dot row from scratch; indictorSize must be at least 1, because the first
        // dot is enabled at the end.
        mIndictor.removeAllViews();

        if (mIndictor.getVisibility() == GONE) {
            mIndictor.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < indictorSize; i++) {
            View view = new View(mContext);
            view.setEnabled(false);
            // Each dot starts disabled, and the enabled state marks the current page; -1 selects
            // the default selector.
            view.setBackgroundResource(indictorSourse == -1 ? R.drawable.banner_selector : indictorSourse);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, height);
            param.rightMargin = space;
            view.setLayoutParams(param);
            mIndictor.addView(view);
        }
        // Resets the previous index so the first page change disables dot 0.
        this.mPrsPos = 0;
        mIndictor.getChildAt(0).setEnabled(true);
    }

    public void removeBannerIndictor() {
        mIndictor.setVisibility(GONE);
    }

    public void setBannerParams(int bottomMargin) {
        // Casts to LinearLayout.LayoutParams, so the dot row's parent must be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIndictor.getLayoutParams();
        params.bottomMargin = bottomMargin;
        mIndictor.setLayoutParams(params);

    }

    public interface UpdateIndictorListener{
        void lastPage();
    }

    /**
     * 会联动刷新更新小圆点
     */
    public void updateIndictor(boolean isIndictor, UpdateIndictorListener listener) {
        // Sets the pager's single page listener, replacing any set by updateBannerIndictor.
        // Requires setGuidePages first: the last-page test and the dot modulo use
        // mImagesResourse.size(), which divides by zero while the list is empty.
        mViewPager.getCurrentPageListener(new CurrentPageListener() {
            @Override
            public void currentPage(int position, boolean fromSmoothScroll) {

                // On the last page in button mode, shows enter_part_2 or mEnter and wires its
                // click to lastPage; in fling mode, calls lastPage only when the report came from
                // the fling.
                if (position == mImagesResourse.size() -1) {
                    if (mIsFinishBySmooth == false) {
                        if (mIsBackClick) {  //按钮点击
                            findViewById(R.id.enter_part_2).setVisibility(View.VISIBLE);
                            findViewById(R.id.enter_part_2).setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                   if(listener!=null){
                                       listener.lastPage();
                                   }
                                }
                            });
                        } else {  //键入
                            mEnter.setVisibility(View.VISIBLE);
                            mEnter.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(listener != null) {
                                        listener.lastPage();
                                    }
                                }
                            });
                        }
                    } else {
                        if(listener != null && fromSmoothScroll) {
                            listener.lastPage();
                        }
                    }

                } else {

                    // Leaving the last page hides the enter controls again.
                    if (mIsFinishBySmooth == false) {
                        mEnter.setVisibility(View.GONE);
                        if (mIsBackClick) {
                            findViewById(R.id.enter_part_2).setVisibility(View.GONE);
                        }
                    }
                }

              if (isIndictor) {
                  // The modulo keeps indices within the dot count; for example, with 3 images,
                  // previous 2 and new 0, dot 2 is disabled and dot 0 is enabled.
                  mIndictor.getChildAt(mPrsPos % mImagesResourse.size()).setEnabled(false);
                  mIndictor.getChildAt(position % mImagesResourse.size()).setEnabled(true);
                  mPrsPos = position;
              }

            }
        });
    }

    /************************************配置viewpager 属性，******************************/
    public WZPMutiFunctionViewpager getBannerViewpager(){
        // Exposes the pager for settings not wrapped here, such as setOrginalPages or
        // setUnlimitPages.
        return mViewPager;
    }
    /**
     * 会联动刷新更新小圆点
     */
    public void updateBannerIndictor(int indictorSize) {
        mViewPager.getCurrentPageListener(new CurrentPageListener() {
            @Override
            public void currentPage(int position, boolean fromSmoothScroll) {
                // indictorSize should match the dot count from setBannerIndictor; for example,
                // with 3 dots, position 4 lights dot 1.
                mIndictor.getChildAt(mPrsPos % indictorSize).setEnabled(false);
                mIndictor.getChildAt(position % indictorSize).setEnabled(true);
                mPrsPos = position;
            }
        });
    }


    public void startAutoChangeImage(final long duration) {
        mViewPager.startAutoChangeImage(duration);
    }

    public void stopAutoChange() {
        mViewPager.stopAutoChange();
    }

}
