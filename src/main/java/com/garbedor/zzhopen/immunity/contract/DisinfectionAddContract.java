package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.DisinfectionAreaBean;

import java.util.List;

/**
 * 消毒 添加消毒记录
 *
 */
public interface DisinfectionAddContract {


    /**
     * The view also receives the area list for the new disinfection record.
     */
    interface View extends BaseView<Presenter> {
        //隐藏对话框
        void hideLoadingDialog();

        //显示对话框
        void showLoadingDialog();

        //清空数据
        void clear();

        /**
         * 初始化区域列表数据
         * @param list
         */
        void setDisinfectionAreaList( List<DisinfectionAreaBean.ResourceBean> list) ;

    }

    /**
     * addDisinfection passes drug, batch, amount and remark in one call. The area list is
     * requested separately.
     */
    interface Presenter extends BasePresenter {
        //初始化需要用的数据
        void initData(String houseId, String batchNum);
        /**
         * 新增消毒记录
         * @param drugId  消毒剂ID
         * @param batch 已选批次号
         * @param num 已使用数量
         */
        void addDisinfection(final String drugId, final String batch, final String num ,String Remark );

        //区域列表
        void getDisinfectionAreaList() ;
    }
}
