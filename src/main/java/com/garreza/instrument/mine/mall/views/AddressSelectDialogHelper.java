/*
 * Shows a bottom sheet with three linked wheels for province, city and area, filled from the
 * bundled asset address.json. onCreate binds the views, parses the JSON into mAllAddressData, and
 * fills the province wheel, which in turn fills the city and area wheels for the current indexes.
 * Picking a province or city resets the indexes below it to 0 and rebuilds those wheels, so each
 * index always points into its current list. Submit passes the three recorded names to the
 * listener and closes; cancel closes without a callback.
 */
package com.garreza.instrument.mine.mall.views;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;
import android.widget.TextView;

import com.garreza.instrument.R;
import com.garreza.instrument.networkService.entity.community.AddressRootBean;
import com.garreza.instrument.networkService.entity.community.AreaBean;
import com.garreza.instrument.networkService.entity.community.CityBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BottomPopupView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import kankan.wheel.loopview.LoopView;
import kankan.wheel.loopview.OnItemSelectedListener;

public class AddressSelectDialogHelper extends BottomPopupView {
    private LoopView mProvinceLoopView, mCityLoopView, mAreaLoopView;
    private TextView mSubmit, mCancle;
    /**
     * Parsed province tree; mCityList and mAreaList are slices of it chosen by the current
     * province and city indexes.
     */
    private List<AddressRootBean> mAllAddressData = new ArrayList<>();
    private List<CityBean> mCityList;
    private List<AreaBean> mAreaList;
    private AddressSelectListener mSelectListener;
    /**
     * Positions in the three string lists. After a province change, both lower indexes are 0, and
     * after a city change the area index is 0.
     */
    private int mPrinvinceCurrentIndex = 0, mCityCurrentIndex = 0, mAreaCurrentIndex = 0;
    /**
     * Names reported on submit. Each is updated whenever its wheel settles, and starts as the
     * first entry of its list.
     */
    private String mCurrentProvinceStr, mCurrentCityStr, mCurrentAreaStr;
    private List<String> mProvinceStrList = new ArrayList<>();
    private List<String> mCityStrList = new ArrayList<>();
    private List<String> mAreaStrList = new ArrayList<>();


    public AddressSelectDialogHelper(Context context) {
        super(context);
    }

    public interface AddressSelectListener {
        void selectAddress(String province, String city, String area);
    }

