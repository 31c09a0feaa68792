/*
 * Hosts the yesterday-overview screen. It places a ReportYesNewsFragment in the frame_news
 * container once, then hands that fragment to a new ReportYesNewsPresenter. Both the back key and
 * the header back button reopen MainActivity when the launching intent has no loginToken and
 * MainActivity.mTencent is null. Results arriving in onActivityResult are forwarded to the Tencent
 * SDK.
 */
package com.garbedor.zzhopen.smartnews.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.tauth.Tencent;
import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.smartnews.fragment.ReportYesNewsFragment;
import com.garbedor.zzhopen.smartnews.presenter.ReportYesNewsPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;
import com.garbedor.zzhopen.utils.QQBaseUiListener;

/**
 * 昨日概况
 */
public class ReportYesNewsActivity extends BaseActivity {


    @Override
    public int getLayoutResId() {
        return R.layout.activity_news_usual;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    @Override
    public void initView() {
        setActivityTitle("昨日概况");
        // An existing fragment is reused, as after the activity is recreated, so that a second
        // copy is never added to frame_news.
        ReportYesNewsFragment fragment = (ReportYesNewsFragment) getSupportFragmentManager().findFragmentById(R.id.frame_news);
        if (fragment == null) {
            fragment = ReportYesNewsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.frame_news);
        }
        //创建Prensenter
        new ReportYesNewsPresenter(this, fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Tencent SDK so that its callbacks for this request reach the
        // QQBaseUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data,
                new QQBaseUiListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // isEmpty is true for both a missing extra and an empty one. Returning true consumes
            // the key, so the default back handling that would finish this activity is skipped.
            if (TextUtils.isEmpty(getIntent().getStringExtra("loginToken"))) {
                if (MainActivity.mTencent == null) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void backButton() {
        super.backButton();
        // Unlike the key path, this click always calls finish(), whether or not MainActivity was
        // started. The catch absorbs a failed lookup or cast of ll_back.
        try {
            LinearLayout ll_back = (LinearLayout) findViewById(R.id.ll_back);
            //返回按钮事件
            ll_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(getIntent().getStringExtra("loginToken"))) {
                        if (MainActivity.mTencent == null) {
                            Intent intent = new Intent(ReportYesNewsActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                    finish();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
