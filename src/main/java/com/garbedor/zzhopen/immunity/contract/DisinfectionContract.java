/*
 * Contract for taking disinfectant out of stock. The presenter's disinfection call takes a drug
 * id, the chosen batch and the used quantity. Separately, getArea fetches the areas that the view
 * receives through initArea, and the view can also clear its fields and toggle a loading dialog.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.DisinfectionAreaBean;

import java.util.List;

/**
 * 消毒
 */
public interface DisinfectionContract {
    interface View extends BaseView<Presenter> {
        //隐藏对话框
        void hideLoadingDialog();

        //显示对话框
        void showLoadingDialog();

        //清空数据
        void clearData();

      //区域列表初始化

        void initArea(List<DisinfectionAreaBean.ResourceBean> areaList);


    }

    interface Presenter extends BasePresenter {
        //初始化需要用的数据
        void initData(String houseId, String batchNum);
        /**
         * 出库消毒剂
         * @param drugId  消毒剂ID
         * @param batch 已选批次号
         * @param num 已使用数量
         */
        void disinfection(final String drugId, final String batch, final String num);

        void getArea();
    }
}
