/*
 * Serial-port connection that encodes and writes packets and passes incoming bytes to a
 * DataReceiver, from which replies are read. Bytes arrive through receiveHandler once open has
 * started reading. send spaces writes at least 100 ms apart. sendThenWaitReply reserves the
 * connection for one request-reply exchange at a time through _needReplySendingPacket, and send
 * checks that field so other commands wait until the exchange ends.
 */
package com.zalmelix.module_common.communication.connect;

import com.zalmelix.module_common.communication.IConnection;
import com.zalmelix.module_common.communication.IProtocol;
import com.zalmelix.module_common.communication.InstrumentAddress;
import com.zalmelix.module_common.communication.ProtocolTypes;
import com.zalmelix.module_common.communication.packet.Packet;
import com.zalmelix.module_common.communication.packet.PacketEncoder;
import com.zalmelix.module_common.communication.packet.PacketHandler;
import com.zalmelix.module_common.communication.serial.ISerialPort;
import com.zalmelix.module_common.communication.serial.SerialHelper;
import com.zalmelix.module_common.communication.serial.SerialPortImp;
import com.zalmelix.module_common.utils.DateUtils;
import com.zalmelix.module_common.utils.LogUtils;

import java.util.Date;
import java.util.List;

public class SerialConnection implements IConnection
{
    private static final int intervalMillSecondsBetweenSend = 100;
    private Date lastSendPacketTime;
    private int type = 1;
    private String typeName = "-Android";


    private boolean isOpened = false;

    /**
     * Packet whose reply is being awaited, or null; volatile because send reads it without holding
     * the lock.
     */
    private volatile Packet _needReplySendingPacket = null;


    private final DataReceiver dataReceiver;
    private final PacketEncoder encoder;

    public SerialConnection(int t)
    {
        type = t; 
        dataReceiver = new DataReceiver(this,type);
        encoder = new PacketEncoder(); 
        // receiveHandler is a field initializer, so it has already run when the constructor body
        // passes it here, even though it is declared further down.
        serialPort = new SerialPortImp(receiveHandler);
        // Only changes the label in send's debug log: 2 gives "-PC", and any other value keeps
        // "-Android".
        typeName = type == 2 ? "-PC" : typeName;
    }

    private final SerialPortImp.OnReceiveData receiveHandler = new SerialPortImp.OnReceiveData() {
        @Override
        public void onReceiveData(byte[] buffer, long size) {
            dataReceiver.write(buffer);
        }
    };

    private final ISerialPort serialPort;

    public void addPacketHandlers(PacketHandler handler) {
        if (dataReceiver != null) {
            dataReceiver.addPacketHandlers(handler);
        }
    }

    public void addPcPacketHandlers(PacketHandler handler) {
        if (dataReceiver != null) {
            dataReceiver.addPcPacketHandlers(handler);
        }
    }

    public void removePacketHandlers(PacketHandler handler) {
        if (dataReceiver != null) {
            dataReceiver.removePacketHandlers(handler);
        }
    }
    
    /**
     * Returns the receiver's received byte count, not a packet count.
     */
    @Override
    public long getReceivedPacketCount() {
        return dataReceiver.getReceivedByteCount();
    }

    @Override
    public List<Packet> getCachePackets() {
        return dataReceiver.getKeepOnlinePackets();
    }

    @Override
    public void open(InstrumentAddress address) {
        // Reading starts only when the port opened, and isOpen reports this same result.
        isOpened = serialPort.open(address.getAddress());
        if (isOpened) {
            startRead();
        }
    }

    private void startRead() {
        serialPort.read();
    }

    @Override
    public boolean isOpen() {
        return isOpened;
    }

    @Override
    public void close() {
        serialPort.close();
        isOpened = false;
        dataReceiver.clear();
    }

