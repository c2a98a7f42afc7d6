/*
 * Sends a firmware image read from a USB file to the instrument over a serial connection. upgrade
 * reads the whole file through readFile, then picks a connection: it reuses InstrumentManager's
 * connection for the device port and opens its own for any other port. It sends a start command
 * with the size and byte-sum checksum, offset-tagged data pieces, and an end command, then marks
 * the device info as unread. Any exception stops the sequence and ends up in the field that
 * getError returns. Only a connection opened here is closed.
 */
package com.zalmelix.module_app.manager.service.upgrade;

import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileInputStream;
import com.zalmelix.module_app.contants.AppConfig;
import com.zalmelix.module_app.manager.instrument.InstrumentManager;
import com.zalmelix.module_app.protocol.UpgradeDataProtocol;
import com.zalmelix.module_app.protocol.UpgradeEndProtocol;
import com.zalmelix.module_app.protocol.UpgradeStartProtocol;
import com.zalmelix.module_app.utils.MyProcessAsyncTask;
import com.zalmelix.module_common.communication.ConnectFactory;
import com.zalmelix.module_common.communication.IConnection;
import com.zalmelix.module_common.communication.InstrumentAddress;
import com.zalmelix.module_common.communication.connect.SerialConnection;
import com.zalmelix.module_common.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Sends a firmware file from USB to the instrument: UpgradeStart with the size and checksum, the
 * data in pieces of 1024 bytes, then UpgradeEnd, after which the instrument restarts into the new
 * firmware. Progress goes to the task; a failure is kept in getError().
 */
public class FirmwareUpgradeService {
    private static final String TAG = "FirmwareUpgrade";

    private final String port;
    private final UsbFile file;
    private final MyProcessAsyncTask task;
    private String error;

    public FirmwareUpgradeService(String port, UsbFile file, MyProcessAsyncTask task) {
        this.port = port;
        this.file = file;
        this.task = task;
    }

    /**
     * Null after a successful upgrade, otherwise what went wrong.
     */
    public String getError() {
        return error;
    }

    public void upgrade() {
        error = null;
        SerialConnection conn = null;
        // Tracks whether this call opened the connection, so finally closes that one but leaves
        // InstrumentManager's shared connection open.
        boolean ownConnection = false;
        try {
            byte[] data = readFile();
            InstrumentManager manager = InstrumentManager.Instance();
            // 仪器串口已由 InstrumentManager 打开时共用该连接（同一设备文件不能有两个读取者）
            if (AppConfig.DevicePort.equals(port) || port.equals(manager.getDevicePort())) {
                conn = manager.openDeviceConnection();
            } else {
                IConnection opened = ConnectFactory.connect(new InstrumentAddress("serial", port), null, 1);
                conn = (SerialConnection) opened;
                // ownConnection stays false when the factory returns null, so finally does not
                // call close on null. The null check below turns that case into an error.
                ownConnection = conn != null;
            }
            if (conn == null) {
                throw new IllegalStateException("port not open: " + port);
            }

            // Sum of unsigned byte values, so a byte 0xFF adds 255 rather than -1. For example,
            // bytes FF 01 give 256.
            int checksum = 0;
            for (byte b : data) {
                checksum += b & 0xFF;
            }
            UpgradeStartProtocol start = conn.createProtocol(UpgradeStartProtocol.class);
            start.setSize(data.length);
            start.setChecksum(checksum);
            start.execute();

            if (task != null) {
                task.setTotalCount(data.length);
            }
            // Example, with MaxDataLength at 1024: a 2500-byte file goes out at offsets 0, 1024
            // and 2048, and the last piece is 452 bytes because end is clamped to data.length.
            for (int offset = 0; offset < data.length; offset += UpgradeDataProtocol.MaxDataLength) {
                int end = Math.min(offset + UpgradeDataProtocol.MaxDataLength, data.length);
                UpgradeDataProtocol protocol = conn.createProtocol(UpgradeDataProtocol.class);
                protocol.setOffset(offset);
                protocol.setData(Arrays.copyOfRange(data, offset, end));
                protocol.execute();
                if (task != null) {
                    // Progress counts bytes sent against the total set from data.length, so it
                    // reaches the full count after the last piece.
                    task.setProcessCount(task.getProcessCount() + (end - offset));
                    task.publishProcessInt(task.calculateProcess());
                }
            }
            conn.createProtocol(UpgradeEndProtocol.class).execute();

            // 仪器重启进入新固件，重新上线后重读固件版本
            manager.getMDeviceIns().setInfoRead(false);
            LogUtils.debugger("固件升级完成: " + file.getName() + ", " + data.length + " 字节");
        } catch (Exception ex) {
            // Some exceptions carry no message, so toString is used to keep error non-null after
            // any failure.
            error = ex.getMessage() == null ? ex.toString() : ex.getMessage();
            LogUtils.error(TAG, "固件升级失败: " + error);
        } finally {
            if (ownConnection) {
                conn.close();
            }
        }
    }

    /**
     * Reads the whole USB file into memory in 4096-byte reads until read returns 0 or -1. An empty
     * result throws so that no start command is sent with size 0.
     */
    private byte[] readFile() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new UsbFileInputStream(file)) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
        if (out.size() == 0) {
            throw new IllegalStateException("firmware file is empty");
        }
        return out.toByteArray();
    }
}
