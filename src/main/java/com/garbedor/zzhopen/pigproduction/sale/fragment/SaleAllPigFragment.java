/*
 * Shows two sale pages, SaleCommercialPigFragment and SaleMatingPigFragment, in a ViewPager linked
 * to a SlidingTabLayout that takes its titles from mTitles. initData fills the page list, and
 * initListener attaches an adapter that reads that list. It also measures how long the screen
 * stays visible and sends the resume and pause times to AppUeAssist.
 */
package com.garbedor.zzhopen.pigproduction.sale.fragment;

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

public class SaleAllPigFragment extends BaseFragment {

    @BindView(R.id.st_saleallpig)
    SlidingTabLayout stSaleAllPig;
    @BindView(R.id.vp_saleallpig)
    ViewPager vpSaleAllPig;
    Unbinder unbinder;

    private ArrayList<Fragment> fragments;
    /**
     * Titles are paired with pages by index, so their order must match the order in which initData
     * adds fragments.
     */
    private String[] mTitles = {
            "肉猪售卖",
            "种猪售卖",
    };

    public static SaleAllPigFragment newInstance() {
        return new SaleAllPigFragment();
    }

    private long mStartTimeL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saleallpig, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();

        // The start time is reset on every resume, so each pause reports only the latest visible
        // span.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();

        new AppUeAssist().appUeAssist(getActivity(),"2B024",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView, because the fragment instance can
        // outlive its view.
        unbinder.unbind();
    }

    @Override
    protected void initListener() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        vpSaleAllPig.setAdapter(new MyAdapter(getChildFragmentManager()));
        vpSaleAllPig.setCurrentItem(0);
        // SlidingTabLayout requires an adapter already set and a title count equal to the page
        // count. With two titles, initData must have filled the list before this runs.
        stSaleAllPig.setViewPager(vpSaleAllPig, mTitles);
    }

    @Override
    protected void initData() {
        /**
         * 导入ViewPagerFragment
         */
        fragments = new ArrayList<>();
        fragments.add(SaleCommercialPigFragment.newInstance());
        fragments.add(SaleMatingPigFragment.newInstance());
    }

    /**
     * 动态加载ViewPagerFragment
     */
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
            // Returns zero while initData has not yet created the list.
            return (fragments != null && fragments.size() > 0) ? fragments.size() : 0;
        }
    }

}
