/*
 * Sets the power value of a handheld Bluetooth LE reader whose advertised name starts with "SCJ".
 * The reader is talked to through FastBle's BleManager singleton. Its channel is always the first
 * characteristic of the last GATT service: readNews turns on notifications there and then writes
 * the start command, sendEarIdCmd writes any hex command, and notifications report success.
 * Tapping the Bluetooth entry runs the chain checkPermissions, onPermissionGranted, openBlueTooth,
 * scan and connect. Tapping modify validates the typed power and writes a power command to the
 * first connected device. onDestroyView writes the stop command and turns notifications off again.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.piglinkdevice.contract.ModifyPowerContract;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.HexUtil;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.widget.CustomLoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 功率管理
 */
public class ModifyPowerFragment extends BaseFragment implements ModifyPowerContract.View {

    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;


    /**
     * Names of the matching devices from the latest scan, in scan order. The menu index chosen by
     * the user points into this list.
     */
    ArrayList<String> nameList;

    private String mLoginToken, mPigfarmId;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    private static final int REQUEST_CODE_OPEN_GPS = 1;

    /**
     * Maps a device name to its index in the scan result list passed to onScanFinished. Names
     * found in a new scan overwrite earlier entries.
     */
    HashMap<String, Integer> devicePositionMap = new HashMap<String, Integer>();

    Vibrator vibrator;

    /**
     * Replaced with BleManager's list of connected devices before each use. Element 0 is the
     * device this screen talks to.
     */
    ArrayList<BleDevice> deviceList = new ArrayList<>();
    @BindView(R.id.edt_power)
    EditText edtPower;
    private ArrayList<String> numList;

    public static ModifyPowerFragment newInstance() {
        return new ModifyPowerFragment();
    }

    Unbinder unbinder;
    /**
     * Hex text turned into bytes by HexUtil.hexString2Bytes when written. sendEarIdCmd compares a
     * command with startReadEarIdCmd to decide whether to close the progress dialog.
     */
    String startReadEarIdCmd = "AABB017E";
    String stopReadEarIdCmd = "AABB027E";
    /**
     * The power command is this header, then the hex form of the typed value, then
     * modifyEarIDCmdFooter.
     */
    String modifyPowerCmdHeader = "AABB03";
    String modifyEarIDCmdFooter = "7E";
    String modifyPowerCmd;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        // Falls back to the stored user only when both extras are empty. If just one extra is
        // present, the other stays null.
        if (TextUtils.isEmpty(mLoginToken) && TextUtils.isEmpty(mPigfarmId)) {
            User user = UserRepository.getInstance(mContext).loadUserInfo();
            mLoginToken = user.getLoginToken();
            mPigfarmId = user.getPigframId();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_power, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null. Connect callbacks that arrive later rely on the
        // null check of tvDeviceName.
        unbinder.unbind();
        deviceList.clear();
        deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
        // The stop command is written before notifications are turned off on the same
        // characteristic. Both steps are skipped when no device is connected.
        if (deviceList.size() != 0) {
            int len = BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().size();
            BluetoothGattCharacteristic targetCharacteristic =
                    BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().get(len - 1).getCharacteristics().get(0);
            sendEarIdCmd(deviceList.get(0), targetCharacteristic, stopReadEarIdCmd);
            BleManager.getInstance().stopNotify(deviceList.get(0), targetCharacteristic.getService().getUuid().toString(), targetCharacteristic.getUuid().toString());
        }

        ReleaseMemoryUtils.releaseListMemory(numList);
        ReleaseMemoryUtils.releaseListMemory(nameList);
        ReleaseMemoryUtils.releaseListMemory(deviceList);
        ReleaseMemoryUtils.releaseMapMemory(devicePositionMap);
        ReleaseMemoryUtils.releaseListMemory(deviceList);
    }

