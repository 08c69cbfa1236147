/*
 * Builds the home screen. On initData it styles the status bar and toolbar, wires two click
 * targets, fetches the carousel images and starts a version check through the shared update
 * helper. The fetched list drives the banner pager. __setPages installs the banner's image loader
 * and page callbacks before any auto-scroll starts. Tapping the mirror entry asks for camera and
 * storage permission under request code 300001, and the annotated success, cancel and denied
 * methods answer that request. The three 60002 handlers pass their outcome on to the update
 * helper.
 */
package com.garreza.instrument.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseFragment;
import com.garreza.instrument.coreFunction.device.activity.DeviceIntroduceActivity;
import com.garreza.instrument.coreFunction.smartMirror.MirrorTakePhotoActivity;
import com.garreza.instrument.databinding.FragmentHomeBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.core.HomeVariousData;
import com.garreza.instrument.utils.versions.SHAppVersionUpdateUtil;
import com.wildma.idcardcamera.camera.IDCardCamera;
import com.dalderio.baselibrary.ResultBack.WZPResultBack;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;
import com.dalderio.baselibrary.permissions.WZPPermissionHelper;
import com.dalderio.baselibrary.permissions.annotation.WZPPermissionCancled;
import com.dalderio.baselibrary.permissions.annotation.WZPPermissionDenied;
import com.dalderio.baselibrary.permissions.annotation.WZPPermissionSuccess;
import com.dalderio.baselibrary.permissions.bean.WZPDeniedBean;
import com.dalderio.baselibrary.permissions.util.ZSLProcessPermissionUtil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.StatusBarUtil;
import com.dalderio.viewpager2.library.CurrentPageListener;
import com.dalderio.viewpager2.library.WZPImageLoadLibraryUtil;
import com.dalderio.viewpager2.library.WZPMutiFunctionViewpager;

import java.util.HashMap;
import java.util.List;

public class HomeFragment extends CommonBaseFragment<FragmentHomeBinding> implements View.OnClickListener {

    /**
     * Singleton update helper. initData starts the version check and registers this fragment on
     * it, and the 60002 permission handlers at the end forward their results to it.
     */
    private SHAppVersionUpdateUtil mAppVersionUtil=SHAppVersionUpdateUtil.getInstance();


