/*
 * Reacts to loaded settings, which may be null, by returning a Task.
 */
package tasks;

public interface ResultListener {
    Task onSettingsLoaded(Object settings);
}
