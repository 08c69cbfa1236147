/*
 * Runs the main tabbed screen: five fragments sit in a ViewPager2, and five bottom tabs (icon,
 * label and background) mirror whichever page is shown. Tab clicks and page swipes both write the
 * wanted page into mSelectIndex and then call __changeTabbarr. That method moves the selected
 * state from the tab at mCurrentIndex to the new one and repaints every tab background. On start
 * the screen also sends a sign request, caches the app user in shared preferences and shows the
 * protocol dialog if it was never agreed to. A second back press within three seconds closes all
 * activities, and destroying the screen clears the stored device and shuts down Bluetooth LE.
 */
package com.garreza.instrument.main.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonFullScreenBaseActivity;
import com.garreza.instrument.databinding.ActivityMainBinding;
import com.garreza.instrument.main.fragment.AdvisoryChatFragment;
import com.garreza.instrument.main.fragment.CommunityFragment;
import com.garreza.instrument.main.fragment.HomeFragment;
import com.garreza.instrument.main.fragment.MineFragment;
import com.garreza.instrument.main.fragment.RecordFragment;
import com.garreza.instrument.main.views.ProtocalDialogHelper;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.personalInfo.PersonalInfo;
import com.garreza.instrument.networkService.entity.personalInfo.SignResult;
import com.garreza.instrument.utils.UMStatisticsHelper;
import com.clj.fastble.BleManager;
import com.lxj.xpopup.XPopup;
import com.dalderio.baselibrary.adapter.Viewpager2FragmentStateAdapter;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.utils.GsonUtil;

public class MainActivity extends CommonFullScreenBaseActivity<ActivityMainBinding> {
    /**
     * mCurrentIndex is the tab shown as selected and mSelectIndex the one wanted. Both range from
     * 0 to 4 and index mTabImgs and mTabTvs, which follow the pager's fragment order. Starting at
     * 1 and 0 makes the first __changeTabbarr call see a change, so tab 0 is marked selected and
     * tab 1 cleared.
     */
    private int mCurrentIndex = 1;
    private int mSelectIndex = 0;
    private ArrayList<ImageView> mTabImgs = new ArrayList<>();
    private ArrayList<TextView> mTabTvs = new ArrayList<>();
    private int mColor;
    private long mPreTime;

    @Override
    protected void initViews() {
        UMStatisticsHelper.initUM(this);
        initData();
    }

    protected void initData() {
        // Both lists must be filled before setupViewPager, which already calls __changeTabbarr and
        // indexes them.
        mTabImgs.add(mBinding.imgBottomFirst);
        mTabImgs.add(mBinding.imgBottomSecond);
        mTabImgs.add(mBinding.imgBottomThird);
        mTabImgs.add(mBinding.imgBottomFourth);
        mTabImgs.add(mBinding.imgBottomFifth);

        mTabTvs.add(mBinding.txBottomFirst);
        mTabTvs.add(mBinding.txBottomSecond);
        mTabTvs.add(mBinding.txBottomThird);
        mTabTvs.add(mBinding.txBottomFourth);
        mTabTvs.add(mBinding.txBottomFifth);

        setupViewPager();
        __setListener();
        __changeTabbarr();

        // Moving from page 0 to page 2 fires the registered page callback, so tab 2 becomes
        // selected through onPageSelected.
        mBinding.viewpager.setCurrentItem(2, false);
        request2Sign();
        request2GetAppUser();
        showErrorDialog();
    }

