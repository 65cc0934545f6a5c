package com.zenmevex.passenger.module.sendword;

public interface SendWordComponent {

    /**
     * Inject
     *
     * @param activity activity
     */
    void inject(SendWordFragment activity);
}
