/*
 * Polls with an empty body and decodes a fixed layout with no result byte: state, error code,
 * stage and step as unsigned bytes, cycle and cycle total as unsigned shorts, remaining seconds as
 * an int, block and lid temperatures as signed shorts, and the scan count as an unsigned short.
 * isRunning compares with StateRunning alone, so finished, stopped and error all read as not
 * running.
 */
package com.zalmelix.module_app.protocol;

import com.zalmelix.module_common.communication.ProtocolTypes;
import com.zalmelix.module_common.communication.packet.PacketSerializer;

/**
 * 读取运行状态。state：0 空闲，1 运行中，2 完成，3 已停止，4 出错（errorCode 非 0）。
 * 温度为 0.1℃，程序段、步骤、循环从 0 计。
 */
public class ReadInstrumentStateProtocol extends InstrumentProtocol {
    /**
     * Values of the first reply byte; any other byte is stored as is and matches none of these
     * constants.
     */
    public static final int StateIdle = 0;
    public static final int StateRunning = 1;
    public static final int StateFinished = 2;
    public static final int StateStopped = 3;
    public static final int StateError = 4;

    private int state;
    private int errorCode;
    private int stage;
    private int step;
    private int cycle;
    private int cycleCount;
    private int leaveSeconds;
    private int blockTemp;
    private int lidTemp;
    private int scanCount;

    public ReadInstrumentStateProtocol() {
        super(ProtocolTypes.ReadInstrumentState);
    }

    @Override
    protected void executeLogic() {
        PacketSerializer reply = sendThenWaitReply(new byte[0]);
        state = reply.readByte() & 0xFF;
        errorCode = reply.readByte() & 0xFF;
        stage = reply.readByte() & 0xFF;
        step = reply.readByte() & 0xFF;
        // Unsigned, so a raw 0x8000 reads as 32768 rather than -32768.
        cycle = reply.readShort() & 0xFFFF;
        cycleCount = reply.readShort() & 0xFFFF;
        leaveSeconds = reply.readInt();
        // Signed so sub-zero values survive: raw 0xFFF6 gives -10, that is -1.0 degree.
        blockTemp = reply.readShort();
        lidTemp = reply.readShort();
        scanCount = reply.readShort() & 0xFFFF;
    }

    public boolean isRunning() {
        return state == StateRunning;
    }

    public int getState() {
        return state;
    }

    public int getErrorCode() {
        return errorCode;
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

    public int getCycleCount() {
        return cycleCount;
    }

    public int getLeaveSeconds() {
        return leaveSeconds;
    }

    public int getBlockTemp() {
        return blockTemp;
    }

    public int getLidTemp() {
        return lidTemp;
    }

    public int getScanCount() {
        return scanCount;
    }
}
