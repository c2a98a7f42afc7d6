package com.zalmelix.module_app.manager.instrument;

import com.zalmelix.module_app.enums.MessageType;
import com.zalmelix.module_app.manager.helper.ExperimentFileHelper;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.login.UpperLoginMessage;
import com.zalmelix.module_common.communication.ProtocolTypes;
import com.zalmelix.module_common.communication.connect.SerialConnection;
import com.zalmelix.module_common.communication.packet.Packet;
import com.zalmelix.module_common.communication.packet.PacketHandler;
import com.zalmelix.module_common.communication.packet.PacketSerializer;
import com.zalmelix.module_common.utils.LogUtils;
import com.zalmelix.module_common.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The PC ("upper computer") on the PC link. It answers the PC's login and run requests:
 * a login is posted as UpperLoginMessage (type 5); an experiment to run is opened as the
 * document's experiment, marked fromPc, and posted as Integer 6.
 */
public class PcInstrument {
    private static final String TAG = "PcInstrument";

    /**
     * PC 链路在线（心跳有应答）
     */
    public static volatile boolean isOnline = false;

    private SerialConnection connection;

    private final PacketHandler loginHandler = this::handleLogin;
    private final PacketHandler runExperimentHandler = this::handleRunExperiment;

    public SerialConnection getConnection() {
        return connection;
    }

    /**
     * Registers the PC packet handlers on the link (once per link).
     */
    public synchronized void attach(SerialConnection conn) {
        if (connection == conn) {
            return;
        }
        if (connection != null) {
            connection.removePacketHandlers(loginHandler);
            connection.removePacketHandlers(runExperimentHandler);
        }
        connection = conn;
        conn.addPcPacketHandlers(loginHandler);
        conn.addPcPacketHandlers(runExperimentHandler);
    }

    /**
     * PcLogin: str userName, str password. Answers 0, or 1 when there is no user name or no page
     * listens for the login.
     */
    private boolean handleLogin(SerialConnection conn, Packet packet) {
        if (packet.getCommand() != ProtocolTypes.PcLogin.getType()) {
            return false;
        }
        int result = 1;
        try {
            PacketSerializer ser = new PacketSerializer(packet.getBody());
            String userName = ser.readString();
            String password = ser.readString();
            if (!StringUtils.isEmpty(userName) && EventBus.getDefault().hasSubscriberForEvent(UpperLoginMessage.class)) {
                LogUtils.debugger("PC登录: " + userName);
                EventBus.getDefault().post(new UpperLoginMessage(MessageType.UppLogin, userName, password));
                result = 0;
            }
        } catch (Exception ex) {
            LogUtils.error(TAG, "PC登录数据错误: " + ex.getMessage());
        }
        reply(conn, packet, result);
        return true;
    }

    /**
     * PcRunExperiment: the experiment file's JSON. Answers 0, 1 when a run is in progress, 2 when
     * the file cannot be read or is of another plate type, 3 when no user is logged in.
     */
    private boolean handleRunExperiment(SerialConnection conn, Packet packet) {
        if (packet.getCommand() != ProtocolTypes.PcRunExperiment.getType()) {
            return false;
        }
        int result;
        if (!UserAccessorManager.getInstance().IsLogin()) {
            result = 3;
        } else if (PrcDocument.getInstance().isRunning() || InstrumentManager.Instance().getMDeviceIns().isBusy()) {
            result = 1;
        } else {
            Experiment experiment = null;
            try {
                experiment = ExperimentFileHelper.openExperiment(packet.getBody());
            } catch (Exception ex) {
                LogUtils.error(TAG, "PC实验文件无法读取: " + ex.getMessage());
            }
            if (experiment == null || experiment.getOpenFlag() == 1) {
                result = 2;
            } else {
                experiment.setFromPc(true);
                PrcDocument.getInstance().openExperiment(experiment);
                LogUtils.debugger("PC要求运行实验: " + experiment.getExperimentProperty().getExperimentName());
                EventBus.getDefault().post(MessageType.UppRunExperiment);
                result = 0;
            }
        }
        reply(conn, packet, result);
        return true;
    }

    private static void reply(SerialConnection conn, Packet packet, int result) {
        conn.send(new Packet(packet.getCommand(), new byte[]{(byte) result}));
    }
}
