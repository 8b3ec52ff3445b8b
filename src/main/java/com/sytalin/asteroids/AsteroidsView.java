/*
 * Puts a GLES 2 surface on screen and renders the game from it. The view is its own renderer: the
 * surface size is passed to AsteroidsLib.init, and each frame passes on all queued controller
 * events, empties the queue, then advances the game one step. The global asset loader is set at
 * construction, before rendering begins.
 */
package com.sytalin.asteroids;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import com.sytalin.g2c.ControllerEvent;
import com.sytalin.g2c.ControllerEventQueue;
import com.sytalin.g2c.Loader;
import com.sytalin.g2c.StaticLoader;

public class AsteroidsView extends GLSurfaceView implements GLSurfaceView.Renderer
{
    /**
     * Filled from the input side and drained by onDrawFrame, which runs on the GL thread.
     */
    ControllerEventQueue controllerEventQueue = new ControllerEventQueue();

    public AsteroidsView(Context context)
    {
        super(context);
        // Installed before setRenderer, so the loader is already set when the render thread first
        // calls into AsteroidsLib.
        StaticLoader.loader = new Loader(context);
        // Must come before setRenderer, since GLSurfaceView fixes the context version when the
        // renderer is attached.
        setEGLContextClientVersion(2);
        setRenderer(this);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        // Can run more than once, once for each size change, so init gets each new width and
        // height.
        AsteroidsLib.init(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl)
    {
        // Holding the list's lock keeps an add from landing between the loop and clear(), where it
        // would be dropped unseen.
        synchronized (controllerEventQueue.queue)
        {
            for (ControllerEvent e : controllerEventQueue.queue)
            {
                AsteroidsLib.controllerEvent(e.type, e.deviceId, e.inputId, e.c, e.x, e.y);
            }
            controllerEventQueue.queue.clear();
        }
        // Runs after the events are passed on, so this step already sees the input.
        AsteroidsLib.step();
    }
}
