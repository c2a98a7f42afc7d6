package stubs.instrument;

import com.zalmelix.module_common.communication.ProtocolTypes;
import com.zalmelix.module_common.communication.packet.Packet;
import com.zalmelix.module_common.communication.packet.PacketSerializer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Plain stand-in for the PC program on the PC serial link, written for this project; it is not the
 * PC software. It answers the app's keep-alive Connect packets and, once the app has been heard,
 * sends PcLogin(userName, password), waits for the answer and, when the login was taken, sends
 * PcRunExperiment with the experiment file's bytes (tools/protocol.md section 7). The app's answers
 * are kept for the getters.
 * <p>
 * Usage:
 * <pre>
 *   mkdir -p /tmp/x
 *   socat -d -d pty,raw,echo=0,link=/tmp/x/pcapp pty,raw,echo=0,link=/tmp/x/pc &amp;
 *   java -cp CLASSES stubs.instrument.PcStandIn /tmp/x/pc USER PASSWORD [experiment.json]
 * </pre>
 * and point the app at the other end with the system property pc.port=/tmp/x/pcapp.
 * Tests: {@code PcStandIn pc = new PcStandIn(user, password, json); pc.start("/tmp/x/pc");
 * pc.waitForAnswers(30000); pc.getLoginResult(); pc.getRunExperimentResult(); pc.stop();}
 */
public class PcStandIn {
    private static final long AnswerTimeoutMillis = 15000;

    private final String userName;
    private final String password;
    private final byte[] experimentJson;
    private final StandInPort port = new StandInPort(this::onPacket);
    private volatile Thread script;

    private int keepAliveCount;
    private Integer loginResult;
    private Integer runExperimentResult;
    private boolean done;

    /**
     * @param experimentJson the experiment file's bytes, or null to send only the login
     */
    public PcStandIn(String userName, String password, byte[] experimentJson) {
        this.userName = userName;
        this.password = password;
        this.experimentJson = experimentJson;
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.out.println("usage: PcStandIn PTY USER PASSWORD [experiment.json]");
            return;
        }
        byte[] json = args.length > 3 ? Files.readAllBytes(Paths.get(args[3])) : null;
        PcStandIn pc = new PcStandIn(args[1], args[2], json);
        pc.start(args[0]);
        Runtime.getRuntime().addShutdownHook(new Thread(pc::stop));
        pc.waitForAnswers(Long.MAX_VALUE);
        System.out.println("login result " + pc.getLoginResult() + ", run experiment result " + pc.getRunExperimentResult());
        // keeps answering the keep-alives until stopped
        Thread.currentThread().join();
    }

    public void start(String ptyPath) throws IOException {
        port.open(ptyPath);
        Thread thread = new Thread(this::runScript, "PcStandIn");
        thread.setDaemon(true);
        script = thread;
        thread.start();
    }

    public void stop() {
        script = null;
        port.close();
        synchronized (this) {
            notifyAll();
        }
    }

    /*region for tests*/
    public synchronized int getKeepAliveCount() {
        return keepAliveCount;
    }

    /**
     * The app's answer to PcLogin (0 taken, 1 refused), or null while none came.
     */
    public synchronized Integer getLoginResult() {
        return loginResult;
    }

    /**
     * The app's answer to PcRunExperiment (0 taken, 1 busy, 2 unreadable, 3 not logged in), or null
     * while none came.
     */
    public synchronized Integer getRunExperimentResult() {
        return runExperimentResult;
    }

    /**
     * Waits until the login and run requests have been answered or given up.
     *
     * @return false when the time ran out first
     */
    public synchronized boolean waitForAnswers(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + Math.min(timeoutMillis, Long.MAX_VALUE / 2);
        while (!done && script != null) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return done;
    }
    /*endregion*/

    private void onPacket(Packet packet) {
        ProtocolTypes type = ProtocolTypes.fromType(packet.getCommand());
        if (type == ProtocolTypes.Connect) {
            synchronized (this) {
                keepAliveCount++;
                notifyAll();
            }
            send(ProtocolTypes.Connect, new byte[0]);
        } else if (type == ProtocolTypes.PcLogin || type == ProtocolTypes.PcRunExperiment) {
            if (packet.getBody().length == 0) {
                return;
            }
            int result = new PacketSerializer(packet.getBody()).readByte() & 0xFF;
            synchronized (this) {
                if (type == ProtocolTypes.PcLogin) {
                    loginResult = result;
                } else {
                    runExperimentResult = result;
                }
                notifyAll();
            }
        }
    }

    private void runScript() {
        try {
            synchronized (this) {
                // the app is listening once its first keep-alive came
                while (keepAliveCount == 0 && script == Thread.currentThread()) {
                    wait(100);
                }
            }
            PacketSerializer login = new PacketSerializer();
            login.writeString(userName);
            login.writeString(password);
            send(ProtocolTypes.PcLogin, login.getSerializedData());
            Integer answer = awaitAnswer(ProtocolTypes.PcLogin);
            if (answer != null && answer == 0 && experimentJson != null) {
                Thread.sleep(200);
                send(ProtocolTypes.PcRunExperiment, experimentJson);
                awaitAnswer(ProtocolTypes.PcRunExperiment);
            }
        } catch (InterruptedException ignored) {
        } finally {
            synchronized (this) {
                done = true;
                notifyAll();
            }
        }
    }

    private synchronized Integer awaitAnswer(ProtocolTypes type) throws InterruptedException {
        long end = System.currentTimeMillis() + AnswerTimeoutMillis;
        while (script == Thread.currentThread()) {
            Integer result = type == ProtocolTypes.PcLogin ? loginResult : runExperimentResult;
            long left = end - System.currentTimeMillis();
            if (result != null || left <= 0) {
                return result;
            }
            wait(left);
        }
        return null;
    }

    private void send(ProtocolTypes type, byte[] body) {
        try {
            port.send(type.getType(), body);
        } catch (IOException ex) {
            System.err.println("PC stand-in could not send " + type + ": " + ex.getMessage());
        }
    }
}
