/*
 * Loads the environment-control data for one pig pen (fans plus the light switches attached to
 * them) from the remote device service and sends settings for fan run time and for lights back to
 * it. Parallel requests are merged with Observable.zip, and the merged beans are pushed to the
 * view. After each setting is sent, the presenter polls the device on a timer until the reported
 * state matches or the retry count runs out, then reports the outcome. The constructor wires the
 * view and service, initData must supply the token and farm id before any request, and onDestroy
 * ends every subscription started here.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanAllBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanArgBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanArgBean2;
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanWorkTimeBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvInfoBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.LightBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.LightInfoBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkDeviceBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService;
import com.garbedor.zzhopen.data.source.remote.pigLink.QueryFanSetResultBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.ZmConfigBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.ZmSwitchBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.ZmSwitchBean2;
import com.garbedor.zzhopen.data.source.remote.pigLink.ZmSwitchConfigBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean;
import com.garbedor.zzhopen.piglinkdevice.contract.EnvControlContract;
import com.garbedor.zzhopen.utils.CountUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 环境控制
 */

public class EnvControlPresenter implements EnvControlContract.Presenter {
    /**
     * Dereferenced in almost every callback and set to null in onDestroy, so callbacks must not be
     * allowed to run after destruction; the shared disposables are what stop them.
     */
    private EnvControlContract.View mView;
    /**
     * Used here only to read the generic error string shown in toasts when a request fails.
     */
    private Context mContext;
    /**
     * Obtained once from NetWorkApi in initService and cleared in onDestroy; all remote calls in
     * this presenter go through it.
     */
    private PigLinkService mService;
    /**
     * Sent with every request; it stays null until initData runs, so no fetch or set method may be
     * called before that.
     */
    private String mLoginToken;
    /**
     * Passed to the fan queries and to setFanRun; the light queries send only the token and a map
     * without it.
     */
    private String mPigfarmId;
    private final LifecycleTransformer mLifecycle;

    private ArrayList<PigLinkDeviceBean> mDeviceHouseList = new ArrayList<>();

    private ArrayList<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();

