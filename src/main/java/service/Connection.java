/*
 * GMS client around one IBinder; each getService call wraps that same binder in a new Stub.
 */
package service;

import android.os.IBinder;

import com.google.android.gms.common.internal.BaseGmsClient;

public class Connection extends BaseGmsClient {
    public final IBinder binder;

    public Connection(IBinder binder) {
        this.binder = binder;
    }

    public Stub getService() {
        return new Stub(binder);
    }
}
