/*
 * Shows a farm's cameras in a RecyclerView and routes row actions. The login token and farm id
 * come from the host intent. initData builds the presenter, the adapter and a header, and every
 * onResume reloads the list through getCameras. A child click records cameraPosition and then
 * either requests an access token, asks to confirm a delete or opens the modify screen. The later
 * setAccessToken and refresh callbacks act on the row at that same position. setData and refresh
 * switch between the list and an empty placeholder.
 */
package com.garbedor.zzhopen.camera.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.MyApplication;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.camera.activity.CameraPlayActivity;
import com.garbedor.zzhopen.camera.activity.ModifyCameraActivity;
import com.garbedor.zzhopen.camera.adapter.CameraListAdapter;
import com.garbedor.zzhopen.camera.contract.CameraListContract;
import com.garbedor.zzhopen.camera.presenter.CameraListPresenter;
import com.garbedor.zzhopen.data.source.remote.camera.CameraBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.utils.DialogUtils;

public class CameraListFragment extends BaseFragment implements CameraListContract.View {
    private CameraListContract.Presenter mPresenter;
    private String mLoginToken;
    @BindView(R.id.camreaList_rl)
    RecyclerView rlcamreaList;
    CameraListAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.lin_nonews)
    LinearLayout lin_none;
    LinearLayoutManager layoutManager;
    private String mPigFarmId;
    /**
     * The list last passed to setData. Rows are read from it by index, and refresh removes from
     * it.
     */
    private CameraBean.CameraListBean cameraListBean;
    /**
     * Stays -1 until a row child is clicked. The click handler, the delete dialog, setAccessToken
     * and refresh all share it.
     */
    private int cameraPosition = -1;
    /**
     * Reused for launching both ModifyCameraActivity and CameraPlayActivity. The local variable in
     * onCreate shadows it.
     */
    Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigFarmId = intent.getStringExtra("pigfarmId");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camrealist, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {

        // Runs on every resume, so the list reloads after returning from the modify or play
        // screens.
        mPresenter.getCameras();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the views are unbound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static CameraListFragment newInstance() {
        return new CameraListFragment();
    }

    @Override
    public void setPresenter(CameraListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams bound here stop delivering once the fragment pauses.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {

    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    protected void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The position is saved first so the dialog callback and the asynchronous token
                // response read the same row later.
                cameraPosition = i;
                switch (view.getId()) {
                    // The token request only starts playback once setAccessToken is called back.
                    case R.id.lin_item_camera:
                        //获取萤石云访问令牌
                        mPresenter.ysAccessToken(cameraListBean.getResource().get(i).getCameraId());

                        break;
                    case R.id.tv_deleteCamera:
                        DialogUtils.showQMessageDialog(mContext, mContext.getString(R.string.action_delete), mContext.getString(R.string.desc_camera_isdel),
                                new CommonDialogListener() {
                                    @Override
                                    public void onSuccess(String s, int i) {


                                        // Reads cameraPosition because the dialog's own i shadows
                                        // the click position. It passes "1" as isAllDeleted.
                                        mPresenter.deleteCamera("1",cameraListBean.getResource().get(cameraPosition).getCameraId());
                                    }

                                    @Override
                                    public void onFailed(String s, int i) {

                                    }
                                });
                        break;
                    case R.id.tv_modifyCamera:
                        // Passes the row's resource and the login token. Changes show up through
                        // the onResume reload.
                        intent = new Intent(mContext, ModifyCameraActivity.class);
                        intent.putExtra("mCameraInfo", cameraListBean.getResource().get(cameraPosition));
                        intent.putExtra("loginToken", mLoginToken);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Built with the farm id and the token. mPresenter is assigned only through setPresenter.
        new CameraListPresenter(mPigFarmId, mLoginToken, this);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        adapter = new CameraListAdapter(getContext(), R.layout.item_camrealist);
        rlcamreaList.setAdapter(adapter);
        rlcamreaList.setLayoutManager(layoutManager);
        rlcamreaList.setHasFixedSize(true);
        rlcamreaList.setNestedScrollingEnabled(false);
        // Adds the layout_top_rv_chart header above the camera rows.
        adapter.addHeaderView(View.inflate(mContext, R.layout.layout_top_rv_chart, null));
    }

    @Override
    public void handleQueryCameraFail(int errCode, String msg) {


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
    public void setAccessToken(String accessToken) {
        // The token is set on the shared SDK before the play screen opens.
        MyApplication.getOpenSDK().setAccessToken(accessToken);
        intent = new Intent(mContext, CameraPlayActivity.class);
        intent.putExtra("mCameraInfo", cameraListBean.getResource().get(cameraPosition));
        // Skips the launch when the host is finishing or destroyed, since the token response can
        // arrive after the user has left.
        if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
            startActivity(intent);
        }
    }

    @Override
    public void setData(CameraBean.CameraListBean cameraListBean) {
        this.cameraListBean = cameraListBean;
        // An empty list hides the RecyclerView and shows the placeholder without updating the
        // adapter. A non-empty list shows the RecyclerView and replaces the adapter's data.
        if (cameraListBean.getResource().size() == 0) {
            rlcamreaList.setVisibility(View.GONE);
            lin_none.setVisibility(View.VISIBLE);
        } else {
            rlcamreaList.setVisibility(View.VISIBLE);
            lin_none.setVisibility(View.GONE);
            adapter.setNewData(cameraListBean.getResource());
        }
    }

    @Override
    public void refresh() {
        // Removes the row at cameraPosition. For example, with three cameras and position 1, two
        // remain and the adapter redraws. Removing the last camera shows the placeholder instead.
        cameraListBean.getResource().remove(cameraPosition);
        if (cameraListBean.getResource().size() == 0) {
            rlcamreaList.setVisibility(View.GONE);
            lin_none.setVisibility(View.VISIBLE);
        } else {
            adapter.notifyDataSetChanged();
        }
    }



}
