/*
 * Shows the login screen by putting a LoginFragment into frame_login, or keeping the one the
 * fragment manager already holds there.
 */
package com.garbedor.zzhopen.login.activity;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.login.fragment.LoginFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 登录: hosts LoginFragment in frame_login.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.frame_login)
    FrameLayout frameLogin;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // After the activity is recreated the fragment manager restores its fragments, so looking
        // one up first avoids adding a second LoginFragment to the same container.
        LoginFragment loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.frame_login);
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), loginFragment, R.id.frame_login);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
