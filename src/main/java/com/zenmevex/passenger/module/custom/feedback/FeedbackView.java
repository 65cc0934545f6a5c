/*
 * Callbacks the presenter uses on the screen: one receives the full converted feedback list, the
 * other signals that a submission succeeded.
 */
package com.zenmevex.passenger.module.custom.feedback;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.FeedbackVO;

import java.util.List;

public interface FeedbackView extends PageView {
    /**
     * @param list 反馈列表
     */
    void showFeedbackList(List<FeedbackVO> list);

    void onSubmitted();
}
