/* Stand-in for FastBle's BleManager (not served): scan, connect, notify and write over Android's Bluetooth
   LE API (BluetoothManager/BluetoothAdapter, BluetoothLeScanner with a ScanCallback, connectGatt with a
   BluetoothGattCallback). Every app callback runs on the main thread; the GATT operations of a connection
   run one at a time, each with the operate timeout. */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {

    private static final String TAG = "BleManager";
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final long SCAN_TIMEOUT = 10000;
    /** Payload of one write with the default ATT MTU of 23. */
    private static final int PACKET_SIZE = 20;
    private static final int NO_STATUS = -1;

    private static BleManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Connections being made or made, by device key. */
    private final Map<String, Connection> mConnections = new LinkedHashMap<>();
    private Application mContext;
    private BluetoothAdapter mAdapter;
    private Scan mScan;
    private boolean mLog;
    private int mReConnectCount;
    private long mReConnectInterval;
    private long mConnectOverTime = 10000;
    private long mOperateTimeout = 5000;

    public static synchronized BleManager getInstance() {
        if (sInstance == null) {
            sInstance = new BleManager();
        }
        return sInstance;
    }

    public void init(Application app) {
        mContext = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager == null ? null : manager.getAdapter();
    }

    public BleManager enableLog(boolean enable) {
        mLog = enable;
        return this;
    }

    /**
     * A failed connect is tried again up to count times, interval ms apart.
     */
    public BleManager setReConnectCount(int count, long interval) {
        mReConnectCount = count;
        mReConnectInterval = interval;
        return this;
    }

    /**
     * Longest time for one connect attempt, service discovery included.
     */
    public BleManager setConnectOverTime(long time) {
        mConnectOverTime = time;
        return this;
    }

    /**
     * Longest wait for the answer to one notify or write operation.
     */
    public BleManager setOperateTimeout(int timeout) {
        mOperateTimeout = timeout;
        return this;
    }

    /**
     * Scans for LE devices for 10 s; a scan still running is finished first.
     */
    public void scan(BleScanCallback callback) {
        stopScan(true);
        BluetoothLeScanner scanner = isBluetoothOn() ? mAdapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            callback.onScanStarted(false);
            return;
        }
        mScan = new Scan(scanner, callback);
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanner.startScan(null, settings, mScan);
        // The scan always lasts 10 s and keeps every device; FastBle takes the time and the name,
        // address and service filters from its scan rule, with 10 s by default.
        mHandler.postDelayed(mScan, SCAN_TIMEOUT);
        log("scan started");
        callback.onScanStarted(true);
    }

    public BleScanState getScanSate() {
        return mScan == null ? BleScanState.STATE_IDLE : BleScanState.STATE_SCANNING;
    }

    /**
     * Ends the running scan now; its callback gets onScanFinished with what was seen so far.
     */
    public void cancelScan() {
        stopScan(true);
    }

    public void connect(String mac, BleGattCallback callback) {
        // Here an invalid address fails through the callback, and nothing is returned; FastBle's
        // connect returns the BluetoothGatt and passes the address straight to getRemoteDevice,
        // which throws IllegalArgumentException on an invalid one.
        if (mAdapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            callback.onConnectFail(null, new BleException(NO_STATUS, "Not a Bluetooth address: " + mac));
            return;
        }
        connect(new BleDevice(mAdapter.getRemoteDevice(mac)), callback);
    }

    /**
     * Connects and discovers the device's services; onConnectSuccess comes when both are done.
     */
    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        if (!isBluetoothOn()) {
            callback.onConnectFail(bleDevice, new BleException(NO_STATUS, "Bluetooth is off"));
            return;
        }
        Connection old = mConnections.get(bleDevice.getKey());
        if (old != null) {
            old.disconnect();
        }
        Connection connection = new Connection(bleDevice, callback);
        mConnections.put(bleDevice.getKey(), connection);
        callback.onStartConnect();
        connection.start();
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && isConnected(bleDevice.getMac());
    }

    public boolean isConnected(String mac) {
        Connection connection = mConnections.get(mac);
        return connection != null && connection.connected;
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> devices = new ArrayList<>();
        for (Connection connection : mConnections.values()) {
            if (connection.connected) {
                devices.add(connection.device);
            }
        }
        return devices;
    }

    /**
     * The GATT of a connected device, or null.
     */
    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Connection connection = connectionOf(bleDevice);
        return connection == null ? null : connection.gatt;
    }

    /**
     * Turns on notifications (or indications) of the characteristic by writing its CCC descriptor; each
     * value the device then sends goes to onCharacteristicChanged.
     */
    public void notify(BleDevice bleDevice, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        Connection connection = connectionOf(bleDevice);
        BluetoothGattCharacteristic characteristic =
                connection == null ? null : connection.characteristic(serviceUuid, characteristicUuid);
        if (characteristic == null) {
            callback.onNotifyFailure(new BleException(NO_STATUS, "No connected device with characteristic " + characteristicUuid));
            return;
        }
        connection.enqueue(connection.new NotifyOp(characteristic, callback));
    }

    /**
     * Turns the characteristic's notifications off again: its callback hears nothing more, and the CCC
     * descriptor is written back to disabled. False when no connected device has the characteristic.
     */
    public boolean stopNotify(BleDevice bleDevice, String serviceUuid, String characteristicUuid) {
        Connection connection = connectionOf(bleDevice);
        BluetoothGattCharacteristic characteristic =
                connection == null ? null : connection.characteristic(serviceUuid, characteristicUuid);
        if (characteristic == null) {
            return false;
        }
        connection.notifying.remove(characteristic.getUuid());
        connection.enqueue(connection.new NotifyOp(characteristic, null));
        return true;
    }

    /**
     * Writes data to the characteristic in packets of 20 bytes, reporting each packet written.
     */
    public void write(BleDevice bleDevice, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        if (data == null || data.length == 0) {
            callback.onWriteFailure(new BleException(NO_STATUS, "No data to write"));
            return;
        }
        Connection connection = connectionOf(bleDevice);
        BluetoothGattCharacteristic characteristic =
                connection == null ? null : connection.characteristic(serviceUuid, characteristicUuid);
        if (characteristic == null) {
            callback.onWriteFailure(new BleException(NO_STATUS, "No connected device with characteristic " + characteristicUuid));
            return;
        }
        connection.enqueue(connection.new WriteOp(characteristic, data, callback));
    }

    /**
     * Disconnects every device; each connected one reports onDisConnected(true, ...), each one still
     * connecting reports onConnectFail.
     */
    public void disconnectAllDevice() {
        for (Connection connection : new ArrayList<>(mConnections.values())) {
            connection.disconnect();
        }
    }

    /**
     * Stops the scan without reporting it, disconnects everything and drops pending work; init makes the
     * manager usable again.
     */
    public void destroy() {
        stopScan(false);
        disconnectAllDevice();
        mHandler.removeCallbacksAndMessages(null);
        mAdapter = null;
    }

    private boolean isBluetoothOn() {
        return mAdapter != null && mAdapter.isEnabled();
    }

    private Connection connectionOf(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : mConnections.get(bleDevice.getKey());
        return connection != null && connection.connected ? connection : null;
    }

    private void stopScan(boolean report) {
        Scan scan = mScan;
        if (scan == null) {
            return;
        }
        mScan = null;
        mHandler.removeCallbacks(scan);
        try {
            scan.scanner.stopScan(scan);
        } catch (IllegalStateException e) {
            // Bluetooth was turned off: the scan is already over
        }
        log("scan finished, " + scan.results.size() + " devices");
        if (report) {
            scan.callback.onScanFinished(new ArrayList<>(scan.results));
        }
    }

    private void log(String message) {
        if (mLog) {
            Log.i(TAG, message);
        }
    }

    /**
     * One scan: its results and, as a Runnable, its timeout.
     */
    private class Scan extends ScanCallback implements Runnable {
        final BluetoothLeScanner scanner;
        final BleScanCallback callback;
        final List<BleDevice> results = new ArrayList<>();

        Scan(BluetoothLeScanner scanner, BleScanCallback callback) {
            this.scanner = scanner;
            this.callback = callback;
        }

        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            mHandler.post(() -> found(result.getDevice()));
        }

        @Override
        public void onScanFailed(int errorCode) {
            mHandler.post(() -> {
                log("scan failed, error " + errorCode);
                if (mScan == this) {
                    stopScan(true);
                }
            });
        }

        @Override
        public void run() {
            if (mScan == this) {
                stopScan(true);
            }
        }

        private void found(BluetoothDevice bluetoothDevice) {
            if (mScan != this) {
                return;
            }
            BleDevice device = new BleDevice(bluetoothDevice);
            callback.onLeScan(device);
            for (BleDevice seen : results) {
                if (seen.getKey().equals(device.getKey())) {
                    return;
                }
            }
            results.add(device);
            callback.onScanning(device);
        }
    }

    /**
     * The link to one device. System callbacks are moved to the main thread and ignored once the
     * connection is closed or when they come from an earlier attempt's GATT.
     */
    private class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final ArrayDeque<Op> ops = new ArrayDeque<>();
        final Map<UUID, BleNotifyCallback> notifying = new HashMap<>();
        BluetoothGatt gatt;
        boolean connected;
        boolean closed;
        int retriesLeft = mReConnectCount;
        final Runnable connectTimeout = () -> attemptFailed(NO_STATUS, "Connect timed out");
        final Runnable retry = this::start;

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        void start() {
            if (closed) {
                return;
            }
            log("connecting " + device.getMac());
            mHandler.postDelayed(connectTimeout, mConnectOverTime);
            gatt = device.getDevice().connectGatt(mContext, false, this, BluetoothDevice.TRANSPORT_LE);
            if (gatt == null) {
                attemptFailed(NO_STATUS, "connectGatt gave no GATT");
            }
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            mHandler.post(() -> {
                if (closed || g != gatt) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!connected && !g.discoverServices()) {
                        attemptFailed(status, "Service discovery did not start");
                    }
                } else if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (connected) {
                        close(false, status);
                    } else {
                        attemptFailed(status, "Connect failed, status " + status);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            mHandler.post(() -> {
                if (closed || g != gatt || connected) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    attemptFailed(status, "Service discovery failed, status " + status);
                    return;
                }
                mHandler.removeCallbacks(connectTimeout);
                connected = true;
                log("connected " + device.getMac());
                callback.onConnectSuccess(device, g, status);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            mHandler.post(() -> {
                Op op = ops.peek();
                if (!closed && g == gatt && op instanceof NotifyOp && ((NotifyOp) op).descriptor == descriptor) {
                    ((NotifyOp) op).written(status);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            mHandler.post(() -> {
                Op op = ops.peek();
                if (!closed && g == gatt && op instanceof WriteOp && ((WriteOp) op).characteristic == characteristic) {
                    ((WriteOp) op).written(status);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            changed(g, characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            changed(g, characteristic, value);
        }

        /**
         * The value is also set on the characteristic, so getValue() gives what was just received.
         */
        private void changed(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            final byte[] data = value == null ? null : value.clone();
            mHandler.post(() -> {
                BleNotifyCallback notifyCallback = notifying.get(characteristic.getUuid());
                if (closed || g != gatt || notifyCallback == null) {
                    return;
                }
                characteristic.setValue(data);
                notifyCallback.onCharacteristicChanged(data);
            });
        }

        /**
         * Closes this attempt's GATT; tries again after the interval while retries are left, else
         * reports the failure.
         */
        void attemptFailed(int status, String reason) {
            mHandler.removeCallbacks(connectTimeout);
            if (gatt != null) {
                BluetoothGatt old = gatt;
                gatt = null;
                old.disconnect();
                old.close();
            }
            log(device.getMac() + ": " + reason);
            if (retriesLeft > 0) {
                retriesLeft--;
                mHandler.postDelayed(retry, mReConnectInterval);
                return;
            }
            closed = true;
            forget();
            callback.onConnectFail(device, new BleException(status, reason));
        }

        /**
         * Ends the link from the app's side.
         */
        void disconnect() {
            if (closed) {
                return;
            }
            if (connected) {
                gatt.disconnect();
                close(true, BluetoothGatt.GATT_SUCCESS);
                return;
            }
            closed = true;
            mHandler.removeCallbacks(connectTimeout);
            mHandler.removeCallbacks(retry);
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
            forget();
            callback.onConnectFail(device, new BleException(NO_STATUS, "Connect cancelled"));
        }

        /**
         * The connected link is gone: pending operations fail, then onDisConnected.
         */
        void close(boolean active, int status) {
            closed = true;
            connected = false;
            gatt.close();
            forget();
            log("disconnected " + device.getMac());
            for (Op op : new ArrayList<>(ops)) {
                op.fail(NO_STATUS, "Disconnected");
            }
            callback.onDisConnected(active, device, gatt, status);
        }

        void forget() {
            if (mConnections.get(device.getKey()) == this) {
                mConnections.remove(device.getKey());
            }
        }

        void enqueue(Op op) {
            ops.add(op);
            if (ops.size() == 1) {
                op.start();
            }
        }

        /**
         * The operation at the head is over: the next one starts.
         */
        void finished(Op op) {
            mHandler.removeCallbacks(op);
            ops.remove(op);
            if (!closed && !ops.isEmpty()) {
                ops.peek().start();
            }
        }

        /**
         * One GATT operation; as a Runnable, its timeout.
         */
        abstract class Op implements Runnable {
            abstract void start();

            abstract void fail(int status, String reason);

            @Override
            public void run() {
                fail(NO_STATUS, "Timed out");
            }
        }

        /**
         * Turns notifications on for notifyCallback, or off when it is null (stopNotify).
         */
        class NotifyOp extends Op {
            final BluetoothGattCharacteristic characteristic;
            final BluetoothGattDescriptor descriptor;
            final BleNotifyCallback notifyCallback;

            NotifyOp(BluetoothGattCharacteristic characteristic, BleNotifyCallback notifyCallback) {
                this.characteristic = characteristic;
                this.descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
                this.notifyCallback = notifyCallback;
            }

            @Override
            void start() {
                boolean on = notifyCallback != null;
                if (descriptor == null || !gatt.setCharacteristicNotification(characteristic, on)) {
                    fail(NO_STATUS, "Notification not supported by " + characteristic.getUuid());
                    return;
                }
                int properties = characteristic.getProperties();
                boolean indicate = (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0
                        && (properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
                descriptor.setValue(!on ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                        : indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                        : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                mHandler.postDelayed(this, mOperateTimeout);
                if (!gatt.writeDescriptor(descriptor)) {
                    fail(NO_STATUS, "Descriptor write did not start");
                }
            }

            void written(int status) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail(status, "Descriptor write failed, status " + status);
                    return;
                }
                finished(this);
                if (notifyCallback != null) {
                    notifying.put(characteristic.getUuid(), notifyCallback);
                    notifyCallback.onNotifySuccess();
                }
            }

            @Override
            void fail(int status, String reason) {
                finished(this);
                if (notifyCallback != null) {
                    notifyCallback.onNotifyFailure(new BleException(status, reason));
                }
            }
        }

        class WriteOp extends Op {
            final BluetoothGattCharacteristic characteristic;
            final List<byte[]> packets = new ArrayList<>();
            final BleWriteCallback writeCallback;
            int written;

            WriteOp(BluetoothGattCharacteristic characteristic, byte[] data, BleWriteCallback writeCallback) {
                this.characteristic = characteristic;
                this.writeCallback = writeCallback;
                // Packets are always 20 bytes here; FastBle's split size can be set with
                // setSplitWriteNum and is 20 by default.
                for (int from = 0; from < data.length; from += PACKET_SIZE) {
                    packets.add(Arrays.copyOfRange(data, from, Math.min(from + PACKET_SIZE, data.length)));
                }
            }

            @Override
            void start() {
                characteristic.setValue(packets.get(written));
                mHandler.postDelayed(this, mOperateTimeout);
                if (!gatt.writeCharacteristic(characteristic)) {
                    fail(NO_STATUS, "Write did not start");
                }
            }

            void written(int status) {
                mHandler.removeCallbacks(this);
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail(status, "Write failed, status " + status);
                    return;
                }
                written++;
                if (written == packets.size()) {
                    finished(this);
                } else {
                    start();
                }
                writeCallback.onWriteSuccess(written, packets.size(), packets.get(written - 1));
            }

            @Override
            void fail(int status, String reason) {
                finished(this);
                writeCallback.onWriteFailure(new BleException(status, reason));
            }
        }
    }
}
