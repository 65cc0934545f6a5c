/*
 * Declares the one injection entry point that fills SpecialHomeFragment's fields.
 */
package com.zenmevex.passenger.module.home.special;

public interface HomeComponent {

  void inject(SpecialHomeFragment fragment);
}
