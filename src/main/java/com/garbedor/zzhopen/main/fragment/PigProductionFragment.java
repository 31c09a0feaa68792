/*
 * Shows a pig-farm production dashboard: a set of herd-count tiles that open list screens, and two
 * icon grids that open data-entry screens. Each resume reloads the logged-in user from
 * UserRepository, hands its login token and farm id to the presenter, and starts it. The presenter
 * answers through the contract's setQuantity methods, which cache each count and write it into its
 * TextView. Every navigation method builds an Intent carrying the token and farm id, and the count
 * lists also get the cached count as "pigNumber". Pausing or hiding the fragment reports the time
 * since the last resume through AppUeAssist.
 */
package com.garbedor.zzhopen.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.FuntionItem;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.main.contract.PigProductionContract;
import com.garbedor.zzhopen.main.presenter.PigProductionPresenter;
import com.garbedor.zzhopen.pigproduction.add.activity.BuyCommercialPigActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.FarrowActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.InputFeedMsgActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.InputFemaleMsgActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.InputMaleMsgActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.InputReserveMsgActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.InputSemenMsgActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.MatingActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.PigDeathActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.PorkerInActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.ReserveToBoarActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.SettingFeedActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.SowDeathActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.SowTransActivity;
import com.garbedor.zzhopen.pigproduction.backfat.activity.BackFatMeasureActivity;
import com.garbedor.zzhopen.pigproduction.backfat.activity.BackfatListActivity;
import com.garbedor.zzhopen.pigproduction.foster.activity.PigletFosterAndRecordActivity;
import com.garbedor.zzhopen.pigproduction.inventory.activity.InputInventoryActivity;
import com.garbedor.zzhopen.pigproduction.sale.activity.SalePigActivity;
import com.garbedor.zzhopen.pigproduction.statistics.activity.ChildPigListActivity;
import com.garbedor.zzhopen.pigproduction.statistics.activity.DeliveryRoomActivity;
import com.garbedor.zzhopen.pigproduction.statistics.activity.FeedKindActivity;
import com.garbedor.zzhopen.pigproduction.statistics.activity.FemaleListActivity;
import com.garbedor.zzhopen.pigproduction.statistics.activity.GrowFatListActivity;
import com.garbedor.zzhopen.pigproduction.statistics.activity.MaleListActivity;
import com.garbedor.zzhopen.pigproduction.statistics.activity.NotPregnantListActivity;
import com.garbedor.zzhopen.pigproduction.statistics.activity.PregnantListActivity;
import com.garbedor.zzhopen.pigproduction.statistics.activity.ProtectGrowListActivity;
import com.garbedor.zzhopen.pigproduction.statistics.activity.RecordFeedListActivity;
import com.garbedor.zzhopen.pigproduction.statistics.activity.ReserveBoarActivity;
import com.garbedor.zzhopen.pigproduction.transfer.activity.BreedingPigActivity;
import com.garbedor.zzhopen.pigproduction.transfer.activity.PigTransActivity;
import com.garbedor.zzhopen.pigproduction.transfer.activity.ReserveEstrusAndRecordActivity;
import com.garbedor.zzhopen.pigproduction.transfer.activity.TransferInMaleActivity;
import com.garbedor.zzhopen.usual.FunctionAdapter;

import java.util.ArrayList;

/**
 * Acts as the View half of PigProductionContract: the presenter created in initData passes itself
 * back through setPresenter, and later data arrives through the setQuantity methods.
 */
