/*
 * Loads and deletes one boar's records on a pig farm and pushes each result to a MaleMsgContract
 * view. The constructor registers with the view, takes the view's lifecycle transformer and gets
 * the production service. initData must then supply the login token, farm id and ear tag id that
 * every request sends. Each fetch runs its service call on the io scheduler and handles the reply
 * on the Android main thread. Code "0" counts as success; any other code shows the server's desc
 * text. onDestroy nulls the view and service, and every callback checks the view for null, so
 * replies arriving after teardown are dropped.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.UseImmunityRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BreedSowBreedBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.MaleBrithDateBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigArchivesBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigGrowMessageBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigWaterNumBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.SemenRecordDayBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.statistics.contract.MaleMsgContract;
import com.garbedor.zzhopen.utils.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MaleMsgPresenter implements MaleMsgContract.Presenter {

    /**
     * Receives every result; onDestroy sets it to null, which is why each callback tests it before
     * use.
     */
    private MaleMsgContract.View mView;
    private Context mContext;
    private String mLoginToken;
    private String mPigfarmId;
    private String mEarId;
    private PigProductionService mService;
    /**
     * Applied with compose so a request stream is bound to the fragment lifecycle supplied by the
     * view; it is read once in the constructor, so the view must already be able to provide it at
     * construction time.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * Registers with the view before reading its lifecycle and building the service; no request is
     * made until a fetch method is called.
     */
    public MaleMsgPresenter(Context mContext, MaleMsgContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mView.setPresenter(this);

        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void start() {

    }

    /**
     * After this, pending callbacks skip their work because mView is null; the fetch methods
     * dereference mView directly before subscribing, so they must not be called once this has run.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    /**
     * Stores the three identifiers sent as the leading arguments of every request; it has to run
     * before any fetch method, otherwise those requests carry null values.
     */
    @Override
    public void initData(String mLoginToken, String mPigfarmId, String mEarId) {
        this.mLoginToken = mLoginToken;
        this.mPigfarmId = mPigfarmId;
        this.mEarId = mEarId;

    }

    /**
     * Fetches the archive for the current ear tag and shows a loading dialog, which both the
     * success and the error callback hide.
     */
    @Override
    public void getMaleArchives() {
        mView.showLoadingDialog();

        mService.getPigArchives(mLoginToken,mPigfarmId,mEarId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(mLifecycle)
                .subscribe(new Consumer<PigArchivesBean>() {
                               @Override
                               public void accept(PigArchivesBean pigArchivesBean) throws Exception {
                                   if (mView != null){
                                       mView.hideLoadingDialog();

                                   // On code "0" the main record always goes to the view, while
                                   // the breeding helper data and the family data go only when
                                   // present, so the view must cope with those sections staying
                                   // unset.
                                   if (TextUtils.equals("0",pigArchivesBean.getCode())){

                                       PigArchivesBean.ListBean list = pigArchivesBean.getList();
                                       mView.setMaleMsg(list);
                                       PigArchivesBean.PiginfoAssistBean piginfoAssist = pigArchivesBean.getPiginfoAssist();
                                       if (piginfoAssist != null){
                                           mView.setFirstSemenTime(piginfoAssist);//繁育信息
                                       }
                                       if (pigArchivesBean.getPiginfoFamily() != null){
                                           mView.initPigInfoFamily(pigArchivesBean.getPiginfoFamily());
                                       }

                                   }else {
                                       mView.showToastMsg(pigArchivesBean.getDesc());
                                   }
                                   }
                               }
                           },new Consumer<Throwable>() {
                               // Network or parsing failures show the generic presenter error
                               // string and hand the throwable, together with the view, to
                               // LogErrorMsg for logging.
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (mView != null) {
                                       mView.hideLoadingDialog();
                                       mView.showToastMsg(mContext.getString(R.string.error_presenter));
                                       new LogErrorMsg<>(mView, throwable).logError();
                                   }
                               }
                           }

                );
    }

    /**
     * Deletes the archive for the current ear tag, passing null as the fourth service argument.
     */
    @Override
    public void deleteMaleArchives() {
        mView.showLoadingDialog();


        mService.getDeleteResult(mLoginToken, mPigfarmId, mEarId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean bean) throws Exception {
                        // The reply's desc text is shown and the screen is closed after any reply,
                        // without checking the response code.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(bean.getDesc());

                            mView.finishThis();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));

                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    /**
     * Requests growth data with the date from TimeUtils.getBeforeDate(); a full Observer is used
     * here, so onSubscribe and onComplete are empty and all handling sits in onNext and onError.
     */
    @Override
    public void getGrowMessage() {
        mView.showLoadingDialog();

        String dateString = TimeUtils.getBeforeDate();
        mService.getGrowMessage(mLoginToken,mPigfarmId,mEarId,dateString)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigGrowMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigGrowMessageBean pigGrowMessageBean) {
                        if (mView != null){
                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0",pigGrowMessageBean.getCode())){
                                PigGrowMessageBean.ResourceBean resource = pigGrowMessageBean.getResource();
                                // A success reply whose resource is null shows the no-more-data
                                // prompt instead of updating the view.
                                if (resource != null){
                                    mView.setGrowMessage(resource);
                                }else {
                                    mView.showToastMsg(mContext.getString(R.string.prompt_no_more_data));
                                }
                            }else {
                                mView.showToastMsg(pigGrowMessageBean.getDesc());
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

    /**
     * Requests drinking counts between TimeUtils.getLastMonthDate() and TimeUtils.getBeforeDate();
     * this call shows no loading dialog, so neither callback hides one.
     */
    @Override
    public void getPigWaterNum() {
        String oneMonthDate = TimeUtils.getLastMonthDate();
        String dateString = TimeUtils.getBeforeDate();
        mService.getPigWaterNum(mLoginToken, mPigfarmId,mEarId,oneMonthDate,dateString)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigWaterNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigWaterNumBean pigWaterNumBean) {
                        if (mView != null){
                            if (TextUtils.equals("0",pigWaterNumBean.getCode())){
                                List<PigWaterNumBean.ResourceBean> resourceBeans = pigWaterNumBean.getResource();
                                // A null or empty list leaves the chart untouched and shows no
                                // message. Otherwise two parallel lists are built in reply order,
                                // so index i of the dates pairs with index i of the counts:
                                // records with times t1, t2 and counts "4", "7" give dates [t1,
                                // t2] and values [4.0, 7.0].
                                if (resourceBeans != null && !resourceBeans.isEmpty()){
                                    List<String> datas = new ArrayList<String>();
                                    List<Float> frequency = new ArrayList<Float>();
                                    for (PigWaterNumBean.ResourceBean resourceBean : resourceBeans) {
                                        datas.add(resourceBean.getGetTime());
                                        frequency.add(Float.valueOf(resourceBean.getWaterNum()));
                                    }
                                    mView.setDringkingWaterFrequency(datas,frequency);
                                }


                            }else {
                                mView.showToastMsg(pigWaterNumBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures here use the network warning string and log through the view's
                        // logErrorMsg with the throwable's string form, not through LogErrorMsg.
                        if (mView != null){
                            mView.showToastMsg(mContext.getString(R.string.warning_error_network));
                            mView.logErrorMsg(e + "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests immunity use records for the ear tag, filtered by the month string built from the
     * current date; the empty strings fill the service's remaining filter parameters.
     */
    @Override
    public void getUseImmunityRecoid() {
        mView.showLoadingDialog();

        String monthDateString = TimeUtils.getMonthDateString(new Date());
        mService.getUseImmunityList(mLoginToken,mPigfarmId,"","",mEarId,"","",monthDateString,"","")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UseImmunityRecordBean>() {
                    @Override
                    public void accept(UseImmunityRecordBean bean) throws Exception {
                        if (mView != null){
                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0",bean.getCode())){

                                ArrayList<UseImmunityRecordBean.ResourceBean> beans = bean.getResource();
                                // A null or empty record list leaves the view unchanged and shows
                                // no message.
                                if (beans != null&&!beans.isEmpty()){
                                    mView.initUseImmunityRecoid(beans);

                                }
                            }else {
                                mView.showToastMsg(bean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null){
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));

                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    /**
     * Loads the boar's birth date without a loading dialog and passes the resource to the view
     * unchanged on code "0".
     */
    @Override
    public void getBrithDate() {

        mService.getBoarInfo(mLoginToken,mPigfarmId,mEarId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MaleBrithDateBean>() {
                    @Override
                    public void accept(MaleBrithDateBean maleBrithDateBean) throws Exception {
                        if (mView != null){
                            if (TextUtils.equals("0",maleBrithDateBean.getCode())){
                                mView.setBrithDate(maleBrithDateBean.getResource());
                            }else {
                                mView.showToastMsg(maleBrithDateBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    /**
     * Loads daily semen records for the ear tag between the two given dates and hands the resource
     * list to the view as received, so the view must handle a null or empty list.
     */
    @Override
    public void getMaleSemenMsg(String mStartDate, String mEndDate, boolean isShowDialog) {

        mService.getSemenRecordByDay(mLoginToken,mPigfarmId,mEarId,mStartDate,mEndDate)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<SemenRecordDayBean>() {
                    @Override
                    public void accept(SemenRecordDayBean semenRecordDayBean) throws Exception {
                        if (mView != null){
                            if (TextUtils.equals("0",semenRecordDayBean.getCode())){
                                List<SemenRecordDayBean.ResourceBean> resources = semenRecordDayBean.getResource();
                                mView.setMaleSemenList(resources);
                            }else {
                                mView.showToastMsg(semenRecordDayBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null){
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));

                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    /**
     * Loads breeding records for the ear tag between the given dates, with the same success,
     * desc-toast and error handling as getMaleSemenMsg.
     */
    @Override
    public void getBreedRecord(String mStartDate, String mEndDate) {

    mService.getBreedSowBreed(mLoginToken,mPigfarmId,mEarId,mStartDate,mEndDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifecycle)
            .subscribe(new Consumer<BreedSowBreedBean>() {
                           @Override
                           public void accept(BreedSowBreedBean breedSowBreedBean) throws Exception {
                               if (mView != null){
                                   if (TextUtils.equals("0",breedSowBreedBean.getCode())){
                                       mView.setBreedRecord(breedSowBreedBean.getResource());
                                   }else {
                                       mView.showToastMsg(breedSowBreedBean.getDesc());
                                   }
                               }
                           }
                       },new Consumer<Throwable>() {
                           @Override
                           public void accept(Throwable throwable) throws Exception {
                               if (mView != null){
                                   mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                                   new LogErrorMsg<>(mView,throwable).logError();
                               }
                           }
                       }

                    );
    }


    /**
     * Gets the production service from NetWorkApi; it runs once from the constructor, and
     * onDestroy clears the reference again.
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
