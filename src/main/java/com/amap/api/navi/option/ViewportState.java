/*
 * Holds a viewport mode plus lock zoom and lock tilt values as plain mutable fields with setters
 * and getters.
 */
package com.amap.api.navi.option;

public class ViewportState {
    private int mode;
    /**
     * Both lock values start at 0 until a setter changes them; mode also starts at 0 by the Java
     * default.
     */
    private int lockZoom = 0;
    private int lockTilt = 0;

    public int getLockTilt()
    {
        return this.lockTilt;
    }
    public int getLockZoom()
    {
        return this.lockZoom;
    }
    public void setMode(int mode)
    {
        this.mode = mode;
    }
    public void setLockZoom(int lockZoom)
    {
        this.lockZoom = lockZoom;
    }
    public void setLockTilt(int lockTilt)
    {
        this.lockTilt = lockTilt;
    }
}
