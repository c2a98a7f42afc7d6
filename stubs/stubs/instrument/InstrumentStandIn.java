package stubs.instrument;

import com.zalmelix.module_common.communication.ProtocolTypes;
import com.zalmelix.module_common.communication.packet.Packet;
import com.zalmelix.module_common.communication.packet.PacketSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the PCR instrument (16 wells, 5 channels) on the instrument serial link,
 * written for this project; it is not the instrument's firmware. It answers the requests of
 * tools/protocol.md: it parses incoming frames itself (StandInPort) and builds the replies with the
 * app's PacketSerializer / PacketEncoder. Block and lid temperatures follow the running program
 * (ramp at each step's rate toward its target, then hold for its time); each scan stores one
 * fluorescence reading computed from the run (see intensity()).
 * <p>
 * Usage:
 * <pre>
 *   mkdir -p /tmp/x
 *   socat -d -d pty,raw,echo=0,link=/tmp/x/app pty,raw,echo=0,link=/tmp/x/inst &amp;
 *   java -cp CLASSES [-Dinstrument.speed=60] stubs.instrument.InstrumentStandIn /tmp/x/inst [speed]
 * </pre>
 * and point the app at the other end with the system property instrument.port=/tmp/x/app.
 * Tests: {@code InstrumentStandIn inst = new InstrumentStandIn(60); inst.start("/tmp/x/inst"); ... inst.stop();}
 * The speed factor (constructor argument, else the system property instrument.speed, default 1)
 * makes the simulated time run that many times faster than the wall clock.
 */
public class InstrumentStandIn {
    public static final int WellCount = 16;
    public static final int ChannelCount = 5;
    private static final double Ambient = 25.0;
    private static final double DefaultRampRate = 3.0;
    private static final double LidRampRate = 2.0;
    private static final int DefaultGain = 600;

    private static final int StageCycle = 1;
    private static final int StageMelting = 3;
    private static final int StageInfinite = 4;

    private static class Step {
        float target;
        float rate;
        int hold;
        int flags;
        float stepTemp;
        float tempChange;
        int tempNp;
        float timeChange;
        int timeNp;
        int extBeginCycle;
        float extTargetTemp;
    }

    private static class Stage {
        int type;
        int cycles;
        int programCycles;
        int meltHold;
        Step[] steps;
    }

    private static class Reading {
        int stage;
        int step;
        int cycle;
        double blockTemp;
        float[] values;
    }

    private final double speed;
    private final StandInPort port = new StandInPort(this::onPacket);
    private volatile Thread ticker;

    private final String serialNo;
    private String firmwareVersion = "1.0.0";
    private double runSeconds;
    private boolean hotLidInControl = true;
    private int hotLidTemp = 105;
    private int hotLidClosedTemp = 30;

    /**
     * 0 idle, 1 running, 2 finished, 3 stopped
     */
    private int state;
    private Stage[] stages;
    private int[] gains = new int[0];
    private int stageIndex;
    private int stepIndex;
    private int cycle;
    private boolean ramping;
    private double rampTarget;
    private double holdLeft;
    private boolean meltStep;
    private double meltEnd;
    private double idleTemp = Ambient;
    private double blockTemp = Ambient;
    private double lidTemp = Ambient;
    private long lastTickNanos;
    private final List<Reading> readings = new ArrayList<>();
    /**
     * Last amplification cycle scanned (1-based) and its stage's programmed total, for scans after it.
     */
    private int lastAmpCycle;
    private int lastAmpTotal;

    private byte[] upgradeData;
    private int upgradeReceived;
    private int upgradeChecksum;

    public InstrumentStandIn() {
        this(Double.parseDouble(System.getProperty("instrument.speed", "1")));
    }

    public InstrumentStandIn(double speed) {
        this.speed = speed > 0 ? speed : 1;
        this.serialNo = System.getProperty("instrument.serial", "SIM0000001");
    }

    public static void main(String[] args) throws Exception {
        String path = args.length > 0 ? args[0] : "/tmp/x/inst";
        InstrumentStandIn instrument = args.length > 1 ? new InstrumentStandIn(Double.parseDouble(args[1])) : new InstrumentStandIn();
        instrument.start(path);
        Runtime.getRuntime().addShutdownHook(new Thread(instrument::stop));
        System.out.println("instrument stand-in on " + path + ", speed x" + instrument.speed);
        Thread.currentThread().join();
    }

    public void start(String ptyPath) throws IOException {
        synchronized (this) {
            lastTickNanos = System.nanoTime();
        }
        port.open(ptyPath);
        Thread thread = new Thread(() -> {
            try {
                while (ticker == Thread.currentThread()) {
                    tick();
                    Thread.sleep(20);
                }
            } catch (InterruptedException ignored) {
            }
        }, "InstrumentStandIn");
        thread.setDaemon(true);
        ticker = thread;
        thread.start();
    }

    public void stop() {
        ticker = null;
        port.close();
    }

    /*region for tests*/
    public synchronized int getState() {
        return state;
    }

    public synchronized int getScanCount() {
        return readings.size();
    }

    public synchronized double getBlockTemp() {
        return blockTemp;
    }

    public synchronized String getFirmwareVersion() {
        return firmwareVersion;
    }

    public synchronized boolean isHotLidInControl() {
        return hotLidInControl;
    }

    public synchronized int getHotLidTemp() {
        return hotLidTemp;
    }

    public synchronized int getHotLidClosedTemp() {
        return hotLidClosedTemp;
    }
    /*endregion*/

    private void onPacket(Packet packet) {
        ProtocolTypes type = ProtocolTypes.fromType(packet.getCommand());
        if (type == null || type.isUnsolicited()) {
            return;
        }
        byte[] reply;
        synchronized (this) {
            tick();
            reply = answer(type, new PacketSerializer(packet.getBody()));
        }
        try {
            port.send(type.getType(), reply);
        } catch (IOException ex) {
            System.err.println("instrument stand-in could not answer: " + ex.getMessage());
        }
    }

    private byte[] answer(ProtocolTypes type, PacketSerializer in) {
        PacketSerializer out = new PacketSerializer();
        switch (type) {
            case ReadInstrumentInfo:
                out.writeString(serialNo);
                out.writeString(firmwareVersion);
                out.writeInt((int) (runSeconds / 60));
                out.writeByte(1);
                out.writeByte(ChannelCount);
                out.writeBoolean(hotLidInControl);
                out.writeShort(hotLidTemp);
                out.writeShort(hotLidClosedTemp);
                break;
            case ReadInstrumentState:
                out.writeByte(state);
                out.writeByte(0); // the stand-in has no faults (never state 4)
                out.writeByte(stageIndex);
                out.writeByte(stepIndex);
                out.writeShort(cycle);
                out.writeShort(stages == null ? 0 : stages[stageIndex].cycles);
                out.writeInt(state == 1 ? (int) Math.ceil(remainingSeconds() / speed) : 0);
                out.writeShort(tenths(blockTemp));
                out.writeShort(tenths(lidTemp));
                out.writeShort(readings.size());
                break;
            case StartRun:
                out.writeByte(startRun(in));
                break;
            case StopRun:
                out.writeByte(state == 1 ? 0 : 1);
                if (state == 1) {
                    finish(3, Ambient);
                }
                break;
            case PlusCycle:
            case MinusCycle:
                changeCycles(in.readByte() & 0xFF, type == ProtocolTypes.PlusCycle ? 1 : -1, out);
                break;
            case ReadTemperature:
                out.writeShort(tenths(blockTemp));
                out.writeShort(tenths(lidTemp));
                break;
            case ReadFluorescence:
                writeReading(in.readShort() & 0xFFFF, out);
                break;
            case SetControlHotLid: {
                boolean inControl = in.readBoolean();
                int lid = in.readShort();
                int closed = in.readShort();
                boolean valid = lid >= 30 && lid <= 110 && closed >= 4 && closed <= 105;
                if (valid) {
                    hotLidInControl = inControl;
                    hotLidTemp = lid;
                    hotLidClosedTemp = closed;
                }
                out.writeByte(valid ? 0 : 1);
                break;
            }
            case UpgradeStart: {
                int size = in.readInt();
                int checksum = in.readInt();
                boolean accept = state != 1 && size >= 0 && size <= 64 * 1024 * 1024;
                upgradeData = accept ? new byte[size] : null;
                upgradeReceived = 0;
                upgradeChecksum = checksum;
                out.writeByte(accept ? 0 : 1);
                break;
            }
            case UpgradeData: {
                int offset = in.readInt();
                byte[] data = in.readBytes(in.getRemaining());
                // a resent piece (offset below what was received) overwrites from its offset
                boolean accept = upgradeData != null && offset >= 0 && offset <= upgradeReceived
                        && offset + data.length <= upgradeData.length;
                if (accept) {
                    System.arraycopy(data, 0, upgradeData, offset, data.length);
                    upgradeReceived = offset + data.length;
                }
                out.writeByte(accept ? 0 : 1);
                out.writeInt(offset);
                break;
            }
            case UpgradeEnd:
                out.writeByte(endUpgrade() ? 0 : 1);
                break;
            default:
                // Connect: empty answer
                break;
        }
        return out.getSerializedData();
    }

    private boolean endUpgrade() {
        byte[] data = upgradeData;
        upgradeData = null;
        if (data == null || upgradeReceived != data.length) {
            return false;
        }
        int sum = 0;
        for (byte b : data) {
            sum += b & 0xFF;
        }
        if (sum != upgradeChecksum) {
            return false;
        }
        // restarts into the new firmware: the last number of the version goes up, the state is idle
        int dot = firmwareVersion.lastIndexOf('.');
        // The received image is only summed and then dropped: none of it is run, and the new
        // version comes from the old version string, not from the image.
        firmwareVersion = firmwareVersion.substring(0, dot + 1) + (Integer.parseInt(firmwareVersion.substring(dot + 1)) + 1);
        state = 0;
        stages = null;
        stageIndex = stepIndex = cycle = 0;
        readings.clear();
        idleTemp = Ambient;
        return true;
    }

    /*region run*/

    /**
     * @return result: 0 running, 1 busy, 2 bad program, 3 upgrading
     */
    private int startRun(PacketSerializer in) {
        if (state == 1) {
            return 1;
        }
        if (upgradeData != null) {
            return 3;
        }
        Stage[] program;
        int[] channelGains;
        try {
            program = new Stage[in.readByte() & 0xFF];
            for (int s = 0; s < program.length; s++) {
                Stage stage = new Stage();
                stage.type = in.readByte() & 0xFF;
                stage.cycles = stage.programCycles = in.readShort();
                stage.meltHold = in.readShort();
                stage.steps = new Step[in.readByte() & 0xFF];
                if (stage.type < StageCycle || stage.type > StageInfinite || stage.cycles < 1 || stage.steps.length == 0) {
                    return 2;
                }
                for (int i = 0; i < stage.steps.length; i++) {
                    Step step = new Step();
                    step.target = in.readFloat();
                    step.rate = in.readFloat();
                    step.hold = in.readInt();
                    step.flags = in.readByte() & 0xFF;
                    step.stepTemp = in.readFloat();
                    in.readFloat(); // gradient span: the reported block temperature is the middle one
                    step.tempChange = in.readFloat();
                    step.tempNp = in.readByte();
                    step.timeChange = in.readFloat();
                    step.timeNp = in.readByte();
                    step.extBeginCycle = in.readShort();
                    step.extTargetTemp = in.readFloat();
                    if (!(step.target >= 0 && step.target <= 105) || step.hold < 0) {
                        return 2;
                    }
                    stage.steps[i] = step;
                }
                program[s] = stage;
            }
            channelGains = new int[in.readByte() & 0xFF];
            for (int c = 0; c < channelGains.length; c++) {
                channelGains[c] = in.readShort();
            }
        } catch (IndexOutOfBoundsException ex) {
            return 2;
        }
        if (program.length == 0) {
            return 2;
        }
        stages = program;
        gains = channelGains;
        readings.clear();
        stageIndex = stepIndex = cycle = 0;
        lastAmpCycle = lastAmpTotal = 0;
        state = 1;
        enterStep();
        return 0;
    }

    private void changeCycles(int stage, int delta, PacketSerializer out) {
        boolean valid = state == 1 && stage >= stageIndex && stage < stages.length && stages[stage].type == StageCycle;
        int total = valid ? stages[stage].cycles + delta : 0;
        int least = stage == stageIndex ? cycle + 1 : 1;
        valid = valid && total >= least && total <= 0xFFFF;
        if (valid) {
            stages[stage].cycles = total;
        }
        out.writeByte(valid ? 0 : 1);
        out.writeShort(stage < (stages == null ? 0 : stages.length) ? stages[stage].cycles : 0);
    }

    private synchronized void tick() {
        long now = System.nanoTime();
        double dt = (now - lastTickNanos) / 1e9 * speed;
        lastTickNanos = now;
        lidTemp = approach(lidTemp, lidTarget(), LidRampRate * dt);
        if (state != 1) {
            blockTemp = approach(blockTemp, idleTemp, DefaultRampRate * dt);
            return;
        }
        runSeconds += dt;
        while (dt > 1e-9 && state == 1) {
            if (ramping) {
                double rate = rate(currentStep());
                double need = Math.abs(rampTarget - blockTemp) / rate;
                if (need > dt) {
                    blockTemp = approach(blockTemp, rampTarget, rate * dt);
                    dt = 0;
                } else {
                    blockTemp = rampTarget;
                    dt -= need;
                    ramping = false;
                    holdLeft = meltStep ? stages[stageIndex].meltHold : holdSeconds(stages[stageIndex], currentStep(), cycle);
                }
            } else if (holdLeft > dt) {
                holdLeft -= dt;
                dt = 0;
            } else {
                dt -= holdLeft;
                holdLeft = 0;
                endHold();
            }
        }
    }

    private double lidTarget() {
        // the hot lid is switched off while the block is held below hotLidClosedTemp
        boolean heat = state == 1 && hotLidInControl && !(!ramping && blockTemp < hotLidClosedTemp);
        return heat ? hotLidTemp : Ambient;
    }

    private void enterStep() {
        Stage stage = stages[stageIndex];
        Step step = currentStep();
        double target = stepTarget(step, cycle);
        meltStep = stage.type == StageMelting && (step.flags & 0x02) != 0 && step.stepTemp > 0;
        if (meltStep) {
            meltEnd = target;
            rampTarget = approach(blockTemp, meltEnd, step.stepTemp);
        } else {
            rampTarget = target;
        }
        ramping = true;
    }

    private void endHold() {
        Stage stage = stages[stageIndex];
        Step step = currentStep();
        if (stage.type == StageInfinite) {
            if (stepIndex == stage.steps.length - 1) {
                finish(2, blockTemp);
            } else {
                stepIndex++;
                enterStep();
            }
            return;
        }
        if (meltStep || (step.flags & 0x01) != 0) {
            takeReading();
        }
        if (meltStep && rampTarget != meltEnd) {
            rampTarget = approach(rampTarget, meltEnd, step.stepTemp);
            ramping = true;
            return;
        }
        if (++stepIndex >= stage.steps.length) {
            stepIndex = 0;
            if (++cycle >= stage.cycles) {
                cycle = 0;
                if (++stageIndex >= stages.length) {
                    stageIndex = stages.length - 1;
                    stepIndex = stages[stageIndex].steps.length - 1;
                    cycle = stages[stageIndex].cycles - 1;
                    finish(2, Ambient);
                    return;
                }
            }
        }
        enterStep();
    }

    private void finish(int endState, double holdTemp) {
        state = endState;
        ramping = false;
        idleTemp = holdTemp;
    }

    /**
     * Seconds of simulated time until the end of the run (the infinite stage counts up to reaching
     * its temperatures).
     */
    private double remainingSeconds() {
        Stage stage = stages[stageIndex];
        Step step = currentStep();
        double seconds = ramping ? Math.abs(rampTarget - blockTemp) / rate(step)
                + (meltStep ? stage.meltHold : holdSeconds(stage, step, cycle)) : holdLeft;
        double temp = rampTarget;
        if (meltStep) {
            seconds += meltSeconds(stage, step, temp, meltEnd);
            temp = meltEnd;
        }
        int s = stageIndex, p = stepIndex, c = cycle;
        while (stages[s].type != StageInfinite || p < stages[s].steps.length - 1) {
            if (++p >= stages[s].steps.length) {
                p = 0;
                if (++c >= stages[s].cycles || stages[s].type == StageInfinite) {
                    c = 0;
                    if (++s >= stages.length) {
                        break;
                    }
                }
            }
            stage = stages[s];
            step = stage.steps[p];
            double target = stepTarget(step, c);
            if (stage.type == StageMelting && (step.flags & 0x02) != 0 && step.stepTemp > 0) {
                seconds += meltSeconds(stage, step, temp, target);
            } else {
                seconds += Math.abs(target - temp) / rate(step) + holdSeconds(stage, step, c);
            }
            temp = target;
        }
        return seconds;
    }

    private double meltSeconds(Stage stage, Step step, double from, double to) {
        double span = Math.abs(to - from);
        return span / rate(step) + Math.ceil(span / step.stepTemp - 1e-6) * stage.meltHold;
    }

    private Step currentStep() {
        return stages[stageIndex].steps[stepIndex];
    }

    /**
     * Target of a step in a cycle: the per-cycle change (bit5, tempNp 0 adds, otherwise subtracts)
     * and, from extionBeginCycle on, the extension target (bit7).
     */
    private static double stepTarget(Step step, int cycle) {
        double target = step.target;
        if ((step.flags & 0x20) != 0) {
            target += (step.tempNp == 0 ? 1 : -1) * step.tempChange * cycle;
        }
        if ((step.flags & 0x80) != 0 && step.extBeginCycle >= 0 && cycle >= step.extBeginCycle) {
            target = step.extTargetTemp;
        }
        return Math.max(0, Math.min(105, target));
    }

    private static double holdSeconds(Stage stage, Step step, int cycle) {
        if (stage.type == StageInfinite) {
            return 0;
        }
        double hold = step.hold;
        if ((step.flags & 0x40) != 0) {
            hold += (step.timeNp == 0 ? 1 : -1) * step.timeChange * cycle;
        }
        return Math.max(0, hold);
    }

    private static double rate(Step step) {
        return step.rate > 0 ? step.rate : DefaultRampRate;
    }

    private static double approach(double value, double target, double change) {
        return Math.abs(target - value) <= change ? target : value + Math.signum(target - value) * change;
    }

    private static short tenths(double temp) {
        return (short) Math.round(temp * 10);
    }
    /*endregion*/

    /*region fluorescence*/
    private void takeReading() {
        Stage stage = stages[stageIndex];
        if (stage.type == StageCycle) {
            lastAmpCycle = cycle + 1;
            lastAmpTotal = stage.programCycles;
        }
        Reading reading = new Reading();
        reading.stage = stageIndex;
        reading.step = stepIndex;
        reading.cycle = cycle;
        reading.blockTemp = blockTemp;
        reading.values = new float[ChannelCount * WellCount];
        for (int c = 0; c < ChannelCount; c++) {
            for (int w = 0; w < WellCount; w++) {
                reading.values[c * WellCount + w] = (float) intensity(readings.size(), c, w, stage.type == StageMelting);
            }
        }
        readings.add(reading);
    }

    /**
     * Fluorescence of well w (0-based) in channel c at the reading with this index. A well holds the
     * assay in a channel unless (w + c) % 4 == 3 (so every channel has four empty wells). Levels scale
     * with the channel's PMT gain from StartRun (0 = default 600).
     * Amplification (cycle stages): baseline + amplitude / (1 + e^-((cycle - mid) / width)), mid and
     * width in proportion to the stage's programmed cycle total, so a short run shows a whole curve.
     * Later holding scans keep the level of the last amplification cycle.
     * Melting: falling background + amplitude / (1 + e^((T - Tm) / 0.8)) over the block temperature T.
     * Every value gets a small deterministic noise (+-0.4% of the baseline).
     */
    private double intensity(int index, int c, int w, boolean melt) {
        int gain = c < gains.length && gains[c] > 0 ? gains[c] : DefaultGain;
        double scale = gain / (double) DefaultGain;
        double base = (800 + 35 * w + 120 * c) * scale;
        double amplitude = (2500 + 400 * (w % 4)) * scale;
        boolean assay = (w + c) % 4 != 3;
        double value;
        if (melt) {
            double tm = 76 + 2 * (w % 5) + 0.5 * c;
            value = base * (1 - 0.004 * (blockTemp - 60))
                    + (assay ? amplitude / (1 + Math.exp((blockTemp - tm) / 0.8)) : 0);
        } else {
            double x = lastAmpCycle;
            double total = lastAmpTotal;
            double mid = total * (0.42 + 0.03 * (w % 8) + 0.02 * c);
            double width = Math.max(total / 25.0, 0.4);
            value = base * (1 + 0.001 * x)
                    + (assay && total > 0 ? amplitude / (1 + Math.exp(-(x - mid) / width)) : 0);
        }
        return value + base * 0.004 * noise(index, c, w);
    }

    /**
     * Deterministic value in [-1, 1] from the reading index, channel and well.
     */
    private static double noise(int index, int c, int w) {
        int h = index * 73856093 ^ c * 19349663 ^ w * 83492791;
        h ^= h >>> 13;
        h *= 0x5bd1e995;
        h ^= h >>> 15;
        return (h & 0xFFFF) / 32767.5 - 1;
    }

    private void writeReading(int index, PacketSerializer out) {
        if (index >= readings.size()) {
            out.writeByte(1);
            return;
        }
        Reading reading = readings.get(index);
        out.writeByte(0);
        out.writeShort(index);
        out.writeByte(reading.stage);
        out.writeByte(reading.step);
        out.writeShort(reading.cycle);
        out.writeShort(tenths(reading.blockTemp));
        out.writeByte(ChannelCount);
        out.writeByte(WellCount);
        for (float value : reading.values) {
            out.writeFloat(value);
        }
    }
    /*endregion*/
}
