/*
 * Minimal presenter contract with start and onDestroy hooks.
 */
package com.garbedor.zzhopen.base;

public interface BasePresenter {

    void start();

    void onDestroy();
}
