/*
 * Holds the parsed reply of ProductionSortService.getBestHouseData: a code and desc pair plus one
 * info object. info carries three nested records, baoyu, chanfang and yufei. All three share the
 * same twenty fields, covering rank year and month, pigpen id and name, counts, rates, weights and
 * a start and end time. They differ in how three of those fields are typed. Every member is a
 * private field with a getter and a setter that do no checking, copying or conversion, so a reader
 * gets back exactly what the deserializer or a caller stored. Unset object fields read as null and
 * unset int fields read as 0.
 */
package com.garbedor.zzhopen.data.source.remote.sort;

public class ProductionSortBean {

    /**
     * code and desc are kept as the strings received, and nothing in this class compares code
     * against any value, so deciding whether the reply succeeded is left to the caller.
     */
    private String code;
    private String desc;
    /**
     * info is null before setInfo runs or when the reply carries no info object, so any chain such
     * as getInfo().getBaoyu() must check for null at each step.
     */
    private InfoBean info;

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

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Groups one record of each nested kind, and each of the three can be null on its own, so one
     * present record says nothing about the other two.
     */
    public static class InfoBean {

        /**
         * The three records are declared as three distinct classes rather than one shared type, so
         * a helper written for BaoyuBean cannot be passed a ChanfangBean or YufeiBean.
         */
        private BaoyuBean baoyu;

        private ChanfangBean chanfang;

        private YufeiBean yufei;

        /**
         * The accessors appear in the order yufei, chanfang, baoyu, the reverse of the field
         * order; nothing reads them by position, so the order has no effect.
         */
        public YufeiBean getYufei() {
            return yufei;
        }

        public void setYufei(YufeiBean yufei) {
            this.yufei = yufei;
        }

        public ChanfangBean getChanfang() {
            return chanfang;
        }

        public void setChanfang(ChanfangBean chanfang) {
            this.chanfang = chanfang;
        }

        public BaoyuBean getBaoyu() {
            return baoyu;
        }

        public void setBaoyu(BaoyuBean baoyu) {
            this.baoyu = baoyu;
        }

        /**
         * In this record birthWeight and pigletBatch are typed Object while outWeight is a String,
         * which is the reverse of ChanfangBean for those three fields.
         */
        public static class BaoyuBean {
            /**
             * rankYear and rankMonth are ints here, but ProductionSortService sends them as String
             * form fields. Matching a reply to its request therefore needs a conversion on one
             * side; for example, the request string "3" must be compared with the int 3.
             */
            private int rankYear;
            private int rankMonth;
            private String pigpenId;
            private String pigpenName;
            /**
             * rankValue and rankId are primitive ints, so a value missing from the reply cannot be
             * told apart from a real 0.
             */
            private int rankValue;
            private int rankId;
            private String pigfarmId;
            /**
             * surRate, weaning and outWeight stay as text exactly as stored, so any caller needing
             * them as numbers has to convert them and handle null first.
             */
            private String surRate;
            private int als;
            private int weaningNum;
            private String weaning;
            /**
             * birthWeight and pigletBatch are typed Object, so their runtime class is whatever the
             * deserializer built for that value. Readers must test the class with instanceof
             * before casting, and must allow for null.
             */
            private Object birthWeight;
            private Object pigletBatch;
            /**
             * sowNums, allNums and outNums are independent ints, and nothing here keeps any
             * relation between them, so a consumer cannot assume one bounds another.
             */
            private int sowNums;
            private int allNums;
            private int outNums;
            private String outWeight;
            /**
             * startTime and endTime are raw strings, and nothing here parses them or checks that
             * start comes before end.
             */
            private String startTime;
            private String endTime;
            /**
             * pigpenType is an int in the reply, while getHouseSortData takes pigpenType as a
             * String, so a value read here must be converted before it is passed back to that
             * request.
             */
            private int pigpenType;

            public int getRankId() {
                return rankId;
            }

            public void setRankId(int rankId) {
                this.rankId = rankId;
            }

            public String getPigfarmId() {
                return pigfarmId;
            }

            public void setPigfarmId(String pigfarmId) {
                this.pigfarmId = pigfarmId;
            }

            public int getRankYear() {
                return rankYear;
            }

            public void setRankYear(int rankYear) {
                this.rankYear = rankYear;
            }

            public int getRankMonth() {
                return rankMonth;
            }

            public void setRankMonth(int rankMonth) {
                this.rankMonth = rankMonth;
            }

            public String getPigpenId() {
                return pigpenId;
            }

            public void setPigpenId(String pigpenId) {
                this.pigpenId = pigpenId;
            }

            public String getPigpenName() {
                return pigpenName;
            }

            public void setPigpenName(String pigpenName) {
                this.pigpenName = pigpenName;
            }

            public int getRankValue() {
                return rankValue;
            }

