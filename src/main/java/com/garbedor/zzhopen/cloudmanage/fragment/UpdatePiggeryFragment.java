/*
 * Lets the user rename a pig house, change its type or delete it. initData takes the farm id,
 * house id, name and type from the arguments and shows the name and type label. It then creates
 * the presenter and asks it to load. The chosen type is kept as an index into the type_house
 * string array and returned by getPigpenType. Update and delete go through the presenter, and
 * finish pops this fragment off the back stack rather than closing the activity.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.cloudmanage.contract.UpdatePiggeryContract;
import com.garbedor.zzhopen.cloudmanage.presenter.UpdatePiggeryPresenter;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.utils.DialogUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 修改猪舍
 */
public class UpdatePiggeryFragment extends BaseFragment implements UpdatePiggeryContract.View {

    @BindView(R.id.etname_pigpen)
    EditText etNamePigpen;
    @BindView(R.id.tv_pigpentype)
    TextView tvPigpenType;
    @BindView(R.id.tv_updatePigpen)
    TextView tvUpdatePiggery;
    Unbinder unbinder;
    @BindView(R.id.tv_deletePigpen)
    TextView tvDeletePigpen;

    /**
     * 上一个页面的参数
     */
    String pigfarmId;   // 猪场ID
    /**
     * Passed to the presenter together with the farm and house ids.
     */
    String loginToken;
    String pigpenName;  // 猪舍名称
    String pigpenId;    // 猪舍ID
    String pigpenType;  // 猪舍类型

    private UpdatePiggeryContract.Presenter mPresenter;

    /**
     * Index into the type_house array; stays 0 unless a valid type arrives in the arguments or the
     * user picks one.
     */
    private int housePosition = 0;

    private long mStartTimeL;

    public static UpdatePiggeryFragment newInstance(Bundle bundle) {
        UpdatePiggeryFragment fragment = new UpdatePiggeryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(UpdatePiggeryContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public String getPigpenName() {
        return etNamePigpen.getText().toString();
    }

    @Override
    public int getPigpenType() {
        // Returns the index, not the label text.
        return housePosition;
    }

    @Override
    public void finish() {
        // Pops only this fragment, unlike the farm form, which closes the host activity.
        getFragmentManager().popBackStack();
    }


    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_updatepiggery, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showLoadingDialog() {
        // loadingDialog comes from the base class.
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title is set again each time this fragment comes back to
        // the front.
        setActivityTitleText(2131299707, "修改猪舍", 2131299305, "", false);
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the time spent on this page, from the last resume until now, under this page
        // code.
        appUeAssist.appUeAssist(getActivity(), "1B030", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            pigfarmId = bundle.getString("pigfarmId");
            loginToken = bundle.getString("loginToken");
            pigpenId = bundle.getString("houseId");
            pigpenType = bundle.getString("houseType");
            pigpenName = bundle.getString("houseName");
            etNamePigpen.setText(pigpenName);

            // Only types 0 to 7 set the index and label. For example, "3" selects entry 3 of
            // type_house, while "8" or an empty string keeps index 0 and leaves the label as laid
            // out. A non-numeric value throws NumberFormatException here.
            if (pigpenType != null && !"".equals(pigpenType) && -1 < Integer.parseInt(pigpenType) && Integer.parseInt(pigpenType) < 8){
                housePosition = Integer.parseInt(pigpenType);
                tvPigpenType.setText(getResources().getStringArray(R.array.type_house)[Integer.parseInt(pigpenType)]);
            }
        }


        // mPresenter is only set in setPresenter, so the next line relies on this constructor
        // handing itself back. The constructor runs after the arguments are read, so the ids
        // passed are the ones just loaded.
        new UpdatePiggeryPresenter(getContext(), this);
        mPresenter.initData(loginToken, pigfarmId, pigpenId);
    }

    @OnClick({R.id.tv_deletePigpen, R.id.tv_pigpentype, R.id.tv_updatePigpen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_deletePigpen:
                // Deletion only starts once the dialog is confirmed; the failure callback does
                // nothing, so cancelling leaves the house as it is.
                DialogUtils.showQMessageDialog(mContext,
                        mContext.getString(R.string.action_delete),
                        mContext.getString(R.string.action_isDeletePigpen),
                        new CommonDialogListener() {
                            @Override
                            public void onSuccess(String data, int variable) {
                                mPresenter.delPigpen();
                            }

                            @Override
                            public void onFailed(String data, int errorCode) {
                            }
                        });
                break;
            case R.id.tv_pigpentype:
                // Final so that the listener reads the same list the dialog shows.
                final List<String> pigpenTypeList = Arrays.asList(getResources().getStringArray(R.array.type_house));
                DialogUtils.showSelectBottomListViewDialog(mContext,
                        getString(R.string.prompt_select_type_pighouse), pigpenTypeList, -1, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int pos) {
                                // pos indexes pigpenTypeList, so the label and the saved index
                                // always refer to the same entry.
                                tvPigpenType.setText(pigpenTypeList.get(pos));
                                housePosition = pos;
                            }
                        });
                break;
            case R.id.tv_updatePigpen:
                // The presenter reads the name and type index through the getters.
                mPresenter.updatePigpen();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run once per onCreateView; a second unbind throws.
        unbinder.unbind();
    }
}
