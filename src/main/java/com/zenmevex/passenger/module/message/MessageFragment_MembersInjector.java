/*
 * Fills a MessageFragment's injectable fields: the inherited account repository goes through the
 * shared AuthBaseActivity helper, and the presenter field is set from its provider.
 */
package com.zenmevex.passenger.module.message;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
    private final Provider<PassengerRepository> apiClientProvider;

    private final Provider<MessagePresenter> presenterProvider;

    public MessageFragment_MembersInjector(
            Provider<PassengerRepository> apiClientProvider,
            Provider<MessagePresenter> presenterProvider) {
        this.apiClientProvider = apiClientProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageFragment> create(
            Provider<PassengerRepository> apiClientProvider,
            Provider<MessagePresenter> presenterProvider) {
        return new MessageFragment_MembersInjector(apiClientProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MessageFragment instance) {
        // Rejects null with an explicit message instead of failing on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Sets the field declared on AuthBaseActivity through its own injector, so this class need
        // not access that field directly.
        AuthBaseActivityMembersInjector.injectAccountRepository(instance, apiClientProvider);
        // presenterProvider builds a fresh presenter on each call, so every injection gives the
        // fragment its own instance.
        instance.presenter = presenterProvider.get();
    }
}
