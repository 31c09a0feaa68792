/*
 * Shows a list of record categories and opens the matching record screen when a row is tapped.
 * onCreate copies a login token and a farm id from the host activity's intent, and onCreateView
 * inflates the layout and binds the ListView. initData fills the label list and adds a header row
 * and a footer row, and initListener maps a tapped row to a to...Activity helper or to an inline
 * launch, most of which pass the token and farm id on as extras. The label order in initData must
 * stay in step with the case numbers in initListener. onResume and onPause time each visible span
 * and report it through AppUeAssist.
 */
package com.garbedor.zzhopen.record.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.pigproduction.add.activity.FarrowActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.MatingActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.PigDeathActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.PorkerInActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.SowDeathActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.SowTransActivity;
import com.garbedor.zzhopen.pigproduction.foster.activity.PigletFosterAndRecordActivity;
import com.garbedor.zzhopen.pigproduction.statistics.activity.RecordFeedListActivity;
import com.garbedor.zzhopen.pigproduction.statistics.activity.SemenListActivity;
import com.garbedor.zzhopen.pigproduction.transfer.activity.BreedingPigActivity;
import com.garbedor.zzhopen.pigproduction.transfer.activity.PigTransActivity;
import com.garbedor.zzhopen.pigproduction.transfer.activity.ReserveEstrusAndRecordActivity;
import com.garbedor.zzhopen.record.activity.BmodeUltrasoundActivity;
import com.garbedor.zzhopen.record.activity.BoarImmunityRecordActivity;
import com.garbedor.zzhopen.record.activity.BoarSaleRecordActivity;
import com.garbedor.zzhopen.record.activity.CommercialImmunityRecordActivity;
import com.garbedor.zzhopen.record.activity.CommercialPigStockActivity;
import com.garbedor.zzhopen.record.activity.CommercialPigTransferActivity;
import com.garbedor.zzhopen.record.activity.CommercialSalesRecordActivity;
import com.garbedor.zzhopen.record.activity.EmptyReturnActivity;
import com.garbedor.zzhopen.record.adapter.RecordDirectoryAdapter;

import java.util.ArrayList;

/**
 * 记录-目录主页
 */
public class RecordDirectoryFragment extends BaseFragment {
    @BindView(R.id.rv_directory)
    ListView rvDirectory;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, so it
     * must be set before the view is destroyed.
     */
    Unbinder unbinder;

    /**
     * 创建实例
     */
    public static RecordDirectoryFragment newInstance() {
        // No arguments bundle is set; the fragment reads its inputs from the host activity's
        // intent in onCreate instead.
        return new RecordDirectoryFragment();
    }

    // 目录适配器
    RecordDirectoryAdapter adapter;

    // 目录名称
    private ArrayList<String> directoryStrList = new ArrayList<>();
    // 登录令牌
    private String mLoginToken;
    // 场ID
    private String mPigfarmId;
    /**
     * Wall-clock time in milliseconds of the last onResume; onPause reads it as the start of the
     * span it reports.
     */
    private long mStartTimeL;

