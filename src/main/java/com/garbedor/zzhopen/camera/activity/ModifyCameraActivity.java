/*
 * Lets the user rename a camera or move it to another monitor group, then hands the edited name
 * back to the calling screen. initData reads the camera parcel, login token and farm id from the
 * intent, builds the presenter and fills the views. The submit click sends the new name and the
 * picked group id to the presenter. The group picker reports back through onActivityResult. When
 * the presenter calls finishActivity, a group move also rewrites the saved per-group camera order
 * strings before the activity returns result code 100 and closes.
 */
package com.garbedor.zzhopen.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.camera.contract.ModifyCameraContract;
import com.garbedor.zzhopen.camera.presenter.ModifyCameraPresenter;
import com.garbedor.zzhopen.data.source.remote.camera.CameraShot;
import com.garbedor.zzhopen.piglinkdevice.activity.MonitorGroupNameActivity;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.widget.CustomLoadingDialog;

public class ModifyCameraActivity extends BaseActivity implements ModifyCameraContract.View {

    ModifyCameraContract.Presenter mPresenter;
    @BindView(R.id.tvTitle_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.modifytv_id)
    TextView tv_modifyid;
    @BindView(R.id.modifyedt_name)
    EditText edt_modifyname;
    @BindView(R.id.tvMonitorGroupName)
    TextView tvMonitorGroupName;
    @BindView(R.id.modifytv_sub)
    TextView tv_modifysub;

    private String mCameraType;
    /**
     * Group id returned by the picker; stays null until a group is picked and is passed as-is to
     * both update calls.
     */
    private String mCameraTypeId;
    private String mCameraTypeName;
    CameraShot resourceBean;
    String mLoginToken;
    protected CustomLoadingDialog loadingDialog;
    private String mPigfarmId;
    private SharedPreferences mSharedPreferences;

    @Override
    protected void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modifycamera;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        //数据绑定给P层
        new ModifyCameraPresenter(this, this);
        Intent intent = getIntent();
        resourceBean = intent.getParcelableExtra("mCameraInfo");
        mLoginToken = intent.getStringExtra("loginToken");
        mPigfarmId = intent.getStringExtra("pigfarmId");
        // mPresenter is assigned only in setPresenter, so constructing the presenter must already
        // have registered it, or this call fails.
        mPresenter.initData(mLoginToken, mPigfarmId);
        try {
            LinearLayout iv_back = (LinearLayout) findViewById(R.id.back_lin);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
        mSharedPreferences = getSharedPreferences("monitorOrder", Context.MODE_PRIVATE);

        // The 10-character limit also applies to the setText below, so a longer stored name shows
        // cut to its first 10 characters.
        edt_modifyname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        //把当前Name显示给EditText
        edt_modifyname.setText(resourceBean.getName());
        tv_modifyid.setText(resourceBean.getCameraId());
        mCameraType = resourceBean.getCameraType();
        tvMonitorGroupName.setText(resourceBean.getCameraGroupName());
        initToolbar();
        loadingDialog = new CustomLoadingDialog(ModifyCameraActivity.this, R.style.custom_dialog);
    }

    private void initToolbar() {
        tvTitleToolbar.setText(R.string.desc_title_modifycamrea);
    }

    @OnClick({R.id.modifytv_sub, R.id.tvMonitorGroupName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modifytv_sub: {

                if (TextUtils.isEmpty(edt_modifyname.getText().toString())) {
                    ToastUtil.showCenter(ModifyCameraActivity.this, "请输入摄像头名字");
                } else {
                    // Type "0" renames through the camera id with an empty fourth argument; any
                    // other type renames the channel, keyed by access token and channel number.
                    if (mCameraType.equals("0")) {
                        mPresenter.updateCameraName(resourceBean.getZdCameraId(), resourceBean.getSequence(), edt_modifyname.getText().toString(), "", mCameraTypeId);
                    } else {
                        mPresenter.updateChannelName(resourceBean.getAccessToken(), resourceBean.getSequence(), edt_modifyname.getText().toString(), resourceBean.getChannelNo(), mCameraTypeId);
                    }
                }
            }
            break;
            case R.id.tvMonitorGroupName: {
                Intent modifyNameIntent = new Intent(ModifyCameraActivity.this, MonitorGroupNameActivity.class);
                modifyNameIntent.putExtra("loginToken", mLoginToken);
                modifyNameIntent.putExtra("pigfarmId", mPigfarmId);
                modifyNameIntent.putExtra("id", resourceBean.getCameraGroupName());
                modifyNameIntent.putExtra("name", resourceBean.getCameraGroupType());
                modifyNameIntent.putExtra("back", true);
                // Request code 101 is the one onActivityResult checks for.
                startActivityForResult(modifyNameIntent, 101);

            }
            break;
        }
    }

    @Override
    public void setPresenter(ModifyCameraContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showToastMsg(String msg) {
        ToastUtil.showCenter(ModifyCameraActivity.this, msg);
    }

    @Override
    public void finishActivity(boolean updateName) {
        // true means a plain rename; false means the camera was moved, so the toast names the
        // group now shown in the label.
        if(updateName) {
            showToastMsg("摄像头名修改成功");
        }else{
            showToastMsg("摄像头已移到"+tvMonitorGroupName.getText().toString());
            // Move the camera id from the old group's saved order to the new group's
            String ids = mSharedPreferences.getString(mPigfarmId+"_"+resourceBean.getCameraGroupName(), "");
            // Order strings are ids joined by "|", stored under "<pigfarmId>_<groupName>";
            // removing B from "A|B|C" gives "A|C", and removing C, which has no "C|", takes "|C"
            // to give "A|B".
            if(ids != ""){
                String id1 = resourceBean.getCameraId();
                if(ids.contains(id1+"|"))
                    ids = ids.replace(id1+"|","");
                else
                    ids = ids.replace("|"+id1,"");
                mSharedPreferences.edit().putString(mPigfarmId+"_"+resourceBean.getCameraGroupName(),ids).apply();
            }
            // The new group's key uses the label text set in onActivityResult; the id is appended
            // only when that group already has a saved order, so "D|E" becomes "D|E|B".
            ids = mSharedPreferences.getString(mPigfarmId+"_"+tvMonitorGroupName.getText().toString(),"");
            if(ids != ""){
                ids = ids +"|"+resourceBean.getCameraId();
                mSharedPreferences.edit().putString(mPigfarmId+"_"+tvMonitorGroupName.getText().toString(), ids).apply();
            }
        }
        //修改界面名字
        Intent intent = new Intent();
        // Under the same key the parcel arrived with, the result carries only the edited name as a
        // string.
        intent.putExtra("mCameraInfo", edt_modifyname.getText().toString());
        setResult(100, intent);
        finish();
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
    public void logErrorMsg(String msg) {

    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 from the picker changes the group, so backing out leaves
        // mCameraTypeId and the label unchanged.
        if(requestCode == 101&&resultCode==101){
            mCameraTypeId = data.getStringExtra("id");
            mCameraTypeName = data.getStringExtra("name");
            tvMonitorGroupName.setText(mCameraTypeName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state tied to this activity after the base teardown.
        ImmersionBar.with(this).destroy();
    }
}
