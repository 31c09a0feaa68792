/*
 * Holds a code, a desc and a list of nested records, each with one long and seven String fields.
 * Getters return stored objects as they are and setters keep the given ones, so changes made
 * through a returned list show up in this bean.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class VaccineRecordBean {

    private String code;
    private String desc;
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
     * One record of the list. Unset Strings read as null and an unset createTime reads as 0.
     */
    public static class ListBean {

        /**
         * Primitive long with no unit stated in this class.
         */
        private long createTime;
        /**
         * One String under a plural name; nothing here splits it into separate values.
         */
        private String earNums;
        private String veroName;
        private String gross;
        private String useUnit;
        private String spec;
        /**
         * Kept as text, as are gross and spec, so numeric use needs parsing and can fail on
         * non-numeric content.
         */
        private String nums;
        private String userName;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getEarNums() {
            return earNums;
        }

        public void setEarNums(String earNums) {
            this.earNums = earNums;
        }

        public String getVeroName() {
            return veroName;
        }

        public void setVeroName(String veroName) {
            this.veroName = veroName;
        }

        public String getGross() {
            return gross;
        }

        public void setGross(String gross) {
            this.gross = gross;
        }

        public String getUseUnit() {
            return useUnit;
        }

        public void setUseUnit(String useUnit) {
            this.useUnit = useUnit;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
