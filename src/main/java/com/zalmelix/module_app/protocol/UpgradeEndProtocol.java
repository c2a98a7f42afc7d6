/*
 * Sends an empty body and turns any nonzero result, including mismatch code 1, into a
 * ProtocolException carrying that code.
 */
package com.zalmelix.module_app.protocol;

import com.zalmelix.module_common.communication.ProtocolTypes;

/**
 * 结束固件升级。结果 0：大小与校验和一致，仪器重启进入新固件；1：不一致。
 */
public class UpgradeEndProtocol extends InstrumentProtocol {
    public UpgradeEndProtocol() {
        super(ProtocolTypes.UpgradeEnd);
    }

    @Override
    protected void executeLogic() {
        checkResult(sendThenWaitReply(new byte[0]));
    }
}
