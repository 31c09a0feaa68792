/*
 * Declares the nickname screen's pair: the presenter receives the current and the edited nickname,
 * and the view exposes backLast.
 */
package com.garbedor.zzhopen.useraccount.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface ModifyNikeNameContract {

    interface View extends BaseView<Presenter> {

        void backLast();
    }

    interface Presenter extends BasePresenter {
        void initData(String nikeName);

        void modifyNikeName(String nikeName);
    }
}
