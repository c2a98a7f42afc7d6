package stubs.instrument;

import com.zalmelix.module_common.communication.packet.Packet;
import com.zalmelix.module_common.communication.packet.PacketEncoder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Plain stand-in helper, written for this project: the far end of a serial link (the instrument or
 * the PC program) as used by InstrumentStandIn and PcStandIn. It opens one end of a pseudo-terminal
 * pair with plain file streams, cuts the received bytes into frames with its own parser (frame
 * layout in tools/protocol.md section 2) and hands each frame to the handler on its reader thread.
 * Frames are sent with the app's PacketEncoder.
 */
public class StandInPort {
    public interface Handler {
        void onPacket(Packet packet);
    }

    private static final int HeaderLength = 8;
    private static final int MaxBodyLength = 1024 * 1024;

    private final Handler handler;
    private final PacketEncoder encoder = new PacketEncoder();
    private final Object writeLock = new Object();
    private FileInputStream in;
    private FileOutputStream out;
    private volatile Thread reader;

    private byte[] buffer = new byte[4096];
    private int length;

    public StandInPort(Handler handler) {
        this.handler = handler;
    }

    public synchronized void open(String path) throws IOException {
        close();
        in = new FileInputStream(path);
        out = new FileOutputStream(path);
        length = 0;
        final FileInputStream input = in;
        // available() is polled so that close() can stop the thread (a blocked read on a tty does
        // not end when the stream is closed).
        Thread thread = new Thread(() -> {
            byte[] data = new byte[4096];
            try {
                while (reader == Thread.currentThread()) {
                    int count = input.available();
                    if (count <= 0) {
                        Thread.sleep(5);
                        continue;
                    }
                    int size = input.read(data, 0, Math.min(count, data.length));
                    if (size < 0) {
                        break;
                    }
                    feed(data, size);
                }
            } catch (IOException ex) {
                if (reader == Thread.currentThread()) {
                    System.err.println("stand-in read failed: " + ex.getMessage());
                }
            } catch (InterruptedException ignored) {
            }
        }, "StandInPort " + path);
        thread.setDaemon(true);
        reader = thread;
        thread.start();
    }

    public synchronized void close() {
        Thread thread = reader;
        reader = null;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(500);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
        try {
            if (in != null) in.close();
        } catch (IOException ignored) {
        }
        try {
            if (out != null) out.close();
        } catch (IOException ignored) {
        }
        in = null;
        out = null;
    }

    public void send(int command, byte[] body) throws IOException {
        byte[] frame = encoder.encode(new Packet(command, body));
        synchronized (writeLock) {
            FileOutputStream output = out;
            if (output == null) {
                throw new IOException("stand-in port is not open");
            }
            output.write(frame);
            output.flush();
        }
    }

    /**
     * Appends received bytes and hands out every complete frame. Bytes before AA 55 are dropped; a
     * header with a wrong check or a length over 1 MiB, or a frame with a wrong body check, is
     * skipped by one byte and the search starts again.
     */
    private void feed(byte[] data, int count) {
        if (length + count > buffer.length) {
            byte[] bigger = new byte[Math.max(buffer.length * 2, length + count)];
            System.arraycopy(buffer, 0, bigger, 0, length);
            buffer = bigger;
        }
        System.arraycopy(data, 0, buffer, length, count);
        length += count;
        int pos = 0;
        while (true) {
            while (pos < length - 1 && !((buffer[pos] & 0xFF) == 0xAA && (buffer[pos + 1] & 0xFF) == 0x55)) {
                pos++;
            }
            if (length - pos < HeaderLength) {
                // a lone last AA may start the next frame
                if (pos == length - 1 && (buffer[pos] & 0xFF) != 0xAA) {
                    pos = length;
                }
                break;
            }
            int bodyLength = ((buffer[pos + 3] & 0xFF) << 24) | ((buffer[pos + 4] & 0xFF) << 16)
                    | ((buffer[pos + 5] & 0xFF) << 8) | (buffer[pos + 6] & 0xFF);
            if (sum(pos + 2, 5) != buffer[pos + 7] || bodyLength < 0 || bodyLength > MaxBodyLength) {
                pos++;
                continue;
            }
            if (length - pos < HeaderLength + bodyLength + 1) {
                break;
            }
            int bodyStart = pos + HeaderLength;
            if (sum(bodyStart, bodyLength) != buffer[bodyStart + bodyLength]) {
                pos++;
                continue;
            }
            byte[] body = new byte[bodyLength];
            System.arraycopy(buffer, bodyStart, body, 0, bodyLength);
            int command = buffer[pos + 2] & 0xFF;
            pos = bodyStart + bodyLength + 1;
            try {
                handler.onPacket(new Packet(command, body));
            } catch (RuntimeException ex) {
                System.err.println("stand-in could not handle command " + command + ": " + ex);
            }
        }
        System.arraycopy(buffer, pos, buffer, 0, length - pos);
        length -= pos;
    }

    private byte sum(int offset, int count) {
        int sum = 0;
        for (int i = offset; i < offset + count; i++) {
            sum += buffer[i] & 0xFF;
        }
        return (byte) sum;
    }
}
