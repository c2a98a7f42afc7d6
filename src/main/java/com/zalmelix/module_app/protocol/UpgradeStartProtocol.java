/*
 * Sends size and checksum as two 32-bit ints and requires result 0. Neither is validated and both
 * default to 0.
 */
package com.zalmelix.module_app.protocol;

import com.zalmelix.module_common.communication.ProtocolTypes;
import com.zalmelix.module_common.communication.packet.PacketSerializer;

/**
 * 开始固件升级：文件大小和校验和（全部字节之和，取低 32 位）。结果码 1：仪器忙或运行中。
 */
public class UpgradeStartProtocol extends InstrumentProtocol {
    private int size;
    /**
     * The sum keeps only its low 32 bits, so an int holds it; sums above 2^31-1 are sent with the
     * sign bit set.
     */
    private int checksum;

    public UpgradeStartProtocol() {
        super(ProtocolTypes.UpgradeStart);
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    @Override
    protected void executeLogic() {
        PacketSerializer ser = new PacketSerializer();
        ser.writeInt(size);
        ser.writeInt(checksum);
        checkResult(sendThenWaitReply(ser.getSerializedData()));
    }
}
