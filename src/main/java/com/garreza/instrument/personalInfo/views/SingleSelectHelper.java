/*
 * Shows a bottom-sheet wheel picker for one value, either sex (two choices) or height (a below-140
 * bucket, 140cm to 199cm, and an above-200 bucket). The constructor fills the list for the given
 * type. onCreate then binds the views and listeners and calls createData, which loads that list
 * into the wheel and places it on the previous value. Scrolling the wheel stores the index through
 * onItemSelected. Submit hands that index and its text to the IDialogClickListener and closes the
 * sheet, while cancel only closes it.
 */
package com.garreza.instrument.personalInfo.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garreza.instrument.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.loopview.LoopView;
import kankan.wheel.loopview.OnItemSelectedListener;

public class SingleSelectHelper extends BottomPopupView implements OnItemSelectedListener,View.OnClickListener {

    /**
     * Only onItemSelected changes this; the wheel also reports the item createData positions it on.
     */
    private int mPos = 0;
    private Context mContext;
    private String mPreDate;
    private IDialogClickListener mListener;
    private String mType;


    private TextView mSubmit, mCancle;
    private LoopView mSingleLoop;


    List<String> mSexData = new ArrayList<>();
    List<String> mHeightData = new ArrayList<>();

    public SingleSelectHelper(Context context, String preDate,String type,IDialogClickListener listener) {
        super(context);
        this.mContext = context;
        this.mPreDate = preDate;
        this.mListener = listener;
        this.mType = type;

        // Only the list for the constructor's type is filled. Any type other than "sex" counts as
        // height, and createData reads these same lists.
        if(mType.equals("sex")){
            mSexData.add("女士");
            mSexData.add("男士");
        }else{
            mHeightData.add("140cm以下");
            // The loop adds 60 entries, so the height list has 62 items: index 0 is below 140,
            // index 1 is 140cm, index 60 is 199cm and index 61 is above 200.
            for(int i = 140; i < 200; ++i){
                mHeightData.add(i+"cm");
            }
            mHeightData.add("200cm以上");
        }
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_picker_1;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        setListener();
        createData(mType,mPreDate);
    }

    private void initViews(){
        mSubmit = findViewById(R.id.submit);
        mCancle = findViewById(R.id.cancle);

        mSingleLoop = (LoopView)findViewById(R.id.loop_day);
    }

    private void setListener(){
        mSingleLoop.setListener(this);
        mSubmit.setOnClickListener(this);
        mCancle.setOnClickListener(this);
    }

    public interface IDialogClickListener {
        void select(int pos, String cur);
    }

    public void createData(String type,String dateStr) {
        mPreDate = dateStr;
        mType = type;

        int pos = 0;

        mSingleLoop.setNotLoop();

        if(mType.equals("sex")){
            mSingleLoop.setItems(mSexData);
            // indexOf gives -1 when the previous value is not in the list, and that -1 goes to
            // setInitPosition as is.
            pos = mSexData.indexOf(mPreDate);
        }else{
            mSingleLoop.setItems(mHeightData);
            if(TextUtils.isEmpty(mPreDate)){
                // With no previous height the wheel opens on index 31, which is 140 + 30 = 170cm,
                // since index 1 holds 140cm.
                pos = 31;
            }else{
                pos = mHeightData.indexOf(mPreDate);
            }
        }


        mSingleLoop.setInitPosition(pos);
        mSingleLoop.setTextSize(15);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancle:
                dismiss();
                break;
            case R.id.submit:
                if(mListener != null){
                    // mPos indexes the list of the current type, so the string passed is the item
                    // at that wheel position.
                    mListener.select(mPos,mType.equals("sex") ? mSexData.get(mPos) : mHeightData.get(mPos));
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onItemSelected(int index, View view) {
        mPos = index;
    }
}
