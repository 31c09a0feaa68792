/*
 * Contract for editing which functions each role holds. The Presenter loads roles, functions and
 * each role's function list, changes role-function links, and hands the lists to the View's four
 * setters. Most requests come in a plain and a Com-prefixed form; getFuncList has no Com form.
 */
package com.garbedor.zzhopen.cloudmanage.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.FristPositionFuncListBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.FuncBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionFuncBean;

import java.util.List;

public interface PermissionManageContract {

    interface View extends BaseView<Presenter>{

        /**
         * 展示进度条
         */
        void showLoadingDialog();

        /**
         * 关闭
         */
        void hideLoadingDialog();

        void setPositionFuncList(List<PositionFuncBean.ResourceBean> list);

        void setPositionList(List<PositionBean.ResourceBean> list);

        void setFuncList(List<FuncBean.ResourceBean> list);

        /**
         * Unlike the other setters, this one receives a FristPositionFuncListBean together with a
         * role-function list in one call.
         */
        void setFristPositionFuncList(FristPositionFuncListBean listBeanList, List<PositionFuncBean.ResourceBean> funcPositionBeanList);
    }

    interface Presenter extends BasePresenter{

        /**
         * 初始化数据
         */
        void initData(String flag, String position);

        void getFristPositionFuncList();

        /**
         * Role, id and the add flag are all strings, and operateComRoleFunc takes the same three.
         */
        void operateRoleFunc(String role,String id,String add);

        void getAllPosition();

        void getFuncList();

        void getPositionFunction(String id);

        void getComFristPositionFuncList();


        void operateComRoleFunc(String role, String id, String add);

        void getComAllPosition();


        void getComPositionFunction(String id);
    }
}
