/* Stand-in for FastBle's BleGattCallback (not served): what BleManager.connect reports, on the main
   thread. */
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public abstract class BleGattCallback {

    public abstract void onStartConnect();

    /**
     * bleDevice is null when the MAC address given to connect is not a valid address.
     */
    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    /**
     * Connected and the services discovered: gatt.getServices() is filled.
     */
    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    /**
     * isActiveDisConnected is true when the app itself disconnected (disconnectAllDevice).
     */
    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
