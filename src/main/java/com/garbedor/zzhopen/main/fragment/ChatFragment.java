/*
 * Shows the pig farm's push-message summary as a list, one row per alert type, and lets the user
 * open, hide or reorder those rows. The presenter fetches the data and calls back
 * initPushMessageData, which drops rows the user has hidden, optionally sorts them by time, and
 * hands the result to the adapter. Hidden titles and the sort switch live in SharedPreferences
 * under keys that initUserData builds from the current pig farm id, so each farm keeps its own
 * settings. Tapping a row opens the matching alert screen, and long-pressing hides it. The
 * BounceCircle listener lowers the activity's unread badge and passes the circle's message type to
 * the presenter.
 */
package com.garbedor.zzhopen.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.main.PushMessageListBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.main.adapter.PushMessageAdapter;
import com.garbedor.zzhopen.main.contract.ChatContract;
import com.garbedor.zzhopen.main.presenter.ChatPresenter;
import com.garbedor.zzhopen.newpigproduction.activity.DailyActivity;
import com.garbedor.zzhopen.smartnews.activity.BatheWarnActivity;
import com.garbedor.zzhopen.smartnews.activity.DryWarnActivity;
import com.garbedor.zzhopen.smartnews.activity.ElcErrorNewsActivity;
import com.garbedor.zzhopen.smartnews.activity.FanErrorNewsActivity;
import com.garbedor.zzhopen.smartnews.activity.GasActivity;
import com.garbedor.zzhopen.smartnews.activity.HighTempWarnActivity;
import com.garbedor.zzhopen.smartnews.activity.ReportYesNewsActivity;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.widget.adhesionView.BounceCircle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as ChatContract.View, so the presenter drives it only through the overridden callbacks
 * below, and the presenter reference itself arrives through setPresenter.
 */
public class ChatFragment extends BaseFragment implements ChatContract.View {
    @BindView(R.id.rvPushMessage_chat)
    RecyclerView rvPushMessageChat;

    /**
     * Set in onCreateView and released in onDestroyView, which calls unbind on it.
     */
    Unbinder unbinder;
    /**
     * The same BounceCircle is handed to the adapter in initData, and its finish listener is set
     * in initListener.
     */
    @BindView(R.id.circle)
    BounceCircle circle;
    /**
     * Assigned only through setPresenter; initData constructs a ChatPresenter without keeping it,
     * so that callback must arrive before onResume dereferences this field.
     */
    private ChatContract.Presenter presenter;
    private MainActivity activity;
    private String loginToken;
    private String pigfarmId;
    private PushMessageAdapter adapter;
    private User user;
    /**
     * Start of the current visible span, set in onResume and sent with the current time to
     * AppUeAssist on pause or hide.
     */
    private long mStartTimeL;
    private android.content.SharedPreferences mSharedPreferences;
    /**
     * Holds the key, not the value, of the per-farm entry in delData: a '|'-separated list of
     * titles where a hidden title carries the suffix 删除.
     */
    private String mDelInfo;
    /**
     * Key of the per-farm boolean in userInfo; when it is true, rows are sorted by time, newest
     * first.
     */
    private String msgOrder;
    private android.content.SharedPreferences mUserInfoSp;

