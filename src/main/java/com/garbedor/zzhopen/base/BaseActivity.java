/*
 * Gives every screen the same create and destroy sequence. onCreate sets the layout, binds views,
 * styles the status bar and wires the back button, then calls the three subclass hooks; onDestroy
 * releases the binding. The title, back and toast helpers look up shared ids and quietly do
 * nothing when a layout lacks them, and the back press goes to BackHandlerHelper before the
 * default handling.
 */
package com.garbedor.zzhopen.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.utils.BackHandlerHelper;
import com.garbedor.zzhopen.utils.ToastUtil;

/**
 * BaseActivity: sets the layout from getLayoutResId, binds the views, sets the status bar and the
 * back button of the title bar, then runs initView, initData and initListener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Binding made in onCreate; set to null in onDestroy so that unbind runs at most once.
     */
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, since the binding and every findViewById below search this layout.
        setContentView(getLayoutResId());
        // Resolves the subclass's annotated fields now, so initView and the later hooks can use
        // them.
        mUnbinder = ButterKnife.bind(this);
        dealCommon();
        backButton();
        // The hooks run in order initView, initData, initListener, so fragments attached in
        // initView exist when data loading and listeners start.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // A binding's unbind throws "Bindings already cleared." on a second call, so the reference
        // is checked and then dropped.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    public abstract int getLayoutResId();

    public abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * 返回键: the title bar's ll_back finishes the screen.
     */
    public void backButton() {
        LinearLayout back = findViewById(R.id.ll_back);
        // Layouts without ll_back get no back handler and no error.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 设置标题
     */
    public void setActivityTitle(String titleStr) {
        // A layout without zq_title_name ignores the title.
        TextView textView = findViewById(R.id.zq_title_name);
        if (textView != null) {
            textView.setText(titleStr);
        }
    }

    public void setActivityTitle(int titleRes) {
        setActivityTitle(getString(titleRes));
    }

    /**
     * 设置状态栏
     */
    public void dealCommon() {
        // Keeps only the night bits of uiMode. Only UI_MODE_NIGHT_YES gets light status-bar icons;
        // NO and an undefined mode get dark ones. Both cases use a white bar.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorWhite).statusBarDarkFont(false).init();
                break;
            case Configuration.UI_MODE_NIGHT_NO:
            default:
                ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorWhite).statusBarDarkFont(true).init();
                break;
        }
    }

    /**
     * 显示吐司
     */
    public void showToast(String msg) {
        // A null message shows nothing; the application context keeps the toast from holding this
        // activity.
        if (msg != null) {
            ToastUtil.showCenter(getApplicationContext(), msg);
        }
    }

    @Override
    public void onBackPressed() {
        // A fragment that handles back (e.g. closes its filter drawer) consumes the press.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }
}
