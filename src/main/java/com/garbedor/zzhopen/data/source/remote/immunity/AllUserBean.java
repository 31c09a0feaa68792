/*
 * Holds a server answer that pairs the common code and desc status fields with a list of user
 * rows, each carrying an id and a nickname. Setters store the references they are given and
 * getters return those same references, so a caller that edits the returned list edits this
 * object.
 */
package com.garbedor.zzhopen.data.source.remote.immunity;

import java.util.List;

/**
 * Users of a farm, for picking who takes a drug out; the rows come in "list".
 */
public class AllUserBean {

    private String code;
    private String desc;
    /**
     * Null until set; no empty list is created here, so callers must check before iterating.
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

    public static class ListBean {

        private String userId;
        private String nickname;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
