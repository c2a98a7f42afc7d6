package com.zalmelix.module_common.communication;

/**
 * Command codes of the serial protocol. A request and its reply carry the same code. Codes marked
 * unsolicited are sent by the far end without a request and go to the packet handlers; every
 * other code received (except Connect, the keep-alive) is kept as a reply.
 */
public enum ProtocolTypes {
    /**
     * 心跳包
     */
    Connect(0x01),

    // 仪器
    ReadInstrumentInfo(0x02),
    ReadInstrumentState(0x03),
    StartRun(0x10),
    StopRun(0x11),
    PlusCycle(0x12),
    MinusCycle(0x13),
    ReadTemperature(0x14),
    ReadFluorescence(0x15),
    SetControlHotLid(0x20),
    UpgradeStart(0x30),
    UpgradeData(0x31),
    UpgradeEnd(0x32),

    // 上位机（PC）
    PcLogin(0x40, true),
    PcRunExperiment(0x41, true);

    private final int type;
    private final boolean unsolicited;

    ProtocolTypes(int type) {
        this(type, false);
    }

    ProtocolTypes(int type, boolean unsolicited) {
        this.type = type;
        this.unsolicited = unsolicited;
    }

    public int getType() {
        return type;
    }

    public boolean isUnsolicited() {
        return unsolicited;
    }

    /**
     * The constant with the code, or null for an unknown code.
     */
    public static ProtocolTypes fromType(int type) {
        for (ProtocolTypes item : values()) {
            if (item.type == type) {
                return item;
            }
        }
        return null;
    }
}
