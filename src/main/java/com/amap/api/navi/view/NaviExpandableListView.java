/*
 * Subclasses ExpandableListView with one protected constructor passing null as Context.
 */
package com.amap.api.navi.view;

import android.widget.ExpandableListView;

public class NaviExpandableListView extends ExpandableListView {

    protected NaviExpandableListView() {
        super(null);
    }
}
