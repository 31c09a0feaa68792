/*
 * Hosts the production report screen, switching the container fram_product_report between a daily
 * report and a comprehensive report. Users whose stored isComRole is "1" get the group variant of
 * each report, and all other users get the plain variant. The two tab views are looked up in the
 * host activity, and their clicks call changeFragment and recolor the tab bar. changeFragment
 * builds one transaction that hides every known child and then adds or shows the chosen one.
 * Children are added with tags, so after recreation they are found again instead of being added
 * twice.
 */
package com.garbedor.zzhopen.report.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;

/**
 * 生产报表（日报 / 综合报表）
 */
public class ProductReportFragment extends BaseFragment {

    /**
     * Cached child fragments. Each stays null until changeFragment first adds it or finds it by
     * tag, and hideFragments skips the null ones.
     */
    ProductionDailyFragment dailyFragment;
    ProductionDailyGroupFragment dailyGroupFragment;
    ComprehensiveReportFragment comprehensiveReportFragment;
    ComprehensiveGroupReportFragment comprehensiveGroupReportFragment;

    public static ProductReportFragment newInstance() {
        return new ProductReportFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_product, container, false);
    }

    @Override
    protected void initListener() {
        // These views are found in the host activity's layout, not in this fragment's own view, so
        // the tab bar belongs to the activity and getActivity() must be non-null here.
        final LinearLayout linReportTitle = getActivity().findViewById(R.id.lin_report_title);
        final TextView tvProductionDaily = getActivity().findViewById(R.id.tv_production_daily);
        final TextView tvComprehensiveReport = getActivity().findViewById(R.id.tv_comprehensive_report);

        tvProductionDaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Index 0 selects the daily report, and index 1 selects the comprehensive report.
                changeFragment(0);

                // The left or right background image marks the selected tab, and the text colors
                // swap with it.
                linReportTitle.setBackgroundResource(R.mipmap.icon_report_title_left);
                tvProductionDaily.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                tvComprehensiveReport.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
            }
        });

        tvComprehensiveReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                changeFragment(1);

                linReportTitle.setBackgroundResource(R.mipmap.icon_report_title_right);
                tvProductionDaily.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvComprehensiveReport.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            }
        });
    }

    @Override
    protected void initData() {
        // Calling 1 and then 0 creates both children up front. The first call adds the
        // comprehensive report. The second call hides it and adds the daily report, so the daily
        // report ends up visible.
        changeFragment(1);
        changeFragment(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void changeFragment(int which) {

        // Uses the manager this fragment belongs to, so the children are added to the same manager
        // as this fragment rather than to a child manager.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // After recreation the manager restores the added fragments; pick them up by tag.
        if (dailyFragment == null)
            dailyFragment = (ProductionDailyFragment) fm.findFragmentByTag("dailyFragment");
        if (dailyGroupFragment == null)
            dailyGroupFragment = (ProductionDailyGroupFragment) fm.findFragmentByTag("dailyGroupFragment");
        if (comprehensiveReportFragment == null)
            comprehensiveReportFragment = (ComprehensiveReportFragment) fm.findFragmentByTag("comprehensiveReportFragment");
        if (comprehensiveGroupReportFragment == null)
            comprehensiveGroupReportFragment = (ComprehensiveGroupReportFragment) fm.findFragmentByTag("comprehensiveGroupReportFragment");

        // Every existing child is hidden first, so at most one report is visible after the commit.
        hideFragments(ft);

        // The user is reloaded on every switch, and group level is decided by comparing isComRole
        // with the string "1".
        User user = UserRepository.getInstance(mContext).loadUserInfo();

        switch (which) {
            case 0:
                if (user.getIsComRole().equals("1"))  {   //是否是集团层级  看到的带群组
                    // On the first visit the child is added with a tag that matches the lookup
                    // above. Later visits only show the existing instance.
                    if (dailyGroupFragment == null) {
                        dailyGroupFragment = ProductionDailyGroupFragment.Companion.newInstance();
                        ft.add(R.id.fram_product_report, dailyGroupFragment, "dailyGroupFragment");
                    } else {
                        ft.show(dailyGroupFragment);
                    }
                } else {
                    if (dailyFragment == null) {
                        dailyFragment = ProductionDailyFragment.newInstance();
                        ft.add(R.id.fram_product_report, dailyFragment, "dailyFragment");
                    } else {
                        ft.show(dailyFragment);
                    }
                }
                break;

            case 1:
                if (user.getIsComRole().equals("1")) {   //是否是集团层级
                    if (comprehensiveGroupReportFragment == null) {
                        comprehensiveGroupReportFragment = ComprehensiveGroupReportFragment.Companion.newInstance();
                        ft.add(R.id.fram_product_report, comprehensiveGroupReportFragment, "comprehensiveGroupReportFragment");
                    } else {
                        ft.show(comprehensiveGroupReportFragment);
                    }
                } else {
                    if (comprehensiveReportFragment == null) {
                        comprehensiveReportFragment = ComprehensiveReportFragment.newInstance();
                        ft.add(R.id.fram_product_report, comprehensiveReportFragment, "comprehensiveReportFragment");
                    } else {
                        ft.show(comprehensiveReportFragment);
                    }
                }
                break;

        }

        // commit() schedules the transaction rather than running it at once, which is why the
        // fields are assigned directly instead of being re-read from the manager.
        ft.commit();
    }

    /**
     * Hides each child that has been created or recovered. Children that don't exist yet are
     * skipped.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (dailyFragment != null)
            ft.hide(dailyFragment);

        if (comprehensiveReportFragment != null)
            ft.hide(comprehensiveReportFragment);

        if (dailyGroupFragment != null)
            ft.hide(dailyGroupFragment);

        if (comprehensiveGroupReportFragment != null)
            ft.hide(comprehensiveGroupReportFragment);
    }

}
