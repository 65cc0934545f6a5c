/*
 * Callback the presenter uses to hand the loaded help entries to the screen.
 */
package com.zenmevex.passenger.module.custom;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.CustomVO;

import java.util.List;

public interface CustomView extends PageView {

    void showList(List<CustomVO> list);
}
