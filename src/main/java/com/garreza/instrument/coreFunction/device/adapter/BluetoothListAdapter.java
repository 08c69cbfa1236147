/*
 * Keeps a RecyclerView list of FastBle devices with at most one row per device key from addDevice,
 * and draws each row from the device's live connection state. Callers add devices, or drop the
 * scanned or the connected ones, and then call notifyDataSetChanged themselves, because none of
 * these methods notify the view.
 */
package com.garreza.instrument.coreFunction.device.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * 蓝牙设备列表适配器
 */
public class BluetoothListAdapter extends WZPRecyclerViewCommonAdapter<BleDevice>{
    /**
     * Removing any entry with the same key first means a device found again replaces its old row
     * and moves to the end, instead of showing twice.
     */
    public void addDevice(BleDevice bleDevice) {
        removeDevice(bleDevice);
        mData.add(bleDevice);
    }

    /**
     * Matches on getKey() rather than object identity, so a new BleDevice instance for the same
     * device still finds the old row.
     */
    public void removeDevice(BleDevice bleDevice) {
        for (int i = 0; i < mData.size(); i++) {
            BleDevice device = mData.get(i);
            if (bleDevice.getKey().equals(device.getKey())) {
                mData.remove(i);
            }
        }

    }

    /**
     * Drops every device BleManager does not report as connected, so connected rows survive a new
     * scan; i-- re-checks the same index because remove shifts the later items down one place.
     */
    public void clearScanDevice() {
        for (int i = 0; i < mData.size(); i++) {
            BleDevice device = mData.get(i);
            if (!BleManager.getInstance().isConnected(device)) {
                mData.remove(i);
                i--;
            }
        }
    }

    /**
     * The inverse of clearScanDevice: it drops only connected devices, with the same i-- step
     * after each removal.
     */
    public void clearConnectedDevice() {
        for (int i = 0; i < mData.size(); i++) {
            BleDevice device = mData.get(i);
            if (BleManager.getInstance().isConnected(device)) {
                mData.remove(i);
                i--;
            }
        }
    }


    /**
     * Every row uses the single item_bluetooth_list layout.
     */
    public BluetoothListAdapter(Context context, List<BleDevice> data) {
        super(context, data, R.layout.item_bluetooth_list);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, BleDevice model, int position) {
        // The connection state is read from BleManager on each bind, so a row changes colour only
        // after the adapter is notified.
        boolean isConnected = BleManager.getInstance().isConnected(model);
        String name = model.getName();
        String mac = model.getMac();

        TextView showBlueNameTV = holder.getView(R.id.show_blue_mac);
        // A null or empty name shows the MAC address instead.
        showBlueNameTV.setText(TextUtils.isEmpty(name) ? mac : name);
        // Connected rows hide the tip view and use the color_ff6cab text colour; all other rows
        // show the tip in color_333333.
        if (isConnected){
            holder.getView(R.id.tip).setVisibility(View.GONE);
            showBlueNameTV.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff6cab));
        }else {
            showBlueNameTV.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
            holder.getView(R.id.tip).setVisibility(View.VISIBLE);
        }
    }
}
