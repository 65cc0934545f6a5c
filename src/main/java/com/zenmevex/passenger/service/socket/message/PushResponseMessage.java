/*
 * Acknowledges a pushed message, identified by pushUuid, with a success flag and a message. The
 * constructor fixes the type to PUSH_RESPONSE, so the type and all three values are set together.
 */
package com.zenmevex.passenger.service.socket.message;

import com.zenmevex.passenger.service.socket.message.base.Message;
import com.zenmevex.passenger.service.socket.message.base.MessageType;

public class PushResponseMessage extends Message {

    private String pushUuid;
    private boolean success;
    private String msg;

    /**
     * All three values are stored as given, with no null check.
     */
    public PushResponseMessage(String pushUuid, boolean success, String msg) {
        super();
        setType(MessageType.PUSH_RESPONSE);
        this.pushUuid = pushUuid;
        this.success = success;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getPushUuid() {
        return pushUuid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPushUuid(String pushUuid) {
        this.pushUuid = pushUuid;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
