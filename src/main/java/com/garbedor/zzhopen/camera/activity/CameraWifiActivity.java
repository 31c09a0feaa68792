/*
 * Lets the user choose a Wi-Fi network and enter its password before a camera is bound. onCreate
 * sets the layout, binds the views and calls initView. initView sets up the toolbar, reads the
 * login token and camera info from the intent, shows the current SSID through WifiAdmin, then
 * scans and builds a popup list of network names. Tapping the SSID row opens that popup, and
 * choosing an entry replaces the shown SSID. Submitting checks the password length and then hands
 * the token, SSID, password and camera info to BindCameraActivity.
 */
package com.garbedor.zzhopen.camera.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.camera.WifiAdapter;
import com.garbedor.zzhopen.camera.WifiAdmin;
import com.garbedor.zzhopen.data.source.remote.camera.CameraBean;
import com.garbedor.zzhopen.utils.ToastUtil;

import java.util.ArrayList;

public class CameraWifiActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_ssid)
    TextView tv_ssid;
    @BindView(R.id.edt_pwd)
    EditText edt_pwd;
    @BindView(R.id.lin_ssid)
    LinearLayout lin_ssid;
    @BindView(R.id.tv_sub)
    TextView tv_sub;


    /**
     * Holds the SSID strings shown in the popup. The same list is given to the adapter, so a
     * clicked position indexes straight into it.
     */
    ArrayList<String> wifi;
    ArrayList<ScanResult> mWifiList;
    WifiAdmin wifiAdmin;
    CameraBean.ResourceBean resourceBean;

    ListView listView;
    WifiAdapter popAdapter;
    PopupWindow popupWindow;

    String mLoginToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camrea_wifi);

        // Binding has to come before initView, which writes to tv_ssid and tvTitleToolbar.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        initToolbar();

        Intent intent = getIntent();
        mLoginToken = intent.getStringExtra("loginToken");
        // The camera details arrive as a Parcelable and are passed on untouched in the submit
        // intent.
        resourceBean = intent.getParcelableExtra("mCameraInfo");

        wifiAdmin = new WifiAdmin(this);
        // The current network name becomes the default SSID, and the password is later sent with
        // it unless the user picks another network.
        String mCurrentSSID = wifiAdmin.getWifiInfo();
        tv_ssid.setText(mCurrentSSID);
        initWifi();
    }

    /**
     * 初始化 toolbar
     */
    private void initToolbar() {
        toolbar.setTitle("");
        tvTitleToolbar.setText(R.string.cameras_wifi_set);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Rebuilds wifi from the scan list returned by WifiAdmin, skipping null entries, and then
     * creates the popup that shows it. If the scan list is empty, the popup has no rows and
     * tv_ssid keeps the current SSID.
     */
    public void initWifi() {
        wifi = new ArrayList<String>();
        wifi.clear();
        wifiAdmin.startScan();
        mWifiList = (ArrayList<ScanResult>) wifiAdmin.getWifiList();
        for (int i = 0; i < mWifiList.size(); i++) {
            if (mWifiList.get(i) != null) {
                wifi.add(mWifiList.get(i).SSID);
            }
        }
        initPop();
    }

    private void initPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_pop, null);
        listView = view.findViewById(R.id.list_pop);

        popAdapter = new WifiAdapter(wifi, this);
        listView.setAdapter(popAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_ssid.setText(wifi.get(position));
                // The popup is closed right after the choice is written, so one tap both selects
                // and dismisses.
                popupWindow.dismiss();
            }
        });

        // The final true makes the popup focusable, so it takes touches and the back key while it
        // is open.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
    }


    @OnClick({R.id.tv_sub, R.id.lin_ssid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_ssid:
                // The popup is anchored below the SSID row it replaces.
                popupWindow.showAsDropDown(lin_ssid);
                break;
            case R.id.tv_sub:
                // The check counts characters in the password field, so a 7-character password
                // shows the toast and an 8-character one goes on to binding.
                if (edt_pwd.length() < 8) {
                    ToastUtil.showCenter(CameraWifiActivity.this, "WiFi密码最少8位");
                } else {
                    Intent intent = new Intent(this, BindCameraActivity.class);
                    intent.putExtra("loginToken", mLoginToken);
                    // The SSID is taken from the label, which holds either the current network or
                    // the last popup choice.
                    intent.putExtra("mssid", tv_ssid.getText().toString());
                    intent.putExtra("mwifipwd", edt_pwd.getText().toString());
                    intent.putExtra("mCameraInfo", resourceBean);
                    startActivity(intent);
                }
                break;
        }
    }
}
