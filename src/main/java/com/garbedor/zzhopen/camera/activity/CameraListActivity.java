/*
 * Shows the camera list inside a CameraListFragment and turns the toolbar's confirm text into an
 * "add" button. initView binds the toolbar views and attaches the fragment. initData labels the
 * toolbar and reads the login token from the launching intent. Clicking the confirm text passes
 * that token on to EdtCameraActivity, where a camera is entered.
 */
package com.garbedor.zzhopen.camera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.camera.fragment.CameraListFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class CameraListActivity extends BaseActivity {

    /**
     * Holds the token read from the "loginToken" extra and is forwarded unchanged when the add
     * screen opens. It stays null if the launching intent lacks that extra.
     */
    private String mLoginToken;

    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_confirm_toolbar)
    TextView tvConfirmToolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        // The toolbar fields stay null until this call runs, so initData, which writes to them,
        // depends on initView having run first.
        ButterKnife.bind(this);

        CameraListFragment mCameraListFragment = (CameraListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_camreaList);

        // The fragment is created only when frame_camreaList holds none, so a restored list
        // fragment is not duplicated.
        if (mCameraListFragment == null) {
            mCameraListFragment = CameraListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), mCameraListFragment, R.id.frame_camreaList);
        }
    }

    @Override
    protected void initData() {

        tvTitleToolbar.setText(R.string.desc_title_camrealist);
        tvConfirmToolbar.setText("添加");

        // Read here rather than at click time; the click handler then reuses this stored copy.
        mLoginToken = getIntent().getStringExtra("loginToken");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_camrealist;
    }


    @OnClick({R.id.tv_confirm_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_toolbar:
                // The add screen is started without waiting for a result, and this list stays on
                // the back stack under it.
                Intent intent = new Intent(this, EdtCameraActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                startActivity(intent);
                break;

        }
    }
}
