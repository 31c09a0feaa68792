/*
 * Contract for a position list: the Presenter gets a flag, a position and a fragment lifecycle
 * subject, loads all positions into initPositionList, and modifies single positions.
 */
package com.garbedor.zzhopen.cloudmanage.contract;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public interface PositionContract {

    interface View extends BaseView<Presenter>{

        /**
         * 设置职位
         * @param list 职位列表
         */
        void initPositionList(List<PositionBean.ResourceBean> list);
    }

    /**
     * modifyPosition takes the position bean, a boxed Integer that can be null, and a string
     * choosing add or delete.
     */
    interface Presenter extends BasePresenter{

        /**
         * 初始化数据
         */
        void initData(String flag, String position, PublishSubject<FragmentEvent> lifeCycle);

        /**
         * 修改岗位
         */
        void modifyPosition(PositionBean.ResourceBean position, Integer i, String addOrDel);

        /**
         * 获取职位信息
         */
        void getAllPosition();
    }
}
