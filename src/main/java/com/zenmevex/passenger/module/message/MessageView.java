/*
 * Callbacks the presenter uses to push message pages to the screen: one replaces the whole list
 * after a refresh, the other appends a further page.
 */
package com.zenmevex.passenger.module.message;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.MessageVO;

import java.util.List;

public interface MessageView extends PageView {
    void showMessages(List<MessageVO> messageList);

    void appendMessages(List<MessageVO> messageList);
}
