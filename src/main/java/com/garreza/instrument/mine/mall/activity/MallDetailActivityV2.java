/*
 * Shows one mall goods item. It fetches the item's detail by the "id" extra, splits the returned
 * attributes into service, parameter and dynamic groups, and fills the banner, detail image list,
 * price texts and summary rows. One PurchaseDialogHelper serves add-to-cart, select-spec and
 * buy-now, and mPurchaseDialogType, set just before the popup opens, decides what the chosen spec
 * leads to. The cart badge is refreshed on every resume and after a successful add.
 * Customer-service contacts are cached at start and fetched again on tap if still empty.
 */
package com.garreza.instrument.mine.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityMallDetailVtBinding;
import com.garreza.instrument.mine.mall.views.PurchaseDialogHelper;
import com.garreza.instrument.mine.mall.views.ServiceDialogHelper;
import com.garreza.instrument.mine.mall.views.ServiceInfoDialogHelper;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.PageList;
import com.garreza.instrument.networkService.entity.community.CartList;
import com.garreza.instrument.networkService.entity.community.ContactWay;
import com.garreza.instrument.networkService.entity.community.DetailBanner;
import com.garreza.instrument.networkService.entity.community.GoodsDetail;
import com.garreza.instrument.networkService.entity.community.GoodsList;
import com.garreza.instrument.networkService.entity.community.MallAttr;
import com.garreza.instrument.networkService.entity.community.MallAttrValue;
import com.garreza.instrument.networkService.entity.community.MallGoodsSpecs;
import com.garreza.instrument.networkService.entity.community.OrderRequestBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.viewpager2.library.CurrentPageListener;
import com.dalderio.viewpager2.library.WZPImageLoadLibraryUtil;
import com.dalderio.viewpager2.library.WZPMutiFunctionViewpager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MallDetailActivityV2 extends CommonBaseActivityV2<ActivityMallDetailVtBinding> implements ServiceInfoDialogHelper.ClickListener {

    /**
     * Set only in the detail request's success callback. The page builders and showPurchaseDialog
     * read it, so they depend on that request having succeeded first.
     */
    private GoodsDetail mGoodsDetail;
    /**
     * Holds images whose type is not 1. DetailImageAdapter is built on this same list, so it must
     * be filled before the adapter is attached.
     */
    private List<DetailBanner> mDetailImage = new ArrayList<>();
    /**
     * The category and info lists are parallel: entry i of a category list names entry i of the
     * matching info list.
     */
    private List<String> mServiceCategray = new ArrayList<>();
    private List<String> mServiceInfo = new ArrayList<>();
    private List<String> mParamsCategray = new ArrayList<>();
    private List<String> mParamsInfo = new ArrayList<>();
    private ServiceInfoDialogHelper mServiceInfoHelper;
    private BasePopupView mPurchaseDialog;
    private PurchaseDialogHelper mPurchaseDialogHelper;
    /**
     * Holds "add_cart", "select_spec" or "purchase" and is read when a spec is picked. Any value
     * other than the first two takes the order path.
     */
    private String mPurchaseDialogType = "";
    /**
     * Holds the last spec picked through the select_spec path.
     */
    private MallGoodsSpecs mSelectSpec;
    /**
     * Holds the attributes whose type is not 1. They are handed to the purchase dialog helper only
     * when that helper is first created.
     */
    private List<MallAttr> mDynamicAttrList = new ArrayList<>();
    /**
     * Stays null until the customer-service request succeeds.
     */
    private List<ContactWay> mContactWay;

    @Override
    protected void setPageParams() {
        setActivityType("商城",new int[]{R.mipmap.back_white});
        setBackTip("个人中心");
    }

    @Override
    protected void initViews() {
        // Listeners are attached before the requests start. Passing true to request2CustomService
        // only caches the contacts and opens no dialog.
        __initViews();
        request2GetMallDetail();
        request2CustomService(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge reflects changes made on the cart screen after
        // returning from it.
        requestCartCount();
    }

    private void __initViews() {
        // The activity is the listener for these seven views, and their ids are the cases handled
        // in processOnClickListener.
        mBinding.cart.setOnClickListener(this);
        mBinding.rlService.setOnClickListener(this);
        mBinding.rlParams.setOnClickListener(this);
        mBinding.linCart.setOnClickListener(this);
        mBinding.linService.setOnClickListener(this);
        mBinding.purchase.setOnClickListener(this);
        mBinding.selectSpec.setOnClickListener(this);

    }

    private void __setPages(){
        // Images of type 1 become banner pages and all others go to the detail list. For example,
        // types [1, 1, 2, 3] give two banner pages and two detail rows.
        List<DetailBanner> goodsImgs = mGoodsDetail.getGoodsImgs();
        final List<DetailBanner> banners = new ArrayList<>();

        for (DetailBanner goodsImg : goodsImgs) {
            int type = goodsImg.getType();
            if(type == 1){
                banners.add(goodsImg);
                continue;
            }
            mDetailImage.add(goodsImg);
        }
        // With no banner images this returns before the detail recycler gets its layout manager
        // and adapter as well.
        if(banners.size() == 0){
            return;
        }

        mBinding.banner.getBannerViewpager().setLoadPlateform(new WZPImageLoadLibraryUtil() {
            @Override
            public void loadImage(ImageView imageView, String imgUrl) {
                WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(imageView,imgUrl)
                        .isCrossFade(true)
                        .error(R.mipmap.img_defaut)
                        .placeholder(R.mipmap.img_defaut)
                        .build();
                WZPImageLoaderManager.getInstance().showImage(options);
            }
        });
        mBinding.banner.getBannerViewpager().setUnlimitPages(false, new WZPMutiFunctionViewpager.OnViewpagerListener() {
            @Override
            public int showDrawableImage(int position) {
                // Returns 0 because the pages are drawn from showImageUrl rather than from
                // drawables.
                return 0;
            }

            @Override
            public String showImageUrl(int position) {
                return banners.get(position).getGoodsImgUrl();
            }

            @Override
            public int pageSize() {
                return banners.size();
            }

            @Override
            public void clickPage(int position) {

            }
        });
        // Keeps the counter label as "current/total". For example, position 0 of 3 banners shows
        // "1/3".
        mBinding.banner.getBannerViewpager().getCurrentPageListener(new CurrentPageListener() {
            @Override
            public void currentPage(int position, boolean switchType) {
                mBinding.pages.setText((position + 1) + "/"+ banners.size());
            }
        });

        // The adapter reads mDetailImage, which the loop above has just filled.
        DetailImageAdapter adapter = new DetailImageAdapter(this);
        mBinding.detailRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.detailRecyclerview.setAdapter(adapter);
    }

    /**
     * Binds each detail image into detail_iv with the same placeholder and error image as the
     * banner.
     */
    class DetailImageAdapter extends WZPRecyclerViewCommonAdapter<DetailBanner>{

        @Override
        protected void convert(WZPRecyclerViewHolder holder, DetailBanner detailBanner, int position) {
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(holder.getView(R.id.detail_iv),detailBanner.getGoodsImgUrl())
                    .isCrossFade(true)
                    .error(R.mipmap.img_defaut)
                    .placeholder(R.mipmap.img_defaut)
                    .build();
            WZPImageLoaderManager.getInstance().showImage(options);
        }

        public DetailImageAdapter(Context context) {
            super(context, mDetailImage, R.layout.item_detail_img);
        }
    }

    @Override
    protected void processOnClickListener(View v) {
        switch (v.getId()){
            case R.id.cart:
                mPurchaseDialogType = "add_cart";
                showPurchaseDialog();
                break;
            case R.id.rl_service:
                showServiceOrParamsDialog(true);
                break;
            case R.id.rl_params:
                showServiceOrParamsDialog(false);
                break;
            case R.id.purchase:
                mPurchaseDialogType = "purchase";
                showPurchaseDialog();
                break;
            case R.id.select_spec:
                mPurchaseDialogType = "select_spec";
                showPurchaseDialog();
                break;
            case R.id.lin_cart:
                enterActivity(null,ShoppingCartActivity.class);
                break;
            case R.id.lin_service:
                // When contacts are not loaded or are empty, they are fetched with isInit false,
                // so a successful reply opens the dialog itself; otherwise the cached list is
                // shown.
                if(mContactWay == null
                        || mContactWay.size() == 0
                        ){
                    request2CustomService(false);
                }else {
                    showContactWay();
                }
                break;
        }
    }

    private void __setBaseInfo() {
        GoodsList goods = mGoodsDetail.getGoods();
        if(goods != null){
            // Styles everything from the decimal point on. For example, a price of 12.50 gives
            // "￥12.50", dotIndex is 3, and ".50" gets price_decimal.
            String price = "￥"+goods.getPrice();
            SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
            priceBuilder.append(price);
            int dotIndex = price.indexOf(".");
            priceBuilder.setSpan(new TextAppearanceSpan(this, R.style.price_decimal),dotIndex,priceBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mBinding.pUnit.setText(priceBuilder);
            SpannableStringBuilder spantitle = new SpannableStringBuilder();
            spantitle.append("原价￥"+goods.getOriginPrice());
            // Starting at index 2 skips the two-character label, so only the currency sign and the
            // amount are struck through.
            spantitle.setSpan(new StrikethroughSpan(),2,spantitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mBinding.tvPrePrice.setText(spantitle);
            // Shows the sales count followed by a fixed suffix.
            mBinding.tvSaleNums.setText(goods.getSales()+"人付款");
            String description = goods.getDescription();
            mBinding.desc.setText(TextUtils.isEmpty(description) ? "" : description);
        }
    }

    private void showPurchaseDialog(){

        // The helper is built once from the first loaded detail and reused afterwards. This needs
        // mGoodsDetail to be non-null, so any cart, buy or spec tap must come after the detail has
        // loaded.
        if(mPurchaseDialogHelper == null){
            mPurchaseDialogHelper = new PurchaseDialogHelper(MallDetailActivityV2.this,mDynamicAttrList,mGoodsDetail.getGoodsSpecsList(),mGoodsDetail.getGoods());
        }

        // The listener is replaced on each open and reads mPurchaseDialogType only when a spec is
        // picked, so the type set by the latest button is the one that applies.
        mPurchaseDialogHelper.setSelectSpecListener(new PurchaseDialogHelper.SelectSpecListener() {
            @Override
            public void selectSpec(MallGoodsSpecs mallGoodsSpecs,String num) {
                if(mPurchaseDialogType.equals("add_cart")){
                    request2AddCart(mallGoodsSpecs,num);
                }else if(mPurchaseDialogType.equals("select_spec")){
                    mSelectSpec = mallGoodsSpecs;
                    String specificationStr = mallGoodsSpecs.getGoodsSpecs();
                    // Drops the outer characters, quotes and newlines. For example,
                    // {"color":"red"} becomes color:red.
                    String substring = specificationStr.substring(1, specificationStr.length() - 1);
                    String s1 = substring.replace("\"", "");
                    mBinding.showSpecification.setText(s1.replace("\n","").trim());
                    // mPurchaseDialog is assigned by the show call below before the user can pick
                    // anything, so it is set when this runs.
                    mPurchaseDialog.dismiss();
                }else{
                    // Reached for "purchase", set by both buy-now buttons.
                    OrderRequestBean orderRequestBean = new OrderRequestBean(mallGoodsSpecs.getGoodsId(),mallGoodsSpecs.getId(),num);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("goods",orderRequestBean);
                    bundle.putBoolean("isFromCart",false);
                    enterActivity(bundle,EntifyOrderActivity.class);
                    mPurchaseDialog.dismiss();
                }
            }
        });
        // A new popup wraps the same helper each time and is anchored at the price view. The
        // reference is kept so the callbacks and snackbars can use it.
        mPurchaseDialog = new XPopup.Builder(this)
                .enableDrag(false)
                .atView(mBinding.pUnit)
                .asCustom(mPurchaseDialogHelper)
                .show();
    }

    private void showServiceOrParamsDialog(boolean isService){
        // A new helper is created on each tap and given the live category and info lists for the
        // chosen group.
        mServiceInfoHelper = new ServiceInfoDialogHelper(this);
        if(isService){
            mServiceInfoHelper.setService(isService,mServiceCategray,mServiceInfo,this);
        }else{
            mServiceInfoHelper.setService(isService,mParamsCategray,mParamsInfo,this);
        }
        new XPopup.Builder(this)
                .asCustom(mServiceInfoHelper)
                .show();
    }

    /**
     * Appends every name/value pair to the chosen group. The summary row is rewritten after each
     * pair, so it ends up showing all the names joined together.
     */
    private void parseServiceInfo(List<MallAttrValue> attrValues,String serviceOrparams){
        for (MallAttrValue attrValue : attrValues) {
            if(serviceOrparams.equals("service")){
                mServiceCategray.add(attrValue.getAttrName());
                mServiceInfo.add(attrValue.getAttrValue());
            }else{
                mParamsCategray.add(attrValue.getAttrName());
                mParamsInfo.add(attrValue.getAttrValue());
            }
            if(serviceOrparams.equals("service")){
                mBinding.showService.setText(array2Str(mServiceCategray));
            }else{
                mBinding.showParams.setText(array2Str(mParamsCategray));
            }
        }
    }

    private String array2Str(List<String> array){
        StringBuffer buffer = new StringBuffer();
        for (String s : array) {
            buffer.append(s);
            buffer.append("，");
        }
        // Cuts the trailing separator, so ["a","b"] gives "a，b，" and then "a，b". It is called only
        // right after an add, so the buffer is never empty here.
        return buffer.substring(0,buffer.length() - 1);
    }

    @Override
    public void toPurchase() {//立即购买点击
        mPurchaseDialogType = "purchase";
        showPurchaseDialog();
    }

    private void request2GetMallDetail(){
        // If there are no extras or the id is empty, no request is sent and the page stays
        // unfilled.
        Bundle bundle = getIntent().getExtras();
        if(bundle == null){
            return;
        }
        String id = bundle.getString("id", "");
        if(TextUtils.isEmpty(id)){
            return;
        }
        super.baseRequest();
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",id);
        mNetworkService.baseRequest2Obj(UrlConfig.mallDetail, params, GoodsDetail.class, new NetworkService.NetworkServiceListener<GoodsDetail>() {
            @Override
            public void success(GoodsDetail data) {
                mGoodsDetail = data;
                // The dynamic list is cleared before it is refilled from this response.
                mDynamicAttrList.clear();
                List<MallAttr> attrList = data.getAttrList();
                for (MallAttr mallAttr : attrList) {
                    int type = mallAttr.getType();
                    if( type == 1){//服务/参数
                        List<MallAttrValue> goodsAttrList = mallAttr.getGoodsAttrList();
                        // A type-1 attribute whose name contains "服务" goes to the service group
                        // and any other type-1 attribute goes to the params group. An empty group
                        // hides its row.
                        if(mallAttr.getItemName().contains("服务")){
                            if(goodsAttrList == null || goodsAttrList.size() <= 0){
                                mBinding.rlService.setVisibility(View.GONE);
                            }else{
                                parseServiceInfo(goodsAttrList,"service");
                            }
                        }else{
                            if(goodsAttrList == null || goodsAttrList.size() <= 0){
                                mBinding.rlParams.setVisibility(View.GONE);
                            }else{
                                parseServiceInfo(goodsAttrList,"params");
                            }
                        }
                    }else{//其他
                        mDynamicAttrList.add(mallAttr);
                    }
                }
                // The page builders run only after mGoodsDetail has been set above, since both of
                // them read it.
                __setPages();
                __setBaseInfo();

                List<MallGoodsSpecs> goodsSpecsList = mGoodsDetail.getGoodsSpecsList();
                if(goodsSpecsList == null || goodsSpecsList.size() == 0){
                    return;
                }
                // The first spec gives the default label, trimmed the same way as in the
                // select_spec path but without trim().
                String specificationStr = goodsSpecsList.get(0).getGoodsSpecs();
                String substring = specificationStr.substring(1, specificationStr.length() - 1);
                String s1 = substring.replace("\"", "");
                mBinding.showSpecification.setText(s1.replace("\n",""));
            }

            @Override
            public void falied(int code, String msg) {
                // Failures are only logged, and nothing is shown to the user.
                SHLogUtil.i("",msg);
            }
        });
    }

    private void request2AddCart(MallGoodsSpecs spec,String num){
        HashMap<String,Object> requestParams = new HashMap<>();
        requestParams.put("goodsId",spec.getGoodsId());
        requestParams.put("specId",spec.getId());
        requestParams.put("num",num);
        super.baseRequest();
        mNetworkService.baseRequest2Obj(UrlConfig.addCart, requestParams, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String data) {
                // The snackbar is shown on the dialog's content before the dialog is dismissed,
                // and then the badge count is requested again.
                WZPSnackbarUtils.showSnackbar(mPurchaseDialog.getPopupContentView(),"加入购物车成功");
                mPurchaseDialog.dismiss();
                requestCartCount();
            }

            @Override
            public void falied(int code, String msg) {
                if(!TextUtils.isEmpty(msg)){
                    WZPSnackbarUtils.showSnackbar(mPurchaseDialog.getPopupContentView(),msg);
                }
            }
        });
    }

    private void requestCartCount(){
        HashMap<String,Object> requestParams = new HashMap<>();
        // Asks for the first page of 10 items; only totalNo from the reply is used.
        requestParams.put("offset",10);
        requestParams.put("start",0);
        super.baseRequest();
        mNetworkService.baseRequest2Page(UrlConfig.getCartGoodsList, requestParams, CartList.class, new NetworkService.NetworkServiceListener<PageList>() {
            @Override
            public void success(PageList data) {
                int totalNo = data.getTotalNo();
                // A total of zero hides the badge instead of showing "0".
                if(totalNo == 0){
                    mBinding.tvCartCount.setVisibility(View.GONE);
                }else{
                    mBinding.tvCartCount.setVisibility(View.VISIBLE);
                    mBinding.tvCartCount.setText(totalNo+"");
                }

            }

            @Override
            public void falied(int code, String msg) {
                if(!TextUtils.isEmpty(msg)){
                    // the purchase dialog may not have been shown yet
                    View anchor = mPurchaseDialog != null ? mPurchaseDialog.getPopupContentView() : mBinding.getRoot();
                    WZPSnackbarUtils.showSnackbar(anchor,msg);
                }
            }
        });
    }

    private void request2CustomService(boolean isInit) {
        super.baseRequest();
        mNetworkService.baseRequest2List(UrlConfig.getMallCustomerConf, null, ContactWay.class, new NetworkService.NetworkServiceListener<List<ContactWay>>() {
            @Override
            public void success(List<ContactWay> data) {
                mContactWay = data;
                // With isInit true the contacts are only cached. With a null or empty reply no
                // dialog opens, and the next tap on lin_service requests again.
                if(mContactWay == null || mContactWay.size() <= 0 || isInit){
                    return;
                }
                showContactWay();
            }

            @Override
            public void falied(int code, String msg) {
                if(!TextUtils.isEmpty(msg)){
                    // the purchase dialog may not have been shown yet
                    View anchor = mPurchaseDialog != null ? mPurchaseDialog.getPopupContentView() : mBinding.getRoot();
                    WZPSnackbarUtils.showSnackbar(anchor,msg);
                }
            }
        });
    }

    /**
     * Uses the cached mContactWay; both callers reach this only with a non-empty list.
     */
    private void showContactWay() {
        new XPopup.Builder(this)
                .asCustom(new ServiceDialogHelper(this,mContactWay))
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets request2GetMallDetail read the new id. initViews then attaches the
        // listeners again and sends all three startup requests again.
        setIntent(intent);
        initViews();
    }
}
