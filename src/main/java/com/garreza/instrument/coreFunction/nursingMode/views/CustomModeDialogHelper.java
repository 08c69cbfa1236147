/*
 * Bottom popup for configuring a custom mode. The top grid lists the modes, the second grid lists
 * the strengths of the current mode, a slider sets a default time, and a label opens a minute
 * picker. Picking a mode in the top grid makes it the current mode, rebuilds the strength grid and
 * assigns a preset duration by mode id. The slider, picker and strength grid all write into that
 * same CustomMode object, and confirm hands it to SelectSpecListener. setData may run before or
 * after onCreate, because adapters are only built once the views exist.
 */
package com.garreza.instrument.coreFunction.nursingMode.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.common.views.FontSizeView;
import com.garreza.instrument.coreFunction.nursingMode.adapter.CustonModeDialogAdapter;
import com.garreza.instrument.networkService.entity.core.CustomMode;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

public class CustomModeDialogHelper extends BottomPopupView implements View.OnClickListener {

    /**
     * Shared with CustonModeDialogAdapter, so selection flags set by clicks live on these same
     * objects.
     */
    private List<CustomMode> mDynamicAttrValue;

    private GridLayoutManager mGridlayoutManager = new GridLayoutManager(this.mContext, 3);

    private GridLayoutManager mGridlayoutManager2 = new GridLayoutManager(this.mContext, 3);

    private WZPWrapRecyclerView mRecyclerView, mRecyclerView2;

    private int mDynamicCounts = 0;

    private RelativeLayout mClose;
    private TextView mAdd2Cart;
    private TextView mShowCurrentDuration;

    private TextView tv_qiangdu;

    private SelectSpecListener mListener;

    private FontSizeView fontSizeView;

    //已选择的规格
    TreeMap<String, String> mHasSelect = new TreeMap<>();

    /**
     * Starting slider position, applied in onCreate and again by setData when the slider already
     * exists.
     */
    private int mDefaultPosition = 0;

    /**
     * Index into mDynamicAttrValue of the mode whose strengths are shown first, so it must be
     * within the list's range.
     */
    private int mModeSelectIndex = 0;

    private RTextView radio;

    private CustonModeDialogAdapter mAdapter;

    private StrengthAdapter mStrengthAdapter;

    private Context mContext;

    /**
     * The mode being edited, set only by setStretchAdapter. It is null until __setAdapter has run
     * after onCreate, yet the slider callback, the picker and confirm all use it.
     */
    private CustomMode mSelectIndex0Mode;

    public CustomModeDialogHelper(Context context, List<CustomMode> data) {
        super(context);
        this.mContext = context;
        this.mDynamicAttrValue = data;
    }

    public void setSelectSpecListener(SelectSpecListener listener) {
        mListener = listener;
    }

    public void setData(List<CustomMode> data,int modeSelectIndex,int defaultPosition) {
        mDynamicAttrValue = data;
        mDefaultPosition = defaultPosition;
        mModeSelectIndex = modeSelectIndex;

        // The slider exists only after onCreate. Before that, the stored position is applied when
        // onCreate runs.
        if (fontSizeView != null) {
            fontSizeView.setDefaultPosition(defaultPosition);
        }

        __setAdapter();
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        tv_qiangdu = findViewById(R.id.tv_qiangdu);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView2 = findViewById(R.id.recyclerview2);
        radio = findViewById(R.id.radio);
        mClose = findViewById(R.id.close);
        mAdd2Cart = findViewById(R.id.add_cart);
        mShowCurrentDuration = findViewById(R.id.tv_show_current_duration);
        mClose.setOnClickListener(this);
        mAdd2Cart.setOnClickListener(this);
        radio.setOnClickListener(this);
        fontSizeView = findViewById(R.id.fsv_font_size);
        fontSizeView.setDefaultPosition(mDefaultPosition);
        fontSizeView.setChangeCallbackListener(new FontSizeView.OnChangeCallbackListener() {
            @Override
            public void onChangeListener(int position) {
                setSelectDefaultTime(position);
            }
        });

        __setAdapter();
    }


    /**
     * Before onCreate the views are null and nothing is built. onCreate calls this again, so data
     * from an earlier setData is shown then. setAdapter runs before setStretchAdapter so the mode
     * grid exists when the current mode is chosen.
     */
    private void __setAdapter() {
        if (mRecyclerView2 == null) {
            return;
        }

        setAdapter();
        setStretchAdapter(mDynamicAttrValue.get(mModeSelectIndex));
    }


    /**
     * The slider has 7 ticks, positions 0 to 6. The minimum is half the mode's maximum and the
     * step is (max-min)/6 in integer math. With max 480: min 240, step 40, position 3 gives 360
     * and position 6 gives 480. With max 250: min 125, step 20, position 6 gives 245.
     */
    private void setSelectDefaultTime(int position) {
        //滑竿刻度为7
        int time = mSelectIndex0Mode.getDefaultMaxTime();
        // 预设值
        int defaultMinTime = time/2;

        fontSizeView.setStartTxt(defaultMinTime+"");

        int defaultSpace =(time-defaultMinTime)/6;

        mSelectIndex0Mode.setSelectDefaultTime(defaultMinTime + defaultSpace * position);
    }


