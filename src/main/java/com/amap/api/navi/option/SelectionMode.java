/*
 * Enumerates single and multiple selection, exposing codes 1000 and 1001 through getValue; no
 * reverse lookup exists.
 */
package com.amap.api.navi.option;

public enum SelectionMode {
    
	SINGLE(1000),
	
	MULTIPLE(1001);

    private int value;

    SelectionMode(int value)
    {
              this.value = value;
    }

    public final int getValue()
    {
              return value;
    }
}
