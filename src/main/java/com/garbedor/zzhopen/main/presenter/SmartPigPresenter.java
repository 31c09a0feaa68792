/*
 * Presenter for the smart pig farm screen: each public method sends one request through the
 * MainService taken from NetWorkApi, runs it on the io scheduler, and handles the reply on the
 * Android main thread. Replies either go to the view or are written into the shared
 * PigProductionBean and PigProductionVarietiesBean singletons. A reply code of "0" is treated as
 * success, except in getCameras, which checks "6001". initData must run before any request method,
 * because the token, farm id and company id are read from fields at the moment a request is built.
 * getSplashImg and downLoadImg keep a local splash-image folder and a weighted name list in
 * SharedPreferences in step with the server's banner list.
 */
package com.garbedor.zzhopen.main.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.source.remote.camera.CameraListBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.ParameterGettingBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.ParameterSetBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;
import com.garbedor.zzhopen.data.source.remote.login.PigProductionBean;
import com.garbedor.zzhopen.data.source.remote.login.PigProductionVarietiesBean;
import com.garbedor.zzhopen.data.source.remote.main.AllAppIndexBean;
import com.garbedor.zzhopen.data.source.remote.main.BannerBean;
import com.garbedor.zzhopen.data.source.remote.main.BreedDateBean;
import com.garbedor.zzhopen.data.source.remote.main.MainService;
import com.garbedor.zzhopen.data.source.remote.main.PersonalFactoryDataBean;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;
import com.garbedor.zzhopen.data.source.remote.main.VarietiesBean;
import com.garbedor.zzhopen.data.source.remote.remind.WarnCountBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.main.contract.SmartPigContract;
import com.garbedor.zzhopen.utils.CountUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 智慧猪场页面的业务逻辑
 */

public class SmartPigPresenter implements SmartPigContract.Presenter {

    /**
     * Used for string resources, the "userInfo" SharedPreferences and the external "splash" files
     * directory in getSplashImg and downLoadImg.
     */
    private Context mContext;
    private SmartPigContract.View mView;
    private MainService mService;
    /**
     * Taken from the view's fragment and composed into most request chains so their callbacks stop
     * with the fragment lifecycle; getAppList, getSplashImg and getCameras do not compose it.
     */
    private final LifecycleTransformer lifecycle;//RxJava内存泄漏处理

    /**
     * Session values stored by initData; they are null until then, and each request method reads
     * them when it is called, not when its reply arrives.
     */
    private String mLoginToken;
    private String mPigfarmId;
    private String mComId;

    /**
     * The lifecycle transformer and the service are set up before setPresenter hands this instance
     * to the view, so the view may start requests immediately.
     */
    public SmartPigPresenter(Context context, SmartPigContract.View view) {
        mContext = context;
        mView = view;
        lifecycle = view.getFragmentLifecycle();
        initService();
        mView.setPresenter(this);
    }

    /**
     * 初始化所需参数
     *
     * @param loginToken
     * @param pigfarmId
     * @param comId
     */
    @Override
    public void initData(String loginToken, String pigfarmId, String comId) {
        // Only stores the values; no request is sent here, so later changes take effect on the
        // next request call.
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
        mComId = comId;
    }

    /**
     * 准备数据,获取需要的数据
     */
    @Override
    public void getImportantData() {
        // Both requests are started at once and run independently; their replies may reach the
        // view in either order.
        getPersonalFactoryName();
        getAllPersonalFactoryData();
    }