    @Override
    protected void initData() {
        initView();
        nameList = new ArrayList<String>();
        //检查是否打开蓝牙
        BleManager.getInstance().enableLog(true)
                .setMaxConnectCount(7)
                .setOperateTimeout(5000)
                .setSplitWriteNum(50);

        // With Bluetooth off, this only asks the system to enable it. Nothing is read from a
        // device until the screen is set up again or the user scans.
        if (BleManager.getInstance().isBlueEnable()) {
            deviceList.clear();
            deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
            if (deviceList.size() != 0) {
                tvDeviceName.setText(deviceList.get(0).getName());
                int len = BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().size();
                BluetoothGattCharacteristic targetCharacteristic =
                        BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().get(len - 1).getCharacteristics().get(0);
                // Reuses a connection made earlier, for example from another screen, without
                // scanning again.
                readNews(deviceList.get(0), targetCharacteristic);
            }
        } else {
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // The presenter's streams stop when the fragment pauses.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }


    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {

    }


    @Override
    public void setPresenter(ModifyPowerContract.Presenter presenter) {

    }

    Dialog progressDialog;

    public void initView() {
        //定义手机震动
        vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
        //功率限制 2位
        edtPower.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        numList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // The progress dialog is shown by checkPermissions. It closes on a successful write of the
        // start command or after a 3 second timer, whichever comes first.
        progressDialog = new CustomLoadingDialog(mContext, R.style.custom_dialog);
    }

    @OnClick({R.id.lin_bluetoothset, R.id.lin_modify})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.lin_bluetoothset:
                // Starts the permission, location and scan chain, which ends in connect.
                checkPermissions();
                break;
            case R.id.lin_modify:
                //检查是否打开蓝牙
                if (BleManager.getInstance().isBlueEnable()) {
                    deviceList.clear();
                    deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
                    if (deviceList.size() != 0) {
                        tvDeviceName.setText(deviceList.get(0).getName());
                        int len = BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().size();
                        modifyPowerCmd = modifyPowerCmdHeader;
                        // Accepts 1 to 29. "0" and "30" are both rejected, and so is any text that
                        // CountUtils parses to a value outside that range. Example: "12" passes,
                        // and the command becomes "AABB03", then the hex string of "12", then
                        // "7E".
                        if (CountUtils.getIntegerByStr(edtPower.getText().toString()) > 0 && !(30 <= CountUtils.getIntegerByStr(edtPower.getText().toString()))) {
                            modifyPowerCmd = modifyPowerCmd + HexUtil.string2HexString(edtPower.getText().toString()) + modifyEarIDCmdFooter;
                            sendEarIdCmd(deviceList.get(0), BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().get(len - 1).getCharacteristics().get(0), modifyPowerCmd);
                        } else {
                            showToast("功率参数有误，0-30");
                        }
                    } else {
                        ToastUtil.showCenter(mContext, "请先设置手持机");
                    }
                }
                break;
        }
    }


