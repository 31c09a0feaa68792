/*
 * Pairs the add-company screen with its presenter. The View exposes the typed company name,
 * contact, phone and address plus a loading dialog. The Presenter is given a type and then
 * uploads, and uploadCompanyMsg has no parameters, so the caller passes in none of the values it
 * sends.
 */
package com.garbedor.zzhopen.cloudmanage.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface AddCompanyContract {

    interface View extends BaseView<Presenter>{


        /**
         * 展示进度条
         */
        void showLoadingDialog();

        /**
         * 关闭
         */
        void hideLoadingDialog();

        /**
         * 获取公司名称
         * @return
         */
        String getCompanyName();

        /**
         * 获取联系人
         * @return
         */
        String getContactsName();

        /**
         * 获取公司电话
         * @return
         */
        String getPhone();


        /**
         * 获取公司地址
         * @return
         */
        String getCompanyAddress();

        /**
         * 前提数据成功
         */
        void initSuccess();
    }

    /**
     * Both methods return void, so any outcome has to reach the screen through View methods.
     */
    interface Presenter extends BasePresenter{

        /**
         * 初始化数据
         * @param type
         */
        void initData(String type);

        /**
         * 上传公司数据
         */
        void uploadCompanyMsg();
    }
}
