/*
 * Callbacks from BillingPresenter: showBillings receives a refresh, and appendBillings receives
 * each following page.
 */
package com.zenmevex.passenger.module.invoice.billing;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.BillingVO;

import java.util.List;

public interface BillingView extends PageView {

    void showBillings(List<BillingVO> list);

    void appendBillings(List<BillingVO> list);
}
