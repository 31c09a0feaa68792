/*
 * Lets the user enter or scan a camera's serial number, name and notes and asks the presenter to
 * bind it. onCreate binds the views and creates an EdtCameraPresenter, and setPresenter stores
 * that presenter and starts it with the login token. A QR scan result fills the serial field and
 * asks the presenter for the camera's stored name and notes, which come back through
 * setCamreaInfo. Submitting validates the three fields and calls bindingCamera. The presenter then
 * drives the loading dialog and finishActivity, which returns to the camera list.
 */
package com.garbedor.zzhopen.camera.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.zbar.lib.ScannerQRCodeActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.camera.contract.EdtCameraContract;
import com.garbedor.zzhopen.camera.presenter.EdtCameraPresenter;
import com.garbedor.zzhopen.data.source.remote.camera.CameraBean;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.widget.CustomLoadingDialog;

import java.util.ArrayList;

public class EdtCameraActivity extends BaseActivity implements EdtCameraContract.View {

    @BindView(R.id.edt_id)
    EditText edtId;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_notes)
    EditText edt_notes;

    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_sub)
    TextView tv_sub;

    /**
     * Filled in initData from the "loginToken" extra and also sent to the scanner. setPresenter
     * forwards only whatever value it holds when it is called, so the token reaches the presenter
     * only if initData has already run.
     */
    String mLoginToken;

    Dialog loadingDialog;
    EdtCameraContract.Presenter mPresenter;
    private ArrayList<String> mTitle = new ArrayList<>();

    @Override
    public void initView() {

        // The serial field allows at most 32 characters, and the submit check rejects fewer than
        // 32, so only exactly 32 passes. For example, 31 characters triggers the length toast. The
        // name is capped at 5 characters and the notes at 20.
        edtId.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(32)
        });
        edt_name.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(5)
        });
        edt_notes.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20)
        });

        // Created once here. The show and hide calls below reuse it and depend on initView having
        // run.
        loadingDialog = new CustomLoadingDialog(this, R.style.custom_dialog);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        new EdtCameraPresenter(this, this);

    }


    @Override
    public void initData() {

        mLoginToken = getIntent().getStringExtra("loginToken");
        mTitle.clear();
        mTitle.add("扫一扫");
        mTitle.add("手动输入");


        tvTitleToolbar.setText(R.string.desc_title_camrealist);

    }

    @OnClick({R.id.tv_sub, R.id.lin_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_qr:
                Intent intent = new Intent(this, ScannerQRCodeActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                // The scanner receives the token as well, and 1010 is used as the request code.
                startActivityForResult(intent, 1010);
                break;
            case R.id.tv_sub:
                if (edtId.getText().toString().length() < 32) {
                    ToastUtil.showCenter(EdtCameraActivity.this, "序列号长度错误，请检查");
                } else if (TextUtils.isEmpty(edt_name.getText().toString())) {
                    ToastUtil.showCenter(EdtCameraActivity.this, "请输入摄像头名字");
                } else if (TextUtils.isEmpty(edt_notes.getText().toString())) {
                    ToastUtil.showCenter(EdtCameraActivity.this, "请输入备注信息");
                } else {
                    // The checks run in a fixed order: serial length first, then name, then notes,
                    // and only the first failure is shown. "0" is always passed as the first
                    // argument.
                    mPresenter.bindingCamera("0",
                            edtId.getText().toString(),
                            edt_name.getText().toString(),
                            edt_notes.getText().toString());
                }
                break;
        }
    }

    /**
     * 用于接收CameraQr的返回信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner's result is accepted only when its resultCode is 1010. The scanned text is
        // read from the extra under the key shown.
        if (resultCode == 1010) {
            String s = data.getStringExtra("88888");
            edtId.setText(s);
            // The serial is read back from the field rather than from s. Because the length filter
            // also applies to setText, a longer scan is cut to 32 characters before the lookup.
            mPresenter.getCamreaInfo(edtId.getText().toString(), "0");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edt_camrea;
    }


    @Override
    public void setPresenter(EdtCameraContract.Presenter presenter) {
        mPresenter = presenter;
        // The presenter is started as soon as it is attached, using the token held at that moment.
        mPresenter.initData(mLoginToken);
    }

    @Override
    public void setCamreaInfo(CameraBean.CameraInfoBean camreaInfo) {
        // These setText calls also go through the length filters, so a stored name longer than 5
        // characters shows only its first 5.
        edt_name.setText(camreaInfo.getCameraName());
        edt_notes.setText(camreaInfo.getNotes());
    }

    @Override
    public void finishActivity() {
        // The list screen is started with no extras, and this screen then finishes, so it is
        // removed from the back stack.
        Intent intent = new Intent(this, CameraListActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void logErrorMsg(String error) {

    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        return null;
    }

    @Override
    public void showToastMsg(String msg) {

    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }
}
