package com.zalmelix.module_app.manager.instrument;

import com.zalmelix.module_app.protocol.ReadInstrumentInfoProtocol;
import com.zalmelix.module_app.protocol.ReadInstrumentStateProtocol;
import com.zalmelix.module_common.communication.IProtocol;
import com.zalmelix.module_common.communication.connect.SerialConnection;
import com.zalmelix.module_common.config.ConfigPath;

/**
 * The instrument on the device port: the values read from it (serial number, firmware, run time,
 * model version and channel count, hot-lid settings), whether it answers and whether it is
 * running. A new Instrument has no link and reads as not connected.
 */
public class Instrument {
    private SerialConnection connection;

    private String serialNo;
    private String firmwareVersion;
    private int hasRunMinutes;
    private final InstFeature instFeature = new InstFeature();

    private volatile boolean busy;
    private volatile boolean connected;
    /**
     * 仪器信息是否已读取（重新上线或升级后需重读）
     */
    private volatile boolean infoRead;

    private boolean hotLidInControl;
    private int hotLidTemp;
    private int hotLidClosedTemp;

    /**
     * 仪器型号版本和通道数
     */
    public static class InstFeature {
        private byte mVersion;
        private int mChannelCount;

        public byte getmVersion() {
            return mVersion;
        }

        public void setmVersion(byte mVersion) {
            this.mVersion = mVersion;
        }

        public int getmChannelCount() {
            return mChannelCount;
        }

        public void setmChannelCount(int mChannelCount) {
            this.mChannelCount = mChannelCount;
        }
    }

    /**
     * A protocol bound to this instrument's link.
     *
     * @throws IllegalStateException when the link has not been opened
     */
    public <T extends IProtocol> T createProtocol(Class<T> classType) {
        SerialConnection conn = connection;
        if (conn == null || !conn.isOpen()) {
            throw new IllegalStateException("instrument port is not open");
        }
        return conn.createProtocol(classType);
    }

    /**
     * 读取仪器信息和运行状态；成功后视为已连接。无应答时抛出异常。
     */
    public synchronized void readInfo() {
        ReadInstrumentInfoProtocol info = createProtocol(ReadInstrumentInfoProtocol.class);
        info.execute();
        ReadInstrumentStateProtocol state = createProtocol(ReadInstrumentStateProtocol.class);
        state.execute();

        serialNo = info.getSerialNo();
        firmwareVersion = info.getFirmwareVersion();
        hasRunMinutes = info.getRunMinutes();
        instFeature.setmVersion(info.getVersion());
        instFeature.setmChannelCount(info.getChannelCount());
        hotLidInControl = info.isHotLidInControl();
        hotLidTemp = info.getHotLidTemp();
        hotLidClosedTemp = info.getHotLidClosedTemp();
        busy = state.isRunning();

        // 校准文件按序列号存放
        ConfigPath.initSerialFolder(serialNo);
        infoRead = true;
        connected = true;
    }

    /*region Get Set*/
    public SerialConnection getConnection() {
        return connection;
    }

    public void setConnection(SerialConnection connection) {
        this.connection = connection;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getHasRunMinutes() {
        return hasRunMinutes;
    }

    public InstFeature getInstFeature() {
        return instFeature;
    }

    /**
     * True while the instrument runs a program (state 1 of its last report).
     */
    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /**
     * True when the instrument's information has been read and it still answers.
     */
    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isInfoRead() {
        return infoRead;
    }

    public void setInfoRead(boolean infoRead) {
        this.infoRead = infoRead;
    }

    public boolean isHotLidInControl() {
        return hotLidInControl;
    }

    public void setHotLidInControl(boolean hotLidInControl) {
        this.hotLidInControl = hotLidInControl;
    }

    public int getHotLidTemp() {
        return hotLidTemp;
    }

    public void setHotLidTemp(int hotLidTemp) {
        this.hotLidTemp = hotLidTemp;
    }

    public int getHotLidClosedTemp() {
        return hotLidClosedTemp;
    }

    public void setHotLidClosedTemp(int hotLidClosedTemp) {
        this.hotLidClosedTemp = hotLidClosedTemp;
    }
    /*endregion*/
}
