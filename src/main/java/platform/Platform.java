/*
 * Process-wide volatile flag, read through isThick, that any thread may flip at any time.
 */
package platform;

public class Platform {
    public static volatile boolean thick;

    public static boolean isThick() {
        return thick;
    }
}
