/*
 * Reads a pig's ear tag through a Bluetooth LE handheld, writes a new tag ID to it, and collects
 * the pig type and day age for the presenter. The Bluetooth button runs checkPermissions, then
 * onPermissionGranted, openBlueTooth and startScan, which connects to a handheld whose name starts
 * with "SCJ". connect then calls readNews to enable notifications, and once they are on, the
 * start-read command is written. Tag reports arrive in onCharacteristicChanged and fill
 * tvOldEarId, which the modify button needs. modify builds the write-tag frame and sends it
 * through sendEarIdCmd, and every command and notification uses the first characteristic of the
 * device's last GATT service.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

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
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.garbedor.zzhopen.piglinkdevice.contract.ModifyIdContract;
import com.garbedor.zzhopen.piglinkdevice.presenter.ModifyIdPresenter;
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
 * View side of ModifyIdContract. BleManager is a shared singleton that holds the real connection
 * state, so the methods here re-read the connected devices each time instead of keeping one
 * device.
 */
public class ModifyIdFragment extends BaseFragment implements ModifyIdContract.View {

    @BindView(R.id.tv_pig_house)
    TextView tvPigHouse;
    @BindView(R.id.lin_pig_house)
    LinearLayout linPigHouse;
    @BindView(R.id.tv_oldEarId)
    TextView tvOldEarId;
    @BindView(R.id.edt_NewEarId)
    EditText edtNewEarId;
    @BindView(R.id.tv_pigtype)
    TextView tvPigtype;
    /**
     * Set in onCreateView and released in onDestroyView. After unbind, ButterKnife sets the bound
     * views back to null, which is why the connect callback checks tvDeviceName.
     */
    Unbinder unbinder;
    @BindView(R.id.edt_pig_day)
    EditText edtPigDay;
    @BindView(R.id.lin_pig_day)
    LinearLayout linPigDay;
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    /**
     * Login token and farm ID, filled in onCreate and handed to the presenter in initData.
     */
    private String mLoginToken;
    private String mPigfarmId;
    private ModifyIdContract.Presenter mPresenter;
    /**
     * GPS
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult.
     * REQUEST_CODE_OPEN_GPS goes with the location-settings screen.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    Vibrator vibrator;
    private ArrayList<String> numList;
    /**
     * Maps a handheld name to its index in the latest scan result list, so a name picked from
     * nameList can be turned back into a BleDevice. If one scan holds the same name twice, the
     * later index overwrites the earlier one.
     */
    HashMap<String, Integer> devicePositionMap = new HashMap<>();
    /**
     * 统一进度条
     */
    Dialog progressDialog;
    /**
     * Hex text that sendEarIdCmd turns into bytes. Start is written after notifications are
     * enabled, and stop is written when the view or the fragment is destroyed. sendEarIdCmd
     * matches its argument against startReadEarIdCmd with equals, so callers must pass this field
     * itself.
     */
    String startReadEarIdCmd = "AABB017E";
    String stopReadEarIdCmd = "AABB027E";
    /**
     * 修改耳标命令格式:
     * 命令头|耳标Ascii码(左侧不足以21补全)|结尾
     */
    String modifyEarIdCmdHeader = "AABB04",
            mCmd = "46", modifyEarIDCmdFooter = "7E";

    /**
     * Last frame built by modify: header, 24 hex digits of tag data, then footer.
     */
    String modifyEarIdCmd;
    ArrayList<BleDevice> deviceList = new ArrayList<>();
    /**
     * Tag text decoded from the latest "bbb1" report. onCharacteristicChanged reassigns it in
     * several steps before showing it.
     */
    String earIdResult = null;

    /**
     * Pig type choices. The position picked in the bottom dialog sets which row is shown: 0 shows
     * the pig-house row, any other position shows the day-age row.
     */
    private ArrayList<String> mTypeList = new ArrayList<>();
    /**
     * Names of the "SCJ" handhelds from the last finished scan, in scan order. Positions in the
     * pick dialog index into this list.
     */
    ArrayList<String> nameList;

