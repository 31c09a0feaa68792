/*
 * Holds a response of code, desc and one nested resource object with eight int fields, p1 through
 * p8, each reached through a plain getter and setter. Nothing is computed or checked here, so
 * values come out exactly as they were set.
 */
package com.garbedor.zzhopen.data.source.remote.report;

public class ReportDayParityBean {

    private String code;
    private String desc;
    /**
     * This is a single object, not a list, and it is null unless assigned. A call such as
     * getResource().getP1() throws NullPointerException when no resource was set.
     */
    private ResourceBean resource;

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

    public ResourceBean getResource() {
        return resource;
    }

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public static class ResourceBean {

        /**
         * The eight fields are primitive ints, so any field never assigned reads as 0, and a real
         * zero cannot be told apart from a missing value.
         */
        private int p1;
        private int p2;
        private int p3;
        private int p4;
        private int p5;
        private int p6;
        private int p7;
        private int p8;

        public int getP1() {
            return p1;
        }

        public void setP1(int p1) {
            this.p1 = p1;
        }

        public int getP2() {
            return p2;
        }

        public void setP2(int p2) {
            this.p2 = p2;
        }

        public int getP3() {
            return p3;
        }

        public void setP3(int p3) {
            this.p3 = p3;
        }

        public int getP4() {
            return p4;
        }

        public void setP4(int p4) {
            this.p4 = p4;
        }

        public int getP5() {
            return p5;
        }

        public void setP5(int p5) {
            this.p5 = p5;
        }

        public int getP6() {
            return p6;
        }

        public void setP6(int p6) {
            this.p6 = p6;
        }

        public int getP7() {
            return p7;
        }

        public void setP7(int p7) {
            this.p7 = p7;
        }

        public int getP8() {
            return p8;
        }

        public void setP8(int p8) {
            this.p8 = p8;
        }
    }
}
