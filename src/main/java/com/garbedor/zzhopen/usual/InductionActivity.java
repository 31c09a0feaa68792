/*
 * Runs a screen for entering pig ear tag numbers by typing with server-side suggestions or by
 * reading them from a Bluetooth LE handheld reader through BleManager. The reader is found by
 * scanning for names starting with "SCJ", connected, and given a notification listener on the last
 * GATT service's first characteristic; the start-read command goes out once notifications are on
 * and the stop command in onDestroy. Typed text goes through getEarId into strList, which backs
 * the bottom popup, while accepted tags are prepended to numList, which backs the RecyclerView.
 * The launching intent's "induction" extra picks single mode (return one tag at once) or list
 * mode. Every exit path calls setResult with code 1000, echoing the incoming "earId" int and
 * putting the result under "induction".
 */
package com.garbedor.zzhopen.usual;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomLoadingDialog;
import com.garbedor.zzhopen.widget.DividerItemDecoration;
import com.garbedor.zzhopen.widget.RecFullyLinearLayoutManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Activity holding all UI, network and Bluetooth state for one entry session; onCreate must run
 * setContentView, ButterKnife.bind, initView, initData and initPopSerVice before any scan, click
 * or notification callback touches the bound views, adapters or lists.
 */
public class InductionActivity extends AppCompatActivity {
    @BindView(R.id.inductionList_rl)
    RecyclerView rlList;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.tvNameEarId)
    TextView tvNameEar;
    private EarNumAdapter bottomPopAdapter;
    ListView lvEarNum;
    @BindView(R.id.tvConfirmTitleToolbar)
    TextView tvConfirmtitleToolbar;
    @BindView(R.id.tvConfirmToolbar)
    TextView tvConfirmToolbar;
    @BindView(R.id.edtEarId)
    EditText edtEarId;
    /**
     * Accepted tags, newest first: every insertion uses index 0, and NumListAdapter numbers rows
     * from the bottom up.
     */
    private ArrayList<String> numList = new ArrayList<>();
    BottomPopupOption bottomPopupOption;
    NumListAdapter adapter;
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    ArrayList<String> nameList;
    /**
     * Maps a scanned device name to its index in the latest scan result list, so the name picked
     * from nameList can be turned back into a BleDevice.
     */
    HashMap<String, Integer> devicePositionMap = new HashMap<>();
    /**
     * Hex command strings, turned into bytes by HexUtil.hexStringToBytes in sendEarIdCmd; the
     * start one is written when notifications are enabled and the stop one in onDestroy.
     */
    String startReadEarIdCmd = "AABB017E";
    String readEarIdJCmd = "AABB031E7E";
    String stopReadEarIdCmd = "AABB027E";
    ArrayList<BleDevice> deviceList = new ArrayList<>();
    /**
     * Service and characteristic UUID strings captured in onConnectSuccess; no method shown here
     * reads them.
     */
    String uuid;
    /**
     * Holds the tag parsed from the latest type "1" frame; in list mode it is reset to null after
     * each frame.
     */
    String earIdResult = null;
    Vibrator vibrator;
    CustomLoadingDialog progressDialog;
    String mUuid;
    private String mLoginToken;
    private String mPigfarmId;
    private PigProductionService mService;
    /**
     * Tags and single tag handed in by the caller; the back key returns these instead of the
     * edited values.
     */
    ArrayList<String> oldearIdList;
    String oldCode = "";
    private String pigType;
    /**
     * Mode from the "induction" extra; only the exact value "single" switches to immediate return,
     * anything else including null means list mode.
     */
    String flag;
    /**
     * Sets up the layout, views, BleManager limits (7 connections, 5000 ms operation timeout,
     * 50-byte write split) and, if Bluetooth is on and a device is already connected, resumes
     * reading from the first connected device without a new scan. If Bluetooth is off, the system
     * enable prompt is launched instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_induction);
        dealCommon();
        ButterKnife.bind(this);
        initView();
        initData();
        initPopSerVice();
        BleManager.getInstance().enableLog(true)
                .setMaxConnectCount(7)
                .setOperateTimeout(5000)
                .setSplitWriteNum(50);
        //获取手机蓝牙是否打开
        if (BleManager.getInstance().isBlueEnable()) {
            deviceList.clear();
            deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
            if (deviceList.size() != 0) {
                tvNameEar.setText(deviceList.get(0).getName());
                // The reader's data characteristic is taken to be the first characteristic of the
                // last discovered service; connect uses the same rule, so both paths talk to the
                // same characteristic.
                int size = BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().size();
                readNews(deviceList.get(0), BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().get(size - 1).getCharacteristics().get(0));
            }
        } else {
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }

        backButton();

    }
    /**
     * Wires the custom back layout to finish; unlike the hardware back key in onKeyDown, this path
     * sets no result.
     */
    private void backButton(){
        try {
            LinearLayout mBackButton  = findViewById(R.id.lin_backbutton);
            mBackButton.setOnClickListener (new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InductionActivity.this.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the suggestion popup and links the edit field to it; strList is passed by reference
     * into EarNumAdapter, so every clear or addAll on strList followed by notifyDataSetChanged
     * changes the popup contents.
     */
    public void initPopSerVice(){
        mService = NetWorkApi.getPigProductionService();
        // Forces capital letters and turns off suggestions so typed tags match the uppercase form
        // the lookup expects.
        edtEarId.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        bottomPopupOption = new BottomPopupOption(InductionActivity.this, R.layout.layout_pop_induction);
        View contentView = bottomPopupOption.getmPopupWindow().getContentView();
        lvEarNum = contentView.findViewById(R.id.lv_earnum);
        bottomPopAdapter = new EarNumAdapter(InductionActivity.this, strList);
        lvEarNum.setAdapter(bottomPopAdapter);
        edtEarId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // isShowPop suppresses exactly one lookup: after a popup item is picked, setText fires
            // this callback with isShowPop false, which only flips it back to true, so the chosen
            // value does not trigger another query.
            @Override
            public void afterTextChanged(Editable s) {
                if (isShowPop) {
                    // Non-empty text clears the old suggestions right away and asks the server
                    // again; empty text (including the setText("") after a tag is accepted) hides
                    // the popup.
                    if (s.length() != 0){
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                        getEarId(s.toString(),pigType);
                    } else{
                        bottomPopupOption.dismiss();
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                    }
                } else {
                    isShowPop = !isShowPop;
                }
            }
        });

        // Picking a suggestion follows the same rules as the submit button: single mode returns it
        // at once, list mode adds it to the top of numList unless it is already there.
        lvEarNum.setOnItemClickListener((parent, view, position, id) -> {
            isShowPop = false;
            edtEarId.setText(strList.get(position));
            edtEarId.setSelection(edtEarId.length());
            if (TextUtils.equals(flag,"single")){
                String earNum = edtEarId.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("earId",getIntent().getIntExtra("earId",0));
                intent.putExtra("induction",earNum);
                // Result code 1000 carries the tag under "induction" and echoes the caller's
                // "earId" int, defaulting to 0 when absent.
                setResult(1000,intent);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }else{
                if(numList.contains(edtEarId.getText().toString())){
                    ToastUtil.showCenter(InductionActivity.this, "该耳标已录入");
                }else{
                    numList.add(0,edtEarId.getText().toString());
                    adapter.notifyDataSetChanged();
                    edtEarId.setText("");
                }
            }
            // The popup is dismissed on both branches; in single mode this runs after finish() has
            // been requested, which does not stop the current method.
            bottomPopupOption.dismiss();
        });
    }
    /**
     * Asks the server for tag numbers matching the typed prefix on the IO scheduler and handles
     * the answer on the main thread. Only a response with code "0" changes the list; other codes
     * and errors leave strList and the popup as they were.
     */
    public void getEarId(String code, String pigType) {
        mService.queryEarNum(mLoginToken, mPigfarmId, code, pigType,"1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer< QueryEarNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryEarNumBean bean) {
                        if (TextUtils.equals("0", bean.getCode())) {
                            strList.clear();
                            bottomPopAdapter.notifyDataSetChanged();
                            List<String> earNumList = bean.getResource();
                            // A non-empty result replaces the suggestions and shows the popup
                            // under the edit field; an empty one leaves the list cleared and the
                            // popup unchanged.
                            if (!earNumList.isEmpty()) {
                                strList.addAll(earNumList);
                                bottomPopAdapter.notifyDataSetChanged();
                                // The answer can arrive after finish(), and showing a popup for a
                                // finishing activity is skipped.
                                if (!isFinishing()) {
                                    bottomPopupOption.showPopupWindowUnderView(edtEarId, false);
                                }
                            } else {
                                strList.clear();
                                bottomPopAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * The toolbar home item routes through onBackPressed, then still falls through to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                InductionActivity.this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets a white status bar and uses dark status-bar text only when the system is not in night
     * mode; masking uiMode with UI_MODE_NIGHT_MASK keeps just the night bits for the comparison.
     */
    private void dealCommon() {
        int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorWhite).statusBarDarkFont(Configuration.UI_MODE_NIGHT_YES != uiMode).init();
    }

    /**
     * Reads the caller's extras, fills numList from the incoming list and sets up the
     * RecyclerView, loading dialog and delete handling.
     */
    public void initView() {
        this.tvConfirmtitleToolbar.setText("耳标录入");
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        RecFullyLinearLayoutManager recFullyLinearLayoutManager = new RecFullyLinearLayoutManager(this);
        recFullyLinearLayoutManager.setSmoothScrollbarEnabled(true);
        recFullyLinearLayoutManager.setAutoMeasureEnabled(true);
        Intent intent = getIntent();
        oldearIdList = intent.getStringArrayListExtra("earIdList");
        oldCode = intent.getStringExtra("oldEarId");
        mLoginToken = intent.getStringExtra("loginToken");
        mPigfarmId = intent.getStringExtra("pigfarmId");
        pigType = intent.getStringExtra("pigType");
        if(oldearIdList!=null){
            numList.clear();
            // Reversing the incoming list puts its last element on top, matching the newest-first
            // order of later insertions; the reversal is done in place on oldearIdList itself.
            Collections.reverse(oldearIdList);
            numList.addAll(oldearIdList);
        }
        adapter = new NumListAdapter(R.layout.item_numlist);
        // The adapter holds numList itself, so later add and remove calls on numList only need
        // notifyDataSetChanged to appear.
        adapter.setNewData(numList);
        rlList.setFocusable(false);
        rlList.setAdapter(adapter);
        rlList.setLayoutManager(recFullyLinearLayoutManager);
        rlList.setHasFixedSize(true);
        rlList.addItemDecoration(new DividerItemDecoration(this, 1));
        rlList.setNestedScrollingEnabled(false);
        progressDialog = new CustomLoadingDialog(InductionActivity.this, R.style.custom_dialog);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_deleteNum:
                        // The click position indexes straight into numList because the adapter
                        // shows numList in the same order.
                        numList.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Measures the soft keyboard by subtracting the visible frame's bottom from the root
        // height: with a 2000 px root and a visible bottom of 1200 px the difference is 800, and 0
        // when no keyboard is shown. The value is only logged.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                root.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = root.getRootView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;
                Log.d("参数", "&&&" + heightDifference);
            }
        });
    }

    /**
     * Before the lists are released, the stop command goes to the first connected device on the
     * same last-service, first-characteristic channel used for reading, so the reader stops
     * sending after the screen closes.
     */
    @Override
    protected void onDestroy() {
        deviceList.clear();
        deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
        if (deviceList.size() != 0) {
            int size = BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().size();
            sendEarIdCmd(deviceList.get(0), BleManager.getInstance().getBluetoothGatt(deviceList.get(0)).getServices().get(size - 1).getCharacteristics().get(0), stopReadEarIdCmd);
        }
        // The ReleaseMemoryUtils calls come after the stop command because that command needs
        // deviceList.
        ReleaseMemoryUtils.releaseListMemory(numList);
        ReleaseMemoryUtils.releaseListMemory(nameList);
        ReleaseMemoryUtils.releaseListMemory(deviceList);
        ReleaseMemoryUtils.releaseMapMemory(devicePositionMap);
        ReleaseMemoryUtils.releaseListMemory(deviceList);
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    /**
     * Handles the Bluetooth setup row, the submit button and the toolbar confirm action.
     */
    @OnClick({R.id.lin_bluetoothset, R.id.lin_edtsub, R.id.tvConfirmToolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_bluetoothset:
                checkPermissions();
                break;
            case R.id.lin_edtsub:
                // Submitting an empty field shows the edit-dialog hint; otherwise single mode
                // returns the text at once and list mode adds it to the top unless it is already
                // in numList.
                if (!TextUtils.isEmpty(edtEarId.getText().toString())) {
                    if (TextUtils.equals(flag,"single")){
                        String earNum = edtEarId.getText().toString();
                        Intent intent = new Intent();
                        intent.putExtra("earId",getIntent().getIntExtra("earId",0));
                        intent.putExtra("induction",earNum);
                        setResult(1000,intent);
                        finish();
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                    }else{
                        if (numList.contains(edtEarId.getText().toString())) {
                            ToastUtil.showCenter(this, "该耳标已录入");
                        } else {
                            numList.add(0, edtEarId.getText().toString());
                            adapter.notifyDataSetChanged();
                            edtEarId.setText("");
                        }
                    }
                } else {
                    ToastUtil.showCenter(this, getString(R.string.desc_title_editdialog));
                }
                break;
            // Confirm returns the whole numList; if nothing was added yet but the field has text,
            // that text becomes the only entry so it is not lost.
            case R.id.tvConfirmToolbar:
                Intent intent = new Intent();
                intent.putExtra("earId",getIntent().getIntExtra("earId",0));
                if (numList.isEmpty()&&!TextUtils.isEmpty(edtEarId.getText().toString())){
                    numList.add(0,edtEarId.getText().toString());
                }
                intent.putExtra("induction",numList);
                // In single mode the later putExtra under the same key replaces the list with the
                // field's text, so the caller gets a String there instead of an ArrayList.
                if (TextUtils.equals(flag,"single")){
                    intent.putExtra("induction",edtEarId.getText().toString());
                }
                setResult(1000,intent);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
        }
    }

    /*
     * 检查是否开启蓝牙及位置权限
     */
    private void checkPermissions() {
        //判断是否开启蓝牙
        BluetoothAdapter instance = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth must already be on; this path only shows a toast and never asks the system to
        // turn it on.
        boolean bluetoothOpen = instance.isEnabled();
        if (!bluetoothOpen) {
            ToastUtil.showCenterLong(InductionActivity.this, getString(R.string.please_open_blue));
            return;
        }
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        // Permissions already granted are handled immediately and the rest are requested together;
        // with only fine location in the array, each call either goes straight to scanning or
        // waits for onRequestPermissionsResult.
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permission);
            } else {
                deniedPermissions.add(permission);
            }
        }

        if (!deniedPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    deniedPermissions.toArray(new String[deniedPermissions.size()]),
                    REQUEST_CODE_PERMISSION_LOCATION);
        }
    }

    /**
     * Reacts only to the location request code and forwards each granted permission; a denial does
     * nothing, so the user must tap the setup row again.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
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

    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // From API 23 scanning also needs location services on; when GPS is off the user
                // gets a non-cancelable dialog that can open location settings, and scanning does
                // not start from this call.
                if (Build.VERSION.SDK_INT >= 23 && !checkGPSIsOpen()) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.notifyTitle)
                            .setMessage(R.string.gpsNotifyMsg)
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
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
                    // Permission is present and GPS is on or not required, so the scan starts.
                    openBlueTooth();
                }
                break;
        }
    }

    /**
     * A missing LocationManager counts as GPS off.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * flag must be set here before any submit, popup pick or notification decides between single
     * and list mode, and nameList must exist before a scan finishes.
     */
    protected void initData() {
        nameList = new ArrayList<>();
        Intent intent = getIntent();
        flag = intent.getStringExtra("induction");
    }

    /*
     * 第一步：设置扫描规则
     */
    private void setScanRule() {
        // Scans stop after 5000 ms, and onScanFinished then receives the collected devices.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(5000)//扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /*
     * 第二步：开启扫描
     */
    private void startScan() {
        // Shows the loading dialog while scanning and, when done, keeps only devices whose name is
        // longer than three characters and starts with "SCJ".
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
            public void onScanning(BleDevice bleDevice) {

            }

            @Override
            public void onScanFinished(final List<BleDevice> scanResultList) {
                progressDialog.dismiss();
                nameList.clear();
                for (int i = 0; i < scanResultList.size(); i++) {
                    // Example: "SCJ-01" passes; "SCJ" fails the length check and an unnamed device
                    // fails the empty check.
                    if (!TextUtils.isEmpty(scanResultList.get(i).getName()) && scanResultList.get(i).getName().length() > 3 && "SCJ".equals(scanResultList.get(i).getName().substring(0, 3))) {
                        nameList.add(scanResultList.get(i).getName());
                        // The map stores the index in scanResultList, not in nameList; if two
                        // results share a name the later index overwrites the earlier one.
                        devicePositionMap.put(scanResultList.get(i).getName(), i);
                    }
                }
                // No readers: toast. One reader: connect only when nothing is connected yet.
                // Several readers: the user picks one by name.
                if (nameList.size() == 0) {
                    ToastUtil.showCenter(InductionActivity.this, "当前环境没有手持机");
                } else {
                    if (nameList.size() == 1) {
                        // With one handheld, a connection is made only if none is connected now.
                        deviceList = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
                        if (deviceList.size() == 0) {
                            connect(scanResultList.get(devicePositionMap.get(nameList.get(0))));
                        } else {
                            //提示当前手持机只有一台
                            ToastUtil.showCenter(InductionActivity.this, "当前环境只有一个手持机");
                        }
                    } else {
                        //有多台手持机
                        //弹出框选择需要连接的设备
                        DialogUtils.showQMenuDialog(InductionActivity.this, "请选择蓝牙", nameList, new CommonDialogListener() {
                            @Override
                            public void onSuccess(String content, int position) {
                                // Connecting to the picked reader first disconnects every
                                // connected device, so only one reader is used at a time.
                                ArrayList<BleDevice> bleDevices = (ArrayList<BleDevice>) BleManager.getInstance().getAllConnectedDevice();
                                Log.d("------------------", "--" + bleDevices.size());
                                if (bleDevices.size() != 0) {
                                    BleManager.getInstance().disconnectAllDevice();
                                }
                                // The picked position indexes nameList, whose name is mapped back
                                // to the scan result, e.g. picking the second name "SCJ-07" at
                                // scan index 4 connects scanResultList.get(4).
                                connect(scanResultList.get(devicePositionMap.get(nameList.get(position))));
                            }

                            @Override
                            public void onFailed(String content, int position) {

                            }
                        });
                    }
                }
            }
        });
    }

    /*
     * 第三步：通过扫描结果发起连接
     */
    private void connect(final BleDevice bleDevice) {
        Log.d("---------------", "----开始连接");

        // Connects and, on success, shows the device name and starts notifications on the last
        // service's first characteristic; failures and disconnects only show a toast.
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleException exception) {
                ToastUtil.showCenterLong(InductionActivity.this, getString(R.string.connect_fail));
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                tvNameEar.setText(bleDevice.getName());
                int size = gatt.getServices().size();
                uuid = gatt.getServices().get(size - 1).getCharacteristics().get(0).getService().getUuid().toString();
                mUuid = gatt.getServices().get(size - 1).getCharacteristics().get(0).getUuid().toString();
                // 监听数据
                readNews(bleDevice, gatt.getServices().get(size - 1).getCharacteristics().get(0));
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                if (isActiveDisConnected) {
                    ToastUtil.showCenterLong(InductionActivity.this, getString(R.string.active_disconnected));
                } else {
                    ToastUtil.showCenterLong(InductionActivity.this, getString(R.string.disconnected));
                }
            }
        });
    }

    /**
     * Scan rules must be set before scanning, so these two calls stay in this order.
     */
    public void openBlueTooth() {
        setScanRule();
        startScan();
    }

    /**
     * Turns on notifications for the given characteristic; once they are on, the start command is
     * written to the same characteristic, and each incoming frame is parsed on the UI thread.
     */
    public void readNews(final BleDevice bleDevice, final BluetoothGattCharacteristic characteristic) {
        Log.d("----------------", "----22222--");
        BleManager.getInstance().notify(
                bleDevice,
                characteristic.getService().getUuid().toString(),
                characteristic.getUuid().toString(),
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        InductionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendEarIdCmd(bleDevice, characteristic, startReadEarIdCmd);
                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        InductionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("---------------", "------通知打开失败");
                            }
                        });

                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        InductionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The frame data is formatted as hex with no separators.
                                // The header cases below are lowercase, so the formatting must
                                // produce lowercase.
                                String str = HexUtil.formatHexString(data, false);
                                Log.d("结果", "----" + str);
                                // Frames of six hex characters or less are ignored; the first four
                                // hex characters (two bytes) are the header matched below.
                                if (str.length() > 6) {
                                    String header = str.substring(0, 4);
                                    Log.d("header", "----" + header);
                                    String earIdType = "";
                                    // Only the three listed headers get a type, and only type "1"
                                    // is processed further; other frames are logged and dropped.
                                    switch (header) {
                                        case "bbb1":
                                            earIdType = "1";
                                            break;
                                        case "bba2":
                                            earIdType = "2";
                                            break;
                                        case "bba3":
                                            earIdType = "3";
                                            break;
                                        default:
                                            break;
                                    }
                                    // A type "1" frame needs at least 30 hex characters; the 24
                                    // characters after the header (12 bytes) are decoded into
                                    // text.
                                    if (earIdType.equals("1") && str.length() > 29) {
                                        earIdResult = str.substring(4, 28);
                                        Log.d("earIdResult1", "----" + header);
                                        String strResult = com.garbedor.zzhopen.utils.HexUtil.hexString2String(earIdResult);
                                        Log.d("strResult1", "----" + header);
                                        // When the decoded text contains "!", the tag is what
                                        // follows the last "!" up to position 12; e.g. a
                                        // 12-character text "AB!123456789" gives "123456789".
                                        // Without "!", earIdResult stays as the raw 24 hex
                                        // characters.
                                        int index = strResult.lastIndexOf("!");
                                        if (index != -1) {
                                            earIdResult = strResult.substring(index + 1, 12);
                                        }
                                        // Single mode returns the scanned tag immediately; list
                                        // mode adds it to the top only if it is new, so repeated
                                        // reads of the same tag are ignored silently.
                                        if (TextUtils.equals(flag,"single")){
                                            Intent intent = new Intent();
                                            intent.putExtra("earId",getIntent().getIntExtra("earId",0));
                                            intent.putExtra("induction",earIdResult);
                                            setResult(1000,intent);
                                            finish();
                                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                                        }else{
                                            if (!numList.contains(earIdResult)) {
                                                Log.d("--------------新录入", "-------------" + earIdResult);
                                                numList.add(0, earIdResult);
                                                adapter.notifyDataSetChanged();
                                            }
                                            earIdResult = null;
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Writes a hex command string as bytes to the given characteristic; success and failure are
     * only logged, so a failed start or stop command is not retried.
     */
    public void sendEarIdCmd(final BleDevice bleDevice, final BluetoothGattCharacteristic characteristic, String str) {
        Log.d("命令", str);
            BleManager.getInstance().write(
                    bleDevice,
                    characteristic.getService().getUuid().toString(),
                    characteristic.getUuid().toString(),
                    HexUtil.hexStringToBytes(str),
                    new BleWriteCallback(){
                @Override
                public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                    InductionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("--------------","-----------命令发送成功");
                        }
                    });

                }

                @Override
                public void onWriteFailure(final BleException exception) {
                    InductionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("--------------","-----------命令发送失败"+String.valueOf(exception));
                        }
                    });
                }
            });
    }
    /**
     * Binds numList rows and routes the delete view's clicks to the listener set in initView.
     */
    class NumListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public NumListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            // Row numbers count up from the bottom: with three tags, position 0 shows 3 and
            // position 2 shows 1, so the oldest entry keeps number 1.
            helper.setText(R.id.tv_numitem, item).setText(R.id.tv_position, String.valueOf(numList.size() - helper.getPosition()));
            helper.addOnClickListener(R.id.tv_deleteNum);
        }
    }

    /**
     * Checks a frame's trailing checksum: the CRC is computed over all bytes except the last
     * crcLen and compared big-endian with the last two bytes. Example: a 10-byte frame with crcLen
     * 2 hashes bytes 0 to 7 and compares the high byte with byte 8 and the low byte with byte 9.
     */
    public static boolean isPassCRC(byte[] srcByte, int crcLen) {
        int newCrcLen = srcByte.length - crcLen;
        int crc = calcCRC(srcByte, 0, newCrcLen);
        byte[] bData = new byte[]{(byte) ((crc >> 8) & 0xff), (byte) (crc & 0xff)};
        byte[] tData = new byte[]{srcByte[srcByte.length - 2], srcByte[srcByte.length - 1]};
        if (bData[0] == tData[0] && bData[1] == tData[1]) {

            return true;
        }
        return false;
    }


    /**
     * Bitwise CRC-16 with polynomial 0x1021 and initial value 0xffff, processing each byte most
     * significant bit first over buf[start] to buf[start + crcLen - 1]. An empty range returns
     * 0xffff.
     */
    private static int calcCRC(byte[] buf, int start, int crcLen) {
        int CRC16 = 0xffff;
        int i, j;
        boolean bb, bc;
        for (i = start; i < crcLen + start; i++) {
            byte b = buf[i];
            bc = false;
            for (j = 0; j < 8; j++) {
                bb = (((b >> (7 - j) & 0x1) == 1) ? true : false);
                // The feedback bit is the XOR of the register's top bit (taken before the shift)
                // and the current data bit; when it is 1, the polynomial is XORed into the shifted
                // register.
                bc = (((CRC16 >> 15 & 1) == 1) ? true : false);
                CRC16 <<= 1;
                if (bc ^ bb)
                    CRC16 ^= 0x1021;
            }
        }

        // Shifting left lets the register grow past 16 bits, so the result is masked back to 16
        // bits.
        return (CRC16 & 0xffff);
    }
    /**
     * Instance field initializers run before onCreate, so these are ready when initPopSerVice uses
     * them even though they are declared down here. isShowPop starts true so the first typed
     * character triggers a lookup.
     */
    private boolean isShowPop = true;
    /**
     * Suggestion list shared with EarNumAdapter and read by the popup's item click.
     */
    private ArrayList<String> strList = new ArrayList<>();
    /**
     * ListView adapter for the suggestion popup, drawing each string of the shared list into a
     * single text view.
     */
    class EarNumAdapter extends BaseAdapter{
        private ArrayList<String> positionList;
        private LayoutInflater layoutInflater;
        private ViewHolder viewHolder;

        public EarNumAdapter(Context con, ArrayList<String> positionList) {
            layoutInflater = LayoutInflater.from(con);
            this.positionList = positionList;
        }
        @Override
        public int getCount() {
            return positionList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a row only when no recycled view is given and otherwise reuses the holder
         * stored in the view's tag, so findViewById runs once per row view.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = layoutInflater.inflate(R.layout.item_inductionpop_item, null);
                viewHolder.tvItemBottom = view.findViewById(R.id.tv_bottomitem);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            Log.d("耳标参数", "&&&" + position + "&&" + positionList.get(position));
            viewHolder.tvItemBottom.setText((positionList.get(position)));
            return view;
        }

        class ViewHolder {
            TextView tvItemBottom;
        }
    }

    /**
     * The hardware back key returns the values the caller passed in, discarding any tags added or
     * removed here: oldCode in single mode and the oldearIdList list otherwise. Returning true
     * stops the default back handling, since finish is already called.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (TextUtils.equals(flag,"single")){

                Intent intent = new Intent();
                intent.putExtra("earId",getIntent().getIntExtra("earId",0));
                intent.putExtra("induction",oldCode);
                setResult(1000,intent);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }else{
                Intent intent = new Intent();
                intent.putExtra("earId",getIntent().getIntExtra("earId",0));
                intent.putExtra("induction",oldearIdList);
                setResult(1000,intent);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
