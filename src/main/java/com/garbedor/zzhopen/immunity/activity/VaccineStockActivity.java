/*
 * Stock list screen. initView titles the activity, finds the stock list fragment in
 * frame_immunityManage or adds a new one, keeps it in a field, and constructs the stock presenter
 * with this activity and the fragment.
 */
package com.garbedor.zzhopen.immunity.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.VaccineStockListFragment;
import com.garbedor.zzhopen.immunity.presenter.VaccineStockListPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class VaccineStockActivity extends BaseActivity {
    VaccineStockListFragment fragment;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_general;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {

        setActivityTitle(getString(R.string.action_vaccine_stock));
        // A non-null lookup is a fragment the manager already holds, for example after the
        // activity is recreated, so the add step runs only when the lookup is null.
        fragment= (VaccineStockListFragment) getSupportFragmentManager().
                findFragmentById(R.id.frame_immunityManage);

        if (fragment == null) {
            fragment = VaccineStockListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.frame_immunityManage);
        }

        // Built on every initView call, whether the fragment was new or reused.
        VaccineStockListPresenter vaccineStockListPresenter=new VaccineStockListPresenter(this,fragment);
    }

}
