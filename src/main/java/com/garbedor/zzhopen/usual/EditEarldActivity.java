/*
 * Drives a Bluetooth LE handheld reader. The screen scans for devices whose names start with
 * "SCJ", connects to one, enables notifications on the first characteristic of the device's last
 * GATT service, and writes hex command frames to that same characteristic. Each reply arrives as a
 * notification, is turned into hex text and is dispatched on its command field. Multi-part "0222"
 * replies are built up in oldresult until packageLength hex characters are collected, then
 * CRC-checked, and the decoded ids are appended to the ear-id field. Permission and GPS checks
 * must pass before a scan starts, and notifications must be enabled before the start-reading
 * command is written.
 */
package com.garbedor.zzhopen.usual;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.garbedor.zzhopen.utils.CrcUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.HexUtil;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.widget.CustomLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditEarldActivity extends BaseActivity {
    /**
     * Request code passed when opening the system location settings from the GPS dialog.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    /**
     * Request code that onRequestPermissionsResult matches to route the location permission
     * results.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    String TAG = "EditEarldActivity";
    @BindView(R.id.edtNamechannel)
    EditText edtNamechannel;
    /**
     * Ids already shown in edtEarId; it is checked before appending, so each decoded id is listed
     * only once while the screen lives.
     */
    private  ArrayList<String> numList=new ArrayList<>();

    /**
     * Maps each matching device name to its index in the latest scan result list, so a chosen name
     * can be turned back into a BleDevice; with duplicate names the last index wins.
     */
    HashMap<String ,Integer> devicePositionMap=new HashMap<>();
    Dialog progressDialog;
    String flag;
    @BindView(R.id.tv_bluetoothset)
    TextView tvBlueToothSet;
    /**
     * Hex text of the pending first part of a multi-part reply; empty means nothing is waiting,
     * and the notification handler branches on this.
     */
    String oldresult = "";
    @BindView(R.id.tvNameEarId)
    TextView tvNameEar;

    @BindView(R.id.edtEarId)
    EditText edtEarId;

    /**
     * Names of matching devices from the last scan, in scan order; this is also the list shown in
     * the selection menu, and its positions are looked up in devicePositionMap.
     */
    ArrayList<String> nameList;

    Vibrator vibrator;

    /**
     * Expected hex-character length of the reply being assembled: 18 for single-notification
     * replies and 44 for a "0222" reply, compared against the length of oldresult.
     */
    private int packageLength = 18;

    /**
     * Written by readNews once notifications are enabled; like every command, the hex text is
     * converted to bytes by the library's hex parser before the write.
     */
    String startReadEarIdCmd = "AABB003600050200000000" + "7E220D";

    //关闭读卡
    String stopReadEarIdCmd = "AABB0037" + "0000" + "7EF391";

    //保存当前信道
    String saveChannalCmd = "AABB00D20001017EE629";

    /**
     * Replaced by BleManager's connected-device list before each use, so it reflects only the
     * connections at that moment; index 0 is the device that commands go to.
     */
    ArrayList<BleDevice> deviceList = new ArrayList<>();
    String uuid,mUuid ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Library setup: at most 7 connections, a 5000 ms operation timeout, and writes split into
        // 50-byte chunks.
        BleManager.getInstance().enableLog(true)

                .setMaxConnectCount(7)

                .setOperateTimeout(5000).setSplitWriteNum(50);

        // An already-connected device is reused: its name is shown and the notify-then-start
        // sequence in readNews runs without a new scan. If Bluetooth is off, the system enable
        // prompt opens instead.
        if (BleManager.getInstance().isBlueEnable()) {

            deviceList.clear();

            deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
            if (deviceList.size() != 0) {
                tvNameEar.setText(deviceList.get(0).getName());
                // The command channel is the first characteristic of the last service the GATT
                // reports, which needs at least one service with one characteristic, since size -
                // 1 would otherwise be -1.
                int size = BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().size();
                readNews(deviceList.get(0), BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().get(size - 1).getCharacteristics().get(0));
            }
        } else {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(enableBtIntent);
        }
    }

    @Override
    public void initView() {
        // Gives a 300 ms pulse each time a complete "0222" reply passes its CRC check.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        // Shared loading dialog: shown when a scan starts or a channel frame is sent, and
        // dismissed when the scan finishes or a CRC-valid "01d2" reply arrives.
        progressDialog = new CustomLoadingDialog(this, R.style.custom_dialog);

    }


    @Override
    protected void onDestroy() {
        // The stop-reading command is written to the first connected device before the lists are
        // released; the characteristic is picked the same way as in onCreate.
        deviceList.clear();
        deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
        if (deviceList.size() != 0) {
            int size = BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().size();
            sendEarIdCmd(deviceList.get(0), BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().get(size - 1).getCharacteristics().get(0), stopReadEarIdCmd);
        }
        ReleaseMemoryUtils.releaseListMemory(numList);
        ReleaseMemoryUtils.releaseListMemory(nameList);
        ReleaseMemoryUtils.releaseListMemory(deviceList);
        ReleaseMemoryUtils.releaseMapMemory(devicePositionMap);
        ReleaseMemoryUtils.releaseListMemory(deviceList);
        super.onDestroy();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({  R.id.tv_bluetoothset, R.id.tv_bluetoothchannelset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bluetoothset:
                checkPermissions();
                break;
            case R.id.tv_bluetoothchannelset:
                // Channel setting: the typed text must parse as an int between 1 and 32 inclusive
                // (i > 0 && i < 33), so "5" is sent and "40" is ignored without any message.
                String filststr = edtNamechannel.getText().toString();
                if (!TextUtils.isEmpty(filststr)) {
                    // Non-numeric text throws NumberFormatException, which is caught below and
                    // answered with a toast giving the 1-32 range.
                    try {
                        int i = Integer.parseInt(filststr);
                        if (i > 0 && i < 33) {
                            // The body "00120002" + the channel as hex + "007E" goes through
                            // CrcUtils.setParamCRC and is then prefixed with "AABB" to form the
                            // frame.
                            String str1 = HexUtil.bytes2HexString(CrcUtils.setParamCRC(HexUtil.hexString2Bytes("00120002" + HexUtil.intToHexString(i, 1) + "007E")));
                            String str = "AABB" + str1;
                            Log.d("发送命令", "----" + str);
                            if (BleManager.getInstance().isBlueEnable()) {
                                deviceList.clear();
                                deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
                                if (deviceList.size() != 0) {
                                    int size = BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().size();
                                    // The dialog is shown only when a connected device exists, and
                                    // only a CRC-valid "01d2" reply in readNews closes it.
                                    progressDialog.show();
                                    sendEarIdCmd(deviceList.get(0), BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().get(size - 1).getCharacteristics().get(0), str);
                                }
                            }

                        }
                    } catch (Exception e) {
                        Log.d("exception", "--" + e.getMessage());
                        ToastUtil.showCenter(this, "信道范围为1-32");
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Start of the scan flow. It needs the adapter to be on, passes each already-granted
     * permission to onPermissionGranted, and requests the rest together under
     * REQUEST_CODE_PERMISSION_LOCATION.
     */
    private void checkPermissions() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            ToastUtil.showCenterLong(this, getString(R.string.please_open_blue));
            return;
        }

        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> permissionDeniedList = new ArrayList<>();
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, permission);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permission);
            } else {
                permissionDeniedList.add(permission);
            }
        }
        if (!permissionDeniedList.isEmpty()) {

            String[] deniedPermissions = permissionDeniedList.toArray(new String[permissionDeniedList.size()]);

            ActivityCompat.requestPermissions(this, deniedPermissions, REQUEST_CODE_PERMISSION_LOCATION);
        }
    }

    @CallSuper
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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

    /**
     * Only fine location has a case. On API 23 and above with the GPS provider off, a
     * non-cancelable dialog either closes the screen or opens location settings, and the scan is
     * not started on this path; otherwise openBlueTooth begins the scan.
     */
    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen()) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.notifyTitle)
                            .setMessage(R.string.gpsNotifyMsg)
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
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

    /**
     * Returns false when no LocationManager is available, so the caller then shows the GPS dialog.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void initData() {
        nameList = new ArrayList<>();
        // Holds the "induction" extra, or null when the intent doesn't carry it.
        flag = getIntent().getStringExtra("induction");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_editearld;
    }

    /**
     * Scans stop after 5000 ms, and onScanFinished then gets the collected list.
     */
    private void setScanRule() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(5000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Results are handled only once, in onScanFinished; the per-device callbacks do nothing beyond
     * the base behaviour.
     */
    private void startScan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                progressDialog.show();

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
                progressDialog.dismiss();

                // Keeps names longer than three characters that start with "SCJ". For example,
                // "SCJ01" at scan index 4 is added to nameList and mapped to 4, while a bare "SCJ"
                // or an unnamed device is skipped.
                nameList.clear();
                for (int i = 0; i < scanResultList.size(); i++) {
                    if(!TextUtils.isEmpty(scanResultList.get(i).getName())){
                    if (scanResultList.get(i).getName().length() > 3) {
                        if ("SCJ".equals(scanResultList.get(i).getName().substring(0, 3))) {
                            nameList.add(scanResultList.get(i).getName());
                            devicePositionMap.put(scanResultList.get(i).getName(),i);
                        }
                    }
                    }
                }

                // No match shows a toast. Exactly one match connects automatically, but only when
                // no device is already connected. Two or more matches open a menu of names.
                if (nameList.size() == 0) {
                    ToastUtil.showCenter(EditEarldActivity.this, "当前环境没有手持机");
                } else if (nameList.size() == 1) {
                    // deviceList is refreshed with the currently connected list before this check.
                    deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
                    if (deviceList.size() == 0) {
                        connect(scanResultList.get(devicePositionMap.get(nameList.get(0))));
                    } else {
                        ToastUtil.showCenter(EditEarldActivity.this, "当前环境只有一个手持机");
                    }
                } else {
                    // Picking a name first disconnects every connected device, then turns the name
                    // into its scan index and connects to that device.
                    DialogUtils.showQMenuDialog(EditEarldActivity.this, "请选择蓝牙", nameList, new CommonDialogListener() {
                        @Override
                        public void onSuccess(String data, int position) {
                            ArrayList<BleDevice> bleDevices = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
                            Log.d("------------------", "--" + bleDevices.size());
                            if (bleDevices.size() != 0) {
                                BleManager.getInstance().disconnectAllDevice();
                            }
                            connect(scanResultList.get(devicePositionMap.get(nameList.get(position))));
                        }

                        @Override
                        public void onFailed(String data, int position) {

                        }
                    });


                }

            }


        });
    }
    /**
     * Connects to the given device. On success the notify-and-start sequence in readNews runs on
     * the same characteristic choice used elsewhere; a failure or disconnect only shows a toast.
     */
    private void connect(final BleDevice deviceList) {
        Log.d("---------------","----开始连接");
        BleManager.getInstance().connect(deviceList, new BleGattCallback() {

            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleException exception) {
                ToastUtil.showCenterLong(EditEarldActivity.this, getString(R.string.connect_fail));
            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
                tvNameEar.setText(bleDevice.getName());
                int size = gatt.getServices().size();
                // uuid and mUuid record the service UUID and characteristic UUID of the chosen
                // characteristic.
                uuid=gatt.getServices().get(size-1).getCharacteristics().get(0).getService().getUuid().toString();
                mUuid=gatt.getServices().get(size-1).getCharacteristics().get(0).getUuid().toString();
                readNews(bleDevice, gatt.getServices().get(size - 1).getCharacteristics().get(0));
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (isActiveDisConnected) {
                    ToastUtil.showCenterLong(EditEarldActivity.this, getString(R.string.active_disconnected));
                } else {
                    ToastUtil.showCenterLong(EditEarldActivity.this, getString(R.string.disconnected));

                }
            }
        });
    }

    /**
     * Installs the 5000 ms scan rule right before each scan so the scan runs under it.
     */
    public void openBlueTooth() {
        setScanRule();
        startScan();
    }

    /**
     * Scratch holder for one decoded id; it is set and reset to null while a single frame is
     * handled.
     */
    String earIdResult = null;
    /**
     * Accumulated display text, with each new id followed by "|", e.g. "A1|B2|" after two ids.
     */
    String editStr = "";

    /**
     * Enables notifications on the characteristic and, once that succeeds, writes
     * startReadEarIdCmd, so the replies reach onCharacteristicChanged. Every callback moves to the
     * UI thread before touching views or shared fields.
     */
    public void readNews(final BleDevice deviceList, final BluetoothGattCharacteristic characteristic) {
        Log.d("----------------", "----22222--");

        BleManager.getInstance().notify(
                deviceList,
                characteristic.getService().getUuid().toString(),
                characteristic.getUuid().toString(),
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendEarIdCmd(deviceList, characteristic, startReadEarIdCmd);
                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("---------------", "------通知打开失败");
                            }
                        });
                    }

                    @Override
                    public void onCharacteristicChanged(final byte[] data) {
                        // Posting to the UI thread also means notifications are handled one after
                        // another, so oldresult and packageLength are never updated concurrently.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The bytes become hex text, two characters per byte. The case
                                // labels are lowercase, so matching relies on that formatting.
                                String newresult = com.clj.fastble.utils.HexUtil.formatHexString(data, false);
                                String newdata = newresult.substring(0, 2);

                                // With nothing pending, a frame is taken only if it starts with
                                // "bb" and has at least 18 hex characters (9 bytes), enough for
                                // the substring(2, 18) reads below; characters 2 to 6 select the
                                // reply type.
                                if ("".equals(oldresult)) {
                                    if ("bb".equals(newdata) && newresult.length() > 17) {
                                        Log.d("------接受命令", "----" + newresult);
                                        String commond = newresult.substring(2, 6);
                                        switch (commond) {
                                            // A "0222" reply spans several notifications: this
                                            // first part is stored, packageLength is set to 44,
                                            // and the else branch appends the rest.
                                            case "0222":
                                                Log.d("-------------oldresult", newresult);
                                                packageLength = 44;
                                                oldresult = newresult;
                                                break;
                                            case "0112":
                                                packageLength = 18;
                                                // Layout shared by the single-part replies:
                                                // characters 2..18 give 8 bytes, and crcLen is the
                                                // byte length of the 4-character slice 14..18, which
                                                // is 2. isPassCRC therefore computes the CRC over
                                                // the first 6 bytes and compares it with the last 2.
                                                String sbContent112 = newresult.substring(2, 18);
                                                String crc112 = newresult.substring(14, 18);
                                                Log.d("------------", "--" + newresult);
                                                if (isPassCRC(com.clj.fastble.utils.HexUtil.hexStringToBytes(sbContent112), com.clj.fastble.utils.HexUtil.hexStringToBytes(crc112).length)) {
                                                    // A CRC-valid "0112" reply is followed by writing
                                                    // saveChannalCmd to the same device and
                                                    // characteristic.
                                                    sendEarIdCmd(deviceList, characteristic , saveChannalCmd);
                                                }
                                                break;
                                            case "0136":
                                                packageLength = 18;
                                                String sbContent = newresult.substring(2, 18);
                                                String crc136 = newresult.substring(14, 18);
                                                Log.d("------------", "--" + sbContent + "--" + crc136);
                                                // "0136", "0137" and "0146" replies are only logged,
                                                // whether the check passes or fails.
                                                if (isPassCRC(com.clj.fastble.utils.HexUtil.hexStringToBytes(sbContent), com.clj.fastble.utils.HexUtil.hexStringToBytes(crc136).length)) {
                                                    Log.d("------开始读卡", "----" + newresult);
                                                } else {
                                                    Log.d("------开始读卡", "----" + "fail");
                                                }
                                                break;
                                            case "0137":
                                                //采集器停止读卡后返回的数据
                                                packageLength = 18;
                                                String sbContent137 = newresult.substring(2, 18);
                                                String crc137 = newresult.substring(14, 18);
                                                Log.d("------------", "--" + sbContent137 + "--" + crc137);
                                                if (isPassCRC(com.clj.fastble.utils.HexUtil.hexStringToBytes(sbContent137), com.clj.fastble.utils.HexUtil.hexStringToBytes(crc137).length)) {
                                                    Log.d("------停止读卡", "----" + newresult);
                                                } else {
                                                    Log.d("------停止读卡", "----" + "fail");
                                                }
                                                break;
                                            case "0146":
                                                //采集器修改采集卡号后返回的数据
                                                packageLength = 18;
                                                String sbContent146 = newresult.substring(2, 18);
                                                String crc146 = newresult.substring(14, 18);
                                                Log.d("------------", "--" + sbContent146 + "--" + crc146);
                                                if (isPassCRC(com.clj.fastble.utils.HexUtil.hexStringToBytes(sbContent146), com.clj.fastble.utils.HexUtil.hexStringToBytes(crc146).length)) {
                                                    Log.d("------修改卡号", "----" + newresult);
                                                } else {
                                                    Log.d("------修改卡号", "----" + "fail");
                                                }
                                                break;
                                            case "01d2":
                                                packageLength = 18;
                                                String sbContent1D2 = newresult.substring(2, 18);
                                                String crc1D2 = newresult.substring(14, 18);
                                                Log.d("------------", "--" + sbContent1D2 + "--" + crc1D2);
                                                if (isPassCRC(com.clj.fastble.utils.HexUtil.hexStringToBytes(sbContent1D2), com.clj.fastble.utils.HexUtil.hexStringToBytes(crc1D2).length)) {
                                                    // A CRC-valid "01d2" reply ends the channel-setting
                                                    // wait by closing the dialog and showing a toast. On
                                                    // a CRC failure the dialog stays open.
                                                    progressDialog.dismiss();
                                                                ToastUtil.showCenter(EditEarldActivity.this,"设置成功");

                                                } else {
                                                    Log.d("------停止读卡", "----" + "fail");
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                } else {

                                    // A part is pending, so the command stored with it decides how
                                    // this notification is used.
                                    String commond = oldresult.substring(2, 6);
                                    switch (commond) {
                                        case "0222":

                                            // Only the first 4 hex characters (2 bytes) of each
                                            // later notification are appended; e.g. a 40-character
                                            // first part plus one later notification reaches 44,
                                            // and the frame is checked. Until the length equals
                                            // packageLength exactly, each further notification
                                            // keeps growing the buffer.
                                            oldresult = oldresult + newresult.substring(0, 4);
                                            if (oldresult.length() == packageLength) {
                                                // Hex characters 2..44 give 21 bytes; with crcLen 2,
                                                // the CRC covers the first 19 and is compared with
                                                // the last 2, which are characters 40..44.
                                                String sbContent = oldresult.substring(2, 44);
                                                String crc = oldresult.substring(40, 44);
                                                Log.d("------------", "--" + sbContent + "--" + crc);
                                                if (isPassCRC(com.clj.fastble.utils.HexUtil.hexStringToBytes(sbContent), com.clj.fastble.utils.HexUtil.hexStringToBytes(crc).length)) {
                                                    vibrator.vibrate(300);
                                                    if (earIdResult == null) {
                                                        // Characters 14..38 (12 bytes) hold the id. After
                                                        // converting them to text, everything up to and
                                                        // including the last '!' is dropped and the rest is
                                                        // cut at index 12; without a '!', the 24-character
                                                        // hex slice is kept as is.
                                                        earIdResult = oldresult.substring(14, 38);
                                                        Log.d("------------old", "------" + earIdResult);
                                                        String str = HexUtil.hexString2String(earIdResult);
                                                        int i = str.lastIndexOf("!");
                                                        if (i != -1) {
                                                            earIdResult = str.substring(i + 1, 12);
                                                        }

                                                        // Ids already in numList are skipped, so reading the
                                                        // same tag again doesn't grow the field.
                                                        if (!numList.contains(earIdResult)) {
                                                            Log.d("--------------新录入","-------------"+earIdResult);
                                                            numList.add(earIdResult);
                                                            editStr=editStr+earIdResult+"|";

                                                            Log.d("&&&&&&&&&&&&&","&&"+editStr);

                                                            edtEarId.setText(editStr);
                                                        }
                                                        earIdResult = null;
                                                    }

                                                } else {
                                                    Log.d("---------读卡失败","--"+oldresult);
                                                }
                                                // The buffer is cleared after a complete frame
                                                // whether the CRC passed or failed, so the next
                                                // notification starts a new frame.
                                                oldresult = "";
                                            }

                                            break;

                                        case "0136":
                                            // For these commands the pending buffer is simply
                                            // dropped, and the current notification is not parsed
                                            // as a new frame.
                                            oldresult = "";
                                            break;
                                        case "0137":
                                            oldresult = "";
                                            break;
                                        case "0146":
                                            //采集器修改采集卡号后返回的数据
                                            oldresult = "";
                                            break;
                                        case "0112":
                                            oldresult = "";
                                            break;
                                        default:
                                            break;
                                    }

                                }


                            }
                        });


                    }
                });
    }


    /**
     * Writes the hex command to the characteristic through BleManager. Success and failure are
     * only logged, on the UI thread, so callers get no result and rely on the reply notifications
     * handled in readNews.
     */
    public void sendEarIdCmd(BleDevice bleDeviceList, final BluetoothGattCharacteristic characteristic, String cmd) {
        Log.d("&&&&&&&&&&&&&&&", "&&" + cmd);
        BleManager.getInstance().write(
                bleDeviceList,
                characteristic.getService().getUuid().toString(),
                characteristic.getUuid().toString(),
                com.clj.fastble.utils.HexUtil.hexStringToBytes(cmd),
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Log.d("--------------", "-----------命令发送成功");

                            }
                        });
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("--------------", "-----------命令发送失败" + String.valueOf(exception));
                            }
                        });
                    }
                });
    }


    /**
     * 判断是否通过CRC校验。
     *
     * @param srcByte
     * @param crcLen
     * @return 判断结果
     */
    public static boolean isPassCRC(byte[] srcByte, int crcLen) {
        byte[] crcByte = new byte[2];
        int crc;
        // The CRC is computed over all but the last crcLen bytes, while the comparison always uses
        // the final two bytes. For example, 8 bytes give a CRC over bytes 0..5 that is checked
        // against bytes 6 and 7.
        crc = calcCRC(srcByte, 0, srcByte.length - crcLen);
        // The 16-bit result is split high byte first: the high byte is compared with the
        // second-to-last byte and the low byte with the last.
        crcByte[0] = (byte) ((crc >> 8) & 0xFF);
        crcByte[1] = (byte) (crc & 0xFF);

        return ((crcByte[0] == srcByte[srcByte.length - 2]) && (crcByte[1] == srcByte[srcByte.length - 1]));
    }

    /**
     * 计算CRC校验结果。
     *
     * @param buf
     * @param from
     * @param len
     * @return 校验输出内容
     */
    private static int calcCRC(byte[] buf, int from, int len) {//多项式x16＋x12＋x5+1(0x1021)
        // Bit-by-bit CRC-16, most significant bit first, with polynomial 0x1021, initial value
        // 0xFFFF, no reflection and no final XOR (the CRC-16/CCITT-FALSE parameters). With len 0
        // the loop never runs and 0xFFFF is returned.
        int crc_reg = 0xFFFF;                //CRC寄存器
        int poly = 0x1021;                  //校验多项式
        int end = from + len;
        int i, j;

        for (i = from; i < end; i++) {
            for (j = 0; j < 8; j++) {
                // Each byte is fed in from its top bit. The polynomial is applied when the
                // outgoing bit 15 differs from the input bit.
                boolean bit = ((buf[i] >> (7 - j) & 1) == 1);
                boolean c15 = ((crc_reg >> 15 & 1) == 1);

                // The register isn't masked inside the loop, so bits above 15 build up. Only bit
                // 15 is ever tested, and the final mask removes the rest.
                crc_reg <<= 1;
                if (c15 ^ bit)
                    crc_reg ^= poly;
            }
        }

        crc_reg &= 0xFFFF;
        return crc_reg;
    }
}
