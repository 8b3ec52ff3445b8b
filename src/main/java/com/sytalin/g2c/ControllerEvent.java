/*
 * Plain record of one input event, filled by ControllerEventQueue. For key events c holds the
 * mapped character. For stick events x and y hold the axis pair, and inputId is 0 for the left
 * stick and 1 for the right. For trigger events x holds the value, and inputId is 0 for L2 and 1
 * for R2.
 */
package com.sytalin.g2c;

public class ControllerEvent
{
    public int type;

    /**
     * Values for type.
     */
    public static final int MOUSE_DOWN = 0;
    public static final int MOUSE_DRAGGED = 1;
    public static final int MOUSE_UP = 2;
    public static final int KEY_DOWN = 3;
    public static final int KEY_HELD = 4;
    public static final int KEY_UP = 5;
    public static final int STICK_MOVED = 6;
    public static final int TRIGGER_MOVED = 7;

    public int deviceId;
    public int inputId;
    public float x, y;
    public char c;

    public ControllerEvent(int type, int deviceId, int inputId, char c, float x, float y)
    {
        this.type = type;
        this.deviceId = deviceId;
        this.inputId = inputId;
        this.c = c;
        this.x = x;
        this.y = y;
    }
}
