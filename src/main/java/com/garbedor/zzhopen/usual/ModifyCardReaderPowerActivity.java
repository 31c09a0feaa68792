/*
 * Connects to a Bluetooth LE card reader and writes a new power value to it. Tapping the Bluetooth
 * entry checks that Bluetooth is on, that fine location is granted and, on Android 6 and later,
 * that GPS is enabled. It then scans for five seconds and connects to a device whose name starts
 * with "SCJ", asking the user to choose when several match. When a device is already connected at
 * start-up, or a connection succeeds, readNews subscribes to notifications on the first
 * characteristic of the last GATT service, and once subscribed sendEarIdCmd writes the start
 * command. The modify button writes a header, the hex of the entered power and a footer to the
 * same characteristic, and a notification starting with "bba3" is shown as success; onDestroy
 * writes the stop command, and the static CRC helpers stand apart from this flow.
 */
package com.garbedor.zzhopen.usual;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.listener.CommonDialogListener;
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

public class ModifyCardReaderPowerActivity extends BaseActivity {


    /**
     * Request code passed to startActivityForResult when the user opens the location settings from
     * the GPS dialog.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    /**
     * Request code matched in onRequestPermissionsResult to route granted location permission to
     * onPermissionGranted.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    /**
     * Allocated in initView and released in onDestroy.
     */
    private ArrayList<String> numList;
    /**
     * Names of the "SCJ" devices from the latest finished scan, in scan order; it is the item list
     * shown in the selection dialog, so a picked position indexes into it.
     */
    ArrayList<String> nameList;
    /**
     * Maps a device name to its index in the scan result list. A name seen twice in one scan keeps
     * the later index, and entries are only overwritten, not removed, between scans.
     */
    HashMap<String, Integer> devicePositionMap = new HashMap<>();
    @BindView(R.id.edt_power)
    EditText edtPower;
    Vibrator vibrator;

    /**
     * Loading dialog shown by checkPermissions; it is dismissed either by the three-second timer
     * or when the start command is written.
     */
    Dialog progressDialog;

    /**
     * Written after notifications are enabled; sendEarIdCmd compares the hex against this exact
     * string to decide whether to dismiss the loading dialog.
     */
    String startReadEarIdCmd = "AABB017E";
    /**
     * Written from onDestroy to the first connected device before the lists are released.
     */
    String stopReadEarIdCmd = "AABB027E";

    /**
     * Built on each valid modify tap as header + hex of the entered digits + footer.
     */
    String modifyPowerCmd;
    String modifyPowerCmdHeader = "AABB03";
    String modifyEarIDCmdFooter = "7E";


