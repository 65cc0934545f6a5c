/*
 * Single entry point that injects the fields of a FeedbackFragment from the feedback object graph.
 */
package com.zenmevex.passenger.module.custom.feedback;

public interface FeedbackInjector {
    void inject(FeedbackFragment fragment);
}
