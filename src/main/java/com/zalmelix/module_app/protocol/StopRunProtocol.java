/*
 * Sends an empty-body stop command and returns normally only when the reply's result byte is 0.
 */
package com.zalmelix.module_app.protocol;

import com.zalmelix.module_common.communication.ProtocolTypes;

/**
 * 停止运行。结果码 1：仪器未在运行。
 */
public class StopRunProtocol extends InstrumentProtocol {
    public StopRunProtocol() {
        super(ProtocolTypes.StopRun);
    }

    @Override
    protected void executeLogic() {
        checkResult(sendThenWaitReply(new byte[0]));
    }
}
