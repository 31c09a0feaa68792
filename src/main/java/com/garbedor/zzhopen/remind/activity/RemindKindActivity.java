/*
 * Entry screen for production reminders and warnings. It shows a RemindKindFragment with a
 * RemindKindPresenter in frame_remind, labels the toolbar, and turns the toolbar's right-hand
 * button into a link to WarnSetActivity. The login token and pig farm id arrive as intent extras,
 * are kept in fields by initData, and are forwarded unchanged when that button is tapped.
 */
package com.garbedor.zzhopen.remind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.remind.fragment.RemindKindFragment;
import com.garbedor.zzhopen.remind.presenter.RemindKindPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class RemindKindActivity extends BaseActivity {
    private TextView mTvConfirmToolbar;
    private String mLoginToken;
    private String mPigfarmId;

    @Override
    public void initView() {
        //设置 Toolbar 标题
        TextView tv = (TextView) findViewById(R.id.tv_title_toolbar);
        // Kept in a field because initListener attaches the click handler to it, so that method
        // depends on initView having run first.
        mTvConfirmToolbar = (TextView) findViewById(R.id.tv_confirm_toolbar);
        tv.setText("生产提醒及警告");
        mTvConfirmToolbar.setText("参数设置");

        // Reuses a fragment already in frame_remind, so recreation does not add a second one.
        RemindKindFragment fragment = (RemindKindFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_remind);
        if (fragment == null) {
            fragment = RemindKindFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_remind);
        }
        new RemindKindPresenter(this, fragment);
    }

    @Override
    protected void initListener() {
        //点击"参数设置",跳转至生产提醒及警告"参数设置"界面
        mTvConfirmToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RemindKindActivity.this, WarnSetActivity.class);
                // The fields are read at tap time and so carry whatever initData stored; an extra
                // that was never sent is forwarded as null.
                intent.putExtra("loginToken",mLoginToken);
                intent.putExtra("pigfarmId",mPigfarmId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        //获取从上个界面传过来的数据
        Intent intent = getIntent();
        // Stored only for the hand-off to WarnSetActivity; nothing else in this class reads them.
        mLoginToken = intent.getStringExtra("loginToken");
        mPigfarmId = intent.getStringExtra("pigfarmId");

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remind_wait_breed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate returns; the toolbar views in this class are looked up with
        // findViewById in initView, not through binding.
        ButterKnife.bind(this);
    }
}