    public static ModifyIdFragment newInstance() {
        return new ModifyIdFragment();
    }

    @Override
    public void showLoadingDialog() {
        // loadingDialog comes from BaseFragment. It is separate from progressDialog, which covers
        // the Bluetooth steps.
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void setPigHouse(String name) {
        tvPigHouse.setText(name);
    }

    @Override
    public void modify() {

        // Does nothing while Bluetooth is off. When Bluetooth is on but no device is connected,
        // the toast asks the user to set up the handheld first.
        if (BleManager.getInstance().isBlueEnable()) {
            deviceList.clear();
            // Re-reads the connected devices so the frame goes to whatever is connected right now.
            deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
            if (deviceList.size() != 0) {
                //获取设备名称
                tvDeviceName.setText(deviceList.get(0).getName());
                //获取绑定服务数
                BluetoothGatt bluetoothgatt = BleManager.getInstance().getBluetoothGatt(deviceList.get(0));
                // i is the service count, so get(i - 1) below picks the last service.
                int i = bluetoothgatt.getServices().size();

                /**
                 * 将操作指令 适配硬件
                 */
                StringBuilder modifyEarIDCmdBuilder = new StringBuilder();
                modifyEarIDCmdBuilder.append(modifyEarIdCmdHeader);
                // Each loop pass adds the two hex digits "21", filling the payload to 24 digits.
                // Example: if this hex text is 8 digits long, (24 - 8) / 2 = 8 passes add 16
                // digits, making 24. The frame is then "AABB04" plus 24 digits plus "7E", which is
                // 32 digits. Integer division drops an odd leftover, and hex text of 24 or more
                // digits gets no padding.
                String earIdAscii = HexUtil.string2HexString(edtNewEarId.getText().toString());
                //耳标Ascii码不足24位时 以 21 补全
                for (int j = 0; j < (24 - earIdAscii.length()) / 2; j++) {
                    modifyEarIDCmdBuilder.append("21");
                }
                modifyEarIDCmdBuilder.append(earIdAscii);
                modifyEarIDCmdBuilder.append(modifyEarIDCmdFooter);
                modifyEarIdCmd = modifyEarIDCmdBuilder.toString();
                //在服务中找到特征对象
                sendEarIdCmd(deviceList.get(0), bluetoothgatt.getServices().get(i - 1).getCharacteristics().get(0), modifyEarIdCmd);
            } else {
                ToastUtil.showCenter(mContext, "请先设置手持机");
            }
        }
    }

    @Override
    protected void initData() {
        // The next line reads mPresenter, and setPresenter is the only place here that assigns it.
        // That call must therefore happen during this constructor.
        new ModifyIdPresenter(mContext, this);
        mPresenter.initData(mLoginToken, mPigfarmId);
        nameList = new ArrayList<>();
        /**
         * 手机震动
         */
        vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
        // Caps the new ID at 12 characters. onCharacteristicChanged also cuts decoded reports at
        // index 12.
        edtNewEarId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        numList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        /**
         * 统一进度条
         */
        progressDialog = new CustomLoadingDialog(
                mContext, R.style.custom_dialog);
        //蓝牙设置
        BleManager.getInstance().enableLog(true)
                .setMaxConnectCount(7)
                .setOperateTimeout(5000)
                .setSplitWriteNum(50);
        // The BleManager settings above change the shared singleton for the whole app: up to 7
        // connections, 5000 ms per operation, and writes split into 50-byte pieces. If a handheld
        // is already connected, notifications are re-enabled at once, which also sends the
        // start-read command. If Bluetooth is on but nothing is connected, nothing more happens
        // until the Bluetooth button is pressed.
        if (BleManager.getInstance().isBlueEnable()) {
            deviceList.clear();
            deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
            if (deviceList.size() != 0) {
                //获取设备名称
                tvDeviceName.setText(deviceList.get(0).getName());

                //获取指定设备
                BluetoothGatt bluetoothgatt = BleManager.getInstance().getBluetoothGatt(deviceList.get(0));
                int i = bluetoothgatt.getServices().size();
                //在服务中找到特征对象
                readNews(deviceList.get(0), bluetoothgatt.getServices().get(i - 1).getCharacteristics().get(0));
            }
        } else {
            // Asks the system to turn Bluetooth on. Scanning still waits for the Bluetooth button.
            final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(enableBtIntent);
        }
        // Clearing first keeps the list at exactly two entries if initData runs again.
        mTypeList.clear();
        mTypeList.add("种猪");
        mTypeList.add("商品猪");
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void setPresenter(ModifyIdContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // Intent extras take priority. Stored user info replaces them only when both are
            // empty, so if just one extra is present, the other one keeps its value from the
            // intent.
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        if (TextUtils.isEmpty(mLoginToken) && TextUtils.isEmpty(mPigfarmId)) {
            User user = UserRepository.getInstance(mContext).loadUserInfo();
            mLoginToken = user.getLoginToken();
            mPigfarmId = user.getPigframId();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_modifyid, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //跳转之后 也要向设备发送一条停止接收命令
        deviceList.clear();
        // Before the views are unbound, tells the handheld to stop reading and turns off
        // notifications on the same characteristic that readNews subscribed to.
        deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
        if (deviceList.size() != 0) {
            //获取指定设备
            BluetoothGatt bluetoothgatt = BleManager.getInstance().getBluetoothGatt(deviceList.get(0));
            int i = bluetoothgatt.getServices().size();
            //在服务中找到特征对象
            sendEarIdCmd(deviceList.get(0), bluetoothgatt.getServices().get(i - 1).getCharacteristics().get(0), stopReadEarIdCmd);
            BleManager.getInstance().stopNotify(deviceList.get(0), bluetoothgatt.getServices().get(i - 1).getUuid().toString(), bluetoothgatt.getServices().get(i - 1).getCharacteristics().get(0).getUuid().toString());
        }

        ReleaseMemoryUtils.releaseListMemory(numList);
        ReleaseMemoryUtils.releaseListMemory(nameList);
        ReleaseMemoryUtils.releaseListMemory(deviceList);
        ReleaseMemoryUtils.releaseMapMemory(devicePositionMap);
        ReleaseMemoryUtils.releaseListMemory(deviceList);
        // From here on the bound views are null. Callbacks that arrive later, such as
        // onConnectSuccess, have to check for that.
        unbinder.unbind();
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer complete at onPause.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }


    @OnClick({R.id.tv_modify, R.id.lin_select_pigtype, R.id.tv_bluetoothset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_select_pigtype:
                DialogUtils.showSelectBottomListViewDialog(mContext, "请选择猪类型", mTypeList, -1, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        // position is an index into mTypeList, so 0 is its first entry.
                        tvPigtype.setText(mTypeList.get(position));
                        if (position == 0) {
                            linPigHouse.setVisibility(View.VISIBLE);
                            linPigDay.setVisibility(View.GONE);
                        } else {
                            linPigDay.setVisibility(View.VISIBLE);
                            linPigHouse.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.tv_modify:
                // Checks run in order, and the first empty field stops the request with its
                // message. Day age is required only while its row is shown.
                if (TextUtils.isEmpty(tvOldEarId.getText().toString())) {
                    showToastMsg("请用手持机感应耳标");
                } else if (TextUtils.isEmpty(edtNewEarId.getText().toString())) {
                    showToastMsg("请输入新的耳标");
                } else if (linPigDay.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtPigDay.getText().toString())) {
                    showToastMsg("请输入商品猪日龄");
                } else {
                    mPresenter.setUpEarNum(tvOldEarId.getText().toString(), edtNewEarId.getText().toString(), edtPigDay.getText().toString());
                }
                break;
            case R.id.tv_bluetoothset:
                // Starts the chain of permission check, location check, scan, connect and notify.
                checkPermissions();
                break;
        }
    }

    @Override
    public void onDestroy() {
        //跳转之后 也要向设备发送一条停止接收命令
        deviceList.clear();
        // Sends the stop-read command again when the fragment itself is destroyed. Unlike
        // onDestroyView, it leaves notifications as they are.
        deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
        if (deviceList.size() != 0) {
            //获取指定设备
            BluetoothGatt bluetoothgatt = BleManager.getInstance().getBluetoothGatt(deviceList.get(0));
            int i = bluetoothgatt.getServices().size();
            //在服务中找到特征对象
            sendEarIdCmd(deviceList.get(0), bluetoothgatt.getServices().get(i - 1).getCharacteristics().get(0), stopReadEarIdCmd);
        }

        ReleaseMemoryUtils.releaseListMemory(numList);
        ReleaseMemoryUtils.releaseListMemory(nameList);
        ReleaseMemoryUtils.releaseListMemory(deviceList);
        ReleaseMemoryUtils.releaseMapMemory(devicePositionMap);
        ReleaseMemoryUtils.releaseListMemory(deviceList);
        super.onDestroy();
    }

    //-------------------------------------------------蓝牙设置------------------------------------------

    /**
     * 设置扫描规则
     */
    private void setScanRule() {
        // Each scan stops after 5000 ms, and then onScanFinished receives the full result list.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(5000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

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
                // Cleared on every scan so that dialog positions refer only to this scan's
                // matches.
                nameList.clear();
                //筛选名称以SCJ开头的手持机
                for (int i = 0; i < scanResultList.size(); i++) {
                    if (!TextUtils.isEmpty(scanResultList.get(i).getName())) {
                        // A name must be longer than three characters, so a device named exactly
                        // "SCJ" is skipped.
                        if (scanResultList.get(i).getName().length() > 3) {
                            String name = scanResultList.get(i).getName().substring(0, 3);
                            if ("SCJ".equals(name)) {
                                nameList.add(scanResultList.get(i).getName());
                                devicePositionMap.put(scanResultList.get(i).getName(), i);
                            }
                        }
                    }
                }
                if (nameList.size() != 0) {
                    if (nameList.size() == 1) {
                        // A single handheld is connected only when nothing is connected now.
                        // Otherwise only a toast is shown.
                        deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
                        // Re-reads the connected devices, so the single match is connected only
                        // when no device is connected yet.
                        if (deviceList.size() == 0) {
                            connect(scanResultList.get(devicePositionMap.get(nameList.get(0))));
                        } else {
                            ToastUtil.showCenter(mContext, "当前环境只有一个手持机");
                        }
                    } else {
                        //显示 蓝牙列表
                        DialogUtils.showQMenuDialog(mContext, "请选择蓝牙", nameList, new CommonDialogListener() {
                            @Override
                            public void onSuccess(String name, int position) {
                                /**
                                 * 在 选取之前 断开当前已经连接的设备
                                 */
                                List<BleDevice> deviceList = BleManager.getInstance().getAllConnectedDevice();
                                Log.d("------------------", "--" + deviceList.size());
                                //当前已有设备连接
                                if (deviceList.size() != 0) {
                                    // Every connected device is dropped before the chosen one
                                    // connects, so after a pick only that handheld stays
                                    // connected.
                                    BleManager.getInstance().disconnectAllDevice();
                                }
                                connect(scanResultList.get(devicePositionMap.get(nameList.get(position))));
                            }

                            @Override
                            public void onFailed(String reason, int position) {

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
                // A failed connection only shows a toast. It is not retried, and the user has to
                // scan again.
                ToastUtil.showCenterLong(mContext, getString(R.string.connect_fail));
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                //连接成功获取设备名称
                if (tvDeviceName == null) {
                    return;
                }
                tvDeviceName.setText(bleDevice.getName());
                // Notifications go on the first characteristic of the last service, the same one
                // that commands are written to.
                int i = gatt.getServices().size();
                //连接成功后 开启通知监听
                readNews(bleDevice, gatt.getServices().get(i - 1).getCharacteristics().get(0));
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                if (isActiveDisConnected) {
                    ToastUtil.showCenterLong(mContext, getString(R.string.active_disconnected));
                } else {
                    ToastUtil.showCenterLong(mContext, getString(R.string.disconnected));
                }
            }
        });
    }

    public void openBlueTooth() {
        //开启搜索
        setScanRule();
        startScan();
    }

    /**
     * 开启通知 监听手持机返回的数据
     */
    public void readNews(final BleDevice bleDevice, final BluetoothGattCharacteristic characteristic) {
        // Each callback below moves to the UI thread with runOnUiThread before it touches views or
        // writes. getActivity is used there without a null check.
        BleManager.getInstance().notify(
                bleDevice,
                characteristic.getService().getUuid().toString(),
                characteristic.getUuid().toString(),
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {

                        // Start-read is written only after the subscription succeeds, so tag
                        // reports already have a listener when they arrive.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 通知开启后 发送开始读取耳标命令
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
                                // Parses this notification's data as hex text. Frames of 6 digits
                                // or fewer are ignored.
                                String old_data = HexUtil.formatHexString(data, false);
                                if (old_data.length() > 6) {
                                    String layer_data = old_data.substring(0, 4);
                                    //bbb1 说明是 读到识别到耳标号
                                    switch (layer_data) {
                                        case "bbb1":
                                            // The report must have at least 30 hex digits: the
                                            // 4-digit "bbb1" marker, 24 digits of tag data, and
                                            // more after that.
                                            if (old_data.length() > 29) {
                                                //截取有效数据 生成Ascii码
                                                earIdResult = old_data.substring(4, 28);
                                                Log.d("earIdResult1", "----" + layer_data);
                                                //将Acsii码转化为 String
                                                String strResult = HexUtil.hexString2String(earIdResult);
                                                earIdResult = strResult;
                                                Log.d("strResult1", "----" + layer_data);
                                                //去掉左侧补全的 !
                                                if (strResult.lastIndexOf("!") != -1) {
                                                    // Example: if the decoded text is "!!!!!!ABC123",
                                                    // its last "!" is at index 5, so substring(6, 12)
                                                    // gives "ABC123". If there is no "!", the whole
                                                    // decoded text is kept.
                                                    earIdResult = strResult.substring(strResult.lastIndexOf("!") + 1, 12);
                                                }
                                                //扫描到的耳标与新耳标一致 且 旧耳标不同时 说明修改成功
                                                if (earIdResult.equals(edtNewEarId.getText().toString()) && !tvOldEarId.getText().toString().equals(edtNewEarId.getText().toString())) {
                                                    //写入新耳标成功
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                    showToast("修改成功");
                                                }
                                                //将新的数据刷新
                                                tvOldEarId.setText(earIdResult);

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
     * 向手持机发送指令
     */
    public void sendEarIdCmd(BleDevice bleDevice, final BluetoothGattCharacteristic characteristic, final String hex) {

        // The hex text is converted to bytes here. BleManager splits writes longer than the 50
        // bytes set in initData. The 32-digit modify frame is 16 bytes, and start and stop are 4
        // bytes each.
        BleManager.getInstance().write(
                bleDevice,
                characteristic.getService().getUuid().toString(),
                characteristic.getUuid().toString(),
                HexUtil.hexString2Bytes(hex),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        // Write results can arrive after the fragment is detached. getActivity is
                        // then null and the result is ignored.
                        if (getActivity() == null)
                            return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //发送的是启动指令
                                if (hex.equals(startReadEarIdCmd)) {
                                    progressDialog.dismiss();
                                }

                            }
                        });
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        if (getActivity() == null)
                            return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("--------------", "-----------命令发送失败");
                            }
                        });
                    }
                });

    }

    /**
     * 适配安卓6.0以后版本权限问题
     */
    private void checkPermissions() {
        // The dialog appears at once. The timer closes it after 3000 ms no matter how far the scan
        // got, and a successful start-read write may close it sooner.
        progressDialog.show();
        //三秒后自动关闭连接条
        Observable.timer(3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
        //蓝牙未打开直接返回
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            showToastMsg("请先打开蓝牙");
            return;
        }
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
        };

        List<String> needRequestPermissonList = new ArrayList<>();
        // Permissions already granted go straight to onPermissionGranted. Only the missing ones
        // are requested, and their answers arrive in onRequestPermissionsResult.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissonList.add(permission);
            } else {
                onPermissionGranted(permission);
            }
        }

        if (!needRequestPermissonList.isEmpty()) {
            String[] array = needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]);
            requestPermissions(array,
                    REQUEST_CODE_PERMISSION_LOCATION);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, such as from a cancelled request, is ignored. Denied
        // entries are skipped without any message.
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted(permissions[i]);
                }
            }
        }
    }

    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // On Android 6.0 and later, BLE scans return results only while location services
                // are on. That is why GPS is checked here. Neither dialog button starts a scan, so
                // the Bluetooth button has to be pressed again afterwards.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen()) {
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
                    //开启 蓝牙搜索
                    openBlueTooth();
                }
                break;
        }
    }

    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as GPS being off, so the location dialog is shown.
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }


    /**
     * Computes calcCRC over the first srcByte.length - size bytes and compares it, high byte
     * first, with the array's last two bytes. Example: for a 10-byte frame with size 2, bytes 0 to
     * 7 are checked against bytes 8 and 9. The last two bytes are always used as the stored CRC
     * whatever size is, and an array shorter than two bytes throws.
     */
    public static boolean isPassCRC(byte[] srcByte, int size) {
        int copyLen = srcByte.length - size;
        int result = calcCRC(srcByte, 0, copyLen);
        byte[] bytes = new byte[2];
        bytes[0] = (byte) ((result >> 8) & 0xFF);
        bytes[1] = (byte) (result & 0xFF);
        byte[] srcb = new byte[2];
        srcb[0] = srcByte[srcByte.length - 2];
        srcb[1] = srcByte[srcByte.length - 1];
        return bytes[0] == srcb[0] && bytes[1] == srcb[1];
    }

    /**
     * Bitwise CRC-16 over buf[cpStar] to buf[cpStar + cpLen - 1]: start value 0xFFFF, polynomial
     * 0x1021, most significant bit first, no final XOR. These are the CRC-16/CCITT-FALSE
     * parameters.
     */
    private static int calcCRC(byte[] buf, int cpStar, int cpLen) {
        int end = cpStar + cpLen;
        int FCS = 0xFFFF;
        for (int i = cpStar; i < end; i++) {
            byte b = buf[i];
            //逐位从高到低计算 多项式 0x1021
            for (int j = 0; j < 8; j++) {
                // The next data bit, taken from bit 7 down to bit 0. If it differs from the
                // register's top bit, the shifted register is XORed with the polynomial.
                int bit = ((b >> (7 - j)) & 1) == 1 ? 1 : 0;
                int msb = ((FCS >> 15) & 1) == 1 ? 1 : 0;
                // Bits shifted above bit 15 pile up, but only bit 15 is ever read and the result
                // is masked at the end, so they never change the outcome. Example: starting at
                // 0xFFFF with a 0 data bit, the shift gives 0x1FFFE and the XOR gives 0x1EFDF,
                // which reads as 0xEFDF.
                FCS <<= 1;
                if ((bit ^ msb) != 0) {
                    FCS ^= 0x1021;
                }
            }
        }
        return FCS & 0xFFFF;
    }

}
