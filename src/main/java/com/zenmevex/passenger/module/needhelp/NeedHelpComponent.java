/*
 * Declares the single method that injects the help-page fragment's dependencies.
 */
package com.zenmevex.passenger.module.needhelp;

/**
 * 需要帮助页
 */
public interface NeedHelpComponent {

    void inject(NeedHelpFragment needHelpFragment);
}
