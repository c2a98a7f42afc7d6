/*
 * Starts an experiment's program on the instrument and follows the run on one daemon thread. Each
 * pass of that thread first drains queued commands, then reads state and new fluorescence into the
 * experiment, until the instrument stops running; it then finishes, saves and reports the run.
 * Stop and cycle changes go through submit, so while a run is followed they reach the instrument
 * from the same thread as the state reads. The runThread field is the shared switch: follow keeps
 * looping only while it still refers to its own thread, and clearHandler detaches it without
 * stopping the instrument.
 */
package com.zalmelix.module_app.manager.experiment;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.algorithms.CalibrationAlg;
import com.zalmelix.module_app.enums.CalibrationDataType;
import com.zalmelix.module_app.enums.MessageType;
import com.zalmelix.module_app.enums.RawFlrData;
import com.zalmelix.module_app.enums.RunStageTypeInDef;
import com.zalmelix.module_app.manager.helper.RunWorkerCompleted;
import com.zalmelix.module_app.manager.instrument.Instrument;
import com.zalmelix.module_app.manager.instrument.InstrumentManager;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.protocol.ChangeCycleProtocol;
import com.zalmelix.module_app.protocol.InstrumentProtocol;
import com.zalmelix.module_app.protocol.MinusCycleProtocol;
import com.zalmelix.module_app.protocol.PlusCycleProtocol;
import com.zalmelix.module_app.protocol.ReadFluorescenceProtocol;
import com.zalmelix.module_app.protocol.ReadInstrumentStateProtocol;
import com.zalmelix.module_app.protocol.StartRunProtocol;
import com.zalmelix.module_app.protocol.StopRunProtocol;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.JsonUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.RunInfo;
import com.zalmelix.module_app.viewModel.experiment.common.RunProgram;
import com.zalmelix.module_app.viewModel.experiment.common.RunStage;
import com.zalmelix.module_app.viewModel.experiment.common.RunTemp;
import com.zalmelix.module_app.viewModel.experiment.common.RuntimeInfo;
import com.zalmelix.module_common.utils.DateUtils;
import com.zalmelix.module_common.utils.LogUtils;
import com.zalmelix.module_common.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Runs an experiment's program on the instrument and follows it: once a second the state is read
 * into the experiment's RuntimeInfo and RunInfo temperatures, new fluorescence readings are added
 * to its raw data, and MessageType.UpdateRunInfo is posted. When the instrument leaves the
 * running state the experiment is saved with its data and the context's RunWorkerCompleted is
 * called (MessageType.ExperimentRunStop is posted when there is none).
 * Stop and cycle changes are sent from the run thread between two state reads.
 */
public class RunExperimentController {
    private static final String TAG = "RunExperiment";
    /**
     * 读取运行状态的间隔（毫秒）
     */
    private static final int PollMillSeconds = 1000;

    public final ExperimentRunContext runExperimentContext;
    private final Experiment experiment;

    /**
     * Filled by submit from any thread and drained only by runCommands on the run thread, hence a
     * concurrent queue; clearHandler empties it.
     */
    private final Queue<Runnable> commands = new ConcurrentLinkedQueue<>();
    /**
     * 运行线程；置空即停止跟踪
     */
    private volatile Thread runThread;
    /**
     * Set when the run starts; each RunTemp time is whole seconds since then, so a read 61.9 s
     * after start is stored as 61.
     */
    private long startMillis;

    public RunExperimentController(Experiment experiment) {
        this.experiment = experiment;
        // The instrument is fixed once, when the controller is built; later runs of this
        // controller use the same instrument object.
        this.runExperimentContext = new ExperimentRunContext(experiment, InstrumentManager.Instance().getMDeviceIns());
    }

    public boolean isConnected() {
        return runExperimentContext.instrument.isConnected();
    }

    /**
     * Opens the instrument link if needed and reads the instrument's information.
     */
    public boolean connect() {
        return InstrumentManager.Instance().connect();
    }

    /**
     * Starts the prepared experiment (see ExperimentEditor.prepareRunAndValidate). A refused start
     * or no reply is thrown.
     */
    public void run() {
        start();
    }

    /**
     * Starts an experiment sent by the PC as it is (no preparation), connecting first if needed.
     */
    public void pcRun() {
        // Connecting is tried only when not already connected; a failed connection throws before
        // any run info is changed.
        if (!isConnected() && !connect()) {
            throw new IllegalStateException("Instrument connection failed");
        }
        Instrument instrument = runExperimentContext.instrument;
        // Serial number and version are written before start, so they stay even if start then
        // throws.
        experiment.getRunInfo().setSerialNo(instrument.getSerialNo());
        experiment.getRunInfo().setInstrumentVersion(instrument.getInstFeature().getmVersion());
        start();
    }

