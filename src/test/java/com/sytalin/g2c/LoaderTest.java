/*
 * Checks that launching the activity sets the global loader, so strings and bitmaps load by path
 * through StaticLoader alone.
 */
package com.sytalin.g2c;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.sytalin.asteroids.AsteroidsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest
{
    @Test
    public void assetsLoadThroughTheLoaderSetAtLaunch()
    {
        // No instance is kept, because the launch is needed only to set StaticLoader.loader.
        Robolectric.buildActivity(AsteroidsActivity.class).setup();

        assertEquals("Asteroids\nfor OUYA\n", StaticLoader.getStringFromPath("hello.txt"));
        Bitmap bitmap = StaticLoader.getBitmapFromPath("tiny.png");
        assertEquals(2, bitmap.getWidth());
        assertEquals(3, bitmap.getHeight());
        // A missing asset comes back as an empty string, not as an exception.
        assertEquals("", StaticLoader.getStringFromPath("missing.txt"));
    }
}
