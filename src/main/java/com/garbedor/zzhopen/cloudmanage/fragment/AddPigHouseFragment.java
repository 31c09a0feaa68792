/*
 * Shows a form for adding a pig house: a name field plus a type chosen from a string array
 * resource in a selection dialog. The chosen index is kept in mPosition, where -1 means none.
 * Submit is refused with a toast until a type is picked, and is then handed to the
 * AddPigHouseContract.Presenter, whose getters expose the name and type. The login token and farm
 * id come from the stored user in onCreate and reach the presenter in onViewCreated. After
 * addSuccess the form is cleared and a new type must be picked.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.garbedor.zzhopen.cloudmanage.contract.AddPigHouseContract;
import com.garbedor.zzhopen.cloudmanage.presenter.AddPigHousePresenter;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.utils.DialogUtils;

import java.util.Arrays;

public class AddPigHouseFragment extends BaseFragment implements AddPigHouseContract.View {
    Unbinder unbinder;
    @BindView(R.id.etPigHouseName_addPigHouse)
    EditText etPigHouseNameAddPigHouse;
    @BindView(R.id.btnSubmit_addPigHouse)
    Button btnSubmitAddPigHouse;
    @BindView(R.id.tvHouseType_addPigHouse)
    TextView tvPigHouseTypePigHouse;
    private AddPigHouseContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigFactoryId;
    private long mStartTimeL;
    /**
     * Index into houseType of the chosen type; -1 means nothing is chosen and blocks submit.
     */
    private int mPosition = -1;
    /**
     * Loaded in initData; the type dialog and its callback both index it, so it must be set before
     * the type field is tapped.
     */
    private String[] houseType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserRepository userRepository = UserRepository.getInstance(mContext);
        User user = userRepository.loadUserInfo();
        mLoginToken = user.getLoginToken();
        // Sent with the token to the presenter in onViewCreated, which needs mPresenter to be set
        // through setPresenter by then.
        mPigFactoryId = user.getPigframId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addpighouse, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.initData(mLoginToken, mPigFactoryId);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        // Restarted on each resume, so onPause reports one visible span.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports this screen's tag with the resume and pause times.
        appUeAssist.appUeAssist(getActivity(), "1B022",
                mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before unbind nulls the bound views.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static AddPigHouseFragment newInstance(Bundle bundle) {
        AddPigHouseFragment fragment = new AddPigHouseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(AddPigHouseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end at onPause.
        return bindUntilEvent(FragmentEvent.PAUSE);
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
    public String getPigHouseName() {
        return etPigHouseNameAddPigHouse.getText().toString().trim();
    }

    @Override
    public String getPigHouseType() {
        // Sends the list index, not the label; picking the third entry gives "2". The submit check
        // keeps "-1" from being uploaded through the button.
        return String.valueOf(mPosition);
    }

    @Override
    public void addSuccess() {
        // Clears the form and resets mPosition, so a second submit needs a new type pick.
        etPigHouseNameAddPigHouse.setText("");
        tvPigHouseTypePigHouse.setText("");
        mPosition = -1;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The presenter is not stored here; mPresenter comes only through setPresenter.
        new AddPigHousePresenter(mContext, this);
        houseType = getResources().getStringArray(R.array.type_house);
    }

    @OnClick({R.id.btnSubmit_addPigHouse, R.id.tvHouseType_addPigHouse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit_addPigHouse:
                // Only the type choice is checked before the upload.
                if (mPosition != -1) {
                    mPresenter.uploadPigHouseMsg();
                } else {
                    showToastMsg("请选择猪舍类型");
                }
                break;
            case R.id.tvHouseType_addPigHouse:
                // The same list is built from houseType for display and in the callback, so a
                // position maps to the label shown.
                DialogUtils.showSelectBottomListViewDialog(
                        mContext,
                        getString(R.string.prompt_select_type_pighouse),
                        Arrays.asList(houseType),
                        -1, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                // The label and the index are set together, keeping the text view
                                // and mPosition in step.
                                tvPigHouseTypePigHouse.setText(Arrays.asList(houseType).get(position));
                                mPosition = position;
                            }
                        }
                );
                break;
        }
    }
}
