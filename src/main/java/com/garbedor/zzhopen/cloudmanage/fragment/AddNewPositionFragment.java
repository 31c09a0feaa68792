/*
 * Shows one text field for a new position name and, when the button is pressed, passes the name to
 * the presenter as a role bean through a save call chosen by a permission flag. In onCreate the
 * host activity's intent supplies the login token, farm id and that flag. setPresenter must run
 * before initData, which hands the token and farm id to the presenter, and before any click. The
 * presenter reports back through the view methods: the loading dialog, toasts, and
 * initOperationFinish, which closes the host activity. Time from resume to pause is reported under
 * a fixed code.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.cloudmanage.contract.PositionManageContract;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;

import java.util.List;

public class AddNewPositionFragment extends BaseFragment implements PositionManageContract.View {


    @BindView(R.id.etPosition)
    EditText etPosition;
    @BindView(R.id.btnModify)
    Button btnModify;

    private Unbinder mBind;
    private PositionManageContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Read from the intent extra keyed "0". "1" selects the company-level save and "0" the other
     * one; any other value, null included, makes a valid click do nothing.
     */
    private String flagPermission;
    /**
     * Set in onResume and paired with the pause time in onPause to report how long the screen was
     * visible.
     */
    private long mStartTimeL;

    public static AddNewPositionFragment newInstance() {
        return new AddNewPositionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_new_position, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values come from the host activity's intent, not from fragment arguments; a missing
        // extra leaves its field null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            flagPermission = intent.getStringExtra("0");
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
        AppUeAssist mAppUeAssist = new AppUeAssist();
        mAppUeAssist.appUeAssist(getActivity(), "1B020", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView, so they are not used after the view
        // is destroyed.
        mBind.unbind();
    }

    @Override
    protected void initData() {
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    protected void initListener() {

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
    public void setPositionList(List<PositionBean.ResourceBean> positionList) {

    }

    @Override
    public void initOperationFinish() {
        getActivity().finish();
    }

    @Override
    public void setPresenter(PositionManageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void clearList() {

    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end at the fragment's next pause event.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String tag) {

    }

    @OnClick(R.id.btnModify)
    public void onViewClicked() {
        // Only empty text is rejected with a prompt; whitespace-only text passes, because isEmpty
        // checks length alone.
        if (TextUtils.isEmpty(etPosition.getText().toString())) {
            showToastMsg("请输入职位名称");
        } else {
            PositionBean.ResourceBean resourceBean = new PositionBean.ResourceBean();
            resourceBean.setRoleName(etPosition.getText().toString());
            if ("1".equals(flagPermission)) {
                // The new role carries only its name; 0 and an empty string are passed as the
                // remaining arguments.
                mPresenter.modifyComPosition(resourceBean, 0, "");
            } else if ("0".equals(flagPermission)) {
                mPresenter.modifyPosition(resourceBean, 0, "");
            }
        }
    }
}