            public void setRankValue(int rankValue) {
                this.rankValue = rankValue;
            }

            public String getSurRate() {
                return surRate;
            }

            public void setSurRate(String surRate) {
                this.surRate = surRate;
            }

            public int getAls() {
                return als;
            }

            public void setAls(int als) {
                this.als = als;
            }

            public int getWeaningNum() {
                return weaningNum;
            }

            public void setWeaningNum(int weaningNum) {
                this.weaningNum = weaningNum;
            }

            public String getWeaning() {
                return weaning;
            }

            public void setWeaning(String weaning) {
                this.weaning = weaning;
            }

            /**
             * Returns the stored object as is, with no cast, so each call site decides how to read
             * it.
             */
            public Object getBirthWeight() {
                return birthWeight;
            }

            public void setBirthWeight(Object birthWeight) {
                this.birthWeight = birthWeight;
            }

            public Object getPigletBatch() {
                return pigletBatch;
            }

            /**
             * Accepts any object, including null, and does no type check, so a later reader may
             * get back a class it does not expect.
             */
            public void setPigletBatch(Object pigletBatch) {
                this.pigletBatch = pigletBatch;
            }

            public int getSowNums() {
                return sowNums;
            }

            public void setSowNums(int sowNums) {
                this.sowNums = sowNums;
            }

            public int getAllNums() {
                return allNums;
            }

            public void setAllNums(int allNums) {
                this.allNums = allNums;
            }

            public int getOutNums() {
                return outNums;
            }

            public void setOutNums(int outNums) {
                this.outNums = outNums;
            }

            /**
             * Returns the same String reference that was stored, or null if nothing was set.
             */
            public String getOutWeight() {
                return outWeight;
            }

            public void setOutWeight(String outWeight) {
                this.outWeight = outWeight;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getPigpenType() {
                return pigpenType;
            }

            public void setPigpenType(int pigpenType) {
                this.pigpenType = pigpenType;
            }
        }

        /**
         * Has the same field names as BaoyuBean, but here birthWeight and pigletBatch are Strings
         * and outWeight is an Object, so code moved between the two record kinds must change its
         * types for those fields.
         */
        public static class ChanfangBean {
            private int rankYear;
            private int rankMonth;
            private String pigpenId;
            private String pigpenName;
            private int rankValue;
            private int rankId;
            private String pigfarmId;
            private String surRate;
            private int als;
            private int weaningNum;
            private String weaning;
            /**
             * These two fields are Strings in this record only among the three nested kinds;
             * BaoyuBean and YufeiBean type them as Object.
             */
            private String birthWeight;
            private String pigletBatch;
            private int sowNums;
            private int allNums;
            private int outNums;
            /**
             * outWeight is typed Object here, so reading it as text requires an instanceof check
             * and a cast; in BaoyuBean the same field is already a String.
             */
            private Object outWeight;
            private String startTime;
            private String endTime;
            private int pigpenType;

            public int getRankId() {
                return rankId;
            }

            public void setRankId(int rankId) {
                this.rankId = rankId;
            }

            public String getPigfarmId() {
                return pigfarmId;
            }

            public void setPigfarmId(String pigfarmId) {
                this.pigfarmId = pigfarmId;
            }

            public int getRankYear() {
                return rankYear;
            }

            public void setRankYear(int rankYear) {
                this.rankYear = rankYear;
            }

            public int getRankMonth() {
                return rankMonth;
            }

            public void setRankMonth(int rankMonth) {
                this.rankMonth = rankMonth;
            }

            public String getPigpenId() {
                return pigpenId;
            }

            public void setPigpenId(String pigpenId) {
                this.pigpenId = pigpenId;
            }

            public String getPigpenName() {
                return pigpenName;
            }

            public void setPigpenName(String pigpenName) {
                this.pigpenName = pigpenName;
            }

            public int getRankValue() {
                return rankValue;
            }

            public void setRankValue(int rankValue) {
                this.rankValue = rankValue;
            }

            public String getSurRate() {
                return surRate;
            }

            public void setSurRate(String surRate) {
                this.surRate = surRate;
            }

            public int getAls() {
                return als;
            }

            public void setAls(int als) {
                this.als = als;
            }

            public int getWeaningNum() {
                return weaningNum;
            }

            public void setWeaningNum(int weaningNum) {
                this.weaningNum = weaningNum;
            }

            public String getWeaning() {
                return weaning;
            }

            public void setWeaning(String weaning) {
                this.weaning = weaning;
            }

            /**
             * Returns the stored String directly; it is null when the value was never set.
             */
            public String getBirthWeight() {
                return birthWeight;
            }

            public void setBirthWeight(String birthWeight) {
                this.birthWeight = birthWeight;
            }

            public String getPigletBatch() {
                return pigletBatch;
            }

