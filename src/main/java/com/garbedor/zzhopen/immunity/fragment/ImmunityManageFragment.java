/*
 * Lists a pig farm's vaccination programs, one tab per pig category, and deletes an entry once the
 * user confirms. The login token and farm id are read from the host activity's intent and handed
 * to the presenter when the view exists. The presenter's results come back through initVacList,
 * which refreshes the list, and removeItem, which drops a deleted row. mList holds one
 * ImmunityTypeBean per category, typePositin says which one is shown, and the adapter is built
 * lazily on the first data that arrives.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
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
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityTypeBean;
import com.garbedor.zzhopen.immunity.adapter.ImmunityManageAdapter;
import com.garbedor.zzhopen.immunity.contract.ImmunityManageContract;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.widget.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 免疫设置/免疫管理
 */
public class ImmunityManageFragment extends BaseFragment implements ImmunityManageContract.View {

    /**
     * Tab labels in display order. The tab listener maps these positions onto mList indices, and
     * the middle two do not line up.
     */
    private static String[] mTitles = {"商品猪","公猪","母猪","后备种猪"};
    /**
     * Static, so every instance shares it. initData clears it before refilling, so a recreated
     * view does not get duplicate tabs.
     */
    private static ArrayList<CustomTabEntity> ctEntityList = new ArrayList<>();
    List<ImmunityTypeBean> mList = new ArrayList<>();

    @BindView(R.id.rvImmunityManageList)
    RecyclerView rvImmunityManageList;
    @BindView(R.id.tab_immunitymanage)
    CommonTabLayout tabImmunityManage;
    Unbinder unbinder;

    /**
     * Must be set through setPresenter before onViewCreated, because that method and onResume call
     * it without a null check.
     */
    private ImmunityManageContract.Presenter mPresenter;
    private String mLoginToken,mPigfarmId;
    private ImmunityManageAdapter adapter;

    /**
     * Row whose delete button was last tapped. Both the confirm callback and removeItem read it,
     * so both act on that row of the category currently shown.
     */
    private int mPosition = -1;
    /**
     * Index into mList, not the tab index: the second tab sets 2 and the third sets 1.
     */
    private int typePositin = 0;
    /**
     * Resume time in milliseconds, reported with the pause time to AppUeAssist as the screen's
     * visible span.
     */
    private long mStartTimeL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Gives the presenter its credentials first, then sets up the list layout and tabs. The
        // adapter waits for the first data.
        mPresenter.initData(mLoginToken,mPigfarmId);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume and goes back to category 0, discarding any earlier tab choice.
        mPresenter.getAllVacPro();
        typePositin = 0;
        tabImmunityManage.setCurrentTab(0);
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(),"4B006",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing adapter makes the next setAdapter build a new adapter for the new RecyclerView
        // and attach the listeners again.
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mList);
        unbinder.unbind();
        adapter = null;
    }

    public static ImmunityManageFragment newInstance() {
        return new ImmunityManageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_immunitymanage, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setPresenter(ImmunityManageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end at onPause, so later responses do not
        // reach the view.
        return bindUntilEvent(FragmentEvent.PAUSE);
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
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_deleteItem) {
                    // The row is remembered because the dialog answers later. On confirm, the
                    // row's getDrugVacProId is looked up in mList at typePositin and mPosition and
                    // passed to the presenter.
                    mPosition = position;
                    DialogUtils.showQMessageDialog(mContext,
                            mContext.getString(R.string.action_delete),
                            mContext.getString(R.string.action_isDeleteImmunity),
                            new CommonDialogListener() {
                                @Override
                                public void onSuccess(String message, int tag) {
                                    mPresenter.delVacPro(mList.get(typePositin).getResource().get(mPosition).getDrugVacProId());
                                }

                                @Override
                                public void onFailed(String message, int tag) {

                                }
                            });
                }
            }
        });

        tabImmunityManage.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 1 shows mList[2] and tab 2 shows mList[1], while tabs 0 and 3 map straight
                // through. For example, tapping position 2 loads category 1 and stores typePositin
                // = 1, so later deletes target that category.
                switch (position){
                    case 0:
                        setAdapter(0);
                        typePositin = 0;
                        break;
                    case 1:
                        setAdapter(2);
                        typePositin = 2;
                        break;
                    case 2:
                        setAdapter(1);
                        typePositin = 1;
                        break;
                    case 3:
                        setAdapter(3);
                        typePositin = 3;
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


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvImmunityManageList.setLayoutManager(manager);
        rvImmunityManageList.setHasFixedSize(true);
        rvImmunityManageList.setNestedScrollingEnabled(false);

        ctEntityList.clear();
        for (int i = 0; i < mTitles.length; i++) {
            TabEntity tabEntity = new TabEntity(mTitles[i], 0, 0);
            ctEntityList.add(tabEntity);
        }
        tabImmunityManage.setTabData(ctEntityList);
    }

    @Override
    public void initVacList(List<ImmunityTypeBean> list) {
        // Replaces instead of appending, so a reload on resume does not duplicate categories. It
        // then redraws the category at typePositin.
        mList.clear();
        mList.addAll(list);
        setAdapter(typePositin);
    }

    @Override
    public void setAdapter(int position) {
        // Shows a category only if mList has an entry at that index with a non-null resource list.
        // Otherwise it shows the empty state and leaves the adapter unchanged. For example, with
        // two categories loaded, position 3 fails the size check.
        if(mList.size()>position && mList.get(position).getResource() != null){
            if(mList.get(position).getResource().size()==0){
                showNotData(true);
            }else {
                showNotData(false);
            }
            if(adapter==null){
                adapter = new ImmunityManageAdapter(R.layout.item_immunitymanage, mList.get(position).getResource(), mContext);
                initListener();
                rvImmunityManageList.setAdapter(adapter);
            }else{
                adapter.setNewData(mList.get(position).getResource());
            }
        }else{
            showNotData(true);
        }

    }

    @Override
    public void removeItem() {
        // Removes the row from the list that setAdapter gave the adapter, then redraws. This
        // relies on typePositin not having changed since the delete was tapped.
        mList.get(typePositin).getResource().remove(mPosition);
        if(mList.get(typePositin).getResource().isEmpty()){
            showNotData(true);
        }
        adapter.notifyDataSetChanged();
    }
}
