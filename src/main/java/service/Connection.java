package service;

import android.os.IBinder;

import com.google.android.gms.common.internal.a_2;

public class Connection extends a_2 {
    public final IBinder binder;

    public Connection(IBinder binder) {
        this.binder = binder;
    }

    public Stub m() {
        return new Stub(binder);
    }
}
