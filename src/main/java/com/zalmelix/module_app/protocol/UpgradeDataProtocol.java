/*
 * Sends one firmware chunk as a 32-bit offset followed by its bytes and requires result 0. It then
 * reads a 32-bit offset from the reply and throws with result -1 when it differs from the one
 * sent.
 */
package com.zalmelix.module_app.protocol;

import com.zalmelix.module_common.communication.ProtocolTypes;
import com.zalmelix.module_common.communication.packet.PacketSerializer;

/**
 * 发送一块固件数据（最多 1024 字节）及其在文件中的偏移；应答须带回同一偏移。
 */
public class UpgradeDataProtocol extends InstrumentProtocol {
    public static final int MaxDataLength = 1024;

    /**
     * Defaults to 0, so unless it is set each chunk is sent as if it starts the file.
     */
    private int offset;
    private byte[] data;

    public UpgradeDataProtocol() {
        super(ProtocolTypes.UpgradeData);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    protected void validateInput() {
        // A null or empty array fails too, so every chunk, the last included, needs at least one
        // byte; a 1025-byte array throws.
        if (data == null || data.length == 0 || data.length > MaxDataLength) {
            throw new IllegalArgumentException("data length");
        }
    }

    @Override
    protected void executeLogic() {
        PacketSerializer ser = new PacketSerializer();
        ser.writeInt(offset);
        ser.writeBytes(data);
        PacketSerializer reply = sendThenWaitReply(ser.getSerializedData());
        checkResult(reply);
        int replyOffset = reply.readInt();
        if (replyOffset != offset) {
            throw new ProtocolException(ProtocolTypes.UpgradeData, -1, "offset " + replyOffset + " instead of " + offset);
        }
    }
}
