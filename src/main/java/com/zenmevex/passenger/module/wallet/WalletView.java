/*
 * View contract for the wallet screen that adds showWallet, for a loaded WalletVO, to the PageView
 * calls.
 */
package com.zenmevex.passenger.module.wallet;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.WalletVO;

public interface WalletView extends PageView {
    void showWallet(WalletVO vo);

}
