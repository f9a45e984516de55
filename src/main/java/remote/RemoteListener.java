/*
 * Sends a crash report through a GMS client, with an untyped completer.
 */
package remote;

import com.google.android.gms.common.internal.BaseGmsClient;

public interface RemoteListener {
    void sendCrashReport(BaseGmsClient client, Object completer);
}
