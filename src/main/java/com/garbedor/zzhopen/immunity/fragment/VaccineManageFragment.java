/*
 * Shows a farm's drug list in a RecyclerView under a six-tab filter strip, acting as the View of
 * VaccineManageContract. The presenter gets the login token and farm id from the host activity's
 * intent, and reloads the full list on every resume and after each delete. It hands the list back
 * through initVaccineManageList, which rebuilds the tab labels with per-type counts and reapplies
 * the current filter. setAdapter copies the matching rows from mList into list, then getPinyinList
 * sorts them by pinyin on an io thread and passes them to the adapter on the main thread. typeFlag
 * carries the chosen filter across reloads.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.swipe.SwipeLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityTypeBean;
import com.garbedor.zzhopen.data.source.remote.main.Contact;
import com.garbedor.zzhopen.immunity.adapter.VaccineManageAdapter;
import com.garbedor.zzhopen.immunity.contract.VaccineManageContract;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.cn.CNPinyin;
import com.garbedor.zzhopen.utils.cn.CNPinyinFactory;
import com.garbedor.zzhopen.widget.TabEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 疫苗 界面
 */
public class VaccineManageFragment extends BaseFragment implements VaccineManageContract.View {

    @BindView(R.id.rvpVaccineList)
    RecyclerView rvpVaccineList;
    @BindView(R.id.tab_vac)
    CommonTabLayout tabVac;
    @BindView(R.id.hScrollView)
    HorizontalScrollView hScrollView;


    Unbinder unbinder;
    /**
     * Static, so it is shared by every instance of this fragment; it is cleared before each
     * rebuild so the strip gets exactly six entries.
     */
    private static ArrayList<CustomTabEntity> ctEntityList = new ArrayList<CustomTabEntity>();
    private VaccineManageAdapter adapter;
    private String mLoginToken, mPigfarmId;
    private VaccineManageContract.Presenter mPresenter;
    /**
     * mList holds the whole last-loaded list; list below holds the subset for the current tab and
     * is the list the adapter is first built on.
     */
    ArrayList<ImmunityTypeBean.ResourceBean> mList = new ArrayList<>();
    ArrayList<ImmunityTypeBean.ResourceBean> list = new ArrayList<>();

    private long mStartTimeL;
    private Subscription subscription;
    /**
     * Drug type filter: -1 means all rows, any other value is compared with drugType as a string.
     */
    private int typeFlag = -1;

