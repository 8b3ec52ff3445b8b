/*
 * Hosts the game view as the activity's only content and forwards pause and resume to it. Key,
 * generic motion and touch input go into the view's controller event queue; key events are first
 * handed to OuyaController. Every input handler returns true, so the activity reports each event
 * as consumed.
 */
package com.sytalin.asteroids;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import tv.ouya.console.api.OuyaController;

public class AsteroidsActivity extends Activity
{
    AsteroidsView view;

    @Override
    protected void onCreate(Bundle state)
    {
        super.onCreate(state);
        // Runs before the view is built and before any key handler below can pass events to
        // OuyaController.
        OuyaController.init(this);
        view = new AsteroidsView(getApplication());
        setContentView(view);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        view.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        view.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        OuyaController.onKeyDown(keyCode, event);
        // Only the first press is queued; auto-repeat events have a repeat count above zero and
        // are dropped, so a held button yields one KEY_DOWN until its KEY_UP.
        if (event.getRepeatCount() == 0)
        {
            view.controllerEventQueue.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        OuyaController.onKeyUp(keyCode, event);
        view.controllerEventQueue.onKeyUp(keyCode, event);
        return true;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        view.controllerEventQueue.onGenericMotionEvent(event);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        view.controllerEventQueue.onTouchEvent(event);
        return true;
    }
}
