/*
 * Holds one pig's record as plain mutable state. The outer class pairs the code and desc strings
 * with three nested holders: ListBean for the pig's own attributes, and PiginfoAssistBean and
 * PiginfoFamilyBean for two further groups of fields. No method computes, checks or converts
 * anything. Each getter returns the field as last set and each setter overwrites it, so any call
 * order works. Fields never set keep Java defaults: 0 for int and long, null for String and for
 * the nested objects.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

/**
 * There is no explicit constructor, so the implicit no-argument one leaves every field at its
 * default until a setter runs.
 */
public class PigArchivesBean {

    /**
     * Holds a single ListBean, not a collection, despite its name; PigFarmBean's list field, by
     * contrast, is a List of its own ListBean.
     */
    private ListBean list;
    /**
     * Stays null until set; this class never creates any nested object itself.
     */
    private PiginfoAssistBean piginfoAssist;
    /**
     * code and desc are stored as plain strings with no check or parsing here, so a caller that
     * compares code must handle null when it was never set.
     */
    private String code;
    private String desc;

    /**
     * Null until setPiginfoFamily is called; getPiginfoFamily then hands back that same object, so
     * edits made to it show up through this bean.
     */
    private PiginfoFamilyBean piginfoFamily;

    public String getCode() {
        return code;
    }

    /**
     * Stores the argument as is; passing null clears the code.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored ListBean itself, not a copy, so setters called on the result change this
     * bean's data.
     */
    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Hands back the stored PiginfoAssistBean or null, so a chained call such as
     * getPiginfoAssist().getPigId() must check for null first.
     */
    public PiginfoAssistBean getPiginfoAssist() {
        return piginfoAssist;
    }