    /**
     * 获取默认页面,首页的PigfarmName
     */
    @Override
    public void getPersonalFactoryName() {
        // Loads the current farm for this token and farm id and shows its name and id in the view.
        mService.getPersonalFactoryData(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<PersonalFactoryDataBean>() {
                    @Override
                    public void accept(PersonalFactoryDataBean personalFactoryDataBean) throws Exception {
                        if (mView != null) {
                            // Success code "0" updates the name; any other code shows the server's
                            // description as a toast.
                            if (TextUtils.equals("0", personalFactoryDataBean.getCode())) {
                                //获取的PigfarmName,并显示到页面
                                PersonalFactoryDataBean.PigFarmBean pigFarmBean = personalFactoryDataBean.getPigFarm();
                                // With no farm object in a successful reply, the view is left
                                // unchanged.
                                if (pigFarmBean != null) {
                                    String pigfarmName = pigFarmBean.getPigfarmName();
                                    // A null or empty name shows the "暂无猪场" placeholder, while the
                                    // farm id is still passed to the view.
                                    String factoryName = pigfarmName == null || TextUtils.isEmpty(pigfarmName) ? "暂无猪场" : pigfarmName;
                                    mView.setFactoryName(factoryName, pigFarmBean.getPigfarmId());
                                }

                            } else {
                                mView.showToastMsg(personalFactoryDataBean.getDesc());
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    // Network errors are ignored here, so the view keeps whatever name it had.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 获取个人的所有猪场名字
     */
    @Override
    public void getAllPersonalFactoryData() {
        // Requests every farm of the company; the constant "0" is sent as the third parameter.
        mService.getAllPersonalFactoryData(mLoginToken, mComId, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<PigFactoryBean>() {
                    @Override
                    public void accept(PigFactoryBean pigFactoryBean) throws Exception {
                        if (mView != null) {
                            if (TextUtils.equals("0", pigFactoryBean.getCode())) {
                                //获取所有猪场的name
                                List<PigFactoryBean.ResourceBean> resourceBean = pigFactoryBean.getResource();
                                // An empty list leaves the view's existing farm list untouched.
                                if (!resourceBean.isEmpty()) {
                                    mView.setAllPersonalFactoryData(resourceBean);
                                }

                            } else {
                                // Failures are only logged through the view, tagged with a suffix
                                // naming this request, and nothing is shown to the user.
                                mView.logErrorMsg(pigFactoryBean.getDesc() + "个人获取所有猪场名字（服务端返回）");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.logErrorMsg(throwable + "个人获取所有猪场名字（报错）");
                        }
                    }
                });
    }

    /**
     * 获取首页顶部的图片
     */
    @Override
    public void getTopImages() {
        // Banner type "0" serves the top images of the home page; getSplashImg uses "2" for splash
        // images.
        mService.getBannerData("0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<BannerBean>() {
                    @Override
                    public void accept(BannerBean bannerBean) throws Exception {
                        if (mView != null) {
                            if (TextUtils.equals("0", bannerBean.getCode())) {
                                List<BannerBean.AdimglistBean> adimglistBeans = bannerBean.getAdimglist();
                                // Only image URLs are passed on, in the server's order; an empty
                                // list is just logged and a non-"0" code is dropped silently.
                                if (!adimglistBeans.isEmpty()) {
                                    List<String> images = new ArrayList<>();
                                    for (BannerBean.AdimglistBean adimglistBean : adimglistBeans) {
                                        images.add(adimglistBean.getImgUrl());
                                    }

                                    mView.setTopBannerImages(images);
                                } else {
                                    Log.e("88888", "onError: 首页猪智汇上部分图片集合为空");
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is handed, together with the view, to LogErrorMsg.
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });

    }

    /**
     * 获取品种品系的信息
     */
    @Override
    public void getPzPxList() {
        // Fetches the strain and breed strings and stores them, split into lists, in the shared
        // PigProductionVarietiesBean singleton, so the view itself is not called on success.
        mService.getPzPxList(mLoginToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Observer<VarietiesBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VarietiesBean varietiesBean) {
                        // The code is parsed as a number, so "0" and "00" both count as success;
                        // the view check only gates the update.
                        if (Integer.parseInt(varietiesBean.getCode()) == 0 && mView != null) {
                            PigProductionVarietiesBean pigProductionVarietiesBean = PigProductionVarietiesBean.getInstance();
                            // Both lists are refreshed only when pinxi has text; otherwise the
                            // values loaded earlier stay in place.
                            if (!TextUtils.isEmpty(varietiesBean.getPinxi())) {
                                // Clearing first makes the lists a replacement rather than an
                                // append, for example "A|B" yields exactly [A, B] even if old
                                // entries existed.
                                pigProductionVarietiesBean.getPinxi().clear();
                                pigProductionVarietiesBean.getPinzhong().clear();
                                pigProductionVarietiesBean.getPinxi().addAll(Arrays.asList(varietiesBean.getPinxi().split("\\|")));
                                pigProductionVarietiesBean.getPinzhong().addAll(Arrays.asList(varietiesBean.getPinzhong().split("\\|")));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged through the view.
                        if (mView != null) mView.logErrorMsg(e + "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 设置默认的猪场
     *
     * @param pigFarmId
     */
    @Override
    public void setDefaultPigFarmId(String pigFarmId) {
        // Sends the default-farm choice without waiting for a result; both the reply and any error
        // are ignored, so the caller gets no confirmation.
        mService.setDefaultPigfarm(mLoginToken, pigFarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void updateScore(String breedWeight, String birthWeight, String productWeight, String outWeight,
                            String alivePig, String fenmianRate, String aliveRate, String lsyRate) {
        // Sends the eight production score values for the current farm, in the same order as the
        // parameters.
        mService.updateScore(mLoginToken, mPigfarmId, breedWeight, birthWeight, productWeight, outWeight,
                alivePig, fenmianRate, aliveRate, lsyRate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean updateScoreBean) throws Exception {
                        // On success the view is told that setup is finished; otherwise the
                        // server's description is shown.
                        if (TextUtils.equals("0", updateScoreBean.getCode())) {
                            mView.initFinish();
                        } else {
                            mView.showToastMsg(updateScoreBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network failure shows a generic network warning and is then logged.
                        mView.showToastMsg(mContext.getString(R.string.warning_error_network));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void getAppList() {
        // Loads the app entry list for the current farm; no lifecycle transformer is composed, so
        // the reply is delivered to mView whenever it arrives.
        mService.getAllAppList(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AllAppIndexBean>() {
                    @Override
                    public void accept(AllAppIndexBean allAppIndexBean) throws Exception {
                        if (TextUtils.equals(allAppIndexBean.getCode(), "0")) {
                            mView.initAppList(allAppIndexBean.getResources());
                        } else {
                            mView.showToastMsg(allAppIndexBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Building the toast is wrapped so that a failure while showing it still
                        // lets the error be logged below.
                        try {
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void getSplashImg() {

        // Banner type "2" returns the splash advertisements, which are cached as files and
        // scheduled through SharedPreferences.
        mService.getBannerData("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BannerBean>() {
                    @Override
                    public void accept(BannerBean bannerBean) throws Exception {
                        if (TextUtils.equals(bannerBean.getCode(), "0")) {
                            // All splash images live in the app's external files directory
                            // "splash", named after the last segment of their URL.
                            String path = mContext.getExternalFilesDir("splash").getAbsolutePath();
                            File[] fileLists = new File(path).listFiles();
                            List<String> fileNames = new ArrayList<>();

                            List<String> adsFileNames = new ArrayList<>();

                            // The weighted list of splash file names is stored under
                            // Constants.SP_SPLASH in the "userInfo" preferences.
                            SharedPreferences sharedPreferences = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                            StringBuffer stringBuffer = new StringBuffer();

                            // Snapshot of the local file names taken before any download starts,
                            // so files downloaded in this pass are not in it.
                            for (File file : fileLists) {
                                fileNames.add(file.getName());
                            }

                            for (int i = 0; i < bannerBean.getAdimglist().size(); i++) {

                                BannerBean.AdimglistBean imgBean = bannerBean.getAdimglist().get(i);
                                // 只处理当前处于有效期内的广告图
                                if (imgBean.getCreateTime() <= System.currentTimeMillis()
                                        && imgBean.getUpdateTime() >= System.currentTimeMillis()
                                        ) {

                                    // The file name is the text after the last "/", e.g.
                                    // ".../ad/a.jpg" gives "a.jpg"; two URLs ending in the same
                                    // name share one local file.
                                    String[] array = imgBean.getImgUrl().split("/");

                                    String imgName = array[array.length - 1];
                                    adsFileNames.add(imgName);


                                    // Downloads only images missing locally; downLoadImg is
                                    // asynchronous, so the file may appear after this callback has
                                    // finished.
                                    if (!fileNames.contains(imgName)) {
                                        downLoadImg(mContext, imgBean.getImgUrl());
                                    }
                                    // adTitle 表示该图片出现的次数
                                    int times = Integer.parseInt(imgBean.getAdTitle());

                                    // Example: a.jpg with count 2 and b.jpg with count 1 build
                                    // "a.jpg|a.jpg|b.jpg|".
                                    for (int j = 0; j < times; j++) {
                                        stringBuffer.append(imgName + "|");

                                    }
                                }
                            }

                            // The trailing "|" is cut off before saving; when no ad is in its
                            // window, nothing is written and the previously saved list stays.
                            if (stringBuffer.length() > 0) {
                                sharedPreferences.edit()
                                        .putString(Constants.SP_SPLASH, stringBuffer.substring(0, stringBuffer.length() - 1))
                                        .apply();
                            }


                            // 删除不再使用的本地图片
                            for (File file : fileLists) {
                                // Any local file not named by a currently valid ad is deleted,
                                // which removes expired images while keeping the ones still in
                                // use.
                                if (!adsFileNames.contains(file.getName())) {
                                    file.delete();
                                }
                            }
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        new LogErrorMsg<>(mView, throwable).logError();

                    }
                });

    }

    /**
     * Fetches an image through Glide and writes its bytes into the splash directory under the
     * URL's last path segment.
     */
    private void downLoadImg(final Context context, final String url) {
        // asBitmap().toBytes() makes Glide deliver the encoded image bytes instead of a drawable,
        // so they can be written straight to a file.
        Glide.with(context).load(url).asBitmap().toBytes().into(new SimpleTarget<byte[]>() {
            @Override
            public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {

                // The directory and name are derived exactly as in getSplashImg, so the saved file
                // matches the names used there for lookup and deletion.
                String path = context.getExternalFilesDir("splash").getAbsolutePath();
                String[] imgNames = url.split("/");

                String imgName = imgNames[imgNames.length - 1];

                try {
                    // Writing to an existing name replaces that file's contents.
                    FileOutputStream fos = new FileOutputStream(path + "/" + imgName);
                    fos.write(resource);
                    fos.close();

                } catch (Exception e) {
                    // A write failure is only printed; the image is then missing and is downloaded
                    // again on the next getSplashImg call.
                    e.printStackTrace();
                }


            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A failed load is not reported beyond Glide's default handling.
                super.onLoadFailed(e, errorDrawable);

            }
        });
    }

    @Override
    public void getCameras() {

        // Asks the server about cameras for the current farm and gives the view a single true or
        // false flag.
        mService.getCameras(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CameraListBean>() {
                    @Override
                    public void accept(CameraListBean cameraListBean) throws Exception {

                        // Only reply code "6001" turns camera support on; every other code,
                        // including "0", turns it off.
                        if (cameraListBean.getCode().equals("6001")) {

                            mView.initCameras(true);

                        } else {
                            mView.initCameras(false);


                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        new LogErrorMsg<>(mView, throwable).logError();
                        // Errors also pass false, so the view gets a camera flag on every outcome.
                        mView.initCameras(false);
                    }
                });
    }

    @Override
    public void getTargetInfo(String startTime, String endTime) {
        // Loads target figures for the farm between startTime and endTime and passes them to the
        // view.
        mService.getTargetInfo(mLoginToken, mPigfarmId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<TargetInfoBean>() {
                    @Override
                    public void accept(TargetInfoBean targetInfoBean) throws Exception {

                        if (TextUtils.equals("0", targetInfoBean.getCode())) {
                            mView.initTargetInfo(targetInfoBean.getResource());
                        } else {

                            mView.showToastMsg(targetInfoBean.getDesc());
                        }

                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored, so the view keeps its previous target data.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void queryBreedScore(String startTime, String endTime) {
        // Loads the breeding scores for the given period; failures are only logged, tagged as
        // breeding index.
        mService.queryBreedScore(mLoginToken, mPigfarmId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<BreedDateBean>() {
                    @Override
                    public void accept(BreedDateBean breedDateBean) {
                        if (mView != null) {
                            if (TextUtils.equals("0", breedDateBean.getCode())) {
                                // The resource is handed to the view as received.
                                mView.setBreedScore(breedDateBean.getResource());
                            } else {
                                mView.logErrorMsg(breedDateBean.getDesc() + "繁殖指数");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (mView != null) {
                            mView.logErrorMsg(throwable + " 繁殖指数");
                        }
                    }
                });
    }

    @Override
    public void getConfig() {

        // The config request and the warning-count request each subscribe on io, so both go out in
        // parallel; null is passed as the third config parameter.
        Observable<ParameterGettingBean> parameterGettingBeanObservable = mService.getConfig(mLoginToken, mPigfarmId, null).subscribeOn(Schedulers.io());
        Observable<WarnCountBean> warnCountBeanObservable = mService.getWarnCount(mLoginToken, mPigfarmId).subscribeOn(Schedulers.io());

        // zip waits for one reply from each request and pairs them into one ParameterSetBean; if
        // either request fails, onError runs and neither reply is applied.
        Observable.zip(parameterGettingBeanObservable, warnCountBeanObservable, new BiFunction<ParameterGettingBean, WarnCountBean, ParameterSetBean>() {
            @Override
            public ParameterSetBean apply(ParameterGettingBean parameterGettingBean, WarnCountBean warnCountBean) throws Exception {
                ParameterSetBean parameterSetBean = new ParameterSetBean();
                parameterSetBean.setParameterGettingBean(parameterGettingBean);
                parameterSetBean.setWarnCountBean(warnCountBean);
                return parameterSetBean;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Observer<ParameterSetBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ParameterSetBean parameterSetBean) {

                        ParameterGettingBean parameterGettingBean = parameterSetBean.getParameterGettingBean();
                        WarnCountBean warnCountBean = parameterSetBean.getWarnCountBean();

                        // Config values are applied only on code 0; the warning count below is
                        // checked on its own, so it can update even when the config reply failed.
                        if (Integer.parseInt(parameterGettingBean.getCode()) == 0 && mView != null) {

                            PigProductionBean pigProductionBean = PigProductionBean.getInstance();

                            // Each config entry's configInx selects which PigProductionBean field
                            // receives its setValue; entries with an empty value, indices 2 to 4
                            // and unknown indices leave the singleton unchanged.
                            for (int i = 0; i < parameterGettingBean.getResource().size(); i++) {

                                switch (parameterGettingBean.getResource().get(i).getConfigInx()) {

                                    case 0:

                                        //基础母猪
                                        if (!TextUtils.isEmpty(parameterGettingBean.getResource().get(i).getSetValue())) {

                                            // Sow count goes through CountUtils.getIntegerByStr,
                                            // whereas several other day fields use
                                            // Integer.parseInt.
                                            PigProductionBean.getInstance().setBaseSowNum(CountUtils.getIntegerByStr(parameterGettingBean.getResource().get(i).getSetValue()));

                                        }


                                        break;
                                    case 1:

                                        //理想y

                                        if (!TextUtils.isEmpty(parameterGettingBean.getResource().get(i).getSetValue())) {

                                            // The ideal value is stored as a double produced by
                                            // CountUtils.getDoubleByStr.
                                            PigProductionBean.getInstance().setLsy(CountUtils.getDoubleByStr(parameterGettingBean.getResource().get(i).getSetValue()));

                                        }
                                        break;
                                    case 2:

                                        break;
                                    case 3:

                                        break;
                                    case 4:
                                        break;
                                    case 5:
                                        //产仔率
                                        if (!TextUtils.isEmpty(parameterGettingBean.getResource().get(i).getSetValue())) {

                                            // Rate and count fields such as this one are stored as
                                            // the raw strings sent by the server.
                                            PigProductionBean.getInstance().setDeliverRate(parameterGettingBean.getResource().get(i).getSetValue());
                                        }
                                        break;
                                    case 16:
                                        //平均产仔数
                                        if (!TextUtils.isEmpty(parameterGettingBean.getResource().get(i).getSetValue())) {

                                            pigProductionBean.setDeliverAverage(parameterGettingBean.getResource().get(i).getSetValue());

                                        }
                                        break;
                                    case 8:
                                        //总断奶数
                                        if (!TextUtils.isEmpty(parameterGettingBean.getResource().get(i).getSetValue())) {

                                            pigProductionBean.setDeliverNum(parameterGettingBean.getResource().get(i).getSetValue());

                                        }

                                        break;

                                    case 18:
                                        //妊娠天数
                                        if (!TextUtils.isEmpty(parameterGettingBean.getResource().get(i).getSetValue())) {

                                            // Integer.parseInt accepts only whole numbers, so a
                                            // value such as "114.5" throws NumberFormatException
                                            // here.
                                            pigProductionBean.setDaysPrenant(Integer.parseInt(parameterGettingBean.getResource().get(i).getSetValue()));

                                        }
                                        break;
                                    case 19:

                                        //哺乳天数
                                        if (!TextUtils.isEmpty(parameterGettingBean.getResource().get(i).getSetValue())) {

                                            pigProductionBean.setDaysBreastfeeding(Integer.parseInt(parameterGettingBean.getResource().get(i).getSetValue()));

                                        }


                                        break;
                                    case 21:
                                        //保育日龄
                                        if (!TextUtils.isEmpty(parameterGettingBean.getResource().get(i).getSetValue())) {

                                            pigProductionBean.setDaysProtectGrow(Integer.parseInt(parameterGettingBean.getResource().get(i).getSetValue()));

                                        }
                                        break;
                                    case 9:
                                        //保育数
                                        if (!TextUtils.isEmpty(parameterGettingBean.getResource().get(i).getSetValue())) {

                                            pigProductionBean.setProtectNum(parameterGettingBean.getResource().get(i).getSetValue());

                                        }

                                        break;
                                    case 22:
                                        //生长日龄
                                        if (!TextUtils.isEmpty(parameterGettingBean.getResource().get(i).getSetValue())) {

                                            PigProductionBean.getInstance().setDaysGrow(CountUtils.getIntegerByStr(parameterGettingBean.getResource().get(i).getSetValue()));

                                        }
                                        break;
                                    case 10:
                                        //生长育肥数

                                        if (!TextUtils.isEmpty(parameterGettingBean.getResource().get(i).getSetValue())) {

                                            pigProductionBean.setGrowFatNum(parameterGettingBean.getResource().get(i).getSetValue());

                                        }

                                        break;
                                    case 23:
                                        //育肥日龄
                                        if (!TextUtils.isEmpty(parameterGettingBean.getResource().get(i).getSetValue())) {

                                            PigProductionBean.getInstance().setDaysGrowFat(CountUtils.getIntegerByStr(parameterGettingBean.getResource().get(i).getSetValue()));

                                        }
                                        break;

                                    case 11:
                                        //总猪数
                                        if (!TextUtils.isEmpty(parameterGettingBean.getResource().get(i).getSetValue())) {

                                            pigProductionBean.setAllNum(parameterGettingBean.getResource().get(i).getSetValue());

                                        }


                                        break;
                                    default:
                                        break;

                                }
                            }

                        }

                        // The warning count is applied only when its own code is 0 and a resource
                        // object is present.
                        if (Integer.parseInt(warnCountBean.getCode()) == 0 && mView != null) {
                            WarnCountBean.ResourceBean tempResourceBean = warnCountBean.getResource();
                            if (tempResourceBean != null) mView.setRemindCount(tempResourceBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure of either zipped request ends up here and is only logged.
                        if (mView != null) mView.logErrorMsg(e + "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 初始化网络请求的Api
     */
    private void initService() {
        // Called from the constructor, so mService is set before any request method can run.
        mService = NetWorkApi.getMainService();
    }

    /**
     * No work is needed when the view starts; requests are triggered by explicit calls.
     */
    @Override
    public void start() {

    }

    /**
     * Nothing is released here; chains that compose the lifecycle transformer stop with the
     * fragment, while the others deliver whenever they finish.
     */
    @Override
    public void onDestroy() {


    }
}
