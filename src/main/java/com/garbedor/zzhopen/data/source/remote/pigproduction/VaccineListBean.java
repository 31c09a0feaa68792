package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class VaccineListBean {

    private String code;
    private String desc;
    /**
     * Null until set, so check it before iterating.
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
     * One entry of the list. The accessors only pass values through.
     */
    public static class ListBean {

        /**
         * veroId is a string while pigfarmId is an int; pass each in its own type.
         */
        private String veroId;
        private String veroName;
        private String veroDueName;
        /**
         * Primitive int, so an absent veroType reads as 0.
         */
        private int veroType;
        private String spec;
        private String useUnit;
        private String maker;
        private int pigfarmId;
        /**
         * warningValue is kept as text; parse it before any numeric comparison, and allow for
         * null.
         */
        private String warningValue;
        /**
         * Primitive int, so an absent isDel reads as 0, the same as an explicit 0.
         */
        private int isDel;

        public String getVeroId() {
            return veroId;
        }

        public void setVeroId(String veroId) {
            this.veroId = veroId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getVeroName() {
            return veroName;
        }

        public void setVeroName(String veroName) {
            this.veroName = veroName;
        }

        public String getVeroDueName() {
            return veroDueName;
        }

        public void setVeroDueName(String veroDueName) {
            this.veroDueName = veroDueName;
        }

        public int getVeroType() {
            return veroType;
        }

        public void setVeroType(int veroType) {
            this.veroType = veroType;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getUseUnit() {
            return useUnit;
        }

        public void setUseUnit(String useUnit) {
            this.useUnit = useUnit;
        }

        public String getMaker() {
            return maker;
        }

        public void setMaker(String maker) {
            this.maker = maker;
        }

        public String getWarningValue() {
            return warningValue;
        }

        public void setWarningValue(String warningValue) {
            this.warningValue = warningValue;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }
    }
}
