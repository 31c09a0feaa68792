/*
 * Presenter for the position-permission screen. It loads positions, the function list and the
 * functions granted to a position, and it grants or revokes a function for a position, passing
 * each result to the view. Each request runs through CloudManageService on the io scheduler and is
 * handled on the Android main thread. There, response code "0" hands the resource to a view
 * setter, and any other code shows the server's desc as a toast. initData must run before any
 * request, because every call reads the stored token and several also read the stored farm id. The
 * two first-load methods zip positions with functions, then fetch the functions of the first
 * position, keeping the zipped result in a shared field for the final subscriber.
 */
package com.garbedor.zzhopen.cloudmanage.presenter;

import android.content.Context;

import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.cloudmanage.contract.PermissionManageContract;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudManageService;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.FristPositionFuncListBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.FuncBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionFuncBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PermissionManagePresenter implements PermissionManageContract.Presenter {

    /**
     * Only used to read error strings from resources inside the error handlers.
     */
    private final Context context;
    /**
     * Cleared by onDestroy. Every callback below checks it before touching the view, so responses
     * that arrive after destruction are dropped.
     */
    private PermissionManageContract.View mView;
    private String loginToken;
    private String pigFactoryId;
    private CloudManageService mService;
    private List<PositionBean.ResourceBean> positionList = new ArrayList<>();
    /**
     * Written by the zip step of both first-load methods and read by their final subscribers. Each
     * call replaces it, so the subscriber hands the view whatever the latest zip stored.
     */
    FristPositionFuncListBean fristPositionFuncListBean;


    public PermissionManagePresenter(Context context, PermissionManageContract.View view){
        this.context = context;
        mView = view;
        // The view gets the presenter before initService runs, so mService is still null during
        // setPresenter.
        mView.setPresenter(this);
        initService();
    }

    @Override
    public void onDestroy() {
        // Nothing is disposed here, so requests in flight still complete. Only their handling is
        // skipped by the mView checks.
        mView = null;
    }

    @Override
    public void initData(String loginToken, String pigFactoryId) {
        // Both values are held for all later requests. Calling a request before this sends null
        // token and farm id to the service.
        this.loginToken = loginToken;
        this.pigFactoryId = pigFactoryId;
    }

    @Override
    public void getFuncList() {
        // Network work runs on the io scheduler, and observeOn moves the callbacks to the main
        // thread, so the view setters run on the UI thread. The third argument is passed as null.
        mService.getFuncList(loginToken,pigFactoryId,null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FuncBean>() {
                    @Override
                    public void accept(final FuncBean funcBean) {
                        if(mView==null) return;
                        // "0".equals is null-safe: a response whose code is null falls into the
                        // else branch and shows its desc.
                        if("0".equals(funcBean.getCode())){
                            mView.setFuncList(funcBean.getResource());
                        }else{
                            mView.showToastMsg(funcBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if(mView!=null){
                            // Shows the generic presenter error text, then logs the full throwable
                            // through LogErrorMsg with the view.
                            mView.showToastMsg(context.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getAllPosition() {
        // Positions are scoped to the farm by sending both the token and pigFactoryId.
        mService.getAllPosition(loginToken,pigFactoryId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PositionBean>() {
                    @Override
                    public void accept(final PositionBean positionBean) {
                        if(mView==null) return;
                        if("0".equals(positionBean.getCode())){
                            mView.setPositionList(positionBean.getResource());
                        }else{
                            mView.showToastMsg(positionBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                            if(mView!=null){
                                mView.showToastMsg(context.getResources().getString(R.string.error_presenter));
                                new LogErrorMsg<>(mView,throwable).logError();
                            }
                    }
                });
    }

    @Override
    public void getPositionFunction(String zzhRoleId) {
        // Only the token and the role id are sent, and the role id selects the position whose
        // granted functions come back.
        mService.getPositionFunction(loginToken,zzhRoleId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PositionFuncBean>() {
                    @Override
                    public void accept(final PositionFuncBean positionFuncBean) {
                        if(mView==null) return;
                        if("0".equals(positionFuncBean.getCode())){
                            mView.setPositionFuncList(positionFuncBean.getResource());
                        }else{
                            mView.showToastMsg(positionFuncBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                            if(mView!=null){
                                mView.showToastMsg(context.getResources().getString(R.string.error_presenter));
                                new LogErrorMsg<>(mView,throwable).logError();
                            }
                    }
                });
    }

    /**++++++++++++++++++++++++++++++++企业账号+++++++++++++++++++++++++++++++*/


    @Override
    public void getComAllPosition() {
        // Unlike getAllPosition, only the token is sent, with no farm id.
        mService.getComAllPosition(loginToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PositionBean>() {
                    @Override
                    public void accept(final PositionBean positionBean) {
                        if(mView==null) return;
                        if("0".equals(positionBean.getCode())){
                            mView.setPositionList(positionBean.getResource());
                        }else{
                            mView.showToastMsg(positionBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if(mView!=null){
                            mView.showToastMsg(context.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getComPositionFunction(String zzhRoleId) {
        // Same handling as getPositionFunction but through the company endpoint. The result goes
        // to the same view setter.
        mService.getComPositionFunction(loginToken,zzhRoleId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PositionFuncBean>() {
                    @Override
                    public void accept(final PositionFuncBean positionFuncBean) {
                        if(mView==null) return;
                        if("0".equals(positionFuncBean.getCode())){
                            mView.setPositionFuncList(positionFuncBean.getResource());
                        }else{
                            mView.showToastMsg(positionFuncBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if(mView!=null){
                            mView.showToastMsg(context.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void operateRoleFunc(String zzhRoleId,String funcId,String type) {
        // The type argument is forwarded unchanged to the service. Code "0" shows a fixed success
        // toast, and any other code shows the server's desc.
        mService.operateRoleFunc(loginToken, pigFactoryId, zzhRoleId, funcId, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(final UsualDescBean usualDescBean) {
                        if(mView==null) return;
                        if("0".equals(usualDescBean.getCode())){
                            mView.showToastMsg("修改成功");
                        }else{
                            mView.showToastMsg(usualDescBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if(mView!=null){
                            mView.showToastMsg(context.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void operateComRoleFunc(String zzhRoleId,String funcId,String type) {
        // No farm id is sent. A successful change shows nothing, and only a non-"0" code produces
        // a toast.
        mService.operateComRoleFunc(loginToken,zzhRoleId,funcId,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(final UsualDescBean usualDescBean) {
                       if(mView==null) return;
                       if(!"0".equals(usualDescBean.getCode())){
                            mView.showToastMsg(usualDescBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                      if(mView!=null){
                                mView.showToastMsg(context.getResources().getString(R.string.error_presenter));
                               new LogErrorMsg<>(mView,throwable).logError();
                            }
                    }
                });
    }



    /*******
     * 首次全部展示
     *
     */
    @Override
    public void getComFristPositionFuncList() {
        // Each source has its own subscribeOn(io), so both requests run at the same time. zip
        // pairs the first item of one with the first item of the other. If either request fails,
        // the chain skips to the error consumer.
        Observable.zip(mService.getComAllPosition(loginToken).subscribeOn(Schedulers.io()),
                            mService.getComFuncList(loginToken,pigFactoryId,null).subscribeOn(Schedulers.io()),
                            new BiFunction<PositionBean, FuncBean, FristPositionFuncListBean>() {

                                @Override
                                public FristPositionFuncListBean apply(PositionBean positionBean,FuncBean funcBean) throws Exception {
                                    // Kept in the field because flatMap forwards only a
                                    // PositionFuncBean, and the subscriber still needs the
                                    // positions and functions for setFristPositionFuncList.
                                    fristPositionFuncListBean = new FristPositionFuncListBean();
                                    fristPositionFuncListBean.setFuncBean(funcBean);
                                    fristPositionFuncListBean.setPositionBean(positionBean);
                                    return fristPositionFuncListBean;
                                }
                            })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<FristPositionFuncListBean, ObservableSource<PositionFuncBean>>() {
                    @Override
                    public ObservableSource<PositionFuncBean> apply(FristPositionFuncListBean fristPositionFuncListBean) throws Exception {
                        // With no positions there is no role id to query, so the else branch
                        // replaces the request.
                        if(fristPositionFuncListBean.getPositionBean().getResource()!=null&&fristPositionFuncListBean.getPositionBean().getResource().size()!=0){
                            // Queries the first position only, turning its role id into a string
                            // by concatenation. For example, a first position with role id 12
                            // requests "12".
                            return mService.getComPositionFunction(loginToken,""+fristPositionFuncListBean.getPositionBean().getResource().get(0).getZzhRoleId());
                        }else{
                            // A fabricated response with code "1" sends the subscriber into its
                            // non-"0" branch, which toasts the prompt to add a position first.
                            // setFristPositionFuncList is then not called.
                            PositionFuncBean bean = new PositionFuncBean();
                            bean.setCode("1");
                            bean.setDesc("请先添加职位");
                            return Observable.just(bean);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PositionFuncBean>() {
                    @Override
                    public void accept(PositionFuncBean positionFuncBean) throws Exception {
                       if(mView!=null){
                           if("0".equals(positionFuncBean.getCode())){
                               // Uses the field set by the zip step, together with the first
                               // position's granted functions.
                               mView.setFristPositionFuncList(fristPositionFuncListBean,positionFuncBean.getResource());
                           }else{
                               mView.showToastMsg(positionFuncBean.getDesc());
                           }
                       }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mView!=null){
                            // Unlike the single-request methods, failure here shows the network
                            // warning string and logs through the view's own logErrorMsg.
                            mView.showToastMsg(context.getString(R.string.warning_error_network));
                            mView.logErrorMsg(""+throwable);
                        }
                    }
                });
    }

    @Override
    public void getFristPositionFuncList() {
        // Farm-scoped counterpart of getComFristPositionFuncList: positions and functions are both
        // requested with pigFactoryId.
        Observable.zip(mService.getAllPosition(loginToken,pigFactoryId).subscribeOn(Schedulers.io()),
                mService.getFuncList(loginToken,pigFactoryId,null).subscribeOn(Schedulers.io()),
                new BiFunction<PositionBean, FuncBean, FristPositionFuncListBean>() {

                    @Override
                    public FristPositionFuncListBean apply(PositionBean positionBean,FuncBean funcBean) throws Exception {
                        fristPositionFuncListBean = new FristPositionFuncListBean();
                        fristPositionFuncListBean.setFuncBean(funcBean);
                        fristPositionFuncListBean.setPositionBean(positionBean);
                        return fristPositionFuncListBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<FristPositionFuncListBean, ObservableSource<PositionFuncBean>>() {
                    @Override
                    public ObservableSource<PositionFuncBean> apply(FristPositionFuncListBean fristPositionFuncListBean) throws Exception {
                        if(fristPositionFuncListBean.getPositionBean().getResource()!=null&&fristPositionFuncListBean.getPositionBean().getResource().size()!=0){
                            // The follow-up request sends only the token and the first position's
                            // role id.
                            return mService.getPositionFunction(loginToken,""+fristPositionFuncListBean.getPositionBean().getResource().get(0).getZzhRoleId());
                        }else{
                            PositionFuncBean bean = new PositionFuncBean();
                            bean.setCode("1");
                            bean.setDesc("请先添加职位");
                            return Observable.just(bean);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PositionFuncBean>() {
                    @Override
                    public void accept(PositionFuncBean positionFuncBean) throws Exception {
                        if(mView!=null){
                            if("0".equals(positionFuncBean.getCode())){
                                mView.setFristPositionFuncList(fristPositionFuncListBean,positionFuncBean.getResource());
                            }else{
                                mView.showToastMsg(positionFuncBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mView!=null){
                            mView.showToastMsg(context.getString(R.string.warning_error_network));
                            mView.logErrorMsg(""+throwable);
                        }
                    }
                });
    }



    @Override
    public void start() {

    }

    private void initService(){
        // The service is fetched once per presenter and reused by every request method.
        mService = NetWorkApi.getCloudManageService();
    }
}
