/*
 * Presents the single-pig grow-fat transfer screen: it loads the house list and sends one pig,
 * identified by ear id, into the house the view has selected. initData provides the token and farm
 * id that both requests send. Before sending, the ear id and then the house are checked, and the
 * first check that fails shows its own warning. Requests show a loading dialog, run on the IO
 * scheduler, deliver on the main thread and are bound to the fragment lifecycle; onDestroy clears
 * mView so late callbacks do nothing.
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
import com.garbedor.zzhopen.pigproduction.transfer.contract.TransferInGrowFatSingleContract;
import com.garbedor.zzhopen.widget.ErrorEarIdDiaolog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 生长肥、育肥
 *
 */
public class TransferInGrowFatSinglePresenter implements TransferInGrowFatSingleContract.Presenter {

  private Context mContext;
  private TransferInGrowFatSingleContract.View mView;
  /**
   * Set once from the view's fragment lifecycle and composed into each request, so requests end
   * when the fragment does.
   */
  private final LifecycleTransformer mLifecycle;

  private String mLoginToken;
  private String mPigfarmId;

  private PigProductionService mService;

  public TransferInGrowFatSinglePresenter(Context context,
      TransferInGrowFatSingleContract.View View) {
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
    // Nulling the view makes every callback skip its work; nulling the service means no request
    // may be made after this.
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
                if (!list.isEmpty()) {
                  mView.initHouseList(list);
                } else {
                  // A success code with an empty list shows the no-more-data prompt.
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
  public void transferInGrowFat() {
    if (mView != null) {
      String earId = mView.getEarId();
      PigHouseListBean.ListBean bean = mView.getHouseMsgNowIn();
      // The house name is read with a null guard and is only used to decide whether a house has
      // been chosen.
      String nowInHouse = bean == null ? null : bean.getPigpenName();
      // The ear id is checked before the house: with an empty ear id and no house selected, only
      // the ear id warning appears.
      if (TextUtils.isEmpty(earId) || earId.equals(mContext.getString(R.string.no_data))) {
        mView.showToastMsg(mContext.getString(R.string.warning_null_earId));
      } else if (bean == null || TextUtils.isEmpty(nowInHouse)) {
        mView.showToastMsg(mContext.getString(R.string.warning_null_house));
      } else {
        //显示提示框
        mView.showLoadingDialog();
        // Passes "1" as the third argument, then the pen id, ear id, average weight, batch,
        // current time and pen number, all read from the view at this moment.
        mService.transferInFat(mLoginToken, mPigfarmId, "1", bean.getPigpenId(), earId,
            mView.getWeightAvg(), mView.getBatch(), mView.getNowTime(), mView.getLanHao())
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
                    mView.showToastMsg(bean.getDesc());
                    // Clearing runs only after a success code, so after a failure the user can
                    // correct the ear id and send again.
                    mView.clearData();
                  } else {
                    // A failure code opens ErrorEarIdDiaolog with the server's desc instead of a
                    // toast.
                    new ErrorEarIdDiaolog(mContext,bean.getDesc()).show();
                  }
                }
              }

              @Override
              public void onError(Throwable e) {
                if (mView != null) {
                  mView.hideLoadingDialog();
                  mView.showToastMsg(mContext.getString(R.string.error_presenter));
                  // Unexpected errors are logged with the view through LogErrorMsg after the
                  // generic message is shown.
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
    mService = NetWorkApi.getPigProductionService();
  }
}
