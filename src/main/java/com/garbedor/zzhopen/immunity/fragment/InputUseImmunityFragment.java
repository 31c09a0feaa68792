/*
 * Shows three pages (immunity, health care and disinfection input) in a ViewPager driven by a
 * sliding tab strip. The time between resume and pause is reported to AppUeAssist. initData builds
 * the page list and initListener attaches the adapter and tab strip, so the list has to exist by
 * the time the pager asks for pages.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;

import java.util.ArrayList;

/**
 * 免疫/保健/消毒Fragment
 */
public class InputUseImmunityFragment extends BaseFragment {

    /**
     * Titles are matched to pages by index, so their order must follow the fragments list built in
     * initData.
     */
    private String[] mTitles = {"免疫","保健","消毒"};
    @BindView(R.id.st_inputUseImmunity)
    SlidingTabLayout stInputUseImmunity;
    @BindView(R.id.vp_inputUseImmunity)
    ViewPager vpInputUseImmunity;
    Unbinder unbinder;

    private ArrayList<Fragment> fragments;
    private long mStartTimeL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inputuseimmunity, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(),"4B003",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static InputUseImmunityFragment newInstance() {
        return new InputUseImmunityFragment();
    }


    @Override
    protected void initListener() {
        // Pages live in the child fragment manager, which ties their lifetime to this fragment.
        vpInputUseImmunity.setAdapter(new MyAdapter(getChildFragmentManager()));
        vpInputUseImmunity.setCurrentItem(0);
        stInputUseImmunity.setViewPager(vpInputUseImmunity, mTitles);
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();

        fragments.add(ImmunityInputFragment.newInstance());
        fragments.add(HealthCareInputFragment.newInstance());
        fragments.add(DisinfectionFragment.newInstance());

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
            // Returns 0 until initData has filled the list, which keeps the pager empty instead of
            // failing, and 3 after that.
            return fragments != null && fragments.size() > 0 ? fragments.size() : 0;
        }
    }
}