    @SuppressWarnings("ConstantConditions")
    public void send(Packet packet)
    {
        try {
            // wait while another command is waiting for its reply
            while (true) {
                // Polls every 10 ms while another packet holds the reply slot; a packet with the
                // same command passes, including the one sendThenWaitReply itself is sending.
                Packet sending = _needReplySendingPacket;
                if (sending == null || sending.getCommand() == packet.getCommand()) {
                    break;
                }
                Thread.sleep(10);
            }
            synchronized (this) {
                // Keeps at least 100 ms between writes, polling every 50 ms. For example, with the
                // last write at 1000 ms and now 1040, 1100 > 1040, so it sleeps, and at 1140 the
                // loop ends. If the stored time is ahead of now, it is reset to now so the wait
                // cannot stretch to the old time.
                if (lastSendPacketTime == null) {
                    lastSendPacketTime = DateUtils.currentTime();
                } else {
                    while (DateUtils.addMillSeconds(lastSendPacketTime, intervalMillSecondsBetweenSend).compareTo(DateUtils.currentTime()) > 0) {
                        if (lastSendPacketTime.compareTo(DateUtils.currentTime()) > 0) {
                            lastSendPacketTime = DateUtils.currentTime();
                        }
                        Thread.sleep(50);
                    }
                }
                byte[] sendArray = encoder.encode(packet);
                if (packet.getCommand() != ProtocolTypes.Connect.getType())
                    LogUtils.debugger(Thread.currentThread().getName()+" 发送"+ typeName +" command:" + packet.getCommand() + " " + SerialHelper.byteArrayToHexStr(sendArray));
                serialPort.write(sendArray);
                lastSendPacketTime = DateUtils.currentTime();
            }
        } catch (Exception ex) {
            LogUtils.error(ex.getMessage());
        }
    }

    public Packet sendThenWaitReply(Packet packet, int tryTimes)
    {
        Packet result = null;
        boolean claimed = false;
        try {
            while (true) {
                // Claims the reply slot under the lock, retrying every 10 ms, so only one exchange
                // is outstanding at a time.
                synchronized (this) {
                    if (_needReplySendingPacket == null) {
                        _needReplySendingPacket = packet;
                        claimed = true;
                        break;
                    }
                }
                Thread.sleep(10);
            }
            dataReceiver.removePackets(packet);
            // At least one attempt is made even when tryTimes is 0 or negative.
            tryTimes = Math.max(tryTimes, 1);
            while (tryTimes-- > 0) {
                send(packet);
                // Each attempt starts with a budget of 6000, reduced by 10 per 10 ms poll, which
                // is about 6 s of silence. Any growth in the received byte count restores the full
                // budget, so steady incoming data extends the wait. If every attempt ends without
                // a reply, null is returned.
                int commandTimes = 6000;
                long currentByteCount = dataReceiver.getReceivedByteCount();
                while (commandTimes > 0) {
                    Thread.sleep(10);
                    result = dataReceiver.readReceivedPacket(packet);
                    if (result != null) {
                        return result;
                    }
                    // new data arrived: restart the wait
                    if(currentByteCount != dataReceiver.getReceivedByteCount()) {
                        currentByteCount = dataReceiver.getReceivedByteCount();
                        commandTimes = 6000;
                        continue;
                    }
                    commandTimes -= 10;
                }
            }
        } catch (Exception ex) {
            LogUtils.error(ex.getMessage());
            result = null;
        }finally {
            // Cleared once claimed, so waiting senders proceed after a reply, a timeout or an error.
            if (claimed) {
                _needReplySendingPacket = null;
            }
        }
        return result;
    }

    @Override
    public void reset(){

    }

    /**
     * Builds the protocol reflectively, so the class needs an accessible no-argument constructor.
     * On failure it logs and returns null; otherwise the protocol is bound to this connection.
     */
    public <T extends IProtocol> T createProtocol(Class<T> classType){
        T t = null;
        try {
            t = classType.newInstance();
            t.setConnection(this);
        } catch (InstantiationException | IllegalAccessException e) {
            LogUtils.error(e.getMessage());
        }
        return t;
    }

}
