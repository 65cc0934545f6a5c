/*
 * Declares a single inject operation that takes the CarpoolDetailFragment to be filled.
 */
package com.zenmevex.passenger.module.detail.carpool;

public interface CarpoolDetailComponent {

    void inject(CarpoolDetailFragment carpoolDetailFragment);

}
