/*
 * Flat mutable record for one entry of EnvFanBean's list, with one getter and one setter per field
 * and no logic. Almost every field is a String, including fields that are ints in
 * EnvFanArgBean.ResourcesBean, such as hzTempUp, hzGasUp, hzStatus, fanModel and hwDeviceId. The
 * only non-String fields are the int fanRunTime, the Long updateTime and the boolean offLine,
 * which default to 0, null and false. Values are stored and returned as given, with no parsing or
 * checks.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class EnvFanSingleBean {

    /**
     * The same name also appears as a field on EnvFanBean. The two are stored independently, and
     * nothing here keeps them equal.
     */
    private String hwType2;
    private String fanType;
    private String fanName;
    /**
     * The only int field, so it reads 0 when never set rather than null.
     */
    private int fanRunTime;
    private String fanStatus;
    /**
     * The vptTemp fields run from 1 to 10, but the vptGas fields stop at 8. Index-driven code must
     * bound the two series separately.
     */
    private String vptTemp1;
    private String vptGas1;
    private String vptTemp2;
    private String vptGas2;
    private String vptTemp3;
    private String vptGas3;
    private String vptTemp4;
    private String vptGas4;
    private String vptTemp5;
    private String vptGas5;
    private String vptTemp6;
    private String vptGas6;
    private String vptTemp7;
    private String vptGas7;
    private String vptTemp8;
    private String vptGas8;
    private String vptTemp9;
    private String vptTemp10;
    private String hzTempStart;
    private String hzGasStart;
    private String hzTempLow;
    /**
     * hzTempUp and hzGasUp are Strings here but ints in ResourcesBean. Copying needs
     * String.valueOf, so 35 becomes "35". Reading them back as numbers needs Integer.parseInt,
     * which fails on null or non-numeric text.
     */
    private String hzTempUp;
    private String hzGasUp;
    /**
     * A String here, while ResourcesBean holds fanModel as an int.
     */
    private String fanModel;
    private String hwDeviceId;
    private String highWarn;
    private String lowWarn;
    private String gasWarn;

    /**
     * Boxed Long, null until set, so unboxing it without a null check throws NullPointerException.
     */
    private Long updateTime;
    /**
     * A String here, while ResourcesBean holds hzStatus as an int.
     */
    private String hzStatus;
    /**
     * Defaults to false until setOffLine is called.
     */
    private boolean offLine;
    /**
     * switchFlag, channelNum and hwNumLight have no same-named fields in EnvFanBean or
     * ResourcesBean. They are kept as Strings with no format enforced.
     */
    private String switchFlag;
    private String channelNum;
    private String hwNumLight;

    public String getHwNumLight() {
        return hwNumLight;
    }

    public void setHwNumLight(String hwNumLight) {
        this.hwNumLight = hwNumLight;
    }

    public String getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(String channelNum) {
        this.channelNum = channelNum;
    }

    public String getSwitchFlag() {
        return switchFlag;
    }

    public void setSwitchFlag(String switchFlag) {
        this.switchFlag = switchFlag;
    }

    public String getHwType2() {
        return hwType2;
    }

    public void setHwType2(String hwType2) {
        this.hwType2 = hwType2;
    }

    public String getFanType() {
        return fanType;
    }

    public void setFanType(String fanType) {
        this.fanType = fanType;
    }

    public String getFanName() {
        return fanName;
    }

    public void setFanName(String fanName) {
        this.fanName = fanName;
    }

    /**
     * Returns the primitive, so callers never see null here.
     */
    public int getFanRunTime() {
        return fanRunTime;
    }

    public void setFanRunTime(int fanRunTime) {
        this.fanRunTime = fanRunTime;
    }

    public String getFanStatus() {
        return fanStatus;
    }

    public void setFanStatus(String fanStatus) {
        this.fanStatus = fanStatus;
    }

    public String getVptTemp1() {
        return vptTemp1;
    }

    public void setVptTemp1(String vptTemp1) {
        this.vptTemp1 = vptTemp1;
    }

    public String getVptGas1() {
        return vptGas1;
    }

    public void setVptGas1(String vptGas1) {
        this.vptGas1 = vptGas1;
    }

    public String getVptTemp2() {
        return vptTemp2;
    }

    public void setVptTemp2(String vptTemp2) {
        this.vptTemp2 = vptTemp2;
    }

    public String getVptGas2() {
        return vptGas2;
    }

    public void setVptGas2(String vptGas2) {
        this.vptGas2 = vptGas2;
    }

    public String getVptTemp3() {
        return vptTemp3;
    }

    public void setVptTemp3(String vptTemp3) {
        this.vptTemp3 = vptTemp3;
    }

    public String getVptGas3() {
        return vptGas3;
    }

    public void setVptGas3(String vptGas3) {
        this.vptGas3 = vptGas3;
    }

    public String getVptTemp4() {
        return vptTemp4;
    }

    public void setVptTemp4(String vptTemp4) {
        this.vptTemp4 = vptTemp4;
    }

    public String getVptGas4() {
        return vptGas4;
    }

    public void setVptGas4(String vptGas4) {
        this.vptGas4 = vptGas4;
    }

    public String getHzTempStart() {
        return hzTempStart;
    }

    public void setHzTempStart(String hzTempStart) {
        this.hzTempStart = hzTempStart;
    }

    public String getHzGasStart() {
        return hzGasStart;
    }

    public void setHzGasStart(String hzGasStart) {
        this.hzGasStart = hzGasStart;
    }

    public String getHzTempLow() {
        return hzTempLow;
    }

    public void setHzTempLow(String hzTempLow) {
        this.hzTempLow = hzTempLow;
    }

    public String getHzTempUp() {
        return hzTempUp;
    }

    public void setHzTempUp(String hzTempUp) {
        this.hzTempUp = hzTempUp;
    }

    public String getHzGasUp() {
        return hzGasUp;
    }

    public void setHzGasUp(String hzGasUp) {
        this.hzGasUp = hzGasUp;
    }

    public String getFanModel() {
        return fanModel;
    }

    public void setFanModel(String fanModel) {
        this.fanModel = fanModel;
    }

    public String getHwDeviceId() {
        return hwDeviceId;
    }

    public void setHwDeviceId(String hwDeviceId) {
        this.hwDeviceId = hwDeviceId;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getVptTemp5() {
        return vptTemp5;
    }

    public void setVptTemp5(String vptTemp5) {
        this.vptTemp5 = vptTemp5;
    }

    public String getVptGas5() {
        return vptGas5;
    }

    public void setVptGas5(String vptGas5) {
        this.vptGas5 = vptGas5;
    }

    public String getHzStatus() {
        return hzStatus;
    }

    public void setHzStatus(String hzStatus) {
        this.hzStatus = hzStatus;
    }

    public boolean isOffLine() {
        return offLine;
    }

    public void setOffLine(boolean offLine) {
        this.offLine = offLine;
    }

    public String getVptTemp6() {
        return vptTemp6;
    }

    public void setVptTemp6(String vptTemp6) {
        this.vptTemp6 = vptTemp6;
    }

    public String getVptGas6() {
        return vptGas6;
    }

    public void setVptGas6(String vptGas6) {
        this.vptGas6 = vptGas6;
    }

    public String getVptTemp7() {
        return vptTemp7;
    }

    public void setVptTemp7(String vptTemp7) {
        this.vptTemp7 = vptTemp7;
    }

    public String getVptGas7() {
        return vptGas7;
    }

    public void setVptGas7(String vptGas7) {
        this.vptGas7 = vptGas7;
    }

    public String getVptTemp8() {
        return vptTemp8;
    }

    public void setVptTemp8(String vptTemp8) {
        this.vptTemp8 = vptTemp8;
    }

    public String getVptGas8() {
        return vptGas8;
    }

    public void setVptGas8(String vptGas8) {
        this.vptGas8 = vptGas8;
    }

    public String getVptTemp9() {
        return vptTemp9;
    }

    public void setVptTemp9(String vptTemp9) {
        this.vptTemp9 = vptTemp9;
    }

    /**
     * vptTemp10 is the last temperature slot. There is no vptGas9 or vptGas10 accessor.
     */
    public String getVptTemp10() {
        return vptTemp10;
    }

    public void setVptTemp10(String vptTemp10) {
        this.vptTemp10 = vptTemp10;
    }

    public String getHighWarn() {
        return highWarn;
    }

    public void setHighWarn(String highWarn) {
        this.highWarn = highWarn;
    }

    public String getLowWarn() {
        return lowWarn;
    }

    public void setLowWarn(String lowWarn) {
        this.lowWarn = lowWarn;
    }

    public String getGasWarn() {
        return gasWarn;
    }

    public void setGasWarn(String gasWarn) {
        this.gasWarn = gasWarn;
    }
}
