package com.zalmelix.module_common.communication;

import com.zalmelix.module_common.communication.packet.Packet;

import java.util.List;

/**
 * A link to a device (the instrument or the PC). Sending is done by the implementation (see
 * SerialConnection.send / sendThenWaitReply).
 */
public interface IConnection {
    /**
     * Opens the link at the address. A failed open leaves isOpen() false.
     */
    void open(InstrumentAddress address);

    boolean isOpen();

    void close();

    void reset();

    /**
     * Grows whenever data arrives, so a change shows that the far end is talking.
     */
    long getReceivedPacketCount();

    /**
     * Keep-alive (ProtocolTypes.Connect) packets received since the last call.
     */
    List<Packet> getCachePackets();
}
