/*
 * Shows the feed catalogue as one FeedKindFragment in frame_base, paired with a FeedKindPresenter
 * made from this activity and the fragment, in a layout that also has a right-hand tvRight text
 * view. That view is labelled 添加 and, when tapped, opens InputFeedKindActivity carrying this
 * screen's loginToken and pigfarmId.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.InputFeedKindActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.FeedKindFragment;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.FeedKindPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * Feed catalogue (饲料种类), with 添加 for a new feed. The fragment reads loginToken and pigfarmId from this
 * activity's intent.
 */
public class FeedKindActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        // This layout differs from the other list screens by having tvRight, which initListener
        // and initData both look up, so they need a layout that contains it.
        return R.layout.activity_frame_base_right_tv;
    }

    @Override
    public void initView() {
        // Reuses a fragment restored after re-creation instead of adding a second one.
        FeedKindFragment fragment = (FeedKindFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (fragment == null) {
            fragment = FeedKindFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_base);
        }
        // Made whether the fragment is new or restored.
        new FeedKindPresenter(this, fragment);
    }

    @Override
    protected void initListener() {
        // 添加 opens the feed form with no "feed" extra, which is its add mode.
        findViewById(R.id.tvRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form gets only the token and farm id, copied from this activity's own
                // intent; a null extra here is passed on as null.
                startActivity(new Intent(FeedKindActivity.this, InputFeedKindActivity.class)
                        .putExtra("loginToken", getIntent().getStringExtra("loginToken"))
                        .putExtra("pigfarmId", getIntent().getStringExtra("pigfarmId")));
            }
        });
    }

    @Override
    protected void initData() {
        // tvRight gets its text here, separately from its click listener, which initListener sets.
        setActivityTitle("饲料种类");
        ((TextView) findViewById(R.id.tvRight)).setText("添加");
    }
}
