/*
 * Wraps a code/desc pair and an ArrayList of CspResultResourceBean entries, each a plain set of
 * String and Integer fields with get/set pairs. No method derives or checks values, so reads
 * return what was last set, or null.
 */
package com.garbedor.zzhopen.data.source.remote.record;

import java.util.ArrayList;

public class CspResultBean {


    private String code;
    private String desc;
    /**
     * The field and its accessors use ArrayList rather than List, so setResource only accepts an
     * ArrayList or a subclass of it. The reference is kept as given, not copied.
     */
    private ArrayList<CspResultResourceBean> resource;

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

    public ArrayList<CspResultResourceBean> getResource() {
        return resource;
    }

    public void setResource(ArrayList<CspResultResourceBean> resource) {
        this.resource = resource;
    }

    /**
     * Every field here is a String or an Integer, so each reads back as null until set. Unboxing
     * getCspResultRecord or getCspId into an int while it is null throws NullPointerException.
     */
    public static class CspResultResourceBean {
        private String cspResult;
        private String pigpenName;
        private String breedFirstTime;
        /**
         * operatingUId is a String, and so are pigpenId and pigfarmId below, whereas
         * CommercialPigStockBean holds pigpenId as an int. Matching ids across the two needs a
         * conversion.
         */
        private String operatingUId;
        private String cspResultTime;
        private String earNum;
        private Integer cspResultRecord;

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        public Integer getCspResultRecord() {
            return cspResultRecord;
        }

        public void setCspResultRecord(Integer cspResultRecord) {
            this.cspResultRecord = cspResultRecord;
        }

        public Integer getCspId() {
            return cspId;
        }

        public void setCspId(Integer cspId) {
            this.cspId = cspId;
        }

        /**
         * cspId, operatingUName, pigpenId and pigfarmId are declared after the accessors that use
         * them. Java resolves fields across the whole class body, so this placement changes
         * nothing at runtime.
         */
        private Integer cspId;

        public String getCspResult() {
            return cspResult;
        }

        public void setCspResult(String cspResult) {
            this.cspResult = cspResult;
        }

        public String getOperatingUId() {
            return operatingUId;
        }

        public void setOperatingUId(String operatingUId) {
            this.operatingUId = operatingUId;
        }

        public String getOperatingUName() {
            return operatingUName;
        }

        public void setOperatingUName(String operatingUName) {
            this.operatingUName = operatingUName;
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

        private String operatingUName;
        private String pigpenId;


        public String getBreedFirstTime() {
            return breedFirstTime;
        }

        public void setBreedFirstTime(String breedFirstTime) {
            this.breedFirstTime = breedFirstTime;
        }

        public String getCspResultTime() {
            return cspResultTime;
        }

        public void setCspResultTime(String cspResultTime) {
            this.cspResultTime = cspResultTime;
        }

        public void setPigfarmId(String pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getPigfarmId() {
            return pigfarmId;
        }

        private String pigfarmId;
    }
}
