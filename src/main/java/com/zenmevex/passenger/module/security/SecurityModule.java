/*
 * Holds the SecurityView given at construction and returns it to the view factory.
 */
package com.zenmevex.passenger.module.security;

/**
 * @Description: 安全中心模块
 */

public class SecurityModule {

    private final SecurityView view;

    public SecurityModule(SecurityView view) {
        this.view = view;
    }

    SecurityView getView() {
        return view;
    }

}
