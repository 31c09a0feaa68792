/*
 * Edits the user's nickname. The current name and login token come from the host activity's
 * intent, and the name prefills the text field. Save rejects an empty name and hands the text to
 * the presenter. When the presenter calls backLast, the same text is written into the locally
 * stored user and the activity closes. Time on screen is reported on each pause.
 */
package com.garbedor.zzhopen.useraccount.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.useraccount.contract.ModifyNikeNameContract;

public class ModifyNikeNameFragment extends BaseFragment implements ModifyNikeNameContract.View{
    @BindView(R.id.edt_nikename)
    EditText edtNikename;
    @BindView(R.id.btn_save)
    Button btnSave;
    private Unbinder mBind;
    /**
     * Initial nickname from the intent's "userName" extra, used only to prefill the field.
     */
    private String nikeName;
    private String mLoginToken;
    private ModifyNikeNameContract.Presenter mPresenter;
    private long mStartTimeL;

    public static ModifyNikeNameFragment newInstance() {
        return new ModifyNikeNameFragment();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modifynikename, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values come from the host activity's launch intent, so the fragment relies on that
        // activity's extras.
        Intent intent = getActivity().getIntent();
        if (intent!=null){
            mLoginToken = intent.getStringExtra("loginToken");
            nikeName = intent.getStringExtra("userName");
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
        appUeAssist.appUeAssist(getActivity(),"5C002",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        edtNikename.setText(nikeName);
        // The field is prefilled before the presenter is initialized with the login token.
        mPresenter.initData(mLoginToken);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Only an empty string is rejected; a name made only of spaces passes this check.
                if (TextUtils.isEmpty(edtNikename.getText().toString())){
                    showToast("请输入昵称");
                    return;
                }
               mPresenter.modifyNikeName(edtNikename.getText().toString());
                break;
        }
    }

    @Override
    public void setPresenter(ModifyNikeNameContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end at the fragment's PAUSE event.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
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
    public void backLast() {

        //修改本地user
        User user = UserRepository.getInstance(mContext).loadUserInfo();
        user.setNickname(edtNikename.getText().toString());
        UserRepository.getInstance(mContext).saveUserInfo(user);


        // Finishing the activity also removes this fragment.
        getActivity().finish();
    }
}
