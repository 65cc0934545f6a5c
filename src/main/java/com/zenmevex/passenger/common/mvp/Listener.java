package com.zenmevex.passenger.common.mvp;

public interface Listener {
    void onShow();
    void onDismiss();
}
