/*
 * Contract for editing one member. The View reports the member's account and role and shows the
 * position list. The Presenter is given those values plus a fragment lifecycle subject, then loads
 * positions and updates or deletes the member.
 */
package com.garbedor.zzhopen.cloudmanage.contract;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * @description 成员管理contract
 *
 */
public interface PersonnelManageContract {

    interface View extends BaseView<Presenter> {

        /**
         * 初始化职位
         */
        void initPositionList(List<PositionBean.ResourceBean> list);

        /**
         * 关闭当前页
         */
        void finishActivity();

        /**
         * 获取成员账号
         */
        String getuserAccount();

        /**
         * 获取成员部门
         */
        String getuserRole();

        @Override
        void logErrorMsg(String msg);

        @Override
        void showToastMsg(String msg);

    }

    /**
     * The PublishSubject<FragmentEvent> passed to initData gives the presenter the fragment's
     * lifecycle events to bind its Rx streams to.
     */
    interface Presenter extends BasePresenter {

        /**
         * 初始化数据
         *
         * @param userAccount 成员账号
         * @param userRole    成员部门
         */
        void initData(String userAccount, String userRole, PublishSubject<FragmentEvent> lifeCycle);

        /**
         * 删除员工数据
         * @param roleTypeId
         */
        void deleteStaffData(String roleTypeId);

        /**
         * 修改员工数据
         * @param userId
         */
        void updateStaffData(String userId,String roleType);

        /**
         * 获取全部职位
         */
        void getAllPosition();

    }
}