    public void stop() {
        // Queued while a run is followed, so the stop is sent at the top of the next loop pass, up
        // to one poll interval later; the loop keeps polling until the instrument reports it is no
        // longer running, and finish runs then.
        submit(() -> {
            try {
                runExperimentContext.instrument.createProtocol(StopRunProtocol.class).execute();
                LogUtils.debugger("已发送停止运行");
            } catch (InstrumentProtocol.ProtocolException ex) {
                LogUtils.error(TAG, "停止运行失败: " + ex.getMessage());
            }
        });
    }

    public void plusCycle() {
        submit(() -> changeCycle(PlusCycleProtocol.class));
    }

    public void minusCycle() {
        submit(() -> changeCycle(MinusCycleProtocol.class));
    }

    /**
     * Stops following the run without ending it on the instrument; pending commands are dropped.
     */
    public void clearHandler() {
        // The old thread is taken into a local before runThread is cleared, so it can still be
        // interrupted; follow then sees it is no longer runThread and returns without finish, so
        // the experiment is not marked ended or saved.
        Thread thread = runThread;
        runThread = null;
        commands.clear();
        // A call made on the run thread itself does not interrupt its own thread.
        if (thread != null && thread != Thread.currentThread()) {
            thread.interrupt();
        }
    }

    /**
     * Being synchronized, together with the runThread check, keeps two concurrent start calls from
     * both starting a run.
     */
    private synchronized void start() {
        if (runThread != null) {
            throw new IllegalStateException("experiment is running");
        }
        Instrument instrument = runExperimentContext.instrument;
        StartRunProtocol protocol = instrument.createProtocol(StartRunProtocol.class);
        protocol.setProgram(experiment.getRunProgram());
        protocol.setGainSetting(experiment.getGainSetting());
        // The start protocol is executed before any old data is cleared, so a refused start
        // (thrown) leaves the previous run's data and run state as they were.
        protocol.execute();

        // 清除上次运行的数据
        experiment.setRawData(new ArrayList<>());
        experiment.setCaliIntensities(null);
        experiment.setRunFlrIntensityVersion(0);
        experiment.setRuntimeInfo(new RuntimeInfo());
        RunInfo runInfo = experiment.getRunInfo();
        runInfo.setProgram(ExperimentRunContext.copyProgram(experiment.getRunProgram()));
        runInfo.setTemps(new ArrayList<>());
        runInfo.setMessage(null);
        runInfo.setEndTime(null);
        runInfo.setStartTime(DateUtils.nowTimeString());
        // Run state 1 marks running; finish sets 2.
        experiment.setRunState(1);
        instrument.setBusy(true);
        startMillis = System.currentTimeMillis();
        LogUtils.debugger("开始运行: " + experiment.getExperimentProperty().getExperimentName());

        // runThread is set before the thread starts, so the identity check in follow holds on the
        // first pass; as a daemon the thread does not keep the process alive.
        Thread thread = new Thread(this::follow, "RunExperiment");
        thread.setDaemon(true);
        runThread = thread;
        thread.start();
    }

    /**
     * Runs the command on the run thread, or on a thread of its own when no run is followed.
     */
    private void submit(Runnable command) {
        // With no followed run, each command runs at once on its own thread, so a stop after
        // clearHandler still reaches the instrument.
        if (runThread != null) {
            commands.add(command);
        } else {
            new Thread(() -> {
                try {
                    command.run();
                } catch (Exception ex) {
                    LogUtils.error(TAG, ex.getMessage());
                }
            }, "RunCommand").start();
        }
    }

    private void follow() {
        Thread self = Thread.currentThread();
        ReadInstrumentStateProtocol state = null;
        String message = null;
        try {
            // Commands run before the state read, so the read already reflects a stop or cycle
            // change; the pass that sees the instrument not running still reads fluorescence and
            // posts an update before leaving.
            while (runThread == self) {
                runCommands();
                state = readState();
                readFluorescence(state.getScanCount());
                EventBus.getDefault().post(MessageType.UpdateRunInfo);
                if (!state.isRunning()) {
                    break;
                }
                Thread.sleep(PollMillSeconds);
            }
        } catch (InterruptedException ex) {
            // Interruption comes from clearHandler, which has already detached this thread, so
            // nothing is finished.
            return;
        } catch (Exception ex) {
            // Any other failure, such as a protocol error from a state or fluorescence read, ends
            // following; finish then gets the last successful state (null if the first read
            // failed) and the connection message.
            LogUtils.error(TAG, "读取运行数据失败: " + ex.getMessage());
            OperatorLogManager.getInstance().addAlarmLog("Instrument connection failed");
            message = I18nHelper.getMessage(R.string.ConnectFailed);
        }
        // clearHandler 后不再结束运行
        if (runThread != self) {
            return;
        }
        finish(state, message);
    }

