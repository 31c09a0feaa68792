/*
 * Loads a fixed set of push-message summaries for one farm and hands them to a view as a list of
 * rows. initData stores the token and farm id that every request sends, so it must run before
 * getPushMessageData or setRead. getPushMessageData runs eight service calls on the IO scheduler
 * and zips their results into the shared msgList in a fixed row order. It then delivers that list
 * on the main thread. setRead marks one message type read and, on success, calls
 * getPushMessageData again to refresh. onDestroy drops the view and the service, and every
 * callback checks the view for null before touching it.
 */
package com.garbedor.zzhopen.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.main.MainService;
import com.garbedor.zzhopen.data.source.remote.main.PushMessageListBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.PushMessageItemBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.ReportYesNewsBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.main.contract.ChatContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function8;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ChatPresenter implements ChatContract.Presenter {

    private ChatContract.View view;
    private MainService mService;
    /**
     * Taken from the view at construction; setRead composes it into its chain so that request is
     * tied to the view's lifecycle.
     */
    private final LifecycleTransformer lifecycle;
    private String loginToken;
    private String pigfarmId;
    /**
     * Reused across loads: the zip function clears and refills this one list and returns the same
     * instance, so a list the view received earlier is emptied and rebuilt by the next load.
     */
    private ArrayList<PushMessageListBean> msgList = new ArrayList<>();
    private final Context context;

    /**
     * Order matters here: the view must already supply its lifecycle transformer, and setPresenter
     * is called last so the view receives a presenter whose service is already set.
     */
    public ChatPresenter(Context context, ChatContract.View view) {
        this.context = context;
        this.view = view;
        this.lifecycle = view.getFragmentLifecycle();
        initService();
        view.setPresenter(this);
    }

    @Override
    public void onDestroy() {
        this.view = null;
        this.mService = null;
    }

    @Override
    public void start() {
    }


    @Override
    public void initData(String loginToken, String pigfarmId) {
        this.loginToken = loginToken;
        this.pigfarmId = pigfarmId;
    }

    @Override
    public void getPushMessageData() {
        Observable.zip(mService.getPushMessageData(loginToken, pigfarmId, "1").subscribeOn(Schedulers.io()),
                mService.getPushMessageData(loginToken, pigfarmId, "8").subscribeOn(Schedulers.io()),
                mService.getPushMessageData(loginToken, pigfarmId, "9").subscribeOn(Schedulers.io()),
                mService.getPushMessageData(loginToken, pigfarmId, "6").subscribeOn(Schedulers.io()),
                mService.getPushMessageData(loginToken, pigfarmId, "10").subscribeOn(Schedulers.io()),
                mService.getReportYesNews(loginToken, pigfarmId, "5", 1, "1").subscribeOn(Schedulers.io()),
                mService.getPushMessageData(loginToken, pigfarmId, "5").subscribeOn(Schedulers.io()),
                mService.getPushMessageData(loginToken, pigfarmId, "12").subscribeOn(Schedulers.io()),
                new Function8<PushMessageItemBean, PushMessageItemBean, PushMessageItemBean, PushMessageItemBean, PushMessageItemBean,
                        ReportYesNewsBean,
                        PushMessageItemBean,
                        PushMessageItemBean,
                        ArrayList<PushMessageListBean>>() {

                    @Override
                    public ArrayList<PushMessageListBean> apply(PushMessageItemBean fanBean,
                                                                PushMessageItemBean dryBean,
                                                                PushMessageItemBean batheBean,
                                                                PushMessageItemBean elcBean,
                                                                PushMessageItemBean highTempBean,
                                                                ReportYesNewsBean yesBean,
                                                                PushMessageItemBean yesCountBean,
                                                                PushMessageItemBean gasBean) throws Exception {
                        // The first row is always the report summary, real or placeholder. Six
                        // alarm rows follow in a fixed order, taken from the fan, dry, bathe, elc,
                        // highTemp and gas parameters, so a successful load always yields seven
                        // rows. Their order differs from the argument order.
                        msgList.clear();
                        // A full row is built only when yesBean has at least one item and that
                        // first item's isRead is not 1. A null yesBean, an empty resource list or
                        // a read first item all fall through to the placeholder branch.
                        // yesCountBean is read only in this branch.
                        if (yesBean != null && yesBean.getResource().size() != 0 && yesBean.getResource().get(0).getIsRead() != 1) {
                            PushMessageListBean bean = new PushMessageListBean();
                            bean.setNewCount(yesCountBean.getResource().getCount());
                            bean.setDataTime(yesBean.getResource().get(0).getCreateTime());
                            bean.setMessageType(yesBean.getResource().get(0).getMessageType()+"");
                            bean.setTitle("昨日概况");
                            bean.setImgValue(R.mipmap.icon_report_warn_news);
                            // Content is filled only when messageInfo holds exactly 19
                            // pipe-separated fields, and fields 0, 2 and 4 go into the text. For
                            // example 'a|x|b|y|c|...' with 19 parts uses a, b and c. Eighteen or
                            // twenty parts, a null string or no pipe at all give empty content.
                            if (yesBean.getResource().get(0).getMessageInfo() != null && yesBean.getResource().get(0).getMessageInfo().contains("|")) {
                                // The pipe is escaped because split takes a regular expression,
                                // where a bare | would match the empty string.
                                String[] ss = yesBean.getResource().get(0).getMessageInfo().split("\\|");
                                if (ss.length == 19) {
                                    bean.setContent("母猪" + ss[0] + "头,仔猪" + ss[2] + "头,育肥" + ss[4] + "头");
                                } else {
                                    bean.setContent("");
                                }
                            } else {
                                bean.setContent("");
                            }
                            msgList.add(bean);
                        } else {
                            // The placeholder row has a zero count, a time of -1 and type "1", and
                            // no content is set. This keeps the report row in the list when there
                            // is nothing unread to show.
                            PushMessageListBean bean = new PushMessageListBean();
                            bean.setNewCount(0);
                            bean.setDataTime(-1L);
                            bean.setMessageType("1");
                            bean.setTitle("昨日概况");
                            bean.setImgValue(R.mipmap.icon_report_warn_news);
                            msgList.add(bean);
                        }

                        // The alarm rows copy count, time and type straight from each bean's
                        // resource. Each bean and its resource must be non-null; otherwise apply
                        // throws and the error consumer runs instead.
                        PushMessageListBean bean = new PushMessageListBean();
                        bean.setNewCount(fanBean.getResource().getCount());
                        bean.setDataTime(fanBean.getResource().getTime());
                        bean.setMessageType(fanBean.getResource().getMessageType());
                        bean.setTitle("风机异常");
                        bean.setImgValue(R.mipmap.icon_fan_warn_news);
                        msgList.add(bean);

                        PushMessageListBean bean1 = new PushMessageListBean();
                        bean1.setNewCount(dryBean.getResource().getCount());
                        bean1.setDataTime(dryBean.getResource().getTime());
                        bean1.setMessageType(dryBean.getResource().getMessageType());
                        bean1.setTitle("烘干房");
                        bean1.setImgValue(R.mipmap.icon_dry_warn_news);
                        msgList.add(bean1);

                        PushMessageListBean bean2 = new PushMessageListBean();
                        bean2.setNewCount(batheBean.getResource().getCount());
                        bean2.setDataTime(batheBean.getResource().getTime());
                        bean2.setMessageType(batheBean.getResource().getMessageType());
                        bean2.setTitle("洗澡间");
                        bean2.setImgValue(R.mipmap.icon_bathe_warn_news);
                        msgList.add(bean2);

                        PushMessageListBean bean3 = new PushMessageListBean();
                        bean3.setNewCount(elcBean.getResource().getCount());
                        bean3.setDataTime(elcBean.getResource().getTime());
                        bean3.setMessageType(elcBean.getResource().getMessageType());
                        bean3.setTitle("断电报警");
                        bean3.setImgValue(R.mipmap.icon_elc_warn_news);
                        msgList.add(bean3);

                        PushMessageListBean bean4 = new PushMessageListBean();
                        bean4.setNewCount(highTempBean.getResource().getCount());
                        bean4.setDataTime(highTempBean.getResource().getTime());
                        bean4.setMessageType(highTempBean.getResource().getMessageType());
                        bean4.setTitle("高温报警");
                        bean4.setImgValue(R.mipmap.icon_tem_warn_news);
                        msgList.add(bean4);

                        PushMessageListBean bean5 = new PushMessageListBean();
                        bean5.setNewCount(gasBean.getResource().getCount());
                        bean5.setDataTime(gasBean.getResource().getTime());
                        bean5.setMessageType(gasBean.getResource().getMessageType());
                        bean5.setTitle("有害气体");
                        bean5.setImgValue(R.mipmap.icon_gas);
                        msgList.add(bean5);


                        return msgList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<PushMessageListBean>>() {
                    @Override
                    public void accept(ArrayList<PushMessageListBean> msgList) throws Exception {
                        // The view check covers results that arrive after onDestroy. An empty list
                        // is not passed on, though a successful zip always fills seven rows.
                        if (view!=null){
                            if (!msgList.isEmpty()){
                                view.initPushMessageData(msgList);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure of the eight requests, or an exception thrown inside apply,
                        // lands here. The toast uses the network error string, and LogErrorMsg
                        // logs the throwable together with the view.
                        if (view != null) {
                            view.showToastMsg(context.getString(R.string.warning_error_network));
                            LogErrorMsg logErrorMsg = new LogErrorMsg(view, throwable);
                            logErrorMsg.logError();
                        }
                    }
                });
    }

    @Override
    public void getUnReadPushMessage() {
    }

    @Override
    public void modifyPushMessageStatus() {

    }

    /**
     * msgType is sent as given, along with a fixed "1" argument. The chain is composed with the
     * view's lifecycle transformer after switching to the main thread.
     */
    @Override
    public void setRead(String msgType) {
        //已读之后获取最新的消息列表
        mService.setReaded(loginToken, pigfarmId, msgType, "1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        if (view != null) {
                            // Only a response code of "0" triggers the reload, which rebuilds the
                            // whole list. Any other code is ignored without a message to the view.
                            if (TextUtils.equals("0", usualDescBean.getCode())) {
                                getPushMessageData();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            // The failure path also hides the loading dialog before showing the
                            // presenter error string and logging the throwable.
                            view.hideLoadingDialog();
                            view.showToastMsg(context.getResources().getString(R.string.error_presenter));
                            LogErrorMsg logErrorMsg = new LogErrorMsg(view, throwable);
                            logErrorMsg.logError();
                        }
                    }
                });
    }

    /**
     * Called once from the constructor; every request in this class goes through the MainService
     * obtained here.
     */
    private void initService() {
        this.mService = NetWorkApi.getMainService();
    }
}
