/*
 * Hosts two pages, drug units and disinfection areas, in a ViewPager under a sliding tab strip,
 * and opens the add screen that matches the visible page. initData fills the page list and
 * initListener attaches the pager adapter and tab strip, so the list must exist before the pager
 * asks for pages. The login token and farm id come from the host activity's intent and are
 * forwarded to whichever add screen opens. The time between resume and pause is reported to
 * AppUeAssist.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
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
import com.garbedor.zzhopen.immunity.activity.AddDisinfectionAreaActivity;
import com.garbedor.zzhopen.immunity.activity.AddMedicineUnitActivity;

import java.util.ArrayList;

public class ImmunitySetFragment extends BaseFragment {

    /**
     * Titles follow the order of the fragments list. Index 0 must stay the medicine unit page,
     * because add treats page 0 as that page.
     */
    private String[] mTitles = {"药品单位","消毒区域"};
    @BindView(R.id.st_inputUseImmunity)
    SlidingTabLayout stInputUseImmunity;
    @BindView(R.id.vp_inputUseImmunity)
    ViewPager vpInputUseImmunity;
    Unbinder unbinder;

    private String mLoginToken,mPigfarmId;
    private ArrayList<Fragment> fragments;
    private long mStartTimeL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inputuseimmunity, container, false);
        unbinder = ButterKnife.bind(this, view);

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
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
        new AppUeAssist().appUeAssist(getActivity(),"4B010",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static ImmunitySetFragment newInstance() {
        return new ImmunitySetFragment();
    }


    @Override
    protected void initListener() {
        // Uses the child fragment manager, so the pages belong to this fragment. The adapter is
        // set before the tab strip is linked, so the strip has pages to label.
        vpInputUseImmunity.setAdapter(new MyAdapter(getChildFragmentManager()));
        vpInputUseImmunity.setCurrentItem(0);
        stInputUseImmunity.setViewPager(vpInputUseImmunity, mTitles);
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();

        fragments.add(MedicineUnitFragment.newInstance());
        fragments.add(DisinfectionAreaFragment.newInstance());

    }

    public void add(){
        Intent intent;
        // Page 0 opens AddMedicineUnitActivity. Any other page, which here is only page 1, opens
        // AddDisinfectionAreaActivity.
        if(vpInputUseImmunity.getCurrentItem()==0){
            intent = new Intent(mContext,AddMedicineUnitActivity.class);
        }else{
            intent = new Intent(mContext,AddDisinfectionAreaActivity.class);
        }
        intent.putExtra("loginToken",mLoginToken);
        intent.putExtra("pigfarmId",mPigfarmId);
        startActivity(intent);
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
            // Returns zero while the page list is null or empty, otherwise its size, which is two
            // once initData has run.
            return fragments != null && fragments.size() > 0 ? fragments.size() : 0;
        }
    }

}
