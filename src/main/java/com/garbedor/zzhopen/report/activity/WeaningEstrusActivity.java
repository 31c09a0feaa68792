/*
 * Shows the estrus rate within seven days after weaning. It uses its own activity_weaning_estrus
 * layout, with frameWeaningEstrus as the fragment container. initView finds or adds a
 * WeaningEstrusFragment there and then creates a WeaningEstrusPresenter over it.
 */
package com.garbedor.zzhopen.report.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.report.fragment.WeaningEstrusFragment;
import com.garbedor.zzhopen.report.presenter.WeaningEstrusPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 断奶七天发情率
 */
public class WeaningEstrusActivity extends BaseActivity{
    @Override
    protected void initData() {

    }
    @Override
    protected void initListener() {

    }
    @Override
    public void initView() {
        setActivityTitle("断奶七天发情率");
        // Fragments restored after recreation are found here, which prevents a second fragment
        // from being added to frameWeaningEstrus.
        WeaningEstrusFragment weaningEstrusFragment = (WeaningEstrusFragment) getSupportFragmentManager().findFragmentById(R.id.frameWeaningEstrus);
        if (weaningEstrusFragment == null) {
            weaningEstrusFragment = weaningEstrusFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), weaningEstrusFragment, R.id.frameWeaningEstrus);
        }
        WeaningEstrusPresenter weaningEstrusPresenter = new WeaningEstrusPresenter(this, weaningEstrusFragment);
    }

    /**
     * The layout returned here must contain frameWeaningEstrus, the container that initView fills.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_weaning_estrus;
    }
}
