/*
 * Declares the single injection entry point that PassengerComponent implements for
 * PassengerFragment.
 */
package com.zenmevex.passenger.module.passenger;

public interface PassengerInjector {
  void inject(PassengerFragment fragment);
}
