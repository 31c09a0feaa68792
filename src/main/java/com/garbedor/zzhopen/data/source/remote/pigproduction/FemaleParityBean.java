/*
 * Holds a code and desc pair plus a list of nested entries, each pairing two int counts. Getters
 * hand back the stored references, and setters store what they are given unchanged.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class FemaleParityBean {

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
     * Entry type of the list. Both fields are primitive ints, so an unset value reads as 0 and
     * cannot be told apart from a real zero.
     */
    public static class ListBean {

        private int parityAll;
        private int cnt;

        public int getParityAll() {
            return parityAll;
        }

        public void setParityAll(int parityAll) {
            this.parityAll = parityAll;
        }

        public int getCnt() {
            return cnt;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }
    }
}
