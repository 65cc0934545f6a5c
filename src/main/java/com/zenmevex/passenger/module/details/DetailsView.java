/*
 * Declares the view calls the presenter makes: showDetails replaces the list with a refreshed
 * first page, and appendDetails adds a loaded page to the end.
 */
package com.zenmevex.passenger.module.details;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.DetailsVO;

import java.util.List;

public interface DetailsView extends PageView {

    void showDetails(List<DetailsVO> data);

    void appendDetails(List<DetailsVO> data);
}
