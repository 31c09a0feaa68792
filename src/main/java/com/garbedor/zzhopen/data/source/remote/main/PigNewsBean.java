/*
 * Carries one page of pig news as the common code and desc plus a list of NewslistBean entries.
 */
package com.garbedor.zzhopen.data.source.remote.main;

import java.util.List;

/**
 * Pig news, one page.
 */
public class PigNewsBean {

    private String code;
    private String desc;
    private List<NewslistBean> newslist;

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

    public List<NewslistBean> getNewslist() {
        return newslist;
    }

    public void setNewslist(List<NewslistBean> newslist) {
        this.newslist = newslist;
    }

    /**
     * Declares no fields, so an entry exposes nothing but its place in the list.
     */
    public static class NewslistBean {
    }
}
