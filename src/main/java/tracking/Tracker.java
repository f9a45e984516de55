/*
 * Single factory method that returns a capture Session.
 */
package tracking;

import capture.Session;

public interface Tracker {
    Session createCacheConfig();
}
