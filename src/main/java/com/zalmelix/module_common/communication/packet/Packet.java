package com.zalmelix.module_common.communication.packet;

/**
 * One frame's content: the command code (ProtocolTypes.getType(), 0..255) and the body. A null
 * body is kept as an empty one.
 */
public class Packet {
    private final int command;
    private final byte[] body;

    public Packet(int command, byte[] body) {
        this.command = command;
        this.body = body == null ? new byte[0] : body;
    }

    public int getCommand() {
        return command;
    }

    public byte[] getBody() {
        return body;
    }
}
