/*
 * Creates a new SelectCityPresenter on every get and caches none. It builds the presenter from the
 * current view, then runs the members injector on it, so utils and the repositories are set before
 * the presenter is returned.
 */
package com.zenmevex.passenger.module.selectcity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCityPresenter_Factory implements Factory<SelectCityPresenter> {
  private final MembersInjector<SelectCityPresenter> presenterLazy;

  private final Provider<SelectCityView> viewProvider;

  public SelectCityPresenter_Factory(
      MembersInjector<SelectCityPresenter> presenterLazy,
      Provider<SelectCityView> viewProvider) {
    this.presenterLazy = presenterLazy;
    this.viewProvider = viewProvider;
  }

  public static Factory<SelectCityPresenter> create(
      MembersInjector<SelectCityPresenter> presenterLazy,
      Provider<SelectCityView> viewProvider) {
    return new SelectCityPresenter_Factory(presenterLazy, viewProvider);
  }

  @Override
  public SelectCityPresenter get() {
    // Injection runs after construction, so the constructor cannot use utils.
    return MembersInjectors.injectMembers(
        presenterLazy, new SelectCityPresenter(viewProvider.get()));
  }
}
