/*
 * Encodes a tree of stored objects (ObjectElement with its PropertyElements) to a DataWriter and
 * decodes it from a DataReader. writeObject and writeValue call each other for nested objects and
 * object lists, and readObject and readValue mirror them in the same order. Because of that, every
 * field must be read in exactly the order it was written. Every count read goes through readCount.
 * The class holds no state, so the one shared INSTANCE serves every caller.
 */
package com.drarovan.base.serial.binary;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.drarovan.base.io.DataReader;
import com.drarovan.base.io.DataWriter;
import com.drarovan.base.serial.ClassKey;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.PropertyKey;
import com.drarovan.base.serial.file.ObjectUpgrader.ObjectElement;
import com.drarovan.base.serial.file.ObjectUpgrader.PropertyElement;

/**
 * The binary encoding of stored objects and values, big-endian.
 * <ul>
 * <li>object: class id (int), class name (string), property count (int), then per property its
 * id (int), its name (string) and its value;</li>
 * <li>value: a type tag (byte) and the value: string, boolean (byte 0 or 1), int, UUID (two longs),
 * string array (count, strings), bytes (count, bytes), object, object list (count, objects);</li>
 * <li>string: byte count (int) and UTF-8 bytes.</li>
 * </ul>
 */
public final class BinarySerializationFormat {

    public static final BinarySerializationFormat INSTANCE = new BinarySerializationFormat();

    /**
     * The id a file header gives for this encoding.
     */
    public static final int ID = 2;

    /**
     * These tag values are stored in files and matched by readValue's switch, so changing one
     * makes values already written under it read as another kind or fail.
     */
    private static final byte STRING = 1;

    private static final byte BOOLEAN = 2;

    private static final byte INT = 3;

    private static final byte UUID_VALUE = 4;

    private static final byte STRING_ARRAY = 5;

    private static final byte BYTES = 6;

    private static final byte OBJECT = 7;

    private static final byte OBJECT_LIST = 8;

    private BinarySerializationFormat() {
    }

    public int getId() {
        return ID;
    }

    public void writeObject(final DataWriter out, final ObjectElement object) throws IOException {
        // The class id comes before the class name; readObject reads them back in that order.
        out.writeInt(object.getClassKey().getId());
        writeString(out, object.getClassKey().getName());
        out.writeInt(object.getProperties().size());
        for (final Object item : object.getProperties()) {
            final PropertyElement property = (PropertyElement) item;
            out.writeInt(property.getKey().getId());
            writeString(out, property.getKey().getName());
            writeValue(out, property.getValue());
        }
    }

    public ObjectElement readObject(final DataReader in) throws IOException, InvalidDocumentException {
        final int classId = in.readInt();
        final ObjectElement object = new ObjectElement(new ClassKey(classId, readString(in)));
        final int count = readCount(in);
        for (int i = 0; i < count; i++) {
            // The stream holds the id before the name, but PropertyKey takes the name first, so
            // the id must be read into a local before readString runs.
            final int propertyId = in.readInt();
            final PropertyKey key = new PropertyKey(readString(in), propertyId);
            object.addProperty(new PropertyElement(key, readValue(in)));
        }
        return object;
    }

    /**
     * Writes a value of one of the kinds the encoding has; any other value is a fault of the
     * caller.
     */
    public void writeValue(final DataWriter out, final Object value) throws IOException {
        if (value instanceof String) {
            out.writeByte(STRING);
            writeString(out, (String) value);
        } else if (value instanceof Boolean) {
            out.writeByte(BOOLEAN);
            // readValue treats any nonzero byte as true, not only 1.
            out.writeByte((byte) ((Boolean) value ? 1 : 0));
        } else if (value instanceof Integer) {
            out.writeByte(INT);
            out.writeInt((Integer) value);
        } else if (value instanceof UUID) {
            out.writeByte(UUID_VALUE);
            out.writeLong(((UUID) value).getMostSignificantBits());
            out.writeLong(((UUID) value).getLeastSignificantBits());
        } else if (value instanceof String[]) {
            out.writeByte(STRING_ARRAY);
            // The element count comes first, then each string with its own byte-count prefix.
            out.writeInt(((String[]) value).length);
            for (final String text : (String[]) value) {
                writeString(out, text);
            }
        } else if (value instanceof byte[]) {
            out.writeByte(BYTES);
            out.writeInt(((byte[]) value).length);
            out.writeBytes((byte[]) value);
        } else if (value instanceof ObjectElement) {
            out.writeByte(OBJECT);
            writeObject(out, (ObjectElement) value);
        } else if (value instanceof List) {
            out.writeByte(OBJECT_LIST);
            out.writeInt(((List) value).size());
            for (final Object object : (List) value) {
                writeObject(out, (ObjectElement) object);
            }
        } else {
            // A null value also ends here, because instanceof is false for null.
            throw new IllegalArgumentException("No binary encoding for " + value);
        }
    }

    public Object readValue(final DataReader in) throws IOException, InvalidDocumentException {
        final byte type = in.readByte();
        switch (type) {
        case STRING:
            return readString(in);
        case BOOLEAN:
            return in.readByte() != 0;
        case INT:
            return in.readInt();
        case UUID_VALUE:
            // Java evaluates constructor arguments left to right, so the most significant bits are
            // read first, matching the write order.
            return new UUID(in.readLong(), in.readLong());
        case STRING_ARRAY: {
            // Strings are collected in a list and turned into an array once the count has been
            // read.
            final List texts = new ArrayList();
            final int count = readCount(in);
            for (int i = 0; i < count; i++) {
                texts.add(readString(in));
            }
            return texts.toArray(new String[0]);
        }
        case BYTES:
            // readCount is checked before any bytes are requested, so a negative length never
            // reaches readBytes.
            return in.readBytes(readCount(in));
        case OBJECT:
            return readObject(in);
        case OBJECT_LIST: {
            final List objects = new ArrayList();
            final int count = readCount(in);
            for (int i = 0; i < count; i++) {
                objects.add(readObject(in));
            }
            return objects;
        }
        default:
            // Any tag outside 1..8, such as 0 or 9, ends the read, and the exception carries the
            // tag.
            throw new UnknownTypeIdentifierException(type);
        }
    }

    public void writeString(final DataWriter out, final String text) throws IOException {
        // The prefix is a byte count, not a character count; "é" is written as length 2 followed
        // by its two UTF-8 bytes.
        final byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.writeBytes(bytes);
    }

    public String readString(final DataReader in) throws IOException, InvalidDocumentException {
        final byte[] bytes = in.readBytes(readCount(in));
        try {
            // A decoder from newDecoder reports malformed input instead of replacing it, so
            // invalid UTF-8 becomes InvalidCharInStringException rather than substituted
            // characters.
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        } catch (final CharacterCodingException e) {
            throw new InvalidCharInStringException();
        }
    }

    private static int readCount(final DataReader in) throws IOException, InvalidDocumentException {
        final int count = in.readInt();
        // Zero is allowed and gives an empty string, array, byte block or list; a stored -1 is
        // rejected here before any loop or read uses it.
        if (count < 0) {
            throw new InvalidDocumentException("negative count " + count);
        }
        return count;
    }
}
