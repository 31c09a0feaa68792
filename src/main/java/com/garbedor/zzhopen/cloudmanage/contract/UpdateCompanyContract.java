/*
 * Contract for editing a company: the View supplies the name, contact, address and phone and can
 * finish, and the Presenter is initialised with an id and sends a CompanyBean to update.
 */
package com.garbedor.zzhopen.cloudmanage.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.main.UserDataBean;

public interface UpdateCompanyContract {

    interface View extends BaseView<Presenter>{

        String getComName();

        String getLinkName();

        String getComAddress();

        String getComTel();

        /**
         * An Activity implementing this View satisfies finish() with its inherited public
         * finish().
         */
        void finish();

        @Override
        void logErrorMsg(String msg);

        @Override
        void showToastMsg(String msg);
    }

    interface Presenter extends BasePresenter{

        /**
         * 初始化
         * @param id
         */
        void initData(String id);

        /**
         * 修改公司信息
         * @param company
         */
        void updateCom(UserDataBean.CompanyBean company);

    }

}
