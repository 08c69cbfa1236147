/* Stand-in for FastBle's BleException (not served): the reason a scan, connect, notify or write failed,
   handed to the app's failure callbacks. */
package com.clj.fastble.exception;

public class BleException {

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
