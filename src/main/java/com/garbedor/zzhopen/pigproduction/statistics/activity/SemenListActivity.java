/*
 * Shows the semen record screen by hosting a SemenListFragment in frame_base and binding a
 * SemenListPresenter to it. The right-hand text view, labelled 外购记录, opens BuySemenRecordActivity.
 * The back key is first offered to the fragment so it can clear a selection before the activity
 * handles it.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.SemenListFragment;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.SemenListPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * <pre>
 *    desc   : 精液记录
 * </pre>
 */
public class SemenListActivity extends BaseActivity {

    private SemenListFragment fragment;
    private TextView tvRight;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_frame_base_right_tv;
    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.title_semen_record));
        // Looks up an existing fragment first, so a recreated activity reuses the one the fragment
        // manager restored instead of adding a second copy.
        fragment = (SemenListFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (fragment == null) {
            fragment = SemenListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_base);
        }
        // The presenter is built with the activity and the fragment but is not stored here.
        new SemenListPresenter(this, fragment);
        // tvRight is only assigned here, so initListener and initData need initView to have run
        // first.
        tvRight=findViewById(R.id.tvRight);
    }

    @Override
    protected void initListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SemenListActivity.this,BuySemenRecordActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        tvRight.setText("外购记录");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (fragment instanceof SemenListFragment) {
                // A return of 1 means the fragment took the back press, so the press is consumed.
                // Any other value, or a null fragment, lets the default back handling run.
                int flag = ((SemenListFragment) fragment).cancleSelect();
                if (flag == 1) return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