    /**
     * Seeds the default title list stored under mDelInfo; both tap navigation and long-press
     * hiding handle these seven titles.
     */
    private String[] titleValue = {"昨日概况", "风机异常", "高温报警", "断电报警", "烘干房", "洗澡间", "有害气体"};

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast once here; onResume, the badge listener and the settings button all rely on the
        // host being MainActivity.
        activity = (MainActivity) getActivity();
        initUserData();

    }

    /**
     * Rebuilds the per-farm keys from the stored user and seeds the title list on first use.
     * Example: for farm id 12 the keys are delInfo-12 and msgOrder12.
     */
    private void initUserData() {
        user = UserRepository.getInstance(mContext).loadUserInfo();
        loginToken = user.getLoginToken();
        pigfarmId = user.getPigframId();
        mDelInfo = "delInfo" + "-" + pigfarmId;
        msgOrder = "msgOrder" + pigfarmId;
        mUserInfoSp = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        mSharedPreferences = getContext().getSharedPreferences("delData", Context.MODE_PRIVATE);
        // Only a missing or empty entry is seeded, so titles already marked hidden keep their
        // marks.
        if (mSharedPreferences.getString(mDelInfo, "").equals("")) {
            StringBuilder sb = new StringBuilder();
            for (String s : titleValue) {
                sb.append(s);
                sb.append("|");
            }
            // Drops the trailing separator: seven titles give 昨日概况|风机异常|…|有害气体 with six
            // separators.
            mSharedPreferences.edit().putString(mDelInfo, sb.substring(0, sb.length() - 1)).apply();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only when the activity reports frame position 2, the same index the badge
        // listener updates; presenter.initData gets the token and farm id on every resume
        // regardless.
        presenter.initData(loginToken, pigfarmId);
        if (activity.getFramePosition() == 2) {
            presenter.getPushMessageData();
        }
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads the user first, so the per-farm keys and the presenter follow whoever is
            // stored now, then fetches without the frame check that onResume applies.
            initUserData();
            presenter.initData(loginToken, pigfarmId);
            presenter.getPushMessageData();
        } else {
            // Reports the span since the last onResume under 3A000; showing the fragment again
            // does not reset mStartTimeL.
            new AppUeAssist().appUeAssist(getActivity(), "3A000", mStartTimeL, System.currentTimeMillis());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(), "3A000", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down before the view bindings are cleared.
        presenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(ChatContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end at onPause, so a fetch still running when the
        // fragment pauses delivers nothing afterwards.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void initPushMessageData(List<PushMessageListBean> pushMessageListBeanList) {
        String string = mSharedPreferences.getString(mDelInfo, "");
        List<PushMessageListBean> listBeans = new ArrayList<>();

        // A title marked 删除 is kept only if it has new messages, and its mark is removed so it
        // stays visible later. Example: stored 风机异常删除|高温报警 and a 风机异常 bean with newCount 2 keep
        // the bean and store 风机异常|高温报警. With an empty stored string no bean is kept.
        for (PushMessageListBean bean : pushMessageListBeanList) {
            if (!string.equals("")) {
                if (!string.contains(bean.getTitle() + "删除")) {
                    listBeans.add(bean);
                } else {
                    if (string.contains(bean.getTitle() + "删除") && bean.getNewCount() > 0) {
                        listBeans.add(bean);
                        string = string.replace(bean.getTitle() + "删除", bean.getTitle());
                    }
                }
            }
        }

        // Only a non-empty string is written back, so an empty entry stays empty for initUserData
        // to seed.
        if (!string.equals("")) {
            mSharedPreferences.edit().putString(mDelInfo, string).apply();
        }

        if (mUserInfoSp.getBoolean(msgOrder, false)) {
            // IdentityHashMap keys on the bean reference, so two beans that are equal under equals
            // still get separate entries.
            Map<PushMessageListBean, Long> map = new IdentityHashMap<>();
            for (PushMessageListBean bean : listBeans) {
                // A zero dataTime falls back to the bean's list index as its sort value. Beans that
                // share a value are all kept. Example: times 300, 0 (at index 1) and 100
                // give values 300, 1 and 100, which sort to 300, 100, 1.
                map.put(bean, bean.getDataTime() == 0 ? listBeans.indexOf(bean) : bean.getDataTime());
            }
            List<Map.Entry<PushMessageListBean, Long>> mapList = new ArrayList<>(map.entrySet());
            // Collections.sort is stable, but the entries come from the map in no fixed order, so
            // beans with equal values end up in arbitrary order among themselves.
            Collections.sort(mapList, new Comparator<Map.Entry<PushMessageListBean, Long>>() {
                @Override
                public int compare(Map.Entry<PushMessageListBean, Long> o1, Map.Entry<PushMessageListBean, Long> o2) {
                    //降序排列
                    return o2.getValue().compareTo(o1.getValue());
                }
            });
            // The list is refilled in sorted order, so the same list object is passed to the
            // adapter in both modes.
            listBeans.clear();

            for (Map.Entry<PushMessageListBean, Long> listBeanEntry : mapList) {
                listBeans.add(listBeanEntry.getKey());
            }

        }

        adapter.setNewData(listBeans);
    }

    @Override
    public void clearList() {
        // Empties the adapter's backing list in place and then refreshes; showNotData comes from
        // the base fragment.
        adapter.getData().clear();
        showNotData(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }

    @Override
    protected void initListener() {
        // Only taps on the row container navigate; a title outside the seven cases does nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lin_item_main) {
                    switch (((PushMessageListBean) adapter.getData().get(position)).getTitle()) {
                        case "风机异常":
                            toFanErrorActivity();
                            break;
                        case "断电报警":
                            toElcErrorNewsActivity();
                            break;
                        case "高温报警":
                            toHighTempWarnActivity();
                            break;
                        case "有害气体":
                            toGasActivity();
                            break;
                        case "洗澡间":
                            toBatheWarnActivity();
                            break;
                        case "烘干房":
                            toDryWarnActivity();
                            break;
                        case "昨日概况":
                            toReportYesNewsActivity();
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Long press asks for confirmation; delInfo is read now, before the dialog opens, and the
        // write on confirm is built from that copy.
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lin_item_main) {
                    PushMessageListBean bean = ((PushMessageListBean) adapter.getData().get(position));
                    String delInfo = mSharedPreferences.getString(mDelInfo, "");
                    DialogUtils.showQMessageDialog(getContext(), "", "是否删除" + bean.getTitle() + "?", new CommonDialogListener() {
                        @Override
                        public void onSuccess(String data, int positionDialog) {
                            switch (bean.getTitle()) {
                                case "风机异常":
                                case "断电报警":
                                case "高温报警":
                                case "有害气体":
                                case "洗澡间":
                                case "烘干房":
                                case "昨日概况":
                                    // Marks the title by appending 删除 in the stored string and
                                    // removes the row; a title absent from the string leaves both
                                    // unchanged. Example: for 昨日概况, 昨日概况|风机异常 becomes 昨日概况删除|风机异常.
                                    if (!delInfo.equals("") && delInfo.contains(bean.getTitle())) {
                                        String replace = delInfo.replace(bean.getTitle(), bean.getTitle() + "删除");
                                        mSharedPreferences.edit().putString(mDelInfo, replace).apply();
                                        adapter.remove(position);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onFailed(String msg, int position) {

                        }
                    });
                }
                // Returning true consumes the long press.
                return true;
            }
        });

        // When the circle finishes, its message is parsed as an integer count and taken off the
        // activity's unread total. Example: total 5 and message 3 show 2 on badge index 2 and
        // store 2; total 3 and message 3 hide the badge.
        circle.setFinishListener(new BounceCircle.FinishListener() {
            @Override
            public void onFinish() {
                if (activity.pushMessageQuantity - Integer.parseInt(circle.getMessage()) > 0) {
                    activity.ctlMain.showMsg(2, activity.pushMessageQuantity - Integer.parseInt(circle.getMessage()));
                    activity.pushMessageQuantity = activity.pushMessageQuantity - Integer.parseInt(circle.getMessage());
                } else {
                    activity.ctlMain.hideMsg(2);
                }
                presenter.setRead(circle.getMessageType());
            }
        });

        // The settings icon in the activity flips the per-farm order flag and refetches, so
        // initPushMessageData runs again with the new order.
        activity.findViewById(R.id.ivMineSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserInfoSp.getBoolean(msgOrder, false)) {
                    showToast("顺序模式");
                    mUserInfoSp.edit().putBoolean(msgOrder,false).apply();
                } else {
                    showToast("消息流模式");
                    mUserInfoSp.edit().putBoolean(msgOrder,true).apply();
                }
                presenter.getPushMessageData();
            }
        });
    }


    @Override
    protected void initData() {
        // The presenter is not stored here; the field is filled through setPresenter.
        new ChatPresenter(mContext, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // The adapter receives the same circle view bound by ButterKnife.
        adapter = new PushMessageAdapter(R.layout.item_rvpushmsg, circle);
        rvPushMessageChat.setAdapter(adapter);
        rvPushMessageChat.setLayoutManager(linearLayoutManager);
        rvPushMessageChat.setHasFixedSize(true);
        rvPushMessageChat.setNestedScrollingEnabled(false);
        adapter.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null));
    }

    /**
     * Each screen opener below, except the one for 昨日概况, passes the login token and farm id as
     * intent extras.
     */
    private void toDryWarnActivity(){
        Intent intent = new Intent(mContext, DryWarnActivity.class);
        intent.putExtra("loginToken", loginToken);
        intent.putExtra("pigfarmId", pigfarmId);
        startActivity(intent);
    }


    //断电报警
    private void toElcErrorNewsActivity() {
        Intent intent = new Intent(mContext, ElcErrorNewsActivity.class);
        intent.putExtra("loginToken", loginToken);
        intent.putExtra("pigfarmId", pigfarmId);
        startActivity(intent);
    }

    private void toBatheWarnActivity(){
        Intent intent = new Intent(mContext, BatheWarnActivity.class);
        intent.putExtra("loginToken", loginToken);
        intent.putExtra("pigfarmId", pigfarmId);
        startActivity(intent);
    }

    private void toReportYesNewsActivity() {

        // Sends setReaded with the fixed arguments 5 and 1 and ignores both the result and any
        // error; navigation does not wait for it.
        NetWorkApi.getSmartNewsService()
                .setReaded(user.getLoginToken(), user.getPigframId(), "5", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        // Farms listed in the oldPigFarmId set open ReportYesNewsActivity with token and farm id;
        // any other farm, and any case where the set is missing, opens DailyActivity with type yes
        // and no token extras.
        Set<String> list = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .getStringSet("oldPigFarmId", null);

        if (null!=list){
            if (list.contains(user.getPigframId())){
                Intent intent = new Intent(mContext, ReportYesNewsActivity.class);
                intent.putExtra("loginToken", loginToken);
                intent.putExtra("pigfarmId", pigfarmId);
                startActivity(intent);
            }else {
                Intent intent = new Intent(mContext, DailyActivity.class);
                intent.putExtra("type", "yes");
                startActivity(intent);
            }
        }else {
            Intent intent = new Intent(mContext, DailyActivity.class);
            intent.putExtra("type", "yes");
            startActivity(intent);
        }

    }

    //高温报警
    private void toHighTempWarnActivity() {
        Intent intent = new Intent(mContext, HighTempWarnActivity.class);
        intent.putExtra("loginToken", loginToken);
        intent.putExtra("pigfarmId", pigfarmId);
        startActivity(intent);
    }

    //有害气体
    private void toGasActivity() {
        Intent intent = new Intent(mContext, GasActivity.class);
        intent.putExtra("loginToken", loginToken);
        intent.putExtra("pigfarmId", pigfarmId);
        startActivity(intent);
    }

    // 风机异常
    private void toFanErrorActivity() {
        Intent intent = new Intent(mContext, FanErrorNewsActivity.class);
        intent.putExtra("loginToken", loginToken);
        intent.putExtra("pigfarmId", pigfarmId);
        startActivity(intent);
    }

}
