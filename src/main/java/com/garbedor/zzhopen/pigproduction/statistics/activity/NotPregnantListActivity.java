/*
 * Lists non-pregnant sows. It places a NotPregnantListFragment in frame_base, pairs it with a
 * NotPregnantListPresenter, builds the title from the pig count in the intent, and toggles an
 * explanatory tip from an icon in the title bar. Unlike the boar and pregnant lists it keeps no
 * fragment field and does not intercept the back key.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.NotPregnantListFragment;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.NotPregnantListPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class NotPregnantListActivity extends BaseActivity {
    @BindView(R.id.ivTitleTips)
    ImageView ivTitleTips;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_frame_base;
    }

    @Override
    public void initView() {
        // A fragment restored into frame_base is reused so the container never holds two.
        NotPregnantListFragment fragment = (NotPregnantListFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (fragment == null) {
            fragment = NotPregnantListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_base);
        }
        new NotPregnantListPresenter(this, fragment);
    }
    @Override
    protected void initListener() {
        ivTitleTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap switches the tip text between VISIBLE and GONE.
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
        // ButterKnife fills ivTitleTips and tvTips here; both stay null before this call.
        ButterKnife.bind(this);
    }
    @Override
    protected void initData() {
        Intent intent=getIntent();
        if (intent!=null){
            String pigNumber=intent.getStringExtra("pigNumber");
            // The title prefix is a literal string rather than a resource; with pigNumber "8" it
            // reads the prefix, left bracket, 8, unit_pig, right bracket, and a missing extra
            // shows null in place of the count.
            setActivityTitle("空怀母猪" + getString(R.string.symbol_bracket_left) + pigNumber
                    +getString(R.string.unit_pig)+getString(R.string.symbol_bracket_right));
        }
        ivTitleTips.setVisibility(View.VISIBLE);
        tvTips.setText("基础母猪中处于空怀状态的母猪，系统设定这类猪在空怀舍，母猪断奶和流空返，需要将这些猪转入空怀舍");
    }
}
