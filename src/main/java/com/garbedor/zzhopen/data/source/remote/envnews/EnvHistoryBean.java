/*
 * Holds the reply to the pen environment-history request: a code and desc pair plus a list of
 * ListBean rows, each row carrying farm and pen identifiers, a device name, a getTime string and
 * high, average and low figures for several readings. EnvironmentService.getHistoryEnvData
 * declares this type as its result, so the Retrofit converter fills it and callers read it back
 * through the getters. No method checks or converts anything; every value comes back exactly as it
 * was set.
 */
package com.garbedor.zzhopen.data.source.remote.envnews;

import java.util.List;

public class EnvHistoryBean {

    /**
     * A status pair sent with the list; nothing here interprets it, so callers decide which code
     * means success before trusting the list.
     */
    private String code;
    private String desc;
    /**
     * Stays null until setList is called or the reply supplies a list, so callers should guard
     * before iterating.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One history row for a pen and device. Its farm and pen ids are ints here, while
     * EnvironmentBean.ListBean keeps pigpenId and pigfarmId as strings, so values compared across
     * the two types need converting.
     */
    public static class ListBean {

        /**
         * The int ids read as 0 when the reply leaves them out, which can't be told apart from a
         * real id of 0.
         */
        private int envId;
        private int pigfarmId;
        private String pigfarmNum;
        private String pigfarmName;
        private String pigpenNum;
        private String pigpenName;
        private int pigpenId;
        private String eqName;
        /**
         * A time kept as text, unlike createTime and updateTime which are longs; its format is
         * whatever the server sends.
         */
        private String getTime;
        /**
         * Each reading comes as a High/Avg/Low triple of strings, so charts or comparisons must
         * parse them first, and a value absent from the reply stays null rather than becoming
         * zero.
         */
        private String tempHigh;
        private String tempAvg;
        private String tempLow;
        private String ammHigh;
        private String ammAvg;
        private String ammLow;
        private String hzsHigh;
        private String hzsAvg;
        private String hzsLow;
        /**
         * Spelled humHig, and the noz triple uses nozHeight for its upper value; the accessors
         * follow these spellings, so renaming a field means changing its getter, setter and any
         * mapping of reply keys together.
         */
        private String humHig;
        private String humAvg;
        private String humLow;
        private String nozLow;
        private String nozAvg;
        private String nozHeight;
        /**
         * Single values with no High/Avg/Low split; they are strings here but doubles in
         * EnvironmentBean.ListBean.
         */
        private String jitTemp;
        private String jitHum;
        private String jitAmm;
        private String jitHzs;
        /**
         * Primitive longs, so they read as 0 when never set; their unit is fixed by the server,
         * not by this class.
         */
        private long createTime;
        private long updateTime;

        public int getEnvId() {
            return envId;
        }

        public void setEnvId(int envId) {
            this.envId = envId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getPigfarmNum() {
            return pigfarmNum;
        }

        public void setPigfarmNum(String pigfarmNum) {
            this.pigfarmNum = pigfarmNum;
        }

        public String getPigfarmName() {
            return pigfarmName;
        }

        public void setPigfarmName(String pigfarmName) {
            this.pigfarmName = pigfarmName;
        }

        public String getPigpenNum() {
            return pigpenNum;
        }

        public void setPigpenNum(String pigpenNum) {
            this.pigpenNum = pigpenNum;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public int getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(int pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getEqName() {
            return eqName;
        }

        public void setEqName(String eqName) {
            this.eqName = eqName;
        }

        /**
         * Named getGetTime because the field itself is called getTime, so the usual get prefix is
         * added to a name that already starts with it.
         */
        public String getGetTime() {
            return getTime;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public String getTempHigh() {
            return tempHigh;
        }

        public void setTempHigh(String tempHigh) {
            this.tempHigh = tempHigh;
        }

        public String getTempAvg() {
            return tempAvg;
        }

        public void setTempAvg(String tempAvg) {
            this.tempAvg = tempAvg;
        }

        public String getTempLow() {
            return tempLow;
        }

        public void setTempLow(String tempLow) {
            this.tempLow = tempLow;
        }

        public String getAmmHigh() {
            return ammHigh;
        }

        public void setAmmHigh(String ammHigh) {
            this.ammHigh = ammHigh;
        }

        public String getAmmAvg() {
            return ammAvg;
        }

        public void setAmmAvg(String ammAvg) {
            this.ammAvg = ammAvg;
        }

        public String getAmmLow() {
            return ammLow;
        }

        public void setAmmLow(String ammLow) {
            this.ammLow = ammLow;
        }

        public String getHzsHigh() {
            return hzsHigh;
        }

        public void setHzsHigh(String hzsHigh) {
            this.hzsHigh = hzsHigh;
        }

        public String getHzsAvg() {
            return hzsAvg;
        }

        public void setHzsAvg(String hzsAvg) {
            this.hzsAvg = hzsAvg;
        }

        public String getHzsLow() {
            return hzsLow;
        }

        public void setHzsLow(String hzsLow) {
            this.hzsLow = hzsLow;
        }

        public String getHumHig() {
            return humHig;
        }

        public void setHumHig(String humHig) {
            this.humHig = humHig;
        }

        public String getHumAvg() {
            return humAvg;
        }

        public void setHumAvg(String humAvg) {
            this.humAvg = humAvg;
        }

        public String getHumLow() {
            return humLow;
        }

        public void setHumLow(String humLow) {
            this.humLow = humLow;
        }

        public String getNozLow() {
            return nozLow;
        }

        public void setNozLow(String nozLow) {
            this.nozLow = nozLow;
        }

        public String getNozAvg() {
            return nozAvg;
        }

        public void setNozAvg(String nozAvg) {
            this.nozAvg = nozAvg;
        }

        public String getNozHeight() {
            return nozHeight;
        }

        public void setNozHeight(String nozHeight) {
            this.nozHeight = nozHeight;
        }

        public Object getJitTemp() {
            return jitTemp;
        }

        public void setJitTemp(String jitTemp) {
            this.jitTemp = jitTemp;
        }

        public String getJitHum() {
            return jitHum;
        }

        public void setJitHum(String jitHum) {
            this.jitHum = jitHum;
        }

        public String getJitAmm() {
            return jitAmm;
        }

        public void setJitAmm(String jitAmm) {
            this.jitAmm = jitAmm;
        }

        public String getJitHzs() {
            return jitHzs;
        }

        public void setJitHzs(String jitHzs) {
            this.jitHzs = jitHzs;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
