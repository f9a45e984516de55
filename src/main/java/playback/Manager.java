/*
 * Shared pair of a ConditionVariable to wait on and a volatile pending protobuf parse error.
 */
package playback;

import android.os.ConditionVariable;

import com.google.protobuf.InvalidProtocolBufferException;

public class Manager {
    public final ConditionVariable condition = new ConditionVariable();
    public volatile InvalidProtocolBufferException pendingError;
}