    public void setAddressSelectListener(AddressSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected void onCreate() {
        // Order matters: the wheels must exist before they are filled, and the data must be parsed
        // before __setProvinceData reads index 0.
        initViews();
        initJsonData();
        __setProvinceData();
    }

    private void initViews() {
        mSubmit = findViewById(R.id.submit);
        mCancle = findViewById(R.id.cancle);
        // The province, city and area wheels use the ids loop_day, loop_hour and loop_time in
        // dialog_time_select.
        mProvinceLoopView = findViewById(R.id.loop_day);
        mCityLoopView = findViewById(R.id.loop_hour);
        mAreaLoopView = findViewById(R.id.loop_time);

        mProvinceLoopView.setListener(mProvinceloopListener);
        mCityLoopView.setListener(mCityLoopListener);
        mAreaLoopView.setListener(mAreaLoopListener);

        mSubmit.setOnClickListener(clickListener);
        mCancle.setOnClickListener(clickListener);
    }

    private void initJsonData() {
        final String address = readJson(getContext(), "address.json");
        parseData(address);
    }

    /**
     * Reads the asset line by line and joins the lines with no separators, which is harmless for
     * JSON. On an IOException, the text read so far is returned, and the reader is closed in every
     * case.
     */
    public String readJson(Context context, String path) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(path)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Fills mProvinceStrList in the same order as mAllAddressData, so wheel position i names
     * province i. A parse error is only printed, which leaves the list empty, and then
     * __setProvinceData's get(0) throws.
     */
    private ArrayList<AddressRootBean> parseData(String result) {
        ArrayList<AddressRootBean> addressList = new ArrayList<>();
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.serializeNulls();
            gsonBuilder.setPrettyPrinting();
            Gson gson = gsonBuilder.create();
            mAllAddressData = gson.fromJson(result, new TypeToken<List<AddressRootBean>>() {
            }.getType());
            mProvinceStrList.clear();
            for (AddressRootBean bean : mAllAddressData) {
                mProvinceStrList.add(bean.getShortName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addressList;
    }

    private void __setProvinceData() {
        mProvinceLoopView.setNotLoop();
        mProvinceLoopView.setPercent(false);
        mProvinceLoopView.setFirst(false);
        mProvinceLoopView.setItems(mProvinceStrList);
        mProvinceLoopView.setInitPosition(mPrinvinceCurrentIndex);
        mProvinceLoopView.setTextSize(15);
        // Requires at least one province; likewise every province needs a city and every city an
        // area, or the get calls in the update methods throw IndexOutOfBoundsException.
        mCurrentProvinceStr = mProvinceStrList.get(mPrinvinceCurrentIndex);
        __updateCityLoop(false);

    }

    private void __updateCityLoop(boolean refreshData) {
        // Rebuilds the city names from the province at mPrinvinceCurrentIndex and then cascades to
        // the area wheel, so all three wheels stay consistent.
        mCityList = mAllAddressData.get(mPrinvinceCurrentIndex).getCityList();
        mCityStrList.clear();
        for (CityBean cityBean : mCityList) {
            mCityStrList.add(cityBean.getCityName());
        }
        mCityLoopView.setNotLoop();
        mCityLoopView.setPercent(false);
        mCityLoopView.setFirst(false);
        mCityLoopView.setItems(mCityStrList);
        mCityLoopView.setInitPosition(mCityCurrentIndex);
        mCityLoopView.setTextSize(15);
        // mCityCurrentIndex must be valid for the new list. The province listener sets it to 0 for
        // that reason.
        mCurrentCityStr = mCityStrList.get(mCityCurrentIndex);
        __updateAreaLoop(refreshData);
    }

    private void __updateAreaLoop(boolean refreshData) {
        // Takes areas from the city at mCityCurrentIndex within the current province's mCityList.
        mAreaList = mCityList.get(mCityCurrentIndex).getAreaList();
        mAreaStrList.clear();
        for (AreaBean areaBean : mAreaList) {
            mAreaStrList.add(areaBean.getAreaName());
        }
        mAreaLoopView.setNotLoop();
        mAreaLoopView.setPercent(false);
        mAreaLoopView.setFirst(false);
        mAreaLoopView.setItems(mAreaStrList);
        mAreaLoopView.setInitPosition(mAreaCurrentIndex);
        mAreaLoopView.setTextSize(15);
        mCurrentAreaStr = mAreaStrList.get(mAreaCurrentIndex);

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancle:
                    dismiss();
                    break;
                case R.id.submit:
                    if (mSelectListener != null) {
                        // Sends the names recorded on the last selection of each wheel, or the
                        // first entries if a wheel was never moved.
                        mSelectListener.selectAddress(mCurrentProvinceStr, mCurrentCityStr, mCurrentAreaStr);
                    }
                    dismiss();
                    break;
            }
        }
    };

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_time_select;
    }

    private OnItemSelectedListener mProvinceloopListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int pos, View v) {
            mPrinvinceCurrentIndex = pos;
            // Without these resets, a stale index could overrun a shorter list. For example, with
            // city 5 chosen, switching to a province that has 3 cities would make get(5) throw.
            mCityCurrentIndex = 0;
            mAreaCurrentIndex = 0;
            mCurrentProvinceStr = mProvinceStrList.get(pos);
            __updateCityLoop(true);
        }
    };
    private OnItemSelectedListener mCityLoopListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int pos, View v) {
            mCityCurrentIndex = pos;
            // The area index is reset for the same reason: the new city may have fewer areas than
            // the old index.
            mAreaCurrentIndex = 0;
            mCurrentCityStr = mCityStrList.get(pos);
            __updateAreaLoop(true);
        }
    };
    private OnItemSelectedListener mAreaLoopListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int pos, View v) {
            // The area wheel is the last level, so only its own index and name change.
            mAreaCurrentIndex = pos;
            mCurrentAreaStr = mAreaStrList.get(pos);
        }
    };
}
