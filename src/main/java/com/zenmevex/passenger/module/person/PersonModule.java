/*
 * Keeps the PersonView it was given and returns that same instance from provideView.
 */
package com.zenmevex.passenger.module.person;

public class PersonModule {
    private PersonView view;

    public PersonModule(PersonView view) {
        this.view = view;
    }

    PersonView provideView() {
        return view;
    }
}
