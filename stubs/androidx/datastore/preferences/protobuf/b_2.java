// Stand-in for androidx.datastore's protobuf message base class.
package androidx.datastore.preferences.protobuf;

public abstract class b_2 {
}
