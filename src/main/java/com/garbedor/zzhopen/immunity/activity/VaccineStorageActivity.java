/*
 * Drug storage entry screen whose toolbar button opens the storage records. initView binds the
 * toolbar views with ButterKnife and sets up the storage fragment and presenter. initData then
 * sets the title and button text and reads the token and farm id, so it depends on initView having
 * already bound the views. A tap on the button starts StorageRecordActivity with those two extras.
 */
package com.garbedor.zzhopen.immunity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.VaccineStorageFragment;
import com.garbedor.zzhopen.immunity.presenter.VaccineStoragePresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class VaccineStorageActivity extends BaseActivity {

    @BindView(R.id.tv_confirmToolbar)
    TextView tvConfirmToolbar;
    @BindView(R.id.title_tv_confirm)
    TextView tvConfirmTitle;

    /**
     * Read from the launching intent in initData and forwarded unchanged to StorageRecordActivity.
     */
    private String mLoginToken;
    private String mPigfarmId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_immunity;
    }

    @Override
    protected void initData() {
        // Passes a string resource id, so the text is loaded from resources.
        tvConfirmTitle.setText(R.string.action_vaccine_storage);

        Intent intent = getIntent();
        mLoginToken = intent.getStringExtra("loginToken");
        mPigfarmId = intent.getStringExtra("pigfarmId");

        // The button label means "records".
        tvConfirmToolbar.setText("记录");

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {

        // Must run before initData touches tvConfirmTitle and tvConfirmToolbar, which stay null
        // until they are bound.
        ButterKnife.bind(this);

        VaccineStorageFragment vaccineStorageFragment = (VaccineStorageFragment) getSupportFragmentManager().
                findFragmentById(R.id.frame_immunityManage);

        if (vaccineStorageFragment == null) {
            vaccineStorageFragment = VaccineStorageFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), vaccineStorageFragment, R.id.frame_immunityManage);
        }

        VaccineStoragePresenter vaccineStoragePresenter = new VaccineStoragePresenter(this,vaccineStorageFragment);
}

    @OnClick(R.id.tv_confirmToolbar)
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_confirmToolbar:
                // No "vaccine" extra is put here, unlike the record launch in VaccineInfoActivity.
                intent = new Intent(this, StorageRecordActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
                break;
            default:
                break;

        }
    }
}
