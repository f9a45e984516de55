// Stand-in for androidx.datastore's protobuf CodedOutputStream: hands each field on to protobuf-javalite's CodedOutputStream.
package androidx.datastore.preferences.protobuf;

import app.compat.Adapter;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class CodedOutputStream {
    public final com.google.protobuf.CodedOutputStream output;
    public final Adapter wrapper = new Adapter(this);

    public CodedOutputStream(com.google.protobuf.CodedOutputStream output) {
        this.output = output;
    }

    interface Write {
        void run() throws IOException;
    }

    private static void write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            // Rethrows the error unchecked, unlike the library, whose write methods declare
            // IOException.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Takes the value before the field number, unlike the library's writeFixed64(fieldNumber,
     * value); writeUInt64 below does the same.
     */
    public void writeFixed64(long value, int field) {
        write(() -> output.writeFixed64(field, value));
    }

    public void writeFixed32(int field, int value) {
        write(() -> output.writeFixed32(field, value));
    }

    public void writeInt32(int field, int value) {
        write(() -> output.writeInt32(field, value));
    }

    public void writeUInt32(int field, int value) {
        write(() -> output.writeUInt32(field, value));
    }

    public void writeUInt64(long value, int field) {
        write(() -> output.writeUInt64(field, value));
    }

    public void writeBool(int field, boolean value) {
        write(() -> output.writeBool(field, value));
    }

    public void writeBytes(int field, ByteString value) {
        write(() -> output.writeBytes(field, value));
    }

    public void writeTag(int field, int wireType) {
        write(() -> output.writeTag(field, wireType));
    }

    public void writeMessage(int field, MessageLite message, Schema schema) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream nested = new CodedOutputStream(com.google.protobuf.CodedOutputStream.newInstance(bytes));
        schema.writeTo(message, nested.wrapper);
        write(nested.output::flush);
        write(() -> output.writeByteArray(field, bytes.toByteArray()));
    }
}
