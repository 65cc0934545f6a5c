/*
 * Generic page view contract for loading, empty, message and error states; showError and
 * getMessage both work from an integer code.
 */
package com.zenmevex.passenger.common.mvp;

/**
 * 页面View
 */
public interface PageView<T> {

    void setLoading(boolean isCancelable);

    void hideLoading();

    void showEmpty();

    void showMessage(String message);

    void showError(int code);

    String getMessage(int code);
}
