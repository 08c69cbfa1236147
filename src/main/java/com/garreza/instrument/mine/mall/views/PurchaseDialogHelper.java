/*
 * Shows a bottom-sheet purchase dialog where the user picks one value per product attribute and a
 * quantity, then adds to cart. The constructor flattens the attribute groups into one list of
 * header and value items, preselecting values from the first spec's JSON; onCreate binds the views
 * and fills in the original price, current price, image and selection grid. When the adapter
 * reports a complete choice, its callback searches the specs for one whose JSON holds every chosen
 * pair, then refreshes price, image and stock state. The add-to-cart tap hands the matched spec
 * and the quantity text to SelectSpecListener when one is set.
 */
package com.garreza.instrument.mine.mall.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.mine.mall.adapter.PurchaseDialogAdapter;
import com.garreza.instrument.networkService.entity.community.GoodsList;
import com.garreza.instrument.networkService.entity.community.MallAttr;
import com.garreza.instrument.networkService.entity.community.MallAttrValue;
import com.garreza.instrument.networkService.entity.community.MallGoodsSpecs;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseDialogHelper extends BottomPopupView implements View.OnClickListener {
    private PurchaseDialogAdapter mAdapter;
    private WZPWrapRecyclerView mRecyclerView;
    /**
     * Flat list the grid shows: for each attribute group, a header item with mesType 1, followed
     * by one item per comma-separated value.
     */
    private List<MallAttrValue> mDynamicAttrValue = new ArrayList<>();
    private GridLayoutManager mGridlayoutManager;
    private SelectSpecListener mListener;
    private Context mContext;
    private ImageView mAdd, mGoodImg, mReduce;
    private TextView mShowCounts, mPrice, mSelectedInfo, mAdd2Cart, mShowError, mOriginPrice;
    private RelativeLayout mClose;
    /**
     * Quantity to buy; changeCounts keeps it at 1 or more.
     */
    private int counts = 1;
    /**
     * Spec matching the current choices, or null when the choice is incomplete or matches none;
     * starts as the first spec.
     */
    private MallGoodsSpecs mSelectGoodsSpecs;
    private GoodsList mDetailInfo;
    private List<MallGoodsSpecs> mSpecs;
    /**
     * Sum of the list sizes over all attribute groups, built in the constructor.
     */
    private int mDynamicCounts = 0;
    /**
     * Attribute name to chosen value, seeded with the preselected values and passed to the
     * adapter; as a TreeMap its keys stay sorted, which fixes the order of the partial-selection
     * text.
     */
    TreeMap<String, String> mHasSelect = new TreeMap<>();

    public void setSelectSpecListener(SelectSpecListener listner) {
        mListener = listner;
    }

    /**
     * Shows the offline or zero-stock message for mSelectGoodsSpecs and returns true only when
     * neither applies. Status is checked first, so an offline spec with zero stock reports only
     * the offline message. Requires mSelectGoodsSpecs to be non-null.
     */
    private boolean checkSockAndStatus(boolean isShowUi) {
        String error = "";
        int status = mSelectGoodsSpecs.getStatus();
        int stock = mSelectGoodsSpecs.getGoodsStock();
        // Hides the error first so a spec that passes clears a message left by an earlier one.
        mShowError.setVisibility(View.GONE);
        if (status == 0) {
            mShowError.setVisibility(View.VISIBLE);
            error = "该规格未上线";
        } else if (stock == 0) {
            mShowError.setVisibility(View.VISIBLE);
            error = "库存为0";
        }
        // isShowUi picks the inline error text; otherwise the message goes to a snackbar anchored
        // on the cart button.
        if (isShowUi) {
            mShowError.setText(error);
        } else {
            WZPSnackbarUtils.showSnackbar(mAdd2Cart, error);
        }

        return TextUtils.isEmpty(error);
    }

    /**
     * @param specs    商品匹配的规格信息
     */
    public PurchaseDialogHelper(Context mContext, List<MallAttr> data, List<MallGoodsSpecs> specs, GoodsList detailInfo) {
        super(mContext);
        this.mContext = mContext;
        JSONObject jsonObject = null;
        // The first spec is the default selection and its JSON names the values to preselect; if
        // parsing fails, jsonObject stays null and nothing is preselected.
        if (specs != null && specs.size() > 0) {
            mSelectGoodsSpecs = specs.get(0);
            String jsonString = mSelectGoodsSpecs.getGoodsSpecs();
            try {
                jsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        for (MallAttr attr : data) {
            List<MallAttrValue> attrValue = attr.getGoodsAttrList();
            // Adds up the sizes of all groups' lists; select() compares the chosen key count
            // against it.
            mDynamicCounts += attrValue.size();
            if (attrValue != null && attrValue.size() > 0) {
                for (int i = 0; i < attrValue.size(); i++) {
                    MallAttrValue mDynamic = attrValue.get(i);
                    // Header item for the group; mesType 1 makes it span the whole grid row.
                    MallAttrValue dynamic = new MallAttrValue();
                    dynamic.setMesType(1);
                    dynamic.setCategoryId(mDynamic.getId());
                    String originName = mDynamic.getAttrName();
                    dynamic.setAttrName(originName);
                    String selectName = "";
                    // Reads this group's value from the default spec; a missing key throws and is
                    // caught, leaving selectName empty so no value matches.
                    if (jsonObject != null && !TextUtils.isEmpty(originName)) {
                        try {
                            selectName = (String) jsonObject.get(originName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    mDynamicAttrValue.add(dynamic);
                    // Each comma-separated value becomes its own item. Example: name Color with
                    // values "Red,Blue" and default spec {"Color":"Blue"} gives header Color, then
                    // Red, then Blue marked selected, and mHasSelect gets Color=Blue.
                    String[] v = mDynamic.getAttrValue().split(",");
                    for (int j = 0; j < v.length; j++) {
                        MallAttrValue dynamicChild = new MallAttrValue();
                        String value = v[j];
                        dynamicChild.setCategoryId(mDynamic.getId());
                        dynamicChild.setAttrName(mDynamic.getAttrName());
                        dynamicChild.setAttrValue(value);
                        // The child's id is its group's index within this MallAttr, so values of
                        // the same group share it.
                        dynamicChild.setId(i);
                        mDynamicAttrValue.add(dynamicChild);
                        if (selectName.equals(value)) {
                            dynamicChild.setSelected(true);
                            mHasSelect.put(originName, selectName);
                        }
                    }
                }
            }
        }
        mSpecs = specs;
        mDetailInfo = detailInfo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_purchase;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecyclerView = (WZPWrapRecyclerView) findViewById(R.id.recyclerview);
        mAdd = (ImageView) findViewById(R.id.add);
        mGoodImg = (ImageView) findViewById(R.id.iv1);
        mReduce = (ImageView) findViewById(R.id.reduce);
        mShowCounts = (TextView) findViewById(R.id.show_counts);
        mClose = (RelativeLayout) findViewById(R.id.close);
        mPrice = (TextView) findViewById(R.id.price);
        mSelectedInfo = (TextView) findViewById(R.id.selected_info);
        mOriginPrice = (TextView) findViewById(R.id.original_price);
        mAdd2Cart = (TextView) findViewById(R.id.add_cart);
        mShowError = (TextView) findViewById(R.id.error_info);

        mAdd.setOnClickListener(this);
        mReduce.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mAdd2Cart.setOnClickListener(this);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("原价￥" + mDetailInfo.getOriginPrice());
        StrikethroughSpan span = new StrikethroughSpan();
        // Index 2 skips the two-character label, so only the currency sign and the original price
        // are struck through.
        builder.setSpan(span, 2, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mOriginPrice.setText(builder);
        // With no selected spec this passes just the currency sign, which has no decimal point, so
        // __updatePrice returns before it reads the spec.
        __updatePrice("￥" + (mSelectGoodsSpecs == null ? "" : mSelectGoodsSpecs.getGoodsPrice()));
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mGoodImg, mDetailInfo.getStandardImgUrl())
                .isCrossFade(true)
                .imageRadiusDp(8)
                .error(R.mipmap.img_defaut)
                .placeholder(R.mipmap.img_defaut)
                .build();
        WZPImageLoaderManager.getInstance().showImage(options);

        setAdapter();
        if (mSelectGoodsSpecs != null) {
            // Shows a status or stock problem of the default spec inline as soon as the dialog
            // opens.
            checkSockAndStatus(true);
        }

    }

    /**
     * Sets the price with the part from the decimal point onward in the price_decimal style, then
     * shows the selected spec's JSON as plain text. Example: "￥12.50" styles ".50". When the price
     * has no decimal point it returns early, and neither the price nor the selected info is
     * updated.
     */
    private void __updatePrice(String price) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(price);
        int start = price.indexOf(".");
        if (start < 0) {
            return;
        }
        TextAppearanceSpan span = new TextAppearanceSpan(mContext, R.style.price_decimal);
        builder.setSpan(span, start, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mPrice.setText(builder);
        String value = mSelectGoodsSpecs.getGoodsSpecs();
        // Drops the outer braces and then the quotes: {"Color":"Red","Size":"L"} becomes
        // Color:Red,Size:L.
        value = value.substring(1, value.length() - 1);
        value = value.replace("\"", "");
        mSelectedInfo.setText(value.replace("\n", ""));
    }

    /**
     * Creates the adapter on the first call and only refreshes it on later ones; the selection map
     * and span lookup are set on every call.
     */
    private void setAdapter() {
        if (mAdapter == null) {
            mGridlayoutManager = new GridLayoutManager(mContext, 3);
            mAdapter = new PurchaseDialogAdapter(mContext, mDynamicAttrValue, new PurchaseDialogAdapter.SpecsSelectListener() {
                @Override
                public void select(TreeMap<String, String> lists) {
                    // Called by the adapter with the current attribute-to-value choices.
                    if (mSpecs != null) {
                        // No spec is selected until a full choice matches one.
                        mSelectGoodsSpecs = null;
                        // Until the choice is complete, only the partial choice is shown:
                        // {Color=Red} becomes Color:Red.
                        if (mDynamicCounts != lists.size()) {
                            String value = lists.toString();
                            value = value.substring(1, value.length() - 1);
                            value = value.replace("=", ":");
                            mSelectedInfo.setText(value);
                            return;
                        }
                        // Each spec whose JSON holds all chosen pairs is applied; the loop runs on
                        // after a match, so the last matching spec is the one kept.
                        for (MallGoodsSpecs specs : mSpecs) {
                            boolean isFind = true;
                            String json = specs.getGoodsSpecs();
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(json);
                                for (Map.Entry<String, String> entry : lists.entrySet()) {
                                    String key = entry.getKey();
                                    String value = entry.getValue();
                                    // A chosen key absent from this spec's JSON throws, and the
                                    // catch below skips the spec. The comparison uses the JSON
                                    // value object, so only string values can match.
                                    if (!jsonObject.get(key).equals(value)) {
                                        isFind = false;
                                        break;
                                    }
                                }
                                if (isFind) {
                                    SHLogUtil.i("hello", "找到了");
                                    SHLogUtil.i("hello", specs.getGoodsSpecs());
                                    mSelectGoodsSpecs = specs;
                                    checkSockAndStatus(true);
                                    __updatePrice("￥" + specs.getGoodsPrice());
                                    WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mGoodImg, specs.getGoodsMinImgUrl())
                                            .isCrossFade(true)
                                            .imageRadiusDp(8)
                                            .error(R.mipmap.img_defaut)
                                            .placeholder(R.mipmap.img_defaut)
                                            .build();
                                    WZPImageLoaderManager.getInstance().showImage(options);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setHasSelect(mHasSelect);
        // Items with mesType 0 take one of the three columns, so values sit three to a row; every
        // other item spans the full row.
        mGridlayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (mDynamicAttrValue.size() == 0) {
                    return 3;
                }
                if (mDynamicAttrValue.get(i).getMesType() == 0) {
                    return 1;
                } else {
                    return 3;
                }
            }
        });
        mRecyclerView.setLayoutManager(mGridlayoutManager);
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 65% of the screen: a screen 2000 px high gives 1300.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .65f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:
                changeCounts(1);
                break;
            case R.id.reduce:
                changeCounts(-1);
                break;
            case R.id.close:
                dismiss();
                break;
            case R.id.add_cart:
                // With false, the add-to-cart check reports problems as a snackbar rather than in
                // the inline text. It needs a spec; with none, the check below answers.
                if (mSelectGoodsSpecs == null || checkSockAndStatus(false)) {
                    if (mSelectGoodsSpecs != null && mListener != null) {
                        // The quantity is passed as the displayed text rather than the int field.
                        mListener.selectSpec(mSelectGoodsSpecs, mShowCounts.getText().toString());
                    } else {
                        WZPSnackbarUtils.showSnackbar(mAdd, "需要选择完整规格");
                    }
                }
                break;
        }
    }

    /**
     * Adds i to the quantity, resetting it to 1 when it would drop to 0 or below; there is no
     * upper limit. Example: 1 with -1 gives 0, which becomes 1.
     */
    private void changeCounts(int i) {
        counts = counts + i;
        if (counts <= 0) {
            counts = 1;
        }
        mShowCounts.setText(counts + "");
    }

    /**
     * Receives the matched spec and quantity text from the add-to-cart button.
     */
    public interface SelectSpecListener {
        void selectSpec(MallGoodsSpecs spec, String num);
    }
}
