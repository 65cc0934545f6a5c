/*
 * Turns FeedbackModule into a provider: each get() returns whatever provideView() holds, so every
 * call yields the same view object.
 */
package com.zenmevex.passenger.module.custom.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<FeedbackView> {
    private final FeedbackModule module;

    public ProvideViewFactory(FeedbackModule module) {
        this.module = module;
    }

    public static Factory<FeedbackView> create(FeedbackModule module) {
        return new ProvideViewFactory(module);
    }

    @Override
    public FeedbackView get() {
        // A module built with a null view fails here with a NullPointerException and this message.
        return Preconditions.checkNotNull(module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
