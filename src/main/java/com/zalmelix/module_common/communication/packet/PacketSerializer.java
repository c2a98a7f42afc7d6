package com.zalmelix.module_common.communication.packet;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes or reads the fields of a packet body. Numbers are big-endian (float and double in IEEE
 * 754); strings are UTF-8. new PacketSerializer() writes, new PacketSerializer(body) reads from
 * the start of the body. Reading past the end throws IndexOutOfBoundsException.
 */
public class PacketSerializer {
    private final ByteArrayOutputStream out;
    private final byte[] data;
    private int position;

    public PacketSerializer() {
        out = new ByteArrayOutputStream();
        data = null;
    }

    public PacketSerializer(byte[] body) {
        out = null;
        data = body == null ? new byte[0] : body;
    }

    public byte[] getSerializedData() {
        return out.toByteArray();
    }

    /*region 写*/
    public void writeByte(int value) {
        out.write(value);
    }

    public void writeBoolean(boolean value) {
        out.write(value ? 1 : 0);
    }

    public void writeShort(int value) {
        out.write(value >> 8);
        out.write(value);
    }

    public void writeInt(int value) {
        out.write(value >> 24);
        out.write(value >> 16);
        out.write(value >> 8);
        out.write(value);
    }

    public void writeFloat(float value) {
        writeInt(Float.floatToIntBits(value));
    }

    public void writeDouble(double value) {
        long bits = Double.doubleToLongBits(value);
        writeInt((int) (bits >> 32));
        writeInt((int) bits);
    }

    /**
     * Fixed-length field: the UTF-8 bytes, cut or padded with zero bytes to length bytes.
     */
    public void writeString(String value, int length) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        byte[] field = new byte[length];
        System.arraycopy(bytes, 0, field, 0, Math.min(bytes.length, length));
        out.write(field, 0, length);
    }

    /**
     * Length-prefixed field: the UTF-8 byte count as a short, then the bytes. Null is written as
     * an empty string.
     */
    public void writeString(String value) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        writeShort(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    public void writeBytes(byte[] value) {
        out.write(value, 0, value.length);
    }
    /*endregion*/

    /*region 读*/
    public byte readByte() {
        check(1);
        return data[position++];
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public short readShort() {
        check(2);
        int value = ((data[position] & 0xFF) << 8) | (data[position + 1] & 0xFF);
        position += 2;
        return (short) value;
    }

    public int readInt() {
        check(4);
        int value = ((data[position] & 0xFF) << 24) | ((data[position + 1] & 0xFF) << 16)
                | ((data[position + 2] & 0xFF) << 8) | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    public double readDouble() {
        long high = readInt();
        long low = readInt() & 0xFFFFFFFFL;
        return Double.longBitsToDouble((high << 32) | low);
    }

    /**
     * Reads a fixed-length field of length bytes; the text ends at the first zero byte.
     */
    public String readString(int length) {
        byte[] field = readBytes(length);
        int end = 0;
        while (end < field.length && field[end] != 0) {
            end++;
        }
        return new String(field, 0, end, StandardCharsets.UTF_8);
    }

    /**
     * Reads a length-prefixed field written by writeString(String).
     */
    public String readString() {
        int length = readShort() & 0xFFFF;
        return new String(readBytes(length), StandardCharsets.UTF_8);
    }

    public byte[] readBytes(int count) {
        check(count);
        byte[] value = new byte[count];
        System.arraycopy(data, position, value, 0, count);
        position += count;
        return value;
    }

    /**
     * Bytes not read yet.
     */
    public int getRemaining() {
        return data.length - position;
    }
    /*endregion*/

    private void check(int count) {
        if (count < 0 || position + count > data.length) {
            throw new IndexOutOfBoundsException("packet body too short: need " + count + " at " + position + " of " + data.length);
        }
    }
}
