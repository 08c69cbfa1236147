/* Stand-in for FastBle's BleWriteCallback (not served): what BleManager.write reports, on the main
   thread. */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    /**
     * Once per packet written: current counts from 1 to total, justWrite is that packet.
     */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
