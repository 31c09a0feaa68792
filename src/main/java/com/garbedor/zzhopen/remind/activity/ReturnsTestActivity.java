/*
 * Hosts a ReturnsTestFragment in its own frame_returnstest container inside activity_returnstest,
 * rather than the frame_remind container the other reminder screens share, and connects it to a
 * ReturnsTestPresenter.
 */
package com.garbedor.zzhopen.remind.activity;

import android.content.Intent;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.remind.fragment.ReturnsTestFragment;
import com.garbedor.zzhopen.remind.presenter.ReturnsTestPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

//返情提醒
public class ReturnsTestActivity extends BaseActivity {
    /**
     * Holds the title taken from the intent; it stays null when there is no "title" extra.
     */
    private String title;

    @Override
    public void initView() {

        Intent intent = getIntent();
        // When the intent is null the title step is skipped and setActivityTitle is not called.
        if (intent!=null) {
            title = intent.getStringExtra("title");
            setActivityTitle(title);
        }
        // This lookup must use frame_returnstest, the same id as the add below, or a restored
        // fragment would be missed and a second one added.
        ReturnsTestFragment fragment = (ReturnsTestFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_returnstest);
        if(fragment == null) {
            fragment = ReturnsTestFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.frame_returnstest);
        }
        new ReturnsTestPresenter(this,fragment);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_returnstest;
    }
}
