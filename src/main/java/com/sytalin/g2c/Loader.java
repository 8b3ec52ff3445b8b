/*
 * Reads files from the app's assets, either as a String or as a decoded Bitmap. A failed open is
 * printed instead of thrown.
 */
package com.sytalin.g2c;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Loader
{
    /**
     * Protected so subclasses can reach it.
     */
    protected Context context;

    public Loader(Context context)
    {
        this.context = context;
    }

    /**
     * Used by getStringFromPath but not by getBitmapFromPath, so overriding it changes only text
     * loading.
     */
    public AssetManager getAssetManager()
    {
        return context.getAssets();
    }

    /**
     * Copies the asset byte by byte into a buffer and decodes it with the platform default
     * charset. If the open fails, the result is an empty string. If a read fails partway, the
     * bytes read so far are returned.
     */
    public String getStringFromPath(String name)
    {
        final AssetManager am = getAssetManager();
        InputStream stream = null;
        try
        {
            stream = am.open(name);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        String s = "";
        if (stream != null)
        {
            int ch;
            try
            {
                ch = stream.read();
                while (ch != -1)
                {
                    baos.write(ch);
                    ch = stream.read();
                }

                stream.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            s = baos.toString();
        }
        return s;
    }

    /**
     * Reads the asset manager from the context directly rather than through getAssetManager.
     */
    public Bitmap getBitmapFromPath(String name)
    {
        AssetManager am = context.getAssets();
        InputStream stream = null;
        try
        {
            stream = am.open(name);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        try
        {
            return BitmapFactory.decodeStream(stream);
        }
        finally
        {
            // The finally block closes the stream whether decoding returns or throws. A close
            // failure is only printed, so it never replaces the decode result.
            try
            {
                if (stream != null)
                {
                    stream.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
}