public class PigProductionFragment extends BaseFragment implements PigProductionContract.View {
    @BindView(R.id.cgviQuantityFemale_pigProduction)
    TextView cgviQuantityFemalePigProduction;
    @BindView(R.id.cgviQuantityNotPregnant_pigProduction)
    TextView cgviQuantityNotPregnantPigProduction;
    @BindView(R.id.cgviQuantityPregnant_pigProduction)
    TextView cgviQuantityPregnantPigProduction;
    @BindView(R.id.cgviQuantityDeliver_pigProduction)
    TextView cgviQuantityDeliverPigProduction;
    @BindView(R.id.cgviQuantityReserve_pigProduction)
    TextView cgviQuantityReservePigProduction;
    @BindView(R.id.cgviQuantityMale_pigProduction)
    TextView cgviQuantityMalePigProduction;
    @BindView(R.id.cgviQuantityProtectGrow_pigProduction)
    TextView cgviQuantityProtectGrowPigProduction;
    @BindView(R.id.cgviQuantityGrowFat_pigProduction)
    TextView cgviQuantityGrowFatPigProduction;
    @BindView(R.id.cgviQuantityChild_pigProduction)
    TextView cgviQuantityChild_pigProduction;
    @BindView(R.id.rvFemale_pigProduction)
    RecyclerView rvFemalePigProduction;
    @BindView(R.id.rvCommodity_pigProduction)
    RecyclerView rvCommodityPigProduction;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView unbinds it and so releases
     * the bound views, and the view fields must not be touched after that.
     */
    Unbinder unbinder;
    /**
     * Assigned only in setPresenter; onResume, onHiddenChanged and onDestroyView all dereference
     * it, so it must be set before any of them runs.
     */
    private PigProductionContract.Presenter mPresenter;
    /**
     * Wall-clock millis taken at the end of onResume; it is the start of every usage span reported
     * on pause or hide.
     */
    private long mStartTimeL;
    /**
     * Reloaded on every resume; the second grid's click handler reads the company id from it at
     * click time, so that id comes from the most recent resume.
     */
    private User user;
    /**
     * Each of these count strings mirrors the text last written by its setter and is forwarded as
     * the "pigNumber" extra; it stays null until the matching setter has run.
     */
    private String mQuantityFemale;
    private String mQuantityNotPregnant;
    private String mQuantityPregnant;
    private String mQuantityDeliver;
    private String mQuantityGrowFat;
    private String mQuantityAncestor;
    private String mQuantityMale;
    private String mQuantityProtectGrow;
    /**
     * The token and farm id are copied from user in onResume and attached to every Intent this
     * fragment starts.
     */
    private String mLoginToken;
    private String mPigfarmId;
    //功能界面
    private int[] femaleTitle = {R.string.action_input_new_female,//繁殖
            R.string.action_transfer_in_not_pregnant,
            R.string.action_input_mating,
            R.string.action_input_deliver,//分娩
            R.string.action_new_add_reserve,//后备
            R.string.action_sow_transfer_inpigfarm,
            R.string.action_reserve_estrus,
            R.string.action_transfer_in_male,//公猪
            R.string.action_input_semen_collection,
            R.string.action_new_add_male,
            R.string.action_input_sowdeath,//其他
            R.string.action_reserve_to_boar
    };
    /**
     * femaleTitle, femaleImage and femaleActivities are parallel arrays: entry i of each describes
     * the same tile, and the click handler indexes femaleActivities by adapter position, so all
     * three must keep the same length (twelve) and order. A new tile needs an entry in all three
     * at the same index.
     */
    private int[] femaleImage = {R.mipmap.icon_pig_add,//繁殖
            R.mipmap.icon_transfer_pigpen,
            R.mipmap.icon_breeding,
            R.mipmap.icon_write_green,//分娩
            R.mipmap.icon_plus_semicircle_young_blue,//后备
            R.mipmap.icon_sow_trans,
            R.mipmap.icon_reserve_estrus,
            R.mipmap.icon_door_green,//公猪
            R.mipmap.icon_semen,
            R.mipmap.icon_plus_semicircle_deep_blue,
            R.mipmap.icon_sow_death,//其他
            R.mipmap.icon_reserve_to_boar
    };

