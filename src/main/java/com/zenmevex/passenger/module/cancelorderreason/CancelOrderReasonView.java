/*
 * Screen contract the presenter drives: showTags receives the loaded reasons and finishPage closes
 * the screen.
 */
package com.zenmevex.passenger.module.cancelorderreason;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.TagVO;

import java.util.List;

public interface CancelOrderReasonView extends PageView {

    void showTags(List<TagVO> tags);

    void finishPage();
}
