/*
 * Immutable pairing of a log-event Builder with int flags.
 */
package capture;

import logevents.Builder;

public class Session {
    public final Builder builder;
    public final int flags;

    public Session(Builder builder, int flags) {
        this.builder = builder;
        this.flags = flags;
    }
}
