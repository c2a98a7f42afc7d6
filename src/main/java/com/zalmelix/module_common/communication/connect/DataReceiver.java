/*
 * Reassembles frames from one serial link's byte stream and routes each decoded packet. write()
 * appends bytes to a growable buffer under the object lock and parses each complete frame, leaving
 * a partial frame buffered for the next call. Replies and keep-alives go to capped lists drained
 * by readReceivedPacket and getKeepOnlinePackets. Unsolicited packets go to one background thread
 * that offers them to the registered handlers in order.
 */
package com.zalmelix.module_common.communication.connect;

import com.zalmelix.module_common.communication.ProtocolTypes;
import com.zalmelix.module_common.communication.packet.Packet;
import com.zalmelix.module_common.communication.packet.PacketEncoder;
import com.zalmelix.module_common.communication.packet.PacketHandler;
import com.zalmelix.module_common.communication.serial.SerialHelper;
import com.zalmelix.module_common.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Cuts received bytes into packets (frame layout in PacketEncoder) and sorts them: keep-alive
 * packets are kept for getKeepOnlinePackets, unsolicited ones go to the handlers of the link type
 * (2 PC, otherwise instrument), the rest are kept as replies for readReceivedPacket.
 */
public class DataReceiver
{
    /**
     * 缓存的应答包/心跳包上限，超出时丢弃最早的
     */
    private static final int MaxCachePackets = 32;

    /**
     * Passed to each handler so it can answer on the same link.
     */
    private final SerialConnection connection;
    /**
     * 2 selects the PC handler list in handle(), and any other value the instrument list.
     */
    private final int type;

    /**
     * Only the first bufferLength bytes are valid: bytes not yet consumed as frames.
     */
    private byte[] buffer = new byte[1024];
    private int bufferLength = 0;
    private long receivedByteCount = 0;

    private final List<Packet> replyPackets = new ArrayList<>();
    private final List<Packet> keepOnlinePackets = new ArrayList<>();

    /**
     * Copy-on-write, so handlers can be added or removed from any thread while the handler thread
     * iterates.
     */
    private final List<PacketHandler> packetHandlers = new CopyOnWriteArrayList<>();
    private final List<PacketHandler> pcPacketHandlers = new CopyOnWriteArrayList<>();
    /**
     * Created on the first unsolicited packet. One thread keeps the handlers in arrival order, and
     * as a daemon it does not keep the process alive.
     */
    private ExecutorService handlerExecutor;

    public DataReceiver(SerialConnection connection, int type) {
        this.connection = connection;
        this.type = type;
    }

    public void addPacketHandlers(PacketHandler handler) {
        packetHandlers.add(handler);
    }

    public void addPcPacketHandlers(PacketHandler handler) {
        pcPacketHandlers.add(handler);
    }

    /**
     * Removes the handler from both the instrument and the PC list.
     */
    public void removePacketHandlers(PacketHandler handler) {
        packetHandlers.remove(handler);
        pcPacketHandlers.remove(handler);
    }

    /**
     * Synchronized so another thread reads a whole, current 64-bit value.
     */
    public synchronized long getReceivedByteCount() {
        return receivedByteCount;
    }

    /**
     * Appends received bytes and takes out every complete frame.
     */
    public synchronized void write(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        receivedByteCount += data.length;
        if (bufferLength + data.length > buffer.length) {
            // Growth doubles, or fits exactly if more is needed: 1000 buffered plus 1500 new bytes
            // in a 1024 buffer gives max(2048, 2500) = 2500.
            byte[] bigger = new byte[Math.max(buffer.length * 2, bufferLength + data.length)];
            System.arraycopy(buffer, 0, bigger, 0, bufferLength);
            buffer = bigger;
        }
        System.arraycopy(data, 0, buffer, bufferLength, data.length);
        bufferLength += data.length;
        parse();
    }

