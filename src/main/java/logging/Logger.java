/*
 * Static pass-through to Android's Log.e with a tag, a message and a throwable.
 */
package logging;

import android.util.Log;

public class Logger {
    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
