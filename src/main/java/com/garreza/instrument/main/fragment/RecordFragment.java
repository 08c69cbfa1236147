/*
 * Shows the signed-in user's profile (avatar, nickname, sex and age, role) and a nursing summary
 * (last nurse time and total duration), with two buttons that open the nursing and detection
 * record screens. Both data loads call super.baseRequest() and then send a request through
 * mNetworkService with an empty parameter map, then fill the bound views in the success callback.
 * The profile loads once in initData and again on event code 400001. The nursing summary reloads
 * on every onResume.
 */
package com.garreza.instrument.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseFragment;
import com.garreza.instrument.databinding.FragmentRecordBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.personalInfo.PersonalInfo;
import com.garreza.instrument.record.DetectRecordActivity;
import com.garreza.instrument.record.NursingRecordActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;
import com.dalderio.baselibrary.utils.StatusBarUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class RecordFragment extends CommonBaseFragment<FragmentRecordBinding> implements View.OnClickListener {
    /**
     * Image loader taken from its shared instance in the constructor and used only to show the
     * avatar.
     */
    private WZPImageLoaderManager mImageUtil;

    public RecordFragment() {
        mImageUtil = WZPImageLoaderManager.getInstance();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        __initView();
        request2GetAppUser();
        __initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        SHLogUtil.i("viewpager2预加载","记录界面onresume");
        // Runs on every resume, including a return from either record activity, so the summary is
        // fetched again each time the page comes back.
        request2GetNurseLog();
    }

    private void __initListener() {
        mBinding.nursingRecord.setOnClickListener(this);
        mBinding.detectRecord.setOnClickListener(this);
    }

    private void __initView() {
        StatusBarUtil.setTransparentForWindow(getActivity());
        StatusBarUtil.setPaddingTop(getActivity(), mBinding.toolbar);
        mBinding.toolbarLayout.title.setText("护理记录");
        mBinding.toolbarLayout.title.setTextColor(Color.WHITE);
    }


    /**
     * 请求服务器查看用户信息
     */
    private void request2GetAppUser() {
        mSPUtils.getString("userInfo", "");
        super.baseRequest();
        mNetworkService.baseRequest2Obj(UrlConfig.getAppUser, new HashMap<String, Object>(), PersonalInfo.class, new NetworkService.NetworkServiceListener<PersonalInfo>() {
            @Override
            public void success(PersonalInfo result) {
                setPersonalInfo(result);
            }

            @Override
            public void falied(int code, String msg) {

            }
        });
    }

    /**
     * The avatar uses the same mipmap as its placeholder and its error image, so a missing or
     * failed URL still shows a round default avatar.
     */
    private void setPersonalInfo(PersonalInfo result) {
        String avator = result.getAvator();
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mBinding.userAvator, avator)
                .placeholder(R.mipmap.avator)
                .error(R.mipmap.avator)
                .isCircle()
                .build();
        mImageUtil.showImage(options);
        mBinding.nickname.setText(result.getNickName());
        String sex = result.getSex();
        int age = result.getAge();
        // Only the string "1" gives the male label; any other value gives the female label,
        // followed by the age in years.
        mBinding.sexAge.setText((sex.equals("1") ? "男士" : "女士") + "," + age + "岁");

        // A user with no system role gets an empty role line instead of a role name.
        if (result.getSysRole() == null) {
            mBinding.rolename.setText("");
        } else {
            mBinding.rolename.setText(result.getSysRole().getRoleName());
        }
    }

    private void request2GetNurseLog() {
        super.baseRequest();
        mNetworkService.baseRequest2Obj(UrlConfig.getNurseLogIndex, new HashMap<String, Object>(), PersonalInfo.class, new NetworkService.NetworkServiceListener<PersonalInfo>() {
            @Override
            public void success(PersonalInfo result) {
                mBinding.lastNurseTime.setText(result.getLastNurseTime());
                long totalNurseSecond = result.getTotalNurseTime();
                // whole part plus the remainder as a one-decimal fraction of 60
                int total1 = (int) (totalNurseSecond / 60);
                // Worked example: 150 gives total1 = 2 and total2 = 30, and 30/60 rounds to 0.5,
                // so the view shows 2.5.
                int total2 = (int) (totalNurseSecond % 60);
                // Rounding is to one decimal, half up, so a remainder of 3 gives 0.1, and a
                // remainder from 57 to 59 rounds to 1.0, making 119 show as 1.0.
                double total2Decimal = BigDecimal.valueOf(total2).divide(BigDecimal.valueOf(60), 1, BigDecimal.ROUND_HALF_UP).doubleValue();
                double totalDecimal = total1 + total2Decimal;
                mBinding.tvNursingDuration.setText("" + totalDecimal);

            }

            @Override
            public void falied(int code, String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons open their activity with null as the first argument; clicks from any other
        // view do nothing.
        switch (v.getId()) {
            case R.id.nursing_record:
                enterActivity(null, NursingRecordActivity.class);
                break;
            case R.id.detect_record:
                enterActivity(null,DetectRecordActivity.class);
                break;
        }

    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        int code = event.getCode();
        SHLogUtil.i("eventbus","我的界面收到更新的消息"+code);
        // Only code 400001 has an action, which reloads the profile; the nursing summary is left
        // as it is, and other codes are only logged.
        switch (code){
            case 400001:
                request2GetAppUser();
                break;
        }
    }
}
