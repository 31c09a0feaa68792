/*
 * Drug alarm screen. initView titles the activity, reuses or adds the call fragment in
 * frame_immunityManage, and pairs it with a DrugAlarmPresenter, the only presenter in these
 * screens whose name does not match its fragment's.
 */
package com.garbedor.zzhopen.immunity.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.VaccineCallFragment;
import com.garbedor.zzhopen.immunity.presenter.DrugAlarmPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class VaccineCallActivity extends BaseActivity {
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
        setActivityTitle(getString(R.string.action_vaccine_call));
        VaccineCallFragment vaccineCallFragment = (VaccineCallFragment) getSupportFragmentManager().
                findFragmentById(R.id.frame_immunityManage);

        if (vaccineCallFragment == null) {
            vaccineCallFragment = VaccineCallFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), vaccineCallFragment, R.id.frame_immunityManage);
        }

        // The call fragment is handed over as the presenter's second argument, so its type has to
        // fit what DrugAlarmPresenter accepts.
        DrugAlarmPresenter alarmListPresenter = new DrugAlarmPresenter(this,vaccineCallFragment);
    }
}