    /**
     * 创建初始，读取登录令牌和场ID
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras come from the host activity's intent, not from fragment arguments. If the
        // host was started without loginToken or pigfarmId, the field stays null and every child
        // screen receives a null extra.
        Intent intent = getActivity().getIntent();
        if (null != intent) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    /**
     * 创建视图并绑定控件
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_directory, container, false);
        // Sets rvDirectory; that field is usable only between here and onDestroyView.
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
        // Restarted on every resume, so each reported span covers one visible period and not the
        // whole fragment lifetime.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the fixed code "1B200" together with the resume and pause times. For example, a
        // resume at 10000 ms and a pause at 25000 ms passes 10000 and 25000, which is a 15000 ms
        // span.
        new AppUeAssist().appUeAssist(getActivity(), "1B200", mStartTimeL, System.currentTimeMillis());
    }

    /**
     * 解除控件绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvDirectory. The fragment object can outlive its view, for example on the back
        // stack, and a later onCreateView binds again.
        unbinder.unbind();
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
        rvDirectory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only cases 15 to 17 use this intent; the other cases build their own intent
                // inside the helper methods. The switch subtracts 1 because the header row sits at
                // ListView position 0. For example, tapping the fourth label gives position 4, and
                // 4 - 1 = 3 runs toChildBirthActivity.
                Intent intent = new Intent();
                // 减去头布局所占的位置
                switch (position - 1) {
                    // 第一条目的点击触发事件
                    case 0:
                        // 母猪配种
                        toBreedingRecordActivity();
                        break;
                    // 第二条目的点击触发事件
                    case 1:
                        // 母猪妊检
                        toBmodeUltrasoundActivity();
                        break;
                    // 第三条目的点击触发事件
                    case 2:
                        // 母猪空返
                        toEmptyReturnActivity();
                        break;
                    // 第四条目的点击触发事件
                    case 3:
                        // 母猪分娩
                        toChildBirthActivity();
                        break;
                    // 第五条目的点击触发事件
                    case 4:
                        // 采精记录
                        toSemenListActivity();
                        break;
                    // 第六条目的点击触发事件
                    case 5:
                        // 种猪转群
                        toTransferBoarRecordActivity();
                        break;
                    // 第七条目的点击触发事件
                    case 6:
                        // 种猪死淘
                        toBoarDeathRecordActivity();
                        break;
                    // 第八条目的点击触发事件
                    case 7:
                        // 商品猪转群
                        toTransferCommercialRecordActivity();
                        break;
                    // 第九条目的点击触发事件
                    case 8:
                        // 商品猪死淘
                        toCommercialDeathRecordActivity();
                        break;
                    // 第十条目的点击触发事件
                    case 9:
                        // 商品猪销售
                        toCommercialSalesRecordActivity();
                        break;
                    // 第十一条目的点击触发事件
                    case 10:
                        // 种猪销售
                        toBoarSaleRecordActivity();
                        break;
                    // 第十二条目的点击触发事件
                    case 11:
                        // 商品猪采购
                        toCommercialPigStockActivity();
                        break;
                    case 12:
                        // 商品猪调拨
                        toCommercialPigTransferActivity();
                        break;
                    case 13:
                        // 母猪调拨
                        toSowPigTransferActivity();
                        break;
                    case 14:
                        // 饲料使用
                        toFeedRecordActivity();
                        break;
                    case 15:
                        // 肉猪进场
                        intent.setClass(mContext, PorkerInActivity.class);
                        intent.putExtra("name", "记录");
                        startActivity(intent);
                        break;
                    case 16:
                        // 发情记录
                        intent.setClass(mContext, ReserveEstrusAndRecordActivity.class);
                        intent.putExtra("name", "记录");
                        startActivity(intent);
                        break;
                    case 17:
                        // 仔猪寄养记录
                        intent.setClass(mContext, PigletFosterAndRecordActivity.class);
                        intent.putExtra("loginToken", mLoginToken);
                        intent.putExtra("pigfarmId", mPigfarmId);
                        intent.putExtra("name", "记录");
                        startActivity(intent);
                        break;
                    // Catches taps on the header, where position 0 gives -1, and on the footer,
                    // where position 19 gives 18, so both do nothing.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Clearing first keeps a repeated call from appending a second copy of the 18 labels. The
        // trailing numbers are 1-based, so label n is handled by case n - 1.
        directoryStrList.clear();
        directoryStrList.add("母猪配种");                   // 1
        directoryStrList.add("母猪妊检");                   // 2
        directoryStrList.add("母猪流空返");               // 3
        directoryStrList.add("母猪分娩");                   // 4
        directoryStrList.add("采精记录");                   // 5
        directoryStrList.add("种猪转群");                   // 6
        directoryStrList.add("种猪死淘");                   // 7
        directoryStrList.add("商品猪转群");               // 8
        directoryStrList.add("商品猪死淘");               // 9
        directoryStrList.add("商品肉猪销售");           // 10
        directoryStrList.add("商品种猪销售");           // 11
        directoryStrList.add("商品猪采购");               // 12
        directoryStrList.add("商品猪调拨");               // 13
        directoryStrList.add("母猪调拨");                // 14
        directoryStrList.add("饲料使用");               // 15
        directoryStrList.add("肉猪进场");               // 16
        directoryStrList.add("发情记录");               // 17
        directoryStrList.add("仔猪寄养记录");            // 18
        // The adapter is built from this same list instance, so the list must be filled before
        // this point.
        adapter = new RecordDirectoryAdapter(mContext, directoryStrList);
        // 设置适配器
        rvDirectory.setAdapter(adapter);
        // 头布局
        rvDirectory.addHeaderView(View.inflate(mContext, R.layout.layout_top_rv_chart, null));
        // 显示尾布局
        rvDirectory.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null));
    }

    /**
     * 母猪妊检记录
     */
    public void toBmodeUltrasoundActivity() {
        // Passes only the token and the farm id; unlike the mating, farrowing and death helpers,
        // it sends no name extra.
        Intent intent = new Intent(mContext, BmodeUltrasoundActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }

    /**
     * 采精记录
     */
    public void toSemenListActivity() {
        Intent intent = new Intent(mContext, SemenListActivity.class);
        // Only this launch adds recordFlag with the value "record"; the token and farm id follow
        // as usual.
        intent.putExtra("recordFlag", "record");
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }

    /**
     * 母猪分娩记录
     */
    public void toChildBirthActivity() {
        Intent intent = new Intent(mContext, FarrowActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("name", "记录");
        // Together with toBreedingRecordActivity, this is one of two helpers that send flag "0"
        // next to the name extra.
        intent.putExtra("flag", "0");
        startActivity(intent);
    }

    /**
     * 母猪空返记录
     */
    public void toEmptyReturnActivity() {
        // Reached from case 2; passes the token and farm id only.
        Intent intent = new Intent(mContext, EmptyReturnActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }

    /**
     * 母猪配种记录
     */
    public void toBreedingRecordActivity() {
        Intent intent = new Intent(mContext, MatingActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        // Same extras as the farrowing helper, set in a different order; the order does not matter
        // because extras are keyed by name.
        intent.putExtra("flag", "0");
        intent.putExtra("name", "记录");
        startActivity(intent);
    }

    /**
     * 商品猪免疫记录
     */
    public void toCommercialImmunityRecordActivity() {
        // Passes the token and farm id, with the same shape as the other list-only helpers.
        Intent intent = new Intent(mContext, CommercialImmunityRecordActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }

    /**
     * 商品猪死淘记录
     */
    public void toCommercialDeathRecordActivity() {
        // Case 8; adds the name extra "记录" alongside the token and farm id.
        Intent intent = new Intent(mContext, PigDeathActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("name", "记录");
        startActivity(intent);
    }

    /**
     * 商品销售记录
     */
    public void toCommercialSalesRecordActivity() {
        Intent intent = new Intent(mContext, CommercialSalesRecordActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }

    /**
     * 饲料使用记录
     */
    public void toFeedRecordActivity() {
        // Case 14; passes the token and farm id only.
        Intent intent = new Intent(mContext, RecordFeedListActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }

    /**
     * 商品猪转群记录
     */
    public void toTransferCommercialRecordActivity() {
        // Case 7; sends the same three extras as the breeding-pig transfer helper in case 5.
        Intent intent = new Intent(mContext, PigTransActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("name", "记录");
        startActivity(intent);
    }

    /**
     * 种猪转群记录
     */
    public void toTransferBoarRecordActivity() {
        Intent intent = new Intent(mContext, BreedingPigActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("name", "记录");
        startActivity(intent);
    }

    /**
     * 种猪死淘记录
     */
    public void toBoarDeathRecordActivity() {
        // Case 6; opens SowDeathActivity with the token, farm id and name extra.
        Intent intent = new Intent(mContext, SowDeathActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("name", "记录");
        startActivity(intent);
    }

    /**
     * 种猪销售记录
     */
    public void toBoarSaleRecordActivity() {
        // Case 10; passes the token and farm id only.
        Intent intent = new Intent(mContext, BoarSaleRecordActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }

    /**
     * 种猪免疫记录
     */
    public void toBoarImmunityRecordActivity() {
        Intent intent = new Intent(mContext, BoarImmunityRecordActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }

    /**
     * 商品猪调拨
     */
    public void toCommercialPigTransferActivity() {
        Intent intent = new Intent(mContext, CommercialPigTransferActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }

    /**
     * 母猪调拨
     */
    private void toSowPigTransferActivity() {
        // Private, so the only caller is case 13 of the click switch; it adds the name extra like
        // the other transfer screens.
        Intent intent = new Intent(mContext, SowTransActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("name", "记录");
        startActivity(intent);
    }

    /**
     * 商品猪采购
     */
    private void toCommercialPigStockActivity() {
        // Private, so the only caller is case 11; it passes the token and farm id only.
        Intent intent = new Intent(mContext, CommercialPigStockActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }
}
