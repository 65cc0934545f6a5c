/*
 * Callbacks HistoryPresenter uses to deliver invoice pages: showInvoices for a refreshed first
 * page, showMoreInvoices for later ones.
 */
package com.zenmevex.passenger.module.invoice.history;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.InvoiceHistoryVO;

import java.util.List;

public interface HistoryView extends PageView {

    void showInvoices(List<InvoiceHistoryVO> invoices);

    void showMoreInvoices(List<InvoiceHistoryVO> invoices);

}
