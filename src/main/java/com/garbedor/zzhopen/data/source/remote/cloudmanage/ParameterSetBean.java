/*
 * Pairs a ParameterGettingBean (the reply type of getConfig) with a WarnCountBean (the reply type
 * of getWarnCount) in one mutable object. Both fields start null. They are package-private, so
 * they can be set through the setters or directly from the same package.
 */
package com.garbedor.zzhopen.data.source.remote.cloudmanage;

import com.garbedor.zzhopen.data.source.remote.remind.WarnCountBean;

public class ParameterSetBean {
    ParameterGettingBean parameterGettingBean;
    WarnCountBean warnCountBean;

    public ParameterGettingBean getParameterGettingBean() {
        return parameterGettingBean;
    }

    public void setParameterGettingBean(ParameterGettingBean parameterGettingBean) {
        this.parameterGettingBean = parameterGettingBean;
    }

    public WarnCountBean getWarnCountBean() {
        return warnCountBean;
    }

    public void setWarnCountBean(WarnCountBean warnCountBean) {
        this.warnCountBean = warnCountBean;
    }
}
