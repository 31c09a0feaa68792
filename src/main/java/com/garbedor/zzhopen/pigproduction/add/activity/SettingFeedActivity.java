/*
 * Feed-change settings screen that receives a login token and pig farm id through its launching
 * intent and passes both on to SettingFeedAddActivity. onCreate binds the toolbar views and reads
 * the extras, and initListener sets the toolbar texts. initView finds or adds the
 * SettingFeedFragment in frame_base and pairs it with a SettingFeedPresenter. A tap on the toolbar
 * confirm text opens SettingFeedAddActivity with the same two extras.
 */
package com.garbedor.zzhopen.pigproduction.add.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.SettingFeedFragment;
import com.garbedor.zzhopen.pigproduction.add.presenter.SettingFeedPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 换料设置页面
 */
public class SettingFeedActivity extends BaseActivity {
    @BindView(R.id.tvConfirm_title_toolbar)
    TextView tvConfirmtitleToolbar;
    @BindView(R.id.tvConfirm_toolbar)
    TextView tvConfirmToolbar;
    /**
     * Null when the intent lacks the extra. In that case null is what gets forwarded to the next
     * screen.
     */
    private String mLoginToken;
    private String mPigfarmId;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_frame_base_right_tv;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras read back as null, so both fields may be null without any error here.
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public void initView() {
        SettingFeedFragment retrievalPigsFragment = (SettingFeedFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_base);
        // Only adds the fragment when frame_base is empty, so a restored instance is reused.
        if (retrievalPigsFragment == null) {
            retrievalPigsFragment = SettingFeedFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), retrievalPigsFragment, R.id.frame_base);
        }
        // Not kept in a field. A new presenter is built on every initView call.
        new SettingFeedPresenter(this, retrievalPigsFragment);
    }

    @Override
    protected void initListener() {
        // These writes use the bound toolbar fields, so they need ButterKnife.bind to have run in
        // onCreate.
        tvConfirmToolbar.setText("添加");
        tvConfirmtitleToolbar.setText("换料设置");
    }

    @OnClick(R.id.tvConfirm_toolbar)
    public void onViewClicked() {
        // Forwards exactly the two extras read in onCreate under the same keys, including null
        // values if they were absent.
        Intent intent = new Intent(this, SettingFeedAddActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }
}
