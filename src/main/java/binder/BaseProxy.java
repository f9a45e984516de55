/*
 * Base for binder proxies that pairs the remote IBinder with the interface descriptor that
 * transactions carry.
 */
package binder;

import android.os.IBinder;

public class BaseProxy {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
