/*
 * Holds a three-part envelope: a code string, a desc string and a resource object that groups two
 * lists, warn and remind, of per-record nested beans. The types only carry data through getter and
 * setter pairs. Nothing is validated, derived or computed, and no setter copies its argument, so
 * each getter returns the same object last stored. The two record types share every field name but
 * differ in several field types, so one cannot be cast to the other.
 */
package com.garbedor.zzhopen.data.source.remote.remind;

import java.util.List;

public class WaitSowBean {

    /**
     * Stored as a String, so comparing it with an expected value must use equals. A == comparison
     * can fail even when the text matches.
     */
    private String code;
    /**
     * Stays null until setResource is called. A caller reaching the records through
     * getResource().getWarn() must null-check both this field and the list, since neither gets a
     * default.
     */
    private ResourceBean resource;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResourceBean getResource() {
        return resource;
    }

    /**
     * Keeps the caller's instance. Later changes made to that object through another reference are
     * visible through getResource.
     */
    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Groups the two record lists. Each list field starts null rather than empty, and each setter
     * keeps the list instance it receives, so elements added to that list elsewhere also appear
     * here.
     */
    public static class ResourceBean {
        private List<WarnBean> warn;
        private List<RemindBean> remind;

        public List<WarnBean> getWarn() {
            return warn;
        }

        public void setWarn(List<WarnBean> warn) {
            this.warn = warn;
        }

        public List<RemindBean> getRemind() {
            return remind;
        }

        public void setRemind(List<RemindBean> remind) {
            this.remind = remind;
        }

        /**
         * One record of the warn list. Primitive fields such as emptyId, pigStatus and state read
         * 0 when never set, while String and Object fields read null. A caller can therefore tell
         * an unset reference field from a set one, but cannot tell an unset int from a real 0.
         */
        public static class WarnBean {
            private String breedTime;
            /**
             * comment, earLackNum, endTime, pigpenNum, sourcePigpenId and sourcePipenNum are typed
             * Object and accept a value of any type. A reader must check instanceof before
             * casting, or a ClassCastException follows.
             */
            private Object comment;
            /**
             * createTime and startTime are longs, so values beyond int range fit. Both read 0 when
             * never set.
             */
            private long createTime;
            private Object earLackNum;
            private String earNum;
            /**
             * An int here, while the same-named field in RemindBean is Object. Code handling both
             * record types cannot share one accessor call without converting.
             */
            private int emptyId;
            private Object endTime;
            private int pigStatus;
            /**
             * Kept as a String here, while BreedingProgressBean's records hold pigfarmId as an
             * int. Matching records across the two needs an explicit conversion such as
             * Integer.parseInt, which throws NumberFormatException on non-digit text.
             */
            private String pigfarmId;
            private String pigpenId;
            private String pigpenName;
            private Object pigpenNum;
            private Object sourcePigpenId;
            private String sourcePigpenName;
            private Object sourcePipenNum;
            private long startTime;
            /**
             * A primitive int, so getState never returns null. An unset state reads 0, the same as
             * a stored 0.
             */
            private int state;

            public int getEmptyId() {
                return emptyId;
            }

