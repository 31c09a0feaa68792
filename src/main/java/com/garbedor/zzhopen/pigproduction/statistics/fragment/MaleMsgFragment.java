/*
 * Shows a two-page ViewPager under a sliding tab strip, with views bound in onCreateView and
 * released in onDestroyView. initData builds the page list, and initListener hands it to the pager
 * through a FragmentPagerAdapter on the child fragment manager, then labels the tabs from mTitles.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseFragment;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 公猪档案: the boar's file and its production analysis, one tab each. Both pages read the boar
 * from the hosting activity's intent.
 */
public class MaleMsgFragment extends BaseFragment {
    @BindView(R.id.stMaleMsg)
    SlidingTabLayout stMaleMsg;
    @BindView(R.id.vpMaleMsg)
    ViewPager vpMaleMsg;
    Unbinder unbinder;
    /**
     * Titles are matched to pages by position.
     */
    private String[] mTitles = {"基本信息", "生产分析"};
    /**
     * Null until initData runs. The adapter reports zero pages while it is null, and nothing here
     * refreshes the pager afterwards, so initData has to come before initListener.
     */
    private ArrayList<Fragment> fragments;

    public static MaleMsgFragment newInstance() {
        return new MaleMsgFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_male_msg, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls stMaleMsg and vpMaleMsg; they are bound again on the next onCreateView.
        unbinder.unbind();
    }

    @Override
    protected void initListener() {
        vpMaleMsg.setAdapter(new MyAdapter(getChildFragmentManager()));
        vpMaleMsg.setCurrentItem(0);
        stMaleMsg.setViewPager(vpMaleMsg, mTitles);
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        fragments.add(FragmentMaleMsgDetailes.newInstance());
        fragments.add(FragmentMaleAnalyze.newInstance());
    }

    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initData. FragmentPagerAdapter asks for an item only
            // when the child manager has no fragment for that position yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }
}
