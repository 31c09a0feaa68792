/*
 * Plain mutable data holder with no logic: the outer object carries two Strings, code and desc,
 * plus a list of ResourcesBean records, and each ResourcesBean is a flat set of per-device fields
 * with one getter and one setter per field. Nothing is validated, copied or converted, so every
 * getter returns exactly what its setter last stored. Fields never set keep Java defaults: null
 * for the String and List fields, 0 for the int and long fields. Several fields share names with
 * fields in EnvFanBean and EnvFanSingleBean but have different types there, so moving values
 * between these classes needs explicit conversion.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class EnvFanArgBean {

    /**
     * Held as a String, so callers must compare it with equals rather than ==. It is null until
     * setCode is called.
     */
    private String code;
    private String desc;
    /**
     * Null until setResources is called, which is a different state from an empty list. Loops over
     * getResources() must check for null first.
     */
    private List<ResourcesBean> resources;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * bean's contents.
     */
    public List<ResourcesBean> getResources() {
        return resources;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show through getResources.
     */
    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    /**
     * Static nested class, so instances are made without an outer object, as new
     * EnvFanArgBean.ResourcesBean(). No constructor is declared, so only the implicit no-arg one
     * exists and every field starts at its default.
     */
    public static class ResourcesBean {

        /**
         * An int here, but EnvFanBean and EnvFanSingleBean hold hwDeviceId as a String. Copying
         * across needs String.valueOf (12 becomes "12"), and copying back needs Integer.parseInt,
         * which throws NumberFormatException on null or non-numeric text.
         */
        private int hwDeviceId;
        private String serverIp;
        private String serverDomain;
        /**
         * Primitive int, so an unset port and an explicit 0 both read back as 0.
         */
        private int serverPort;
        private String devicePw;
        /**
         * The count fields from coNum to tempNum are plain ints with no range check, so negative
         * values are stored as given.
         */
        private int coNum;
        private int hzNum;
        private int fanLineNum;
        private int waterLineNum;
        private int tempNum;
        /**
         * An int here, but a String in EnvFanBean and EnvFanSingleBean, so copying it across needs
         * conversion.
         */
        private int fanModel;
        /**
         * Stored as an int rather than a boolean, so any int value is accepted and kept.
         */
        private int isDel;
        /**
         * Primitive long, which reads 0 when never set, while EnvFanBean and EnvFanSingleBean use
         * a boxed Long. Passing their getUpdateTime() into setUpdateTime here auto-unboxes it and
         * throws NullPointerException when that Long is null.
         */
        private long updateTime;
        /**
         * A String, kept separately from the numeric updateTime. Nothing in this class keeps the
         * two consistent.
         */
        private String deviceTime;
        private int deviceHeart;
        private int fanNum;
        private String highWarn;
        private String lowWarn;
        private String gasWarn;
        /**
         * The vptTemp fields are declared in the order 1, 10, then 2 to 9. Access is by name, so
         * the order has no effect. Indices run from 1 to 10.
         */
        private String vptTemp1;
        private String vptTemp10;
        private String vptTemp2;
        private String vptTemp3;
        private String vptTemp4;
        private String vptTemp5;
        private String vptTemp6;
        private String vptTemp7;
        private String vptTemp8;
        private String vptTemp9;
        /**
         * The vptGas fields only go from 1 to 8, two fewer than vptTemp, so any code that walks
         * both series by index must stop the gas series at 8.
         */
        private String vptGas1;
        private String vptGas2;
        private String vptGas3;
        private String vptGas4;
        private String vptGas5;
        private String vptGas6;
        private String vptGas7;
        private String vptGas8;
        /**
         * hzTempStart, hzGasStart and hzTempLow are Strings, while hzTempUp and hzGasUp just below
         * are ints. In EnvFanSingleBean all five are Strings.
         */
        private String hzTempStart;
        private String hzGasStart;
        private String hzTempLow;
        /**
         * Primitive int, so 0 here cannot be told apart from a value that was never set.
         */
        private int hzTempUp;
        private int hzGasUp;
        /**
         * Both fan status values are held as opaque Strings. No format is checked or parsed here.
         */
        private String fanStatus;
        private String fanStatusLine;
        /**
         * An int here, but a String in EnvFanSingleBean.
         */
        private int hzStatus;
        private int deviceUp;
        /**
         * workTime1 to workTime10 are ints that default to 0. workHzTime is declared between
         * workTime7 and workTime8; it is separate from that numbered series.
         */
        private int workTime1;
        private int workTime2;
        private int workTime3;
        private int workTime4;
        private int workTime5;
        private int workTime6;
        private int workTime7;
        private int workHzTime;
        private int workTime8;
        private int workTime9;
        private int workTime10;

        /**
         * Getters and setters follow a different order from the field declarations. Each field
         * still has exactly one same-named getter/setter pair.
         */
        public int getHwDeviceId() {
            return hwDeviceId;
        }

        public void setHwDeviceId(int hwDeviceId) {
            this.hwDeviceId = hwDeviceId;
        }

        public int getFanModel() {
            return fanModel;
        }

        public void setFanModel(int fanModel) {
            this.fanModel = fanModel;
        }

        public String getFanStatus() {
            return fanStatus;
        }

        public void setFanStatus(String fanStatus) {
            this.fanStatus = fanStatus;
        }

        public String getFanStatusLine() {
            return fanStatusLine;
        }

        public void setFanStatusLine(String fanStatusLine) {
            this.fanStatusLine = fanStatusLine;
        }

        public int getHzStatus() {
            return hzStatus;
        }

        public void setHzStatus(int hzStatus) {
            this.hzStatus = hzStatus;
        }

        public int getDeviceHeart() {
            return deviceHeart;
        }

        public void setDeviceHeart(int deviceHeart) {
            this.deviceHeart = deviceHeart;
        }

        public int getDeviceUp() {
            return deviceUp;
        }

        public void setDeviceUp(int deviceUp) {
            this.deviceUp = deviceUp;
        }

        public int getFanNum() {
            return fanNum;
        }

        public void setFanNum(int fanNum) {
            this.fanNum = fanNum;
        }

        public int getFanLineNum() {
            return fanLineNum;
        }

        public void setFanLineNum(int fanLineNum) {
            this.fanLineNum = fanLineNum;
        }

        public int getHzNum() {
            return hzNum;
        }

        public void setHzNum(int hzNum) {
            this.hzNum = hzNum;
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

        public int getHzTempUp() {
            return hzTempUp;
        }

        public void setHzTempUp(int hzTempUp) {
            this.hzTempUp = hzTempUp;
        }

        public int getHzGasUp() {
            return hzGasUp;
        }

        public void setHzGasUp(int hzGasUp) {
            this.hzGasUp = hzGasUp;
        }

        public int getWorkHzTime() {
            return workHzTime;
        }

        public void setWorkHzTime(int workHzTime) {
            this.workHzTime = workHzTime;
        }

        public int getWorkTime1() {
            return workTime1;
        }

        public void setWorkTime1(int workTime1) {
            this.workTime1 = workTime1;
        }

        public int getWorkTime2() {
            return workTime2;
        }

        public void setWorkTime2(int workTime2) {
            this.workTime2 = workTime2;
        }

        public int getWorkTime3() {
            return workTime3;
        }

        public void setWorkTime3(int workTime3) {
            this.workTime3 = workTime3;
        }

        public int getWorkTime4() {
            return workTime4;
        }

        public void setWorkTime4(int workTime4) {
            this.workTime4 = workTime4;
        }

        public int getWorkTime5() {
            return workTime5;
        }

        public void setWorkTime5(int workTime5) {
            this.workTime5 = workTime5;
        }

        public String getServerIp() {
            return serverIp;
        }

        public void setServerIp(String serverIp) {
            this.serverIp = serverIp;
        }

        public String getServerDomain() {
            return serverDomain;
        }

        public void setServerDomain(String serverDomain) {
            this.serverDomain = serverDomain;
        }

        public int getServerPort() {
            return serverPort;
        }

        public void setServerPort(int serverPort) {
            this.serverPort = serverPort;
        }

        public String getDevicePw() {
            return devicePw;
        }

        public void setDevicePw(String devicePw) {
            this.devicePw = devicePw;
        }

        public String getDeviceTime() {
            return deviceTime;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        /**
         * Returns the primitive directly, so this never yields null, only 0 when unset.
         */
        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public int getWaterLineNum() {
            return waterLineNum;
        }

        public void setWaterLineNum(int waterLineNum) {
            this.waterLineNum = waterLineNum;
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
         * vptTemp9 and vptTemp10 have no vptGas counterparts, since the gas series ends at
         * vptGas8.
         */
        public String getVptTemp10() {
            return vptTemp10;
        }

        public void setVptTemp10(String vptTemp10) {
            this.vptTemp10 = vptTemp10;
        }

        public int getWorkTime6() {
            return workTime6;
        }

        public void setWorkTime6(int workTime6) {
            this.workTime6 = workTime6;
        }

        public int getWorkTime7() {
            return workTime7;
        }

        public void setWorkTime7(int workTime7) {
            this.workTime7 = workTime7;
        }

        public int getWorkTime8() {
            return workTime8;
        }

        public void setWorkTime8(int workTime8) {
            this.workTime8 = workTime8;
        }

        public int getWorkTime9() {
            return workTime9;
        }

        public void setWorkTime9(int workTime9) {
            this.workTime9 = workTime9;
        }

        public int getWorkTime10() {
            return workTime10;
        }

        public void setWorkTime10(int workTime10) {
            this.workTime10 = workTime10;
        }
    }
}
