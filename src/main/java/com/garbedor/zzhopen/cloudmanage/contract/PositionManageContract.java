/*
 * Contract for managing positions: the Presenter loads or modifies positions in plain and
 * Com-prefixed forms, and the View shows a loading dialog, clears and sets its list, and is told
 * when an operation finishes.
 */
package com.garbedor.zzhopen.cloudmanage.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;

import java.util.List;

public interface PositionManageContract {

    interface View extends BaseView<Presenter>{

        /**
         * 展示进度条
         */
        void showLoadingDialog();

        /**
         * 关闭
         */
        void hideLoadingDialog();

        void clearList();

        void initOperationFinish();

        void setPositionList(List<PositionBean.ResourceBean> list);

    }

    /**
     * The final on modifyPosition's Integer parameter binds no implementation, because Java does
     * not count parameter modifiers as part of a method's signature.
     */
    interface Presenter extends BasePresenter{

        /**
         * 初始化数据
         */
        void initData(String flag, String position);

        /**
         * 修改岗位
         */
        void modifyPosition(PositionBean.ResourceBean position, final Integer i, String addOrDel);

        /**
         * 获取职位信息
         */
        void getAllPosition();

        void getComAllPosition();

        void modifyComPosition(PositionBean.ResourceBean bean, Integer i, String addOrDelPosition);
    }
}
