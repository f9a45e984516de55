// Stand-in for androidx.datastore's protobuf schema: writes a message's fields.
package androidx.datastore.preferences.protobuf;

import app.compat.Adapter;

public interface Schema {
    void writeTo(Object message, Adapter writer);
}
