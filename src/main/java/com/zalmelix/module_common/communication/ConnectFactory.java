/*
 * Picks a connection factory by address type, reusing one shared serial factory; only "serial" is
 * handled, and any other type throws NotImplementedException naming that type.
 */
package com.zalmelix.module_common.communication;

import com.zalmelix.module_common.communication.connect.SerialConnectionFactory;

import org.apache.commons.lang3.NotImplementedException;

public class ConnectFactory {
    private static final SerialConnectionFactory _serialFactory = new SerialConnectionFactory();
    public static IConnection connect(InstrumentAddress address, IConnection conn, int serviceCode) {
        if(address.getAddressType().equals("serial")) {
            return _serialFactory.connect(address, conn, serviceCode);
        }
        throw new NotImplementedException(address.getAddressType());
    }
}
