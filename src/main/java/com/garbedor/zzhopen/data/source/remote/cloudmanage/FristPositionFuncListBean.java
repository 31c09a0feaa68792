/*
 * Plain container with no answer status of its own; each part keeps its own code and desc, and
 * either part stays null until its setter is called.
 */
package com.garbedor.zzhopen.data.source.remote.cloudmanage;

/**
 * Pairs the positions and the functions answers, fetched together.
 */
public class FristPositionFuncListBean {

    private PositionBean positionBean;
    private FuncBean funcBean;

    public PositionBean getPositionBean() {
        return positionBean;
    }

    public void setPositionBean(PositionBean positionBean) {
        this.positionBean = positionBean;
    }

    public FuncBean getFuncBean() {
        return funcBean;
    }

    public void setFuncBean(FuncBean funcBean) {
        this.funcBean = funcBean;
    }
}
