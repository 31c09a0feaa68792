/*
 * Gathers one fan device's pigpen identity, hardware ids and sensor link counts, together with
 * references to related beans: work time, two sets of fan arguments, light info, a
 * QueryFanSetResultBean and a ZmSwitchBean. It has only getters and setters, so every reference
 * starts null and both counts start at 0.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class EnvFanAllBean {
    private String pigpenName;
    private String hwNum;
    private String hwType2;
    /**
     * pigpenId and hwDeviceId are Strings here, so numeric ids from other beans need conversion
     * before they are set.
     */
    private String pigpenId;
    private String hwDeviceId;
    private String pigpenType;//猪舍类型
    private int tempNum;//风机温感关联个数
    private int coNum;//风机co2关联个数
    /**
     * The m-prefixed fields are exposed through accessors without the prefix, such as
     * getFanArgBean for mFanArgBean.
     */
    private EnvFanWorkTimeBean mEnvFanWorkTimeBean;
    private EnvFanArgBean mFanArgBean;
    /**
     * Stored and returned as given, not copied, so edits made through either reference are shared.
     */
    private List<LightInfoBean> lightInfo;//照明
    private EnvFanArgBean2 mFanArgBean2;

    /**
     * Typed as QueryFanSetResultBean but reached through getEnvFanStatusBean and
     * setEnvFanStatusBean, so searching by accessor name will not show this type.
     */
    private QueryFanSetResultBean mEnvFanStatusBean;

    private ZmSwitchBean zmSwitchBean;

    public ZmSwitchBean getZmSwitchBean() {
        return zmSwitchBean;
    }

    public void setZmSwitchBean(ZmSwitchBean zmSwitchBean) {
        this.zmSwitchBean = zmSwitchBean;
    }

    public List<LightInfoBean> getLightInfo() {
        return lightInfo;
    }

    public void setLightInfo(List<LightInfoBean> lightInfo) {
        this.lightInfo = lightInfo;
    }

    public EnvFanArgBean2 getFanArgBean2() {
        return mFanArgBean2;
    }

    public void setFanArgBean2(EnvFanArgBean2 fanArgBean2) {
        mFanArgBean2 = fanArgBean2;
    }

    public EnvFanArgBean getFanArgBean() {
        return mFanArgBean;
    }

    public void setFanArgBean(EnvFanArgBean fanArgBean) {
        mFanArgBean = fanArgBean;
    }

    public QueryFanSetResultBean getEnvFanStatusBean() {
        return mEnvFanStatusBean;
    }

    public void setEnvFanStatusBean(QueryFanSetResultBean envFanStatusBean) {
        mEnvFanStatusBean = envFanStatusBean;
    }

    public EnvFanWorkTimeBean getEnvFanWorkTimeBean() {
        return mEnvFanWorkTimeBean;
    }

    public void setEnvFanWorkTimeBean(EnvFanWorkTimeBean envFanWorkTimeBean) {
        mEnvFanWorkTimeBean = envFanWorkTimeBean;
    }

    public String getPigpenName() {
        return pigpenName;
    }

    public void setPigpenName(String pigpenName) {
        this.pigpenName = pigpenName;
    }

    public String getHwNum() {
        return hwNum;
    }

    public void setHwNum(String hwNum) {
        this.hwNum = hwNum;
    }

    public String getHwType2() {
        return hwType2;
    }

    public void setHwType2(String hwType2) {
        this.hwType2 = hwType2;
    }

    public String getPigpenId() {
        return pigpenId;
    }

    public void setPigpenId(String pigpenId) {
        this.pigpenId = pigpenId;
    }

    public String getHwDeviceId() {
        return hwDeviceId;
    }

    public void setHwDeviceId(String hwDeviceId) {
        this.hwDeviceId = hwDeviceId;
    }

    public String getPigpenType() {
        return pigpenType;
    }

    public void setPigpenType(String pigpenType) {
        this.pigpenType = pigpenType;
    }

    public int getTempNum() {
        return tempNum;
    }

    public void setTempNum(int tempNum) {
        this.tempNum = tempNum;
    }

    public int getCoNum() {
        return coNum;
    }

    public void setCoNum(int coNum) {
        this.coNum = coNum;
    }
}
