/*
 * Declares the splash presenter's two requests and the view callbacks it drives: opening the main
 * or login screen, choosing between them by a login state, and holding a user name.
 */
package com.garbedor.zzhopen.splash;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface SplashContract {
    interface Presenter extends BasePresenter {
        void getPigProduction();

        void isLogging();
    }

    interface View extends BaseView<Presenter> {
        void toMainActivity();

        void toLoginActivity();

        void updateLayout(int loginState);

        void setUserName(String userName);
    }
}
