/*
 * Fills LaunchAdActivity's prefs3 and adApi from a PreferenceUtils source and a SupportRepository
 * source, taken in that constructor order, with one get() on each per call to a.
 */
package com.zenmevex.passenger.module.launch;

import c.a_2;

import com.zenmevex.passenger.support.SupportRepository;
import com.zenmevex.utils.PreferenceUtils;

import java.util.Objects;

public final class LaunchAdActivityMembersInjector implements a_2<LaunchAdActivity> {
    private final d.a.a_2<SupportRepository> adApiProvider;

    private final d.a.a_2<PreferenceUtils> prefsProvider;

    /**
     * Each argument is stored by its type: the PreferenceUtils source in prefsProvider and the
     * SupportRepository source in adApiProvider.
     */
    public LaunchAdActivityMembersInjector(d.a.a_2<PreferenceUtils> dagger,
                                           d.a.a_2<SupportRepository> prefsProvider) {
        this.prefsProvider = dagger;
        this.adApiProvider = prefsProvider;

    }

    public static a_2<LaunchAdActivity> create(d.a.a_2<PreferenceUtils> dagger,
                                               d.a.a_2<SupportRepository> prefsProvider) {
        return new LaunchAdActivityMembersInjector(dagger, prefsProvider);
    }

    @Override
    public void a(LaunchAdActivity instance) {
        // A null instance throws NullPointerException with this message before either field is
        // set.
        Objects
                .requireNonNull(instance, "Cannot inject members into a null reference");
        instance.prefs3 = prefsProvider.get();
        instance.adApi = adApiProvider.get();
    }
}
