/*
 * Holds a status code, a description and one ResourceBean of four int totals, exposed only through
 * plain getters and setters, with no computation.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class QueryTotalBean {

    private String code;
    /**
     * resource is null until setResource is called, so a caller must check it before reading the
     * totals.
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

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static class ResourceBean {

        /**
         * The four counts are independent: nothing checks that errTotal, err3Total or betterTotal
         * fit within allTotal, and each reads 0 when never set, so a 0 cannot be told from a
         * missing value.
         */
        private int allTotal;
        private int err3Total;
        private int errTotal;
        private int betterTotal;

        public int getAllTotal() {
            return allTotal;
        }

        public void setAllTotal(int allTotal) {
            this.allTotal = allTotal;
        }

        public int getErr3Total() {
            return err3Total;
        }

        public void setErr3Total(int err3Total) {
            this.err3Total = err3Total;
        }

        public int getErrTotal() {
            return errTotal;
        }

        public void setErrTotal(int errTotal) {
            this.errTotal = errTotal;
        }

        public int getBetterTotal() {
            return betterTotal;
        }

        public void setBetterTotal(int betterTotal) {
            this.betterTotal = betterTotal;
        }
    }
}
