/*
 * Callbacks the presenter uses beyond the base PageView ones: show the loaded cancel info and
 * close the screen.
 */
package com.zenmevex.passenger.module.cancelorder;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.CancelVO;

public interface CancelView extends PageView {
    void showCancelInfo(CancelVO vo);

    void closeScreen();
}
