/*
 * Mutable per-device holder that combines display strings, identifiers, an EnvFanSingleBean list
 * and a SpannableStringBuilder, with get/set access and no other logic. The eight String fields
 * from temp to light start as "-", so an unset value reads back as "-" rather than null.
 * deviceName, the ids, envInfo, the list and updateTime start as null. Both the list and envInfo
 * are stored and returned by reference, not copied.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;

public class EnvFanBean {
    /**
     * The "-" default only holds until a setter runs. Calling setTemp(null) stores null, and the
     * "-" is not restored.
     */
    private String temp="-";
    private String hum="-";
    private String co="-";
    private String nh="-";
    private String hs="-";
    private String o="-";
    private String speed="-";
    private String light="-";
    /**
     * Boxed Long, null until setUpdateTime is called. Assigning getUpdateTime() to a primitive
     * long throws NullPointerException in that case.
     */
    private Long updateTime;

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    private String deviceName;
    private String pigpenName;
    private String fanModel;
    /**
     * A mutable SpannableStringBuilder, so edits made through the instance returned by getEnvInfo
     * change this bean's value directly.
     */
    private SpannableStringBuilder envInfo;

    private String deviceNum;
    /**
     * tempNum and coNum are ints that read 0 when unset, unlike the String fields above that
     * default to "-".
     */
    private int tempNum;
    private int coNum;
    /**
     * A String here, while ResourcesBean stores hwDeviceId as an int.
     */
    private String hwDeviceId;
    private String hwType2;
    /**
     * Null until setEnvFanSingleBeanList is called. The setter stores the caller's ArrayList
     * itself, so the caller and this bean share one list.
     */
    private ArrayList<EnvFanSingleBean> mEnvFanSingleBeanList;

    /**
     * Defaults to false, so a bean whose offLine was never set reads as not offline.
     */
    private boolean offLine;

    public String getHwDeviceId() {
        return hwDeviceId;
    }

    public void setHwDeviceId(String hwDeviceId) {
        this.hwDeviceId = hwDeviceId;
    }

    public String getPigpenName() {
        return pigpenName;
    }

    public void setPigpenName(String pigpenName) {
        this.pigpenName = pigpenName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getFanModel() {
        return fanModel;
    }

    public void setFanModel(String fanModel) {
        this.fanModel = fanModel;
    }

    public SpannableStringBuilder getEnvInfo() {
        return envInfo;
    }

    public void setEnvInfo(SpannableStringBuilder envInfo) {
        this.envInfo = envInfo;
    }

    public ArrayList<EnvFanSingleBean> getEnvFanSingleBeanList() {
        return mEnvFanSingleBeanList;
    }

    public void setEnvFanSingleBeanList(ArrayList<EnvFanSingleBean> envFanSingleBeanList) {
        mEnvFanSingleBeanList = envFanSingleBeanList;
    }

    public String getHwType2() {
        return hwType2;
    }

    public void setHwType2(String hwType2) {
        this.hwType2 = hwType2;
    }

    public boolean isOffLine() {
        return offLine;
    }

    public void setOffLine(boolean offLine) {
        this.offLine = offLine;
    }

    private boolean show;

    /**
     * Both getShow and isShow further down return this same field. Either one reflects setShow.
     */
    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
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

    public boolean isShow() {
        return show;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getHum() {
        return hum;
    }

    public void setHum(String hum) {
        this.hum = hum;
    }

    public String getCo() {
        return co;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public String getNh() {
        return nh;
    }

    public void setNh(String nh) {
        this.nh = nh;
    }

    public String getHs() {
        return hs;
    }

    public void setHs(String hs) {
        this.hs = hs;
    }

    public String getO() {
        return o;
    }

    public void setO(String o) {
        this.o = o;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getLight() {
        return light;
    }

    public void setLight(String light) {
        this.light = light;
    }
}
