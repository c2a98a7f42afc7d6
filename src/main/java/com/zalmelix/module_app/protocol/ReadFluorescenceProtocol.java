/*
 * Requests one acquisition by a 16-bit index and requires result 0 and an echo of that index. The
 * rest of the reply is read in a fixed order: stage, step, cycle, block temperature, then channel
 * and well counts, then one float per channel and well. The getters return what the last execute
 * stored.
 */
package com.zalmelix.module_app.protocol;

import com.zalmelix.module_common.communication.ProtocolTypes;
import com.zalmelix.module_common.communication.packet.PacketSerializer;

/**
 * 读取一次荧光采集（从 0 计的序号）。强度按通道依次排列：intensities[通道][孔]。
 * 结果码 1：没有该序号的采集。
 */
public class ReadFluorescenceProtocol extends InstrumentProtocol {
    private int index;

    private int stage;
    private int step;
    private int cycle;
    private int blockTemp;
    private double[][] intensities;

    public ReadFluorescenceProtocol() {
        super(ProtocolTypes.ReadFluorescence);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void executeLogic() {
        PacketSerializer ser = new PacketSerializer();
        ser.writeShort(index);
        PacketSerializer reply = sendThenWaitReply(ser.getSerializedData());
        checkResult(reply);
        int replyIndex = reply.readShort() & 0xFFFF;
        // A mismatch is thrown with result -1, the same code as no reply, before any field is
        // overwritten, so values from an earlier read stay.
        if (replyIndex != index) {
            throw new ProtocolException(ProtocolTypes.ReadFluorescence, -1, "index " + replyIndex + " instead of " + index);
        }
        stage = reply.readByte() & 0xFF;
        step = reply.readByte() & 0xFF;
        cycle = reply.readShort() & 0xFFFF;
        // Not masked, so temperatures below zero stay negative: raw 0xFFF6 gives -10, which is
        // -1.0 degree.
        blockTemp = reply.readShort();
        int channelCount = reply.readByte() & 0xFF;
        int wellCount = reply.readByte() & 0xFF;
        // The array shape comes from the reply, channel-major: 2 channels and 96 wells read 192
        // floats, all of channel 0 first.
        intensities = new double[channelCount][wellCount];
        for (int channel = 0; channel < channelCount; channel++) {
            for (int well = 0; well < wellCount; well++) {
                intensities[channel][well] = reply.readFloat();
            }
        }
    }

    public int getIndex() {
        return index;
    }

    public int getStage() {
        return stage;
    }

    public int getStep() {
        return step;
    }

    public int getCycle() {
        return cycle;
    }

    /**
     * 采集时的模块温度（0.1℃）
     */
    public int getBlockTemp() {
        return blockTemp;
    }

    public double[][] getIntensities() {
        return intensities;
    }
}
