/*
 * Wraps a code/desc pair and an ArrayList of ResourceBean entries holding breed and pen fields
 * through get/set pairs. Nothing is computed, and the list reference is stored and returned
 * without copying.
 */
package com.garbedor.zzhopen.data.source.remote.record;

import java.util.ArrayList;

public class EmptyReturnBean {
    private String code;
    private String desc;
    /**
     * Null until setResource runs, so callers iterating it with a for-each loop must check for
     * null first.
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

    public static class ResourceBean {
        private String breedTime;
        private String date;
        private String earNum;
        private String pigpenName;
        /**
         * breedResult is a boxed Integer, so it reads null until set, and unboxing it into an int
         * then throws NullPointerException. The other fields are Strings, including breedTime and
         * date, which stay unparsed.
         */
        private Integer breedResult;

        public Integer getBreedResult() {
            return breedResult;
        }

        public void setBreedResult(Integer breedResult) {
            this.breedResult = breedResult;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBreedTime() {
            return breedTime;
        }

        public void setBreedTime(String breedTime) {
            this.breedTime = breedTime;
        }

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }
    }
}
