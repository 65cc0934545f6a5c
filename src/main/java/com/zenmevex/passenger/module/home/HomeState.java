/*
 * Home screen states; MainActivity skips its unfinished-order check in CONFIRM or WAITING.
 */
package com.zenmevex.passenger.module.home;

public enum HomeState {
    HOME,
    CONFIRM,
    WAITING,
    MESSAGE
}
