/*
 * Shows a centered dialog listing category and info strings side by side, in one of two modes. In
 * service mode the button only closes the dialog; otherwise it reads as a buy button and calls
 * ClickListener.toPurchase before closing. setService supplies the mode, data and listener. It can
 * be called before the dialog is created, in which case onCreate picks the values up. It can also
 * be called after, in which case it rebuilds the adapter and relabels the button.
 */
package com.garreza.instrument.mine.mall.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ServiceInfoDialogHelper extends CenterPopupView {
    private WZPWrapRecyclerView mRecyclerview;
    private List<String> mCategray = new ArrayList<>();
    private List<String> mInfo = new ArrayList<>();
    private boolean mIsService = false;
    private Context mContext;
    private InfoAdapter mAapter ;
    private TextView mBtn;
    public ServiceInfoDialogHelper(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The adapter is rebuilt only when one exists, that is after onCreate, because InfoAdapter
     * fixes its row layout from mIsService when constructed.
     */
    public void setService(boolean isService,List<String> cateList,List<String> info,ClickListener listener){
        mIsService = isService;
        mCategray = cateList;
        mInfo = info;
        mListener  = listener;
        if(mAapter!=null){
            mAapter = new InfoAdapter(mContext);
            mRecyclerview.setAdapter(mAapter);
        }
        if(mBtn!=null){
            if(!mIsService){
                mBtn.setText("立即购买");
            }else {
                mBtn.setText("我知道了");
            }
        }
    }

    @Override
    protected int getMaxHeight() {
        // Caps the dialog at half the screen height.
        return (int)(XPopupUtils.getScreenHeight(getContext())*.5f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_service_info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mRecyclerview = (WZPWrapRecyclerView) findViewById(R.id.recyclerview);
        mBtn = findViewById(R.id.know);
        if(!mIsService){
            mBtn.setText("立即购买");
        }
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside service mode, mListener must have been set through setService before
                // this tap.
                if(!mIsService){
                    mListener.toPurchase();
                }
                dismiss();
            }
        });
        mAapter = new InfoAdapter(mContext);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.setAdapter(mAapter);
    }
    ClickListener mListener;
    public interface ClickListener{
        void toPurchase();
    }
    class InfoAdapter extends WZPRecyclerViewCommonAdapter<String>{
        public InfoAdapter(Context context) {
            // Rows come from mCategray, and the row layout depends on the mode at construction
            // time.
            super(context, mCategray, mIsService?R.layout.item_dialog_service : R.layout.item_dialog_params);
        }

        @Override
        protected void convert(WZPRecyclerViewHolder holder, String o, int i) {

                // mInfo is read at the same index, so it needs at least as many entries as
                // mCategray.
                if(i<mCategray.size()){
                    holder.setText(R.id.cate_name,mCategray.get(i));
                    holder.setText(R.id.info_name,mInfo.get(i));
                }
        }
    }

}
