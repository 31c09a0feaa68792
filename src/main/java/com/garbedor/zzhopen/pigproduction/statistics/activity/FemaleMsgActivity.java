/*
 * Shows one sow's record as three swipeable pages under a tab strip. initView fills fragments with
 * the page instances. initListener then wraps them in MyAdapter, sets that on the ViewPager and
 * links the SlidingTabLayout to the pager with mTitles. The adapter reads fragments, so the list
 * must be filled before the adapter is set.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.FragmentFemaleMsgDetailes;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.FragmentFemalePartyMsg;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.FragmentImmunityMsg;

import java.util.ArrayList;

/**
 * 母猪档案: the sow's file, her parities and her immunisations, one tab each. Each page reads
 * loginToken, pigfarmId and earId from this activity's intent and makes its own presenter.
 */
public class FemaleMsgActivity extends BaseActivity {

    /**
     * Titles are matched to pages by position.
     */
    private String[] mTitles = {"基本信息", "胎次信息", "免疫信息"};
    /**
     * Page instances in tab order; MyAdapter serves position n from index n, so this order must
     * match mTitles.
     */
    private ArrayList<Fragment> fragments;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_female_msg;
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        fragments.add(FragmentFemaleMsgDetailes.newInstance());
        fragments.add(FragmentFemalePartyMsg.newInstance());
        fragments.add(FragmentImmunityMsg.newInstance());
    }

    @Override
    protected void initListener() {
        ViewPager vpFemaleMsg = findViewById(R.id.vpFemaleMsg);
        SlidingTabLayout stFemaleMsg = findViewById(R.id.stFemaleMsg);
        // FragmentPagerAdapter calls getItem only for positions the fragment manager holds no page
        // for, so after a restore the kept pages are shown instead of the new instances.
        vpFemaleMsg.setAdapter(new MyAdapter(getSupportFragmentManager()));
        vpFemaleMsg.setCurrentItem(0);
        stFemaleMsg.setViewPager(vpFemaleMsg, mTitles);
    }

    @Override
    protected void initData() {
        setActivityTitle("母猪档案");
    }

    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Reports no pages while fragments is still null, so the pager stays empty instead of
            // failing.
            return fragments == null ? 0 : fragments.size();
        }
    }
}
