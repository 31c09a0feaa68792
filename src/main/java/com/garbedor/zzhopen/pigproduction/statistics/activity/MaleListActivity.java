/*
 * Hosts the boar list screen. It places a MaleListFragment in the frame_base container and pairs
 * it with a MaleListPresenter, titles the screen with the pig count passed in the intent, and lets
 * a tip icon show or hide an explanatory line. The fragment is kept in a field so the back key can
 * first ask it to cancel a selection before the activity handles back normally.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.MaleListFragment;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.MaleListPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class MaleListActivity extends BaseActivity {
    MaleListFragment fragment;
    @BindView(R.id.ivTitleTips)
    ImageView ivTitleTips;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_frame_base;
    }

    @Override
    public void initView() {
        // Reusing a fragment already in the container, as after the activity is recreated, avoids
        // adding a second copy; a presenter is still created each time.
        fragment = (MaleListFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (fragment == null) {
            fragment = MaleListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_base);
        }
        new MaleListPresenter(this, fragment);
    }

    @Override
    protected void initListener() {
        ivTitleTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the tip text between VISIBLE and GONE.
                if (tvTips.getVisibility() == View.VISIBLE){
                    tvTips.setVisibility(View.GONE);
                }else{
                    tvTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        if (intent!=null){
            String pigNumber=intent.getStringExtra("pigNumber");
            // With pigNumber "25" the title reads title_male, left bracket, 25, unit_pig, right
            // bracket; a missing extra puts the text null in its place, as Java string
            // concatenation does.
            setActivityTitle(getString(R.string.title_male) + getString(R.string.symbol_bracket_left) + pigNumber
                    +getString(R.string.unit_pig)+getString(R.string.symbol_bracket_right));
        }
        ivTitleTips.setVisibility(View.VISIBLE);
        tvTips.setText("生产公猪（不含后备公猪）");
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
            if(fragment!=null&&fragment instanceof MaleListFragment){
                // A return of 1 means the fragment used the back press, so it is consumed here;
                // any other value lets the activity handle back as usual.
                if (fragment.cancleSelect()==1){
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
