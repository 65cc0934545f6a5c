/*
 * Declares the two callbacks, onPause and onResume, that every implementer must provide.
 */
package com.zenmevex.passenger.common.mvp;

public interface Listener {
    void onPause();
    void onResume();
}
