/*
 * Unchecked exception that carries the same response details as RequestBean. It is built either
 * from a code and message, or by copying every field of a bean. It keeps its own message field and
 * overrides getMessage, because super() is called with no message.
 */
package com.zenmevex.network;

public class RequestError extends RuntimeException {

    /**
     * 接口响应信息描述
     */
    private String message;
    /**
     * 接口响应编码
     */
    private int errCode;
    private int httpStatus;
    private String data;

    /**
     * 通用返回数字
     */
    private int integerValue;



    /**
     * httpStatus and integerValue stay 0 and data stays null here, so a 0 status does not mean the
     * -1 used for a missing one.
     */
    public RequestError(int errCode, String message) {
        super();
        this.errCode = errCode;
        this.message = message;
    }

    /**
     * A null bean throws NullPointerException. Reading getErrCode also stores -1 in the bean if
     * its code was null. Both codes arrive as -1 rather than null, so unboxing them into int
     * cannot fail.
     */
    public RequestError(RequestBean requestBean) {
        super();
        this.message = requestBean.getMsg();
        this.errCode = requestBean.getErrCode();
        this.httpStatus = requestBean.getHttpStatus();
        this.data = requestBean.getData();
        this.integerValue = requestBean.getIntegerValue();
    }

    public String getData() {
        return data;
    }

    public int getErrCode() {
        return errCode;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public int getIntegerValue() {
        return integerValue;
    }

    /**
     * Returns this class's field, since Throwable's own detail message is never set.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setIntegerValue(int integerValue) {
        this.integerValue = integerValue;
    }

    /**
     * Replaces Throwable's default text. The header line printed by printStackTrace shows this
     * format.
     */
    @Override
    public String toString() {
        return "RequestError{" +
                "message='" + message + '\'' +
                ", errCode=" + errCode +
                ", httpStatus=" + httpStatus +
                ", data='" + data + '\'' +
                ", integerValue=" + integerValue +
                '}';
    }
}
