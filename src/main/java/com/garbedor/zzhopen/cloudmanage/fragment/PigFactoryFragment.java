/*
 * Shows the pig farms of the logged-in user's company and sends taps on a row to the farm edit,
 * pig house, permission and setting screens. Each onResume reads the token, company id, farm id
 * and company-role flag from UserRepository, hands them to the presenter and starts it. The
 * contract's View methods take the results: they fill the adapter, store and name the company, and
 * toggle layouts and load-more. Pull-to-refresh asks for a reload whose result arrives in
 * refreshGrowFastData. Rx work tied to getFragmentLifecycle ends at pause, and onPause reports the
 * time spent since onResume.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.cloudmanage.activity.AddComActivity;
import com.garbedor.zzhopen.cloudmanage.activity.AddPigFactoryActivity;
import com.garbedor.zzhopen.cloudmanage.activity.ParameterSettingActivity;
import com.garbedor.zzhopen.cloudmanage.activity.PermissionsActivity;
import com.garbedor.zzhopen.cloudmanage.activity.PigHouseActivity;
import com.garbedor.zzhopen.cloudmanage.activity.UpdateCompanyActivity;
import com.garbedor.zzhopen.cloudmanage.activity.UpdatePigFarmActivity;
import com.garbedor.zzhopen.cloudmanage.adapter.PigFactoryAdapter;
import com.garbedor.zzhopen.cloudmanage.contract.PigFactoryContract;
import com.garbedor.zzhopen.cloudmanage.presenter.PigFactoryPresenter;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;

import java.util.List;

/**
 * 猪厂列表
 */

