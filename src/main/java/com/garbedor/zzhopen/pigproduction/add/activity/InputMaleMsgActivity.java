/*
 * Screen that hosts an InputMaleMsgFragment under a toggleable tip, with an InputMaleMsgPresenter
 * tied to it. The activity binds its tip views in onCreate and shows the tip icon and text in
 * initData. The icon's click listener flips the text's visibility. initView finds or adds the
 * fragment in frame_base and then creates the presenter with this activity and that fragment.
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
import com.garbedor.zzhopen.pigproduction.add.fragment.InputMaleMsgFragment;
import com.garbedor.zzhopen.pigproduction.add.presenter.InputMaleMsgPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 添加生产公猪页面
 * 类描述：新增成年公猪
 */
public class InputMaleMsgActivity extends BaseActivity {
    /**
     * Filled in by ButterKnife.bind in onCreate and null before then. initListener and initData
     * both rely on these fields.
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
                // A tap hides the tip when it is VISIBLE and otherwise shows it. That makes GONE
                // and INVISIBLE both lead to VISIBLE.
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
        tvTips.setText("用于添加生产公猪，添加后备公猪请使用“新增后备”");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class's onCreate runs before the views are bound.
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.title_input_new_male));

        InputMaleMsgFragment addComPigfragmnet = (InputMaleMsgFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_base);
        // Reuses any fragment already restored into frame_base, so recreation does not add a
        // second one.
        if (addComPigfragmnet == null) {
            addComPigfragmnet = InputMaleMsgFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), addComPigfragmnet, R.id.frame_base);
        }
        // The returned presenter is not assigned anywhere in this class, and a fresh one is made
        // on every initView call.
        new InputMaleMsgPresenter(this, addComPigfragmnet);
    }
}