            public void setPigletBatch(String pigletBatch) {
                this.pigletBatch = pigletBatch;
            }

            public int getSowNums() {
                return sowNums;
            }

            public void setSowNums(int sowNums) {
                this.sowNums = sowNums;
            }

            public int getAllNums() {
                return allNums;
            }

            public void setAllNums(int allNums) {
                this.allNums = allNums;
            }

            public int getOutNums() {
                return outNums;
            }

            public void setOutNums(int outNums) {
                this.outNums = outNums;
            }

            /**
             * Returns the stored object as is; callers must handle both null and whatever runtime
             * class was stored.
             */
            public Object getOutWeight() {
                return outWeight;
            }

            public void setOutWeight(Object outWeight) {
                this.outWeight = outWeight;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getPigpenType() {
                return pigpenType;
            }

            public void setPigpenType(int pigpenType) {
                this.pigpenType = pigpenType;
            }
        }

        /**
         * In this record birthWeight, pigletBatch and outWeight are all typed Object, the loosest
         * typing of the three nested kinds, so each of those reads needs a runtime type check.
         */
        public static class YufeiBean {
            private int rankYear;
            private int rankMonth;
            private String pigpenId;
            private String pigpenName;
            private int rankValue;
            private int rankId;
            private String pigfarmId;
            private String surRate;
            private int als;
            private int weaningNum;
            private String weaning;
            /**
             * Typed Object like the matching fields in BaoyuBean, so their runtime class depends
             * on what the deserializer produced for each value.
             */
            private Object birthWeight;
            private Object pigletBatch;
            private int sowNums;
            private int allNums;
            private int outNums;
            /**
             * Typed Object as in ChanfangBean, and unlike BaoyuBean, where outWeight is a String.
             */
            private Object outWeight;
            private String startTime;
            private String endTime;
            private int pigpenType;

            public int getRankId() {
                return rankId;
            }

            public void setRankId(int rankId) {
                this.rankId = rankId;
            }

            public String getPigfarmId() {
                return pigfarmId;
            }

            public void setPigfarmId(String pigfarmId) {
                this.pigfarmId = pigfarmId;
            }

            public int getRankYear() {
                return rankYear;
            }

            public void setRankYear(int rankYear) {
                this.rankYear = rankYear;
            }

            public int getRankMonth() {
                return rankMonth;
            }

            public void setRankMonth(int rankMonth) {
                this.rankMonth = rankMonth;
            }

            public String getPigpenId() {
                return pigpenId;
            }

            public void setPigpenId(String pigpenId) {
                this.pigpenId = pigpenId;
            }

            public String getPigpenName() {
                return pigpenName;
            }

            public void setPigpenName(String pigpenName) {
                this.pigpenName = pigpenName;
            }

            public int getRankValue() {
                return rankValue;
            }

            public void setRankValue(int rankValue) {
                this.rankValue = rankValue;
            }

            public String getSurRate() {
                return surRate;
            }

            public void setSurRate(String surRate) {
                this.surRate = surRate;
            }

            public int getAls() {
                return als;
            }

            public void setAls(int als) {
                this.als = als;
            }

            public int getWeaningNum() {
                return weaningNum;
            }

            public void setWeaningNum(int weaningNum) {
                this.weaningNum = weaningNum;
            }

            public String getWeaning() {
                return weaning;
            }

            public void setWeaning(String weaning) {
                this.weaning = weaning;
            }

            /**
             * Returns the stored object unchanged, with no cast or conversion.
             */
            public Object getBirthWeight() {
                return birthWeight;
            }

            public void setBirthWeight(Object birthWeight) {
                this.birthWeight = birthWeight;
            }

            public Object getPigletBatch() {
                return pigletBatch;
            }

            public void setPigletBatch(Object pigletBatch) {
                this.pigletBatch = pigletBatch;
            }

            public int getSowNums() {
                return sowNums;
            }

            public void setSowNums(int sowNums) {
                this.sowNums = sowNums;
            }

            public int getAllNums() {
                return allNums;
            }

            public void setAllNums(int allNums) {
                this.allNums = allNums;
            }

            public int getOutNums() {
                return outNums;
            }

            public void setOutNums(int outNums) {
                this.outNums = outNums;
            }

            /**
             * A caller that wants text has to check the class before casting, since nothing here
             * converts the value.
             */
            public Object getOutWeight() {
                return outWeight;
            }

            public void setOutWeight(Object outWeight) {
                this.outWeight = outWeight;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getPigpenType() {
                return pigpenType;
            }

            /**
             * Stores any int without checking it against a range; the field keeps 0 until this
             * setter or the deserializer assigns it.
             */
            public void setPigpenType(int pigpenType) {
                this.pigpenType = pigpenType;
            }
        }
    }
}
