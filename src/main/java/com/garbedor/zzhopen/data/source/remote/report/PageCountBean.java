/*
 * Holds a code, a desc and a list of nested entries, each carrying a single int pageCount.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import java.util.List;

public class PageCountBean {

    private String code;
    private String desc;
    private List<ResourceBean> resource;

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

    public List<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(List<ResourceBean> resource) {
        this.resource = resource;
    }

    /**
     * Entry type with one primitive field, so an entry whose pageCount is unset reads 0. The count
     * sits inside each list element rather than on the outer bean.
     */
    public static class ResourceBean {

        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }
    }
}
