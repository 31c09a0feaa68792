/*
 * Loads the feed kinds set up for a farm and submits a feed entry for a chosen kind with a
 * quantity, date and house type. getFeedKindList fills the view's feed choices, and inputFeedMsg
 * reads the entered fields and the current choice back from the view before posting them. Both
 * requests send the token and farm id from initData, run on an IO thread, report on the main
 * thread and are composed with the fragment lifecycle transformer. onDestroy clears mView and
 * mService, which is why each callback checks mView for null.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.add.contract.TowerInputFeedMsgContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TowerInputFeedMsgPresenter implements TowerInputFeedMsgContract.Presenter
{
    private String mLoginToken;
    private String mPigfarmId;
    private PigProductionService mService;
    private TowerInputFeedMsgContract.View mView;
    private Context mContext;
    /**
     * Shared by both requests through compose, so neither delivers results once the fragment
     * lifecycle ends.
     */
    private final LifecycleTransformer mLifecycle;

    public TowerInputFeedMsgPresenter(Context context, TowerInputFeedMsgContract.View view){
        mContext = context;
        mView = view;
        view.setPresenter(this);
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
    public void getFeedKindList() {

        mService.getFodder(mLoginToken,mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<FeedKindBean>() {
                    @Override
                    public void accept(FeedKindBean feedKindBean) throws Exception {
                        if(mView != null){
                            // A code of "0" means success; any other code shows the server's
                            // description.
                            if(TextUtils.equals("0",feedKindBean.getCode())){
                                // A null list and an empty list are handled the same way, so
                                // neither reaches initFeedList.
                                if(feedKindBean.getList() == null || feedKindBean.getList().size() == 0){
                                    mView.showToastMsg("请先添加饲料");
                                }else{
                                    mView.initFeedList(feedKindBean.getList());
                                }
                            }else{
                                mView.showToastMsg(feedKindBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mView != null){
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void inputFeedMsg() {
        String num = mView.getNum();
        String date = mView.getDate();
        String houseType = mView.getHouseType();
        FeedKindBean.ResourceBean typeBean = mView.getFeedMsgNowIn();
        // Only the quantity and the selected feed kind are required; the date and house type are
        // sent exactly as read, even when empty.
        if(!TextUtils.isEmpty(num) &&
                null != typeBean){
            mView.showLoadingDialog();
            // Sends the house type, the selected kind's fodder id and name, the quantity and the
            // date, with a fixed "1" in the third position and empty strings in the fifth and last
            // positions.
            mService.getInputFeed(mLoginToken,mPigfarmId,"1",houseType,"",typeBean.getFodderId(),typeBean.getFodderName(),
                    num,date,"")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .subscribe(new Observer<UsualDescBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UsualDescBean usualDescBean) {
                            if(mView != null){
                                mView.hideLoadingDialog();
                                // Only code "0" clears the form, so a rejected entry keeps the
                                // user's input on screen along with the server's description for
                                // another try.
                                if(TextUtils.equals("0",usualDescBean.getCode())){
                                    mView.clearData();
                                    mView.showToastMsg("录入成功");//在hideLoadingDialog后执行
                                }else{
                                    mView.showToastMsg(usualDescBean.getDesc());
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or parsing failures hide the dialog, show the generic error
                            // text and hand the throwable to LogErrorMsg together with the view.
                            if(mView != null){
                                mView.hideLoadingDialog();
                                mView.showToastMsg(mContext.getString(R.string.error_presenter));
                                new LogErrorMsg<>(mView,e).logError();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else{
            // Shown when the quantity is empty or no feed kind is selected; no request is made in
            // that case.
            mView.showToastMsg("信息请输入完整");
        }
    }
}
