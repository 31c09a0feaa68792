/*
 * Shows the feed record list: a RecordFeedListFragment goes into the frame_growFat container of
 * the shared activity_growfat layout and is paired with a RecordFeedListPresenter. Its title comes
 * from the desc_record_feed string, set in initView, and it registers no listeners and loads no
 * data itself.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.RecordFeedListFragment;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.RecordFeedListPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class RecordFeedListActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_growfat;
    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.desc_record_feed));
        // A fragment already in the container is reused instead of added twice.
        RecordFeedListFragment fragment = (RecordFeedListFragment) getSupportFragmentManager().findFragmentById(R.id.frame_growFat);
        if (fragment == null) {
            fragment = RecordFeedListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_growFat);
        }
        new RecordFeedListPresenter(this, fragment);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

    }
}