    /**
     * Classes started by the first grid; a tap at position 3 opens FarrowActivity because the list
     * was built in this same order.
     */
    private Class<?>[] femaleActivities = {InputFemaleMsgActivity.class,//繁殖
            BreedingPigActivity.class,
            MatingActivity.class,
            FarrowActivity.class,//分娩
            InputReserveMsgActivity.class,//后备
            SowTransActivity.class,
            ReserveEstrusAndRecordActivity.class,
            TransferInMaleActivity.class,//公猪
            InputSemenMsgActivity.class,
            InputMaleMsgActivity.class,
            SowDeathActivity.class,//其他
            ReserveToBoarActivity.class
    };
    /**
     * The second grid's parallel arrays, six entries each; with four columns they lay out as one
     * full row and a row of two.
     */
    private int[] commodityTitle = {R.string.action_piglet_foster,
            R.string.action_transfer_grow_fat,
            R.string.action_sell_grow_fat,
            R.string.action_buy_grow_fat,//商品
            R.string.action_input_commercialdeath,//死亡
            R.string.action_porker_in
    };
    private int[] commodityImage = {R.mipmap.icon_pigletfoster_production,
            R.mipmap.icon_transfer_commodity,
            R.mipmap.icon_pig_sale,
            R.mipmap.icon_buy_grow_fat,
            R.mipmap.icon_commercial_death,
            R.mipmap.icon_porker_in
    };
    /**
     * Indexed by click position in the second grid, so this order must match commodityTitle and
     * commodityImage.
     */
    private Class<?>[] commodityActivities = {PigletFosterAndRecordActivity.class,
            PigTransActivity.class,
            SalePigActivity.class,
            BuyCommercialPigActivity.class,
            PigDeathActivity.class,
            PorkerInActivity.class
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching (false) because the fragment manager adds the returned view
        // to the container itself; ButterKnife then fills the @BindView fields from this view.
        View view = inflater.inflate(R.layout.fragment_pigproduction, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On show the token and farm id are not reread from UserRepository, so a farm id passed to
        // setPigFarmId while hidden takes effect here. mStartTimeL is not reset, so a later report
        // still measures from the last onResume.
        if (!hidden) {
            mPresenter.initData(mLoginToken, mPigfarmId);
            mPresenter.start();
        } else {
            AppUeAssist ueAssist = new AppUeAssist();
            ueAssist.appUeAssist(getActivity(), "2A000", mStartTimeL, System.currentTimeMillis());
        }
    }

    @Override
    public void onPause() {
        // Reports the span from mStartTimeL to now under the same "2A000" code used when the
        // fragment is hidden.
        super.onPause();
        AppUeAssist ueAssist = new AppUeAssist();
        ueAssist.appUeAssist(getActivity(), "2A000", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onResume() {
        // The order matters: user must be loaded before the token and farm id are read, and both
        // must be set before initData hands them to the presenter. The timer starts last, after
        // the presenter has started.
        super.onResume();
        user = UserRepository.getInstance(mContext).loadUserInfo();
        mLoginToken = user.getLoginToken();
        // This overwrites any farm id set earlier through setPigFarmId.
        mPigfarmId = user.getPigframId();
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onDestroyView() {
        // The presenter is told first, while the bound views still exist; unbind afterwards clears
        // the ButterKnife bindings.
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public void setPigFarmId(String pigFarmId) {
        // Replaces the farm id used on the next show in onHiddenChanged and by later Intents,
        // until the next onResume reloads it from the stored user.
        mPigfarmId = pigFarmId;
    }

    public static PigProductionFragment newInstance() {
        return new PigProductionFragment();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setPresenter(PigProductionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void setQuantityFemale(String quantityFemale) {
        mQuantityFemale = quantityFemale;
        cgviQuantityFemalePigProduction.setText(quantityFemale);
    }

    @Override
    public void setQuantityNotPregnant(String quantityNotPregnant) {
        mQuantityNotPregnant = quantityNotPregnant;
        cgviQuantityNotPregnantPigProduction.setText(quantityNotPregnant);
    }

    @Override
    public void setQuantityPregnant(String quantityPregnant) {
        mQuantityPregnant = quantityPregnant;
        cgviQuantityPregnantPigProduction.setText(quantityPregnant);
    }

    @Override
    public void setQuantityDeliver(String quantityDeliver) {
        mQuantityDeliver = quantityDeliver;
        cgviQuantityDeliverPigProduction.setText(quantityDeliver);
    }

    @Override
    public void setQuantityAncestor(String quantityAncestor) {
        mQuantityAncestor = quantityAncestor;
        cgviQuantityReservePigProduction.setText(quantityAncestor);
    }

    @Override
    public void setQuantityMale(String quantityMale) {
        mQuantityMale = quantityMale;
        cgviQuantityMalePigProduction.setText(quantityMale);
    }

    @Override
    public void setQuantityProtectGrow(String quantityProtectGrow) {
        mQuantityProtectGrow = quantityProtectGrow;
        cgviQuantityProtectGrowPigProduction.setText(quantityProtectGrow);
    }

    @Override
    public void setQuantityChild(String quantityChild) {
        cgviQuantityChild_pigProduction.setText(quantityChild);
    }

    @Override
    public void setQuantityGrowFat(String quantityGrowFat) {
        mQuantityGrowFat = quantityGrowFat;
        cgviQuantityGrowFatPigProduction.setText(quantityGrowFat);
    }

    @Override
    public void setQuantityMating(String quantityMating) {

    }

    @Override
    public void setQuantityEliminateFemale(String quantityEliminateFemale) {

    }

    @Override
    public void setQuantitySemen(String quantitySemen) {

    }

    @Override
    public void setQuantityEliminateGrowFat(String quantityEliminateGrowFat) {

    }

    @Override
    public void toStatisticsGrowFatActivity() {
        Intent intent = new Intent(mContext, GrowFatListActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("pigNumber", mQuantityGrowFat);
        startActivity(intent);
    }

    @Override
    public void toStatisticsNotPregnantActivity() {
        Intent intent = new Intent(mContext, NotPregnantListActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("pigNumber", mQuantityNotPregnant);
        startActivity(intent);
    }

    @Override
    public void toFemaleActivity() {
        Intent intent = new Intent(mContext, FemaleListActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("pigNumber", mQuantityFemale);
        startActivity(intent);
    }

    @Override
    public void toMaleActivity() {
        Intent intent = new Intent(mContext, MaleListActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("pigNumber", mQuantityMale);
        startActivity(intent);
    }

    @Override
    public void toStatisticsProtectGrowActivity() {
        Intent intent = new Intent(mContext, ProtectGrowListActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("pigNumber", mQuantityProtectGrow);
        startActivity(intent);
    }

    @Override
    public void toStatisticsDeliveryRoomActivity() {
        Intent intent = new Intent(mContext, DeliveryRoomActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("pigNumber", mQuantityDeliver);
        startActivity(intent);
    }

    @Override
    public void toChildPigActivity() {
        Intent intent = new Intent(mContext, ChildPigListActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }

    @Override
    public void toPregnantActivity() {
        Intent intent = new Intent(mContext, PregnantListActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("pigNumber", mQuantityPregnant);
        startActivity(intent);
    }

    @Override
    public void toDeathList() {

    }

    @Override
    public void toReserveBoar() {
        Intent intent = new Intent(mContext, ReserveBoarActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("pigNumber", mQuantityAncestor);
        startActivity(intent);
    }

    @Override
    public void toInputFeed() {
        Intent intent = new Intent(mContext, InputFeedMsgActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }

    @Override
    public void toFeedRecord() {
        Intent intent = new Intent(mContext, RecordFeedListActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }

    @Override
    public void toSettingFeedKind() {
        Intent intent = new Intent(mContext, SettingFeedActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }

    @Override
    public void toInputVaccine() {

    }

    @Override
    public void toVaccineRecord() {

    }

    @Override
    public void toFeedKind() {
        Intent intent = new Intent(mContext, FeedKindActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }

    @Override
    public void toInputFeedMsg() {
        Intent intent = new Intent(mContext, InputFeedMsgActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }

    @Override
    public void toRecordFeed() {
        // Builds the same Intent as toFeedRecord.
        Intent intent = new Intent(mContext, RecordFeedListActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }

    @Override
    public void toInputDeathMsg() {

    }

    /**
     * Private, so only the llInventory click in onViewClicked reaches it; it is not part of the
     * contract.
     */
    private void toInventory() {
        Intent intent = new Intent(mContext, InputInventoryActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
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
    protected void initData() {
        // the presenter registers itself with this view
        new PigProductionPresenter(mContext, this);
        ArrayList<FuntionItem> list = new ArrayList<>();
        // One FuntionItem per index, combining the title, icon and target class found at that
        // index.
        for (int i = 0; i < femaleTitle.length; i++) {
            FuntionItem item = new FuntionItem();
            item.setTitle(getString(femaleTitle[i]));
            item.setImageResource(femaleImage[i]);
            item.setActivity(femaleActivities[i]);
            list.add(item);
        }
        // Four columns: the twelve breeding tiles fill three rows. Auto-measure lets the grid size
        // itself to its content.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        manager.setAutoMeasureEnabled(true);
        FunctionAdapter adapter = new FunctionAdapter(R.layout.item_rvfunction_12sp);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is the adapter index, which equals the array index because the list
                // was filled in array order. Every breeding screen gets the extra "flag" set to
                // "0".
                Intent intent = new Intent(mContext, femaleActivities[position]);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.putExtra("flag", "0");
                startActivity(intent);
            }
        });
        rvFemalePigProduction.setLayoutManager(manager);
        rvFemalePigProduction.setAdapter(adapter);
        // Fixed size tells RecyclerView that adapter changes do not resize it; turning off nested
        // scrolling keeps the grid out of nested scrolling.
        rvFemalePigProduction.setHasFixedSize(true);
        rvFemalePigProduction.setNestedScrollingEnabled(false);

        ArrayList<FuntionItem> list1 = new ArrayList<>();
        // Same construction as the first grid, over the six commodity entries.
        for (int i = 0; i < commodityTitle.length; i++) {
            FuntionItem item = new FuntionItem();
            item.setTitle(getString(commodityTitle[i]));
            item.setImageResource(commodityImage[i]);
            item.setActivity(commodityActivities[i]);
            list1.add(item);
        }
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 4);
        manager1.setAutoMeasureEnabled(true);
        FunctionAdapter adapter1 = new FunctionAdapter(R.layout.item_rvfunction_12sp);
        adapter1.setNewData(list1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends "companyId" from the user loaded in the last onResume instead of the
                // "flag" extra used by the breeding grid.
                Intent intent = new Intent(mContext, commodityActivities[position]);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.putExtra("companyId", user.getComId());
                startActivity(intent);
            }
        });
        rvCommodityPigProduction.setLayoutManager(manager1);
        rvCommodityPigProduction.setAdapter(adapter1);
        rvCommodityPigProduction.setHasFixedSize(true);
        rvCommodityPigProduction.setNestedScrollingEnabled(false);

    }

    @OnClick({R.id.lin_cgviQuantityFemale_pigProduction, R.id.lin_cgviQuantityNotPregnant_pigProduction, R.id.lin_cgviQuantityPregnant_pigProduction,
            R.id.lin_cgviQuantityReserve_pigProduction, R.id.lin_cgviQuantityDeliver_pigProduction, R.id.lin_cgviQuantityMale_pigProduction,
            R.id.lin_cgviQuantityProtectGrow_pigProduction, R.id.lin_cgviQuantityGrowFat_pigProduction, R.id.lin_cgviQuantityChild_pigProduction,
            R.id.llInventory, R.id.linfeed_useAdd, R.id.linfeed_useRecord, R.id.linfeed_kind,
            R.id.linfeed_kind_Add, R.id.lin_measure_backfat, R.id.lin_record_backfat
    })
    public void onViewClicked(View view) {
        // Every id listed in @OnClick has a case. Nine count tiles open their list screens and
        // five open the inventory and feed screens. The two backfat entries build their Intents
        // inline with only the token and farm id.
        switch (view.getId()) {
            case R.id.lin_cgviQuantityFemale_pigProduction:
                toFemaleActivity();
                break;
            case R.id.lin_cgviQuantityMale_pigProduction:
                toMaleActivity();
                break;
            case R.id.lin_cgviQuantityNotPregnant_pigProduction:
                toStatisticsNotPregnantActivity();
                break;

            case R.id.lin_cgviQuantityPregnant_pigProduction:
                toPregnantActivity();
                break;

            case R.id.lin_cgviQuantityReserve_pigProduction:
                toReserveBoar();
                break;

            case R.id.lin_cgviQuantityDeliver_pigProduction:
                toStatisticsDeliveryRoomActivity();
                break;

            case R.id.lin_cgviQuantityProtectGrow_pigProduction:
                toStatisticsProtectGrowActivity();
                break;
            case R.id.lin_cgviQuantityGrowFat_pigProduction:
                toStatisticsGrowFatActivity();
                break;
            case R.id.lin_cgviQuantityChild_pigProduction:
                toChildPigActivity();
                break;
            case R.id.llInventory:
                toInventory();
                break;
            case R.id.linfeed_useAdd:
                toInputFeed();
                break;
            case R.id.linfeed_useRecord:
                toFeedRecord();
                break;
            case R.id.linfeed_kind:

                toFeedKind();
                break;
            case R.id.linfeed_kind_Add:
                toSettingFeedKind();
                break;
            case R.id.lin_measure_backfat:
                // Built inline rather than through a helper; it carries the same two extras as the
                // other non-count screens.
                Intent intentBackfatMeasure = new Intent(mContext, BackFatMeasureActivity.class);
                intentBackfatMeasure.putExtra("loginToken", mLoginToken);
                intentBackfatMeasure.putExtra("pigfarmId", mPigfarmId);
                startActivity(intentBackfatMeasure);
                break;
            case R.id.lin_record_backfat:
                Intent intent3 = new Intent(mContext, BackfatListActivity.class);
                intent3.putExtra("loginToken", mLoginToken);
                intent3.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent3);
                break;

        }
    }
}
