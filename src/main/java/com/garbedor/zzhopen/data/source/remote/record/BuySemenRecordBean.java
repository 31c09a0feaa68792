/*
 * Carries one server reply of records: a code, a desc and a list of ResourcesBean rows, each with
 * an id, farm, ear number, breed, dosage, count, supplier and two dates. The class stores values
 * only, with plain accessors and no checks.
 */
package com.garbedor.zzhopen.data.source.remote.record;

import java.util.List;

public class BuySemenRecordBean {

    private String code;
    private String desc;
    /**
     * Named resources, plural, unlike the resource lists in the other record beans, so its
     * accessor is getResources; it is null until set.
     */
    private List<ResourcesBean> resources;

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

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public static class ResourcesBean {

        /**
         * All numeric fields are primitives, so a missing id, pigfarmId or nums reads as 0 and
         * cannot be told from a real zero.
         */
        private int id;
        private int pigfarmId;
        private String earNum;
        private String breed;
        private String dosage;
        private int nums;
        private String supplier;
        /**
         * proDate and saleDate are long values that read 0 when unset; a check such as proDate <=
         * saleDate would pass for two unset dates, since 0 <= 0.
         */
        private long proDate;
        private long saleDate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getBreed() {
            return breed;
        }

        public void setBreed(String breed) {
            this.breed = breed;
        }

        public String getDosage() {
            return dosage;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public String getSupplier() {
            return supplier;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public long getProDate() {
            return proDate;
        }

        public void setProDate(long proDate) {
            this.proDate = proDate;
        }

        public long getSaleDate() {
            return saleDate;
        }

        public void setSaleDate(long saleDate) {
            this.saleDate = saleDate;
        }
    }
}