    private void parse() {
        // pos is the first byte not yet consumed, and everything before it is dropped at the end.
        int pos = 0;
        while (true) {
            int start = findHead(pos);
            if (start < 0) {
                // Keep an unread last 0xAA, it may be the start of the next frame.
                int last = bufferLength - 1;
                // For buffered bytes 12 34 AA there is no AA 55 pair, so pos becomes 2: two bytes
                // are dropped and AA waits for a 55.
                pos = last >= pos && (buffer[last] & 0xFF) == PacketEncoder.Head1 ? last : bufferLength;
                break;
            }
            if (start > pos) {
                LogUtils.error("丢弃无效数据 " + (start - pos) + " 字节");
            }
            pos = start;
            // Fewer than 8 bytes from the head means the header is incomplete, so it waits for
            // more data.
            if (bufferLength - start < PacketEncoder.HeaderLength) {
                break;
            }
            // A set top bit makes the length negative, which the check below rejects.
            int bodyLength = ((buffer[start + 3] & 0xFF) << 24) | ((buffer[start + 4] & 0xFF) << 16)
                    | ((buffer[start + 5] & 0xFF) << 8) | (buffer[start + 6] & 0xFF);
            // A false header is skipped by one byte, so the search starts again inside it.
            if (PacketEncoder.checkSum(buffer, start + 2, 5) != buffer[start + 7]
                    || bodyLength < 0 || bodyLength > PacketEncoder.MaxBodyLength) {
                pos = start + 1;
                continue;
            }
            // Header, body and one check byte: a 4-byte body makes a 13-byte frame.
            int frameLength = PacketEncoder.HeaderLength + bodyLength + 1;
            if (bufferLength - start < frameLength) {
                break;
            }
            int bodyStart = start + PacketEncoder.HeaderLength;
            if (PacketEncoder.checkSum(buffer, bodyStart, bodyLength) != buffer[bodyStart + bodyLength]) {
                LogUtils.error("校验错误 command:" + (buffer[start + 2] & 0xFF));
                pos = start + 1;
                continue;
            }
            byte[] body = new byte[bodyLength];
            System.arraycopy(buffer, bodyStart, body, 0, bodyLength);
            pos = start + frameLength;
            // Runs while write() holds the lock, so the lists change under the same lock as the
            // read methods.
            dispatch(new Packet(buffer[start + 2] & 0xFF, body));
        }
        if (pos > 0) {
            // Moves the unconsumed tail to the front; the buffer keeps its grown size.
            System.arraycopy(buffer, pos, buffer, 0, bufferLength - pos);
            bufferLength -= pos;
        }
    }

    private int findHead(int from) {
        // Stops one byte early because a head needs two bytes.
        for (int i = from; i < bufferLength - 1; i++) {
            if ((buffer[i] & 0xFF) == PacketEncoder.Head1 && (buffer[i + 1] & 0xFF) == PacketEncoder.Head2) {
                return i;
            }
        }
        return -1;
    }

    private void dispatch(Packet packet) {
        ProtocolTypes protocolType = ProtocolTypes.fromType(packet.getCommand());
        if (protocolType == null) {
            LogUtils.error("未知命令 command:" + packet.getCommand() + " " + SerialHelper.byteArrayToHexStr(packet.getBody()));
            return;
        }
        if (protocolType.isUnsolicited()) {
            handle(packet);
            return;
        }
        addLimited(cacheOf(packet), packet);
    }

    private void handle(final Packet packet) {
        final List<PacketHandler> handlers = type == 2 ? pcPacketHandlers : packetHandlers;
        if (handlerExecutor == null) {
            handlerExecutor = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "PacketHandler-" + type);
                thread.setDaemon(true);
                return thread;
            });
        }
        handlerExecutor.execute(() -> {
            // Handlers are tried in order until one returns true. One that throws is logged and
            // the next is tried. The return ends only this task.
            for (PacketHandler handler : handlers) {
                try {
                    if (handler.handle(connection, packet)) {
                        return;
                    }
                } catch (Exception ex) {
                    LogUtils.error(ex.getMessage());
                }
            }
            LogUtils.error("无处理者 command:" + packet.getCommand());
        });
    }

    /**
     * Keep-alive packets received since the last call; they are forgotten once returned.
     */
    public synchronized List<Packet> getKeepOnlinePackets() {
        List<Packet> packets = new ArrayList<>(keepOnlinePackets);
        keepOnlinePackets.clear();
        return packets;
    }

    /**
     * Takes out the oldest received packet with the command of the given one, or null.
     */
    public synchronized Packet readReceivedPacket(Packet packet) {
        // Only the argument's command matters: a request finds the oldest reply with its code, and
        // a Connect packet searches the keep-alive list.
        Iterator<Packet> iterator = cacheOf(packet).iterator();
        while (iterator.hasNext()) {
            Packet received = iterator.next();
            if (received.getCommand() == packet.getCommand()) {
                iterator.remove();
                return received;
            }
        }
        return null;
    }

    /**
     * Drops every held packet with the command of the given one.
     */
    public synchronized void removePackets(Packet packet) {
        // Afterwards readReceivedPacket finds only packets of that command that arrive later.
        cacheOf(packet).removeIf(received -> received.getCommand() == packet.getCommand());
    }

    /**
     * Drops unparsed bytes and every held packet. The byte count keeps growing.
     */
    public synchronized void clear() {
        // Dropping the length discards a partial frame. Capacity stays, and handlers and queued
        // handler tasks are untouched.
        bufferLength = 0;
        replyPackets.clear();
        keepOnlinePackets.clear();
    }

    private List<Packet> cacheOf(Packet packet) {
        // Connect-coded packets go to the keep-alive list, every other code to the reply list.
        return packet.getCommand() == ProtocolTypes.Connect.getType() ? keepOnlinePackets : replyPackets;
    }

    private static void addLimited(List<Packet> packets, Packet packet) {
        // Removing the oldest keeps each list at 32 at most, so replies not read in time are lost.
        if (packets.size() >= MaxCachePackets) {
            packets.remove(0);
        }
        packets.add(packet);
    }
}