    /**
     * The first call creates the adapter, whose selection callback makes the clicked mode current.
     * Later calls only swap in the new list.
     */
    private void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new CustonModeDialogAdapter(mContext, mDynamicAttrValue, new CustonModeDialogAdapter.SpecsSelectListener() {
                @Override
                public void select(CustomMode mode) {
                    setStretchAdapter(mode);
                }
            });
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(mGridlayoutManager);
        } else {
            mAdapter.setData(mDynamicAttrValue);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Each mode keeps its own strength choice, because the highlight reads strendthSelected from
     * the mode itself. Visibility is reset to visible on every call since mode 5 hides the
     * strength views.
     */
    private void setStretchAdapter(CustomMode mode) {

        mSelectIndex0Mode = mode;

        if (mStrengthAdapter == null) {
            mStrengthAdapter = new StrengthAdapter(mContext, Arrays.asList(mode.getStrengthNameStrs()));
            mRecyclerView2.setLayoutManager(mGridlayoutManager2);
            mRecyclerView2.setAdapter(mStrengthAdapter);
        } else {
            mStrengthAdapter.setData(Arrays.asList(mode.getStrengthNameStrs()));
            mStrengthAdapter.notifyDataSetChanged();
        }
        mStrengthAdapter.setParentData(mode);

        tv_qiangdu.setVisibility(View.VISIBLE);
        mRecyclerView2.setVisibility(View.VISIBLE);

        String modelName = "";
        //1 轻奢 3 日常 5 冰敷 19进丰胸 4 周节律 2 焕颜
        switch (mode.getId()) {
            case 1: //轻奢默认4分钟
                modelName = "4分钟";
                break;
            case 5://冰敷
                modelName = "6分钟";
                tv_qiangdu.setVisibility(View.INVISIBLE);
                mRecyclerView2.setVisibility(View.INVISIBLE);
                break;
            case 2:
                modelName = "3分钟";
                break;
            case 19:
                modelName = "4分钟";
                break;
            case 4:
                modelName = "8分钟";
                break;
            case 3:
                modelName = "4分钟";
                break;
        }

        radio.setText(modelName);


        try {
            // Strips the 分钟 suffix and converts to seconds, so "4分钟" becomes 240. An empty name
            // throws on parse and is caught, leaving the mode's duration unchanged.
            mSelectIndex0Mode.setModelContinuedTime(Integer.parseInt(modelName.replaceAll("分钟",""))*60);
        } catch (Exception e) {

        }

    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 65% of the screen height.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .65f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close: //取消
                dismiss();
                break;
            // Dismisses only when a listener is set. Without one, tapping confirm does nothing.
            case R.id.add_cart: //确定

                if (mListener != null) {
                    mListener.selectSpec(mSelectIndex0Mode);
                    dismiss();
                }
                break;

            case R.id.radio:

                // The picked minutes replace the preset on both the label and the current mode, so
                // a later mode switch resets them to that mode's preset.
                new XPopup.Builder(getContext())
                        .asCustom(new SelectTimeDialgo(getContext(), new SelectTimeDialgo.SelectCityListener() {
                            @Override
                            public void onSelect(int selectTime) {
                                radio.setText(selectTime+"分钟");
                                //分钟转为秒
                                mSelectIndex0Mode.setModelContinuedTime(selectTime*60);
                            }
                        }))
                        .show();
                break;
        }

    }


    /**
     * 强度选择
     */
    class StrengthAdapter extends WZPRecyclerViewCommonAdapter<String> {

        /**
         * The mode whose strengths are listed. Its strendthSelected index drives the highlight,
         * and clicks write back into it.
         */
        private CustomMode mParentData;

        public void setParentData(CustomMode parentData) {
            mParentData = parentData;
        }

        public StrengthAdapter(Context mContext, List<String> list) {
            super(mContext, list, R.layout.item_attr);
        }

        @Override
        protected void convert(WZPRecyclerViewHolder holder, String item, int position) {
            RTextView radio = (RTextView) holder.getView(R.id.radio);
            radio.setText(item);
            RTextViewHelper helper = radio.getHelper();

            if (mParentData.getStrendthSelected() == position) {
                //选中
                helper.setBackgroundColorNormal(Color.WHITE);
                helper.setBorderColorNormal(ContextCompat.getColor(mContext, R.color.color_ff6cab));
            } else {
                helper.setBackgroundColorNormal(Color.parseColor("#29b4b4b4"));
                helper.setBorderColorNormal(ContextCompat.getColor(mContext, R.color.white));
            }

            radio.setTag(position);
            radio.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked index is stored on the mode, not in the adapter, and the full
                    // rebind moves the highlight to it.
                    int position = (int) v.getTag();
                    mParentData.setStrendthSelected(position);
                    notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_custom_mode;
    }

    //------------------------------------------------------
    public interface SelectSpecListener {
        void selectSpec(CustomMode mode);
    }
}
