package com.garbedor.zzhopen.data.source.remote.login;

/**
 * Answer to sending an SMS code: smsToken goes back as a header with the code.
 */
public class VerificationCode {

    private String code;
    private String desc;
    private String smsToken;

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

    public String getSmsToken() {
        return smsToken;
    }

    public void setSmsToken(String smsToken) {
        this.smsToken = smsToken;
    }
}
