/*
 * Reads the running SDK level once, when the class is first loaded.
 */
package util;

import android.os.Build;

public class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
