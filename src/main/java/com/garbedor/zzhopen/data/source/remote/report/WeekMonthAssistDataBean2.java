/*
 * Holds one response made of a code string, a description string and two lists: ResourceBean rows
 * and PiginfoListBean records. Each field has a getter and setter, and no method computes, checks
 * or converts anything. Each setter stores exactly the reference or primitive it is given, and
 * each getter returns what was last stored. Reference fields read null until set and numeric
 * fields read 0, so callers must null-check the lists and cannot tell a stored 0 from a field
 * never set.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import java.util.List;

public class WeekMonthAssistDataBean2 {

    /**
     * Kept as a String and returned as given, with no parsing, so comparisons against it should be
     * string comparisons, not numeric ones.
     */
    private String code;
    private String desc;
    /**
     * Null until setResource is called; nothing here substitutes an empty list, so iterating
     * getResource() directly on a bean never filled throws NullPointerException.
     */
    private List<ResourceBean> resource;
    /**
     * Null until setPiginfoList is called, like resource; the two lists are independent, and
     * nothing links a ResourceBean row to a PiginfoListBean record.
     */
    private List<PiginfoListBean> piginfoList;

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
     * Returns the stored list object itself, so adding or removing elements through the result
     * changes this bean's contents.
     */
    public List<ResourceBean> getResource() {
        return resource;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through getResource.
     */
    public void setResource(List<ResourceBean> resource) {
        this.resource = resource;
    }

    public List<PiginfoListBean> getPiginfoList() {
        return piginfoList;
    }

    /**
     * Stores the reference as given; passing null clears the field, and getPiginfoList then
     * returns null.
     */
    public void setPiginfoList(List<PiginfoListBean> piginfoList) {
        this.piginfoList = piginfoList;
    }

    /**
     * One row identified by reportWeekMonthAssistId and pigfarmId together with the four wm
     * numbers, carrying a single trueValue; all fields are set and read independently.
     */
    public static class ResourceBean {

        private int reportWeekMonthAssistId;
        private int pigfarmId;
        /**
         * wmYear, wmType, wmNum and wmIndex are plain ints with no range checks: any int,
         * including negatives, is accepted, and 0 is also what an unset field reads.
         */
        private int wmYear;
        private int wmType;
        private int wmNum;
        private int wmIndex;
        /**
         * Held as text, so any arithmetic needs the caller to parse it first, and a null or
         * non-numeric string has to be handled there.
         */
        private String trueValue;
        /**
         * long rather than int, so a value such as 3000000000, which exceeds Integer.MAX_VALUE
         * (2147483647), is stored without overflow; updateTime and createTime both read 0 until
         * set.
         */
        private long updateTime;
        private long createTime;

        public int getReportWeekMonthAssistId() {
            return reportWeekMonthAssistId;
        }

        public void setReportWeekMonthAssistId(int reportWeekMonthAssistId) {
            this.reportWeekMonthAssistId = reportWeekMonthAssistId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public int getWmYear() {
            return wmYear;
        }

        public void setWmYear(int wmYear) {
            this.wmYear = wmYear;
        }

        public int getWmType() {
            return wmType;
        }

        public void setWmType(int wmType) {
            this.wmType = wmType;
        }

        public int getWmNum() {
            return wmNum;
        }

        public void setWmNum(int wmNum) {
            this.wmNum = wmNum;
        }

        public int getWmIndex() {
            return wmIndex;
        }

        public void setWmIndex(int wmIndex) {
            this.wmIndex = wmIndex;
        }

        public String getTrueValue() {
            return trueValue;
        }

        public void setTrueValue(String trueValue) {
            this.trueValue = trueValue;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * One record per pig with three kinds of fields: identifiers and counts as int, labels as
     * String, and many fields as Object, which accept any value at all, including null.
     */
    public static class PiginfoListBean {

        private int pigId;
        private String earNum;
        private String earLackNum;
        private int pigfarmId;
        private String pigfarmNum;
        private int pigpenId;
        private String pigpenNum;
        private String pigpenName;
        private int pigType;
        private int pigSex;
        private int state;
        private int status;
        private String breed;
        private String strain;
        /**
         * Typed Object, so the value from getBlood must be tested with instanceof or cast by the
         * caller; a wrong cast fails with ClassCastException at the caller, not in this class.
         */
        private Object blood;
        private String source;
        /**
         * pigAge is a String, so sorting or comparing ages numerically needs parsing first; as
         * strings, "10" sorts before "9".
         */
        private String pigAge;
        private Object getTime;
        /**
         * pigTemp and pigWeight are ints, so no fractional part can be stored: a reading such as
         * 38.5 must be rounded or truncated before setPigTemp, and the getter returns only the
         * whole number.
         */
        private int pigTemp;
        private Object tempTime;
        private int pigWeight;
        private Object weightTime;
        private int fatherId;
        private String fatherEarNum;
        private Object fatherM;
        private Object fatherF;
        /**
         * The mather fields and their accessors share this spelling (getMatherId,
         * setMatherEarNum), so renaming a field without its accessors leaves callers using the old
         * names.
         */
        private int matherId;
        private String matherEarNum;
        private Object matherM;
        private Object matherF;
        private Object notes;
        /**
         * heightTimes and lowTimes are independent counters that read 0 until set; nothing here
         * increments them or relates them to pigTemp.
         */
        private int heightTimes;
        private int lowTimes;
        private Object batchId;
        private Object batchNum;
        private String fieldId;
        /**
         * parity and parityAll are stored separately, and nothing here keeps any relation between
         * them; parity 5 with parityAll 3 is accepted as is.
         */
        private int parity;
        private int parityAll;
        private String firstBreed;
        /**
         * These birth counts are stored separately, and no check ties the parts to the totals; for
         * example, pigletTotal 12 with aliveTotal 10 and stillbirth 3 is kept as given even though
         * 10 + 3 is 13.
         */
        private int pigletTotal;
        private int aliveTotal;
        private int stillbirth;
        private int mummy;
        private int healthyPiglets;
        private int weakPiglets;
        private int malformation;
        private int aliveCare;
        /**
         * semenTotal through earn are all typed Object, so weights, times, batches, price and earn
         * carry no numeric type here; callers must cast before doing arithmetic and must allow for
         * null.
         */
        private Object semenTotal;
        private Object semenTime;
        private Object birthWeight;
        private Object weaningWeight;
        private Object outWeight;
        private Object pigletsBatch;
        private Object careBatch;
        private Object fattenBatch;
        private Object outTime;
        private Object price;
        private Object earn;
        /**
         * abortion, returning and empty are ints that read 0 until set, so a 0 cannot show whether
         * the value was sent as 0 or never set.
         */
        private int abortion;
        private int returning;
        private int empty;
        /**
         * Same layout as the ResourceBean timestamps: longs that read 0 until set, set
         * independently of createTime, with no check that updateTime is not earlier.
         */
        private long updateTime;
        private long createTime;

        public int getPigId() {
            return pigId;
        }

        public void setPigId(int pigId) {
            this.pigId = pigId;
        }

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        public String getEarLackNum() {
            return earLackNum;
        }

        public void setEarLackNum(String earLackNum) {
            this.earLackNum = earLackNum;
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

        public int getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(int pigpenId) {
            this.pigpenId = pigpenId;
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

        public int getPigType() {
            return pigType;
        }

        public void setPigType(int pigType) {
            this.pigType = pigType;
        }

        public int getPigSex() {
            return pigSex;
        }

        public void setPigSex(int pigSex) {
            this.pigSex = pigSex;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBreed() {
            return breed;
        }

        public void setBreed(String breed) {
            this.breed = breed;
        }

        public String getStrain() {
            return strain;
        }

        public void setStrain(String strain) {
            this.strain = strain;
        }

        /**
         * Returns the stored reference itself; if it points to a mutable object, changes made
         * through it affect this record.
         */
        public Object getBlood() {
            return blood;
        }

        public void setBlood(Object blood) {
            this.blood = blood;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPigAge() {
            return pigAge;
        }

        public void setPigAge(String pigAge) {
            this.pigAge = pigAge;
        }

        /**
         * The field is named getTime, so its accessors read getGetTime and setGetTime; the
         * property name derived from them is getTime.
         */
        public Object getGetTime() {
            return getTime;
        }

        public void setGetTime(Object getTime) {
            this.getTime = getTime;
        }

        public int getPigTemp() {
            return pigTemp;
        }

        public void setPigTemp(int pigTemp) {
            this.pigTemp = pigTemp;
        }

        public Object getTempTime() {
            return tempTime;
        }

        public void setTempTime(Object tempTime) {
            this.tempTime = tempTime;
        }

        public int getPigWeight() {
            return pigWeight;
        }

        public void setPigWeight(int pigWeight) {
            this.pigWeight = pigWeight;
        }

        public Object getWeightTime() {
            return weightTime;
        }

        public void setWeightTime(Object weightTime) {
            this.weightTime = weightTime;
        }

        public int getFatherId() {
            return fatherId;
        }

        public void setFatherId(int fatherId) {
            this.fatherId = fatherId;
        }

        public String getFatherEarNum() {
            return fatherEarNum;
        }

        public void setFatherEarNum(String fatherEarNum) {
            this.fatherEarNum = fatherEarNum;
        }

        public Object getFatherM() {
            return fatherM;
        }

        public void setFatherM(Object fatherM) {
            this.fatherM = fatherM;
        }

        public Object getFatherF() {
            return fatherF;
        }

        public void setFatherF(Object fatherF) {
            this.fatherF = fatherF;
        }

        public int getMatherId() {
            return matherId;
        }

        public void setMatherId(int matherId) {
            this.matherId = matherId;
        }

        public String getMatherEarNum() {
            return matherEarNum;
        }

        public void setMatherEarNum(String matherEarNum) {
            this.matherEarNum = matherEarNum;
        }

        public Object getMatherM() {
            return matherM;
        }

        public void setMatherM(Object matherM) {
            this.matherM = matherM;
        }

        public Object getMatherF() {
            return matherF;
        }

        public void setMatherF(Object matherF) {
            this.matherF = matherF;
        }

        public Object getNotes() {
            return notes;
        }

        public void setNotes(Object notes) {
            this.notes = notes;
        }

        public int getHeightTimes() {
            return heightTimes;
        }

        public void setHeightTimes(int heightTimes) {
            this.heightTimes = heightTimes;
        }

        public int getLowTimes() {
            return lowTimes;
        }

        public void setLowTimes(int lowTimes) {
            this.lowTimes = lowTimes;
        }

        public Object getBatchId() {
            return batchId;
        }

        public void setBatchId(Object batchId) {
            this.batchId = batchId;
        }

        public Object getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(Object batchNum) {
            this.batchNum = batchNum;
        }

        public String getFieldId() {
            return fieldId;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        /**
         * Returns the stored count unchanged, with no check that it is non-negative.
         */
        public int getParity() {
            return parity;
        }

        public void setParity(int parity) {
            this.parity = parity;
        }

        public int getParityAll() {
            return parityAll;
        }

        public void setParityAll(int parityAll) {
            this.parityAll = parityAll;
        }

        public String getFirstBreed() {
            return firstBreed;
        }

        public void setFirstBreed(String firstBreed) {
            this.firstBreed = firstBreed;
        }

        public int getPigletTotal() {
            return pigletTotal;
        }

        public void setPigletTotal(int pigletTotal) {
            this.pigletTotal = pigletTotal;
        }

        public int getAliveTotal() {
            return aliveTotal;
        }

        public void setAliveTotal(int aliveTotal) {
            this.aliveTotal = aliveTotal;
        }

        public int getStillbirth() {
            return stillbirth;
        }

        public void setStillbirth(int stillbirth) {
            this.stillbirth = stillbirth;
        }

        public int getMummy() {
            return mummy;
        }

        public void setMummy(int mummy) {
            this.mummy = mummy;
        }

        public int getHealthyPiglets() {
            return healthyPiglets;
        }

        public void setHealthyPiglets(int healthyPiglets) {
            this.healthyPiglets = healthyPiglets;
        }

        public int getWeakPiglets() {
            return weakPiglets;
        }

        public void setWeakPiglets(int weakPiglets) {
            this.weakPiglets = weakPiglets;
        }

        public int getMalformation() {
            return malformation;
        }

        public void setMalformation(int malformation) {
            this.malformation = malformation;
        }

        public int getAliveCare() {
            return aliveCare;
        }

        public void setAliveCare(int aliveCare) {
            this.aliveCare = aliveCare;
        }

        public Object getSemenTotal() {
            return semenTotal;
        }

        public void setSemenTotal(Object semenTotal) {
            this.semenTotal = semenTotal;
        }

        public Object getSemenTime() {
            return semenTime;
        }

        public void setSemenTime(Object semenTime) {
            this.semenTime = semenTime;
        }

        public Object getBirthWeight() {
            return birthWeight;
        }

        public void setBirthWeight(Object birthWeight) {
            this.birthWeight = birthWeight;
        }

        public Object getWeaningWeight() {
            return weaningWeight;
        }

        public void setWeaningWeight(Object weaningWeight) {
            this.weaningWeight = weaningWeight;
        }

        public Object getOutWeight() {
            return outWeight;
        }

        public void setOutWeight(Object outWeight) {
            this.outWeight = outWeight;
        }

        public Object getPigletsBatch() {
            return pigletsBatch;
        }

        public void setPigletsBatch(Object pigletsBatch) {
            this.pigletsBatch = pigletsBatch;
        }

        public Object getCareBatch() {
            return careBatch;
        }

        public void setCareBatch(Object careBatch) {
            this.careBatch = careBatch;
        }

        public Object getFattenBatch() {
            return fattenBatch;
        }

        public void setFattenBatch(Object fattenBatch) {
            this.fattenBatch = fattenBatch;
        }

        public Object getOutTime() {
            return outTime;
        }

        public void setOutTime(Object outTime) {
            this.outTime = outTime;
        }

        public Object getPrice() {
            return price;
        }

        public void setPrice(Object price) {
            this.price = price;
        }

        public Object getEarn() {
            return earn;
        }

        public void setEarn(Object earn) {
            this.earn = earn;
        }

        public int getAbortion() {
            return abortion;
        }

        public void setAbortion(int abortion) {
            this.abortion = abortion;
        }

        public int getReturning() {
            return returning;
        }

        public void setReturning(int returning) {
            this.returning = returning;
        }

        public int getEmpty() {
            return empty;
        }

        public void setEmpty(int empty) {
            this.empty = empty;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
