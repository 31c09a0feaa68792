/*
 * Shows the backfat measurement history of one pig, identified by an ear id, in a RecyclerView.
 * onCreate reads the login token, farm id and ear id from the hosting activity's intent. The
 * presenter must be supplied through setPresenter before the view is created, because
 * onViewCreated and initData both call it. The presenter returns results through
 * initBackfatDetailsList and drives the loading dialog. onResume and onPause time how long the
 * screen was visible and report that span.
 */
package com.garbedor.zzhopen.pigproduction.backfat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BackfatDetailsListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BackfatListViewBean;
import com.garbedor.zzhopen.pigproduction.backfat.adapter.BackfatDetailsListAdapter;
import com.garbedor.zzhopen.pigproduction.backfat.contract.BackfatDetailsListContract;

import java.util.ArrayList;
import java.util.List;

public class BackfatDetailsListFragment extends BaseFragment implements BackfatDetailsListContract.View {

  @BindView(R.id.rvBackfatDetailsList)
  RecyclerView rvBackfatDetailsList;
  @BindView(R.id.tv_earid)
  TextView tvEarid;
  private BackfatDetailsListAdapter adapter;

  private String mLoginToken;
  private String mPigfarmId;
  private ArrayList<BackfatListViewBean> backFatListBean = new ArrayList<>();

  private BackfatDetailsListContract.Presenter mPresenter;

  Unbinder unbinder;
  private String mEarId;
  /**
   * The wall-clock time of the latest onResume; onPause uses it as the start of the reported span.
   */
  private long mStartTimeL;

  public static BackfatDetailsListFragment newInstance() {
    return new BackfatDetailsListFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If the intent is null, all three ids stay null and are passed on as null.
    Intent intent = getActivity().getIntent();
    if (intent != null) {
      mLoginToken = intent.getStringExtra("loginToken");
      mPigfarmId = intent.getStringExtra("pigfarmId");
      mEarId = intent.getStringExtra("earId");
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_backfatdetailslist, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A NullPointerException is thrown here if setPresenter has not been called yet.
    mPresenter.initData(mLoginToken, mPigfarmId);
  }

  @Override
  public void onResume() {
    super.onResume();
    mStartTimeL = System.currentTimeMillis();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Reports the interval from the last onResume to now under the code "2C008".
    new AppUeAssist().appUeAssist(getActivity(), "2C008", mStartTimeL,
      System.currentTimeMillis());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound view fields; the binding throws if unbind runs a second time.
    unbinder.unbind();
    mPresenter.onDestroy();
  }

  @Override
  protected void initData() {
    mPresenter.initData(mLoginToken, mPigfarmId);
    // Asks for the list for this ear id; the rows arrive later through initBackfatDetailsList,
    // which writes into adapter.
    mPresenter.getBackfatDetailsList(mEarId);
    tvEarid.setText(mEarId);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
    ((LinearLayoutManager) layoutManager).setSmoothScrollbarEnabled(true);
    ((LinearLayoutManager) layoutManager).setAutoMeasureEnabled(true);
    // Each row is inflated from item_backfatdetails.
    adapter = new BackfatDetailsListAdapter(R.layout.item_backfatdetails);

    rvBackfatDetailsList.setAdapter(adapter);
    rvBackfatDetailsList.setLayoutManager(layoutManager);
    // Tells RecyclerView that changes to its content do not change its own size, so it can skip
    // relayout of itself on updates.
    rvBackfatDetailsList.setHasFixedSize(true);
    // 禁止嵌套滑动
    rvBackfatDetailsList.setNestedScrollingEnabled(false);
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
  public void initBackfatDetailsList(List<BackfatDetailsListBean.ResourceBean> backfatDetailsList) {
    // Passes the list received from the presenter to the adapter, which renders it as rows.
    adapter.setNewData(backfatDetailsList);
  }

  @Override
  public void logErrorMsg(String errorMsg) {

  }

  @Override
  public void setPresenter(BackfatDetailsListContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public LifecycleTransformer getFragmentLifecycle() {
    // RxLifecycle ends any stream composed with this transformer when the fragment pauses, so
    // responses that arrive after onPause are not delivered.
    return bindUntilEvent(FragmentEvent.PAUSE);
  }

  @Override
  public void showToastMsg(String msg) {
    showToast(msg);
  }
}
