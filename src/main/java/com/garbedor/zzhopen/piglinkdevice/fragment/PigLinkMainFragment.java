/*
 * Hosts five device tabs in a tab layout above a frame that shows one child fragment at a time.
 * initData adds the environment, safety, disease and monitor fragments to the frame in one
 * transaction, builds the tabs and picks the starting page from SharedPreferences. Each tab change
 * runs changeFragment, which hides every known child in a new transaction and shows the chosen
 * one, and reports the page to SetChangeListener. framePosition holds the page last passed to
 * changeFragment.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.piglinkdevice.activity.PigLinkMainActivity;
import com.garbedor.zzhopen.piglinkdevice.presenter.DiseasePresenter;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.widget.TabEntity;

import java.util.ArrayList;

public class PigLinkMainFragment extends BaseFragment {

    @BindView(R.id.ctl_piglink)
    CommonTabLayout ctlPigLink;
    @BindView(R.id.fram_piglink)
    FrameLayout     framPiglink;

    /**
     * Holds the page last shown by changeFragment; getFramePosition and updateDate read it.
     */
    private int framePosition = 0;
    /**
     * Holds the transaction from initData; changeFragment always begins its own, so passing this
     * one to it has no effect.
     */
    private FragmentTransaction     mTransaction;

    private EnvControlFragment mEnvControlFragment;
    private SafeFragment mSafeFragment;
    private ModifyIdFragment mModifyIdFragment;
    private ModifyPowerFragment mModifyPowerFragment;
    private DiseaseFragment mDiseaseFragment;

    /**
     * Tab titles, read together with the two icon arrays by the same index, so all three arrays
     * must have equal length; index 1 has no fragment behind it.
     */
    public String[] mTitles = {"环境", "水表", "生物安全", "健康", "监控"};
    private int[] mIconSelectedIds = {R.mipmap.icon_env_select, R.mipmap.icon_water_select, R.mipmap.icon_safe_select, R.mipmap.icon_disease_select, R.mipmap.icon_monitor_select};
    private int[] mIconUnSelectedIds = {R.mipmap.icon_env_unselect, R.mipmap.icon_water_unselect, R.mipmap.icon_safe_unselect, R.mipmap.icon_disease_unselect, R.mipmap.icon_monitor_unselect};
    private Unbinder                mBind;

    private int oldPosition = 0;
    private int newPosition = 0;
    private SetChangeListener mSetChangeListener;
    private PigLinkMainActivity mActivity;
    private ArrayList<Fragment> fragments;

    /**
     * Because this list is static, all instances share it; initData clears it before refilling so
     * that tabs don't pile up when the view is rebuilt.
     */
    private static ArrayList<CustomTabEntity> ctEntityList = new ArrayList<>();
    private MonitorFragment monitorFragment;


    public static PigLinkMainFragment newInstance() {
        return new PigLinkMainFragment();
    }

    public int getFramePosition() {
        return framePosition;
    }

    @Override
    protected void initListener() {
        ctlPigLink.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                // The icon animation is posted to the UI thread, while the listener call and the
                // fragment switch run directly.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageView iconView = ctlPigLink.getIconView(position);
                        setIconAnimation(iconView);
                    }
                });


                if (mSetChangeListener != null){
                    mSetChangeListener.onSetChangeListener(position);

                }

                // changeFragment ignores the transaction argument and commits one of its own.
                changeFragment(position, mTransaction);
                newPosition = position;
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting a tab replays the animation without switching fragments.
                ImageView iconView = ctlPigLink.getIconView(position);
                setIconAnimation(iconView);
            }
        });
    }

    /**
     * tab选中之后的放大动画效果
     */
    private void setIconAnimation(final ImageView iconView) {
        // Grows the icon from nothing to 110% around its center in 200 ms; the end listener then
        // shrinks it from 110% to 100% in 100 ms, giving a brief overshoot.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f, iconView.getWidth() / 2.0f, iconView.getHeight() / 2.0f);
        scaleAnimation.setDuration(200);
        iconView.startAnimation(scaleAnimation);

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, iconView.getWidth() / 2.0f, iconView.getHeight() / 2.0f);
                scaleAnimation1.setDuration(100);
                iconView.startAnimation(scaleAnimation1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_piglinkmain, container, false);
        mBind = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
    }

    @Override
    protected void initData() {
        // The four fragments are created up front, so changeFragment later only shows or hides
        // them; a DiseasePresenter is built with the activity and the disease fragment.
        mEnvControlFragment = EnvControlFragment.newInstance(null);
        mSafeFragment = SafeFragment.newInstance();
        mDiseaseFragment = DiseaseFragment.Companion.newInstance();
        new DiseasePresenter(getActivity(), mDiseaseFragment);
        monitorFragment = MonitorFragment.newInstance();

        // Uses the activity's fragment manager rather than a child manager, so leftover children
        // are found by their container ID.
        mTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Children restored from an earlier view are removed, so only the four added below remain.
        for (Fragment old : getActivity().getSupportFragmentManager().getFragments()) {
            if (old.getId() == R.id.fram_piglink) {
                mTransaction.remove(old);
            }
        }

        mTransaction.add(R.id.fram_piglink, mEnvControlFragment)
                .add(R.id.fram_piglink, mSafeFragment)
                .add(R.id.fram_piglink, mDiseaseFragment)
                .add(R.id.fram_piglink, monitorFragment);


        // The four adds are committed before changeFragment's own transaction, which then hides
        // all of them but the chosen one.
        mTransaction.commit();
        mActivity = (PigLinkMainActivity) getActivity();

        //没数据的tabLayout添加
        ctEntityList.clear();
        // Builds one tab per title; for example, index 4 pairs the monitor title with
        // icon_monitor_select and icon_monitor_unselect.
        for (int i = 0; i < mTitles.length; i++) {
            TabEntity tabEntity = new TabEntity(mTitles[i], mIconSelectedIds[i], mIconUnSelectedIds[i]);
            ctEntityList.add(tabEntity);
        }

        ctlPigLink.setTabData(ctEntityList);
        SharedPreferences safePage = getActivity().getSharedPreferences("safePage", Context.MODE_PRIVATE);
        SharedPreferences jPushNotify = getActivity().getSharedPreferences("jPushNotify", Context.MODE_PRIVATE);
        // The starting page comes from saved preferences and defaults to 2, the safety tab.
        int page = safePage.getInt("safePage", 2);

        // A pending notification name of '风机' overrides the saved page with page 0, the
        // environment tab; any other name keeps the saved page.
        if (!TextUtils.isEmpty(jPushNotify.getString("name",""))){
            switch (jPushNotify.getString("name","")){
                case "风机":
                    page = 0;
                    break;
            }
        }

        // The name is cleared so the notification redirect applies to one initData run only.
        jPushNotify.edit().putString("name","").apply();

        // Sets the tab highlight and switches the frame as separate steps, then reports the page
        // to the listener just as a tap would.
        ctlPigLink.setCurrentTab(page);
        changeFragment(page, mTransaction);
        if (mSetChangeListener != null){
            mSetChangeListener.onSetChangeListener(page);

        }


    }

    /**
     * 切换框架中显示的Fragment
     */
    public void changeFragment(int page, FragmentTransaction mTransaction) {
        framePosition = page;
        // The argument is replaced at once by a new transaction, because a committed transaction
        // cannot be committed again and each switch needs a fresh one.
        mTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        //总是全部隐藏后显示，以防漏了任何一个没有被隐藏的
        hideFragments(mTransaction);
        // For pages 0, 2, 3 and 4, the fragment is created and added if it is null, or shown
        // otherwise; page 1 leaves every child hidden and the frame empty; any other page shows a
        // toast.
        switch (page) {
            case 0:
                //如果没创建过，则创建
                if (mEnvControlFragment == null) {
                    mEnvControlFragment = EnvControlFragment.newInstance(null);
                    mTransaction.add(R.id.fram_piglink,mEnvControlFragment);
                } else {
                    //否则 显示
                    mTransaction.show(mEnvControlFragment);
                }
                break;
            case 1:
                break;
            case 2:
                //如果没创建过，则创建
                if (mSafeFragment == null) {
                    mSafeFragment = SafeFragment.newInstance();
                    mTransaction.add(R.id.fram_piglink, mSafeFragment);
                } else {
                    //否则 显示
                    mTransaction.show(mSafeFragment);
                }
                break;
            case 3:
                //如果没创建过，则创建
                if (mDiseaseFragment == null){
                    mDiseaseFragment = DiseaseFragment.Companion.newInstance();
                    new DiseasePresenter(getActivity(), mDiseaseFragment);
                    mTransaction.add(R.id.fram_piglink,mDiseaseFragment);
                }else {
                    mTransaction.show(mDiseaseFragment);
                }
                break;
            case 4:
                if (monitorFragment == null){
                    monitorFragment = MonitorFragment.newInstance();
                    mTransaction.add(R.id.fram_piglink,monitorFragment);
                }else {
                    mTransaction.show(monitorFragment);
                }
                break;
            default:
                ToastUtil.showCenter(mContext,"敬请期待……");
                break;
        }
        //提交事务
        mTransaction.commit();
    }

    /***
     * 隐藏Fragment
     */
    private void hideFragments(FragmentTransaction mTransaction) {

        // Hides each child that is not null, including the two modify fragments, so only the
        // fragment shown afterwards is visible.
        if (mEnvControlFragment != null) {
            //隐藏其他fragment
            mTransaction.hide(mEnvControlFragment);
        }
        if (mSafeFragment != null) {
            //隐藏其他fragment
            mTransaction.hide(mSafeFragment);
        }
        if (monitorFragment != null){
            mTransaction.hide(monitorFragment);
        }
        if (mModifyIdFragment != null){
            mTransaction.hide(mModifyIdFragment);
        }
        if (mModifyPowerFragment != null){
            mTransaction.hide(mModifyPowerFragment);
        }

        if (mDiseaseFragment != null){
            mTransaction.hide(mDiseaseFragment);
        }
    }


    public void updateDate(boolean isHasData) {

            // Handles only pages 0 and 2: it recreates the environment or safety fragment when
            // that field is null, without adding the new fragment to the frame.
            switch (framePosition) {
                case 0:
                    if (mEnvControlFragment == null) {
                        mEnvControlFragment = EnvControlFragment.newInstance(null);
                    }
                    break;
                case 2:
                    if (mSafeFragment == null) {
                        mSafeFragment = SafeFragment.newInstance();
                    }

                    break;
            }

    }

    /**
     * Set this before initData runs, or the starting page is not reported.
     */
    public void setListener(SetChangeListener setChangeListener) {
        this.mSetChangeListener = setChangeListener;
    }

    /**
     * Receives the selected page index, 0 to 4, on each tab selection and once for the starting
     * page.
     */
    public interface SetChangeListener {
        void onSetChangeListener(int position);
    }
}
