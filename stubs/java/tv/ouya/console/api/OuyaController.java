/*
 * Stand-in for the OUYA console SDK's OuyaController, which no registry serves:
 * only the members this game calls, each printing one line on System.err.
 */
package tv.ouya.console.api;

import android.content.Context;
import android.view.KeyEvent;

public class OuyaController
{
    public static void init(Context context)
    {
        System.err.println("OuyaController: init");
    }

    public static void onKeyDown(int keyCode, KeyEvent event)
    {
        System.err.println("OuyaController: onKeyDown " + keyCode);
    }

    public static void onKeyUp(int keyCode, KeyEvent event)
    {
        System.err.println("OuyaController: onKeyUp " + keyCode);
    }

    public static void showCursor(boolean visible)
    {
        System.err.println("OuyaController: showCursor " + visible);
    }
}
