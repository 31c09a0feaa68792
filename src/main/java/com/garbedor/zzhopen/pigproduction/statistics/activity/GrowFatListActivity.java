/*
 * Hosts the finishing-pig list: initView places or reuses a GrowFatListFragment in frame_base and
 * pairs it with a GrowFatListPresenter. initData reads the login token and farm id from the
 * launching intent, then fills the toolbar title, the right-hand button text and a tip text.
 * initListener lets the tip icon show or hide that tip. Tapping the right-hand toolbar text opens
 * BatchListActivity with the stored token and farm id plus fixed type values.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.GrowFatListFragment;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.GrowFatListPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * Finishing pig list (育肥猪). A text button in the toolbar opens the history batches in BatchListActivity.
 */
public class GrowFatListActivity extends BaseActivity {

    @BindView(R.id.tv_confirmtitle_toolbar)
    TextView tvConfirmtitleToolbar;
    @BindView(R.id.tv_confirm_toolbar)
    TextView tvConfirmToolbar;
    @BindView(R.id.ivTitleTips)
    ImageView ivTitleTips;
    @BindView(R.id.tvTips)
    TextView tvTips;
    /**
     * Filled from the launching intent in initData; they stay null when the intent lacks those
     * extras and are forwarded unchanged to BatchListActivity.
     */
    private String mLoginToken;
    private String mPigfarmId;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_frame_base_right_tv;
    }

    @Override
    public void initView() {
        // Reuses a fragment already held by the fragment manager, such as one restored after a
        // configuration change, so only one list sits in the container.
        GrowFatListFragment fragment = (GrowFatListFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (fragment == null) {
            fragment = GrowFatListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_base);
        }
        new GrowFatListPresenter(this, fragment);
    }

    @Override
    protected void initListener() {
        ivTitleTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the tip text between visible and gone.
                if (tvTips.getVisibility() == View.VISIBLE){
                    tvTips.setVisibility(View.GONE);
                }else{
                    tvTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated toolbar and tip views once super.onCreate has returned; initData
        // binds again before it writes to them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        Intent intent=getIntent();
        if (intent!=null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        tvConfirmToolbar.setText("历史批次");
        tvConfirmtitleToolbar.setText("育肥猪");
        // Only the icon is made visible here; the tip text itself is shown and hidden by the
        // listener set in initListener.
        ivTitleTips.setVisibility(View.VISIBLE);
        tvTips.setText("当前育肥舍中的猪，根据不同舍和批次，按转入日期倒序排列");
    }

    /**
     * Called through the debounced listener in GrowFatListActivity_ViewBinding, so rapid
     * repeat taps start only one activity.
     */
    @OnClick(R.id.tv_confirm_toolbar)
    public void onViewClicked() {
        // Forwards the login token and farm id, together with the fixed pigType "1" and pigpenType
        // "4" values.
        Intent intent=new Intent(this, BatchListActivity.class);
        intent.putExtra("loginToken",mLoginToken);
        intent.putExtra("pigfarmId",mPigfarmId);
        intent.putExtra("pigType","1");
        intent.putExtra("pigpenType","4");
        startActivity(intent);
    }
}