    @Override
    public void initData(Bundle savedInstanceState) {
        __initToolbar();
        __initListener();
        // The request runs asynchronously, so the banner stays empty until a non-empty list
        // arrives in its callback.
        request2GetVariousData();
        mAppVersionUtil.getVersion(mActivity,true,mBinding.banner);
        // The dismiss callback is empty, so closing the update dialog changes nothing on this
        // screen.
        mAppVersionUtil.setTargetFragment(this, new SHAppVersionUpdateUtil.DialiogDimissListener() {
            @Override
            public void dimiss() {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void __initListener() {
        mBinding.linBeautyInstrument.setOnClickListener(this);
        mBinding.baiduMirror.setOnClickListener(this);
    }

    private void __initToolbar() {
        StatusBarUtil.setTransparentForWindow(getActivity());
        StatusBarUtil.addHeight(getActivity(),mBinding.toolbarWrap);
        mBinding.toolbarLayout.title.setText("首页");
        mBinding.toolbarLayout.title.setTextColor(Color.WHITE);
    }

    /**
     * Configures the banner in three steps: image loader, then page source, then indicator and
     * auto-scroll. The only caller checks that the list is non-empty first. The anonymous
     * listeners capture the list, so pageSize and showImageUrl read it each time the pager asks.
     */
    private void __setPages(final List<HomeVariousData> list) {
        mBinding.banner.getBannerViewpager().setLoadPlateform(new WZPImageLoadLibraryUtil() {
            @Override
            public void loadImage(ImageView mImageView, String url) {
                // Each page image cross-fades in, and the default image shows both while loading
                // and when loading fails.
                WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mImageView,url).isCrossFade(true)
                        .error(R.mipmap.img_defaut)
                        .placeholder(R.mipmap.img_defaut)
                        .build();
                WZPImageLoaderManager.getInstance().showImage(options);
            }
        });
        // Page count and URLs come straight from the list. showDrawableImage returns 0 for every
        // position, and tapping a page does nothing.
        mBinding.banner.getBannerViewpager().setUnlimitPages(false, new WZPMutiFunctionViewpager.OnViewpagerListener() {
            @Override
            public int pageSize() {
                return list.size();
            }

            @Override
            public int showDrawableImage(int position) {
                return 0;
            }

            @Override
            public String showImageUrl(int position) {
                return list.get(position).getFileUrl();
            }

            @Override
            public void clickPage(int position) {

            }
        });
        mBinding.banner.getBannerViewpager().getCurrentPageListener(new CurrentPageListener() {
            @Override
            public void currentPage(int currentPosition, boolean isScrollStateIdle) {

            }
        });
        // Indicators and auto-scroll are set up only for more than one page. For example, 3 items
        // get 3 indicator dots and a page change every 3000 ms, while a single item removes the
        // indicator and the page stays still.
        if(list.size()>1){
            mBinding.banner.setBannerIndictor(list.size(), R.drawable.banner_selector,20,20,15);
            mBinding.banner.setBannerParams(15);
            mBinding.banner.updateBannerIndictor(list.size());
            mBinding.banner.startAutoChangeImage(3000);
        }else{
            mBinding.banner.removeBannerIndictor();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.baidu_mirror:
                __applyToPic();
                break;
            case R.id.lin_beauty_instrument:
                // Passing null opens the device screen with no extras.
                enterActivity(null, DeviceIntroduceActivity.class);
                break;
            default:
                break;

        }
    }



    private void request2GetVariousData() {
        HashMap<String,Object>params=new HashMap<>();
        params.put("fileKey","app_carousel_img");
        params.put("appId","-1");
        // The base request step is called before the network call, the same way as in the other
        // request methods of these fragments.
        super.baseRequest();
        mNetworkService.baseRequest2List(UrlConfig.getAppConfFiles,params, HomeVariousData.class, new NetworkService.NetworkServiceListener<List<HomeVariousData>>() {
            @Override
            public void success(List<HomeVariousData> result) {
                // A null or empty result leaves the banner untouched.
                if(result!=null&&result.size()>0){
                    __setPages(result);
                }
            }

            @Override
            public void falied(int code, String msg) {
                // A failure with an empty message stays silent. Otherwise the message appears in a
                // snackbar anchored on the mirror view.
                if(!TextUtils.isEmpty(msg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.baiduMirror, msg);
                }
            }

        });
    }

    private void __applyToPic() {
      // Both permissions are requested together. Request code 300001 links this request to the
      // three annotated methods below, which the helper calls by matching the code rather than by
      // a direct call.
      WZPPermissionHelper.with(this).requestCode(300001).requestPermission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
             .request();
    }

    @WZPPermissionSuccess(requestCode = 300001)
    private void toSelectPic(){
        new WZPResultBack(getActivity()).startForResult(MirrorTakePhotoActivity.class, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int requestCode, Intent data) {
                // The image path is read from the returned Intent through IDCardCamera's helper
                // and is only logged.
                String imagePath = IDCardCamera.getImagePath(data);
                SHLogUtil.i("图片",imagePath);
            }
        });
    }

    @WZPPermissionCancled(requestCode = 300001)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(mBinding.baiduMirror,"您取消了打开相机");
    }


    /**
     * Walks the denied permissions in list order. A denied camera permission opens its dialog and
     * the loop goes on. A denied storage permission opens its own dialog and ends the method. So
     * if both are denied with camera listed first, two dialogs appear.
     */
    @WZPPermissionDenied(requestCode = 300001)
    private void readCallLogDenied(WZPDeniedBean deniedBean) {
        if(deniedBean==null){
            return;
        }
        List<String> denyList = deniedBean.getDenyList();
        ZSLProcessPermissionUtil zslProcessPermissionUtil=new ZSLProcessPermissionUtil(mActivity);
        for (int i = 0; i < denyList.size(); i++) {
            if (Manifest.permission.CAMERA.equals(denyList.get(i))) {
                zslProcessPermissionUtil.showDialog("打开相机",mActivity.getPackageName());
            }else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(denyList.get(i))){
                zslProcessPermissionUtil.showDialog("操作SD卡",mActivity.getPackageName());
                return;
            }
        }
    }

    /**
     * No request in this fragment uses code 60002. This handler and the two after it only forward
     * the outcome to the update helper.
     */
    @WZPPermissionSuccess(requestCode = 60002)
    private void toBrowseFile(){
        mAppVersionUtil.toDownLoad();
    }

    @WZPPermissionCancled(requestCode = 60002)
    private void toBrowseFileCancled() {
        mAppVersionUtil.toCancle();
    }


    @WZPPermissionDenied(requestCode = 60002)
    private void toBrowseFileDenied(WZPDeniedBean deniedBean) {
        // A null result is ignored, so the helper is never handed null.
        if(deniedBean==null){
            return;
        }
        mAppVersionUtil.toDenied(deniedBean);
    }

}