    /**
     * Replaced by the library's connected-device list on each use, so clear() only empties the
     * previous list object.
     */
    ArrayList<BleDevice> deviceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configures the shared BleManager: logging on, up to 7 connections, 5000 ms operation
        // timeout, and writes split into 50-byte packets.
        BleManager.getInstance().enableLog(true)
                .setMaxConnectCount(7)
                .setOperateTimeout(5000)
                .setSplitWriteNum(50);
        if (BleManager.getInstance().isBlueEnable()) {
            deviceList.clear();
            // Only the first connected device is used; its name is shown and notifications are
            // enabled on the first characteristic of its last GATT service.
            deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
            if (deviceList.size() != 0) {
                tvDeviceName.setText(deviceList.get(0).getName());
                int size = BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().size();
                readNews(deviceList.get(0),
                        BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().get(size - 1).getCharacteristics().get(0));

            }
        } else {
            // With Bluetooth off, only the system enable prompt is shown; no scan or notify is
            // started here.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(enableBtIntent);
        }
    }


    @Override
    public void initView() {
        setActivityTitle("功率修改");
        vibrator = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);
        // Limits the entry to two characters, so together with the check in onViewClicked only
        // values 1 to 29 get through.
        edtPower.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        numList = new ArrayList<>();
        // This layout manager is configured here but not attached to any view in this class.
        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        linearManager.setSmoothScrollbarEnabled(true);
        linearManager.setAutoMeasureEnabled(true);

        progressDialog = new CustomLoadingDialog(this, R.style.custom_dialog);
    }

    @Override
    protected void onDestroy() {
        deviceList.clear();
        // Fetches the connected devices again rather than trusting the field, since connections
        // can change while the screen is open.
        deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
        if (deviceList.size() != 0) {
            int size = BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().size();

            // Sends the stop command before the lists and map are released below.
            sendEarIdCmd(deviceList.get(0),
                    BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().get(size - 1).getCharacteristics().get(0),
                    stopReadEarIdCmd);
        }
        ReleaseMemoryUtils.releaseListMemory(numList);
        ReleaseMemoryUtils.releaseListMemory(nameList);
        ReleaseMemoryUtils.releaseListMemory(deviceList);
        ReleaseMemoryUtils.releaseMapMemory(devicePositionMap);
        ReleaseMemoryUtils.releaseListMemory(deviceList);
        super.onDestroy();
    }


    @OnClick({R.id.lin_bluetoothset, R.id.lin_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_bluetoothset:
                // Starts the permission, GPS and scan chain, which ends in openBlueTooth.
                checkPermissions();
                break;
            case R.id.lin_modify:
                // With Bluetooth off the tap does nothing.
                if (BleManager.getInstance().isBlueEnable()) {
                    deviceList.clear();
                    deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
                    if (deviceList.size() != 0) {
                        tvDeviceName.setText(deviceList.get(0).getName());
                        int size = BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().size();
                        StringBuilder builder = new StringBuilder(modifyPowerCmdHeader);
                        // The value is parsed by CountUtils and must lie strictly between 0 and
                        // 30; for example 0 and 30 show the error toast, while 25 proceeds to
                        // build the command.
                        if (CountUtils.getIntegerByStr(edtPower.getText().toString()) <= 0
                                || CountUtils.getIntegerByStr(edtPower.getText().toString()) >= 30) {
                            showToast("功率参数有误，0-30");
                            return;
                        }
                        // Builds the frame from the raw text, not the parsed integer, so the
                        // digits as typed, such as "5" versus "05", decide the bytes produced by
                        // HexUtil.
                        modifyPowerCmd = builder.append(HexUtil.string2HexString(edtPower.getText().toString())).append(modifyEarIDCmdFooter).toString();
                        // Writes to the same characteristic that readNews subscribed to, so the
                        // reply arrives in onCharacteristicChanged.
                        sendEarIdCmd(deviceList.get(0),
                                BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().get(size - 1).getCharacteristics().get(0),
                                modifyPowerCmd);
                    } else {
                        ToastUtil.showCenter(this, "请先设置手持机");
                    }
                }
                break;
        }
    }


    @Override
    protected void initData() {
        nameList = new ArrayList<>();
    }

    private void setScanRule() {
        // A five-second timeout makes the library stop scanning and deliver the full result list
        // to onScanFinished.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(5000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    private void startScan() {
        // Only onScanFinished acts; devices are handled as a batch after the timeout rather than
        // as each one is found.
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {
            }

            @Override
            public void onScanFinished(final List<BleDevice> scanResultList) {
                nameList.clear();
                for (int i = 0; i < scanResultList.size(); i++) {
                    // Keeps only names longer than three characters whose first three are "SCJ"; a
                    // name of exactly "SCJ" is skipped.
                    if (!TextUtils.isEmpty(scanResultList.get(i).getName()) &&
                            scanResultList.get(i).getName().length() > 3
                            && "SCJ".equals(scanResultList.get(i).getName().substring(0, 3))) {
                        nameList.add(scanResultList.get(i).getName());
                        // Stores the index i, not a position in nameList, so later lookups can map
                        // a chosen name back to its BleDevice in scanResultList.
                        devicePositionMap.put(scanResultList.get(i).getName(), i);
                    }
                }
                if (nameList.size() != 0) {
                    if (nameList.size() == 1) {//当扫描到蓝牙设备只有一个时
                        // With a single match, connecting happens only if no device is currently
                        // connected; otherwise only a toast is shown.
                        deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
                        if (deviceList.size() == 0)
                            connect(scanResultList.get(devicePositionMap.get(nameList.get(0))));
                        else
                            ToastUtil.showCenter(ModifyCardReaderPowerActivity.this, "当前环境只有一个手持机");

                    } else {//当扫描到蓝牙设备有多个时
                        // The listener's pos is an index into nameList, which the map turns into
                        // an index into scanResultList.
                        DialogUtils.showQMenuDialog(ModifyCardReaderPowerActivity.this, "请选择蓝牙", nameList, new CommonDialogListener() {
                            @Override
                            public void onSuccess(String name, int pos) {
                                ArrayList<BleDevice> connectedDeviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
                                Log.d("------------------", "--" + connectedDeviceList.size());
                                if (connectedDeviceList.size() != 0) {//如果当前页面已经有连接的设备的话就断开连接
                                    // Disconnects every device first so the newly chosen one
                                    // becomes the only connection, and thus the first one the
                                    // other methods use.
                                    BleManager.getInstance().disconnectAllDevice();
                                }
                                connect(scanResultList.get(devicePositionMap.get(nameList.get(pos))));
                            }

                            @Override
                            public void onFailed(String name, int pos) {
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
                // A failed connection only shows a toast; no retry is attempted.
                ToastUtil.showCenterLong(ModifyCardReaderPowerActivity.this, getString(R.string.connect_fail));
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                tvDeviceName.setText(bleDevice.getName());
                // The last service in the discovered list is taken as the one carrying the command
                // characteristic, the same choice made in onCreate and onViewClicked.
                int size = gatt.getServices().size();
                readNews(bleDevice, gatt.getServices().get(size - 1).getCharacteristics().get(0));
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                if (isActiveDisConnected) {
                    ToastUtil.showCenterLong(ModifyCardReaderPowerActivity.this, getString(R.string.active_disconnected));
                } else {
                    ToastUtil.showCenterLong(ModifyCardReaderPowerActivity.this, getString(R.string.disconnected));
                }
            }
        });
    }

    /**
     * 开始扫描蓝牙设备
     */
    public void openBlueTooth() {
        // The scan rule must be set before scanning so the five-second timeout applies.
        setScanRule();
        startScan();
    }


    public void readNews(final BleDevice bleDevice, final BluetoothGattCharacteristic characteristic) {
        // Subscribes using the characteristic's own service and characteristic UUIDs, so the
        // caller only has to pick the characteristic.
        BleManager.getInstance().notify(
                bleDevice,
                characteristic.getService().getUuid().toString(),
                characteristic.getUuid().toString(),
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {

                        // The start command is written only after the subscription succeeds, so
                        // its reply cannot be missed; it runs on the UI thread because the write
                        // callback dismisses the dialog.
                        ModifyCardReaderPowerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendEarIdCmd(bleDevice, characteristic, startReadEarIdCmd);
                            }
                        });
                    }
                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        ModifyCardReaderPowerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });

                    }
                    @Override
                    public void onCharacteristicChanged(final byte[] data) {
                        ModifyCardReaderPowerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The reply is read from this notification's data.
                                String rec = HexUtil.formatHexString(data, false);//接受到的数据
                                // Replies of six hex characters or fewer are ignored; longer ones
                                // are routed by their first four characters.
                                if (rec.length() > 6) {
                                    String ins = rec.substring(0, 4);
                                    switch (ins) {
                                        // Only this prefix has a handler; any other reply is
                                        // silently ignored.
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

    public void sendEarIdCmd(final BleDevice bleDevice, final BluetoothGattCharacteristic characteristic, final String hex) {
        // The hex string is turned into bytes by HexUtil and sent with the split size set in
        // onCreate.
        BleManager.getInstance().write(
                bleDevice,
                characteristic.getService().getUuid().toString(),
                characteristic.getUuid().toString(),
                HexUtil.hexString2Bytes(hex),
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the start command closes the loading dialog; power and stop
                                // commands leave it as it is.
                                if (hex.equals(startReadEarIdCmd)) {
                                    progressDialog.dismiss();
                                }
                            }
                        });

                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed write is only logged; the user gets no message and the
                                // command is not re-sent.
                                Log.d("--------------", "-----------命令发送失败");
                            }
                        });

                    }
                });
    }

    private void checkPermissions() {
        // The dialog is shown first so that even the early return below, with Bluetooth off, has
        // it closed by the timer.
        progressDialog.show();
        // Closes the loading dialog after three seconds on the main thread if nothing has
        // dismissed it earlier.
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
        if (!bluetoothAdapter.isEnabled()) {
            ToastUtil.showCenterLong(this, getString(R.string.please_open_blue));
            return;
        }
        // Fine location is needed for BLE scan results on Android 6 and later.
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        List<String> needRequestPermissionList = new ArrayList<>();
        for (int i = 0, len = permissions.length; i < len; i++) {
            String permission = permissions[i];
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(permission);
            } else {
                // Already granted permissions go straight to onPermissionGranted, which in this
                // case leads to the GPS check and the scan.
                onPermissionGranted(permission);
            }
        }
        if (!needRequestPermissionList.isEmpty()) {//去请求用户授予权限
            // Permissions still missing are asked for together; the answer arrives in
            // onRequestPermissionsResult under this request code.
            ActivityCompat.requestPermissions(this, needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]), REQUEST_CODE_PERMISSION_LOCATION);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_LOCATION:
                if (grantResults.length > 0) {
                    // Only granted entries are forwarded; a denied permission ends the flow
                    // without a message.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            onPermissionGranted(permissions[i]);
                        }
                    }
                }
                break;
        }
    }

    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // Below Android 6, and whenever GPS is on, the scan starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen()) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.notifyTitle)
                            .setMessage(R.string.gpsNotifyMsg)
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Refusing to open the settings closes the whole
                                            // activity.
                                            finish();
                                        }
                                    })
                            .setPositiveButton(R.string.setting,
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            // Opens the system location settings; the result comes
                                            // back under REQUEST_CODE_OPEN_GPS.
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
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager is treated as GPS off, so the dialog is shown.
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /**
     * Computes the CRC over all bytes except the last len and compares it, high byte first, with
     * the last two bytes; for example a 10-byte array with len 2 checks bytes 0 to 7 against bytes
     * 8 and 9. The array must hold at least two bytes.
     */
    public static boolean isPassCRC(byte[] srcByte, int len) {
        byte[] crcByte = new byte[]{(byte) ((calcCRC(srcByte, 0, srcByte.length - len) >> 8) & 0xff),
                (byte) (calcCRC(srcByte, 0, srcByte.length - len) & 0xff)};
        int rcvLen = srcByte.length;
        byte[] rcvCrc = new byte[]{srcByte[rcvLen - 2], srcByte[rcvLen - 1]};
        if (crcByte[0] == rcvCrc[0] && crcByte[1] == rcvCrc[1]) {
            return true;
        }
        return false;
    }


    public static final int Lock_CRC16 = 0xffff;  // Initial value of register
    public static final int Flag_CRC16 = 0x1021;  // Generator polynomial for calculating the CRC value
    /**
     * Bitwise CRC-16 with initial value 0xFFFF and polynomial 0x1021, handling each byte from its
     * highest bit to its lowest; it covers len bytes starting at start.
     */
    private static int calcCRC(byte[] buf, int start, int len) {
        int iFlag;
        int iCRC16 = Lock_CRC16;
        for (int i = start; i < len + start; i++) {
            // The byte is sign-extended, but only bits 7 to 0 are read through the shift and mask
            // below, so negative bytes give the same result as their unsigned value.
            int Data = buf[i];
            for (int j = 0; j < 8; j++) {
                iFlag = (((Data >> (7 - j)) & 0x01) == 0x01) ? 1 : 0;
                // XOR the polynomial when the data bit differs from the register's top bit
                if ((((iCRC16 >> 15) & 0x01) ^ iFlag) != 0)
                    iCRC16 = ((iCRC16 << 1) ^ Flag_CRC16);
                else
                    iCRC16 = ((iCRC16 << 1));
                // Keeps the register within 16 bits, since the left shift would otherwise carry
                // bits above bit 15 into later steps.
                iCRC16 &= 0xffff;
            }
        }
        return iCRC16;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_modifycardreaderpower;
    }

    @Override
    protected void initListener() {

    }

}
