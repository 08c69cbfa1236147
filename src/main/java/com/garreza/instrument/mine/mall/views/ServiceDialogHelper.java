/*
 * Shows a centered contact dialog with a "wx" value and a phone number, both taken from the
 * ContactWay list. Tapping the wx row copies its displayed text to the clipboard and confirms with
 * a snackbar; tapping the phone row passes the displayed number to Tools.makeCall. The close
 * control dismisses the dialog through the listener set in onCreate.
 */
package com.garreza.instrument.mine.mall.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garreza.instrument.R;
import com.garreza.instrument.networkService.entity.community.ContactWay;
import com.lxj.xpopup.core.CenterPopupView;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.Tools;

import java.util.List;

public class ServiceDialogHelper extends CenterPopupView implements View.OnClickListener {
    private List<ContactWay> mWays;
    private Context mContext;

    public ServiceDialogHelper(Context context, List<ContactWay> ways) {
        super(context);
        mWays = ways;
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_service_select;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvWX = findViewById(R.id.tv_wx_code);
        TextView tvPhone = findViewById(R.id.tv_phone);

        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.lin_wx).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies what the text view shows, so it reflects the value set by the loop at the
                // end of onCreate.
                Tools.copy2Clipboard(mContext,tvWX.getText().toString());
                WZPSnackbarUtils.showSnackbar(tvWX,"已复制到粘贴板");
            }
        });

        findViewById(R.id.lin_phone).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.makeCall(mContext,tvPhone.getText().toString());
            }
        });

        // Any entry whose key contains "wx" fills the wx text and every other entry fills the
        // phone text; with several of one kind, the last one wins.
        for(ContactWay way:mWays){
            String key = way.getConfKey();
            String value = way.getConfValue();
            if(key.contains("wx")){
                tvWX.setText(value);
            }else {
                tvPhone.setText(value);
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close:
                dismiss();
                break;
        }
    }
}
