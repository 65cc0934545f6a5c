/*
 * Enumerates map style modes, each carrying an integer code from 0 to 3 that fromValue converts
 * back to a constant.
 */
package com.amap.api.navi.option;

public enum MapStyleMode {
    AUTO(0),

    DAY(1),

    NIGHT(2),

     CUSTOM(3);

     private int value;

     MapStyleMode(int value)
     {
               this.value = value;
     }

     public static MapStyleMode fromValue(int value)
     {
         if(value == 0)
         {
             return AUTO;
         }
         if(1 == value)
         {
             return DAY;
         }
         if(2 == value)
         {
             return NIGHT;
         }
         if(3 == value)
         {
             return CUSTOM;
         }
         // Unknown codes fall back to DAY rather than AUTO, so for example 7 yields DAY.
         return DAY;
     }

     public final int getValue()
     {
         return value;
     }
}
