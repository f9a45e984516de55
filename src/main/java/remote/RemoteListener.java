package remote;

import com.google.android.gms.common.internal.a_2;

public interface RemoteListener {
    void sendCrashReport(a_2 client, Object completer);
}
