/*
 * Immutable settings that hold one cache duration set at construction.
 */
package settings;

public class AppSettings {
    public final int cacheDuration;

    public AppSettings(int cacheDuration) {
        this.cacheDuration = cacheDuration;
    }
}
