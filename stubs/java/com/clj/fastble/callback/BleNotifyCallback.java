/* Stand-in for FastBle's BleNotifyCallback (not served): what BleManager.notify reports, on the main
   thread. */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    /**
     * The bytes the device sent; the characteristic's getValue() holds them too.
     */
    public abstract void onCharacteristicChanged(byte[] data);
}
