/*
 * Static front for one shared Loader. The loader field must be assigned before any method here is
 * called, since each call dereferences it.
 */
package com.sytalin.g2c;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

/**
 * Static access to a shared Loader.
 */
public class StaticLoader
{
    /**
     * Public and mutable, so whichever code assigns it last decides which Loader every static call
     * uses.
     */
    public static Loader loader;

    public static AssetManager getAssetManager() {
        return loader.getAssetManager();
    }

    public static String getStringFromPath(String name)
    {
        return loader.getStringFromPath(name);
    }

    public static Bitmap getBitmapFromPath(String name)
    {
        return loader.getBitmapFromPath(name);
    }
}
