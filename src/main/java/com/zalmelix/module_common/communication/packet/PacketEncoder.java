package com.zalmelix.module_common.communication.packet;

/**
 * Builds the frame of a packet:
 * AA 55 | command (1) | body length (4, big-endian) | header check (1) | body | body check (1).
 * The header check is the low byte of the sum of the command and length bytes; the body check is
 * the low byte of the sum of the body bytes.
 */
public class PacketEncoder {
    public static final int Head1 = 0xAA;
    public static final int Head2 = 0x55;
    /**
     * 帧头长度：AA 55、命令、长度、头校验
     */
    public static final int HeaderLength = 8;
    /**
     * Longest body accepted; a longer length marks a false header.
     */
    public static final int MaxBodyLength = 1024 * 1024;

    public byte[] encode(Packet packet) {
        byte[] body = packet.getBody();
        byte[] frame = new byte[HeaderLength + body.length + 1];
        frame[0] = (byte) Head1;
        frame[1] = (byte) Head2;
        frame[2] = (byte) packet.getCommand();
        frame[3] = (byte) (body.length >> 24);
        frame[4] = (byte) (body.length >> 16);
        frame[5] = (byte) (body.length >> 8);
        frame[6] = (byte) body.length;
        frame[7] = checkSum(frame, 2, 5);
        System.arraycopy(body, 0, frame, HeaderLength, body.length);
        frame[frame.length - 1] = checkSum(body, 0, body.length);
        return frame;
    }

    /**
     * Low byte of the sum of count bytes from offset.
     */
    public static byte checkSum(byte[] data, int offset, int count) {
        int sum = 0;
        for (int i = offset; i < offset + count; i++) {
            sum += data[i] & 0xFF;
        }
        return (byte) sum;
    }
}
