/*
 * Wires the cancel screen's object graph. The builder takes the app component and the presenter
 * module, and build rejects either if missing. initialize then chains providers: app-component
 * lookups for the passenger repository, booking presenter and order repository, the module's view,
 * a presenter factory using them, and finally the fragment members injector. inject hands a
 * fragment to that last injector, which gives it a new presenter each time.
 */
package com.zenmevex.passenger.module.cancelorder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.common.AppComponent;

import javax.inject.Provider;

public final class DaggerCancelComponent implements CancelFragmentInjector {
    private Provider<PassengerRepository> passengerRepositoryProvider;
    private Provider<BookingPresenter> bookingPresenterProvider;
    private MembersInjector<CancelPresenter> cancelPresenterMembersInjectorHolder;
    private Provider<CancelView> cancelViewProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<CancelPresenter> cancelPresenterProvider;
    private MembersInjector<CancelFragment> cancelFragmentMembersInjector;

    private DaggerCancelComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // These anonymous factories query the app component on every get, and a null from it fails
        // with a NullPointerException rather than being injected.
        this.passengerRepositoryProvider = new Factory<PassengerRepository>() {
            // The app component is captured when initialize runs, so the builder is not consulted
            // again afterwards.
            private final AppComponent component = builder.commonComponent;

            public PassengerRepository get() {
                return Preconditions.checkNotNull(this.component.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.bookingPresenterProvider = new Factory<BookingPresenter>() {
            private final AppComponent component = builder.commonComponent;

            public BookingPresenter get() {
                // The booking presenter comes from the app component's getUserRepository and feeds
                // the presenter's user-repository slot.
                return Preconditions.checkNotNull(this.component.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Created before the presenter factory because that factory takes it as an argument, as it
        // does the view and order repository providers below.
        this.cancelPresenterMembersInjectorHolder = CancelPresenter_MembersInjector.create(this.bookingPresenterProvider, this.passengerRepositoryProvider);
        this.cancelViewProvider = CancelPresenterModule_ProvideViewFactory.create(builder.cancelModule);
        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent component = builder.commonComponent;

            public OrderRepository get() {
                return Preconditions.checkNotNull(this.component.getTripRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.cancelPresenterProvider = CancelPresenter_Factory.create(this.cancelPresenterMembersInjectorHolder, this.cancelViewProvider, this.orderRepositoryProvider);
        // Last link in the chain: the fragment injector needs the presenter provider, so it must
        // be created after it.
        this.cancelFragmentMembersInjector = CancelFragmentMembersInjector.create(this.passengerRepositoryProvider, this.cancelPresenterProvider);
    }

    public void inject(CancelFragment fragment) {
        this.cancelFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AppComponent commonComponent;
        private CancelPresenterModule cancelModule;

        private Builder() {
        }

        public CancelFragmentInjector build() {
            // Both checks run at build time, so a builder missing either dependency fails with an
            // IllegalStateException naming the class.
            if (this.cancelModule == null) throw new IllegalStateException(CancelPresenterModule.class.getCanonicalName() + " must be set");
            if (this.commonComponent == null) throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerCancelComponent(this);
        }

        public Builder cancelModule(CancelPresenterModule cancelModule) {
            // Setters reject null immediately, so build's checks only catch a setter that was
            // never called.
            this.cancelModule = Preconditions.checkNotNull(cancelModule);
            return this;
        }

        public Builder setCommonComponent(AppComponent appComponent) {
            this.commonComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

    }
}
