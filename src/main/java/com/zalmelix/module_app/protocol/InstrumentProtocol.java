package com.zalmelix.module_app.protocol;

import com.zalmelix.module_common.communication.BaseProtocol;
import com.zalmelix.module_common.communication.ProtocolTypes;
import com.zalmelix.module_common.communication.connect.SerialConnection;
import com.zalmelix.module_common.communication.packet.Packet;
import com.zalmelix.module_common.communication.packet.PacketSerializer;

/**
 * A command to the instrument that waits for its reply. execute() throws ProtocolException when no
 * reply came or the instrument refused the command, so a caller sees success only when it
 * returns normally.
 */
public abstract class InstrumentProtocol extends BaseProtocol {
    private final ProtocolTypes type;

    public InstrumentProtocol(ProtocolTypes type) {
        super(type);
        this.type = type;
    }

    /**
     * Sends the body and returns a reader over the reply body.
     */
    protected PacketSerializer sendThenWaitReply(byte[] body) {
        if (conn == null) {
            throw new ProtocolException(type, -1, "no connection");
        }
        Packet reply = ((SerialConnection) conn).sendThenWaitReply(createPacket(body), MaxSendTimes);
        if (reply == null) {
            throw new ProtocolException(type, -1, "no reply");
        }
        return new PacketSerializer(reply.getBody());
    }

    /**
     * Reads the result byte of a reply; anything but 0 (done) is thrown as a refusal.
     */
    protected void checkResult(PacketSerializer reply) {
        int result = reply.readByte() & 0xFF;
        if (result != 0) {
            throw new ProtocolException(type, result, "refused");
        }
    }

    /**
     * 指令无应答（result 为 -1）或被仪器拒绝（result 为应答中的结果码）
     */
    public static class ProtocolException extends RuntimeException {
        private final int result;

        public ProtocolException(ProtocolTypes type, int result, String message) {
            super(type + " " + message + (result > 0 ? " (" + result + ")" : ""));
            this.result = result;
        }

        public int getResult() {
            return result;
        }
    }
}