    public void setPiginfoAssist(PiginfoAssistBean piginfoAssist) {
        this.piginfoAssist = piginfoAssist;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public PiginfoFamilyBean getPiginfoFamily() {
        return piginfoFamily;
    }

    public void setPiginfoFamily(PiginfoFamilyBean piginfoFamily) {
        this.piginfoFamily = piginfoFamily;
    }

    /**
     * ListBean keeps ids and counts as int and createTime, updateTime and semenTime as long. Many
     * numeric-looking values, such as the weights, price and pigAge, are String, so they are
     * stored as given and any arithmetic needs parsing by the caller.
     */
    public static class ListBean {

        /**
         * An int id reads as 0 when never set, so this class alone cannot tell an unset pigId from
         * a pigId of 0.
         */
        private int pigId;
        private String earNum;
        private String earLackNum;
        /**
         * pigfarmId and pigpenId are int while pigfarmNum, pigpenNum and pigpenName are Strings
         * set separately, so nothing here keeps an id and its matching number in step.
         */
        private int pigfarmId;
        private String pigfarmNum;
        private int pigpenId;
        private String pigpenNum;
        private String pigpenName;
        /**
         * pigType, pigSex, state and status are raw ints; no constants or ranges are enforced
         * here, so any int, including a negative one, is stored.
         */
        private int pigType;
        private int pigSex;
        private int state;
        private int status;
        private String breed;
        private String strain;
        private String blood;
        private String source;
        /**
         * sourceValue sits beside the String source, but the two are independent fields and
         * setting one never changes the other.
         */
        private int  sourceValue;
        private String pigAge;
        /**
         * Because the field itself is named getTime, its accessors are getGetTime and setGetTime,
         * and JavaBean property tools see the property as getTime.
         */
        private String getTime;
        /**
         * fatherId and matherId are int while the ear number and M/F fields beside them are
         * String; each is set on its own, so the id and the strings can disagree.
         */
        private int fatherId;
        private String fatherEarNum;
        private String fatherM;
        private String fatherF;
        private int matherId;
        private String matherEarNum;
        private String matherM;
        private String matherF;
        private String notes;
        /**
         * fieldId is a String even though every other id field in ListBean (pigId, pigfarmId,
         * pigpenId, fatherId, matherId) is int.
         */
        private String fieldId;
        /**
         * parity and parityAll are separate ints, and nothing here links their values.
         */
        private int parity;
        private int parityAll;
        private String firstBreed;
        /**
         * The litter counts from pigletTotal to aliveCare are independent ints; no method sums or
         * compares them, so whatever totals are set are kept without cross-checking.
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
         * semenTotal is a String but semenTime a long, so a semenTime such as 1500000000000 is
         * kept exactly while semenTotal keeps whatever text it was given.
         */
        private String semenTotal;
        private long semenTime;
        /**
         * The accessors for returning, abortion and empty come later in the class, after getEarn,
         * not beside these declarations.
         */
        private int  returning;
        private int abortion;
        private int  empty;
        /**
         * The weights are Strings stored unparsed; a caller that needs a number must parse them
         * and handle null for fields never set.
         */
        private String birthWeight;
        private String weaningWeight;
        private String outWeight;
        private String pigletsBatch;
        private String careBatch;
        private String fattenBatch;
        private String outTime;
        private String price;
        private String earn;
        /**
         * createTime and updateTime are long and read 0 when unset, while outTime and
         * stateStartTime are Strings, so the time-like fields are not of one type.
         */
        private long createTime;
        private long updateTime;
        private String stateStartTime;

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

        /**
         * Returns the stored String; the class never derives an age from any time field.
         */
        public String getPigAge() {
            return pigAge;
        }

        public void setPigAge(String pigAge) {
            this.pigAge = pigAge;
        }

        /**
         * The doubled Get comes from the field name, so renaming the field without renaming these
         * accessors would change the exposed property name.
         */
        public String getGetTime() {
            return getTime;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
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

        public String getFatherM() {
            return fatherM;
        }

        public void setFatherM(String fatherM) {
            this.fatherM = fatherM;
        }

        public String getFatherF() {
            return fatherF;
        }

        public void setFatherF(String fatherF) {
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

        public String getMatherM() {
            return matherM;
        }

        public void setMatherM(String matherM) {
            this.matherM = matherM;
        }

        public String getMatherF() {
            return matherF;
        }

        public void setMatherF(String matherF) {
            this.matherF = matherF;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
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

        public String getSemenTotal() {
            return semenTotal;
        }

        public void setSemenTotal(String semenTotal) {
            this.semenTotal = semenTotal;
        }

        /**
         * Returns 0 if setSemenTime was never called, since a long field starts at 0.
         */
        public long getSemenTime() {
            return semenTime;
        }

        public void setSemenTime(long semenTime) {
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

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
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

        /**
         * Reads sourceValue, not source; the String source has its own getSource.
         */
        public int getSourceValue() {
            return sourceValue;
        }

        /**
         * The parameter is named source, but the value goes into sourceValue and the String field
         * source is left unchanged.
         */
        public void setSourceValue(int source) {
            this.sourceValue = source;
        }

        /**
         * Returns the stored String as is; nothing links it to the int state.
         */
        public String getStateStartTime() {
            return stateStartTime;
        }

        public void setStateStartTime(String stateStartTime) {
            this.stateStartTime = stateStartTime;
        }
    }

    /**
     * PiginfoAssistBean repeats pigfarmId, pigId and earNum with the same types as ListBean and
     * adds firstSemenTime as long and firstSemenTotal as String. Nothing copies values between it
     * and ListBean, so the shared fields match only if the caller sets both.
     */
    public static class PiginfoAssistBean {

        private int pigfarmId;
        private int pigId;
        private String earNum;
        private long firstSemenTime;
        private String firstSemenTotal;

        public int getPigId() {
            return pigId;
        }

        public void setPigId(int pigId) {
            this.pigId = pigId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        /**
         * Returns 0 when unset, by the same default rule as ListBean's semenTime.
         */
        public long getFirstSemenTime() {
            return firstSemenTime;
        }

        public void setFirstSemenTime(long firstSemenTime) {
            this.firstSemenTime = firstSemenTime;
        }

        public String getFirstSemenTotal() {
            return firstSemenTotal;
        }

        public void setFirstSemenTotal(String firstSemenTotal) {
            this.firstSemenTotal = firstSemenTotal;
        }
    }

    /**
     * PiginfoFamilyBean stores every field as String, including pigfarmId and pigId, which are int
     * in ListBean and PiginfoAssistBean, so comparing ids across the three classes needs a
     * conversion by the caller.
     */
    public static class PiginfoFamilyBean {

        private String pigfarmId;
        private String pigId;
        private String earNum;
        private String matherEarNum;
        private String matherM;
        private String matherF;
        /**
         * Each mather and father field is independent: setting matherM fills neither matherMM nor
         * any other field, and none is derived from another.
         */
        private String matherMM;
        private String matherFM;
        private String matherMF;
        private String matherFF;
        private String fatherEarNum;
        private String fatherM;
        private String fatherF;
        private String fatherMM;
        private String fatherMF;
        private String fatherFM;
        private String fatherFF;

        public String getPigId() {
            return pigId;
        }

        public void setPigId(String pigId) {
            this.pigId = pigId;
        }

        public String getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(String pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        public String getMatherEarNum() {
            return matherEarNum;
        }

        public void setMatherEarNum(String matherEarNum) {
            this.matherEarNum = matherEarNum;
        }

        public String getMatherM() {
            return matherM;
        }

        public void setMatherM(String matherM) {
            this.matherM = matherM;
        }

        public String getMatherF() {
            return matherF;
        }

        public void setMatherF(String matherF) {
            this.matherF = matherF;
        }

        /**
         * The accessors put matherMF before matherFM while the fields declare matherFM first;
         * order has no effect, since each accessor touches only its own field.
         */
        public String getMatherMM() {
            return matherMM;
        }

        public void setMatherMM(String matherMM) {
            this.matherMM = matherMM;
        }

        public String getMatherMF() {
            return matherMF;
        }

        public void setMatherMF(String matherMF) {
            this.matherMF = matherMF;
        }

        public String getMatherFM() {
            return matherFM;
        }

        public void setMatherFM(String matherFM) {
            this.matherFM = matherFM;
        }

        public String getMatherFF() {
            return matherFF;
        }

        public void setMatherFF(String matherFF) {
            this.matherFF = matherFF;
        }

        public String getFatherEarNum() {
            return fatherEarNum;
        }

        public void setFatherEarNum(String fatherEarNum) {
            this.fatherEarNum = fatherEarNum;
        }

        public String getFatherM() {
            return fatherM;
        }

        public void setFatherM(String fatherM) {
            this.fatherM = fatherM;
        }

        public String getFatherF() {
            return fatherF;
        }

        public void setFatherF(String fatherF) {
            this.fatherF = fatherF;
        }

        public String getFatherMM() {
            return fatherMM;
        }

        public void setFatherMM(String fatherMM) {
            this.fatherMM = fatherMM;
        }

        public String getFatherMF() {
            return fatherMF;
        }

        public void setFatherMF(String fatherMF) {
            this.fatherMF = fatherMF;
        }

        public String getFatherFM() {
            return fatherFM;
        }

        public void setFatherFM(String fatherFM) {
            this.fatherFM = fatherFM;
        }

        public String getFatherFF() {
            return fatherFF;
        }

        /**
         * Like every setter here, it replaces the value outright, so passing null clears it.
         */
        public void setFatherFF(String fatherFF) {
            this.fatherFF = fatherFF;
        }
    }
}
