/*
 * Shows a ViewPager whose only page is an OtherInputReverseMsgFragment, held as a child fragment.
 * initData builds the page list, and initListener gives the pager an adapter that reads that list
 * by index. onCreateView binds the pager field and onDestroyView releases that binding.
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

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseFragment;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 新增后备: the gilt registration form (OtherInputReverseMsgFragment) in the page holder.
 */
public class InputReverseMsgFragment extends BaseFragment {
    @BindView(R.id.vp_inputReserveMsg)
    ViewPager vpInputReserveMsg;
    /**
     * Set in onCreateView and released in onDestroyView, so the pager field is usable only between
     * those two calls.
     */
    Unbinder unbinder;
    private ArrayList<Fragment> fragments;

    public static InputReverseMsgFragment newInstance() {
        return new InputReverseMsgFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_inputreverse_msg, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initListener() {
        // The child fragment manager keeps the page fragment nested in this one, so the page goes
        // away with this fragment's view.
        vpInputReserveMsg.setAdapter(new MyAdapter(getChildFragmentManager()));
        // Index 0 is the only page the list holds.
        vpInputReserveMsg.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        fragments.add(OtherInputReverseMsgFragment.newInstance());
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
            // Reports zero pages while the list is still null, so getItem is not reached before
            // initData has filled it.
            return fragments == null ? 0 : fragments.size();
        }
    }
}
