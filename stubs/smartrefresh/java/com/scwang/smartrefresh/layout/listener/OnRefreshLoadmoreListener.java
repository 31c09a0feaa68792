/*
 * Stand-in for SmartRefreshLayout 1.0.x
 * (com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener), written from this app's
 * calls only: one listener for both the refresh and the load-more pull.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
