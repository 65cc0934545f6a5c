/*
 * Login request typed LOGIN that states which party is connecting. The constructor fills a fixed
 * appid and the given role, and the token stays null until setToken is called.
 */
package com.zenmevex.passenger.service.socket.message;

import com.zenmevex.passenger.service.socket.message.base.Message;
import com.zenmevex.passenger.service.socket.message.base.MessageType;

public class LoginMessage extends Message {

    public LoginMessage(From from) {
        super.setType(MessageType.LOGIN);
        this.appid = "APP_ID_PLACEHOLDER";
        this.from = from;
    }

    /**
     * Roles a login can declare in its from field.
     */
    public enum From {
        PASSENGER, DRIVER, SERVER
    }

    /**
     * 应用ID
     */
    private String appid;
    /**
     * 登录令牌
     */
    private String token;
    /**
     * 身份
     */
    private From from;

    public String getAppid() {
        return appid;
    }

    public From getFrom() {
        return from;
    }

    public String getToken() {
        return token;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
