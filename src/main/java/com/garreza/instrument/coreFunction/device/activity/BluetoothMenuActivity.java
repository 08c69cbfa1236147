/*
 * Hosts a single Bluetooth list fragment in the bluetooth_wrap container and switches which
 * fragment is visible by page index. initViews gets the default Bluetooth adapter and sets up the
 * BleManager singleton: logging, 3 reconnects 5000 ms apart, a 20000 ms connect timeout and a 5000
 * ms operation timeout. It then adds every fragment hidden and shows page 0. getBluetoothAdapter
 * hands the adapter held in the field to callers.
 */
package com.garreza.instrument.coreFunction.device.activity;

import android.bluetooth.BluetoothAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.coreFunction.device.fragment.BluetoothListFragment;
import com.garreza.instrument.databinding.ActivityBluetoothMenuBinding;
import com.clj.fastble.BleManager;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙列表
 */
public class BluetoothMenuActivity extends CommonBaseActivityV2<ActivityBluetoothMenuBinding> {

    /**
     * Null when the device reports no Bluetooth adapter; initViews then calls finish and shows a
     * snackbar.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * The list order defines the page indices, so index 0 is the BluetoothListFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the last requested page even when that index is out of range, because changePage
     * stores it before updateFragment checks it.
     */
    private int currentPage = 0;

    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.back_white, new String[]{"蓝牙列表"});
        setBackTip("返回");
    }

    @Override
    protected void initViews() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            finish();
            WZPSnackbarUtils.finishShowSnackbar(1, "不支持蓝牙设备");
        }
        __initBluetoothLib();
        prepareFragment();
        changePage(0);
    }

    private void __initBluetoothLib() {
        // init binds the singleton to the application context before the timeout and reconnect
        // settings are applied.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(3, 5000)
                .setConnectOverTime(20000)
                .setOperateTimeout(5000);
    }

    private void prepareFragment(){
        fragments.add(new BluetoothListFragment());

        // Each fragment is added and hidden in the same transaction, so none shows until
        // updateFragment picks one.
        for(Fragment fragment : fragments){
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.bluetooth_wrap, fragment)
                    .hide(fragment)
                    .commit();
        }
    }

    public void changePage(int page) {
        currentPage = page;
        updateFragment(page);
    }

    private void updateFragment(int page) {
        // An index past the end changes nothing; with one fragment, changePage(1) leaves
        // visibility as it was. A negative index passes this check and matches no i, so every
        // fragment is hidden.
        if (page > fragments.size() - 1) {
            return;
        }
        // Each fragment gets its own transaction, which shows it when its index equals page and
        // hides it otherwise.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == page) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }
}
