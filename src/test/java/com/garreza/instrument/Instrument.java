package com.garreza.instrument;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The beauty instrument, played over Robolectric's Bluetooth shadows: it advertises under its name, accepts a GATT
 * connection with service ae30 (ae01 written by the app, ae02 notifying it), keeps every frame written, and answers
 * each run frame (A55A0F8301, state 00) with the acknowledgement A55A0984 + mode + CC33C33C, as
 * NursingProjectActivity expects; stop and pause frames get no answer. Set silent to make it answer nothing, or
 * answer to reply with that frame instead.
 */
public final class Instrument extends BluetoothGattCallback {

    static final UUID SERVICE = UUID.fromString("0000ae30-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb");
    static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    /** The frames written to ae01, upper-case hex. */
    public final List<String> written = new ArrayList<>();
    public boolean silent;
    public String answer;
    private BluetoothGattCallback app;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    public Instrument(String mac, String name) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
    }

    private void accept(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        app = shadow.getGattCallback();
        shadow.setGattCallback(this);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        newGatt.connect();
    }

    /** Sends a notification on ae02, as the instrument does on its own. */
    public void send(String hex) {
        app.onCharacteristicChanged(gatt, notify, HexUtil.hexStringToBytes(hex));
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        app.onConnectionStateChange(g, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        app.onServicesDiscovered(g, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
        app.onDescriptorWrite(g, descriptor, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        app.onCharacteristicWrite(g, characteristic, status);
        String frame = HexUtil.formatHexString(shadowOf(g).getLatestWrittenBytes()).toUpperCase();
        written.add(frame);
        if (silent) {
            return;
        }
        if (answer != null) {
            send(answer);
        } else if (frame.startsWith("A55A0F830100") && frame.length() == 30) {
            send("A55A0984" + frame.substring(16, 18) + "CC33C33C");
        }
    }

    /** Connects this instrument through FastBle, as the device pages leave it for the skin test and a nursing step. */
    public Instrument connect() {
        BleManager.getInstance().init(RuntimeEnvironment.getApplication());
        BleManager.getInstance().connect(new BleDevice(device), new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(1, BleManager.getInstance().getAllConnectedDevice().size());
        return this;
    }

    /** The frame the app wrote last to ae01 ("" before any). */
    public String lastWritten() {
        return written.isEmpty() ? "" : written.get(written.size() - 1);
    }

    /** The instrument confirms the skin-test step it was sent, measures, and sends moisture, elasticity and oil (in %). */
    public void measure(int moisture, int elastic, int oily) {
        String step = lastWritten();
        send("A55A098400CC33C33C");
        ShadowLooper.idleMainLooper();
        send(String.format("A55A0E83%s00%02X%02X%02XCC33C33C", step.substring(8, 12), moisture, elastic, oily));
        ShadowLooper.idleMainLooper();
    }

    public static void disconnect() {
        BleManager.getInstance().destroy();
    }
}
