/*
 * Checks that Adapter's protobuf writer emits each field with the standard tag (the field number
 * shifted left three bits, ORed with the wire type) followed by the expected payload. Output
 * passes through a buffered CodedOutputStream into bytes, and written() flushes it before
 * re-reading with CodedInputStream.
 */
package app.compat;

import static org.junit.Assert.*;

import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Schema;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Int32Value;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtobufTest {
    /**
     * Writes an Int32Value as field 1, a varint.
     */
    static final Schema SCHEMA = (message, writer) -> writer.writeInt32(1, ((Int32Value) message).getValue());

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    com.google.protobuf.CodedOutputStream out = com.google.protobuf.CodedOutputStream.newInstance(bytes);
    Adapter adapter = new Adapter(new CodedOutputStream(out));

    CodedInputStream written() throws IOException {
        // Without this flush, buffered bytes may be missing from the array.
        out.flush();
        return CodedInputStream.newInstance(bytes.toByteArray());
    }

    static void tag(CodedInputStream in, int field, int wireType) throws IOException {
        assertEquals(field << 3 | wireType, in.readTag());
    }

    @Test
    public void writesEachScalarWithItsWireType() throws IOException {
        // The double's exact bits must come back unchanged, read as fixed64 under wire type 1.
        adapter.writeDouble(1, Double.longBitsToDouble(0x7ff8000000000123L));
        // Several writers take the value first and the field number second, so watch the argument
        // order.
        adapter.writeFloat(Float.intBitsToFloat(0x7fc00123), 2);
        adapter.writeBool(3, true);
        adapter.writeUInt32(4, -1);
        adapter.writeUInt64(-1L, 5);
        adapter.writeBytes(6, ByteString.copyFrom(new byte[]{7, 8}));
        adapter.writeFixed32(7, -2);
        adapter.writeFixed64(-3L, 8);
        adapter.writeInt32(9, -4);
        adapter.writeInt64(-5L, 10);
        adapter.writeEnum(11, 6);
        adapter.writeSInt32(12, -7);
        adapter.writeSInt64(-8L, 13);
        CodedInputStream in = written();
        tag(in, 1, 1);
        assertEquals(0x7ff8000000000123L, in.readFixed64());
        tag(in, 2, 5);
        assertEquals(0x7fc00123, in.readFixed32());
        tag(in, 3, 0);
        assertTrue(in.readBool());
        tag(in, 4, 0);
        assertEquals(-1, in.readUInt32());
        tag(in, 5, 0);
        assertEquals(-1L, in.readUInt64());
        tag(in, 6, 2);
        assertArrayEquals(new byte[]{7, 8}, in.readByteArray());
        tag(in, 7, 5);
        assertEquals(-2, in.readFixed32());
        tag(in, 8, 1);
        assertEquals(-3L, in.readFixed64());
        tag(in, 9, 0);
        // Counted after the tag: a negative int32 is sign-extended into a ten-byte varint.
        int start = in.getTotalBytesRead();
        assertEquals(-4, in.readInt32());
        assertEquals(10, in.getTotalBytesRead() - start);
        tag(in, 10, 0);
        assertEquals(-5L, in.readInt64());
        tag(in, 11, 0);
        assertEquals(6, in.readEnum());
        tag(in, 12, 0);
        // Under ZigZag, -7 becomes 13 and -8 becomes 15, so the sint fields read back as plain
        // unsigned varints.
        assertEquals(13, in.readUInt32());
        tag(in, 13, 0);
        assertEquals(15L, in.readUInt64());
        assertTrue(in.isAtEnd());
    }

    @Test
    public void writesMessageLengthDelimitedAndGroupBetweenTags() throws IOException {
        // writeMessage gives tag (1, 2), a length and the body bytes; writeGroup gives tag (2, 3),
        // the fields inline and an end tag (2, 4).
        adapter.writeMessage(1, SCHEMA, Int32Value.of(42));
        adapter.writeGroup(2, SCHEMA, Int32Value.of(42));
        CodedInputStream in = written();
        tag(in, 1, 2);
        // The length-prefixed body is read as its own stream, which must end after its single
        // field.
        CodedInputStream message = CodedInputStream.newInstance(in.readByteArray());
        tag(message, 1, 0);
        assertEquals(42, message.readInt32());
        assertTrue(message.isAtEnd());
        tag(in, 2, 3);
        tag(in, 1, 0);
        assertEquals(42, in.readInt32());
        tag(in, 2, 4);
        assertTrue(in.isAtEnd());
    }
}
