/*
 * Holds the view passed to its constructor and returns that same object from provideView() on
 * every request.
 */
package com.zenmevex.passenger.module.custom.feedback;

public class FeedbackModule {
    private FeedbackView view;

    public FeedbackModule(FeedbackView view) {
        this.view = view;
    }

    FeedbackView provideView() {
        return view;
    }
}
