/*
 * Declares the feedback screen's view and presenter: the view offers initUpLoad and control of a
 * loading dialog, and the presenter takes picked files, a contact and the message content, plus a
 * user id and token.
 */
package com.garbedor.zzhopen.useraccount.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

import java.io.File;
import java.util.List;

public interface AdviseContract {

    interface View extends BaseView<Presenter> {
        void initUpLoad();

        void showLoadingDialog();

        void hideLoadingDialog();
    }

    interface Presenter extends BasePresenter {
        void uploadAdviseInfo(List<File> fileData, String contact, String content);

        void initData(String userId, String token);
    }
}