    /**
     * Each scan stops after 5000 ms, and then onScanFinished gets the full result list.
     */
    private void setScanRule() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(5000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    private void startScan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onScanning(BleDevice bleDevice) {

            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanFinished(final List<BleDevice> scanResultList) {
                // Keeps names longer than three characters that begin with "SCJ". A name that is
                // exactly "SCJ" or has no name is skipped. Example: for results ["SCJ01", no name,
                // "ABC"], nameList becomes ["SCJ01"] and the map stores SCJ01→0. With no match,
                // nothing happens.
                nameList.clear();
                for (int i = 0; i < scanResultList.size(); i++) {
                    if (!TextUtils.isEmpty(scanResultList.get(i).getName())) {
                        if ((scanResultList.get(i).getName()).length() > 3) {
                            if ("SCJ".equals((scanResultList.get(i).getName()).substring(0, 3))) {
                                nameList.add(scanResultList.get(i).getName());
                                devicePositionMap.put(scanResultList.get(i).getName(), i);
                            }
                        }
                    }
                }
                if (nameList.size() == 0) {
                } else {
                    // A single match connects automatically only when deviceList, refreshed here,
                    // is empty. With several matches the user picks one, and every existing
                    // connection is dropped first.
                    if (nameList.size() == 1) {
                        deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
                        if (deviceList.size() == 0) {
                            connect(scanResultList.get(devicePositionMap.get(nameList.get(0))));
                        } else {
                            ToastUtil.showCenter(mContext, "当前环境只有一个手持机");
                        }
                    } else {
                        DialogUtils.showQMenuDialog(mContext, "请选择蓝牙", nameList, new CommonDialogListener() {
                            @Override
                            public void onSuccess(String data, int entity) {
                                ArrayList<BleDevice> deviceLists = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
                                Log.d("------------------", "--" + deviceLists.size());
                                if (deviceLists.size() != 0) {
                                    BleManager.getInstance().disconnectAllDevice();
                                }
                                // entity is the menu position, so it picks the name, then its
                                // index in scanResultList.
                                connect(scanResultList.get(devicePositionMap.get(nameList.get(entity))));
                            }

                            @Override
                            public void onFailed(String data, int entity) {

                            }
                        });
                    }
                }
            }
        });
    }

    private void connect(final BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleException exception) {
                // Fires for a failed attempt only. A later disconnect arrives in onDisConnected.
                ToastUtil.showCenterLong(mContext, getString(R.string.connect_fail));
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Returns early if the view was unbound by onDestroyView before the connection
                // finished.
                if (tvDeviceName == null) {
                    return;
                }
                tvDeviceName.setText(bleDevice.getName());
                int len = gatt.getServices().size();
                BluetoothGattCharacteristic targetCharacteristic =
                        gatt.getServices().get(len - 1).getCharacteristics().get(0);
                // Notifications are turned on before the start command is sent, so the first
                // replies are not lost.
                readNews(bleDevice, targetCharacteristic);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (isActiveDisConnected) {
                    ToastUtil.showCenter(mContext, getString(R.string.active_disconnected));
                } else {
                    ToastUtil.showCenter(mContext, getString(R.string.disconnected));
                }
            }
        });
    }


