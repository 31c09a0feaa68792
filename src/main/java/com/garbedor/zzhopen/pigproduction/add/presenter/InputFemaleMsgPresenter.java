/*
 * Enters a new female pig record sent through addSowInfo. start loads the farm's pig houses into
 * the view. inputFemaleMsg checks that an ear id and a current house are present. It then turns
 * each optional field that still shows the no_data text into an empty string, packs all values
 * into a map, serialises that map to JSON with Gson, and posts it with the token and the view's
 * family info. Requests run on an io thread, report on the main thread and are tied to the
 * fragment lifecycle. The token and farm id come from initData, which must run first.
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
import com.garbedor.zzhopen.pigproduction.add.contract.InputFemaleMsgContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 后备母猪录入
 */

public class InputFemaleMsgPresenter implements InputFemaleMsgContract.Presenter {

    private Context mContext;
    private PigProductionService mService;
    private InputFemaleMsgContract.View mView;
    /**
     * Composed onto both requests. The view supplies it in the constructor, before initService
     * runs.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * Null until initData runs. The farm id is sent both as a call argument and inside the JSON
     * body.
     */
    private String mLoginToken;//登录token
    private String mPigfarmId;//猪场Id

    public InputFemaleMsgPresenter(Context context, InputFemaleMsgContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }

