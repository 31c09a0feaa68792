/*
 * Holds a parsed pig-list response: code, desc, a count String and a resource list of ListBean
 * entries. Each entry is a flat record of ids, ear numbers, pen and farm references, times,
 * weights, litter counts and batch values, exposed through getters and setters only. Neither class
 * is Serializable or Parcelable, unlike PigHouseListBean.ListBean. No method computes or checks
 * anything, so every conversion, null check and consistency rule falls to the caller.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

/**
 * description: 猪信息列表bean
 */
public class PigMsgListBean {
    private String code;
    private String desc;
    /**
     * count is a String rather than a number, so callers must parse it, and it is null until set.
     * No code here ties it to the size of resource.
     */
    private String count;
    /**
     * The entry list is named resource, not list as in PigHouseListBean. It is null until set, and
     * getResource returns the same reference it was given.
     */
    private List<ListBean> resource;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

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

    public List<ListBean> getResource() {
        return resource;
    }

    public void setResource(List<ListBean> resource) {
        this.resource = resource;
    }

    /**
     * One pig record. Every field starts at its Java default (null, 0 or 0L) until a setter or a
     * mapper fills it in.
     */
    public static class ListBean {


        /**
         * Declared first, but its getter and setter come last in the class.
         */
        private String pigpenName;
        /**
         * The ids pigId, pigfarmId, pigpenId, fatherId and matherId are primitive ints. A missing
         * value therefore reads as 0 and cannot be told apart from a real 0.
         */
        private int pigId;
        private String earNum;
        private String earLackNum;
        private int pigfarmId;
        private String pigfarmNum;
        /**
         * An int here, while PigHouseListBean.ListBean stores pigpenId as a String. Comparing the
         * two requires converting one side.
         */
        private int pigpenId;
        private String pigpenNum;
        private int pigType;
        private int pigSex;
        /**
         * status and state (declared further down) are two separate ints. No code here keeps them
         * in step.
         */
        private int status;
        private String breed;
        private String strain;
        private String blood;
        private String source;
        /**
         * pigAge and getTime are Strings, while tempTime, weightTime, createTime and outTime are
         * long. The long ones read 0 when unset, and the String ones read null.
         */
        private String pigAge;
        /**
         * A field named getTime produces the accessor name getGetTime.
         */
        private String getTime;
        /**
         * pigTemp and pigWeight are Strings. Parsing null or non-numeric text with
         * Double.parseDouble throws, so a caller must check before doing arithmetic.
         */
        private String pigTemp;
        private long tempTime;
        private String pigWeight;
        private long weightTime;
        /**
         * Each parent is held twice, as an int id and as an ear-number String. Nothing here checks
         * that the two agree.
         */
        private int fatherId;
        private String fatherEarNum;
        private int matherId;
        private String matherEarNum;
        private long createTime;
        /**
         * Typed as Object, so getNotes returns whatever was set. Callers must test the type with
         * instanceof before casting.
         */
        private Object notes;
        /**
         * heightTimes and lowTimes are plain int counters that start at 0 and are never changed
         * except through their setters.
         */
        private int heightTimes;
        private int lowTimes;
        /**
         * batchId and fieldId are Strings even though most other ids in this class are ints.
         */
        private String batchId;
        private String batchNum;
        private String fieldId;
        /**
         * parity and parityAll are independent ints. For example, setting parity to 5 and
         * parityAll to 3 is accepted without complaint.
         */
        private int parity;
        private int parityAll;
        private String firstBreed;
        /**
         * The counts from pigletTotal through aliveCare are separate ints with no cross-check. For
         * example, pigletTotal 10 with aliveTotal 12 is stored as given.
         */
        private int pigletTotal;
        private int aliveTotal;
        private int stillbirth;
        private int mummy;
        private int healthyPiglets;
        private int weakPiglets;
        private int malformation;
        private int aliveCare;
        private int state;
        private String semenTotal;
        /**
         * The only boxed time field, so it can be null unlike the long times. For example, long t
         * = bean.getSemenTime() throws NullPointerException when it was never set.
         */
        private Long semenTime;
        /**
         * birthWeight, weaningWeight and outWeight are Strings like pigWeight and need the same
         * parsing and null checks.
         */
        private String birthWeight;
        private String weaningWeight;
        private String outWeight;
        /**
         * pigletsBatch, careBatch and fattenBatch are independent Strings, separate from batchId
         * and batchNum.
         */
        private String pigletsBatch;
        private String careBatch;
        private String fattenBatch;
        private long outTime;
        /**
         * price and earn are Strings. Any sum or comparison must parse them first, and null or
         * empty text makes numeric parsing throw.
         */
        private String price;
        private String earn;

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

        public String getBlood() {
            return blood;
        }

        public void setBlood(String blood) {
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
         * Returns the getTime String field, not a timestamp, which is why it differs in type from
         * getTempTime and getWeightTime.
         */
        public String getGetTime() {
            return getTime;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public String getPigTemp() {
            return pigTemp;
        }

        public void setPigTemp(String pigTemp) {
            this.pigTemp = pigTemp;
        }

        public long getTempTime() {
            return tempTime;
        }

        public void setTempTime(long tempTime) {
            this.tempTime = tempTime;
        }

        public String getPigWeight() {
            return pigWeight;
        }

        public void setPigWeight(String pigWeight) {
            this.pigWeight = pigWeight;
        }

        public long getWeightTime() {
            return weightTime;
        }

        public void setWeightTime(long weightTime) {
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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns the stored Object as is, which may be null or any type a mapper produced.
         */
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

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public String getFieldId() {
            return fieldId;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getSemenTotal() {
            return semenTotal;
        }

        public void setSemenTotal(String semenTotal) {
            this.semenTotal = semenTotal;
        }

        /**
         * Returns the boxed Long unchanged, including null. Unboxing is left to the caller.
         */
        public Long getSemenTime() {
            return semenTime;
        }

        public void setSemenTime(Long semenTime) {
            this.semenTime = semenTime;
        }

        public String getBirthWeight() {
            return birthWeight;
        }

        public void setBirthWeight(String birthWeight) {
            this.birthWeight = birthWeight;
        }

        public String getWeaningWeight() {
            return weaningWeight;
        }

        public void setWeaningWeight(String weaningWeight) {
            this.weaningWeight = weaningWeight;
        }

        public String getOutWeight() {
            return outWeight;
        }

        public void setOutWeight(String outWeight) {
            this.outWeight = outWeight;
        }

        public String getPigletsBatch() {
            return pigletsBatch;
        }

        public void setPigletsBatch(String pigletsBatch) {
            this.pigletsBatch = pigletsBatch;
        }

        public String getCareBatch() {
            return careBatch;
        }

        public void setCareBatch(String careBatch) {
            this.careBatch = careBatch;
        }

        public String getFattenBatch() {
            return fattenBatch;
        }

        public void setFattenBatch(String fattenBatch) {
            this.fattenBatch = fattenBatch;
        }

        public long getOutTime() {
            return outTime;
        }

        public void setOutTime(long outTime) {
            this.outTime = outTime;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getEarn() {
            return earn;
        }

        public void setEarn(String earn) {
            this.earn = earn;
        }

        /**
         * Accessor for the first declared field. It is placed last in the class.
         */
        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }
    }
}
