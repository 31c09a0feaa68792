package com.garbedor.zzhopen.data.source.remote.main;

/**
 * One function of the home grid: its title, icon and screen; appIndex is its place in the full list,
 * appSelect "1" when it is on the home grid, isShowIcon while the grid is being edited.
 */
public class AllAppBean {

    private String appName;
    private int appIcon;
    private Class<?> appClass;
    private String appShow;
    private String appSelect;
    private boolean isShowIcon;
    private int appIndex;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(int appIcon) {
        this.appIcon = appIcon;
    }

    public Class<?> getAppClass() {
        return appClass;
    }

    public void setAppClass(Class<?> appClass) {
        this.appClass = appClass;
    }

    public String getAppShow() {
        return appShow;
    }

    public void setAppShow(String appShow) {
        this.appShow = appShow;
    }

    public String getAppSelect() {
        return appSelect;
    }

    public void setAppSelect(String appSelect) {
        this.appSelect = appSelect;
    }

    public boolean isShowIcon() {
        return isShowIcon;
    }

    public void setShowIcon(boolean isShowIcon) {
        this.isShowIcon = isShowIcon;
    }

    public int getAppIndex() {
        return appIndex;
    }

    public void setAppIndex(int appIndex) {
        this.appIndex = appIndex;
    }
}