    private void runCommands() {
        Runnable command;
        // Every queued command is run in order; one that throws is logged and the rest still run.
        while ((command = commands.poll()) != null) {
            try {
                command.run();
            } catch (Exception ex) {
                LogUtils.error(TAG, ex.getMessage());
            }
        }
    }

    private ReadInstrumentStateProtocol readState() {
        Instrument instrument = runExperimentContext.instrument;
        ReadInstrumentStateProtocol state = instrument.createProtocol(ReadInstrumentStateProtocol.class);
        state.execute();
        // Busy follows the reported running flag on every read, not only at the end.
        instrument.setBusy(state.isRunning());

        RuntimeInfo runtimeInfo = experiment.getRuntimeInfo();
        List<RunStage> stages = experiment.getRunProgram().getStages();
        // 只接受程序内的位置，界面按此序号取程序段、步骤
        if (state.getStage() < stages.size() && state.getStep() < stages.get(state.getStage()).getSteps().size()) {
            runtimeInfo.setRunStage(state.getStage());
            runtimeInfo.setRunStep(state.getStep());
            runtimeInfo.setRunCycle(state.getCycle());
            runtimeInfo.setCycleCount(state.getCycleCount());
            // For a cycling stage the reported cycle count is written into both programs, so they
            // hold the count the instrument is actually using.
            if (stages.get(state.getStage()).getStageType() == RunStageTypeInDef.Cycle) {
                setStageCycleCount(state.getStage(), state.getCycleCount());
            }
        }
        // A negative remaining time is shown as 0.
        runtimeInfo.setLeaveRunSeconds(Math.max(state.getLeaveSeconds(), 0));
        runtimeInfo.setCoverTemp(state.getLidTemp());

        RunInfo runInfo = experiment.getRunInfo();
        // The temperature list is copied and replaced rather than appended in place, so a reader
        // holding the old list never sees it change.
        List<RunTemp> temps = new ArrayList<>(runInfo.getTemps());
        temps.add(new RunTemp((int) ((System.currentTimeMillis() - startMillis) / 1000), state.getLidTemp(), state.getBlockTemp()));
        runInfo.setTemps(temps);

        // The hot-lid check is refreshed from every state read, so isCoverTempControling lags the
        // instrument by at most one poll.
        runExperimentContext.updateCoverTempControling(state.isRunning(), state.getStage(), state.getStep(),
                state.getCycle(), state.getScanCount(), state.getLidTemp());
        return state;
    }

    /**
     * Reads the readings the instrument took since the last call; each becomes one RawFlrData
     * (intensities[channel][well], not calibrated).
     */
    private void readFluorescence(int scanCount) {
        // scanCount is the total readings the instrument has taken, so indices readCount to
        // scanCount - 1 are new: with 5 held and scanCount 8, indices 5, 6 and 7 are read.
        int readCount = experiment.getRawData().size();
        if (scanCount <= readCount) {
            return;
        }
        List<RawFlrData> data = new ArrayList<>(experiment.getRawData());
        try {
            for (int index = readCount; index < scanCount; index++) {
                ReadFluorescenceProtocol protocol = runExperimentContext.instrument.createProtocol(ReadFluorescenceProtocol.class);
                protocol.setIndex(index);
                protocol.execute();
                RawFlrData raw = new RawFlrData();
                raw.setIntensities(protocol.getIntensities());
                // One calibration flag per channel, all false, sized by the first dimension of
                // intensities.
                raw.setIsCalibrated(new boolean[protocol.getIntensities().length]);
                data.add(raw);
            }
        } finally {
            // 已读到的数据即使中途出错也保留；新列表替换旧列表，界面线程不会读到修改中的列表
            if (data.size() > readCount) {
                experiment.setRawData(data);
                // The version goes up once per call that added data, not once per reading.
                experiment.setRunFlrIntensityVersion(experiment.getRunFlrIntensityVersion() + 1);
            }
        }
    }

