/*
 * Hosts an InputUseImmunityFragment in frame_inputImmunityUse and binds the toolbar views through
 * ButterKnife. It keeps loginToken and pigfarmId from the launching intent and opens
 * UseImmunityRecordActivity with them when the toolbar text is tapped. The toolbar fields are only
 * filled by the bind call in initView, so initData needs initView to have run first.
 */
package com.garbedor.zzhopen.immunity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.InputUseImmunityFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class InputUseImmunityActivity extends BaseActivity {
    /**
     * This is filled by ButterKnife.bind from tv_confirmTitle and cleared again by the binding's
     * unbind.
     */
    @BindView(R.id.tv_confirmTitle)
    TextView tvConfirmTitle;
    @BindView(R.id.tv_confirmToolbar)
    TextView tvConfirmToolbar;

    private String mPigfarmId;
    private String mLoginToken;
    @Override
    public void initView() {
        // Binding looks the views up through the window's decor view and attaches the click
        // handler to tv_confirmToolbar. Until this runs, both fields are null.
        ButterKnife.bind(this);
        InputUseImmunityFragment immunityUseFragment = (InputUseImmunityFragment) getSupportFragmentManager().findFragmentById(R.id.frame_inputImmunityUse);
        // A fragment restored after recreation is reused, and a new one is added only to an empty
        // container. No presenter is created for it here.
        if (immunityUseFragment == null) {
            immunityUseFragment = InputUseImmunityFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), immunityUseFragment, R.id.frame_inputImmunityUse);
        }
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_inputimmunityuse;
    }
    @Override
    protected void initListener() {

    }
    @Override
    protected void initData() {
        // This reads the bound views, so it depends on initView's bind having already run.
        tvConfirmTitle.setText(R.string.action_use_add);
        Intent intent = getIntent();
        // Unlike the manage screens, there is no null check on the intent. A missing extra leaves
        // the field null, and that null is forwarded to the record screen.
        mLoginToken = intent.getStringExtra("loginToken");
        mPigfarmId = intent.getStringExtra("pigfarmId");
        tvConfirmToolbar.setText("记录");


    }

    /**
     * The binding routes taps on tv_confirmToolbar here through a debouncing listener, so quick
     * repeated taps do not start several record screens.
     */
    @OnClick(R.id.tv_confirmToolbar)
    public void onViewClicked(View view) {
        // Only one id is bound, so the switch has a single case. Any other view id falls through
        // and does nothing.
        switch (view.getId()){
            case R.id.tv_confirmToolbar:
                Intent intent = new Intent(InputUseImmunityActivity.this, UseImmunityRecordActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
                break;
        }


    }
}