public class PigFactoryFragment extends BaseFragment implements
        PigFactoryContract.View {

    /**
     * 当前用户登录凭证
     */
    private String mLoginToken;
    /**
     * 公司ID
     */
    private String mComId;
    @BindView(R.id.rv_pigfactory)
    RecyclerView rvPigFactory;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, and unbinding the same
     * binding twice throws IllegalStateException.
     */
    Unbinder unbinder;

    /**
     * Created in initData; initListener and the data callbacks dereference it, so initData has to
     * run before them.
     */
    private PigFactoryAdapter adapter;

    /**
     * Assigned only in setPresenter; initData builds a PigFactoryPresenter without keeping it,
     * while onResume and the refresh listener call through this field.
     */
    private PigFactoryContract.Presenter mPresenter;
    @BindView(R.id.srl_pigFactory)
    SmartRefreshLayout srlPigFactory;
    @BindView(R.id.lin_parent)
    LinearLayout linParent;
    private View footview;
    @BindView(R.id.lin_addnewFactory)
    LinearLayout linAddnewFactory;

    @BindView(R.id.tvCoName_usual)
    TextView tvCoNameUsual;
    @BindView(R.id.llCompany_usual)
    LinearLayout llCompanyUsual;
    private OptionsPickerView pickerView;
    /**
     * 公司信息
     */
    private CompanyBean.ResourceBean companyBean;
    private String mFactoryName;

    private String pigfarmId;
    /**
     * Only the exact string "1" counts as the company role; initPigFactoryData checks it again
     * when it decides whether to show the company row.
     */
    private String isComRole;

    /**
     * Last list passed to refreshGrowFastData; the refresh listener sets it to null before each
     * reload.
     */
    private List<PigFactoryBean.ResourceBean> mRefreshList;

    /**
     * 创建Fragment实例的工厂方法
     */
    public static PigFactoryFragment newInstance() {
        return new PigFactoryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View root = inflater.inflate(R.layout.fragment_pigfactory, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * 记录界面活动开始时间
     */
    private long mStartTimeL;

    @Override
    public void onResume() {
        super.onResume();
        setActivityTitleText(2131299707, "设置", 2131299305, "集团权限", true);

        // Reloads the user on every resume, so a token or company changed on another screen is
        // picked up when the user returns here.
        UserRepository repository = UserRepository.getInstance(mContext);
        User user = repository.loadUserInfo();
        mLoginToken = user.getLoginToken();
        mComId = user.getComId();
        isComRole = user.getIsComRole();
        pigfarmId = user.getPigframId();

        // The ids are handed over before start and getCom are called.
        mPresenter.initData(mComId, mLoginToken, pigfarmId, isComRole);
        mPresenter.start();
        mPresenter.getCom();
        // Start of the stay reported in onPause; it is taken after the presenter calls above.
        mStartTimeL = System.currentTimeMillis();

        // Any role other than "1" hides both the add-farm row and the company row.
        if (user.getIsComRole().equals("1")) {
            linAddnewFactory.setVisibility(View.VISIBLE);
            llCompanyUsual.setVisibility(View.VISIBLE);
        } else {
            linAddnewFactory.setVisibility(View.GONE);
            llCompanyUsual.setVisibility(View.GONE);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        //埋点采集
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the resume-to-pause interval under the code 1B400; for example, a resume at 10
        // 000 ms and a pause at 25 000 ms give a 15 000 ms stay.
        appUeAssist.appUeAssist(getActivity(), "1B400", mStartTimeL, System.currentTimeMillis());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(PigFactoryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end at the PAUSE event, so a reply that
        // arrives after onPause does not reach the view methods.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void setCompanyBean(CompanyBean.ResourceBean companyBean) {
        // Kept for clicks on the company row. Until the first call it is null, and the update
        // screen then receives a null parcelable.
        this.companyBean = companyBean;
    }


    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void setComName(String comName) {
        tvCoNameUsual.setText(comName);
    }


    /**
     * 初始化第一次加载数据
     *
     * @param list
     */
    @Override
    public void initPigFactoryData(List<PigFactoryBean.ResourceBean> list) {
        adapter.setNewData(list);

        // Integer.parseInt(50 + "") is just 50, and fewer rows than that ends load-more: 30 rows
        // turn it off, exactly 50 leave it on. list must not be null, because its size is read
        // directly.
        if (list.size() < Integer.parseInt(50 + "")) {
            srlPigFactory.finishLoadmoreWithNoMoreData();
        }
        // An empty list hides the company row; a non-empty list shows it again only for the
        // company role "1", as onResume does.
        if (list.size() == 0) {
            llCompanyUsual.setVisibility(View.GONE);
        } else if ("1".equals(isComRole)) {
            llCompanyUsual.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 刷新更新数据
     *
     * @param data
     */
    @Override
    public void refreshGrowFastData(List<PigFactoryBean.ResourceBean> data) {
        // Stores the list and puts it on screen whenever the response arrives.
        mRefreshList = data;
        // A null or empty reply keeps the rows already shown, yet the refresh still finishes
        // below.
        if (mRefreshList != null && !mRefreshList.isEmpty()) {
            adapter.setNewData(mRefreshList);
        }
        srlPigFactory.finishRefresh();
        // The reset runs before the size check, so a full page of 50 turns load-more back on after
        // an earlier short list ended it, and a reply of 12 rows ends it again.
        srlPigFactory.resetNoMoreData();
        if (mRefreshList != null && mRefreshList.size() < Integer.parseInt(50 + "")) {
            srlPigFactory.finishLoadmoreWithNoMoreData();
        }
    }

    /**
     * 展示布局
     *
     * @param isVisible 0不可见，其他可见
     */
    @Override
    public void updateLayout(int isVisible) {
        if (isVisible == 0) {
            linParent.setVisibility(View.GONE);
        } else {
            linParent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }


    /**
     * The binding routes clicks on all three ids here. llAddCom has no field in this class.
     */
    @OnClick({R.id.lin_addnewFactory, R.id.llCompany_usual, R.id.llAddCom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCompany_usual:
                // Passes the token and the company last stored by setCompanyBean.
                Intent intent = new Intent(mContext, UpdateCompanyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("loginToken", mLoginToken);
                bundle.putParcelable("company", companyBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.lin_addnewFactory:
                transactionFragment();
                break;
            case R.id.llAddCom:
                startActivity(new Intent(mContext, AddComActivity.class));
                break;
            default:
                break;
        }
    }


    private void transactionFragment() {
        Intent intent = new Intent(mContext, AddPigFactoryActivity.class);
        startActivity(intent);
    }


    @Override
    protected void initListener() {
        // The bean is read from the adapter's current data at the tapped position, so the target
        // screen gets the row as it is now shown.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                PigFactoryBean.ResourceBean resourceBean = (PigFactoryBean.ResourceBean) adapter.getData().get(position);
                switch (viewId) {
                    // The row header sends the whole farm bean as a parcelable; the other actions
                    // pass only the farm id, converted to a string.
                    case R.id.llTop_rvPigFactory:
                        Intent intent = new Intent(mContext, UpdatePigFarmActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("loginToken", mLoginToken);
                        bundle.putParcelable("pigfarm", resourceBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.linActionPigHouseManage_rvPigFactory:
                        Intent intent1 = new Intent(getActivity(), PigHouseActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("loginToken", mLoginToken);
                        bundle1.putString("pigfarmId", String.valueOf(resourceBean.getPigfarmId()));
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                    case R.id.linActionPersonnelManage_rvPigFactory:
                        // Unlike the other targets, the extras go straight onto the intent,
                        // including a "0" key whose value is "0".
                        Intent intent2 = new Intent(mContext, PermissionsActivity.class);
                        intent2.putExtra("loginToken", mLoginToken);
                        intent2.putExtra("pigfarmId", String.valueOf(resourceBean.getPigfarmId()));
                        intent2.putExtra("0", "0");
                        startActivity(intent2);
                        break;
                    case R.id.linActionSetting_rvPigFactory:
                        Intent intent3 = new Intent(mContext, ParameterSettingActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("loginToken", mLoginToken);
                        bundle2.putString("pigfarmId", String.valueOf(resourceBean.getPigfarmId()));
                        intent3.putExtras(bundle2);
                        startActivity(intent3);
                        break;
                    default:
                        break;
                }
            }
        });

        srlPigFactory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Starts the reload; refreshGrowFastData applies the result and ends the refresh.
                // A failed reload never reaches it, so the refresh also ends after 1000 ms,
                // keeping the current rows.
                mRefreshList = null;
                mPresenter.getPigFactoryData(true);
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter is not kept here; mPresenter is filled only when setPresenter is called.
        new PigFactoryPresenter(mContext, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        adapter = new PigFactoryAdapter(R.layout.item_rvpigfactory);


        rvPigFactory.setAdapter(adapter);
        rvPigFactory.setLayoutManager(layoutManager);
        rvPigFactory.setHasFixedSize(true);
        rvPigFactory.setNestedScrollingEnabled(false);

        // The data callbacks call finishLoadmoreWithNoMoreData to turn auto load-more off once a
        // reply has fewer than 50 rows.
        srlPigFactory.setEnableAutoLoadmore(true);
    }
}
