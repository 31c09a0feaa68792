package com.garbedor.zzhopen.cloudmanage.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;

import java.util.List;

/**
 * @description 成员管理contract
 */
public interface StaffManageContract {
    /**
     * Contract for the staff list, with add, delete and role change for members.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 展示进度条
         */
        void showLoadingDialog();

        /**
         * 关闭
         */
        void hideLoadingDialog();


        /**
         * 展示员工信息
         */
        void initStaffData(List<CompanyStaffBean.ListBean> list);

        /**
         * 更新员工信息列表
         */
        void updateList();

        /**
         * 初始化职位
         *
         * @param list
         */
        void setPositionList(List<PositionBean.ResourceBean> list);

        /**
         * clearList empties the shown list. initOperationFinish marks the end of setup.
         */
        void clearList();

        void initOperationFinish();
    }

    interface Presenter extends BasePresenter {

        /**
         * 初始化数据
         *
         * @param flag   公司或猪场
         * @param roleId 角色
         */
        void initData(String flag, String roleId);

        /**
         * 获取员工信息
         */
        void getStaffData();

        void getComStaffData();

        /**
         * 添加员工
         *
         * @param account 员工电话号码
         * @param pass       员工验证码
         * @param name   员工名字
         * @param role    员工职位名称
         */
        void addStaff(String account, String pass, String name, String role);


        /**
         * 添加员工
         *
         * @param phone  员工电话号码
         * @param name   员工名字
         * @param roleId 员工职位名称
         */
        void addComStaff(String phone, String name, String roleId);

        /**
         * 删除员工数据
         *
         * @param account 电话号码
         */
        void deleteStaffData(String account);

        void deleteComStaff(String userId);

        /**
         * 更新员工数据
         * @param userId
         */
        void updateStaffData(String userId, String positionId);


        /**
         * 更新员工数据
         * @param userId
         */
        void updateComStaffData(String userId, String positionId);

        /**
         * 获取全部职位
         */
        void getAllPosition();

        void getAllComPosition();

        /**
         * 发送验证码
         */
        void sendVerificationCode(String phoneNum);
    }

}
