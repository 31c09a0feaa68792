/*
 * Shows feed entry as two tabs, per house and per tower, in a ViewPager linked to a
 * SlidingTabLayout. initData builds the two child fragments and initListener attaches the adapter
 * and tab strip. Time on screen between resume and pause is reported under the code "2B026".
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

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

public class InputFeedMsgFragment extends BaseFragment {
    @BindView(R.id.st_inputFeedMsg)
    SlidingTabLayout stInputFeedMsg;
    @BindView(R.id.vp_inputFeedMsg)
    ViewPager vpInputFeedMsg;
    Unbinder unbinder;
    /**
     * Tab titles are matched to pages by index, so this order must follow the order in which
     * initData adds the fragments.
     */
    private String[] mTitles = {"按舍录入", "按塔录入"};
    /**
     * Pages for the pager; null until initData runs.
     */
    private ArrayList<Fragment> fragments;

    private long mStartTimeL;

    public static InputFeedMsgFragment newInstance() {
        return new InputFeedMsgFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_inputfeedmsg, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(),"2B026",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    protected void initListener() {
        // getChildFragmentManager is used because the pages are nested inside this fragment.
        vpInputFeedMsg.setAdapter(new MyAdapter(getChildFragmentManager()));
        vpInputFeedMsg.setCurrentItem(0);
        stInputFeedMsg.setViewPager(vpInputFeedMsg, mTitles);
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        fragments.add(HomeInputFeedMsgFragment.newInstance());
        fragments.add(TowerInputFeedMsgFragment.newInstance());

    }


    /**
     * Serves the prebuilt fragments list instead of creating pages on demand.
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
            // Returns 0 while fragments is null or empty, otherwise its size, which is 2 once
            // initData has run.
            return fragments == null ? 0 : fragments.size() > 0 ? fragments.size() : 0;
        }
    }
}
