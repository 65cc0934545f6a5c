/*
 * Stand-in for OnTabSelectListener of FlycoTabLayout (com.flyco.tablayout), a library no registry
 * serves: told when a tab is selected, or tapped again while already selected.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
