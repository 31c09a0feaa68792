/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.BarHide), written from this app's calls only;
 * ImmersionBar.hideBar hands each constant on to the served 3.2.2 BarHide of the same name.
 */
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR,
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_HIDE_BAR,
    FLAG_SHOW_BAR
}