    @Override
    public void start() {
        // start only loads the houses; nothing else is fetched here.
        getAllHouseName();
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    /**
     * 初始化数据
     *
     * @param token      用户token
     * @param pigFarmCod 用户当前选择猪场
     */
    @Override
    public void initData(String token, String pigFarmCod) {
        mLoginToken = token;
        mPigfarmId = pigFarmCod;
    }

    @Override
    public void getAllHouseName() {
        // The loading dialog is hidden in both onNext and onError, but only while the view is
        // still attached.
        mView.showLoadingDialog();
        // "0" is passed as the third filter argument, where InputCommercialPigDeathPresenter
        // passes null.
        mService.getAllPigHouse(mLoginToken, mPigfarmId,"0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean data) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0", data.getCode())) {
                                List<PigHouseListBean.ListBean> list = data.getList();
                                if (!list.isEmpty()) {
                                    mView.initHouseList(list);
                                }
                            } else {
                                // A non-"0" code shows the server's own description.
                                mView.showToastMsg(data.getDesc());
                            }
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

    @Override
    public void inputFemaleMsg(String price,String allPiglet) {
        // After onDestroy nothing is validated or sent.
        if (mView != null) {
            String earId = mView.getEarId();
            PigHouseListBean.ListBean bean = mView.getHouseMsgNowIn();
            // An ear id is required. An empty value, or one equal to the no_data text, triggers
            // the warning_null_earId toast, and no request is sent.
            if (!TextUtils.isEmpty(earId) && !TextUtils.equals(earId, mContext.getString(R.string.no_data))) {
                // A current house must be selected. Without one, the warning_null_house toast is
                // shown instead.
                if (bean != null) {
                    //	耳号：	earNum
                    //	耳缺号：	earLackNum
                    //	猪场ID：	pigfarmId
                    //	阶段段ID：	pigpenId
                    //	段编号：	pigpenNum
                    //	段名：	pigpenName
                    //	栏位ID：	fieldId
                    //	猪只类型：	pigType
                    //	性别：	pigSex
                    //	品种：	breed
                    //	品系：	strain
                    //	血统：	blood
                    //	来源：	source
                    //	日龄：	pigAge
                    //	购入时间：	getTime
                    //	父耳号：	fatherEarNum
                    //	母耳号：	matherEarNum
                    //	总胎次：	parityAll
                    //	总产仔数：	pigletTotal
                    //	总产活仔数：	aliveTotal
                    //	死胎数：	stillbirth
                    //	木乃伊数：	mummy
                    //	健仔数：	healthyPiglets
                    //	弱仔数：	weakPiglets
                    //	畸形数：	malformation
                    //	寄养窝数：	aliveCare
                    //	状态：	state
                    //	总精量：	semenTotal
                    //	输精时间：	semenTimeTemp 配种时间
                    //	购入金额：	sourceValue 购入时需要的金额
                    String oticNotch = TextUtils.equals(mView.getOticNotch(),mContext.getString(R.string.no_data)) ? "" : mView.getOticNotch();
                    // Each optional field is read from the view and becomes "" when it equals the
                    // no_data text, so the placeholder never reaches the server. For example, a
                    // birthday that still shows no_data is sent as pigAge "".
                    String birthday = TextUtils.equals(mView.getBirthday(),mContext.getString(R.string.no_data)) ? "" : mView.getBirthday();
                    String breed = TextUtils.equals(mView.getBreed(),mContext.getString(R.string.no_data)) ? "" : mView.getBreed();
                    String strain = TextUtils.equals(mView.getStrain(),mContext.getString(R.string.no_data)) ? "" : mView.getStrain();
                    String source = TextUtils.equals(mView.getSource(),mContext.getString(R.string.no_data)) ? "" : mView.getSource();
                    String maternal = TextUtils.equals(mView.getMaternal(),mContext.getString(R.string.no_data)) ? "" : mView.getMaternal();
                    String paternal = TextUtils.equals(mView.getPaternal(),mContext.getString(R.string.no_data)) ? "" : mView.getPaternal();
                    String deliverTime = TextUtils.equals(mView.getDeliverTime(),mContext.getString(R.string.no_data)) ? "" : mView.getDeliverTime();
                    String quantityChildHealth = TextUtils.equals(mView.getQuantityChildHealth(),mContext.getString(R.string.no_data)) ? "" : mView.getQuantityChildHealth();
                    String quantityDeadFetus = TextUtils.equals(mView.getQuantityDeadFetus(),mContext.getString(R.string.no_data)) ? "" : mView.getQuantityDeadFetus();
                    String quantityMummy = TextUtils.equals(mView.getQuantityMummy(),mContext.getString(R.string.no_data)) ? "" : mView.getQuantityMummy();
                    String quantityWeakChild = TextUtils.equals(mView.getQuantityWeakChild(),mContext.getString(R.string.no_data)) ? "" : mView.getQuantityWeakChild();
                    String quantityDeformity = TextUtils.equals(mView.getQuantityDeformity(),mContext.getString(R.string.no_data)) ? "" : mView.getQuantityDeformity();
                    String fieldName = TextUtils.equals(mView.getFieldNameNowIn(),mContext.getString(R.string.no_data)) ? "" : mView.getFieldNameNowIn();
                    // The state is read as an int and later sent as its decimal string, so 2
                    // becomes "2".
                    int state = mView.getStateNow();
                    // The dialog appears only after both checks pass, so the rejection paths never
                    // leave it open.
                    mView.showLoadingDialog();
                    // The keys in this map are the field names the server receives. Being a
                    // HashMap, it gives no fixed key order in the JSON.
                    Map<String, Object> map = new HashMap<>();
                    map.put("earNum", earId);
                    map.put("earLackNum", oticNotch);
                    map.put("pigfarmId", mPigfarmId);
                    // The pen id, number and name all come from the house bean selected in the
                    // view.
                    map.put("pigpenId", bean.getPigpenId());
                    map.put("pigpenNum", bean.getPigpenNum());
                    map.put("pigpenName", bean.getPigpenName());
                    // fieldId carries the field name taken from the view, with no_data mapped to
                    // "".
                    map.put("fieldId", fieldName);
                    // pigType and pigSex are fixed at "0" for every record entered on this screen.
                    map.put("pigType", "0");
                    map.put("pigSex", "0");
                    map.put("breed", breed);
                    map.put("strain", strain);
                    // blood, aliveCare, semenTotal and semenTimeTemp are always sent empty.
                    map.put("blood", "");
                    map.put("source", source);
                    // pigAge is filled from the birthday field, and parityAll below from the
                    // delivery-time field.
                    map.put("pigAge", birthday);
                    map.put("getTime", mView.getTime());
                    map.put("fatherEarNum", paternal);
                    map.put("matherEarNum", maternal);
                    map.put("parityAll", deliverTime);
                    // pigletTotal and sourceValue come from the method arguments unchanged,
                    // without the no_data check. aliveTotal is always "0".
                    map.put("pigletTotal",allPiglet );
                    map.put("aliveTotal", "0");
                    map.put("stillbirth", quantityDeadFetus);
                    map.put("mummy", quantityMummy);
                    map.put("healthyPiglets", quantityChildHealth);
                    map.put("weakPiglets", quantityWeakChild);
                    map.put("malformation", quantityDeformity);
                    map.put("aliveCare", "");
                    map.put("state", state + "");
                    map.put("semenTotal", "");
                    map.put("semenTimeTemp", "");
                    map.put("sourceValue", price);
                    Gson gson = new Gson();
                    // The whole record travels as this single JSON string argument, not as
                    // separate request parameters.
                    String json = gson.toJson(map);
                    // The arguments are the token, the JSON body, an empty string, and the family
                    // info read from the view at send time.
                    mService.addSowInfo(
                            mLoginToken,
                            json,
                            "",
                            mView.getPigInfoFamily())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(mLifecycle)
                            .subscribe(new Observer<UsualDescBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(UsualDescBean value) {
                                    if (mView != null) {
                                        mView.hideLoadingDialog();
                                        mView.showToastMsg(value.getDesc());
                                        // The description toast is shown first. Only code "0"
                                        // clears the form, so after a rejection the entered data
                                        // stays for correction.
                                        if ("0".equals(value.getCode())) {
                                            mView.cleanData();
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (mView != null) {
                                        mView.hideLoadingDialog();
                                        // A network or parsing failure shows the generic
                                        // error_presenter text and logs the throwable through
                                        // LogErrorMsg.
                                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                                        new LogErrorMsg(mView, e).logError();
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    // Reached when the ear id is valid but no house is selected; no request is
                    // made.
                    mView.showToastMsg(mContext.getString(R.string.warning_null_house));
                }
            } else {
                mView.showToastMsg(mContext.getString(R.string.warning_null_earId));
            }
        }
    }


}
