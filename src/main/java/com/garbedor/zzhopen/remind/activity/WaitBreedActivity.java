/*
 * Follows the same two-step toolbar flow as FeedNewsActivity but for WaitBreedFragment, and
 * creates no presenter. The right-hand button starts hidden. A tap on "选择" enables selection in
 * the fragment and relabels the button, and a later tap calls toTransferEmpty. isChoice lets the
 * back key cancel selection before closing. initView binds the views and resolves the fragment
 * field that the click handler from initData and onKeyDown use later.
 */
package com.garbedor.zzhopen.remind.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.remind.fragment.WaitBreedFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class WaitBreedActivity extends BaseActivity {
    WaitBreedFragment fragment;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_confirm_toolbar)
    TextView tvConfirmToolbar;
    /**
     * True while the next back press should only leave selection; initData starts it as true.
     */
    private boolean isChoice;

    @Override
    public void initView() {
        // Binds the toolbar views through WaitBreedActivity_ViewBinding before initData uses them.
        ButterKnife.bind(this);
        fragment = (WaitBreedFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_remind);
        if (fragment == null) {
            fragment = WaitBreedFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_remind);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Hidden until something calls setViewVisibility(true).
        setViewVisibility(false);
        isChoice = true;
        tvTitleToolbar.setText(getIntent().getStringExtra("title"));
        tvConfirmToolbar.setText("选择");
        tvConfirmToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label doubles as state: "选择" means selection is off, and any other text,
                // including one set through setTvTitleToolbar, sends the tap to toTransferEmpty.
                if ("选择".equals(tvConfirmToolbar.getText().toString())) {
                    tvConfirmToolbar.setText("配种");
                    fragment.setChoice(true);
                    isChoice = true;
                } else {
                    //配种
                    fragment.toTransferEmpty();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remind_wait_breed;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Because initData presets isChoice, the first back press after opening is consumed
            // here and only resets the label and the fragment's selection.
            if (isChoice) {
                tvConfirmToolbar.setText("选择");
                fragment.setChoice(false);
                isChoice = false;
                return true;
            }
            // finish() closes the screen directly, and returning false still reports the key as
            // unhandled.
            this.finish();
            return false;
        }
        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    public void setViewVisibility(boolean isShow) {
        if (isShow) {
            tvConfirmToolbar.setVisibility(View.VISIBLE);
        } else {
            tvConfirmToolbar.setVisibility(View.GONE);
        }
    }

    public void setTvTitleToolbar(String str) {
        // Changes the confirm button, not the title view, so the text passed here also decides the
        // next tap's branch.
        tvConfirmToolbar.setText(str);
    }
}
