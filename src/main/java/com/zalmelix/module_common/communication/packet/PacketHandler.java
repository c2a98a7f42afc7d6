package com.zalmelix.module_common.communication.packet;

import com.zalmelix.module_common.communication.connect.SerialConnection;

/**
 * Receives the unsolicited packets of a link (see ProtocolTypes.isUnsolicited). Handlers run one
 * packet at a time on the receiver's handler thread, not the port's reader thread, so they may
 * answer through the connection.
 */
public interface PacketHandler {
    /**
     * @return true when the packet was handled; later handlers then do not see it
     */
    boolean handle(SerialConnection connection, Packet packet);
}
