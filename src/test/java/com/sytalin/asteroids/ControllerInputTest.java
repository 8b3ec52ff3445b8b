/*
 * Sends synthetic key and motion events through the activity and reads back what its view queued.
 * The queue is emptied and turned into text after each group of events, so each assertion covers
 * only the events since the last read.
 */
package com.sytalin.asteroids;

import static org.junit.Assert.assertEquals;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.sytalin.g2c.ControllerEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControllerInputTest
{
    /**
     * A set device id, so the expected text can show that the event's device id is kept.
     */
    private static final int DEVICE = 7;

    private AsteroidsActivity activity;

    @Before
    public void launch()
    {
        activity = Robolectric.buildActivity(AsteroidsActivity.class).setup().get();
    }

    /**
     * Writes each event as type/device/input/char/x/y, with events split by spaces. A '\0' char is
     * written as "0", so a key with no character still takes one field.
     */
    private String drainQueue()
    {
        StringBuilder s = new StringBuilder();
        for (ControllerEvent e : activity.view.controllerEventQueue.queue)
        {
            s.append(e.type).append('/').append(e.deviceId).append('/').append(e.inputId).append('/')
                    .append(e.c == '\0' ? "0" : String.valueOf(e.c)).append('/').append(e.x).append('/').append(e.y).append(' ');
        }
        activity.view.controllerEventQueue.queue.clear();
        return s.toString().trim();
    }

    private void key(int action, int keyCode, int repeat)
    {
        // The fifth argument is the repeat count, so a held key can be sent with repeat 1.
        activity.dispatchKeyEvent(new KeyEvent(0, 0, action, keyCode, repeat, 0, DEVICE, 0));
    }

    /**
     * X and Y are the left stick, Z and RZ the right stick, and LTRIGGER the left trigger. The
     * source is a parameter so that events from a device other than a joystick can be tested.
     */
    private void move(int source, float lsX, float lsY, float rsX, float rsY, float l2)
    {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.setAxisValue(MotionEvent.AXIS_X, lsX);
        coords.setAxisValue(MotionEvent.AXIS_Y, lsY);
        coords.setAxisValue(MotionEvent.AXIS_Z, rsX);
        coords.setAxisValue(MotionEvent.AXIS_RZ, rsY);
        coords.setAxisValue(MotionEvent.AXIS_LTRIGGER, l2);
        activity.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1,
                new MotionEvent.PointerProperties[] {properties}, new MotionEvent.PointerCoords[] {coords},
                0, 0, 1, 1, DEVICE, 0, source, 0));
    }

    @Test
    public void buttonsQueueTheirOuyaCharacterOnFirstPressAndOnRelease()
    {
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 0);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_B, 0);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, 0);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE, 0);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 1);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_X, 0);
        // Six key calls but five events are expected. The repeated A press (repeat 1) is left out.
        // SPACE still queues, with char '\0', written as "0". Releasing X queues type 5 with input
        // 1.
        assertEquals("3/7/0/o/0.0/0.0 3/7/0/a/0.0/0.0 3/7/0/8/0.0/0.0 3/7/0/0/0.0/0.0 5/7/1/u/0.0/0.0", drainQueue());
    }

    @Test
    public void sticksAndTriggersQueueOnlyChangesOutsideTheDeadZone()
    {
        move(InputDevice.SOURCE_JOYSTICK, 0.5f, -0.5f, 0.1f, 0.1f, 0.75f);
        // Only the left stick (type 6, 0.5/-0.5) and the trigger (type 7, 0.75) are queued. The
        // right stick at 0.1 gives nothing.
        assertEquals("6/7/0/0/0.5/-0.5 7/7/0/0/0.75/0.0", drainQueue());

        move(InputDevice.SOURCE_JOYSTICK, 0.5f, -0.5f, 0.1f, 0.1f, 0.75f);
        move(InputDevice.SOURCE_MOUSE, 0.2f, 0.2f, 0.9f, 0.9f, 0f);
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Sending the same joystick values again, a mouse move and a touch all queue nothing.
        assertEquals("", drainQueue());
    }
}
