/*
 * Wires the feedback screen's objects together and injects them into a FeedbackFragment. The
 * Builder collects an AppComponent and a FeedbackModule, and build() passes itself to the private
 * constructor. initialize() turns those two inputs into a chain of providers: repositories backed
 * by the component, the view from the module, a presenter factory and finally the fragment members
 * injector. inject() only runs that last injector, and no provider caches, so every call asks its
 * sources again and builds a new FeedbackPresenter.
 */
package com.zenmevex.passenger.module.custom.feedback;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerFeedbackInjector implements FeedbackInjector {
    /**
     * All of these are assigned once in initialize(). None of them stores a result, so each get()
     * asks its source again.
     */
    private Provider<PassengerRepository> passengerRepositoryProvider;
    private Provider<BookingPresenter> bookingPresenterProvider;
    private MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;
    private Provider<FeedbackView> viewProvider;
    private Provider<HomeRepository> homeRepositoryProvider;
    private Provider<FeedbackPresenter> presenterProvider;
    private MembersInjector<FeedbackFragment> fragmentMembersInjector;

    private DaggerFeedbackInjector(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here because each provider must exist before it is passed to the next factory.
     * passengerRepositoryProvider is built first since both the presenter members injector and the
     * fragment members injector reuse it.
     */
    private void initialize(final Builder builder) {
        passengerRepositoryProvider = new Factory<PassengerRepository>() {
            // Copied from the builder when this factory is created, so setting a different
            // component on the builder afterwards does not reach this provider.
            private final AppComponent appComponent;

            {
                appComponent = builder.appComponent;
            }

            @Override
            public PassengerRepository get() {
                // A null result from the component fails here with a NullPointerException carrying
                // this message, instead of being injected.
                return Preconditions.checkNotNull(appComponent.getAccountRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // bookingPresenterProvider is assigned inline, so the same factory instance is both kept
        // in the field and handed to the members injector.
        feedbackPresenterMembersInjector = PresenterMembersInjector.create(
                bookingPresenterProvider = new Factory<BookingPresenter>() {
                    private final AppComponent appComponent;

                    {
                        appComponent = builder.appComponent;
                    }

                    @Override
                    public BookingPresenter get() {
                        return Preconditions.checkNotNull(appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                }, passengerRepositoryProvider);
        // The module returns the view it was built with, which FeedbackFragment.onAttach sets to
        // the fragment itself.
        viewProvider = ProvideViewFactory.create(builder.feedbackModule);
        homeRepositoryProvider = new Factory<HomeRepository>() {
            private final AppComponent appComponent;

            {
                appComponent = builder.appComponent;
            }

            @Override
            public HomeRepository get() {
                return Preconditions.checkNotNull(appComponent.getLocationRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each get() on this provider builds a new FeedbackPresenter from the view and
        // HomeRepository, then sets its base fields through feedbackPresenterMembersInjector.
        presenterProvider = PresenterFactory.create(feedbackPresenterMembersInjector, viewProvider,
                homeRepositoryProvider);
        fragmentMembersInjector = FeedbackFragmentMembersInjector.create(passengerRepositoryProvider,
                presenterProvider);
    }

    @Override
    public void inject(FeedbackFragment fragment) {
        // Sets the fragment's account repository and a freshly built presenter. Calling it again
        // on the same fragment replaces the presenter.
        fragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Both setters reject null at once with a NullPointerException. build() then throws
     * IllegalStateException naming whichever input was never set, and it checks the module before
     * the component.
     */
    public static final class Builder {
        private FeedbackModule feedbackModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public FeedbackInjector build() {
            if (feedbackModule == null) {
                throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFeedbackInjector(this);
        }

        public Builder feedbackModule(FeedbackModule feedbackModule) {
            this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
            return this;
        }
    }
}
