/*
 * Sends an empty-body request and decodes the reply in wire order into the fields. No checkResult
 * is called, unlike the cycle, run and upgrade commands, so the reply body starts directly with
 * the serial number string. A missing reply still throws through sendThenWaitReply.
 */
package com.zalmelix.module_app.protocol;

import com.zalmelix.module_common.communication.ProtocolTypes;
import com.zalmelix.module_common.communication.packet.PacketSerializer;

/**
 * 读取仪器信息：序列号、固件版本、累计运行分钟、型号版本、通道数和热盖设置。
 */
public class ReadInstrumentInfoProtocol extends InstrumentProtocol {
    private String serialNo;
    private String firmwareVersion;
    private int runMinutes;
    private byte version;
    private int channelCount;
    private boolean hotLidInControl;
    private int hotLidTemp;
    private int hotLidClosedTemp;

    public ReadInstrumentInfoProtocol() {
        super(ProtocolTypes.ReadInstrumentInfo);
    }

    @Override
    protected void executeLogic() {
        PacketSerializer reply = sendThenWaitReply(new byte[0]);
        serialNo = reply.readString();
        firmwareVersion = reply.readString();
        runMinutes = reply.readInt();
        // Kept as a signed byte, unlike channelCount, so a raw 0x80 reads back as -128 from
        // getVersion.
        version = reply.readByte();
        // Masked so channel counts from 128 to 255 stay positive.
        channelCount = reply.readByte() & 0xFF;
        hotLidInControl = reply.readBoolean();
        // Both hot-lid temperatures are read as signed shorts without masking.
        hotLidTemp = reply.readShort();
        hotLidClosedTemp = reply.readShort();
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getRunMinutes() {
        return runMinutes;
    }

    public byte getVersion() {
        return version;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public boolean isHotLidInControl() {
        return hotLidInControl;
    }

    public int getHotLidTemp() {
        return hotLidTemp;
    }

    public int getHotLidClosedTemp() {
        return hotLidClosedTemp;
    }
}
