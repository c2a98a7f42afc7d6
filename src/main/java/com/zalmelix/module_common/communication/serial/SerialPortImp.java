/*
 * Wraps a device file in one input stream and one output stream and runs a background reader over
 * them. open() closes anything already open and then opens both streams. read() starts a daemon
 * thread that polls for bytes and hands a fresh copy of each chunk to the callback. write() sends
 * on the caller's thread without taking the object lock. close() tells the reader to stop by
 * clearing readThread, waits briefly for it, and then closes both streams, so open must come
 * before read.
 */
package com.zalmelix.module_common.communication.serial;

import com.zalmelix.module_common.utils.LogUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Serial port over the device file with plain java.io streams. Line settings (baud rate and the
 * like) are not set here; the device keeps the ones the system gave it.
 */
public class SerialPortImp implements ISerialPort {
    /**
     * 无数据时的轮询间隔（毫秒）
     */
    private static final int ReadIdleMillSeconds = 10;

    public interface OnReceiveData {
        void onReceiveData(byte[] buffer, long size);
    }

    private final OnReceiveData onReceiveData;
    private FileInputStream inputStream;
    private FileOutputStream outputStream;
    /**
     * The running reader thread; a thread that is no longer this one stops.
     */
    private volatile Thread readThread;

    public SerialPortImp(OnReceiveData onReceiveData) {
        this.onReceiveData = onReceiveData;
    }

    @Override
    public synchronized boolean open(String path) {
        close();
        try {
            inputStream = new FileInputStream(path);
            outputStream = new FileOutputStream(path);
            return true;
        } catch (IOException | SecurityException ex) {
            LogUtils.error("串口打开失败 " + path + ": " + ex.getMessage());
            close();
            return false;
        }
    }

    @Override
    public synchronized void read() {
        // Returns if the port is not open or a reader is already set, so a repeated call does not
        // start a second reader.
        if (inputStream == null || readThread != null) {
            return;
        }
        // The thread keeps the stream it started with; a later open() that replaces inputStream
        // does not change what this reader reads.
        final FileInputStream in = inputStream;
        // available() is polled instead of blocking in read(), so close() can stop the thread.
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[4096];
            try {
                // The loop ends as soon as close() sets readThread to null, or to another thread,
                // even while a read is pending.
                while (readThread == Thread.currentThread()) {
                    int count = in.available();
                    if (count <= 0) {
                        Thread.sleep(ReadIdleMillSeconds);
                        continue;
                    }
                    // The read is capped at the 4096-byte buffer; with 6000 bytes available, 4096
                    // are read now and the remaining 1904 on the next pass.
                    int size = in.read(buffer, 0, Math.min(count, buffer.length));
                    if (size < 0) {
                        break;
                    }
                    if (size > 0 && onReceiveData != null) {
                        // The data goes out as a copy because buffer is overwritten by the next
                        // read while the callback may still hold the array.
                        byte[] data = new byte[size];
                        System.arraycopy(buffer, 0, data, 0, size);
                        onReceiveData.onReceiveData(data, size);
                    }
                }
            } catch (IOException ex) {
                // After close(), the stream is closed under the reader and the read throws; that
                // error is expected, so only errors on a live reader are logged.
                if (readThread == Thread.currentThread()) {
                    LogUtils.error("串口读取失败: " + ex.getMessage());
                }
            } catch (InterruptedException ignored) {
            }
        }, "SerialRead");
        thread.setDaemon(true);
        // The field is set before start() so that the loop condition already holds on the thread's
        // first check.
        readThread = thread;
        thread.start();
    }

    @Override
    public void write(byte[] data) throws IOException {
        // The field is copied to a local because write() is not synchronized; a concurrent close()
        // could set it to null between the check and the write.
        FileOutputStream out = outputStream;
        if (out == null) {
            throw new IOException("serial port is not open");
        }
        out.write(data);
        out.flush();
    }

    @Override
    public synchronized void close() {
        // Clearing the field first is what signals the reader loop to stop.
        Thread thread = readThread;
        readThread = null;
        // No join when close() runs on the reader thread itself, for example from inside the
        // callback, since that thread would wait for itself.
        if (thread != null && thread != Thread.currentThread()) {
            try {
                // Waits at most 200 ms, which is about twenty of the reader's 10 ms idle sleeps.
                thread.join(200);
            } catch (InterruptedException ignored) {
                // Restores the interrupt flag so the caller can still see the interrupt; the
                // streams are closed anyway.
                Thread.currentThread().interrupt();
            }
        }
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException ignored) {
        }
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException ignored) {
        }
        inputStream = null;
        outputStream = null;
    }
}