    /**
     * Collects the subscription of every stream started in this presenter (each chain calls
     * doOnSubscribe with mAddDisposable), so a single dispose in onDestroy cancels outstanding
     * requests and polling timers.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Shared doOnSubscribe hook: registering each Disposable at subscribe time means even
     * short-lived nested requests started inside timer ticks are tracked and cancelled together.
     */
    private final Consumer<Disposable> mAddDisposable = new Consumer<Disposable>() {
        @Override
        public void accept(Disposable disposable) throws Exception {
            mDisposables.add(disposable);
        }
    };

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Disposing comes first so the pending network and timer callbacks, which all use mView,
        // are cancelled before the view reference is cleared below.
        mDisposables.dispose();
        mView = null;
        mService = null;
    }

    /**
     * Construction order matters: the view learns its presenter first, the fragment lifecycle
     * transformer is then read from that view, and the service is created last so it exists before
     * initData and any request.
     */
    public EnvControlPresenter(Context context, EnvControlContract.View view) {
        mContext = context;
        mView = view;
        // Registers this presenter with the view so view-side actions can call back into the
        // methods below.
        mView.setPresenter(this);

        mLifecycle = mView.getFragmentLifecycle();

        // Without this call mService would stay null and every request method would fail on first
        // use.
        initService();
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        // Stores the session values that every later request reads; calling it again simply
        // replaces them for subsequent requests.
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }


    private void initService() {
        // The service instance comes from the shared network factory and is reused for every call
        // made by this presenter.
        mService = NetWorkApi.getPigLinkService();
    }

    /**
     * 获取单个风机的详细信息
     */
    @Override
    public void getSingleEnvFanInfo(String hwDeviceId, String hwType2, String fanModel, String hwNumLight, String channelNum) {
        // Refreshes one fan: its argument set, current status and work times come from three fan
        // requests keyed by hwDeviceId, while the light state comes from a fourth query keyed by
        // the light's own hwNumLight and channelNum rather than by the fan id.
        Observable<EnvFanArgBean> envFanArgBeanObservable = mService.getEnvFanArg(mLoginToken, mPigfarmId, hwDeviceId);
        Observable<QueryFanSetResultBean> queryFanSetResultBeanObservable = mService.getEnvFanStatus(mLoginToken, mPigfarmId, hwDeviceId, hwType2);
        Observable<EnvFanWorkTimeBean> envFanWorkTimeBeanObservable = mService.getEnvFanWorkTime(mLoginToken, mPigfarmId, hwDeviceId);
        Map<String, String> map = new HashMap<>();
        map.put("hwNum", hwNumLight);
        map.put("channelNum", channelNum);
        Observable<ZmSwitchBean> zmSwitchBeanObservable = mService.queryZmSwitch(mLoginToken, map);


        // zip emits one merged bean only after all four requests have answered; if any one of them
        // fails, the whole chain goes to the error consumer and nothing is passed to
        // initEnvFanInfo.
        Observable.zip(envFanArgBeanObservable, queryFanSetResultBeanObservable, envFanWorkTimeBeanObservable,
                zmSwitchBeanObservable, new Function4<EnvFanArgBean, QueryFanSetResultBean,
                        EnvFanWorkTimeBean, ZmSwitchBean, EnvFanAllBean>() {
                    @Override
                    public EnvFanAllBean apply(EnvFanArgBean envFanArgBean,
                                               QueryFanSetResultBean queryFanSetResultBean,
                                               EnvFanWorkTimeBean envFanWorkTimeBean,
                                               ZmSwitchBean zmSwitchBean) throws Exception {

                        //风机状态默认值
                        String fanStatus = "0000000000000000";
                        //频率状态默认值
                        int hzStatus = 0;
                        //fanModel 为 1 时清空第一条参数的风机状态和频率状态
                        if (fanModel.equals("1")) {
                            // When fanModel is "1" both resets use the 16-zero status string and
                            // 0, and only the first entry of the argument resources is touched, so
                            // a non-null resource list must hold at least one entry here.
                            if (envFanArgBean.getResources() != null) {
                                envFanArgBean.getResources().get(0).setFanStatusLine(fanStatus);
                                envFanArgBean.getResources().get(0).setHzStatus(hzStatus);
                            }
                        }

                        //fanModel 为 1 时清空频率状态
                        if (fanModel.equals("1")) {
                            // The status response's frequency state is cleared as well, keeping it
                            // consistent with the argument entry reset above.
                            if (queryFanSetResultBean.getResources() != null) {
                                queryFanSetResultBean.getResources().setHzStatus(hzStatus);
                            }
                        }
                        //封装数据
                        EnvFanAllBean envFanAllBean = new EnvFanAllBean();
                        // The three raw responses are kept unchanged in the bundle so the view can
                        // read any field of them directly.
                        envFanAllBean.setEnvFanStatusBean(queryFanSetResultBean);
                        envFanAllBean.setEnvFanWorkTimeBean(envFanWorkTimeBean);
                        envFanAllBean.setFanArgBean(envFanArgBean);


                        // The type and device id are copied from the arguments, not from a
                        // response, so the view can match the bundle to the fan it asked about.
                        envFanAllBean.setHwType2(hwType2);
                        envFanAllBean.setHwDeviceId(hwDeviceId);

                        //温度、CO
                        envFanAllBean.setTempNum(envFanArgBean.getCode().equals("0") ? envFanArgBean.getResources().get(0).getTempNum() : 0);
                        // Temperature and CO are taken from the first argument entry when that
                        // response's code is "0" and default to 0 otherwise; fanInfo takes the
                        // same values from the status response instead.
                        envFanAllBean.setCoNum(envFanArgBean.getCode().equals("0") ? envFanArgBean.getResources().get(0).getCoNum() : 0);


                        //灯光
                        if (TextUtils.equals(zmSwitchBean.getCode(), "0")) {
                            // Builds a single light entry from the arguments plus the switch
                            // response; the pen id is left as an empty string, and when the switch
                            // code is not "0" no light info is set on the bundle at all.
                            List<LightInfoBean> resultList = new ArrayList<>();
                            resultList.add(new LightInfoBean(hwDeviceId, "", hwNumLight, channelNum,
                                    zmSwitchBean.getResources().getSwitchFlag(),
                                    zmSwitchBean.getResources().getGetTime()));

                            envFanAllBean.setLightInfo(resultList);
                        }

                        return envFanAllBean;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mAddDisposable).subscribe(new Consumer<EnvFanAllBean>() {
            @Override
            public void accept(EnvFanAllBean envFanAllBean) throws Exception {
                // This method does not show a loading dialog itself; it hides whichever one is
                // open before handing the merged bean to the view.
                mView.hideLoadingDialog();
                mView.initEnvFanInfo(envFanAllBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures here are only logged through LogErrorMsg; unlike the list loader, no
                // hideLoadingDialog or toast call is made in this handler.
                new LogErrorMsg(mView, throwable).logError();
            }
        });


    }

    /**
     * 环控信息
     */
    @Override
    public void getEnvFanInfo(String pigpenId) {
        // Loading runs in two stages: the fan list and the pen's devices are fetched together,
        // then light states are queried per device, and fanInfo is called to fetch details for
        // each fan.
        mView.showLoadingDialog();
        Observable<EnvFanListBean> envFanListBeanObservable = mService.getEnvFanInfo(mLoginToken, mPigfarmId, pigpenId);
        // The device list is requested with the fixed type argument "10"; each returned entry then
        // drives one or two light-switch queries below.
        Observable<HwDeviceAllBean> hwDeviceAllBeanObservable =
                mService.getHwDevices(mLoginToken, mPigfarmId, pigpenId, "10");
        // Pairs both responses into one EnvInfoBean; if either request fails the error consumer
        // shows the generic toast and fanInfo is never reached.
        Observable.zip(envFanListBeanObservable, hwDeviceAllBeanObservable, new BiFunction<EnvFanListBean,
                HwDeviceAllBean, EnvInfoBean>() {
            @Override
            public EnvInfoBean apply(EnvFanListBean envFanListBean, HwDeviceAllBean hwDeviceAllBean) throws Exception {
                EnvInfoBean envInfoBean = new EnvInfoBean(envFanListBean, hwDeviceAllBean);
                return envInfoBean;
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mAddDisposable).subscribe(new Consumer<EnvInfoBean>() {
            @Override
            public void accept(EnvInfoBean envInfoBean) throws Exception {
                // One list object shared by all light callbacks of this load; every callback runs
                // on the main thread, so entries are added from one thread only, and the same
                // object is later handed to fanInfo.
                final List<LightInfoBean> lightInfoBeanList = new ArrayList<LightInfoBean>();
                List<HwDeviceAllBean.ResourceBean> beanList = envInfoBean.getHwBean().getResource();
                // A null or empty device list skips all light queries and goes straight to fanInfo
                // with the empty list.
                if (beanList != null && !beanList.isEmpty()) {
                    for (int i = 0; i < beanList.size(); i++) {
                        HwDeviceAllBean.ResourceBean bean = beanList.get(i);
                        // fieldNum picks how many channels are queried: "1" queries channel 01
                        // only, "2" queries channels 01 and 02, and any other value queries
                        // nothing.
                        if (bean.getFieldNum().equals("1")) {
                            //单通道：只查询 01 通道
                            Map<String, String> map = new HashMap<>();
                            map.put("hwNum", bean.getHwNum());
                            map.put("channelNum", "01");
                            // The loop index is captured so the callbacks can tell whether they
                            // belong to the last device in the list, which is the one that
                            // triggers fanInfo.
                            final int finalI = i;
                            mService.queryZmSwitch(mLoginToken, map).subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mAddDisposable).subscribe(
                                    new Consumer<ZmSwitchBean>() {
                                        @Override
                                        public void accept(ZmSwitchBean zmSwitchBean) throws Exception {
                                            if (TextUtils.equals(zmSwitchBean.getCode(), "0")) {
                                                // The first constructor argument is the device's
                                                // video hardware id, which fanInfo later compares
                                                // with each fan's hwDeviceId; the channel number is
                                                // taken from the response, not from the request map.
                                                lightInfoBeanList.add(new LightInfoBean(bean.getVideoHwDeviceId(),
                                                        bean.getPigpenId(), bean.getHwNum(), zmSwitchBean.getResources().getChannelNum(),
                                                        zmSwitchBean.getResources().getSwitchFlag(), zmSwitchBean.getResources().getGetTime()));
                                            }
                                            // fanInfo starts when the response for the last device
                                            // index arrives, using whatever entries the shared
                                            // list holds by then; responses for other devices are
                                            // not awaited here.
                                            if (finalI == (beanList.size() - 1)) {
                                                fanInfo(envInfoBean, lightInfoBeanList);
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            // The error path triggers fanInfo too, so a failed
                                            // light query on the last device still lets the fan
                                            // details load, just without that device's light
                                            // entry.
                                            if (finalI == (beanList.size() - 1)) {
                                                fanInfo(envInfoBean, lightInfoBeanList);
                                            }
                                        }
                                    });
                        } else if (bean.getFieldNum().equals("2")) {
                            //双通道：同时查询 01 和 02 通道
                            Map<String, String> map1 = new HashMap<>();
                            map1.put("hwNum", bean.getHwNum());
                            map1.put("channelNum", "01");
                            // Two request observables for the same hwNum, differing only in
                            // channelNum "01" versus "02".
                            Observable<ZmSwitchBean> zmSwitchBeanObservable1 =
                                    mService.queryZmSwitch(mLoginToken, map1);

                            Map<String, String> map2 = new HashMap<>();
                            map2.put("hwNum", bean.getHwNum());
                            map2.put("channelNum", "02");
                            Observable<ZmSwitchBean> zmSwitchBeanObservable2 =
                                    mService.queryZmSwitch(mLoginToken, map2);

                            final int finalI = i;
                            // Both channel answers are merged into one ZmSwitchBean2 so they
                            // arrive in a single callback; if either request fails, neither
                            // channel produces an entry for this device.
                            Observable.zip(zmSwitchBeanObservable1, zmSwitchBeanObservable2, new BiFunction<ZmSwitchBean,
                                    ZmSwitchBean, ZmSwitchBean2>() {
                                @Override
                                public ZmSwitchBean2 apply(ZmSwitchBean zmSwitchBean1, ZmSwitchBean zmSwitchBean2) throws Exception {
                                    ZmSwitchBean2 zmSwitchBean2New = new ZmSwitchBean2(zmSwitchBean1, zmSwitchBean2);
                                    return zmSwitchBean2New;
                                }
                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mAddDisposable).subscribe(new Consumer<ZmSwitchBean2>() {
                                @Override
                                public void accept(ZmSwitchBean2 zmSwitchBean2) throws Exception {
                                    ZmSwitchBean zmSwitchBean1 = zmSwitchBean2.getBean1();
                                    ZmSwitchBean zmSwitchBean2New = zmSwitchBean2.getBean2();

                                    // Each channel is checked on its own, so a device can
                                    // contribute zero, one or two entries; for example codes "0"
                                    // and "1" add only the channel 01 entry.
                                    if (TextUtils.equals(zmSwitchBean1.getCode(), "0")) {
                                        lightInfoBeanList.add(new LightInfoBean(bean.getVideoHwDeviceId(),
                                                bean.getPigpenId(), bean.getHwNum(), zmSwitchBean1.getResources().getChannelNum(),
                                                zmSwitchBean1.getResources().getSwitchFlag(), zmSwitchBean1.getResources().getGetTime()));
                                    }

                                    if (TextUtils.equals(zmSwitchBean2New.getCode(), "0")) {
                                        lightInfoBeanList.add(new LightInfoBean(bean.getVideoHwDeviceId(),
                                                bean.getPigpenId(), bean.getHwNum(), zmSwitchBean2New.getResources().getChannelNum(),
                                                zmSwitchBean2New.getResources().getSwitchFlag(), zmSwitchBean2New.getResources().getGetTime()));
                                    }

                                    // Same last-index rule as the single-channel case: only the
                                    // callback for the final device index calls fanInfo.
                                    if (finalI == (beanList.size() - 1)) {
                                        fanInfo(envInfoBean, lightInfoBeanList);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Error path for a two-channel device at the last index still
                                    // proceeds to fanInfo with the entries gathered so far.
                                    if (finalI == (beanList.size() - 1)) {
                                        fanInfo(envInfoBean, lightInfoBeanList);
                                    }
                                }
                            });
                        } else if (i == (beanList.size() - 1)) {
                            fanInfo(envInfoBean, lightInfoBeanList);
                        }
                    }
                } else {
                    // No devices returned: fan details are still loaded, with an empty light list.
                    fanInfo(envInfoBean, lightInfoBeanList);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failure of the list stage closes the dialog, shows the generic error toast and
                // logs; no fan details are requested.
                mView.hideLoadingDialog();
                mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                new LogErrorMsg(mView, throwable).logError();
            }
        });
    }

    /**
     * 风机信息
     */
    private void fanInfo(EnvInfoBean envInfoBean, List<LightInfoBean> lightInfoBeanList) {
        //关闭加载框
        if (envInfoBean.getFanBean().getResources() == null
                || envInfoBean.getFanBean().getResources().isEmpty()) {
            // The dialog is closed here only when there are no fans; otherwise it stays open until
            // the first per-fan result or error below closes it.
            mView.hideLoadingDialog();
        }

        //显示风机列表
        mView.initEnvFanList(envInfoBean.getFanBean().getResources());

        // For each fan, four requests are fired and merged; results are delivered to the view one
        // fan at a time in arrival order, not as one batch.
        if (envInfoBean.getFanBean().getResources() != null
                && !envInfoBean.getFanBean().getResources().isEmpty()) {
            for (EnvFanListBean.ResourcesBean bean :
                    envInfoBean.getFanBean().getResources()) {
                Observable<EnvFanArgBean> envFanArgBeanObservable =
                        mService.getEnvFanArg(mLoginToken, mPigfarmId, bean.getHwDeviceId() + "");
                Observable<QueryFanSetResultBean> queryFanSetResultBeanObservable =
                        mService.getEnvFanStatus(mLoginToken, mPigfarmId, bean.getHwDeviceId() + "", bean.getHwType2() + "");
                Observable<EnvFanWorkTimeBean> envFanWorkTimeBeanObservable =
                        mService.getEnvFanWorkTime(mLoginToken, mPigfarmId, bean.getHwDeviceId() + "");
                // The second argument query takes its filters as a map, carrying the farm id and
                // the fan's hwDeviceId.
                Map<String, String> queryMap = new HashMap<>();
                queryMap.put("pigfarmId", mPigfarmId);
                queryMap.put("hwDeviceId", bean.getHwDeviceId() + "");
                Observable<EnvFanArgBean2> envFanArgBean2Observable =
                        mService.getEnvFanArg2(mLoginToken, queryMap);

                // A separate zip per fan: a failure in any of its four requests drops only that
                // fan's bundle, and the other fans still arrive.
                Observable.zip(envFanArgBeanObservable, queryFanSetResultBeanObservable, envFanWorkTimeBeanObservable,
                        envFanArgBean2Observable, new Function4<EnvFanArgBean, QueryFanSetResultBean,
                                EnvFanWorkTimeBean, EnvFanArgBean2, EnvFanAllBean>() {
                            @Override
                            public EnvFanAllBean apply(EnvFanArgBean envFanArgBean,
                                                       QueryFanSetResultBean queryFanSetResultBean,
                                                       EnvFanWorkTimeBean envFanWorkTimeBean, EnvFanArgBean2 envFanArgBean2) throws Exception {
                                // Filled differently depending on hwType2; the identification,
                                // sensor and status fields below are set in both branches.
                                EnvFanAllBean envFanAllBean = new EnvFanAllBean();
                                //hwType2 为 2 时由参数列表组装风机参数
                                if (bean.getHwType2() == 2) {

                                    // For hwType2 equal to 2 the fan argument bean is assembled
                                    // from the second argument query instead of using the first;
                                    // this happens only when that query's code is "0".
                                    if (TextUtils.equals(envFanArgBean2.getCode(), "0")) {
                                        // A synthetic argument entry is built so the view can read
                                        // the same fields it reads from a normal argument
                                        // response.
                                        EnvFanArgBean.ResourcesBean resourcesBeanNew = new EnvFanArgBean.ResourcesBean();
                                        //风机状态
                                        String fanStatus = queryFanSetResultBean.getCode().equals("0") ? queryFanSetResultBean.getResources().getFanStatus() : "0000000000000000";
                                        // The fan status comes from the status query when its code
                                        // is "0", otherwise from the 16-zero default; the same
                                        // string fills both the status and the status-line fields.
                                        resourcesBeanNew.setFanStatus(fanStatus);
                                        resourcesBeanNew.setFanStatusLine(fanStatus);
                                        // Each returned parameter is matched on its projectNum and
                                        // arguNum pair: 0B-1 fills the fan model, 04-1 the fan
                                        // number, 04-2 the hz number and 02-4 the water-line
                                        // number; other pairs are ignored, and when a pair repeats
                                        // the last value wins.
                                        for (EnvFanArgBean2.Resource resource : envFanArgBean2.getResources()) {
                                            //0B-1 风机模式
                                            if (resource.getProjectNum().equals("0B") && resource.getArguNum().equals("1")) {
                                                String fanModelStr = resource.getValueNum();
                                                int fanModel = CountUtils.getIntegerByStr(fanModelStr);
                                                resourcesBeanNew.setFanModel(fanModel);
                                            }
                                            // values arrive as strings and are converted through
                                            // CountUtils before being stored as ints, as in the
                                            // other three pairs.
                                            if (resource.getProjectNum().equals("04") && resource.getArguNum().equals("1")) {
                                                String fanNumStr = resource.getValueNum();
                                                int fanNum = CountUtils.getIntegerByStr(fanNumStr);
                                                resourcesBeanNew.setFanNum(fanNum);
                                            }
                                            if (resource.getProjectNum().equals("04") && resource.getArguNum().equals("2")) {
                                                String hzNumStr = resource.getValueNum();
                                                int hzNum = CountUtils.getIntegerByStr(hzNumStr);
                                                resourcesBeanNew.setHzNum(hzNum);
                                            }
                                            if (resource.getProjectNum().equals("02") && resource.getArguNum().equals("4")) {
                                                String waterLineNumStr = resource.getValueNum();
                                                int waterLineNum = CountUtils.getIntegerByStr(waterLineNumStr);
                                                resourcesBeanNew.setWaterLineNum(waterLineNum);
                                            }

                                        }
                                        // Wrapped as a one-element list with code "0" so code
                                        // checks and index-0 reads on the argument bean work as
                                        // they do for a real response.
                                        List<EnvFanArgBean.ResourcesBean> resourcesBeanList = new ArrayList<>();
                                        resourcesBeanList.add(resourcesBeanNew);
                                        EnvFanArgBean envFanArgBeanNew = new EnvFanArgBean();
                                        envFanArgBeanNew.setCode("0");
                                        envFanArgBeanNew.setResources(resourcesBeanList);

                                        // If the second argument query's code is not "0", no
                                        // argument bean is set for this fan.
                                        envFanAllBean.setFanArgBean(envFanArgBeanNew);
                                    }
                                } else {
                                    // For every other hwType2 the first argument response is used
                                    // as-is, and only this branch attaches lights; fans with
                                    // hwType2 equal to 2 never receive light info.
                                    envFanAllBean.setFanArgBean(envFanArgBean);

                                    //灯光
                                    List<LightInfoBean> lightInfoBeans = new ArrayList<>();
                                    // Matches against the light list collected in getEnvFanInfo,
                                    // reading it at the moment this zip function runs.
                                    for (LightInfoBean light : lightInfoBeanList) {
                                        // A light belongs to this fan when its first field equals
                                        // the fan's hwDeviceId. All matching lights are kept in
                                        // one list.
                                        if (light.getFanHwDeviceId().equals(bean.getHwDeviceId() + "")) {
                                            lightInfoBeans.add(light);
                                            // setLightInfo is called on every match, but always
                                            // with the same list, so the bundle ends up holding
                                            // all matches; with no match, light info is never set.
                                            envFanAllBean.setLightInfo(lightInfoBeans);
                                        }
                                    }
                                }

                                //温度、CO
                                envFanAllBean.setTempNum(queryFanSetResultBean.getCode().equals("0") ?
                                        queryFanSetResultBean.getResources().getTempNum() : 0);
                                // Temperature and CO come from the status query here, defaulting
                                // to 0 when its code is not "0", for example code "1" gives 0 for
                                // both.
                                envFanAllBean.setCoNum(queryFanSetResultBean.getCode().equals("0") ?
                                        queryFanSetResultBean.getResources().getCoNum() : 0);

                                //风机状态数据
                                envFanAllBean.setEnvFanWorkTimeBean(envFanWorkTimeBean);
                                // Raw work-time and status responses are attached unchanged, so
                                // the view can read per-fan timing and status directly.
                                envFanAllBean.setEnvFanStatusBean(queryFanSetResultBean);

                                // Pen name, pen id, hwNum, type and device id identify which fan
                                // this bundle belongs to, since bundles arrive one by one in any
                                // order.
                                envFanAllBean.setPigpenName(bean.getPigpenName());
                                envFanAllBean.setPigpenId(bean.getPigpenId() + "");

                                envFanAllBean.setHwNum(bean.getHwNum());
                                envFanAllBean.setHwType2(bean.getHwType2() + "");
                                envFanAllBean.setHwDeviceId(bean.getHwDeviceId() + "");

                                //设置pigpenType
                                envFanAllBean.setPigpenType(bean.getPigpenType());

                                return envFanAllBean;
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mAddDisposable).subscribe(new Consumer<EnvFanAllBean>() {
                    @Override
                    public void accept(EnvFanAllBean envFanAllBean) throws Exception {
                        //关闭加载框
                        mView.hideLoadingDialog();

                        // Called once per fan, so the view receives several calls for one load,
                        // one for each fan whose four requests all succeeded.
                        mView.initEnvFanInfo(envFanAllBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A per-fan failure closes the dialog and logs, without a toast, and does
                        // not stop the other fans' requests.
                        mView.hideLoadingDialog();
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });
            }
        }
    }

    /**
     * 设置单个风机工作时间
     */
    @Override
    public void setFanRunTime(String hwDeviceId, String fanNum,
                              String fanSwitch, final String workTime, String hwType2) {
        // Sending the setting is step one; on success the presenter starts polling the device to
        // confirm the new state.
        mView.showLoadingDialog();

        // The fan number, switch value and work time are sent as given; the server's code in the
        // response tells whether the command was accepted.
        Observable<UsualDescCodeBean> usualDescCodeBeanObservable =
                mService.setFanRun(mLoginToken, mPigfarmId, hwDeviceId,
                        fanNum, fanSwitch, workTime);
        usualDescCodeBeanObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mAddDisposable).subscribe(new Consumer<UsualDescCodeBean>() {
                    @Override
                    public void accept(UsualDescCodeBean usualDescBean) throws Exception {
                        //关闭加载框
                        mView.hideLoadingDialog();

                        // Accepted commands lead to polling with the same arguments: hwDeviceId
                        // becomes the queried device and hwType2 becomes the fan type that shapes
                        // the comparison and the result reported.
                        if (TextUtils.equals("0", usualDescBean.getCode())) {
                            queryFanSetResult(hwDeviceId, fanNum,
                                    fanSwitch, workTime, hwType2);
                        } else {
                            // A rejected command shows the server's own desc text, and no polling
                            // starts.
                            mView.showToastMsg(usualDescBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport failure closes the dialog, shows the generic error and logs;
                        // no polling is attempted.
                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });
    }


    /**
     * 查询 设置风机运行时间结果
     */
    private void queryFanSetResult(final String hwNumFanOrRollingMechine,
                                   final String fanNumOrRollingID,
                                   final String fanSwitchUpOrDown,
                                   final String timeChoosen,
                                   final String fanType) {
        // The dialog reopens here because setFanRunTime closed it just before starting this poll.
        mView.showLoadingDialog();
        // For fan type "0" the expected time is replaced by "255" before comparing; for example
        // timeChoosen "30" with fanType "0" is compared as "255", while fanType "1" compares "30".
        final String timeChoosenNew = fanType.equals("0") ? "255" : timeChoosen;
        //查询设置结果
        final boolean[] showError = {true};
        // Built once and subscribed again on every timer tick, so each tick performs its own
        // status query; the one-element array above lets the callbacks clear the flag that ends
        // polling.
        final Observable<QueryFanSetResultBean> queryFanSetResultBeanObservable =
                mService.queryFanSetResult(mLoginToken, hwNumFanOrRollingMechine);
        // interval(1s) with take(10) gives ticks 0 to 9, and delay shifts them by one more second,
        // so checks run from about 2 to 11 seconds; takeWhile ends the timer at the first tick
        // after a match has cleared the flag.
        Observable.interval(1, TimeUnit.SECONDS).take(10).delay(1,
                TimeUnit.SECONDS).takeWhile(new Predicate<Long>() {
            @Override
            public boolean test(Long aLong) throws Exception {
                return showError[0];
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mAddDisposable).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                //查询设置结果
                queryFanSetResultBeanObservable
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(mAddDisposable).subscribe(new Consumer<QueryFanSetResultBean>() {
                            @Override
                            public void accept(QueryFanSetResultBean queryFanSetResultBean) throws Exception {
                                // Only a code of "0" is compared against the request; any other
                                // code shows the server's desc but leaves the flag set, so later
                                // ticks keep polling.
                                if (TextUtils.equals(queryFanSetResultBean.getCode(), "0")) {
                                    // The status line is reversed so position 0 holds its last
                                    // character; for example "0000000000000101" reverses to
                                    // "1010000000000000", where positions 0 and 2 are "1".
                                    StringBuffer fanStatusWorkTimeOld = new StringBuffer(queryFanSetResultBean.getResources().getFanStatusLine());
                                    //翻转字符串
                                    String fanStatusWorkTime = fanStatusWorkTimeOld.reverse().toString();

                                    // The requested fan number picks which fields are checked;
                                    // values other than "0" to "10" match no case and can only end
                                    // through the timeout check after the switch.
                                    switch (fanNumOrRollingID) {
                                        case "0":
                                            // For fan "0" a switch value of "0" succeeds as soon
                                            // as the reported frequency status is 0.
                                            if (fanSwitchUpOrDown.equals("0")) {
                                                if (queryFanSetResultBean.getResources().getHzStatus() == 0) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (queryFanSetResultBean.getResources().getHzStatus() == 0 && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            } else if (fanSwitchUpOrDown.equals(queryFanSetResultBean.getResources().getHzStatus() + "") &&
                                                    timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkHzTime() + "")) {
                                                // Otherwise success needs the switch value to equal
                                                // the frequency status as text and the expected time
                                                // to equal workHzTime; for example switch "1",
                                                // status 1, time "255" and workHzTime 255 succeed.
                                                showError[0] = false;
                                                mView.hideLoadingDialog();
                                                mView.initFanSetResult(1, Integer.parseInt(fanType));
                                            } else if (!fanSwitchUpOrDown.equals(queryFanSetResultBean.getResources().getHzStatus() + "") &&
                                                    !timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkHzTime() + "") && aLong == 9) {
                                                // The early failure report on the last tick fires
                                                // only when both the status and the time differ.
                                                mView.hideLoadingDialog();
                                                mView.initFanSetResult(0, Integer.parseInt(fanType));
                                            }
                                            break;
                                        // Fan "1" reads reversed position 0: switching off
                                        // succeeds when it is "0", switching on when it is "1" and
                                        // workTime1 equals the expected time.
                                        case "1":
                                            if (fanSwitchUpOrDown.equals("0")) {
                                                if (fanStatusWorkTime.substring(0, 1).equals("0")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(0, 1).equals("0") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            } else {
                                                // Both the on bit and the time must match; when only
                                                // one matches, no result is reported on this tick
                                                // and polling continues.
                                                if (fanStatusWorkTime.substring(0, 1).equals("1") &&
                                                        timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime1() + "")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(0, 1).equals("1") &&
                                                        !timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime1() + "") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            }
                                            break;
                                        // Fans "2" to "8" repeat the fan "1" rule one position
                                        // further each: fan n reads reversed position n minus 1
                                        // and compares against workTime n.
                                        case "2":
                                            if (fanSwitchUpOrDown.equals("0")) {
                                                if (fanStatusWorkTime.substring(1, 2).equals("0")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(1, 2).equals("0") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            } else {
                                                if (fanStatusWorkTime.substring(1, 2).equals("1") &&
                                                        timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime2() + "")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(1, 2).equals("1") &&
                                                        !timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime2() + "") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            }
                                            break;
                                        case "3":
                                            if (fanSwitchUpOrDown.equals("0")) {
                                                if (fanStatusWorkTime.substring(2, 3).equals("0")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(2, 3).equals("0") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            } else {
                                                if (fanStatusWorkTime.substring(2, 3).equals("1") &&
                                                        timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime3() + "")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(2, 3).equals("1") &&
                                                        !timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime3() + "") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            }
                                            break;
                                        case "4":
                                            if (fanSwitchUpOrDown.equals("0")) {
                                                if (fanStatusWorkTime.substring(3, 4).equals("0")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(3, 4).equals("0") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            } else {
                                                if (fanStatusWorkTime.substring(3, 4).equals("1") &&
                                                        timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime4() + "")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(3, 4).equals("1") &&
                                                        !timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime4() + "") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            }
                                            break;
                                        case "5":
                                            if (fanSwitchUpOrDown.equals("0")) {
                                                if (fanStatusWorkTime.substring(4, 5).equals("0")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(4, 5).equals("0") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            } else {
                                                if (fanStatusWorkTime.substring(4, 5).equals("1") &&
                                                        timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime5() + "")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(4, 5).equals("1") &&
                                                        !timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime5() + "") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            }
                                            break;
                                        case "6":
                                            if (fanSwitchUpOrDown.equals("0")) {
                                                if (fanStatusWorkTime.substring(5, 6).equals("0")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(5, 6).equals("0") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            } else {
                                                if (fanStatusWorkTime.substring(5, 6).equals("1") &&
                                                        timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime6() + "")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(5, 6).equals("1") &&
                                                        !timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime6() + "") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            }
                                            break;
                                        case "7":
                                            if (fanSwitchUpOrDown.equals("0")) {
                                                if (fanStatusWorkTime.substring(6, 7).equals("0")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(6, 7).equals("0") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            } else {
                                                if (fanStatusWorkTime.substring(6, 7).equals("1") &&
                                                        timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime7() + "")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(6, 7).equals("1") &&
                                                        !timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime7() + "") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            }
                                            break;
                                        case "8":
                                            if (fanSwitchUpOrDown.equals("0")) {
                                                if (fanStatusWorkTime.substring(7, 8).equals("0")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(7, 8).equals("0") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            } else {
                                                if (fanStatusWorkTime.substring(7, 8).equals("1") &&
                                                        timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime8() + "")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(7, 8).equals("1") &&
                                                        !timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime8() + "") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            }
                                            break;
                                        // Fans "9" and "10" read reversed positions 14 and 15
                                        // instead of continuing the sequence, so their status line
                                        // must be at least 15 or 16 characters long.
                                        case "9":
                                            if (fanSwitchUpOrDown.equals("0")) {
                                                if (fanStatusWorkTime.substring(14, 15).equals("0")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(14, 15).equals("0") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            } else {
                                                if (fanStatusWorkTime.substring(14, 15).equals("1") &&
                                                        timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime9() + "")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(14, 15).equals("1") &&
                                                        !timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime9() + "") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            }
                                            break;
                                        case "10":
                                            if (fanSwitchUpOrDown.equals("0")) {
                                                if (fanStatusWorkTime.substring(15, 16).equals("0")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(15, 16).equals("0") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            } else {
                                                if (fanStatusWorkTime.substring(15, 16).equals("1") &&
                                                        timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime10() + "")) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(1, Integer.parseInt(fanType));
                                                } else if (!fanStatusWorkTime.substring(15, 16).equals("1") &&
                                                        !timeChoosenNew.equals(queryFanSetResultBean.getResources().getWorkTime10() + "") && aLong == 9) {
                                                    mView.hideLoadingDialog();
                                                    mView.initFanSetResult(0, Integer.parseInt(fanType));
                                                }
                                            }
                                            break;
                                    }

                                    // Catch-all on the tenth and last tick: if no match cleared
                                    // the flag, failure is reported with result 0 and the fan
                                    // type.
                                    if (showError[0] && aLong == 9) {
                                        mView.hideLoadingDialog();
                                        mView.initFanSetResult(0, Integer.parseInt(fanType));
                                    }
                                } else {
                                    mView.hideLoadingDialog();
                                    mView.showToastMsg(queryFanSetResultBean.getDesc());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failed poll request closes the dialog and shows the generic
                                // toast; the timer itself keeps running, so the next tick queries
                                // again.
                                mView.hideLoadingDialog();
                                mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                                new LogErrorMsg(mView, throwable).logError();
                            }
                        });
            }
        });
    }

    /**
     * 设置灯光
     */
    @Override
    public void setLightConfig(String hwNum, String channelNum, String switchFlag, String timeFlag) {
        // An empty timeFlag means switch the light immediately through setupZmSwitch; a non-empty
        // one sets a timed action through setupZmConfig.
        mView.showLoadingDialog();

        if (timeFlag.isEmpty()) {
            Map<String, String> map = new HashMap<>();
            map.put("hwNum", hwNum);
            map.put("channelNum", channelNum);
            map.put("switchFlag", switchFlag);
            // Immediate mode sends only hwNum, channelNum and switchFlag; a success code starts
            // polling for the new switch state.
            mService.setupZmSwitch(mLoginToken, map).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mAddDisposable).subscribe(new Consumer<UsualDescCodeBean>() {
                @Override
                public void accept(UsualDescCodeBean bean) throws Exception {
                    //关闭加载框
                    mView.hideLoadingDialog();

                    // Polling starts only after the server accepts the command; a non-zero code
                    // shows its desc and stops there.
                    if (TextUtils.equals(bean.getCode(), "0")) {
                        //成功
                        queryLightSetResult(hwNum, channelNum, switchFlag, timeFlag);
                    } else {
                        mView.showToastMsg(bean.getDesc());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    //关闭加载框
                    mView.hideLoadingDialog();
                    mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                    new LogErrorMsg(mView, throwable).logError();
                }
            });
        } else {
            // Timed mode sends the same keys plus the time, reformatted for the server.
            Map<String, String> map = new HashMap<>();
            map.put("hwNum", hwNum);
            map.put("channelNum", channelNum);
            map.put("switchFlag", switchFlag);
            // Colons are stripped so a time such as "08:30" is sent as "0830".
            map.put("timeFlag", timeFlag.replace(":", ""));
            mService.setupZmConfig(mLoginToken, map).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mAddDisposable).subscribe(new Consumer<UsualDescCodeBean>() {
                @Override
                public void accept(UsualDescCodeBean bean) throws Exception {
                    //关闭加载框
                    mView.hideLoadingDialog();
                    if (TextUtils.equals(bean.getCode(), "0")) {
                        //成功
                        queryLightSetResult(hwNum, channelNum, switchFlag, timeFlag.replace(":", ""));
                    } else {
                        mView.showToastMsg(bean.getDesc());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    //关闭加载框
                    mView.hideLoadingDialog();
                    mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                    new LogErrorMsg(mView, throwable).logError();
                }
            });
        }
    }

    /**
     * 查询设置结果
     */
    private void queryLightSetResult(final String hwNum, final String channelNum, final String switchFlag, final String timeFlag) {
        // Polls one of two queries depending on timeFlag, mirroring the two set paths; each path
        // refreshes the light view through getLightConfig when it finishes.
        mView.showLoadingDialog();

        if (timeFlag.isEmpty()) {
            Map<String, String> map = new HashMap<>();
            map.put("hwNum", hwNum);
            map.put("channelNum", channelNum);
            // Built once and subscribed again on each tick below, so every tick performs its own
            // switch query.
            final Observable<ZmSwitchBean> zmSwitchBeanObservable =
                    mService.queryZmSwitch(mLoginToken, map);
            final boolean[] showError = {true};
            // interval(2s) with take(5) gives ticks 0 to 4 at roughly 2, 4, 6, 8 and 10 seconds;
            // takeWhile ends polling once a match has cleared the flag.
            Observable.interval(2, TimeUnit.SECONDS)
                    .take(5)
                    .takeWhile(new Predicate<Long>() {
                        @Override
                        public boolean test(Long aLong) throws Exception {
                            return showError[0];
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(mAddDisposable).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            zmSwitchBeanObservable.subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mAddDisposable).subscribe(new Consumer<ZmSwitchBean>() {
                                @Override
                                public void accept(ZmSwitchBean bean) throws Exception {
                                    // Success needs a "0" code and a reported switchFlag equal to
                                    // the requested one.
                                    if (TextUtils.equals(bean.getCode(), "0") &&
                                            bean.getResources().getSwitchFlag().equals(switchFlag)) {
                                        showError[0] = false;
                                        mView.hideLoadingDialog();
                                        mView.showToastMsg("设置成功");
                                        // The refresh passes show as false, so the view updates
                                        // its light data without being asked to show it.
                                        getLightConfig(hwNum, channelNum, false);
                                    }
                                    // On the fifth and last tick, with no match seen, failure is
                                    // shown and the light view is still refreshed.
                                    if (showError[0] && aLong == 4) {
                                        mView.hideLoadingDialog();
                                        mView.showToastMsg("设置失败，请稍后重试");
                                        getLightConfig(hwNum, channelNum, false);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A failed request shows the generic error and refreshes the
                                    // lights, but the flag stays set, so later ticks keep polling
                                    // and may report again.
                                    mView.hideLoadingDialog();
                                    mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                                    getLightConfig(hwNum, channelNum, false);
                                    new LogErrorMsg(mView, throwable).logError();
                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Reached only if the timer stream itself fails, not when a single
                            // query fails.
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg(mView, throwable).logError();
                        }
                    });
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("hwNum", hwNum);
            map.put("channelNum", channelNum);
            // Built once and subscribed again on each tick below, so each tick performs its own
            // config query.
            final Observable<ZmConfigBean> zmConfigBeanObservable =
                    mService.queryZmConfig(mLoginToken, map);
            final boolean[] showError = {true};
            Observable.interval(2, TimeUnit.SECONDS)
                    .take(5)
                    .takeWhile(new Predicate<Long>() {
                        @Override
                        public boolean test(Long aLong) throws Exception {
                            return showError[0];
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(mAddDisposable).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            zmConfigBeanObservable.subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mAddDisposable).subscribe(new Consumer<ZmConfigBean>() {
                                @Override
                                public void accept(ZmConfigBean bean) throws Exception {
                                    // The config response holds a list of timed entries, and each
                                    // entry is checked against the requested switch and time.
                                    if (TextUtils.equals(bean.getCode(), "0")) {
                                        for (ZmConfigBean.Resource resource : bean.getResources()) {
                                            // For switchFlag "02" success is inverted: an entry
                                            // counts when both its switch flag and its time differ
                                            // from the request.
                                            if (switchFlag.equals("02")) {
                                                if (!resource.getSwitchFlag().equals(switchFlag) &&
                                                        !resource.getTimeFlag().equals(timeFlag)) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.showToastMsg("设置成功");
                                                    getLightConfig(hwNum, channelNum, false);
                                                }
                                            } else {
                                                // For any other switch value, an entry counts when
                                                // both its switch flag and its time equal the
                                                // request, for example "01" with "0830".
                                                if (resource.getSwitchFlag().equals(switchFlag) &&
                                                        resource.getTimeFlag().equals(timeFlag)) {
                                                    showError[0] = false;
                                                    mView.hideLoadingDialog();
                                                    mView.showToastMsg("设置成功");
                                                    getLightConfig(hwNum, channelNum, false);
                                                }
                                            }
                                        }
                                    }

                                    // Same five-tick limit as the immediate mode: failure is shown
                                    // on tick 4 if no entry matched.
                                    if (showError[0] && aLong == 4) {
                                        mView.hideLoadingDialog();
                                        mView.showToastMsg("设置失败，请稍后重试");
                                        getLightConfig(hwNum, channelNum, false);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    mView.hideLoadingDialog();
                                    mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                                    getLightConfig(hwNum, channelNum, false);
                                    new LogErrorMsg(mView, throwable).logError();
                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg(mView, throwable).logError();
                        }
                    });
        }
    }

    /**
     * 查询灯光
     */
    @Override
    public void getLightConfig(final String hwNum, final String channelNum, final boolean show) {
        // Fetches current switch state and timed entries together; show is passed through to the
        // view unchanged, and the refresh paths after a setting pass false.
        mView.showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("hwNum", hwNum);
        map.put("channelNum", channelNum);


        // Both queries use the same hwNum and channelNum map.
        Observable<ZmSwitchBean> zmSwitchBeanObservable =
                mService.queryZmSwitch(mLoginToken, map);
        Observable<ZmConfigBean> zmConfigBeanObservable =
                mService.queryZmConfig(mLoginToken, map);
        // Merged so the view gets state and schedule in one call; if either query fails, neither
        // reaches the view.
        Observable.zip(zmSwitchBeanObservable, zmConfigBeanObservable, new BiFunction<ZmSwitchBean,
                ZmConfigBean, ZmSwitchConfigBean>() {
            @Override
            public ZmSwitchConfigBean apply(ZmSwitchBean zmSwitchBean, ZmConfigBean zmConfigBean) throws Exception {
                ZmSwitchConfigBean zmSwitchConfigBean = new ZmSwitchConfigBean(zmSwitchBean, zmConfigBean);
                return zmSwitchConfigBean;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mAddDisposable).subscribe(new Consumer<ZmSwitchConfigBean>() {
            @Override
            public void accept(ZmSwitchConfigBean zmSwitchConfigBean) throws Exception {
                //关闭加载框
                mView.hideLoadingDialog();

                final ZmSwitchBean zmSwitchBean = zmSwitchConfigBean.getZmSwitchBean();
                final ZmConfigBean zmConfigBean = zmSwitchConfigBean.getZmConfigBean();
                // The light counts as on only when the switch query's code is "0" and its flag is
                // "01"; any other code or flag gives false.
                final boolean lightCurStateString = TextUtils.equals(zmSwitchBean.getCode(), "0") ?
                        zmSwitchBean.getResources().getSwitchFlag().equals("01") : false;

                List<LightBean> lists = new ArrayList<>();
                // Timed entries are shown only for a "0" code; each four-character time such as
                // "0830" becomes "08:30", and flag "01" marks the entry as on.
                if (TextUtils.equals(zmConfigBean.getCode(), "0")) {
                    for (ZmConfigBean.Resource resource : zmConfigBean.getResources()) {
                        lists.add(new LightBean((resource.getTimeFlag().substring(0, 2) + ":"
                                + resource.getTimeFlag().substring(2, 4)),
                                resource.getSwitchFlag().equals("01"),
                                true, true));
                    }
                }

                // hwNum and channelNum are echoed back so the view knows which light channel the
                // list belongs to.
                mView.initLightConfig(lists, hwNum, channelNum, lightCurStateString, show);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure of either query closes the dialog, shows the generic error and logs;
                // the view's light data is left unchanged.
                mView.hideLoadingDialog();
                mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                new LogErrorMsg(mView, throwable).logError();
            }
        });
    }
}
