package com.zalmelix.module_common.communication.connect;

import com.zalmelix.module_common.communication.IConnection;
import com.zalmelix.module_common.communication.InstrumentAddress;

public class SerialConnectionFactory {
    /**
     * Opens conn at the address, or a new SerialConnection of type serviceCode (1 instrument,
     * 2 PC) when conn is null. A connection already open is returned as it is.
     *
     * @return the open connection, or null when the port did not open
     */
    public IConnection connect(InstrumentAddress address, IConnection conn, int serviceCode) {
        if (conn == null) {
            conn = new SerialConnection(serviceCode);
        }
        if (!conn.isOpen()) {
            conn.open(address);
        }
        return conn.isOpen() ? conn : null;
    }
}
