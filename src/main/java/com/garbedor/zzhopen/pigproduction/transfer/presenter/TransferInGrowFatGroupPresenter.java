/*
 * Presents the grow-fat group transfer screen: it loads the houses and sends a transfer for one
 * ear id into the house chosen in the view. initData must supply the login token and farm id
 * before either request. Both requests show a loading dialog, run on the IO scheduler, deliver on
 * the main thread and are bound to the fragment lifecycle. Callbacks are ignored once onDestroy
 * has cleared mView.
 */
package com.garbedor.zzhopen.pigproduction.transfer.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.transfer.contract.TransferInGrowFatGroupContract;
import com.garbedor.zzhopen.widget.ErrorEarIdDiaolog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 转群（生长肥）
 *
 */
public class TransferInGrowFatGroupPresenter implements TransferInGrowFatGroupContract.Presenter {

  private Context mContext;
  private TransferInGrowFatGroupContract.View mView;
  /**
   * Read from the view in the constructor and composed into every request, so pending requests end
   * with the fragment.
   */
  private final LifecycleTransformer mLifecycle;

  private String mLoginToken;
  private String mPigfarmId;

  private PigProductionService mService;

  public TransferInGrowFatGroupPresenter(Context context,
      TransferInGrowFatGroupContract.View View) {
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
    //显示提示框
    mView.showLoadingDialog();
    // Passes "4" as the third argument to the same house list call that the commercial presenter
    // uses.
    mService.getAllPigHouse(mLoginToken, mPigfarmId, "4")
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
              mView.hideLoadingDialog();
              String code = bean.getCode();
              if (TextUtils.equals("0", code)) {
                List<PigHouseListBean.ListBean> list = bean.getList();
                // An empty list with a success code shows the no-more-data prompt rather than
                // leaving the screen silent.
                if (!list.isEmpty()) {
                  mView.initHouseList(list);
                } else {
                  mView.showToastMsg(mContext.getString(R.string.prompt_no_more_data));
                }
              } else {
                mView.showToastMsg(bean.getDesc());
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            if (mView != null) {
              mView.hideLoadingDialog();
              // Network or parsing failures hide the dialog, show the generic error text and log
              // the throwable through LogErrorMsg.
              mView.showToastMsg(mContext.getString(R.string.error_presenter));
              new LogErrorMsg<>(mView, e).logError();
            }
          }

          @Override
          public void onComplete() {

          }
        });
  }

  @Override
  public void transferInGroupGrowFat() {
    if (mView != null) {
      String earId = mView.getEarId();
      PigHouseListBean.ListBean bean = mView.getHouseMsgNowIn();
      // The ear id is rejected when it is empty or equal to the no_data string resource; in either
      // case only the warning is shown and no request is sent.
      if (TextUtils.isEmpty(earId) || earId.equals(mContext.getString(R.string.no_data))) {
        mView.showToastMsg(mContext.getString(R.string.warning_null_earId));
      } else {
        //显示提示框
        mView.showLoadingDialog();
        // Sends the pen id of the house the view reports as selected, together with the ear id,
        // the current time and the pen number from the view.
        mService.transferInGroupFat(mLoginToken, mPigfarmId, earId, bean.getPigpenId(),
            mView.getNowTime(), mView.getLanHao())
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
                  mView.hideLoadingDialog();
                  String code = bean.getCode();
                  if (TextUtils.equals("0", code)) {
                    // On success the server's own desc becomes the toast text and the form is
                    // cleared for the next pig.
                    mView.showToastMsg(bean.getDesc());
                    mView.clearData();
                  } else {
                    // A failure code opens an ErrorEarIdDiaolog built on mContext with the
                    // server's desc, not a toast, and keeps the entered data.
                    new ErrorEarIdDiaolog(mContext,bean.getDesc()).show();
                  }
                }
              }

              @Override
              public void onError(Throwable e) {
                if (mView != null) {
                  mView.hideLoadingDialog();
                  mView.showToastMsg(mContext.getString(R.string.error_presenter));
                  new LogErrorMsg<>(mView, e).logError();
                }
              }

              @Override
              public void onComplete() {

              }
            });
      }
    }
  }

  private void initService() {
    // Runs in the constructor, so the service exists before any request method is called.
    mService = NetWorkApi.getPigProductionService();
  }
}
