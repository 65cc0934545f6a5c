/*
 * Component contract whose single method injects a MessageFragment's fields.
 */
package com.zenmevex.passenger.module.message;

public interface MessageComponent {
    void inject(MessageFragment fragment);
}
