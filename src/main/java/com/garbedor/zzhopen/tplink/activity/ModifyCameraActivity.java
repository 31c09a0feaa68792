/*
 * Screen for renaming a camera and moving it to another monitor group. initData reads the camera,
 * login token and farm id from the launching intent and fills the form; the group label opens
 * MonitorGroupNameActivity, whose reply replaces the pending group id. Submitting hands the
 * ethernet id and chosen group to the presenter, and finishActivity, called back by the presenter,
 * updates the locally stored per-group camera order, sends the rename to the camera SDK and closes
 * with result 100. The pending group id in mGroupTypeId is the only state shared across these
 * steps.
 */
package com.garbedor.zzhopen.tplink.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.jaltatia.vmsopensdk.VMSOpenSDK;
import com.jaltatia.vmsopensdk.openctx.VMSReqListener;
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.data.source.remote.tplink.CameraInfoBean;
import com.garbedor.zzhopen.tplink.contract.ModifyCameraContract;
import com.garbedor.zzhopen.tplink.presenter.ModifyCameraPresenter;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.widget.CustomLoadingDialog;

/**
 * 修改摄像头
 */
public class ModifyCameraActivity extends BaseActivity implements ModifyCameraContract.View {
    /**
     * Assigned only through setPresenter; every presenter call here relies on it being set during
     * initData.
     */
    ModifyCameraContract.Presenter mPresenter;
    @BindView(R.id.modifytv_id)
    TextView tv_modifyid;
    @BindView(R.id.modifyedt_name)
    EditText edt_modifyname;
    @BindView(R.id.modifytv_sub)
    TextView tv_modifysub;
    @BindView(R.id.tvTitle)
    TextView tvTitleToolbar;
    @BindView(R.id.tvMonitorGroupName)
    TextView tvMonitorGroupName;

    /**
     * Camera passed in by the caller; its group type is the original group, compared against
     * mGroupTypeId when the activity finishes.
     */
    CameraInfoBean  resourceBean;
    String mLoginToken;
    private SharedPreferences mSharedPreferences;
    protected CustomLoadingDialog loadingDialog;

    private String mPigfarmId;
    /**
     * Starts as the camera's current group and changes only when the group picker returns, so it
     * differs from the bean's value exactly when the user picked another group.
     */
    private String mGroupTypeId;
    private String mGroupTypeName;

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // mPresenter is assigned only in setPresenter; the initData call below depends on it
        // having been set by this point.
        new ModifyCameraPresenter(this, this);
        Intent intent=getIntent();
        resourceBean=intent.getParcelableExtra("mCameraInfo");
        mLoginToken=intent.getStringExtra("loginToken");
        mPigfarmId=intent.getStringExtra("pigfarmId");

        // Throws if the intent had no "mCameraInfo" extra, since the bean is used without a null
        // check.
        mGroupTypeId = resourceBean.getGroupType();

        mPresenter.initData(mLoginToken, mPigfarmId);

        // A failure to wire the back button is printed and ignored so the rest of initData still
        // runs.
        try {
            LinearLayout llBack=findViewById(R.id.llBack);
            llBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // "monitorOrder" holds, per key pigfarmId_groupName, the group's camera ethernet ids
        // joined with "|".
        mSharedPreferences = getSharedPreferences("monitorOrder", Context.MODE_PRIVATE);

        edt_modifyname.setText(resourceBean.getDeviceName());
        // Puts the cursor after the prefilled name so the user can edit from its end.
        edt_modifyname.setSelection(edt_modifyname.getText().toString().length());
        tv_modifyid.setText(resourceBean.getEthernet());
        tvMonitorGroupName.setText(resourceBean.getGroupName());

        initToolbar();

        loadingDialog = new CustomLoadingDialog(this, R.style.custom_dialog);
    }

    @Override
    protected void initListener() {

    }

    private void initToolbar() {
        tvTitleToolbar.setText(R.string.desc_title_modifycamrea);
    }

