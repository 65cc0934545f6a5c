/*
 * Declares the single injection entry point that fills a DetailsFragment's fields;
 * DaggerDetailsComponent implements it.
 */
package com.zenmevex.passenger.module.details;

public interface DetailsComponent {
    void inject(DetailsFragment fragment);
}