//蓝牙部分=============================================================================================================//

    public void openBlueTooth() {
        // The scan rule is installed first so the scan uses the 5000 ms timeout.
        setScanRule();
        startScan();
    }

    /**
     * 通知数据变化
     */
    public void readNews(final BleDevice bleDevice, final BluetoothGattCharacteristic characteristic
    ) {
        // BleManager delivers these callbacks off the UI thread. Each one hops to the UI thread
        // through getActivity before touching dialogs or toasts.
        BleManager.getInstance().notify(bleDevice, characteristic.getService().getUuid().toString(), characteristic.getUuid().toString(), new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The start command is only sent once notifications are active. A failure
                        // to enable them sends nothing and shows nothing.
                        sendEarIdCmd(bleDevice, characteristic, startReadEarIdCmd);
                    }
                });
            }

            @Override
            public void onNotifyFailure(final BleException exception) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onCharacteristicChanged(final byte[] data) {

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The reply is read from this notification's data. The switch is
                        // case-sensitive, so only a lower-case "bba3" prefix on a reply longer than
                        // six hex digits shows success.
                        String realBackCmd = HexUtil.formatHexString(data, false);
                        if (realBackCmd.length() > 6) {
                            switch (realBackCmd.substring(0, 4)) {
                                case "bba3":
                                    showToast("修改成功");
                                    break;
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * 发送耳标配置指令
     *
     * @param bleDevice
     * @param characteristic
     * @param cmd
     */
    public void sendEarIdCmd(final BleDevice bleDevice, final BluetoothGattCharacteristic characteristic, final String cmd) {
        // The hex text is converted to bytes, and the write goes to the same service and
        // characteristic used for notifications. Failures are only logged.
        BleManager.getInstance().write(bleDevice, characteristic.getService().getUuid().toString(), characteristic.getUuid().toString(), HexUtil.hexString2Bytes(cmd), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(final int current, final int total, byte[] justWrite) {
                Activity activity = getActivity();
                // The fragment may already be detached when the write completes. In that case the
                // result is ignored.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the start command closes the progress dialog. A power or stop
                        // command leaves it as is.
                        if (cmd.equals(startReadEarIdCmd)) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onWriteFailure(final BleException exception) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("--------------", "-----------命令发送失败");
                    }
                });
            }
        });
    }


    /**
     * CRC校验
     *
     * @param srcByte
     * @param crcLen
     * @return true: 校验通过  false: 校验失败
     */
    public static boolean isPassCRC(byte[] srcByte, int crcLen) {
        // The CRC covers the first length - crcLen bytes, but the comparison always uses the last
        // two bytes, high byte first. Example: for a 10-byte frame with crcLen 2, the CRC of bytes
        // 0 to 7 is compared with bytes 8 and 9.
        int crcNum = calcCRC(srcByte, 0, srcByte.length - crcLen);
        byte[] crcBytes = new byte[2];

        crcBytes[0] = (byte) ((crcNum >> 8) & 0xFF);
        crcBytes[1] = (byte) (crcNum & 0xFF);

        byte[] endCrc = new byte[]{srcByte[srcByte.length - 2], srcByte[srcByte.length - 1]};

        return crcBytes[0] == endCrc[0] && crcBytes[1] == endCrc[1];
    }

    /**
     * 计算CRC-M
     *
     * @param buf
     * @param start
     * @param crcLen
     * @return
     */
    private static int calcCRC(byte[] buf, int start, int crcLen) {
        // Runs a 16-bit shift register starting at 0xFFFF. Each byte is fed in most significant
        // bit first, and the register is XORed with 0x1021 when the bit fed in differs from bit 15
        // before the shift.
        int End = start + crcLen;
        int result = 0xFFFF;
        int Flag;
        for (int i = start; i < End; i++) {
            for (int j = 0; j < 8; j++) {
                // Only bit 15 is ever read. Bits shifted above it, including those lost when the
                // int overflows, do not change the result, and the final mask removes them.
                Flag = ((result >> 15) & 0x01) == 1 ? 1 : 0;
                result = result << 1;
                // Shifting a negative byte extends its sign, but the & 0x1 keeps just the bit at
                // position 7 - j, so bits are read correctly for values 0x80 to 0xFF.
                if ((((buf[i] >> (7 - j)) & 0x1) == 1) ^ (Flag == 1)) {
                    result ^= 0x1021;
                }
            }
        }
        result &= 0xFFFF;
        return result;
    }

    /**
     * Android6.0 蓝牙权限管理
     */
    private void checkPermissions() {
        // The 3 second timer closes the dialog even if no connection is made or Bluetooth is off.
        // It runs on the main thread.
        progressDialog.show();
        Observable.timer(3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Returns before any permission check when Bluetooth is off, so no scan starts.
        if (!bluetoothAdapter.isEnabled()) {
            showToastMsg("请先打开蓝牙");
            return;
        }
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};

        List<String> permissionDeniedList = new ArrayList<>();
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(mContext, permission);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                // Permissions already granted go straight on to the scan. The others are requested
                // together, and their answers come back through onRequestPermissionsResult.
                onPermissionGranted(permission);
            } else {
                permissionDeniedList.add(permission);
            }
        }
        if (!permissionDeniedList.isEmpty()) {
            String[] deniedPermissions = permissionDeniedList.toArray(new String[permissionDeniedList.size()]);
            requestPermissions(deniedPermissions, REQUEST_CODE_PERMISSION_LOCATION);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to the location request are handled. Each granted entry continues the same
        // way as a permission that was already held.
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionGranted(permissions[i]);
                    }
                }
            }
        }
    }

    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // On API 23 and later with GPS off, the scan does not start. The user is offered
                // the location settings screen instead, and cancelling does nothing.
                if (Build.VERSION.SDK_INT >= 23 && !checkGPSIsOpen()) {
                    new AlertDialog.Builder(mContext)
                            .setTitle(R.string.notifyTitle)
                            .setMessage(R.string.gpsNotifyMsg)
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                            .setPositiveButton(R.string.setting,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                        }
                                    })

                            .setCancelable(false)
                            .show();
                } else {
                    openBlueTooth();
                }
                break;
        }
    }

    private boolean checkGPSIsOpen() {
        boolean isOpen;
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as GPS off, so the settings dialog is shown.
        if (locationManager == null)
            return false;
        isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isOpen;
    }
}
