/*
 * Screen contract for the invoice page: the PageView calls plus showWallet for a loaded wallet.
 */
package com.zenmevex.passenger.module.invoice;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.WalletVO;

public interface InvoiceView extends PageView {

    void showWallet(WalletVO walletVO);
}
