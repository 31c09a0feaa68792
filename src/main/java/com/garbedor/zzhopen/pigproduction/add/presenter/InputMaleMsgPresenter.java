/*
 * Runs the form that records a male pig. On start it fetches one fixed set of pig houses and hands
 * it to the view. On submit, inputMaleMsg reads the form from the view, validates it, packs it
 * into JSON with Gson and posts it through addSowInfo. Both requests run on an IO thread, deliver
 * on the main thread and are bound to the fragment's lifecycle. initData has to run before start,
 * because the token and farm id it stores go into every request and are null until then. onDestroy
 * drops the view, so each callback checks mView before touching it.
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
import com.garbedor.zzhopen.pigproduction.add.contract.InputMaleMsgContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InputMaleMsgPresenter implements InputMaleMsgContract.Presenter {

    /**
     * Set only by initData and sent unchanged with every request; both stay null if initData was
     * not called first.
     */
    private String mLoginToken;
    private String mPigfarmId;

    private InputMaleMsgContract.View mView;
    private Context mContext;

    private PigProductionService mService;

    /**
     * Taken from the view once, in the constructor, and composed into each request so that its
     * emissions are tied to the fragment's lifecycle rather than outliving it.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * The presenter registers itself with the view before asking for the lifecycle transformer,
     * and only then creates the service, so the view is fully wired before any request can start.
     */
    public InputMaleMsgPresenter(Context context,
                                    InputMaleMsgContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        getAllHouseName();
    }

    @Override
    public void onDestroy() {
        // After this, late callbacks from in-flight requests find mView null and do nothing.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getAllHouseName() {
        mView.showLoadingDialog();
        // The third argument is fixed at "6" here, so the caller cannot choose which houses come
        // back, unlike the house query in the mating presenter.
        mService.getAllPigHouse(mLoginToken, mPigfarmId, "6")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        // Guards against a response that arrives after onDestroy has cleared the
                        // view.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // A code of "0" is treated as success; any other code shows the
                            // server's own desc text to the user.
                            if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                                List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                                // An empty list is only logged through the view, not toasted, so
                                // the user sees the dialog close with no houses offered.
                                if (!list.isEmpty()) {
                                    mView.initHouseList(list);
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
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            // The failure is both toasted with a generic message and passed to
                            // LogErrorMsg together with the view.
                            new LogErrorMsg(mView,e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void inputMaleMsg() {
        // Each optional field is compared with the no_data placeholder string and turned into ""
        // when it matches, so the server gets an empty value instead of the placeholder text.
        if (mView != null) {
            String earId = mView.getEarId();
            PigHouseListBean.ListBean houseMsgNowIn = mView.getHouseMsgNowIn();
            String birthday = null;
            // For example, a birthday still showing the no_data text becomes "", and the isEmpty
            // check below then rejects the form.
            if (TextUtils.equals(mView.getBirthday(), mContext.getString(R.string.no_data))) {
                birthday = "";
            } else {
                birthday = mView.getBirthday();
            }
            // Checks run in a fixed order, ear id, then current house, then birthday, and only the
            // first failure is toasted; no request is sent until all three pass.
            if (TextUtils.isEmpty(earId)) {
                mView.showToastMsg(mContext.getString(R.string.warning_null_earId));
            } else if (houseMsgNowIn == null) {
                mView.showToastMsg(mContext.getString(R.string.warning_null_house));
            } else if (TextUtils.isEmpty(birthday)) {
                mView.showToastMsg(mContext.getString(R.string.warning_null_birthday));
            } else {
                String oticNotch = null;
                if (TextUtils.equals(mView.getOticNotch(), mContext.getString(R.string.no_data))) {
                    oticNotch = "";
                } else {
                    oticNotch = mView.getOticNotch();
                }
                String entryTime = null;
                if (TextUtils.equals(mView.getDateEnterFactory(), mContext.getString(R.string.no_data))) {
                    entryTime = "";
                } else {
                    entryTime = mView.getDateEnterFactory();
                }
                String breed = null;
                if (TextUtils.equals(mView.getBreed(), mContext.getString(R.string.no_data))) {
                    breed = "";
                } else {
                    breed = mView.getBreed();
                }
                String strain = null;
                if (TextUtils.equals(mView.getStrain(), mContext.getString(R.string.no_data))) {
                    strain = "";
                } else {
                    strain = mView.getStrain();
                }
                String blood = null;
                if (TextUtils.equals(mView.getAncestry(), mContext.getString(R.string.no_data))) {
                    blood = "";
                } else {
                    blood = mView.getAncestry();
                }
                String source = null;
                if (TextUtils.equals(mView.getSource(), mContext.getString(R.string.no_data))) {
                    source = "";
                } else {
                    source = mView.getSource();
                }
                String fieldId = null;
                if (TextUtils.equals(mView.getFieldNameNowIn(), mContext.getString(R.string.no_data))) {
                    fieldId = "";
                } else {
                    fieldId = mView.getFieldNameNowIn();
                }
                // The pig type is sent exactly as the view returns it, without the no_data
                // conversion the other fields get.
                String pigType = mView.getType();
                String semenTimeTemp = null;
                if (TextUtils.equals(mView.getDateSemenLast(), mContext.getString(R.string.no_data))) {
                    semenTimeTemp = "";
                } else {
                    semenTimeTemp = mView.getDateSemenLast();
                }
                String semenTotal = null;
                if (TextUtils.equals(mView.getQuantitySemenLast(), mContext.getString(R.string.no_data))) {
                    semenTotal = "";
                } else {
                    semenTotal = mView.getQuantitySemenLast();
                }
                String matherEarNum = null;
                if (TextUtils.equals(mView.getMatherEarNum(), mContext.getString(R.string.no_data))) {
                    matherEarNum = "";
                } else {
                    matherEarNum = mView.getMatherEarNum();
                }
                String fatherEarNum = null;
                if (TextUtils.equals(mView.getFatherEarNum(), mContext.getString(R.string.no_data))) {
                    fatherEarNum = "";
                } else {
                    fatherEarNum = mView.getFatherEarNum();
                }
                // The loading dialog appears only after validation has passed, so a rejected form
                // never shows it.
                mView.showLoadingDialog();
                // Keys are the field names the addSowInfo request carries; fields this form does
                // not collect are sent as fixed values, mostly "" and "0" for aliveTotal, and
                // pigSex is always "1".
                Map<String, String> map = new HashMap();
                map.put("earNum", earId);
                map.put("earLackNum", oticNotch);
                map.put("pigfarmId", mPigfarmId);
                map.put("pigpenId", houseMsgNowIn.getPigpenId());
                map.put("pigpenNum", houseMsgNowIn.getPigpenNum());
                map.put("pigpenName", houseMsgNowIn.getPigpenName());
                map.put("fieldId", fieldId);
                map.put("pigType", pigType);
                map.put("pigSex", "1");
                map.put("breed", breed);
                map.put("strain", strain);
                map.put("blood", blood);
                map.put("source", source);
                map.put("pigAge", birthday);
                map.put("getTime", entryTime);
                map.put("fatherEarNum", fatherEarNum);
                map.put("matherEarNum", matherEarNum);
                map.put("parityAll", "");
                map.put("pigletTotal", "");
                map.put("aliveTotal", "0");
                map.put("stillbirth", "");
                map.put("mummy", "");
                map.put("healthyPiglets", "");
                map.put("weakPiglets", "");
                map.put("malformation", "");
                map.put("aliveCare", "");
                map.put("state", "");
                map.put("semenTotal", semenTotal);
                map.put("semenTimeTemp", semenTimeTemp);
                map.put("sourceValue", "");
                // The first-semen time and amount are copied raw from the view, without the
                // no_data check, and go out as a second JSON string.
                Map<String, String> firstSemenMap = new HashMap<>();
                firstSemenMap.put("firstSemenTime", mView.getFirstTime());
                firstSemenMap.put("firstSemenTotal", mView.getFirstValue());
                String pigInfo = new Gson().toJson(map);
                String pigInfoFamily = new Gson().toJson(firstSemenMap);
                // The call takes three JSON payloads: the record map, the first-semen map, and a
                // family string that the view supplies already built.
                mService.addSowInfo(mLoginToken, pigInfo, pigInfoFamily, mView.getPigInfoFamily())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mLifecycle)
                        .subscribe(new Observer<UsualDescBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(UsualDescBean usualDescBean) {
                                // The desc is shown whatever code the server returns; the form is
                                // cleared only on code "0".
                                if (mView != null) {
                                    mView.hideLoadingDialog();
                                    mView.showToastMsg(usualDescBean.getDesc());
                                    if (TextUtils.equals("0", usualDescBean.getCode())) {
                                        mView.cleanData();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (mView != null) {
                                    mView.hideLoadingDialog();
                                    mView.showToastMsg(mContext.getString(R.string.error_presenter));
                                    new LogErrorMsg(mView,e).logError();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }


    /**
     * The service comes from NetWorkApi and is cleared again in onDestroy.
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
