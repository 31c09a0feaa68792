/*
 * The view side of AddCameraContract. onCreate takes the login token from the host's intent,
 * initData creates the presenter and passes it that token, and the presenter answers through the
 * View methods: the access token, loading-dialog show and hide, log and toast messages. Its Rx
 * lifecycle transformer ends work at pause, and the presenter is told to tear down when the view
 * is destroyed.
 */
package com.garbedor.zzhopen.camera.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.camera.contract.AddCameraContract;
import com.garbedor.zzhopen.camera.presenter.AddCameraPresenter;

/**
 * Content of AddCameraActivity: holds the login token of the host's intent for its presenter and
 * the camera access token the presenter hands back.
 */
public class AddCameraFragment extends BaseFragment implements AddCameraContract.View {

    private AddCameraContract.Presenter mPresenter;
    /**
     * Null when the intent has no "loginToken" extra.
     */
    private String mLoginToken;
    /**
     * The latest token the presenter handed over through setAccessToken.
     */
    private String mAccessToken;

    public static AddCameraFragment newInstance() {
        return new AddCameraFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment being attached to its activity here.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_addcamera, container, false);
    }

    @Override
    protected void initData() {
        // mPresenter is assigned only in setPresenter, so the next line relies on this constructor
        // having called it.
        new AddCameraPresenter(this);
        mPresenter.initData(mLoginToken);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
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
    public void setPresenter(AddCameraContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void logErrorMsg(String errMsg) {
        logError(errMsg);
    }

    @Override
    public void showToastMsg(String errMsg) {
        showToast(errMsg);
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this stop at onPause, not at destroy.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn the view down.
        mPresenter.onDestroy();
    }
}
