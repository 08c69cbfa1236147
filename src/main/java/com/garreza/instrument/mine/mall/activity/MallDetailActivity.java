/*
 * Product detail page showing a banner of fixed image URLs with a 1-based page counter, and a
 * toolbar whose background fades in as the content scrolls. initViews first makes the status bar
 * transparent and prepares the toolbar, then sets click listeners, then builds the banner. The
 * toolbar's background drawable is shared between that setup and the scroll listener that changes
 * its alpha, and scrolling also shows or hides the page counter.
 */
package com.garreza.instrument.mine.mall.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonFullScreenBaseActivity;
import com.garreza.instrument.databinding.ActivityMallDetailBinding;
import com.garreza.instrument.mine.mall.views.PurchaseDialogHelper;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;
import com.dalderio.baselibrary.utils.StatusBarUtil;
import com.dalderio.viewpager2.library.CurrentPageListener;
import com.dalderio.viewpager2.library.WZPImageLoadLibraryUtil;
import com.dalderio.viewpager2.library.WZPMutiFunctionViewpager;

/**
 * @description 商品详情页面
 */

public class MallDetailActivity extends CommonFullScreenBaseActivity<ActivityMallDetailBinding> implements View.OnClickListener {

    /**
     * Mutated copy of the toolbar background; it starts fully transparent and only the scroll
     * listener changes its alpha.
     */
    private Drawable mActionBarBackground;//标题栏背景图
    /**
     * Banner data; the page count, the image for each position and the counter text all read this
     * array.
     */
    String[] imgs = {
            "https://cube.elemecdn.com/6/94/4d3ea53c084bad6931a56d5158a48jpeg.jpeg",
            "https://fuss10.elemecdn.com/a/3f/3302e58f9a181d2509f3dc0fa68b0jpeg.jpeg",
            "https://fuss10.elemecdn.com/1/34/19aa98b1fcb2781c4fba33d850549jpeg.jpeg"
    };
    private PurchaseDialogHelper mPurchaseDialogHelper;

    @Override
    protected void initViews() {
        isStart = false;
        //处理状态栏
        __handleStatus();
        __initViews();
        __setPages();
    }

    private void __initViews() {
        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivCart.setOnClickListener(this);
        mBinding.service.setOnClickListener(this);
        mBinding.purchase.setOnClickListener(this);
        mBinding.ivCart.setOnClickListener(this);
    }

    /**
     * @description 轮播图
     */
    private void __setPages() {
        mBinding.pages.getBackground().setAlpha(77);//透明度为30%
        mBinding.banner.setLoadPlateform(new WZPImageLoadLibraryUtil() {
            @Override
            public void loadImage(ImageView mImageView, String mImgData) {
                // Each banner image gets 12dp corners, a cross-fade, and the same drawable as both
                // placeholder and error image.
                WZPImageLoaderOptions mOptions = new WZPImageLoaderOptions.Builder(mImageView, mImgData).imageRadiusDp(12).isCrossFade(true)
                        .error(R.drawable.ic_launcher_background).placeholder(R.drawable.ic_launcher_background)
                        .build();
                WZPImageLoaderManager.getInstance().showImage(mOptions);
            }
        });
        mBinding.banner.setOrginalPages(false, new WZPMutiFunctionViewpager.OnViewpagerListener() {
            @Override
            public int pageSize() {
                return imgs.length;
            }

            @Override
            public void clickPage(int position) {
                Log.i("张三", "====" + position);
            }

            @Override
            public String showImageUrl(int position) {
                return imgs[position];
            }

            @Override
            public int showDrawableImage(int position) {
                return 0;
            }
        });
        mBinding.banner.getCurrentPageListener(new CurrentPageListener() {
            @Override
            public void currentPage(int position, boolean isWhole) {
                // Positions are 0-based, so position 0 of three images shows "1/3".
                mBinding.pages.setText(((position + 1) + "/" + imgs.length));
            }
        });
    }

    /**
     * @description 处理状态栏
     */
    private void __handleStatus() {
        //标题栏背景初始透明
        mActionBarBackground = mBinding.toolbar.getBackground().mutate();
        // mutate gives this drawable its own state, so alpha changes do not reach other users of
        // the same resource; a transparent color stands in if there is no background.
        if (mActionBarBackground == null) {
            mActionBarBackground = new ColorDrawable(Color.TRANSPARENT);
        }
        mActionBarBackground.setAlpha(0);
        setSupportActionBar(mBinding.toolbar);
        //标题栏顶部留出状态栏的高度
        StatusBarUtil.setPaddingTop(this, mBinding.toolbar);
        //设置状态栏透明
        StatusBarUtil.setTransparentForWindow(this);
        //黑色字体
        StatusBarUtil.setDarkMode(this);
        //滚动状态栏
        __updateStatus();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    /**
     * @description 根据滚动距离修改标题栏透明度
     */
    private void __updateStatus() {
        // View scroll listeners need API 23, so on older devices the toolbar stays transparent and
        // the counter never hides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //设置页码可见
                    mBinding.pages.setVisibility(View.VISIBLE);
                    // Offsets are clamped to 0–400. Past 400 the counter hides, but the next
                    // scroll event shows it again because the first line makes it visible.
                    // Example: scrollY 600 becomes 400, giving alpha 255.
                    if ((scrollY > 0 && scrollY < 400) || (scrollY == 400)) {
                    } else if (scrollY > 400) {
                        scrollY = 400;
                        //设置页码不可见
                        mBinding.pages.setVisibility(View.GONE);
                    } else {
                        scrollY = 0;
                    }
                    mActionBarBackground.setAlpha(evaluateAlpha(scrollY));
                }
            });
        }
    }

    /**
     * @description 根据滚动距离计算透明度（0-255）
     */
    private int evaluateAlpha(int value) {
        // Linear mapping of 0–400 onto 0–255 that rounds down: 200 gives 127.5, so 127.
        if (value >= 400) {
            return 255;
        } else {
            return (int) (value * 255 / 400f);
        }
    }
}
