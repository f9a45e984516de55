// Stand-in for androidx.datastore's protobuf writer: hands each field on to protobuf-javalite's CodedOutputStream.
package androidx.datastore.preferences.protobuf;

import app.compat.Adapter;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class q_2 {
    public final CodedOutputStream out;
    public final Adapter c = new Adapter(this);

    public q_2(CodedOutputStream out) {
        this.out = out;
    }

    interface Write {
        void run() throws IOException;
    }

    private static void write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void F(long value, int field) {
        write(() -> out.writeFixed64(field, value));
    }

    public void D(int field, int value) {
        write(() -> out.writeFixed32(field, value));
    }

    public void H(int field, int value) {
        write(() -> out.writeInt32(field, value));
    }

    public void O(int field, int value) {
        write(() -> out.writeUInt32(field, value));
    }

    public void Q(long value, int field) {
        write(() -> out.writeUInt64(field, value));
    }

    public void z(int field, boolean value) {
        write(() -> out.writeBool(field, value));
    }

    public void B(int field, h_2 value) {
        write(() -> out.writeByteArray(field, value.bytes));
    }

    public void N(int field, int wireType) {
        write(() -> out.writeTag(field, wireType));
    }

    public void J(int field, b_2 message, h1_2 schema) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        q_2 nested = new q_2(CodedOutputStream.newInstance(bytes));
        schema.b(message, nested.c);
        write(nested.out::flush);
        write(() -> out.writeByteArray(field, bytes.toByteArray()));
    }
}
