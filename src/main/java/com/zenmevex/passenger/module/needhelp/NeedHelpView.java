/*
 * Lists the callbacks NeedHelpPresenter uses to show tags, a submitted comment's text, a loaded
 * comment and an uploaded image result.
 */
package com.zenmevex.passenger.module.needhelp;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.CommentVO;
import com.zenmevex.passenger.module.vo.TagVO;

import java.util.List;

public interface NeedHelpView extends PageView {
    void showTags(List<TagVO> tags);

    void showMessage4(String msg);

    void showComment(CommentVO comment);

    void showUploadedImage(String str);
}
