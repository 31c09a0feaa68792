/*
 * Lists pregnant sows. It sets a fixed title, hosts a PregnantListFragment in frame_base with a
 * PregnantListPresenter, and shows a tip icon that toggles an explanatory line. The fragment is
 * held in a field so a back press goes first to the fragment's cancleSelect, which can keep the
 * screen open. No intent extras are read, so the title carries no count.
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
import com.garbedor.zzhopen.pigproduction.statistics.fragment.PregnantListFragment;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.PregnantListPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * @desc  怀孕母猪列表
 */

public class PregnantListActivity extends BaseActivity {
    PregnantListFragment fragment;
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
        setActivityTitle(getString(R.string.title_pregnant_list));
        // Reuses a fragment already in frame_base instead of adding a duplicate; the presenter is
        // created either way.
        fragment = (PregnantListFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (fragment == null) {
            fragment = PregnantListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_base);
        }
        new PregnantListPresenter(this, fragment);
    }

    @Override
    protected void initListener() {
        ivTitleTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvTips.getVisibility() == View.VISIBLE){
                    tvTips.setVisibility(View.GONE);
                }else{
                    tvTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The tip text's own visibility is changed only by the icon's click listener.
        ivTitleTips.setVisibility(View.VISIBLE);
        tvTips.setText("配种妊娠舍中处于妊娠状态的母猪，配种后的母猪默认都是妊娠状态（直到孕检）");
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
            if(fragment!=null&&fragment instanceof PregnantListFragment){
                // A result of 1 from cancleSelect consumes the back press; anything else falls
                // through to the default back handling.
                if (fragment.cancleSelect()==1){
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
