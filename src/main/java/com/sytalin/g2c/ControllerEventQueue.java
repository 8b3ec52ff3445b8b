/*
 * Turns Android key and motion callbacks into ControllerEvent objects appended to a public
 * LinkedList. Producers lock on that list, so any consumer draining it should lock on it too. Key
 * codes become one-character codes through getKeyChar. Joystick motion is dead-zoned and compared
 * per device with the last stored ControllerStickState, and only sticks or triggers that changed
 * are queued. Every entry point calls init first, so the cursor setting is applied on the first
 * event of any kind.
 */
package com.sytalin.g2c;

import android.util.SparseArray;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.LinkedList;

import tv.ouya.console.api.OuyaController;

public class ControllerEventQueue
{
    private boolean initialized;
    /**
     * Passed to OuyaController.showCursor the first time init runs.
     */
    private static final boolean cursorActsAsMouse = false;

    public LinkedList<ControllerEvent> queue = new LinkedList<ControllerEvent>();

    /**
     * Last stick and trigger values per device id. An entry is created on a device's first
     * joystick event and kept for the life of the queue.
     */
    private SparseArray<ControllerStickState> stateMap = new SparseArray<ControllerStickState>();

    /**
     * The flag makes repeated calls no-ops after the first.
     */
    void init()
    {
        if (!initialized)
        {
            OuyaController.showCursor(cursorActsAsMouse);
            initialized = true;
        }
    }

    /**
     * Maps face, shoulder and d-pad codes to single characters. D-pad directions follow a numeric
     * keypad: 8 up, 2 down, 4 left, 6 right, 5 center. Any other key code yields '\0' and is still
     * queued.
     */
    private char getKeyChar(int keyCode)
    {
        char c = '\0';
        switch (keyCode)
        {
        // OUYA O button
        case KeyEvent.KEYCODE_BUTTON_A:
            c = 'o';
            break;
        // OUYA U button
        case KeyEvent.KEYCODE_BUTTON_X:
            c = 'u';
            break;
        case KeyEvent.KEYCODE_BUTTON_Y:
            c = 'y';
            break;
        // OUYA A button
        case KeyEvent.KEYCODE_BUTTON_B:
            c = 'a';
            break;
        case KeyEvent.KEYCODE_BUTTON_L1:
            c = 'l';
            break;
        case KeyEvent.KEYCODE_BUTTON_R1:
            c = 'r';
            break;
        case KeyEvent.KEYCODE_DPAD_CENTER:
            c = '5';
            break;
        case KeyEvent.KEYCODE_DPAD_RIGHT:
            c = '6';
            break;
        case KeyEvent.KEYCODE_DPAD_UP:
            c = '8';
            break;
        case KeyEvent.KEYCODE_DPAD_LEFT:
            c = '4';
            break;
        case KeyEvent.KEYCODE_DPAD_DOWN:
            c = '2';
            break;
        }
        return c;
    }

    public void onKeyDown(int keyCode, KeyEvent event)
    {
        init();

        char c = getKeyChar(keyCode);
        synchronized (queue)
        {
            // KEY_DOWN carries inputId 0 and zero axes; the device id lets consumers tell
            // controllers apart.
            queue.addLast(new ControllerEvent(ControllerEvent.KEY_DOWN, event.getDeviceId(), 0, c, 0, 0));
        }
    }

    public void onKeyUp(int keyCode, KeyEvent event)
    {
        init();

        char c = getKeyChar(keyCode);
        synchronized (queue)
        {
            // KEY_UP carries inputId 1, unlike KEY_DOWN's 0.
            queue.addLast(new ControllerEvent(ControllerEvent.KEY_UP, event.getDeviceId(), 1, c, 0, 0));
        }
    }

    public void onGenericMotionEvent(MotionEvent event)
    {
        init();

        // Make sure the device was a game controller, ignore other events like the mouse.
        if ((event.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0)
        {
            // AXIS_X and AXIS_Y are read as the left stick, and AXIS_Z and AXIS_RZ as the right
            // stick.
            float LS_X = event.getAxisValue(MotionEvent.AXIS_X);
            float LS_Y = event.getAxisValue(MotionEvent.AXIS_Y);
            float RS_X = event.getAxisValue(MotionEvent.AXIS_Z);
            float RS_Y = event.getAxisValue(MotionEvent.AXIS_RZ);
            float L2 = event.getAxisValue(MotionEvent.AXIS_LTRIGGER);
            float R2 = event.getAxisValue(MotionEvent.AXIS_RTRIGGER);

            final float deadZone = 0.25f;
            // The dead zone is radial, comparing squared length with 0.0625 and so avoiding a
            // square root. For example, (0.2, 0.1) gives 0.05 and snaps to (0, 0), while (0.2,
            // 0.2) gives 0.08 and passes unchanged. Triggers get no dead zone.
            if (LS_X * LS_X + LS_Y * LS_Y < deadZone * deadZone)
            {
                LS_X = 0.0f;
                LS_Y = 0.0f;
            }
            if (RS_X * RS_X + RS_Y * RS_Y < deadZone * deadZone)
            {
                RS_X = 0.0f;
                RS_Y = 0.0f;
            }

            final int deviceId = event.getDeviceId();
            ControllerStickState state = stateMap.get(deviceId);
            if (state == null)
            {
                state = new ControllerStickState();
                stateMap.put(deviceId, state);
            }

            synchronized (queue)
            {
                // Exact float comparison works because dead-zoned sticks snap to exactly 0, so
                // jitter near the center queues nothing.
                if (state.LS_X != LS_X || state.LS_Y != LS_Y)
                {
                    queue.addLast(new ControllerEvent(ControllerEvent.STICK_MOVED, deviceId, 0, '\0', LS_X, LS_Y));
                }
                if (state.RS_X != RS_X || state.RS_Y != RS_Y)
                {
                    queue.addLast(new ControllerEvent(ControllerEvent.STICK_MOVED, deviceId, 1, '\0', RS_X, RS_Y));
                }
                if (state.L2 != L2)
                {
                    queue.addLast(new ControllerEvent(ControllerEvent.TRIGGER_MOVED, deviceId, 0, '\0', L2, 0f));
                }
                if (state.R2 != R2)
                {
                    queue.addLast(new ControllerEvent(ControllerEvent.TRIGGER_MOVED, deviceId, 1, '\0', R2, 0f));
                }
            }

            // Stored after queuing and outside the lock; the next call compares against these. A
            // new device starts from all zeros, so a controller at rest queues no events at first.
            state.LS_X = LS_X;
            state.LS_Y = LS_Y;
            state.RS_X = RS_X;
            state.RS_Y = RS_Y;
            state.L2 = L2;
            state.R2 = R2;
        }
    }

    /**
     * Only runs init; touches queue no event.
     */
    public void onTouchEvent(MotionEvent event)
    {
        init();
    }
}
