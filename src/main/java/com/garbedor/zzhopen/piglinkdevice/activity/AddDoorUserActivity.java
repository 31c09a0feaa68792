/*
 * Hosts the door-user form: it picks an add or an edit title depending on whether a "user"
 * Parcelable came with the intent. It then places the form fragment in the shared container and
 * pairs it with a presenter.
 */
package com.garbedor.zzhopen.piglinkdevice.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorUserListBean;
import com.garbedor.zzhopen.piglinkdevice.fragment.AddDoorUserFragment;
import com.garbedor.zzhopen.piglinkdevice.presenter.AddDoorUserPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class AddDoorUserActivity extends BaseActivity {


    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        DoorUserListBean.ResourceBean resourceBean = getIntent().getParcelableExtra("user");
        // No "user" extra means a new employee is being added; a supplied bean means an existing
        // one is being edited.
        if (resourceBean == null) {
            setActivityTitle("添加员工");
        } else {
            setActivityTitle("员工修改");
        }
        AddDoorUserFragment addDoorUserFragment= (AddDoorUserFragment) getSupportFragmentManager().findFragmentById
                (R.id.frame_piglink_usual);
        // After a configuration change the fragment manager restores the fragment, so a new one is
        // created and added only when none is in the container.
        if (addDoorUserFragment == null) {
            addDoorUserFragment= AddDoorUserFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), addDoorUserFragment, R.id.frame_piglink_usual);

        }
        // A presenter is built on every initView call, including when the restored fragment is
        // reused; the instance is not stored here.
        new AddDoorUserPresenter(this,addDoorUserFragment);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_piglink_usual;
    }

}
