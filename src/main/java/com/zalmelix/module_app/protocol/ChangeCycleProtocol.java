/*
 * Sends one stage byte, requires result 0, then reads the stage's new cycle total from the reply.
 * Subclasses only supply the protocol type, so both cycle commands share this body and reply
 * layout.
 */
package com.zalmelix.module_app.protocol;

import com.zalmelix.module_common.communication.ProtocolTypes;
import com.zalmelix.module_common.communication.packet.PacketSerializer;

/**
 * 运行中增减某一程序段的循环数；应答带回该段新的循环总数。
 */
public abstract class ChangeCycleProtocol extends InstrumentProtocol {
    private int stage;
    private int cycleCount;

    public ChangeCycleProtocol(ProtocolTypes type) {
        super(type);
    }

    /**
     * 程序段序号，从 0 计
     */
    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getCycleCount() {
        return cycleCount;
    }

    @Override
    protected void executeLogic() {
        PacketSerializer ser = new PacketSerializer();
        ser.writeByte(stage);
        PacketSerializer reply = sendThenWaitReply(ser.getSerializedData());
        checkResult(reply);
        // Masking reads the total as unsigned, so a raw short of 0xFFFF gives 65535 instead of -1.
        cycleCount = reply.readShort() & 0xFFFF;
    }
}
