package com.opensource.svgaplayer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Part of the SVGAPlayer stand-in: a minimal reader of the protobuf wire format (varints, 32-bit floats and
 * length-delimited fields), enough for the SVGA 2.x movie description.
 */
final class ProtoReader {

    static final int VARINT = 0;
    static final int FIXED64 = 1;
    static final int LENGTH_DELIMITED = 2;
    static final int FIXED32 = 5;

    private final byte[] data;
    private int position;
    private final int limit;
    private int lastTag;

    ProtoReader(byte[] data) {
        this(data, 0, data.length);
    }

    private ProtoReader(byte[] data, int offset, int length) {
        this.data = data;
        this.position = offset;
        this.limit = offset + length;
    }

    /** The next field's number, or -1 at the end. */
    int nextField() throws IOException {
        if (position >= limit) {
            return -1;
        }
        lastTag = (int) readVarint();
        return lastTag >>> 3;
    }

    int wireType() {
        return lastTag & 7;
    }

    long readVarint() throws IOException {
        long result = 0;
        int shift = 0;
        while (shift < 64) {
            if (position >= limit) {
                throw new IOException("truncated varint");
            }
            byte b = data[position++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
            shift += 7;
        }
        throw new IOException("malformed varint");
    }

    float readFloat() throws IOException {
        if (position + 4 > limit) {
            throw new IOException("truncated float");
        }
        int bits = (data[position] & 0xFF) | (data[position + 1] & 0xFF) << 8
                | (data[position + 2] & 0xFF) << 16 | (data[position + 3] & 0xFF) << 24;
        position += 4;
        return Float.intBitsToFloat(bits);
    }

    byte[] readBytes() throws IOException {
        int length = (int) readVarint();
        if (length < 0 || position + length > limit) {
            throw new IOException("truncated field");
        }
        byte[] bytes = new byte[length];
        System.arraycopy(data, position, bytes, 0, length);
        position += length;
        return bytes;
    }

    String readString() throws IOException {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    /** A reader over the embedded message of the current length-delimited field. */
    ProtoReader readMessage() throws IOException {
        int length = (int) readVarint();
        if (length < 0 || position + length > limit) {
            throw new IOException("truncated message");
        }
        ProtoReader reader = new ProtoReader(data, position, length);
        position += length;
        return reader;
    }

    /** A float field may come as fixed32 or, for a zero written by some encoders, as a varint. */
    float readFloatField() throws IOException {
        if (wireType() == FIXED32) {
            return readFloat();
        }
        skip();
        return 0;
    }

    void skip() throws IOException {
        switch (wireType()) {
            case VARINT:
                readVarint();
                break;
            case FIXED64:
                position += 8;
                break;
            case LENGTH_DELIMITED:
                int length = (int) readVarint();
                position += length;
                break;
            case FIXED32:
                position += 4;
                break;
            default:
                throw new IOException("unknown wire type " + wireType());
        }
        if (position > limit) {
            throw new IOException("truncated field");
        }
    }
}
