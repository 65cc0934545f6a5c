/*
 * Serializable holder for one API response: a message, an error code, an HTTP status, a success
 * flag, string data and a general integer. Getters report missing codes as -1, and RequestError
 * copies its values from this class through those getters.
 */
package com.zenmevex.network;

import java.io.Serializable;

public class RequestBean implements Serializable {
    /**
     * 接口响应信息描述
     */
    private String msg;
    /**
     * 接口响应编码，为空时视为 -1
     */
    private Integer errCode;
    /**
     * Null means missing. The getter reports it as -1 but leaves the field null.
     */
    private Integer httpStatus;
    /**
     * Boxed, so it can be null. A caller that unboxes getSuccess() to boolean would then throw
     * NullPointerException.
     */
    private Boolean success;
    private String data;

    /**
     * 通用返回数字
     */
    private int integerValue;


    public String getData() {
        return data;
    }

    /**
     * Writes -1 back into the field, so toString shows errCode=-1 after this call and errCode=null
     * before it.
     */
    public Integer getErrCode() {
        if (errCode == null)
            this.errCode = -1;
        return errCode;
    }

    /**
     * Unlike getErrCode, this does not store the -1, so toString still prints null.
     */
    public Integer getHttpStatus() {
        return httpStatus == null ? -1 : httpStatus;
    }

    public int getIntegerValue() {
        return integerValue;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setHttpStatus(Integer httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setIntegerValue(int integerValue) {
        this.integerValue = integerValue;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Prints the raw fields, not the getter results.
     */
    @Override
    public String toString() {
        return "RequestBean{" +
                "msg='" + msg + '\'' +
                ", errCode=" + errCode +
                ", httpStatus=" + httpStatus +
                ", success=" + success +
                ", data='" + data + '\'' +
                ", integerValue=" + integerValue +
                '}';
    }
}
