/*
 * Base for command protocols: execute runs validateInput, which does nothing unless a subclass
 * overrides it, then the subclass's executeLogic. The connection is set afterwards through
 * setConnection, and createPacket tags each body with the type code given at construction.
 */
package com.zalmelix.module_common.communication;

import com.zalmelix.module_common.communication.packet.Packet;
import com.zalmelix.module_common.communication.packet.PacketSerializer;
import com.zalmelix.module_common.utils.LogUtils;

public abstract class BaseProtocol implements IProtocol {
    /**
     * 发送错误或重试最大次数
     */
    public static final int MaxSendTimes = 3;
    protected IConnection conn;

    public void setConnection(IConnection conn) {
        this.conn = conn;
    }

    private final ProtocolTypes protocolTypes;

    public BaseProtocol(ProtocolTypes type) {
        this.protocolTypes = type;
    }

    @Override
    public void execute() {
        validateInput();
        executeLogic();
    }

    protected Packet createPacket(byte[] body) {
        return new Packet(this.protocolTypes.getType(), body);
    }

    protected Packet createPacket(String body) {
        PacketSerializer ser = new PacketSerializer();
        ser.writeString(body, body.length());
        return createPacket(ser.getSerializedData());
    }

    /**
     * Logs an error when the packet is null or its body length differs from size; it returns
     * nothing and throws nothing.
     */
    protected void validatePacket(Packet pack, int size) {
        if(pack != null && pack.getBody().length == size) return;
        LogUtils.error("Data length is incorrect");
    }

    protected abstract void executeLogic();

    protected void validateInput() {

    }
}
