/* Stand-in for FastBle's BleDevice (not served): a Bluetooth LE device found by a scan or named by its
   MAC address, keyed by that address. */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice mDevice;

    public BleDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public String getName() {
        return mDevice.getName();
    }

    public String getMac() {
        return mDevice.getAddress();
    }

    /**
     * The MAC address: two BleDevice objects for the same device share the key.
     */
    public String getKey() {
        return mDevice.getAddress();
    }
}
