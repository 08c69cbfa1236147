package com.garreza.instrument.device;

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

import com.clj.fastble.utils.HexUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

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
final class Instrument extends BluetoothGattCallback {

    static final UUID SERVICE = UUID.fromString("0000ae30-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb");
    static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    final BluetoothDevice device;
    /** The frames written to ae01, upper-case hex. */
    final List<String> written = new ArrayList<>();
    boolean silent;
    String answer;
    private BluetoothGattCallback app;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    Instrument(String mac, String name) {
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
    void send(String hex) {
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
}
