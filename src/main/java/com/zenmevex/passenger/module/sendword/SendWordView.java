/*
 * Callbacks the presenter drives: showTags delivers the tag list, and showSelectedWords the saved
 * comma-separated words, or null when none exist.
 */
package com.zenmevex.passenger.module.sendword;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.TagVO;

import java.util.List;

public interface SendWordView extends PageView {
    void showSelectedWords(String words);

    void showTags(List<TagVO> tags);
}
