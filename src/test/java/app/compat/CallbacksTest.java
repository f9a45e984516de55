/*
 * Robolectric tests of Adapter's callback bridges: menu events forwarded to a window callback, web
 * messages handed to a listener, and profile-install result codes logged and passed on. Each test
 * records what it observes in calls, which JUnit recreates for every test instance.
 */
package app.compat;

import static org.junit.Assert.*;

import android.app.Activity;
import android.util.Log;
import android.view.Window;

import androidx.profileinstaller.ProfileInstallReceiver;

import boundary.ProxyFactory;

import common.MessageListener;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.List;

import menu.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {
    final List<Object> calls = new ArrayList<>();

    @Test
    public void menuGoesToWindowCallback() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        // Every method of this menu proxy returns null, which is enough because the test only
        // compares the menu by identity.
        MenuItem menu = (MenuItem) ProxyFactory.create(MenuItem.class, (proxy, method, args) -> null);
        // Records the method name, the feature id and whether the identical menu arrived, then
        // answers true to every call.
        window.setCallback((Window.Callback) ProxyFactory.create(Window.Callback.class, (proxy, method, args) -> {
            calls.add(method.getName() + " " + args[0] + " " + (args[1] == menu));
            return true;
        }));
        Adapter adapter = new Adapter(new ui.ActionBarHost(window));
        assertTrue(adapter.onMenuOpened(menu));
        adapter.dispatchMenuItem(menu, true);
        // Both calls must reach the callback in this order, with feature 108 and the same menu
        // object.
        assertEquals(List.of("onMenuOpened 108 true", "onPanelClosed 108 true"), calls);
        window.setCallback(null);
        // With no callback set, both calls must still complete, and onMenuOpened still gives true.
        assertTrue(adapter.onMenuOpened(menu));
        adapter.dispatchMenuItem(menu, true);
    }

    @Test
    public void handsWebMessagesWithDataToListener() {
        Adapter adapter = new Adapter((MessageListener) (reply, message) -> {
            calls.add(reply.port);
            calls.add(message.data);
        });
        assertArrayEquals(new String[]{"WEB_MESSAGE_CALLBACK_ON_MESSAGE"}, adapter.getSupportedFeatures());
        InvocationHandler port = (proxy, method, args) -> null;
        // This message handler answers every call, getData included, with hello.
        adapter.onMessage(port, (proxy, method, args) -> "hello");
        // A message whose data is null must not reach the listener, so calls gains nothing from
        // it.
        adapter.onMessage(port, (proxy, method, args) -> null);
        // The listener must see the very port object passed in, followed by the text.
        assertEquals(List.of(port, "hello"), calls);
    }

    @Test
    public void logsProfileResultsAndPassesCodeOn() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        Adapter adapter = new Adapter(receiver);
        IOException error = new IOException();
        // Code 7 with an IOException must log at ERROR with that same throwable attached.
        adapter.onResultCode(7, error);
        adapter.onResultCode(9, null);
        // Code 42 still logs one entry, and as the last code passed it is the value left in
        // receiver.resultCode.
        adapter.onResultCode(42, null);
        adapter.logCompressedProfile();
        // Entries come back in call order, so indexes 0 to 3 match the four calls above.
        List<LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("RESULT_IO_EXCEPTION", logs.get(0).msg);
        assertSame(error, logs.get(0).throwable);
        assertEquals(Log.DEBUG, logs.get(1).type);
        assertEquals("RESULT_META_FILE_REQUIRED_BUT_NOT_FOUND", logs.get(1).msg);
        assertEquals("", logs.get(2).msg);
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(3).msg);
        assertEquals(42, receiver.resultCode);
    }
}
