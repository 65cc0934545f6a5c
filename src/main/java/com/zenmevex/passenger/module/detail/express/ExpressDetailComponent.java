/*
 * Declares the single entry point that injects an ExpressDetailFragment.
 */
package com.zenmevex.passenger.module.detail.express;

public interface ExpressDetailComponent {
    void inject(ExpressDetailFragment expressDetailFragment);
}
