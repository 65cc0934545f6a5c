/*
 * Declares the single injection entry point for a SpecialDetailFragment.
 */
package com.zenmevex.passenger.module.detail.special;

public interface SpecialDetailComponent {
    void inject(SpecialDetailFragment fragment);
}
