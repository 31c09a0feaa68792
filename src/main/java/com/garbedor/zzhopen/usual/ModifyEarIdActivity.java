/*
 * Lets the user read and rewrite the ID stored on a connected BLE handheld. When a handheld is in
 * use, the activity subscribes to notifications on the first characteristic of the device's last
 * GATT service. This happens either for a device already connected in onCreate or after a scan and
 * connect. Once the subscription succeeds, it writes the start-read command to that same
 * characteristic, and readNews parses the replies into tvNowEarId. The modify row builds a padded
 * write command and sends it to the first connected device, and the same reply path confirms the
 * change. Scanning runs through checkPermissions, the location permission, the GPS check and
 * openBlueTooth, and onDestroy sends the stop-read command.
 */
package com.garbedor.zzhopen.usual;

import android.Manifest;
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

public class ModifyEarIdActivity extends BaseActivity {
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.tv_nowEarId)
    TextView tvNowEarId;
    @BindView(R.id.edt_NewEarId)
    EditText edtEarId;

    /**
     * Loading dialog opened by checkPermissions; it is closed either by a successful write of the
     * start command or by the 3000 ms timer, whichever comes first.
     */
    Dialog progressDialog;

    private ArrayList<String> numList;

    /**
     * Maps each matching device name to its index in the latest scan result list, so a name picked
     * from nameList can be turned back into a BleDevice; a repeated name keeps the index of its
     * last occurrence, and entries from earlier scans are not removed because only nameList is
     * cleared.
     */
    HashMap<String,Integer> devicePositionMap = new HashMap<>();
    /**
     * Names offered for selection after a scan; created in initData and cleared at the start of
     * each onScanFinished.
     */
    ArrayList<String> nameList;
    String startReadEarIdCmd = "AABB017E"; //开启EarIdd的命令
    String stopReadEarIdCmd = "AABB027E"; //停止读取EarIdd的命令
    /**
     * A modify command is this header, then the new ID as hex padded on the left with 21 pairs to
     * 24 digits, then modifyEarIDCmdFooter; onViewClicked rebuilds it into modifyEarIdCmd on every
     * tap.
     */
    String modifyEarIdCmdHeader = "AABB04"; //修改EarId命令的头部
    String mCmd = "46";
    String modifyEarIdCmd;
    String modifyEarIDCmdFooter = "7E";
    ArrayList<BleDevice> deviceList = new ArrayList<>();
    /**
     * Holds the last ID decoded from a device reply; readNews first stores the raw 24-digit hex
     * slice here and then overwrites it with the decoded, unpadded text.
     */
    String earIdResult = null;
    Vibrator vibrator;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_modifyearid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configures the shared BleManager singleton: at most 7 connections, 5000 ms per
        // operation, and writes split into 50-byte parts; later notify, write and scan calls in
        // this class all go through this singleton.
        BleManager.getInstance().enableLog(true)
                .setMaxConnectCount(7)
                .setOperateTimeout(5000)
                .setSplitWriteNum(50);

        //如果打开了蓝牙.则只进行查找已连接的手持机
        if (BleManager.getInstance().isBlueEnable()) {
            deviceList.clear();
            ArrayList<BleDevice> list = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
            deviceList = list;
            // The first connected device is shown and subscribed through readNews, which sends the
            // start command only after the subscription succeeds, so the current ID then arrives
            // through onCharacteristicChanged; deviceList was replaced above, so the earlier clear
            // only emptied the previous list object.
            if (list.size() != 0) {
                tvDeviceName.setText(deviceList.get(0).getName()); //设置蓝牙设备名称
                //获取已连接手持机的服务数量
                int count = BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().size();
                //取最后一个服务的第一个特征值
                readNews(deviceList.get(0), BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().get(count - 1).getCharacteristics().get(0));
            }
        }else {
            // With Bluetooth off, onCreate only shows the system enable prompt; no notification
            // subscription is made from here in that case.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(enableBtIntent);
         }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        setActivityTitle("ID修改");
         vibrator = (Vibrator)getSystemService(this.VIBRATOR_SERVICE);
        // Caps the new ID at 12 characters; onViewClicked pads the converted ID to 24 hex digits,
        // and readNews decodes a 12-character ID back from the reply.
        InputFilter[] filters = {new InputFilter.LengthFilter(12)}; //长度限制
        edtEarId.setFilters(filters); //限制输入长度
        numList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        //更新蓝牙数据的时候,显示正在刷新数据
        progressDialog = new CustomLoadingDialog(this, R.style.custom_dialog);

    }

    @Override
    protected void onDestroy() {
        // Before the fields are released, the stop-read command is written to the first connected
        // device, using the same last-service, first-characteristic choice as the start command;
        // the write is asynchronous, and super.onDestroy runs last.
        deviceList.clear();
        ArrayList<BleDevice> list = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
        deviceList = list;
        if (list.size() != 0) {
            //获取已连接手持机的服务数量
            int count = BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().size();
            //发送停止读取EarId的命令
            sendEarIdCmd(deviceList.get(0), BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().get(count - 1).getCharacteristics().get(0), stopReadEarIdCmd);
        }

        ReleaseMemoryUtils.releaseListMemory(numList);
        ReleaseMemoryUtils.releaseListMemory(nameList);
        ReleaseMemoryUtils.releaseListMemory(deviceList);
        ReleaseMemoryUtils.releaseMapMemory(devicePositionMap);
        ReleaseMemoryUtils.releaseListMemory(deviceList);
        super.onDestroy();
    }

    /**
     * Both rows reach this handler through ModifyEarIdActivity_ViewBinding, which attaches a
     * debouncing click listener to each.
     */
    @OnClick({R.id.lin_bluetoothset, R.id.lin_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_bluetoothset://蓝牙配置
                // The Bluetooth row starts the chain of permission check, GPS check and scan that
                // ends in openBlueTooth.
                checkPermissions();
                break;
            case R.id.lin_modify://修改ID

                // With Bluetooth off, a modify tap does nothing; with Bluetooth on but no
                // connected device, a toast asks the user to set up the handheld first.
                if(BleManager.getInstance().isBlueEnable()){
                    deviceList.clear();
                    ArrayList<BleDevice> list = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
                    deviceList = list;
                    if (list.size() != 0) {
                        tvDeviceName.setText(deviceList.get(0).getName()); //设置蓝牙设备名称
                                                //获取已连接手持机的服务数量
                        int count = BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().size();
                        //发送EAR码,不足12位时前面用"!"(0x21)补齐
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(modifyEarIdCmdHeader);
                        String str = HexUtil.string2HexString(edtEarId.getText().toString());
                        // Pads on the left with the hex pair 21 up to 24 hex digits: a 6-digit str
                        // gives (24 - 6) / 2 = 9 pairs, so 18 + 6 = 24 digits sit between header
                        // and footer; when str already has 24 or more digits, the bound is zero or
                        // negative and nothing is added.
                        for(int i=0;i<(24-str.length())/2;i++){
                            stringBuilder.append("21");
                        }
                        stringBuilder.append(str);
                        stringBuilder.append(modifyEarIDCmdFooter);
                        modifyEarIdCmd = stringBuilder.toString();
                        // The device's reply to this write is read by the notification
                        // subscription from readNews, if one is active, which compares the decoded
                        // ID with the edit text to decide on the success toast.
                        sendEarIdCmd(deviceList.get(0), BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().get(count - 1).getCharacteristics().get(0), modifyEarIdCmd);
                        }else {
                        ToastUtil.showCenter(this,"请先设置手持机");
                    }
                }
             }

    }

    @Override
    protected void initData() {
        // nameList must exist before any scan finishes, because onScanFinished clears it and adds
        // to it without a null check.
        nameList = new ArrayList<>();
     }

    private void setScanRule() {
        // Scans end after 5000 ms; the library then hands the full result list to onScanFinished.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(5000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Only onScanFinished acts on results; the other callbacks do nothing, so devices are
     * considered only once the timed scan ends.
     */
    private void startScan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {

            }

            @Override
            public void onScanFinished(final List<BleDevice> scanResultList) {
                //获取所有设备列表
                nameList.clear();
                //如果扫描到两个设备或者两个以上的设备,则需要显示弹出框给使用者选择是哪个设备,如果只有一个设备,则直接连接
                for (int i = 0; i < scanResultList.size(); i++) {
                    // Keeps only named devices whose name is longer than three characters and
                    // starts with SCJ; each kept name is stored with its index i in
                    // scanResultList, which is how the chosen BleDevice is found again later.
                    if (!TextUtils.isEmpty(scanResultList.get(i).getName())) {
                        if (scanResultList.get(i).getName().length() > 3) {
                            if ("SCJ".equals(scanResultList.get(i).getName().substring(0, 3))) {
                                nameList.add(scanResultList.get(i).getName());
                                devicePositionMap.put(scanResultList.get(i).getName(), i);
                            }
                        }
                    }
                }
                // When no device matches, nothing happens and no message is shown.
                if (nameList.size() != 0) {
                    // A single match connects straight away only when nothing is connected now.
                    // Otherwise the user is just told there is one handheld, and the current
                    // connection stays.
                    if (nameList.size() == 1) {
                        deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
                        if (deviceList.size() == 0) {
                            connect(scanResultList.get(devicePositionMap.get(nameList.get(0))));
                        } else {
                            ToastUtil.showCenter(ModifyEarIdActivity.this, "当前环境只有一个手持机");
                        }
                    } else {
                        // 弹出框让使用者选择,选中配置哪个蓝牙
                        DialogUtils.showQMenuDialog(ModifyEarIdActivity.this, "请选择蓝牙", nameList, new CommonDialogListener() {
                            @Override
                            public void onSuccess(String data, int position) {
                                //连接之前,防止当前已经连接了蓝牙,如果连接了蓝牙,则断开所有已连接的蓝牙,再进行蓝牙的连接
                                ArrayList<BleDevice> list = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
                                Log.d("------------------","--"+list.size());
                                // All existing connections are dropped before connecting, so the
                                // first connected device, which the modify row writes to, becomes
                                // the newly chosen one.
                                if (list.size() != 0) {
                                    BleManager.getInstance().disconnectAllDevice();
                                }
                                // position indexes nameList, and devicePositionMap turns that name
                                // back into an index in scanResultList; if two devices share a
                                // name, both menu entries resolve to the later one.
                                connect(scanResultList.get(devicePositionMap.get(nameList.get(position))));
                            }

                            @Override
                            public void onFailed(String data, int position) {

                            }
                        });
                    }
                }
            }

        });
    }

    /**
     * On success, subscribes in the same way as onCreate, to the first characteristic of the
     * device's last service, which in turn triggers the start command.
     */
    private void connect(final BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleException exception) {
                ToastUtil.showCenterLong(ModifyEarIdActivity.this, getString(R.string.connect_fail));
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                //设置选中的蓝牙的名称
                tvDeviceName.setText(bleDevice.getName()); //设置蓝牙设备名称
                int count = gatt.getServices().size();
                readNews(bleDevice, gatt.getServices().get(count - 1).getCharacteristics().get(0));
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // isActiveDisConnected separates a disconnect the app asked for, such as
                // disconnectAllDevice before a new choice, from one caused by the device or the
                // link.
                if (isActiveDisConnected) {
                    ToastUtil.showCenterLong(ModifyEarIdActivity.this, getString(R.string.active_disconnected));
                } else {
                    ToastUtil.showCenterLong(ModifyEarIdActivity.this, getString(R.string.disconnected));
                }
            }
        });
    }

    //扫描蓝牙设备
    public void openBlueTooth() {
        // The scan rule is set before each scan so that the 5000 ms timeout applies to it.
        setScanRule();
        startScan();
    }

    /**
     * Subscribes first and writes the start command only in onNotifySuccess, so the listener
     * exists before the first ID reply can arrive; notify and write both use the characteristic's
     * own service UUID and UUID.
     */
    public void readNews(final BleDevice bleDevice, final BluetoothGattCharacteristic characteristic) {
        BleManager.getInstance().notify(bleDevice, characteristic.getService().getUuid().toString(), characteristic.getUuid().toString(), new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {

                // Moved to the UI thread because the write callback dismisses progressDialog and
                // the reply parsing updates views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendEarIdCmd(bleDevice, characteristic, startReadEarIdCmd);
                    }
                });
            }

            @Override
            public void onNotifyFailure(final BleException exception) {
                // A failed subscription is ignored: no start command is sent and no message
                // appears.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }

            @Override
            public void onCharacteristicChanged(final byte[] data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //读取返回数据
                        String result = HexUtil.formatHexString(data, false);
                        // Only replies longer than 6 hex digits are examined; the first 4 digits
                        // select the reply type, and only a head equal to bbb1 is acted on, so
                        // other replies are dropped.
                        if(result.length()>6){
                            String head = result.substring(0,4) ;
                            switch (head){
                                case "bbb1":
                                    // A bbb1 reply needs more than 29 hex digits; digits 4 to 27,
                                    // which is 24 digits or 12 bytes, hold the padded ID, and the
                                    // rest is not read.
                                    if(result.length()>29){
                                        earIdResult = result.substring(4,28) ;
                                        Log.d("earIdResult1","----"+head);
                                        String strResult = HexUtil.hexString2String(earIdResult);
                                        Log.d("strResult1","----"+head);
                                        int substrPosition = strResult.lastIndexOf("!"); //在字符串中，查找指定字符的位置,没有则返回-1
                                        // Strips the left padding: for a decoded "!!!!!!!ABCDE"
                                        // the last ! is at index 6, so substring(7, 12) yields
                                        // ABCDE; the end index 12 expects the decoded text to be
                                        // 12 characters long.
                                        if(substrPosition != -1){
                                            earIdResult = strResult.substring(substrPosition+1,12);
                                        } else {
                                            earIdResult = strResult;
                                        }
                                        // The toast appears only when the device's ID equals the
                                        // typed ID and the displayed ID did not already equal it,
                                        // so later repeated replies, or a device that already held
                                        // that ID, show no toast.
                                        if(earIdResult.equals(edtEarId.getText().toString())){
                                            if(!tvNowEarId.getText().toString().equals(edtEarId.getText().toString())){
                                                showToast("修改成功");
                                            }
                                        }
                                        // Every long enough bbb1 reply updates the displayed ID,
                                        // whether or not it matches the typed one.
                                        tvNowEarId.setText(earIdResult);
                                    }
                                    break;
                            }
                         }
                    }
                });

            }
        });
    }

    /**
     * Converts the hex command string to bytes and writes it asynchronously; the library reports
     * each written part through BleWriteCallback, and payloads longer than 50 bytes are split as
     * configured in onCreate.
     */
    public void sendEarIdCmd(final BleDevice bleDevice, final BluetoothGattCharacteristic characteristic, final String hex) {
        BleManager.getInstance().write(bleDevice, characteristic.getService().getUuid().toString(), characteristic.getUuid().toString(),
                HexUtil.hexString2Bytes(hex), new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only a successful start command closes the loading dialog opened
                                // by checkPermissions; after any other command, the dialog is left
                                // to the 3000 ms timer.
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
                                // A failed write is only logged; the user gets no message, and the
                                // command is not sent again.
                                Log.d("--------------", "-----------命令发送失败");
                            }
                        });
                    }
                });
    }

    private void checkPermissions() {
        // The dialog shows for at most 3000 ms through a main-thread Rx timer; then Bluetooth is
        // checked, then the location permission, and each granted permission goes straight to
        // onPermissionGranted.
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
        // With Bluetooth off, the method returns after the toast, but the timer still closes the
        // dialog.
        if (!bluetoothAdapter.isEnabled()) {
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
        // Only the denied permissions are requested, under REQUEST_CODE_PERMISSION_LOCATION; the
        // answers come back in onRequestPermissionsResult.
        if (!permissionDeniedList.isEmpty()) {
            String[] deniedPermissions = permissionDeniedList.toArray(new String[permissionDeniedList.size()]);
            ActivityCompat.requestPermissions(this, deniedPermissions, REQUEST_CODE_PERMISSION_LOCATION);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_LOCATION:
                // Each permission the user granted in the system dialog continues through
                // onPermissionGranted; a denied one ends the chain with no message.
                if (grantResults.length > 0) {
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
                // On Android M and later, the scan starts only when GPS is on; otherwise a
                // non-cancelable dialog either finishes the activity or opens location settings.
                // Below M, or with GPS on, the scan starts at once.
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
                    openBlueTooth();//扫描蓝牙设备
                }
                break;
        }
    }

    private boolean checkGPSIsOpen() {
        // Returns false when the location service is unavailable, which makes onPermissionGranted
        // show the GPS dialog.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Request codes for the location settings screen and the permission request; they only need to
     * differ from each other within this activity.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;

    //用户响应的返回数据的CRC16校验码的校验
    public static boolean isPassCRC(byte[] srcByte, int crcLen) {
        //计算CRC校验码
        byte[] desCrc = new byte[2];
        int crc;
        // The CRC covers every byte except the last crcLen, and the result is compared high byte
        // first with the final two bytes: a frame ending in 0x12 0x34 passes only when the
        // computed value is 0x1234.
        int realLen = srcByte.length - crcLen;
        crc = calcCRC(srcByte, 0, realLen);
        desCrc[0] = (byte) ((crc >> 8) & 0xff);
        desCrc[1] = (byte) (crc & 0xff);
        if (srcByte[srcByte.length - 2] == desCrc[0] && srcByte[srcByte.length - 1] == desCrc[1]) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * * CRC16校验方法封装
     */
    private static int calcCRC(byte[] buf, int offset, int crcLen) {
        // Bitwise CRC-16 with start value 0xFFFF and polynomial 0x1021, fed most significant bit
        // first with no final XOR; an empty range (crcLen 0) returns 0xFFFF unchanged.
        int CRC = 0x0000ffff;
        int POLYNOMIAL = 0x00001021;
        int i, j;
        for (i = offset; i < crcLen + offset; i++) {
            // bt keeps the sign extension of the byte, but the shift below reads only bits 7 to 0,
            // so a negative byte yields the same bits as its unsigned value.
            int bt = buf[i];
            for (j = 0; j < 8; j++) {
                boolean bit = ((bt >> (7 - j) & 1) == 1);
                boolean c15 = ((CRC >> 15 & 1) == 1);
                // CRC may grow past 16 bits inside the int; each step tests only bit 15, and the
                // final mask drops the higher bits.
                CRC <<= 1;
                // The outgoing top bit XOR the next data bit decides whether the polynomial is
                // applied: from 0xFFFF with a data bit of 1, c15 is also 1, so no XOR happens and
                // CRC becomes 0x1FFFE.
                if (c15 ^ bit) {
                    CRC ^= POLYNOMIAL;
                }
            }
        }
        CRC &= 0xffff;
        return CRC;
    }
}
