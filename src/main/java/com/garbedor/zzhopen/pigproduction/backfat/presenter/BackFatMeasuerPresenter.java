/*
 * Presenter for the backfat measuring screen: it loads pig houses, searches ear numbers, saves a
 * measurement record and fetches breeding records through the pig-production service. The
 * constructor registers itself with the view and takes the view's lifecycle transformer. initData
 * must run before any request, because the stored token and farm id are sent unchanged with every
 * call. Each request runs on the io scheduler and delivers on the main thread. A response code of
 * "0" counts as success, and a failed request shows the generic error toast and is logged through
 * LogErrorMsg.
 */
package com.garbedor.zzhopen.pigproduction.backfat.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BackFatRecordByJsonBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BreedRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.backfat.contract.BackFatMeasureContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BackFatMeasuerPresenter implements BackFatMeasureContract.Presenter {
  private final Context mContext;
  private final BackFatMeasureContract.View mView;
  /**
   * Raw transformer from the view, applied with compose so that three of the four requests stop
   * delivering once the fragment lifecycle ends. getEarId does not apply it.
   */
  private final LifecycleTransformer mLifecycle;

  private PigProductionService mService;
  private String mLoginToken;
  private String mPigfarmId;

  public BackFatMeasuerPresenter(Context context, BackFatMeasureContract.View view) {
    mContext = context;
    mView = view;
    // setPresenter runs before getFragmentLifecycle, so the view already knows its presenter when
    // asked for the transformer.
    mView.setPresenter(this);
    mLifecycle = mView.getFragmentLifecycle();
    initService();
  }

  private void initService() {
    mService = NetWorkApi.getPigProductionService();
  }


  @Override
  public void start() {

  }

  @Override
  public void initData(String loginToken, String pigfarmId) {
    // Both stay null until initData is called, and a later call replaces them for all following
    // requests.
    mLoginToken = loginToken;
    mPigfarmId = pigfarmId;
  }

  @Override
  public void getPigHouseList() {
    // The third service argument is always null here.
    mService.getAllPigHouse(mLoginToken, mPigfarmId, null)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(mLifecycle)
        .subscribe(
            new Consumer<PigHouseListBean>() {
              @Override
              public void accept(PigHouseListBean pigHouseListBean) throws Exception {
                // Only a "0" code with a non-empty list reaches the view. Any other code, or an
                // empty list, leaves the view's house list as it was and shows no message.
                if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                  if (!pigHouseListBean.getList().isEmpty()){
                    mView.initPigHouseList(pigHouseListBean.getList());
                  }
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                mView.showToastMsg(mContext.getString(R.string.error_presenter));
                new LogErrorMsg<>(mView, throwable).logError();
              }
            });
  }

  /**
   * 根据耳号模糊搜索
   * @param earId 耳号
   */
  @Override
  public void getEarId(String earId) {
    // The last two arguments are fixed values sent unchanged. The ear text is passed as typed by
    // the caller.
    mService.queryEarNum(mLoginToken, mPigfarmId, earId, "0|1|3|4", "1")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Observer<QueryEarNumBean>() {
              @Override
              public void onSubscribe(Disposable d) {
              }

              @Override
              public void onNext(QueryEarNumBean queryEarNumBean) {
                if (TextUtils.equals("0", queryEarNumBean.getCode())) {
                  // The resource is forwarded with no empty check, so the view must handle an
                  // empty or missing match list.
                  mView.initFuzzySearch(queryEarNumBean.getResource());
                }else {
                  mView.showToastMsg(queryEarNumBean.getDesc());
                }

              }

              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onComplete() {

              }
            }
        );
  }

  /**
   * 膘厚测定 保存
   * @param recordJson 记录
   */
  @Override
  public void setBackfatRecord(String recordJson) {
    // recordJson must already be the serialized record. The presenter forwards it without checking
    // or changing it.
    mService.setBackFatRecord(mLoginToken, mPigfarmId, recordJson)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(mLifecycle)
        .subscribe(
            new Consumer<BackFatRecordByJsonBean>() {
              @Override
              public void accept(BackFatRecordByJsonBean backFatRecordByJsonBean) throws Exception {
                if (TextUtils.equals("0", backFatRecordByJsonBean.getCode())) {
                  // On success the whole response bean goes to the view, not just its resource. On
                  // failure the server's desc text is shown.
                  mView.initBackFatRecord(backFatRecordByJsonBean);
                }else {
                  mView.showToastMsg(backFatRecordByJsonBean.getDesc());
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                mView.showToastMsg(mContext.getString(R.string.error_presenter));
                new LogErrorMsg<>(mView, throwable).logError();
              }
            });
  }

  /**
   * 查询配种记录
   * @param pigpenType 猪舍类型
   */
  @Override
  public void getBreedRecord(String pigpenType,String startTime,String endTime) {
    // The loading dialog is shown before the request. Both the success path and the error path
    // hide it again.
    mView.showLoadingDialog();
    // The time of day is appended here, so callers pass dates only. Equal start and end dates then
    // span that whole day, from 00:00:00 to 23:59:59.
    mService.getBreedRecord(mLoginToken, mPigfarmId,pigpenType,startTime+" 00:00:00",endTime +" 23:59:59")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(mLifecycle)
        .subscribe(
            new Consumer<BreedRecordBean>() {
              @Override
              public void accept(BreedRecordBean breedRecordBean) throws Exception {
                if (TextUtils.equals("0", breedRecordBean.getCode())) {
                    mView.initBreedRecord(breedRecordBean.getResource());
                } else {
                  mView.showToastMsg(breedRecordBean.getDesc());
                }
                // The dialog is hidden after success or the server's error toast, so it closes for
                // every response code.
                mView.hideLoadingDialog();
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                mView.showToastMsg(mContext.getString(R.string.error_presenter));
                mView.hideLoadingDialog();
                new LogErrorMsg<>(mView, throwable).logError();
              }
            });
  }

  /**
   * Nothing is released here, and the view reference stays set after destruction.
   */
  @Override
  public void onDestroy() {

  }
}
