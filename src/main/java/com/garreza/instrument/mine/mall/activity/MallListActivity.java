/*
 * Shows the mall page: a banner pager of ads on top and a two-column grid of goods grouped under
 * full-width category headers. initViews first builds the grid over the still-empty goods list and
 * then starts the banner request and the category-and-goods request. Their success callbacks fill
 * the pager, or flatten each category into a header row followed by its goods in mGoodsList and
 * call __setAdapter again to refresh. Tapping a banner or a grid row puts an id into the shared
 * mGoodBundle and opens MallDetailActivityV2. The right toolbar button opens ShoppingCartActivity.
 */
package com.garreza.instrument.mine.mall.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityMallListBinding;
import com.garreza.instrument.mine.mall.adapter.MallListAdapter;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.PageList;
import com.garreza.instrument.networkService.entity.community.CommodityCateList;
import com.garreza.instrument.networkService.entity.community.GoodsList;
import com.garreza.instrument.networkService.entity.community.MallBanner;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;
import com.dalderio.recyclerview.util.WZPItemClickListener;
import com.dalderio.viewpager2.library.WZPImageLoadLibraryUtil;
import com.dalderio.viewpager2.library.WZPMutiFunctionViewpager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MallListActivity extends CommonBaseActivityV2<ActivityMallListBinding> {

    /**
     * Flattened grid rows, handed to MallListAdapter when it is created and afterwards refilled in
     * place, never replaced. Positions here therefore match adapter positions, which the span
     * lookup and the click listener both rely on.
     */
    private List<GoodsList> mGoodsList = new ArrayList<>();
    //商品列表适配器
    private MallListAdapter mMallListAdapter;
    /**
     * 网格布局，分类标题占满一行，商品每行两个，通过setSpanSizeLookup控制
     */
    private GridLayoutManager mGridlayoutManager;

    //存放商品id
    private Bundle mGoodBundle = new Bundle();

    @Override
    protected void setPageParams() {
        setActivityType("商城",new int[]{R.mipmap.back_white,R.mipmap.store_cart_bar});
        setBackTip("个人中心");
    }

    @Override
    protected void initViews() {
        // Runs before either request, so the RecyclerView already has its adapter and grid layout
        // when data arrives; the goods callback then takes the notify branch of __setAdapter.
        __setAdapter();
        //请求数据
        request2GetMallBanner();
        request2CategoryAndGoodList();
    }

    /**
     * 右侧按钮点击事件监听
     */
    @Override
    public void processRightImageViewClick() {
        //购物车
        enterActivity(null,ShoppingCartActivity.class);
    }

    /**
     * 初始化页面
     */
    private void __setPages(List<MallBanner> banners){
        // Every banner image gets 12 dp rounded corners and uses the default image both while
        // loading and on error.
        mBinding.banner.getBannerViewpager().setLoadPlateform(new WZPImageLoadLibraryUtil() {
            @Override
            public void loadImage(ImageView view, String url) {
                WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(view,url)
                        .imageRadiusDp(12)
                        .error(R.mipmap.img_defaut)
                        .placeholder(R.mipmap.img_defaut).build();
                WZPImageLoaderManager.getInstance().showImage(options);
            }
        });
        // The listener answers size, URL and clicks by indexing into banners, so its position
        // arguments run from 0 to banners.size() - 1.
        mBinding.banner.getBannerViewpager().setUnlimitPages(false,new WZPMutiFunctionViewpager.OnViewpagerListener() {
            /**
             * 获取viewpager总大小
             */
            @Override
            public int pageSize() {
                return banners.size();
            }

            /**
             * 点击页面
             */
            @Override
            public void clickPage(int postion) {
                    int goodsId = banners.get(postion).getGoodsId();
                    // A goods id of zero or less means the banner opens nothing; otherwise the id
                    // travels as a string, for example 57 becomes "57".
                    if(goodsId > 0){
                        mGoodBundle.putString("id",goodsId+"");
                        enterActivity(mGoodBundle,MallDetailActivityV2.class);
                    }             
            }

            @Override
            public String showImageUrl(int postion) {
                return banners.get(postion).getAdvertiseImgUrl();
            }

            @Override
            public int showDrawableImage(int postion) {
                return 0;
            }
        });

        // The indicator and auto-rotation are set up only for two or more pages. With 3 banners
        // this builds a 3-dot indicator and turns pages every 3000 ms; a single banner has its
        // indicator removed instead.
        if(banners.size() > 1){
            mBinding.banner.setBannerIndictor(banners.size(), R.drawable.banner_selector, 20, 20, 15);
            mBinding.banner.setBannerParams(85);
            //更新banner选中页面
            mBinding.banner.updateBannerIndictor(banners.size());
            mBinding.banner.startAutoChangeImage(3000);
        }else{
            //remove 指示器
            mBinding.banner.removeBannerIndictor();
        }
    }

    /**
     * 商城页顶部广告位
     */
    private void request2GetMallBanner(){
        super.baseRequest();
        mNetworkService.baseRequest2List(UrlConfig.mallBanner, null, MallBanner.class, new NetworkService.NetworkServiceListener<List<MallBanner>>() {
            @Override
            public void success(List<MallBanner> data) {
                // An empty or null list leaves the pager untouched, so __setPages is never given
                // an empty list.
                if(data != null && data.size() > 0){
                    __setPages(data);
                }
            }

            @Override
            public void falied(int errocode, String data) {

            }
        });
    }

    /**
     * 查询商品列表和商品分类
     */
    private void request2CategoryAndGoodList(){
        // Cleared before the request so that reloading does not append a second copy of every
        // category.
        mGoodsList.clear();
        super.baseRequest();
        //查询全部条件
        HashMap<String, Object> params = new HashMap<>();
        //第几页
        params.put("start", 0);
        //每页大小
        params.put("offset", 10);
        // The params ask for "start" 0 and "offset" 10. This method asks only for this first page.
        mNetworkService.baseRequest2Page(UrlConfig.mallCategoryAndGoodList,params, CommodityCateList.class, new NetworkService.NetworkServiceListener<PageList>() {
            @Override
            public void success(PageList data) {
                List<CommodityCateList> cateList = data.getList();
                if(cateList != null && cateList.size() > 0){
                    for (CommodityCateList categoryGoods : cateList) {
                        String categoryName = categoryGoods.getCategoryNames();
                        int categoryId = categoryGoods.getId();
                        List<GoodsList> goodsBeanLists = categoryGoods.getGoodsList();
                        // A synthetic GoodsList serves as the header row. Its type 1 makes the
                        // span lookup give it the full width, and its id field holds the category
                        // id instead of a goods id.
                        GoodsList goodsListHead = new GoodsList();
                        goodsListHead.setTitle(categoryName);
                        goodsListHead.setId(categoryId);
                        goodsListHead.setMestoothType(1);
                        mGoodsList.add(goodsListHead);
                        //添加该分类下的商品
                        mGoodsList.addAll(goodsBeanLists);
                    }
                    // The adapter already exists from initViews, so this call only notifies it and
                    // reinstalls the lookup, the layout manager and the click listener.
                    __setAdapter();
                }
            }

            @Override
            public void falied(int errocode, String data) {

            }
        });
    }

    /**
     * 设置adapter
     */
    private void __setAdapter(){
        // The first call creates a 2-span grid and the adapter; later calls only refresh them. The
        // code below runs on every call.
        if(mMallListAdapter == null){
            // 创建Adapter并指定分类
            mGridlayoutManager = new GridLayoutManager(this,2);
            mMallListAdapter = new MallListAdapter(this,mGoodsList);
            mBinding.mallRecyclerview.setAdapter(mMallListAdapter);
        }else{
            mMallListAdapter.notifyDataSetChanged();
        }
        //控制Item的大小
        mGridlayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Guards the get below when the list is empty.
                if(mGoodsList.size() == 0){
                    return 2;
                }
                // Type 0 is a goods cell taking 1 of the 2 spans; any other type, such as a
                // header's 1, takes both. For example, the rows header, A, B, C lay out as a
                // full-width row, then A|B, then C alone on the left.
                int viewType = mGoodsList.get(position).getMestoothType();
                if(viewType == 0){
                    //列表中的商品
                    return 1;
                }else{
                    return 2;
                }
            }
        });
        mBinding.mallRecyclerview.setLayoutManager(mGridlayoutManager);
        mMallListAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the id of whichever row was tapped. For a header row this is the category
                // id, because headers keep it in the same field.
                mGoodBundle.putString("id",mGoodsList.get(position).getId()+"");
                enterActivity(mGoodBundle,MallDetailActivityV2.class);
            }
        });
    }
}
