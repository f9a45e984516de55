/*
 * Forwards menu closing to the window's current callback and does nothing when none is set.
 */
package ui;

import android.view.Window;

import menu.MenuItem;

public class ActionBarHost {
    public final Window window;

    public ActionBarHost(Window window) {
        this.window = window;
    }

    public void closeActionMenu(MenuItem menu) {
        // Fetched on each call, so a callback set later on the window is used.
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
