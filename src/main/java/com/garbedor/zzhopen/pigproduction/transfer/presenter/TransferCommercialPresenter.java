/*
 * Presents the commercial-pig transfer screen by sending its requests to PigProductionService and
 * reporting each result back to the view. initData stores the login token and farm id, and every
 * later request passes them. getAllPigHouse fills the house list. getPigBatch loads the batches
 * for a pen. getPigHouseData loads the average days and head count for a batch. tranferCommercial
 * sends the transfer using values read from the view. Each request runs on the IO scheduler,
 * delivers on the main thread and is bound to the fragment lifecycle; callbacks do nothing once
 * onDestroy has cleared mView.
 */
package com.garbedor.zzhopen.pigproduction.transfer.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.PigbatchNumBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.DaysBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.transfer.contract.TransferCommercialContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 转商品
 *
 */
public class TransferCommercialPresenter implements TransferCommercialContract.Presenter {

  private Context mContext;
  private TransferCommercialContract.View mView;
  /**
   * Taken from the view once in the constructor and composed into every request, so a pending
   * request stops when the fragment lifecycle ends.
   */
  private final LifecycleTransformer mLifecycle;

  /**
   * Both stay null until initData runs; every request method sends them, so initData must be
   * called first.
   */
  private String mLoginToken;
  private String mPigfarmId;

  private PigProductionService mService;

  /**
   * Registers itself with the view before asking it for its lifecycle, so the view must be able to
   * return its fragment lifecycle while the presenter is being built.
   */
  public TransferCommercialPresenter(Context context,
      TransferCommercialContract.View View) {
    mContext = context;
    mView = View;
    mView.setPresenter(this);
    mLifecycle = mView.getFragmentLifecycle();
    initService();
  }

  @Override
  public void start() {

  }

  @Override
  public void onDestroy() {
    // Later callbacks see a null view and drop their results; with mService null, request methods
    // must not be called after this.
    mView = null;
    mService = null;
  }

  @Override
  public void initData(String loginToken, String pigfarmId) {
    mLoginToken = loginToken;
    mPigfarmId = pigfarmId;
  }

  @Override
  public void getAllPigHouse() {
    // Passes null as the third argument, where the grow-fat presenters pass "4".
    mService.getAllPigHouse(mLoginToken, mPigfarmId, null)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(mLifecycle)
        .subscribe(new Observer<PigHouseListBean>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(PigHouseListBean bean) {
            if (mView != null) {
              String code = bean.getCode();
              // A code of "0" means success; TextUtils.equals also accepts a null code and treats
              // it as a failure, so the server's desc is shown.
              if (TextUtils.equals("0", code)) {
                List<PigHouseListBean.ListBean> list = bean.getList();
                // An empty list leaves the house list as it was and shows no message.
                if (!list.isEmpty()) {
                  mView.initHouseList(list);
                }
              } else {
                mView.showToastMsg(bean.getDesc());
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            if (mView != null) {
              // Transport or parsing failures show the generic error string and hand the throwable
              // and view to LogErrorMsg.
              mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
              new LogErrorMsg<>(mView, e).logError();
            }
          }

          @Override
          public void onComplete() {

          }
        });
  }

  @Override
  public void tranferCommercial() {
    // Every form value is read from the view when the request is built, so the whole transfer is
    // skipped if the view is already gone.
    if (mView != null) {
      //显示提示框
      mView.showLoadingDialog();
      mService.transferCommercial(mLoginToken,mPigfarmId,mView.getTurnType(),mView.getOutPigPenId(),mView.getInPigPenId(),
          mView.getCountNum(),mView.getTurnTime(),mView.getBatchNum(),mView.getOutBatchNum(),mView.getAvgWeight(),mView.getOutPigAge())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(mLifecycle)
          .subscribe(new Observer<UsualDescBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UsualDescBean bean) {
              if (mView != null) {
                // The loading dialog shown before the request is hidden on both the success path
                // and the error path.
                mView.hideLoadingDialog();
                String code = bean.getCode();
                if(TextUtils.equals("0",code)){
                  mView.showToastMsg("转群成功");
                  // Only a successful transfer clears the form, so after a failure the user can
                  // fix the values and try again.
                  mView.clearData();
                }else{
                  mView.showToastMsg(bean.getDesc());
                }
              }
            }

            @Override
            public void onError(Throwable e) {
              if (mView != null) {
                mView.hideLoadingDialog();
                mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                new LogErrorMsg<>(mView, e).logError();
              }
            }

            @Override
            public void onComplete() {

            }
          });
    }
  }

  @Override
  public void getPigBatch(String pigpenId) {
    // Sends an empty string as the third argument along with the chosen pen id; on success the
    // returned resource goes to the batch picker through setbatchDialog.
    mService.batchsByPigpen(mLoginToken,mPigfarmId,"",pigpenId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(mLifecycle)
        .subscribe(new Observer<PigbatchNumBean>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(PigbatchNumBean bean) {
            if (mView != null) {
              String code = bean.getCode();
              if(TextUtils.equals("0",code)){
                mView.setbatchDialog(bean.getResource());
              }else{
                mView.showToastMsg(bean.getDesc());
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            if (mView != null) {
              mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
              new LogErrorMsg<>(mView, e).logError();
            }
          }

          @Override
          public void onComplete() {

          }
        });
  }

  @Override
  public void getPigHouseData(String batch) {
    // Reads the outgoing pen from the view, so it needs a live view, and passes "no" as the last
    // argument; on success the view receives the average age in days and the head count.
    mService.getDays(mLoginToken,mPigfarmId,mView.getOutPigPenId(),batch,"no")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(mLifecycle)
        .subscribe(new Observer<DaysBean>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(DaysBean bean) {
            if (mView != null) {
              mView.hideLoadingDialog();
              String code = bean.getCode();
              if(TextUtils.equals("0",code)){
                mView.setPigDays(bean.getResource().getAvgDay());
                mView.setPigCount(bean.getResource().getCount());
              }else{
                mView.showToastMsg(bean.getDesc());
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            if (mView != null) {
              mView.hideLoadingDialog();
              mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
              new LogErrorMsg<>(mView, e).logError();
            }
          }

          @Override
          public void onComplete() {

          }
        });
  }

  private void initService() {
    // Called from the constructor, so mService is set before any request method can run.
    mService = NetWorkApi.getPigProductionService();
  }
}
