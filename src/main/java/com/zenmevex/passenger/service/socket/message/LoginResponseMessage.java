package com.zenmevex.passenger.service.socket.message;

import com.zenmevex.passenger.service.socket.message.base.Message;

/**
 * LOGIN_RESPONSE: the server's answer to LoginMessage; success tells whether the socket login worked.
 */
public class LoginResponseMessage extends Message {

    private boolean success;
    private String msg;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
