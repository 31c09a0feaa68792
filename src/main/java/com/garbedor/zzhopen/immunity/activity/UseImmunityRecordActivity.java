/*
 * Hosts the use-record fragment in its own layout and keeps the fragment in a field so the back
 * key can reach it. A back press first asks the fragment to cancel its selection and leaves the
 * screen only when that call does not return 1.
 */
package com.garbedor.zzhopen.immunity.activity;

import android.view.KeyEvent;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.UseImmunityRecordFragment;
import com.garbedor.zzhopen.immunity.presenter.UseImmunityRecordPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class UseImmunityRecordActivity extends BaseActivity  {
    /**
     * Set in initView and null until then; onKeyDown checks for null before calling into it.
     */
    UseImmunityRecordFragment fragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_useimmunityrecord;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {

        setActivityTitle(getString(R.string.action_use_record));
        fragment = (UseImmunityRecordFragment) getSupportFragmentManager().
                findFragmentById(R.id.frame_useimmunityrecord);

        if (fragment == null) {
            fragment = UseImmunityRecordFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.frame_useimmunityrecord);
        }

        UseImmunityRecordPresenter useImmunityRecordPresenter = new UseImmunityRecordPresenter(this, fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press-down of the back key is handled here; other keys and the key release fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (fragment != null && fragment instanceof UseImmunityRecordFragment) {
                // 先取消选择状态
                if (fragment.cancleSelect()==1) {
                    return true;//不退出Activity
                }

            }
        }
        // Any result from cancleSelect other than 1, or a null fragment, passes the event on to
        // the superclass handling.
        return super.onKeyDown(keyCode, event);
    }
}
