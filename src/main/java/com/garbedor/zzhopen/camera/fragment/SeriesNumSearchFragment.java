/*
 * Screen that looks up one camera by serial number and, depending on the result, offers a button
 * that opens the Wi-Fi setup screen. onCreate reads the login token and camera resource from the
 * host activity's intent. initData then builds a SeriesNumSearchPresenter, and setPresenter stores
 * it, passes it the token and the camera's sequence, and starts the search when the network is up.
 * Lookup failures come back as error codes in handleQueryCameraFail, which either reveals the
 * iv_sub button or shows a tip. Tapping iv_sub forwards the same token and camera to
 * CameraWifiActivity.
 */
package com.garbedor.zzhopen.camera.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.videogo.util.ConnectionDetector;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.camera.ActivityUtils;
import com.garbedor.zzhopen.camera.activity.CameraWifiActivity;
import com.garbedor.zzhopen.camera.contract.SeriesNumSearchContract;
import com.garbedor.zzhopen.camera.presenter.SeriesNumSearchPresenter;
import com.garbedor.zzhopen.data.source.remote.camera.CameraBean;
import com.garbedor.zzhopen.utils.ToastUtil;

public class SeriesNumSearchFragment extends BaseFragment implements SeriesNumSearchContract.View {
    private SeriesNumSearchContract.Presenter mPresenter;
    Unbinder unbinder;

    private String mLoginToken;
    CameraBean.ResourceBean resourceBean;
    @BindView(R.id.iv_sub)
    ImageView iv_sub;
    @BindView(R.id.tv_tipe)
    TextView tv_tipe;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras come from the activity's intent, not from fragment arguments, so the host
        // activity must be started with "loginToken" and "mCameraInfo" extras.
        Intent intent = getActivity().getIntent();
        if(intent!=null){
            mLoginToken=intent.getStringExtra("loginToken");
            resourceBean=intent.getParcelableExtra("mCameraInfo");
            Log.d("-------------","--"+resourceBean);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seriesnumsearch, container, false);
        // The Unbinder is kept for onDestroyView; the @BindView fields are only usable between
        // bind here and unbind there.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told to clean up before the bound views are released.
        mPresenter.onDestroy();
        unbinder.unbind();
    }
    public static SeriesNumSearchFragment newInstance() {
        return new SeriesNumSearchFragment();
    }
    @Override
    public void setPresenter(SeriesNumSearchContract.Presenter presenter) {
        this.mPresenter = presenter;
        // initData must run before searchCameraBySN so that the search has the token and the
        // camera's sequence.
        mPresenter.initData(mLoginToken,resourceBean.getSequence());
        // With no network the search is skipped, iv_sub is made unclickable, and a centered toast
        // reports that the query failed.
        if(!ConnectionDetector.isNetworkAvailable(mContext)){
            iv_sub.setClickable(false);
            ToastUtil.showCenter(mContext, "查询失败，网络不给力");
            return;
        }
        mPresenter.searchCameraBySN();
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end when the fragment pauses, not when it is
        // destroyed.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void logErrorMsg(String message) {
    }

    @Override
    public void showToastMsg(String message) {
    }

    public void showContacts() {
        Intent intent = new Intent(mContext, CameraWifiActivity.class);
        // The camera and token are passed on under the same extra keys that onCreate reads.
        intent.putExtra("mCameraInfo", resourceBean);
        intent.putExtra("loginToken", mLoginToken);
        startActivity(intent);


    }

    @Override
    protected void initData() {
        // The new presenter is not kept here; the fragment holds it only through setPresenter.
        new SeriesNumSearchPresenter(this, mContext);
    }

    @OnClick(R.id.iv_sub)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_sub) {
            showContacts();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void handleQueryCameraFail(int errorCode, String msg) {
        // Codes fall into four outcomes. 102003, 120002 and 120023 show iv_sub and hide the tip.
        // 102020, 102030, 120006, 120021, 120022, 150000 and 400002 only set the tip text. 120020,
        // 120024 and 120029 set the tip text and show iv_sub. 120004 and 400902 go to session
        // handling. Any other code leaves the screen unchanged.
        switch (errorCode) {
            case 102003:
                iv_sub.setVisibility(View.VISIBLE);
                tv_tipe.setVisibility(View.GONE);
                break;
            case 102020:
            case 102030:
                tv_tipe.setText(msg);
                break;
            case 120002:
                iv_sub.setVisibility(View.VISIBLE);
                tv_tipe.setVisibility(View.GONE);
                break;
            case 120004:
            case 400902:
                // 会话失效，退出到登录界面
                ActivityUtils.handleSessionException(getActivity());
                break;
            case 120006:
                tv_tipe.setText(msg);
                break;
            case 120020:
                tv_tipe.setText(msg);
                iv_sub.setVisibility(View.VISIBLE);
                break;
            case 120021:
                tv_tipe.setText(msg);
                break;
            case 120022:
                tv_tipe.setText(msg);
                break;
            case 120023:
                iv_sub.setVisibility(View.VISIBLE);
                tv_tipe.setVisibility(View.GONE);
                break;
            case 120024:
                tv_tipe.setText(msg);
                iv_sub.setVisibility(View.VISIBLE);
                break;
            case 120029:
                tv_tipe.setText(msg);
                iv_sub.setVisibility(View.VISIBLE);
                break;
            case 150000:
                tv_tipe.setText(msg);
                break;
            case 400002:
                tv_tipe.setText(msg);
                break;
            default:
                break;
        }
    }


}
