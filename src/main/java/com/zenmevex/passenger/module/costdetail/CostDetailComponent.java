/*
 * Injects the fields of a CostDetailFragment; the fragment calls it from onAttach.
 */
package com.zenmevex.passenger.module.costdetail;

public interface CostDetailComponent {
  void inject(CostDetailFragment fragment);
}
