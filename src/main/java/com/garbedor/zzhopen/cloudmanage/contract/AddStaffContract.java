package com.garbedor.zzhopen.cloudmanage.contract;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Contract for adding a staff member. The View only receives the position list to choose a role
 * from.
 */
public interface AddStaffContract {

    interface View extends BaseView<Presenter> {

        /**
         * 设置职位
         * @param list 职位列表
         */
        void initPositionList(List<PositionBean.ResourceBean> list);
    }

    interface Presenter extends BasePresenter {

        /**
         * 初始化数据
         */

        void initData(String flag, PublishSubject<FragmentEvent> lifeCycle);

        /**
         * 添加成员
         * @param account 账号
         * @param pass 密码
         * @param name 名字
         * @param roleId 角色
         */
        void addStaff(String account, String pass, String name, String roleId);

        /**
         * 获取角色
         */
        void getAllPosition(String flag);

        /**
         * 发送验证码
         * @param account 账号
         */
        void sendVerificationCode(String account);
    }
}
