/*
 * Fills LaunchAdActivity's prefs3 and adApi from a PreferenceUtils source and a SupportRepository
 * source, taken in that constructor order, with one get() on each per call to injectMembers.
 */
package com.zenmevex.passenger.module.launch;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.zenmevex.passenger.support.SupportRepository;
import com.zenmevex.utils.PreferenceUtils;

import java.util.Objects;

public final class LaunchAdActivityMembersInjector implements MembersInjector<LaunchAdActivity> {
    private final Provider<SupportRepository> adApiProvider;

    private final Provider<PreferenceUtils> prefsProvider;

    /**
     * Each argument is stored by its type: the PreferenceUtils source in prefsProvider and the
     * SupportRepository source in adApiProvider.
     */
    public LaunchAdActivityMembersInjector(Provider<PreferenceUtils> dagger,
                                           Provider<SupportRepository> prefsProvider) {
        this.prefsProvider = dagger;
        this.adApiProvider = prefsProvider;

    }

    public static MembersInjector<LaunchAdActivity> create(Provider<PreferenceUtils> dagger,
                                               Provider<SupportRepository> prefsProvider) {
        return new LaunchAdActivityMembersInjector(dagger, prefsProvider);
    }

    @Override
    public void injectMembers(LaunchAdActivity instance) {
        // A null instance throws NullPointerException with this message before either field is
        // set.
        Objects
                .requireNonNull(instance, "Cannot inject members into a null reference");
        instance.prefs3 = prefsProvider.get();
        instance.adApi = adApiProvider.get();
    }
}
