/*
 * Hosts an OutAddFragment in frame_immunityManage of the immunity layout and pairs it with an
 * OutAddPresenter. The toolbar views are bound through ButterKnife, and the token and farm id from
 * the launching intent are forwarded to OutRecordActivity when the toolbar text is tapped. The
 * views are bound both in onCreate after the base setup and again in initView, and initData reads
 * those bound views.
 */
package com.garbedor.zzhopen.immunity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.OutAddFragment;
import com.garbedor.zzhopen.immunity.presenter.OutAddPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class OutAddActivity extends BaseActivity {
    @BindView(R.id.tv_confirmTitle)
    TextView tvConfirmTitle;
    @BindView(R.id.tv_confirmToolbar)
    TextView tvConfirmToolbar;

    private String mPigfarmId;
    private String mLoginToken;
    @Override
    public void initView() {
        // Binding fills the toolbar fields and attaches the debounced click handler. This must
        // happen before initData touches tvConfirmTitle.
        ButterKnife.bind(this);
        OutAddFragment immunityUseFragment = (OutAddFragment) getSupportFragmentManager().findFragmentById(R.id.frame_immunityManage);
        // A fragment restored after recreation is reused. A new one is added only to an empty
        // container, and the presenter below is created in both cases.
        if (immunityUseFragment == null) {
            immunityUseFragment = OutAddFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), immunityUseFragment, R.id.frame_immunityManage);
        }
        new OutAddPresenter(this, immunityUseFragment);
    }

    @Override
    protected void initData() {
        // This depends on the bound views being set, which the bind calls in initView and onCreate
        // provide.
        tvConfirmTitle.setText("药品出库");
        Intent intent = getIntent();
        // There is no null check on the intent. A missing extra leaves the field null, and that
        // null is forwarded to the record screen.
        mLoginToken = intent.getStringExtra("loginToken");
        mPigfarmId = intent.getStringExtra("pigfarmId");
        tvConfirmToolbar.setText("记录");
    }

    /**
     * The binding delivers taps on tv_confirmTitle's neighbour, tv_confirmToolbar, here through a
     * debouncing listener. This opens the record screen with the stored extras.
     */
    @OnClick(R.id.tv_confirmToolbar)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_confirmToolbar:
                Intent intent = new Intent(OutAddActivity.this, OutRecordActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds again after the base class's onCreate has finished, so the fields refer to
        // views in the window's current decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getLayoutResId() {
        // This layout must contain tv_confirmTitle, tv_confirmToolbar and frame_immunityManage,
        // because required lookups fail if any is missing.
        return R.layout.activity_immunity;
    }
}