    @OnClick({R.id.modifytv_sub,R.id.tvMonitorGroupName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modifytv_sub:
                // An empty name stops the submit with a toast; the name itself is not passed to
                // the presenter, only read again in finishActivity.
                if (TextUtils.isEmpty(edt_modifyname.getText().toString())){
                    ToastUtil.showCenter(this,"请输入摄像头名字");
                }else {
                    mPresenter.updateCameraName(resourceBean.getEthernet(),mGroupTypeId);
                }
                break;
            case R.id.tvMonitorGroupName:
                Intent intent =new Intent(this, MonitorGroupNameActivity.class);
                intent.putExtra("loginToken",mLoginToken);
                intent.putExtra("pigfarmId",mPigfarmId);
                intent.putExtra("back",true);
                // Request code 101 pairs with the check in onActivityResult, which also requires
                // result code 101.
                startActivityForResult(intent,101);
                break;
        }
    }


    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // This screen has no lifecycle transformer to offer and returns null.
        return null;
    }

    @Override
    public void setPresenter(ModifyCameraContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void showToastMsg(String msg) {
        ToastUtil.showCenter(this,msg);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void finishActivity() {

        // Runs only when a different group was picked; a plain rename leaves the stored group
        // orders alone.
        if (!mGroupTypeId.equals(resourceBean.getGroupType())){

            showToastMsg("摄像头已移到"+tvMonitorGroupName.getText().toString());

            // Removes the camera's id from the old group's order string, trying "id|" first and
            // "|id" otherwise; for "a|b|c" removing c takes the second path and gives "a|b".
            String oldIds = mSharedPreferences.getString(mPigfarmId + "_" + resourceBean.getGroupName(), "");
            if (oldIds != ""){
                if (oldIds.contains(resourceBean.getEthernet()+"|")){
                    oldIds=oldIds.replace(resourceBean.getEthernet()+"|","");
                }else {
                    oldIds=oldIds.replace("|"+resourceBean.getEthernet(),"");
                }
                mSharedPreferences.edit().putString(mPigfarmId + "_" + resourceBean.getGroupName(), oldIds).apply();
            }
            // The id is appended to the new group's order only when that group already has a
            // stored order; an empty order is left empty.
            String groupIds = mSharedPreferences.getString(mPigfarmId + "_" + tvMonitorGroupName.getText().toString(), "");

            if (groupIds != ""){
                mSharedPreferences.edit().putString(mPigfarmId + "_" + tvMonitorGroupName.getText().toString(), groupIds+"|"+resourceBean.getEthernet()).apply();
            }

        }

        Log.e("============","修改名字+mDeviceId："+resourceBean.getDevId()+"   =====   mDeviceName:"+edt_modifyname.getText().toString());
        // The rename request is asynchronous; its callback logs the code and tells the user of a
        // failure. The activity returns result 100 with the edited name without waiting for the
        // outcome.
        VMSOpenSDK.getInstance().getSDKContext().reqModifyDeviceDetails(resourceBean.getDevId(), edt_modifyname.getText().toString(), new VMSReqListener<Void>() {
            @Override
            public int callBack(VMSSDKResponse<Void> response) {
                Log.e("=========", "Code:"+response.getErrCode());
                if (response.getErrCode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToastMsg("摄像头名修改失败");
                        }
                    });
                }
                return 0;
            }
        });
        // Returns the edited name, not a camera bean, under the "mCameraInfo" key with result code
        // 100.
        Intent intent=new Intent();
        intent.putExtra("mCameraInfo" ,edt_modifyname.getText().toString());
        setResult(100,intent);
        finish();
    }

    /**
     * Only replies to request 101 that come back with result 101 change the pending group;
     * cancelling the picker leaves it as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 101) {
            mGroupTypeId = data.getStringExtra("id");
            mGroupTypeName = data.getStringExtra("name");
            tvMonitorGroupName.setText(mGroupTypeName);

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modifycamera;
    }
    @Override
    public void showLoadingDialog() {
        // The dialog is built at the end of initData, so these calls expect initData to have run.
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the immersion bar state tied to this activity after the base class teardown.
        ImmersionBar.with(this).destroy();
    }
}
