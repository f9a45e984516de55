// Stand-in for androidx.datastore's protobuf schema: writes a message's fields.
package androidx.datastore.preferences.protobuf;

import app.compat.Adapter;

public interface h1_2 {
    void b(Object message, Adapter writer);
}