    private void changeCycle(Class<? extends ChangeCycleProtocol> type) {
        // The stage comes from the last state read; if the cycle protocol fails, nothing is
        // changed.
        int stage = experiment.getRuntimeInfo().getRunStage();
        ChangeCycleProtocol protocol = runExperimentContext.instrument.createProtocol(type);
        protocol.setStage(stage);
        try {
            protocol.execute();
        } catch (InstrumentProtocol.ProtocolException ex) {
            LogUtils.error(TAG, "修改循环数失败: " + ex.getMessage());
            return;
        }
        experiment.getRuntimeInfo().setCycleCount(protocol.getCycleCount());
        setStageCycleCount(stage, protocol.getCycleCount());
    }

    /**
     * The program as run keeps the changed cycle count, in the run info and in the experiment.
     */
    private void setStageCycleCount(int stage, int cycleCount) {
        setStageCycleCount(experiment.getRunProgram(), stage, cycleCount);
        setStageCycleCount(experiment.getRunInfo().getProgram(), stage, cycleCount);
    }

    private static void setStageCycleCount(RunProgram program, int stage, int cycleCount) {
        // A null program or a stage index past its end is ignored.
        if (program != null && stage < program.getStages().size()) {
            program.getStages().get(stage).setCycleCount(cycleCount);
        }
    }

    private void finish(ReadInstrumentStateProtocol state, String message) {
        // Only without a connection message does the final state choose the message: an error
        // gives runFail with the error code, idle gives runFail, and any other stopped state
        // leaves it null as a normal end.
        if (message == null && state != null) {
            if (state.getState() == ReadInstrumentStateProtocol.StateError) {
                OperatorLogManager.getInstance().addAlarmLog("Instrument error " + state.getErrorCode());
                message = I18nHelper.getMessage(R.string.runFail) + " (" + state.getErrorCode() + ")";
            } else if (state.getState() == ReadInstrumentStateProtocol.StateIdle) {
                // 运行中仪器回到空闲，说明仪器已重启
                OperatorLogManager.getInstance().addAlarmLog("Instrument restarted during the run");
                message = I18nHelper.getMessage(R.string.runFail);
            }
        }
        RunInfo runInfo = experiment.getRunInfo();
        runInfo.setMessage(message);
        runInfo.setEndTime(DateUtils.nowTimeString());
        experiment.getRuntimeInfo().setLeaveRunSeconds(0);
        experiment.setRunState(2);
        // Busy stays true only when the last successful read still reported running, which happens
        // when following stopped on a read error.
        runExperimentContext.instrument.setBusy(state != null && state.isRunning());
        LogUtils.debugger("运行结束: " + experiment.getExperimentProperty().getExperimentName()
                + (message == null ? "" : " " + message) + ", 荧光数据 " + experiment.getRawData().size());

        try {
            // Calibration runs only for a normal experiment with a result; if it fails, the
            // experiment is still saved, with calibrated intensities left null from start.
            if (experiment.isNormalExperiment() && experiment.hasResult()) {
                experiment.setCaliIntensities(new ArrayList<>(new CalibrationAlg().calibrate(experiment, CalibrationDataType.All)));
            }
        } catch (Exception ex) {
            LogUtils.error(TAG, "荧光校准失败: " + ex.getMessage());
        }
        // The save happens before runThread is cleared and before the completion handler, so the
        // handler runs after the file is written.
        save();
        // Clearing runThread here lets a new start succeed from the completion handler, and
        // commands submitted from now on run on their own threads.
        runThread = null;

        RunWorkerCompleted completed = runExperimentContext.getRunWorkerCompleted();
        if (completed == null) {
            EventBus.getDefault().post(MessageType.ExperimentRunStop);
            return;
        }
        try {
            completed.completed();
        } catch (Exception ex) {
            // 结束事件必须发出，否则界面一直处于运行状态
            LogUtils.error(TAG, "运行结束处理失败: " + ex.getMessage());
            EventBus.getDefault().post(MessageType.ExperimentRunStop);
        }
    }

    /**
     * Writes the experiment with its run data over the document's file.
     */
    private void save() {
        PrcDocument document = PrcDocument.getInstance();
        String filePath = document.getFilePath();
        // Saves only when the open document still holds this same experiment object and has a
        // path; otherwise the run data stays in memory only.
        if (document.getExperiment() != experiment || StringUtils.isEmpty(filePath)) {
            return;
        }
        // A return of 0 is treated as a failed write and is only logged.
        if (JsonUtils.writeJsonToFile(experiment, filePath) == 0) {
            LogUtils.error(TAG, "保存实验失败: " + filePath);
        }
    }
}
