/*
 * Shows the bathing room alarm page. A fragment goes into the frame_news container of the shared
 * news layout and a presenter is attached to it. Back navigation is routed by intent state: when
 * the page was opened without a loginToken extra and MainActivity.mTencent is null, both the back
 * key and the back button start MainActivity.
 */
package com.garbedor.zzhopen.smartnews.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.smartnews.fragment.BatheWarnFragment;
import com.garbedor.zzhopen.smartnews.presenter.BatheWarnPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 洗澡间报警页面
 */

public class BatheWarnActivity extends BaseActivity {


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        setActivityTitle("洗澡间");
        // Reuses a fragment already attached to frame_news, as after the activity is recreated,
        // and creates and adds a new one only when none is found.
        BatheWarnFragment mFragment = (BatheWarnFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_news);
        if (mFragment == null) {
            mFragment = BatheWarnFragment.newInstance();

            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    mFragment, R.id.frame_news);
        }

        // The presenter is built for whichever fragment is current, reused or new; the activity
        // keeps no reference to it.
        new BatheWarnPresenter(this, mFragment);
    }


    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no token and a null mTencent, MainActivity is started and true is returned.
            // This consumes the key, so this activity is not finished. In every other case the
            // default back handling runs.
            if (TextUtils.isEmpty(getIntent().getStringExtra("loginToken"))) {
                if (MainActivity.mTencent == null) {
                    startActivity(new Intent(this, MainActivity.class));
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void backButton() {
        // The base back-button setup runs first; its ll_back click listener is then replaced by
        // the one below.
        super.backButton();
        // If ll_back is missing, findViewById returns null and setOnClickListener throws. The
        // exception is printed and no listener is set here.
        try {
            LinearLayout back = findViewById(R.id.ll_back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(getIntent().getStringExtra("loginToken"))) {
                        if (MainActivity.mTencent == null) {
                            Intent regIntent = new Intent(BatheWarnActivity.this, MainActivity.class);
                            startActivity(regIntent);
                        }
                    }
                    // Unlike the back key, the button always finishes this activity, whether or
                    // not MainActivity was started first.
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        // This layout supplies the frame_news container and the ll_back view that this class looks
        // up.
        return R.layout.activity_news_usual;
    }

}
