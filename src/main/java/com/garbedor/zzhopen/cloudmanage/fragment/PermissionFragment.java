/*
 * Hosts a three-page ViewPager with a sliding tab strip, and drives a confirm button that lives in
 * the host activity's toolbar. initData fills the page list, and initListener wires the adapter,
 * the tabs and the listeners. Both a pager swipe and a tab tap record the page in mPosition and
 * relabel the button. A tap on the button starts an add-staff activity on page 0 or an
 * add-position activity on page 1, forwarding the loginToken, pigfarmId and permission flag read
 * from the activity's intent. On page 2 the label is cleared and a click starts nothing.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.cloudmanage.activity.AddNewPositionActivity;
import com.garbedor.zzhopen.cloudmanage.activity.AddNewStaffActivity;
import com.garbedor.zzhopen.cloudmanage.contract.PermissionContract;

import java.util.ArrayList;

public class PermissionFragment extends BaseFragment implements PermissionContract.View{
    @BindView(R.id.st_Permission)
    SlidingTabLayout stPermission;
    @BindView(R.id.vp_permission)
    ViewPager vpPermission;
    Unbinder unbinder;
    /**
     * Tab titles; their order must match the fragments added in initData, since the tab strip
     * labels page i with mTitles[i].
     */
    private String[] mTitles = {"员工管理", "职位管理","权限管理"};
    private ArrayList<Fragment> fragments;
    private TextView tvConfirmToolbar;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Index of the selected page, written by both listeners; it starts at 0 to match
     * setCurrentItem(0).
     */
    private int mPosition;
    /**
     * Wall-clock start of the visible period, set in onResume and read in onPause.
     */
    private long mStartTimeL;
    /**
     * Flag taken from the intent extra keyed "0" and passed on unchanged to the activities this
     * fragment starts.
     */
    private String flagPermission;

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams bound with this transformer end when the fragment pauses.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    protected void initListener() {
        vpPermission.setAdapter(new MyAdapter(getChildFragmentManager()));
        vpPermission.setCurrentItem(0);
        // With three pages, a limit of 1 keeps the current page's neighbours alive, so from page 1
        // all three stay in memory.
        vpPermission.setOffscreenPageLimit(1);
        // Called after the adapter is set, so the tab strip can build one tab per title and follow
        // the pager.
        stPermission.setViewPager(vpPermission,mTitles);
        // setCurrentItem(0) ran before this listener was added, so the label for the first page
        // comes from onViewCreated rather than from onPageSelected.
        vpPermission.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                switch (position){
                    case 0:
                        tvConfirmToolbar.setText("添加员工");
                        break;
                    case 1:
                        tvConfirmToolbar.setText("新增职位");
                        break;
                    case 2:
                        tvConfirmToolbar.setText("");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Repeats the page listener's work so that the label and index also follow a tab tap.
        stPermission.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPosition = position;
                switch (position){
                    case 0:
                        tvConfirmToolbar.setText("添加员工");
                        break;
                    case 1:
                        tvConfirmToolbar.setText("新增职位");
                        break;
                    case 2:
                        tvConfirmToolbar.setText("");
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        tvConfirmToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // There is no case for page 2, so a click there does nothing.
                switch (mPosition){
                    case 0:
                        intent.setClass(getContext(), AddNewStaffActivity.class);
                        intent.putExtra("loginToken", mLoginToken);
                        intent.putExtra("pigfarmId", mPigfarmId);
                        // The flag is forwarded under the same key "0" that it was read from.
                        intent.putExtra("0", flagPermission);
                        startActivity(intent);
                        break;
                    case 1:
                        intent.setClass(getContext(), AddNewPositionActivity.class);
                        intent.putExtra("loginToken", mLoginToken);
                        intent.putExtra("pigfarmId", mPigfarmId);
                        intent.putExtra("0", flagPermission);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The index in this list is the page index; getItem hands these same instances to the
        // pager.
        fragments = new ArrayList<Fragment>();
        fragments.add(StaffManageFragment.newInstance());
        fragments.add(PositionManageFragment.newInstance());
        fragments.add(PermissionManageFragment.newInstance());
    }

    @Override
    public void setPresenter(PermissionContract.Presenter presenter) {

    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the launch extras from the host activity's intent; a missing extra leaves its
        // field null, and that null is forwarded as is.
        Intent intent = getActivity().getIntent();
        mLoginToken = intent.getStringExtra("loginToken");
        mPigfarmId = intent.getStringExtra("pigfarmId");
        flagPermission = intent.getStringExtra("0");
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Looked up here, not in onCreate: a fragment restored with its activity is created before
        // the activity sets its content view. The host activity's layout must contain
        // tv_toolbar_confirm. initListener, run by super, uses it.
        tvConfirmToolbar = getActivity().findViewById(R.id.tv_toolbar_confirm);
        // Label for page 0, the page shown first.
        tvConfirmToolbar.setText("添加员工");
        super.onViewCreated(view, savedInstanceState);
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
        // Reports the span from the last onResume to now under the code "1B401".
        appUeAssist.appUeAssist(getActivity(), "1B401", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields once the view is gone; a second unbind throws.
        unbinder.unbind();
    }
    public static PermissionFragment newInstance() {
        return new PermissionFragment();
    }
    /**
     * FragmentPagerAdapter keeps the page fragments it creates in the child manager, so getItem
     * runs only for a position that has none there yet.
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
            // Returns 0 while the list is null or empty, so the pager shows no pages until
            // initData has filled it.
            return fragments != null && fragments.size() > 0 ? fragments.size() : 0;
        }
    }
}