    public VaccineManageFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent is null, both values stay null and are passed to initData as null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the whole list on each resume; the start time taken next is paired with the end
        // time sent from onPause.
        mPresenter.getAllVaccineManage("");
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(), "4B009", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending sort is cancelled after unbinding, so a sort still running cannot call
        // setNewData once the view is gone.
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mList);
        unbinder.unbind();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public static VaccineManageFragment newInstance() {
        return new VaccineManageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vaccinemanage, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setPresenter(VaccineManageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams that use this transformer end at the next pause, not at destroy.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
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
    public void deleteBean() {
        // Fetches the list again rather than removing the row locally, so the counts in the tab
        // labels are recomputed too.
        mPresenter.getAllVaccineManage("");
    }

    @Override
    public void initVaccineManageList(List<ImmunityTypeBean.ResourceBean> list) {
        mList.clear();
        mList.addAll(list);

        ctEntityList.clear();
        int s = 0;
        int s1 = 0;
        int s2 = 0;
        int s3 = 0;
        int s4 = 0;
        // Counts rows per drug type code; for example, types 1, 1, 0, 4 give s1=2, s=1, s4=1, and
        // a code outside 0–4 is counted only in the total.
        for (ImmunityTypeBean.ResourceBean bean : list) {
            switch (bean.getDrugType()) {
                case "0":
                    s++;
                    break;
                case "1":
                    s1++;
                    break;
                case "2":
                    s2++;
                    break;
                case "3":
                    s3++;
                    break;
                case "4":
                    s4++;
                    break;
            }
        }
        // Tabs 1–4 show codes 1–4 and tab 5 shows code 0, which is why labels[5] takes s; the
        // example above gives 总目录(4), 疫苗(2), 针剂(0), 粉剂(0), 消毒剂(1), 其他(1).
        String[] labels = {"总目录", "疫苗", "针剂", "粉剂", "消毒剂", "其他"};
        labels[0] = labels[0] + "(" + list.size() + ")";
        labels[1] = labels[1] + "(" + s1 + ")";
        labels[2] = labels[2] + "(" + s2 + ")";
        labels[3] = labels[3] + "(" + s3 + ")";
        labels[4] = labels[4] + "(" + s4 + ")";
        labels[5] = labels[5] + "(" + s + ")";

        for (int i = 0; i < 6; i++) {
            TabEntity tabEntity = new TabEntity(labels[i], 0, 0);
            ctEntityList.add(tabEntity);
        }
        tabVac.setTabData(ctEntityList);
        // Reapplies the stored filter, so a reload keeps the same category's rows.
        setAdapter(typeFlag);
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
        // Uses the adapter created in initData, so initData must run before initListener.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int adapterPosition) {
                if (view.getId() == R.id.tv_deleteItem) {
                    // The swipe layout is found before the dialog opens, so it can be closed
                    // whether the user confirms or cancels.
                    final SwipeLayout swipeLayout = (SwipeLayout) adapter.getViewByPosition(rvpVaccineList, adapterPosition, R.id.swipeLayout);
                    DialogUtils.showQMessageDialog(mContext, mContext.getString(R.string.action_delete), mContext.getString(R.string.action_isDeleteVaccine), new CommonDialogListener() {
                        @Override
                        public void onSuccess(String data, int position) {
                            swipeLayout.close();
                            // Reads the bean from the adapter's own data, which is in pinyin
                            // order, so adapterPosition matches the tapped row; the refreshed list
                            // then arrives through deleteBean.
                            ImmunityTypeBean.ResourceBean resourceBean = (ImmunityTypeBean.ResourceBean) adapter.getData().get(adapterPosition);
                            mPresenter.deleteVaccineManage(resourceBean.getDrugId());
                        }

                        @Override
                        public void onFailed(String data, int position) {
                            swipeLayout.close();
                        }
                    });
                }
            }
        });
        tabVac.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab position maps to a drug code: 0 to -1 (all), 1–4 to the same code, and 5 to
                // 0. Tabs 1 and 2 scroll the strip to its left end, tabs 3 and 4 to its right end,
                // and tabs 0 and 5 leave the scroll as it is.
                switch (position) {
                    case 0:
                        typeFlag = -1;
                        setAdapter(typeFlag);
                        break;
                    case 1:
                        typeFlag = 1;
                        setAdapter(typeFlag);
                        hScrollView.fullScroll(View.FOCUS_LEFT);
                        break;
                    case 2:
                        typeFlag = 2;
                        setAdapter(typeFlag);
                        hScrollView.fullScroll(View.FOCUS_LEFT);
                        break;
                    case 3:
                        typeFlag = 3;
                        setAdapter(typeFlag);
                        hScrollView.fullScroll(View.FOCUS_RIGHT);
                        break;
                    case 4:
                        typeFlag = 4;
                        setAdapter(typeFlag);
                        hScrollView.fullScroll(View.FOCUS_RIGHT);
                        break;
                    case 5:
                        typeFlag = 0;
                        setAdapter(typeFlag);
                        break;
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initData() {
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setSmoothScrollbarEnabled(true);
        llm.setAutoMeasureEnabled(true);
        rvpVaccineList.setLayoutManager(llm);
        rvpVaccineList.setHasFixedSize(true);
        rvpVaccineList.setNestedScrollingEnabled(false);
        // The adapter starts on list; after each sort it is given a new list through setNewData.
        adapter = new VaccineManageAdapter(R.layout.item_vaccinemanage, list, mContext);
        rvpVaccineList.setAdapter(adapter);
        // Clears tab entries left in the static list by an earlier instance.
        ctEntityList.clear();
    }

    @Override
    public void setAdapter(int type) {
        // Rebuilds list from mList; for example, type 1 keeps only rows whose drugType is exactly
        // "1".
        list.clear();
        if (type == -1) {//type -1 总目录 0 其他，1 疫苗，2针剂，3粉剂，4消毒剂
            list.addAll(mList);
        } else {
            for (int i = 0; i < mList.size(); i++) {
                if (String.valueOf(type).equals(mList.get(i).getDrugType())) {
                    list.add(mList.get(i));
                }
            }
        }
        // The empty state follows the size of the filtered list before sorting.
        if (list.size() == 0) {
            showNotData(true);
        } else {
            showNotData(false);
        }
        // The adapter gets the filtered rows only after the asynchronous sort finishes.
        getPinyinList(list);
    }


    private void getPinyinList(ArrayList<ImmunityTypeBean.ResourceBean> list) {
        // Each key is drugName followed by drugId, so drugs with the same name stay apart; for
        // example, name "A" with id "7" gives "A7". If two rows give the same key, the map keeps
        // the later bean, and the sorted result holds it twice.
        final ArrayList<String> mNameList = new ArrayList<>();
        final Map<String, ImmunityTypeBean.ResourceBean> mResultMap = new HashMap<>();
        for (ImmunityTypeBean.ResourceBean bean : list) {
            mNameList.add(bean.getDrugName() + bean.getDrugId());
            mResultMap.put(bean.getDrugName() + bean.getDrugId(), bean);
        }
        // Cancels a sort still running from an earlier filter, so only the latest filter's result
        // reaches the adapter.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = Observable.create(new Observable.OnSubscribe<List<CNPinyin<Contact>>>() {
            @Override
            public void call(Subscriber<? super List<CNPinyin<Contact>>> subscriber) {
                // Skips the work if the subscriber was already cancelled before this ran.
                if (subscriber.isUnsubscribed())
                    return;
                // Wraps each key in a Contact, builds the pinyin entries and sorts them by
                // CNPinyin's natural order, all on the io thread.
                List<CNPinyin<Contact>> cnPinyinList = CNPinyinFactory.createCNPinyinList(contactList(mNameList));
                Collections.sort(cnPinyinList);
                subscriber.onNext(cnPinyinList);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CNPinyin<Contact>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // An error is ignored, so the adapter keeps showing its previous rows.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<CNPinyin<Contact>> cnPinyins) {
                        ArrayList<ImmunityTypeBean.ResourceBean> list = new ArrayList<>();
                        for (CNPinyin<Contact> cnPinyin : cnPinyins) {
                            // Maps each sorted entry back to its bean through the key held in
                            // data.name.
                            list.add(mResultMap.get(cnPinyin.data.name));
                        }
                        adapter.setNewData(list);
                    }
                });
    }

    // 将名称包装成 Contact，供拼音排序使用
    private List<Contact> contactList(List<String> nameList) {
        List<Contact> list = new ArrayList<>();
        for (String name : nameList) {
            Contact contact = new Contact(name);
            list.add(contact);
        }
        return list;
    }
}
