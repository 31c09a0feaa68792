/*
 * Contract for drug outbound entry. drugOut takes no arguments, while the view exposes getters for
 * out date, use unit, drug id, pig pen id, quantity, batch and user id, and it receives a
 * DrugOutBean through setData to fill its other fields. getDrugBatch loads a drug's batches by its
 * tag into setDrugBatchList, and getInitData fetches the starting data.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.BatchBean;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugOutBean;

import java.util.List;

public interface OutAddContract {

    interface View extends BaseView<Presenter> {

        //显示对话框
        void showLoadingDialog();

        //隐藏对话框
        void hideLoadingDialog();

        // 获取出库日期
         String getOutTime();

        //获取用药单位
        String getUseUserName();

        //获取药品id
        String getDrugId();

        //获取猪舍id
        String getPigpenId();

        //获取数量
        String getNum();

        //获取已出库批次
        String getBatch();

        //获取用户id
        String getUserId();

        //出库后填充其他输入框
        void setData(DrugOutBean data);

        //清空数据
        void clearLayout();

        //显示该药品品牌下的所有批次
        void setDrugBatchList(List<BatchBean.ResourceBean> list);

    }


    interface Presenter extends BasePresenter {
        /**
         * 初始化数据
         */
        void initData(String cid, String userId);

        /**
         * 出库
         */
        void drugOut();

        /**
         * 获取该药品的批次
         */
        void getDrugBatch(String popularUniqueTag);

        //获取初始数据
        void getInitData();
    }
}
