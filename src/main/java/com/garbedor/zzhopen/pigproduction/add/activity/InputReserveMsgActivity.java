/*
 * Screen that hosts an InputReverseMsgFragment in frame_base below a tip that the title icon can
 * show or hide. Views are bound in onCreate, and initData shows the icon and sets the tip text.
 * initListener toggles the tip, and initView finds or adds the fragment without creating any
 * presenter.
 */
package com.garbedor.zzhopen.pigproduction.add.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.InputReverseMsgFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 类描述：新增后备
 */
public class InputReserveMsgActivity extends BaseActivity {
    /**
     * Null until ButterKnife.bind in onCreate assigns them from the activity_frame_base layout.
     */
    @BindView(R.id.ivTitleTips)
    ImageView ivTitleTips;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_frame_base;
    }

    @Override
    protected void initListener() {
        ivTitleTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between VISIBLE and GONE. Any state other than VISIBLE, including
                // INVISIBLE, is treated as hidden.
                if (tvTips.getVisibility() == View.VISIBLE) {
                    tvTips.setVisibility(View.GONE);
                } else {
                    tvTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        ivTitleTips.setVisibility(View.VISIBLE);
        tvTips.setText("用于添加后备种猪，包括后备母猪和后备公猪");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class's creation runs first, then the bound fields are filled.
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.title_input_new_reverse));

        InputReverseMsgFragment addComPigfragmnet = (InputReverseMsgFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_base);
        // Adds a new fragment only when frame_base is empty, so an instance restored after
        // recreation is reused.
        if (addComPigfragmnet == null) {
            addComPigfragmnet = InputReverseMsgFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), addComPigfragmnet, R.id.frame_base);
        }
    }
}
