/*
 * Shows per-pen details. A PigpenAmountFragment is found or added in frame_base of
 * activity_basereport, and a PigpenAmountPresenter is then built from this activity and that
 * fragment.
 */
package com.garbedor.zzhopen.report.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.report.fragment.PigpenAmountFragment;
import com.garbedor.zzhopen.report.presenter.PigpenAmountPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 各舍数量详情
 */
public class PigpenAmountActivity extends BaseActivity {
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // The on-screen title comes from this string, not from the class comment above.
        setActivityTitle("各舍明细");
        // A non-null lookup means the fragment survived recreation. Adding another would place two
        // fragments in frame_base.
        PigpenAmountFragment pigpenAmountFragment = (PigpenAmountFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (pigpenAmountFragment == null) {
            pigpenAmountFragment = pigpenAmountFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), pigpenAmountFragment, R.id.frame_base);
        }
         // No field keeps this presenter after initView finishes.
         PigpenAmountPresenter pigpenAmountPresenter=new PigpenAmountPresenter(this, pigpenAmountFragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_basereport;
    }
}
