package com.zalmelix.module_app.manager.instrument;

import com.zalmelix.module_app.contants.AppConfig;
import com.zalmelix.module_app.enums.MessageType;
import com.zalmelix.module_app.protocol.ConnectProtocol;
import com.zalmelix.module_common.communication.ConnectFactory;
import com.zalmelix.module_common.communication.IConnection;
import com.zalmelix.module_common.communication.InstrumentAddress;
import com.zalmelix.module_common.communication.connect.SerialConnection;
import com.zalmelix.module_common.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Owns the two serial links: the instrument (connection type 1) and the PC (type 2). Each open
 * link gets a keep-alive thread that sends Connect once a second; a link is online while answers
 * (or any other bytes) keep arriving, and offline after 5 s without. The instrument's information
 * is read whenever it comes online; losing it posts MessageType.ConnectFail.
 */
public class InstrumentManager {
    private static final String TAG = "InstrumentManager";
    /**
     * 心跳间隔（毫秒）
     */
    private static final int KeepAliveMillSeconds = 1000;
    /**
     * 超过该时间未收到任何数据视为离线（毫秒）
     */
    private static final int OfflineMillSeconds = 5000;

    private static volatile InstrumentManager _instance;

    private final Instrument mDeviceIns = new Instrument();
    private final PcInstrument pcIns = new PcInstrument();

    private String devicePort;
    private String pcPort;

    private Thread deviceKeepAlive;
    private Thread pcKeepAlive;

    private InstrumentManager() {
        resolvePorts();
    }

    public static InstrumentManager Instance() {
        if (_instance == null) {
            synchronized (InstrumentManager.class) {
                if (_instance == null) {
                    _instance = new InstrumentManager();
                }
            }
        }
        return _instance;
    }

    public void init() {
        resolvePorts();
    }

    /**
     * 串口设备路径。系统属性 instrument.port / pc.port 可改用其它设备（例如测试时模拟仪器的 pty），
     * 未设置时使用 AppConfig.DevicePort / AppConfig.PcPort。这是唯一读取该设置的地方。
     */
    private synchronized void resolvePorts() {
        devicePort = System.getProperty("instrument.port", AppConfig.DevicePort);
        pcPort = System.getProperty("pc.port", AppConfig.PcPort);
    }

    public Instrument getMDeviceIns() {
        return mDeviceIns;
    }

    public PcInstrument getPcIns() {
        return pcIns;
    }

    public synchronized String getDevicePort() {
        return devicePort;
    }

    public synchronized String getPcPort() {
        return pcPort;
    }

    /**
     * Opens the instrument link and starts its keep-alive; the instrument's information is read
     * once it answers. A port that does not open posts ConnectFail.
     */
    public void autoConnect() {
        if (openDeviceConnection() == null) {
            EventBus.getDefault().post(MessageType.ConnectFail);
        }
    }

    /**
     * Opens the PC link, registers the PC packet handlers and starts its keep-alive.
     */
    public synchronized void autoPcConnect() {
        IConnection conn = ConnectFactory.connect(new InstrumentAddress("serial", pcPort), pcIns.getConnection(), 2);
        if (conn == null) {
            LogUtils.error(TAG, "PC串口打开失败: " + pcPort);
            return;
        }
        pcIns.attach((SerialConnection) conn);
        if (pcKeepAlive == null) {
            pcKeepAlive = startKeepAlive((SerialConnection) conn, this::onPcTick, "KeepAlive-PC");
        }
    }

    /**
     * Opens the link if needed and reads the instrument's information now.
     *
     * @return true when the instrument answered
     */
    public boolean connect() {
        if (openDeviceConnection() == null) {
            return false;
        }
        try {
            mDeviceIns.readInfo();
            return true;
        } catch (Exception ex) {
            LogUtils.error(TAG, "读取仪器信息失败: " + ex.getMessage());
            mDeviceIns.setConnected(false);
            return false;
        }
    }

    /**
     * The open instrument link (opened here when it is not), or null when the port does not open.
     * The keep-alive is started with the first open.
     */
    public synchronized SerialConnection openDeviceConnection() {
        IConnection conn = ConnectFactory.connect(new InstrumentAddress("serial", devicePort), mDeviceIns.getConnection(), 1);
        if (conn == null) {
            LogUtils.error(TAG, "仪器串口打开失败: " + devicePort);
            mDeviceIns.setConnected(false);
            return null;
        }
        mDeviceIns.setConnection((SerialConnection) conn);
        if (deviceKeepAlive == null) {
            deviceKeepAlive = startKeepAlive((SerialConnection) conn, this::onDeviceTick, "KeepAlive-Android");
        }
        return (SerialConnection) conn;
    }

    private void onDeviceTick(boolean online) {
        if (online) {
            if (!mDeviceIns.isInfoRead()) {
                try {
                    mDeviceIns.readInfo();
                    LogUtils.debugger("仪器已连接: " + mDeviceIns.getSerialNo());
                } catch (Exception ex) {
                    LogUtils.error(TAG, "读取仪器信息失败: " + ex.getMessage());
                }
            } else if (!mDeviceIns.isConnected()) {
                mDeviceIns.setConnected(true);
            }
        } else if (mDeviceIns.isConnected()) {
            // 重新上线后重读信息（仪器可能已重启或升级了固件）
            mDeviceIns.setConnected(false);
            mDeviceIns.setInfoRead(false);
            LogUtils.error(TAG, "仪器连接已断开");
            EventBus.getDefault().post(MessageType.ConnectFail);
        }
    }

    private void onPcTick(boolean online) {
        if (PcInstrument.isOnline != online) {
            LogUtils.debugger(online ? "PC已连接" : "PC连接已断开");
            PcInstrument.isOnline = online;
        }
    }

    private interface OnTick {
        void onTick(boolean online);
    }

    private static Thread startKeepAlive(SerialConnection conn, OnTick onTick, String name) {
        Thread thread = new Thread(() -> {
            long lastReceivedCount = conn.getReceivedPacketCount();
            long lastAliveTime = 0;
            while (true) {
                try {
                    if (conn.isOpen()) {
                        conn.createProtocol(ConnectProtocol.class).execute();
                    }
                    Thread.sleep(KeepAliveMillSeconds);
                    // Connect 应答或任何其它数据都说明对端在线
                    long receivedCount = conn.getReceivedPacketCount();
                    if (!conn.getCachePackets().isEmpty() || receivedCount != lastReceivedCount) {
                        lastAliveTime = System.currentTimeMillis();
                        lastReceivedCount = receivedCount;
                    }
                    onTick.onTick(conn.isOpen() && lastAliveTime > 0
                            && System.currentTimeMillis() - lastAliveTime < OfflineMillSeconds);
                } catch (InterruptedException ex) {
                    return;
                } catch (Exception ex) {
                    LogUtils.error(TAG, name + ": " + ex.getMessage());
                }
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
