/*
 * View contract with a typed presenter, error logging, toasts and a lifecycle transformer.
 */
package com.garbedor.zzhopen.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseView<T> {
    void setPresenter(T presenter);

    void logErrorMsg(String errMsg);

    void showToastMsg(String errMsg);

    LifecycleTransformer getFragmentLifecycle();
}
