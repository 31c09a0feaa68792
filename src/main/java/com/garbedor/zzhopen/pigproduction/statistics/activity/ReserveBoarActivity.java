/*
 * Lists reserve pigs. It hosts a ReserveBoarFragment in frame_base with a ReserveBoarPresenter and
 * adds a tip icon that toggles an explanatory line. The fragment is kept in a field so the back
 * key can go to its cancleSelect first. No title is set here and no intent extras are read.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.ReserveBoarFragment;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.ReserveBoarPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class ReserveBoarActivity extends BaseActivity {
    ReserveBoarFragment fragment;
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
        // Reusing a fragment already in frame_base keeps a recreated activity from stacking a
        // second one.
        fragment = (ReserveBoarFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (fragment == null) {
            fragment = ReserveBoarFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_base);
        }
        new ReserveBoarPresenter(this, fragment);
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
        // Binds ivTitleTips and tvTips, which initListener and initData both use.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        ivTitleTips.setVisibility(View.VISIBLE);
        tvTips.setText("指被选留后尚未参加配种的猪（含后备母猪和公猪）");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
            if(fragment!=null&&fragment instanceof ReserveBoarFragment){
                // A result of 1 means the fragment handled back, so returning true keeps the
                // activity open; otherwise the default handling runs.
                if (fragment.cancleSelect()==1){
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
