/* Stand-in for FastBle's BleScanCallback (not served): what BleManager.scan reports, on the main thread. */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    /**
     * False when no scan could start (no adapter, Bluetooth off or no LE scanner).
     */
    public abstract void onScanStarted(boolean success);

    /**
     * Every advertisement received, repeats included.
     */
    public void onLeScan(BleDevice bleDevice) {
    }

    /**
     * Each device once per scan, the first time it is seen.
     */
    public abstract void onScanning(BleDevice bleDevice);

    /**
     * The scan ended (timeout, failure, cancelScan or a newer scan); the list holds each device seen once.
     */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
