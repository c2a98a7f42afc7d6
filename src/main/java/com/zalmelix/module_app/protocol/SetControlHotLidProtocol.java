/*
 * validateInput rejects out-of-range temperatures; executeLogic writes the control flag and both
 * temperatures as shorts and requires result 0. Both temperatures are checked and sent even when
 * control is off.
 */
package com.zalmelix.module_app.protocol;

import com.zalmelix.module_common.communication.ProtocolTypes;
import com.zalmelix.module_common.communication.packet.PacketSerializer;

/**
 * 设置热盖：是否控温、热盖温度（30-110℃）、关盖温度（4-105℃），整数℃。
 */
public class SetControlHotLidProtocol extends InstrumentProtocol {
    private boolean inControl;
    /**
     * Both fields start at 0, which fails their range checks, so each temperature setter must be
     * called before execution.
     */
    private int hotLidTemp;
    private int hotLidClosedTemp;

    public SetControlHotLidProtocol() {
        super(ProtocolTypes.SetControlHotLid);
    }

    public void setInControl(boolean inControl) {
        this.inControl = inControl;
    }

    public void setHotLidTemp(int hotLidTemp) {
        this.hotLidTemp = hotLidTemp;
    }

    public void setHotLidClosedTemp(int hotLidClosedTemp) {
        this.hotLidClosedTemp = hotLidClosedTemp;
    }

    @Override
    protected void validateInput() {
        // Bounds are inclusive: 30 and 110 pass, while 29 or 111 throws IllegalArgumentException;
        // the closed-lid range works the same way with 4 and 105.
        if (hotLidTemp < 30 || hotLidTemp > 110) {
            throw new IllegalArgumentException("hotLidTemp " + hotLidTemp);
        }
        if (hotLidClosedTemp < 4 || hotLidClosedTemp > 105) {
            throw new IllegalArgumentException("hotLidClosedTemp " + hotLidClosedTemp);
        }
    }

    @Override
    protected void executeLogic() {
        PacketSerializer ser = new PacketSerializer();
        ser.writeBoolean(inControl);
        ser.writeShort(hotLidTemp);
        ser.writeShort(hotLidClosedTemp);
        checkResult(sendThenWaitReply(ser.getSerializedData()));
    }
}
