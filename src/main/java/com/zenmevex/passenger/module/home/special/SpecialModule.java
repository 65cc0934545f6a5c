/*
 * Supplies the screen's SpecialHomeView, which is the fragment passed in, to the dependency graph.
 */
package com.zenmevex.passenger.module.home.special;

import dagger.Module;
import dagger.Provides;

@Module
public class SpecialModule {


    private SpecialHomeView view;

    public SpecialModule(SpecialHomeView view) {
        this.view = view;
    }

    @Provides
    SpecialHomeView provideView(){
        return view;
    }

}
