/*
 * Drives a screen that adds a reserve pig brought in from outside. It loads pens of one fixed type
 * for the view, then collects the pig's details from the view into a JSON object and posts it
 * together with the view's family data. The details are read from the view only when
 * inputReserveMsg runs, after the ear tag and pen have been checked. initData must come before
 * start, because the login token and farm id it stores are sent with every request. Each request
 * shows the loading dialog, runs on the io scheduler, reports on the main thread and ends with the
 * fragment lifecycle, and onDestroy drops the view so late replies are ignored.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.add.contract.OtherInputReserveMsgContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des:外部引种后备猪
 */
public class OtherInputReverseMsgPresenter implements OtherInputReserveMsgContract.Presenter {


    private Context mContext;
    private OtherInputReserveMsgContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private PigProductionService mService;

    private String mLoginToken;
    private String mPigfarmId;

    /**
     * 构造函数
     *
     * @param context
     * @param view
     */
    public OtherInputReverseMsgPresenter(Context context, OtherInputReserveMsgContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    /**
     * 生命周期执行方法
     */
    @Override
    public void start() {
        getAllHouseName();
    }

    @Override
    public void onDestroy() {
        // Every callback checks mView for null, so replies arriving after this are dropped. The
        // request methods expect to run before this, since mService is cleared as well.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /**
     * 获取所有栏舍
     */
    @Override
    public void getAllHouseName() {
        //栏舍类型
        String houseType = "5";
        mView.showLoadingDialog();
        // The token and farm id are null until initData stores them. Results come back on the main
        // thread, so the callbacks may update the view directly.
        mService.getAllPigHouse(mLoginToken, mPigfarmId, houseType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // Code "0" with pens fills the view's list. An empty list is only
                            // logged through the view, and any other code shows the server's desc.
                            if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                                List<PigHouseListBean.ListBean> houseList = pigHouseListBean.getList();
                                if (!houseList.isEmpty()) {
                                    mView.initHouseList(houseList);
                                } else {
                                    mView.logErrorMsg("猪舍集合为空");
                                }
                            } else {
                                mView.showToastMsg(pigHouseListBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // Failures show the generic error_presenter string and hand the
                            // throwable and the view to LogErrorMsg.
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 输入后备猪信息
     */
    @Override
    public void inputReserveMsg() {
        //参数
        String earId = mView.getEarId();
        PigHouseListBean.ListBean houseMsg = mView.getHouseMsgNowIn();

        // The ear tag is checked before the pen, so when both are missing only the ear tag warning
        // appears. The ear tag is used exactly as the view returns it, without the no_data
        // substitution applied to the optional fields below.
        if (TextUtils.isEmpty(earId)) {
            mView.showToastMsg(mContext.getString(R.string.warning_null_earId));
        } else if (houseMsg == null) {
            mView.showToastMsg(mContext.getString(R.string.warning_null_house));
        } else {
            String noData = mContext.getString(R.string.no_data);
            // Each optional field that the view shows as the no_data placeholder is sent as an
            // empty string instead. Example: if getBreed returns the no_data text, breed becomes
            // "" and the JSON carries "breed":"".
            String noLackEarId = TextUtils.equals(noData, mView.getOticNotch()) ? "" : mView.getOticNotch();
            String birthday = TextUtils.equals(noData, mView.getBirthday()) ? "" : mView.getBirthday();
            String breed = TextUtils.equals(noData, mView.getBreed()) ? "" : mView.getBreed();
            String strain = TextUtils.equals(noData, mView.getStrain()) ? "" : mView.getStrain();
            String source = TextUtils.equals(noData, mView.getSource()) ? "" : mView.getSource();
            String matherEarId = TextUtils.equals(noData, mView.getMaternal()) ? "" : mView.getMaternal();
            String fatherEarId = TextUtils.equals(noData, mView.getPaternal()) ? "" : mView.getPaternal();
            String fieldId = TextUtils.equals(noData, mView.getFieldNameNowIn()) ? "" : mView.getFieldNameNowIn();
            //性别
            int gender = mView.getGender();
            // A gender of 0 maps to pigType "3" and any other value to "4", while pigSex carries
            // the raw number as text. Example: gender 1 gives pigType "4" and pigSex "1".
            String genderNum = gender == 0 ? "3" : "4";
            String pigSex = gender + "";
            String sourceValue = mView.getSourceValue() + "";

            mView.showLoadingDialog();

            /*
            将json数据转为String类型
             */
            String pigJson;
            // Keys are the field names the service reads from the JSON. Fields not collected on
            // this screen are sent as empty strings, and aliveTotal as "0". A HashMap fixes no key
            // order, so the order of keys in the JSON can vary.
            Map<String, String> param1 = new HashMap<>();
            param1.put("earNum", earId);//耳号
            param1.put("earLackNum", noLackEarId);//缺耳号
            param1.put("pigfarmId", mPigfarmId);//猪场Id
            param1.put("pigpenId", houseMsg.getPigpenId());//栏舍Id
            param1.put("pigpenNum", houseMsg.getPigpenNum());//栏舍编号
            param1.put("pigpenName", houseMsg.getPigpenName());//栏舍名
            param1.put("fieldId", fieldId);//场次id
            param1.put("pigType", genderNum);
            param1.put("pigSex", pigSex);//性别
            param1.put("breed", breed);//品种
            param1.put("strain", strain);//品系
            param1.put("blood", "");//血统
            param1.put("source", source);//来源
            param1.put("pigAge", birthday);//出生日期
            param1.put("getTime", mView.getTime());//引种日期
            param1.put("fatherEarNum", fatherEarId);//父耳号
            param1.put("matherEarNum", matherEarId);//母耳号
            param1.put("parityAll", "");//总胎次
            param1.put("pigletTotal", "");//总胎仔数
            param1.put("aliveTotal", "0");//总存活
            param1.put("stillbirth", "");//总死胎
            param1.put("mummy", "");//木乃伊
            param1.put("healthyPiglets", "");//健仔
            param1.put("weakPiglets", "");//弱仔
            param1.put("malformation", "");//畸形
            param1.put("aliveCare", "");//寄养仔数
            param1.put("state", "");//状态
            param1.put("semenTotal", "");
            param1.put("semenTimeTemp", "");
            param1.put("sourceValue", sourceValue);
            // Gson turns the string map into one flat JSON object string, which is the form
            // addSowInfo takes as its second argument.
            pigJson = new Gson().toJson(param1);

            // The third argument is always an empty string, and the fourth is whatever
            // getPigInfoFamily returns.
            mService.addSowInfo(mLoginToken, pigJson, "", mView.getPigInfoFamily())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .subscribe(new Observer<UsualDescBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UsualDescBean usualDescBean) {
                            if (mView != null) {
                                mView.hideLoadingDialog();
                                // The server's desc is shown whatever the result code, and no
                                // field is cleared here, so submitting again sends the same
                                // values.
                                mView.showToastMsg(usualDescBean.getDesc());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.hideLoadingDialog();
                                mView.showToastMsg(mContext.getString(R.string.error_presenter));
                                new LogErrorMsg(mView, e).logError();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
