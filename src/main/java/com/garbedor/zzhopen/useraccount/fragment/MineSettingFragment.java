/*
 * Shows the account settings list: change phone number, privacy policy, and the app version. The
 * first two rows open an activity chosen by row index from mActivitys, passing the login token.
 * The version row does nothing when tapped. Time spent on the screen is reported on each pause.
 */
package com.garbedor.zzhopen.useraccount.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vector.update_app.utils.AppUpdateUtils;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.login.activity.PrivacyActivity;
import com.garbedor.zzhopen.useraccount.activity.ModifyPhoneActivity;
import com.garbedor.zzhopen.useraccount.adapter.MineSettingAdapter;

import java.util.ArrayList;
import java.util.List;

public class MineSettingFragment extends BaseFragment{


    /**
     * Indexed by list position, so its order must match the first entries added to settingList in
     * initData.
     */
    private Class<?>[] mActivitys = new Class<?>[]{
            ModifyPhoneActivity.class,
            PrivacyActivity.class


    };

    @BindView(R.id.rvMineSetting)
    RecyclerView rvMineSetting;
    private Unbinder mBind;
    private MineSettingAdapter mMineSettingAdapter;

    /**
     * Filled in initData with three rows; the last row is the version label.
     */
    private List<String> settingList = new ArrayList<>();
    private String mLoginToken;
    private String mPigfarmId;
    private long mStartTimeL;

    public static MineSettingFragment newInstance() {
        return new MineSettingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_setting, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Token and farm id come from the hosting activity's launch intent.
        Intent intent = getActivity().getIntent();
        if (intent!=null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        //上传用户使用app中使用模块的节点
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the span from the last onResume to now under this screen's module code.
        appUeAssist.appUeAssist(getActivity(),"5B001",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
    }

    @Override
    protected void initListener() {
        // mMineSettingAdapter is created in initData, so this must run after it.
        mMineSettingAdapter.setOnItemClickListener(new  BaseQuickAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips the last row, the version label. With three rows, only positions 0 and 1
                // reach mActivitys, which has exactly two entries.
                if (position != settingList.size()-1){
                    Intent intent = new Intent();
                    // Only the login token is forwarded to the opened activity.
                    intent.putExtra("loginToken",mLoginToken);
                    intent.setClass(getContext(),mActivitys[position]);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void initData() {

        settingList.add("手机号修改");
        settingList.add("服务与隐私政策");
        // The version text is read from the installed package at display time.
        settingList.add("版本号:"+ AppUpdateUtils.getVersionName(getContext()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvMineSetting.setLayoutManager(layoutManager);
        mMineSettingAdapter = new MineSettingAdapter(R.layout.item_mine_setting);
        rvMineSetting.setAdapter(mMineSettingAdapter);
        mMineSettingAdapter.setNewData(settingList);
    }

}
