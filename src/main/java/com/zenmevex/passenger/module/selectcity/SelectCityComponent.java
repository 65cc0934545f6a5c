package com.zenmevex.passenger.module.selectcity;

/**
 * Lets a SelectCityFragment be given its account repository and presenter through inject.
 */
public interface SelectCityComponent {
    void inject(SelectCityFragment fragment);
}
