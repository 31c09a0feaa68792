/*
 * Carries the reply to UserAccountService.getSmsCode: a status code, a description, and the
 * smsToken that updatePwd later sends as a header and modifyPhone sends as a form field.
 */
package com.garbedor.zzhopen.data.source.remote.useraccount;

public class SmsCodeBean {

    private String code;
    private String smsToken;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSmsToken() {
        return smsToken;
    }

    public void setSmsToken(String smsToken) {
        this.smsToken = smsToken;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
