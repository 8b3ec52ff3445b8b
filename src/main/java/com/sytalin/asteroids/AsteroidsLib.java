/*
 * Java bindings to the native "asteroids" library, which the static block loads before any native
 * method can run.
 */
package com.sytalin.asteroids;

public class AsteroidsLib
{
    static {
        System.loadLibrary("asteroids");
    }
    public static native void init(int width, int height);
    public static native void step();
    public static native void controllerEvent(int event_type, int deviceId, int inputId, char c, float x, float y);
}
