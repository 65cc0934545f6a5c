/*
 * Builds a FeedbackPresenter on demand. Each get() takes the current view and HomeRepository from
 * their providers, constructs a new presenter and runs the members injector on it, so its base
 * fields are set before it is returned. Nothing is cached, so two calls give two separate
 * presenters.
 */
package com.zenmevex.passenger.module.custom.feedback;

import com.zenmevex.passenger.repository.home.HomeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<FeedbackPresenter> {
    private final MembersInjector<FeedbackPresenter> membersInjector;
    private final Provider<FeedbackView> viewProvider;
    private final Provider<HomeRepository> homeRepositoryProvider;

    public PresenterFactory(MembersInjector<FeedbackPresenter> membersInjector,
                            Provider<FeedbackView> viewProvider,
                            Provider<HomeRepository> homeRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.homeRepositoryProvider = homeRepositoryProvider;
    }

    public static Factory<FeedbackPresenter> create(MembersInjector<FeedbackPresenter> membersInjector,
                                                    Provider<FeedbackView> viewProvider,
                                                    Provider<HomeRepository> homeRepositoryProvider) {
        return new PresenterFactory(membersInjector, viewProvider, homeRepositoryProvider);
    }

    @Override
    public FeedbackPresenter get() {
        // injectMembers returns the same instance it was given, after the injector has run on it.
        return MembersInjectors.injectMembers(membersInjector,
                new FeedbackPresenter(viewProvider.get(), homeRepositoryProvider.get()));
    }
}
