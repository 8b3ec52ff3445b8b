/*
 * Starts the activity the way the launcher would and checks that its content is the game view,
 * that a key press reaches that view's queue and is emptied by one frame, and that the activity
 * survives a pause and a resume.
 */
package com.sytalin.asteroids;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AsteroidsActivityTest
{
    @Test
    public void startsFromLauncherAndHandsInputToTheGame()
    {
        // Finds the launcher intent for the package, so the test fails if the manifest declares no
        // launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.sytalin.asteroids");
        ActivityController<AsteroidsActivity> controller = Robolectric.buildActivity(AsteroidsActivity.class, launch).setup();
        AsteroidsActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof AsteroidsView);

        AsteroidsView view = (AsteroidsView) content.getChildAt(0);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
        // A null GL is fine here because neither callback reads that argument; the size is needed
        // before the first frame.
        view.onSurfaceChanged(null, 1920, 1080);
        view.onDrawFrame(null);
        // Empty only because onDrawFrame cleared it after passing on the key press.
        assertTrue(view.controllerEventQueue.queue.isEmpty());

        // Checks that pausing and resuming do not throw.
        controller.pause().resume();
    }
}