            public void setEmptyId(int emptyId) {
                this.emptyId = emptyId;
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

            public Object getEarLackNum() {
                return earLackNum;
            }

            public void setEarLackNum(Object earLackNum) {
                this.earLackNum = earLackNum;
            }

            public String getPigpenId() {
                return pigpenId;
            }

            public void setPigpenId(String pigpenId) {
                this.pigpenId = pigpenId;
            }

            public Object getPigpenNum() {
                return pigpenNum;
            }

            public void setPigpenNum(Object pigpenNum) {
                this.pigpenNum = pigpenNum;
            }

            public String getPigpenName() {
                return pigpenName;
            }

            public void setPigpenName(String pigpenName) {
                this.pigpenName = pigpenName;
            }

            public int getPigStatus() {
                return pigStatus;
            }

            public void setPigStatus(int pigStatus) {
                this.pigStatus = pigStatus;
            }

            public String getBreedTime() {
                return breedTime;
            }

            public void setBreedTime(String breedTime) {
                this.breedTime = breedTime;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public Object getSourcePigpenId() {
                return sourcePigpenId;
            }

            public void setSourcePigpenId(Object sourcePigpenId) {
                this.sourcePigpenId = sourcePigpenId;
            }

            public Object getSourcePipenNum() {
                return sourcePipenNum;
            }

            public void setSourcePipenNum(Object sourcePipenNum) {
                this.sourcePipenNum = sourcePipenNum;
            }

            public String getSourcePigpenName() {
                return sourcePigpenName;
            }

            public void setSourcePigpenName(String sourcePigpenName) {
                this.sourcePigpenName = sourcePigpenName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public Object getComment() {
                return comment;
            }

            public void setComment(Object comment) {
                this.comment = comment;
            }
        }

        /**
         * Same field names as WarnBean, but breedTime, createTime, emptyId, pigpenId,
         * sourcePigpenName and state are Object here instead of String, long or int. Only earNum,
         * pigfarmId and pigpenName (String), pigStatus (int) and startTime (long) keep a concrete
         * type. Copying a WarnBean into a RemindBean compiles field by field, since each target
         * type is the same or Object. The reverse direction needs a cast for each of those six
         * fields.
         */
        public static class RemindBean {
            private Object breedTime;
            private Object comment;
            private Object createTime;
            private Object earLackNum;
            private String earNum;
            private Object emptyId;
            private Object endTime;
            private int pigStatus;
            private String pigfarmId;
            private Object pigpenId;
            private String pigpenName;
            private Object pigpenNum;
            private Object sourcePigpenId;
            private Object sourcePigpenName;
            private Object sourcePipenNum;
            private long startTime;
            /**
             * Holds whatever was set, including null. Turning it into a number needs an instanceof
             * check and a cast, unlike WarnBean.getState, which returns a primitive int.
             */
            private Object state;

            public Object getEmptyId() {
                return emptyId;
            }

            public void setEmptyId(Object emptyId) {
                this.emptyId = emptyId;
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

            public Object getEarLackNum() {
                return earLackNum;
            }

            public void setEarLackNum(Object earLackNum) {
                this.earLackNum = earLackNum;
            }

            public Object getPigpenId() {
                return pigpenId;
            }

            public void setPigpenId(Object pigpenId) {
                this.pigpenId = pigpenId;
            }

            public Object getPigpenNum() {
                return pigpenNum;
            }

            public void setPigpenNum(Object pigpenNum) {
                this.pigpenNum = pigpenNum;
            }

            public String getPigpenName() {
                return pigpenName;
            }

            public void setPigpenName(String pigpenName) {
                this.pigpenName = pigpenName;
            }

            public int getPigStatus() {
                return pigStatus;
            }

            public void setPigStatus(int pigStatus) {
                this.pigStatus = pigStatus;
            }

            public Object getBreedTime() {
                return breedTime;
            }

            public void setBreedTime(Object breedTime) {
                this.breedTime = breedTime;
            }

            /**
             * Still a primitive long here, so an unset startTime reads 0 rather than null, unlike
             * the Object-typed createTime below.
             */
            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public Object getSourcePigpenId() {
                return sourcePigpenId;
            }

            public void setSourcePigpenId(Object sourcePigpenId) {
                this.sourcePigpenId = sourcePigpenId;
            }

            public Object getSourcePipenNum() {
                return sourcePipenNum;
            }

            public void setSourcePipenNum(Object sourcePipenNum) {
                this.sourcePipenNum = sourcePipenNum;
            }

            public Object getSourcePigpenName() {
                return sourcePigpenName;
            }

            public void setSourcePigpenName(Object sourcePigpenName) {
                this.sourcePigpenName = sourcePigpenName;
            }

            /**
             * Returns Object, so comparing it with WarnBean's long createTime requires checking
             * for null and for a Number before calling longValue.
             */
            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getComment() {
                return comment;
            }

            public void setComment(Object comment) {
                this.comment = comment;
            }
        }
    }
}
