/*
 * Holds the view that the graph hands to MessagePresenter as its MessageView.
 */
package com.zenmevex.passenger.module.message;

public class MessageModule {
    private MessageView view;

    public MessageModule(MessageView view) {
        this.view = view;
    }

    MessageView getView() {
        return view;
    }
}
