/*
 * Hosts one ImmunitySetFragment under the immunitymanage layout and turns the toolbar text into an
 * add button that calls the fragment's add method directly. No presenter is created here, so the
 * fragment field is the only link between the button and the screen content.
 */
package com.garbedor.zzhopen.immunity.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.ImmunitySetFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class ImmunitySetActivity extends BaseActivity {
    TextView tv_title,tv_right;
    /**
     * This is kept as a field so the click listener can reach the fragment after initView returns.
     * It must be set before the listener can fire.
     */
    ImmunitySetFragment fragment;
    @Override
    public void initView() {
        fragment = (ImmunitySetFragment) getSupportFragmentManager().findFragmentById(R.id.frame_immunityManage);
        // Reuses the fragment restored after recreation, or adds a new one when the container is
        // empty. Either way the field ends up non-null before the listener is attached.
        if (fragment == null) {
            fragment = ImmunitySetFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),fragment, R.id.frame_immunityManage);
        }

        tv_title = findViewById(R.id.tv_confirmTitle);
        tv_title.setText("设置");
        tv_right = findViewById(R.id.tv_confirmToolbar);
        tv_right.setTextColor(Color.parseColor("#1A6CF3"));
        tv_right.setText("添加");
        tv_right.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
               // The fragment itself handles the tap. The activity only forwards it.
               fragment.add();
            }
        });
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_immunitymanage;
    }
    @Override
    protected void initListener() {

    }
    @Override
    protected void initData() {

    }
}