    private void __setListener() {
        mBinding.lyFirst.setOnClickListener(this);
        mBinding.lySecond.setOnClickListener(this);
        mBinding.lyThird.setOnClickListener(this);
        mBinding.lyFourth.setOnClickListener(this);
        mBinding.lyFifth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ly_first) {
            // A click on the tab already shown returns early, leaving the page and keyboard
            // untouched.
            if (mCurrentIndex == 0) return;
            mSelectIndex = 0;
        } else if (v.getId() == R.id.ly_second) {
            if (mCurrentIndex == 1) return;
            mSelectIndex = 1;
        } else if (v.getId() == R.id.ly_third) {
            if (mCurrentIndex == 2) return;
            mSelectIndex = 2;
        } else if (v.getId() == R.id.ly_fourth) {
            if (mCurrentIndex == 3) return;
            mSelectIndex = 3;
        } else if (v.getId() == R.id.ly_fifth) {
            if (mCurrentIndex == 4) return;
            mSelectIndex = 4;
        }

        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        mBinding.viewpager.setCurrentItem(mSelectIndex, false);
        __changeTabbarr();
    }

    private void setupViewPager() {
        Viewpager2FragmentStateAdapter viewpagerFragmentAdapter = new Viewpager2FragmentStateAdapter(this);
        List<Fragment> fragments = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putString("txt", "消息");
        RecordFragment messageFragment = new RecordFragment();

        CommunityFragment questionFragment = new CommunityFragment();
        HomeFragment settingFragment = new HomeFragment();

        AdvisoryChatFragment advisoryChatFragment = new AdvisoryChatFragment();
        MineFragment mineFragment = new MineFragment();
        fragments.add(messageFragment);

        fragments.add(questionFragment);
        fragments.add(settingFragment);
        fragments.add(advisoryChatFragment);
        fragments.add(mineFragment);

        viewpagerFragmentAdapter.setFragments(fragments);

        // A limit of 4 with five pages keeps every page within reach of the shown one, so all five
        // fragments stay alive across tab changes.
        mBinding.viewpager.setOffscreenPageLimit(4);
        mBinding.viewpager.setAdapter(viewpagerFragmentAdapter);

        __setOnPagerSelectListener();

        __changeTabbarr();
    }

    private void __setOnPagerSelectListener() {
        mBinding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mSelectIndex = position;
                __changeTabbarr();
            }
        });
    }

    private void __changeTabbarr() {
        // The selected state is swapped only on a real change, but the index is updated either
        // way, so a repeated call with the same index just repaints the backgrounds.
        if (mCurrentIndex != mSelectIndex) {
            mTabImgs.get(mSelectIndex).setSelected(true);
            mTabImgs.get(mCurrentIndex).setSelected(false);
            mTabTvs.get(mSelectIndex).setSelected(true);
            mTabTvs.get(mCurrentIndex).setSelected(false);
        }
        mCurrentIndex = mSelectIndex;
        // Each background gets the item image when its index is selected and plain white
        // otherwise, so exactly one tab shows the image.
        if (mSelectIndex == 0) {
            mBinding.naviBg1.setBackground(ContextCompat.getDrawable(this, R.mipmap.navi_item_bg));
        } else {
            mBinding.naviBg1.setBackgroundColor(Color.WHITE);
        }
        if (mSelectIndex == 1) {
            mBinding.naviBg2.setBackground(ContextCompat.getDrawable(this, R.mipmap.navi_item_bg));
        } else {
            mBinding.naviBg2.setBackgroundColor(Color.WHITE);
        }
        if (mSelectIndex == 2) {
            mBinding.naviBg3.setBackgroundResource(R.mipmap.navi_item_bg);
        } else {
            mBinding.naviBg3.setBackgroundColor(Color.WHITE);
        }
        if (mSelectIndex == 3) {
            mBinding.naviBg4.setBackgroundResource(R.mipmap.navi_item_bg);
        } else {
            mBinding.naviBg4.setBackgroundColor(Color.WHITE);
        }
        if (mSelectIndex == 4) {
            mBinding.naviBg5.setBackgroundResource(R.mipmap.navi_item_bg);
        } else {
            mBinding.naviBg5.setBackgroundColor(Color.WHITE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // mPreTime starts at 0, so the first press always shows the prompt. For example, a
            // press at t shows the prompt and stores t; a press at t+2000 then closes all
            // activities, while one at t+4000 shows the prompt again and restarts the window.
            // Returning true consumes the key in every case.
            if (System.currentTimeMillis() - mPreTime > 3000) {
                mPreTime = System.currentTimeMillis();
                WZPSnackbarUtils.showSnackbar(mBinding.lyFirst, "再按一次退出");
            } else {
                // 退出
                mToFinishAll.finishAllActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void request2Sign() {
        HashMap<String, Object> params = new HashMap<>();
        mNetworkService.baseRequest2Obj(UrlConfig.toSign, params, SignResult.class, new NetworkService.NetworkServiceListener<SignResult>() {
            @Override
            public void success(SignResult object) {
            }

            @Override
            public void falied(int code, String msg) {
                if (TextUtils.isEmpty(msg))
                    return;
            }
        });
    }

    /**
     * Caches the user as MineFragment does, so the community knows one's own comments from the
     * login on, before the mine tab is ever opened.
     */
    private void request2GetAppUser() {
        mNetworkService.baseRequest2Obj(UrlConfig.getAppUser, new HashMap<>(), PersonalInfo.class, new NetworkService.NetworkServiceListener<PersonalInfo>() {
            @Override
            public void success(PersonalInfo result) {
                // The user is stored as JSON under the userInfo key, replacing any earlier copy; a
                // failed request leaves the stored value as it was.
                mSPUtils.setString("userInfo", GsonUtil.toJson(result));
            }

            @Override
            public void falied(int code, String msg) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stored device name and MAC are removed, and every Bluetooth LE connection is closed
        // before the manager is destroyed.
        mSPUtils.remove("connectDeviceName");
        mSPUtils.remove("connectDeviceMac");
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    private void showErrorDialog() {
        // Once the agreed flag is set the dialog is skipped. Otherwise it cannot be closed by an
        // outside touch or by back, and unlike on the start screen no listener is attached.
        if (mSPUtils.getBoolean("agreedProtocal", false)) {
            return;
        }

        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new ProtocalDialogHelper(MainActivity.this))
                .show();
    }


}
