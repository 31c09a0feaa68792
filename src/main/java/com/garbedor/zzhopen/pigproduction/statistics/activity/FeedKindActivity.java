package com.garbedor.zzhopen.pigproduction.statistics.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.FeedKindFragment;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.FeedKindPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * Feed catalogue (饲料种类). The fragment reads loginToken and pigfarmId from this activity's intent.
 */
public class FeedKindActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_frame_base;
    }

    @Override
    public void initView() {
        // Reuses a fragment restored into frame_base instead of adding a duplicate.
        FeedKindFragment fragment = (FeedKindFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (fragment == null) {
            fragment = FeedKindFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_base);
        }
        new FeedKindPresenter(this, fragment);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setActivityTitle("饲料种类");
    }
}
