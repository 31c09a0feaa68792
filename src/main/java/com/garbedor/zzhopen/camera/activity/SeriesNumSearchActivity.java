/*
 * Shows the serial-number search fragment under the add-camera title.
 */
package com.garbedor.zzhopen.camera.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.camera.fragment.SeriesNumSearchFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class SeriesNumSearchActivity extends BaseActivity {


    @Override
    public int getLayoutResId() {
        return R.layout.activity_series_num_search;
    }

    @Override
    public void initView() {
        setActivityTitle(R.string.desc_title_addcamrea);
        SeriesNumSearchFragment seriesNumSearchFragment =
                (SeriesNumSearchFragment) getSupportFragmentManager().findFragmentById(R.id.frame_searchNum);
        // After the activity is recreated, the fragment manager restores the fragment in this
        // container, so a new one is added only when it is empty; this stops a second copy from
        // being stacked on top.
        if (seriesNumSearchFragment == null) {
            seriesNumSearchFragment = SeriesNumSearchFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), seriesNumSearchFragment, R.id.frame_searchNum);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
