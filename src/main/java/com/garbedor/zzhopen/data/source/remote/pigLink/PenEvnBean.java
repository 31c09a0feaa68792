/*
 * Models a response made of a code, a description and an ArrayList of per-pen environment
 * summaries. Each ResourceBean holds, for one pen and date, Height, Low and Current values of
 * temperature, humidity and co, each split into In and Out. All of these measurements are Strings,
 * and the ids are either boxed or text, so any of them may be null. Numeric use therefore needs
 * null checks and parsing. Unlike PenEnvRecordBean, the list is typed as the concrete ArrayList
 * class.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.ArrayList;

public class PenEvnBean {

    private String code;
    private String desc;
    /**
     * Declared as ArrayList rather than List, so setResource accepts only an ArrayList or a
     * subclass, and passing another List implementation fails to compile.
     */
    private ArrayList<ResourceBean> resource;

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

    public ArrayList<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(ArrayList<ResourceBean> resource) {
        this.resource = resource;
    }

    /**
     * The measurement fields form a grid: three quantities (temp, hum, co), two sides (In, Out)
     * and three values (Height, Low, Current). That gives 3 × 2 × 3 = 18 String fields, from
     * tempHeightIn to coCurrentOut.
     */
    public static class ResourceBean {

        private String createTime;
        /**
         * The Integer ids stay null when unset, unlike the int ids of the record beans. Unboxing a
         * null one into an int throws NullPointerException.
         */
        private Integer pigpenEnvId;
        private Integer pigfarmId;
        private String pigfarmNum;
        /**
         * pigpenId is a String here while pigpenEnvId and pigfarmId are Integer, so matching it
         * against an int pen id from another bean needs a conversion on one side.
         */
        private String pigpenId;
        private String pigpenNum;
        private String pigpenName;
        /**
         * envDate is text with no format check, and so is createTime, while updateTime is a Long.
         * Sorting or comparing by these times needs different handling for each.
         */
        private String envDate;
        /**
         * Height, Low and Current are independent Strings. No check keeps Low at or below Height,
         * or Current between them.
         */
        private String tempHeightIn;
        private String tempLowIn;
        private String tempCurrentIn;
        private String tempHeightOut;
        private String tempLowOut;
        private String tempCurrentOut;
        private String humHeightIn;
        private String humLowIn;
        private String humCurrentIn;
        private String humHeightOut;
        private String humLowOut;
        private String humCurrentOut;
        private String coHeightIn;
        private String coLowIn;
        private String coCurrentIn;
        private String coHeightOut;
        private String coLowOut;
        private String coCurrentOut;
        /**
         * A boxed Long that is null when unset; auto-unboxing it into a long throws
         * NullPointerException.
         */
        private Long updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Integer getPigpenEnvId() {
            return pigpenEnvId;
        }

        public void setPigpenEnvId(Integer pigpenEnvId) {
            this.pigpenEnvId = pigpenEnvId;
        }

        public Integer getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(Integer pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getPigfarmNum() {
            return pigfarmNum;
        }

        public void setPigfarmNum(String pigfarmNum) {
            this.pigfarmNum = pigfarmNum;
        }

        public String getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(String pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getPigpenNum() {
            return pigpenNum;
        }

        public void setPigpenNum(String pigpenNum) {
            this.pigpenNum = pigpenNum;
        }

        public String getEnvDate() {
            return envDate;
        }

        public void setEnvDate(String envDate) {
            this.envDate = envDate;
        }

        public String getTempHeightIn() {
            return tempHeightIn;
        }

        public void setTempHeightIn(String tempHeightIn) {
            this.tempHeightIn = tempHeightIn;
        }

        public String getTempLowIn() {
            return tempLowIn;
        }

        public void setTempLowIn(String tempLowIn) {
            this.tempLowIn = tempLowIn;
        }

        public String getTempCurrentIn() {
            return tempCurrentIn;
        }

        public void setTempCurrentIn(String tempCurrentIn) {
            this.tempCurrentIn = tempCurrentIn;
        }

        public String getTempHeightOut() {
            return tempHeightOut;
        }

        public void setTempHeightOut(String tempHeightOut) {
            this.tempHeightOut = tempHeightOut;
        }

        public String getTempLowOut() {
            return tempLowOut;
        }

        public void setTempLowOut(String tempLowOut) {
            this.tempLowOut = tempLowOut;
        }

        public String getTempCurrentOut() {
            return tempCurrentOut;
        }

        public void setTempCurrentOut(String tempCurrentOut) {
            this.tempCurrentOut = tempCurrentOut;
        }

        public String getHumHeightIn() {
            return humHeightIn;
        }

        public void setHumHeightIn(String humHeightIn) {
            this.humHeightIn = humHeightIn;
        }

        public String getHumLowIn() {
            return humLowIn;
        }

        public void setHumLowIn(String humLowIn) {
            this.humLowIn = humLowIn;
        }

        public String getHumCurrentIn() {
            return humCurrentIn;
        }

        public void setHumCurrentIn(String humCurrentIn) {
            this.humCurrentIn = humCurrentIn;
        }

        public String getHumHeightOut() {
            return humHeightOut;
        }

        public void setHumHeightOut(String humHeightOut) {
            this.humHeightOut = humHeightOut;
        }

        public String getHumLowOut() {
            return humLowOut;
        }

        public void setHumLowOut(String humLowOut) {
            this.humLowOut = humLowOut;
        }

        public String getHumCurrentOut() {
            return humCurrentOut;
        }

        public void setHumCurrentOut(String humCurrentOut) {
            this.humCurrentOut = humCurrentOut;
        }

        public String getCoHeightIn() {
            return coHeightIn;
        }

        public void setCoHeightIn(String coHeightIn) {
            this.coHeightIn = coHeightIn;
        }

        public String getCoLowIn() {
            return coLowIn;
        }

        public void setCoLowIn(String coLowIn) {
            this.coLowIn = coLowIn;
        }

        public String getCoCurrentIn() {
            return coCurrentIn;
        }

        public void setCoCurrentIn(String coCurrentIn) {
            this.coCurrentIn = coCurrentIn;
        }

        public String getCoHeightOut() {
            return coHeightOut;
        }

        public void setCoHeightOut(String coHeightOut) {
            this.coHeightOut = coHeightOut;
        }

        public String getCoLowOut() {
            return coLowOut;
        }

        public void setCoLowOut(String coLowOut) {
            this.coLowOut = coLowOut;
        }

        public String getCoCurrentOut() {
            return coCurrentOut;
        }

        public void setCoCurrentOut(String coCurrentOut) {
            this.coCurrentOut = coCurrentOut;
        }

        public Long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * The pigpenName accessors come last even though the field is declared after pigpenNum.
         * Where methods sit has no effect on behaviour.
         */
        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }
    }
}
