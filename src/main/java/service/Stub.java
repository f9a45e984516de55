/*
 * Proxy whose fixed descriptor is what receivers check with enforceInterface, as the binder in
 * CrashTest does.
 */
package service;

import android.os.IBinder;

import binder.BaseProxy;

public class Stub extends BaseProxy {
    public static final String DESCRIPTOR = "service.ReportService";

    public Stub(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
