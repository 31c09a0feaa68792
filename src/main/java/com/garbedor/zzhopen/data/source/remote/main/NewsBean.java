/*
 * Holds the reply of getTop5News: a code string and a list of groups. Each group carries four
 * separate lists of news items typed as PigNewsBean.NewslistBean, so these items share one shape
 * with the paged news list.
 */
package com.garbedor.zzhopen.data.source.remote.main;

import java.util.List;

public class NewsBean {

    private String code;
    private List<NewslistBean> newslist;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<NewslistBean> getNewslist() {
        return newslist;
    }

    public void setNewslist(List<NewslistBean> newslist) {
        this.newslist = newslist;
    }

    /**
     * One group of the reply; its four lists are independent, and any of them may be null because
     * no field is initialised here.
     */
    public static class NewslistBean {

        /**
         * Reuses PigNewsBean's item type instead of a class of its own, so a change to that class
         * changes these items too.
         */
        private List<PigNewsBean.NewslistBean> typelist1;
        private List<PigNewsBean.NewslistBean> typelist2;
        private List<PigNewsBean.NewslistBean> typelist3;
        private List<PigNewsBean.NewslistBean> typelist4;

        public List<PigNewsBean.NewslistBean> getTypelist1() {
            return typelist1;
        }

        public void setTypelist1(List<PigNewsBean.NewslistBean> typelist1) {
            this.typelist1 = typelist1;
        }

        public List<PigNewsBean.NewslistBean> getTypelist2() {
            return typelist2;
        }

        public void setTypelist2(List<PigNewsBean.NewslistBean> typelist2) {
            this.typelist2 = typelist2;
        }

        public List<PigNewsBean.NewslistBean> getTypelist3() {
            return typelist3;
        }

        public void setTypelist3(List<PigNewsBean.NewslistBean> typelist3) {
            this.typelist3 = typelist3;
        }

        public List<PigNewsBean.NewslistBean> getTypelist4() {
            return typelist4;
        }

        public void setTypelist4(List<PigNewsBean.NewslistBean> typelist4) {
            this.typelist4 = typelist4;
        }
    }
}
