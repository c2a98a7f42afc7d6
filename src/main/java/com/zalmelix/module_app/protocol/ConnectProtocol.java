/*
 * Extends BaseProtocol directly rather than InstrumentProtocol, so the empty-body heartbeat is
 * sent without a reply wait, result check or ProtocolException.
 */
package com.zalmelix.module_app.protocol;

import com.zalmelix.module_common.communication.BaseProtocol;
import com.zalmelix.module_common.communication.ProtocolTypes;
import com.zalmelix.module_common.communication.connect.SerialConnection;

/**
 * 心跳包：只发送不等待，对端的应答由 getCachePackets() 取出。
 */
public class ConnectProtocol extends BaseProtocol {
    public ConnectProtocol() {
        super(ProtocolTypes.Connect);
    }

    @Override
    protected void executeLogic() {
        ((SerialConnection) conn).send(createPacket(new byte[0]));
    }
}
