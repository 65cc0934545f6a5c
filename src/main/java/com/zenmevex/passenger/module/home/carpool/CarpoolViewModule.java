/*
 * Dagger module that supplies the CarpoolView given at construction, so the carpool component
 * injects that screen wherever CarpoolView is requested.
 */
package com.zenmevex.passenger.module.home.carpool;

import dagger.Module;
import dagger.Provides;

@Module
public class CarpoolViewModule {

    public CarpoolViewModule(CarpoolView view) {
        this.view = view;
    }

    private CarpoolView view;

    @Provides
    CarpoolView provideView() {
        return view;
    }
}
