// Stand-in for androidx.datastore's protobuf byte string: the bytes to write.
package androidx.datastore.preferences.protobuf;

public class h_2 {
    public final byte[] bytes;

    public h_2(byte[] bytes) {
        this.bytes = bytes;
    }
}
