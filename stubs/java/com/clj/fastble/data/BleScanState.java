/* Stand-in for FastBle's BleScanState (not served): whether BleManager has a scan running. */
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
