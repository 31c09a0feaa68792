/*
 * Screen with a hideable tip that hosts an InputFemaleMsgFragment in the shared frame_base layout
 * and pairs it with an InputFemaleMsgPresenter. onCreate binds the @BindView fields. initData
 * shows the tip icon and fills the tip text, and initListener lets the icon toggle that text.
 * initView adds or reuses the fragment, then builds the presenter.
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
import com.garbedor.zzhopen.pigproduction.add.fragment.InputFemaleMsgFragment;
import com.garbedor.zzhopen.pigproduction.add.presenter.InputFemaleMsgPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 类描述：新增母猪
 */
public class InputFemaleMsgActivity extends BaseActivity {
    /**
     * These are null until ButterKnife.bind runs in onCreate. Any hook that touches them needs
     * that binding to have happened first.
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
                // Each tap flips the tip between VISIBLE and GONE. Any other state, such as
                // INVISIBLE, counts as hidden, so a tap makes it VISIBLE.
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
        // Only the icon is made visible here. Whether the tip text shows at first depends on its
        // state in the layout until the icon is tapped.
        ivTitleTips.setVisibility(View.VISIBLE);
        tvTips.setText("仅用于添加空怀状态的母猪，期初母猪群档案较多时建议导入");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding runs after super.onCreate, so it happens after whatever the base class does in
        // its own onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setActivityTitle("新增母猪");

        InputFemaleMsgFragment addComPigfragmnet = (InputFemaleMsgFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_base);
        // A fragment restored by the FragmentManager is reused, and a new one is added only when
        // the container is empty.
        if (addComPigfragmnet == null) {
            addComPigfragmnet = InputFemaleMsgFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), addComPigfragmnet, R.id.frame_base);
        }
        // This presenter is not stored. It is built again on each initView call, including when
        // the fragment was restored.
        new InputFemaleMsgPresenter(this, addComPigfragmnet);
    }
}
