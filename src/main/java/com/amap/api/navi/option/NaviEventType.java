/*
 * Enumerates navigation events (turns, lane changes, acceleration and braking), each carrying an
 * integer code from 0 to 6 that fromValue maps back to its constant by direct comparison.
 */
package com.amap.api.navi.option;

public enum NaviEventType {
    EventType_None(0),    
	EventType_LeftTurn(1),
    EventType_RightTurn(2),
    EventType_LeftLaneChange(3),
    EventType_RightLaneChange(4),
    EventType_Accelerate(5),
    EventType_Break(6);

    private int value;
    NaviEventType(int value)
    {
        this.value = value;
    }
    public static NaviEventType fromValue(int value)
    {
        if(value == 0)
        {
            return EventType_None;
        }
        if(1 == value)
        {
            return EventType_LeftTurn;
        }
        if(2 == value)
        {
            return EventType_RightTurn;
        }
        if(3 == value)
        {
            return EventType_LeftLaneChange;
        }
        if(4 == value)
        {
            return EventType_RightLaneChange;
        }
        if(5 == value){
        	return EventType_Accelerate;
        }
        if(6 == value){
        	return EventType_Break;
        }
        // Any code outside 0 to 6, such as -1 or 7, maps to EventType_None, the same result as
        // code 0, so callers cannot tell an unknown code from a real none event.
        return EventType_None;
    }
}
