/*
 * Shows the linked report screen, which hosts SafeMonthReportFragment as a child in the
 * fram_link_report container and records how long the screen stays visible. initData selects child
 * index 0. changeFragment first reuses a child already held by the child fragment manager, then
 * hides it and adds or shows it in one transaction. onResume stores the start time, and onPause
 * passes it with the current time to AppUeAssist under the code "1B062".
 */
package com.garbedor.zzhopen.report.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;

/**
 * 联动报表
 */
public class LinkReportFragment extends BaseFragment {

    private Unbinder unbinder;
    /**
     * Written in onResume and read in onPause, which gives the visible interval for each resume
     * and pause pair.
     */
    private long mStartTimeL;

    private SafeMonthReportFragment mSafeMonthReportFragment;//安全率按月累计

    public static LinkReportFragment newInstance() {
        return new LinkReportFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_link, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this relies on the view having been created.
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
        AppUeAssist appUeAssist = new AppUeAssist();
        appUeAssist.appUeAssist(getActivity(),"1B062",mStartTimeL, 
                System.currentTimeMillis());
    }

    @Override
    protected void initData() {
        changeFragment(0);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Only index 0 has a case; any other index hides the child and commits without showing
     * anything.
     */
    public void changeFragment(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Picks up a child the system restored into the container, so a second copy is not added
        // on top of it.
        if (mSafeMonthReportFragment == null) {
            mSafeMonthReportFragment = (SafeMonthReportFragment) getChildFragmentManager()
                    .findFragmentById(R.id.fram_link_report);
        }
        // Hiding and then showing the same child in one transaction leaves it visible.
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (mSafeMonthReportFragment == null) {
                    mSafeMonthReportFragment = SafeMonthReportFragment.newInstance();
                    transaction.add(R.id.fram_link_report, mSafeMonthReportFragment);
                } else {
                    transaction.show(mSafeMonthReportFragment);
                }
                break;

        }
        // commit runs the transaction asynchronously and throws if called after the host has saved
        // its state.
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (mSafeMonthReportFragment != null) {
            transaction.hide(mSafeMonthReportFragment);
        }
    }
}
