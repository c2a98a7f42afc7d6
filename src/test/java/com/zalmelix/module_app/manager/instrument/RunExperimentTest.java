/*
 * Drives the whole app under Robolectric against InstrumentStandIn, which listens on the far end
 * of a PtyPair while the app is pointed at the other end through the instrument.port system
 * property. setUp starts the instrument before the app and logs in as admin. Each test then acts
 * through view models from VmProvider, or through views found on the run page, and uses
 * PtyPair.waitFor until the instrument and the page agree. Integer codes posted on the default
 * EventBus are kept in arrival order. The tests expect 1 first, 0 later and 2 last for a run, and
 * 4 for a failed connection. tearDown closes the app's links, then the activity, then the
 * instrument and the pty.
 */
package com.zalmelix.module_app.manager.instrument;

import static com.zalmelix.module_app.manager.instrument.PtyPair.idle;
import static com.zalmelix.module_app.manager.instrument.PtyPair.waitFor;
import static com.zalmelix.module_app.viewModel.experiment.SetupPagesTest.findByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileOutputStream;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.zalmelix.module_app.MainActivity;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.enums.RawFlrData;
import com.zalmelix.module_app.enums.SubViewInDef;
import com.zalmelix.module_app.manager.experiment.ExperimentEditor;
import com.zalmelix.module_app.manager.helper.ExperimentFileHelper;
import com.zalmelix.module_app.manager.usb.UsbManager;
import com.zalmelix.module_app.model.CaliBackground;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.JsonUtils;
import com.zalmelix.module_app.view.experiment.ExperimentOperationView;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.dialog.DialogViewModel;
import com.zalmelix.module_app.viewModel.dialog.FileDialogUsbViewModel;
import com.zalmelix.module_app.viewModel.experiment.ExperimentViewModel;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.RunStage;
import com.zalmelix.module_app.viewModel.experiment.common.RunStep;
import com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationViewModel;
import com.zalmelix.module_app.viewModel.home.HomeViewModel;
import com.zalmelix.module_app.viewModel.login.LoginViewModel;
import com.zalmelix.module_app.viewModel.main.MainViewModel;
import com.zalmelix.module_app.viewModel.setting.SettingViewModel;
import com.zalmelix.module_app.viewModel.setting.about.AboutModel;
import com.zalmelix.module_app.viewModel.setting.about.AboutViewModel;
import com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel;
import com.zalmelix.module_common.config.ConfigPath;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import stubs.instrument.InstrumentStandIn;
import stubs.usb.ShadowStandInUsbConnection;
import stubs.usb.StandInUsbStick;

/**
 * The instrument link with the instrument stand-in on a pty pair: connecting at start, runs
 * started from the run page and followed to the end, stop, cycle changes, hot-lid settings and
 * the firmware upgrade. The stand-in runs 30 times faster than the wall clock.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExperimentTest {
    /**
     * Opened anew for each test: its farEnd path is where the instrument listens, and appEnd is
     * the port handed to the app.
     */
    private PtyPair pty;
    /**
     * Its getState, hot-lid and firmware getters are what the tests check the app's commands
     * against: 0 before a run, 1 while running, 2 after a finished run, 3 after a stop.
     */
    private InstrumentStandIn instrument;
    private ActivityController<MainActivity> activity;
    /**
     * Thread-safe, so waitFor can poll it while events are being added; JUnit builds a new test
     * instance per test, so each test starts with an empty list.
     */
    private final List<Integer> events = new CopyOnWriteArrayList<>();

    /**
     * Receives every Integer posted on the default EventBus once setUp has registered this object.
     */
    @Subscribe
    public void onEvent(Integer event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // Experiments are named to the second and saved at the start of a run, and the folder
        // stays for the whole class: a name left by the test before would ask to replace it.
        FileUtils.deleteDirectory(new File(ConfigPath.getExperimentDir()));
        pty = new PtyPair();
        instrument = new InstrumentStandIn(30);
        // The instrument listens before the app starts, so the app's connect at start finds it.
        instrument.start(pty.farEnd);
        // Set before startApp; the no-instrument test shows InstrumentManager reads this property
        // again on init().
        System.setProperty("instrument.port", pty.appEnd);
        System.setProperty("pc.port", pty.appEnd + ".none"); // no PC
        activity = PtyPair.startApp();
        // Registered only after the app has started, so codes posted during start-up are not in
        // the list.
        EventBus.getDefault().register(this);
        LoginViewModel login = VmProvider.get(LoginViewModel.class);
        login.getLiveModel().setUserName("admin");
        login.getLiveModel().setPassWord("123456");
        login.login();
        // Lets the work the login posts settle before any test acts on the pages.
        idle();
    }

    @After
    public void tearDown() throws Exception {
        // The app's links are closed first, while the instrument and the pty they use still exist.
        PtyPair.closeLinks();
        activity.pause().stop().destroy();
        instrument.stop();
        pty.close();
    }

    @Test
    public void atStartTheInstrumentIsConnectedAndShownInAbout() throws Exception {
        // connected() waits up to 15 s; the serial and version below are what the instrument
        // reports and the About page shows once they are read.
        assertTrue(connected());
        openSetting(SubViewInDef.ABOUT);
        AboutModel about = VmProvider.get(AboutViewModel.class).getLiveModel();
        assertEquals("SIM0000001", about.getSerialNo());
        assertEquals("1.0.0", about.getSoftVer());
    }

    @Test
    public void withoutAnInstrumentTheStartPostsConnectFailAndARunIsRefused() throws Exception {
        // The links are closed and the port is pointed at a path that does not exist; init and
        // autoConnect then fail once and post 4, nothing else.
        PtyPair.closeLinks();
        System.setProperty("instrument.port", pty.appEnd + ".none");
        InstrumentManager.Instance().init();
        InstrumentManager.Instance().autoConnect();
        assertEquals(Arrays.asList(4), events);

        newExperiment(3);
        VmProvider.get(ExperimentViewModel.class).startRunning();
        // startRunning tries the connection again and posts a second 4; the run is then refused
        // with the ConnectFailed toast, and the instrument stays in state 0.
        waitFor(() -> events.size() > 1, 15000);
        assertEquals(Arrays.asList(4, 4), events);
        assertEquals(I18nHelper.getMessage(R.string.ConnectFailed), ShadowToast.getTextOfLatestToast());
        assertFalse(PrcDocument.getInstance().isRunning());
        assertEquals(0, instrument.getState());
    }

    @Test
    public void aShortRunIsShownLiveAndSavedWithItsRawData() throws Exception {
        Experiment experiment = newExperiment(3);
        VmProvider.get(ExperimentViewModel.class).startRunning();
        ExperimentOperationViewModel page = VmProvider.get(ExperimentOperationViewModel.class);

        // the page after the first cycle: cycle n/N, time left, temperature chart, raw curves
        assertTrue(waitFor(() -> cycle(page).matches("[23]/3") && instrument.getState() == 1, 20000));
        // The time left is HH:MM:SS; between the first and last cycle of this short program, it
        // lies from 1 to 9 seconds.
        assertTrue(page.getLiveModel().getLeaveRunSeconds().matches("00:00:0[1-9]"));
        List<IDataSet> temps = chart(R.id.tempChart);
        // Two temperature series, growing by one entry per reading together, so their sizes stay
        // equal.
        assertEquals(2, temps.size());
        assertTrue(temps.get(0).getEntries().size() >= 2);
        assertEquals(temps.get(0).getEntries().size(), temps.get(1).getEntries().size());
        List<IDataSet> curves = chart(R.id.fluorescenceChart);
        assertFalse(curves.isEmpty());
        assertFalse(curves.get(0).getEntries().isEmpty());

        // Then to the end of the run: 1 is the first code, 0 comes later and 2 is last, with the
        // instrument in state 2 and the page no longer running.
        assertTrue(waitFor(() -> events.contains(2), 20000));
        assertEquals(1, (int) events.get(0));
        assertEquals(2, (int) events.get(events.size() - 1));
        assertTrue(events.indexOf(0) > 0);
        assertEquals(2, instrument.getState());
        assertFalse(page.getLiveModel().getIsRunning());
        // the amplification curves, at ten points per cycle, end at the last cycle
        IDataSet amplification = curve("1,5");
        // Labels read "channel,well", so "1,5" is channel 1, well 5; the x of its last point
        // equals the cycle count, 3.
        assertEquals(3, amplification.getEntries().get(amplification.getEntries().size() - 1).getX(), 1e-6);
        // saved with the raw data: each well of each channel at each cycle
        Experiment saved = ExperimentFileHelper.openExperiment(PrcDocument.getInstance().getFilePath());
        // 3 readings, each 5 channels by 16 wells, with every value positive.
        assertEquals(3, saved.getRawData().size());
        for (RawFlrData data : saved.getRawData()) {
            assertEquals(5, data.getIntensities().length);
            for (double[] channel : data.getIntensities()) {
                assertEquals(16, channel.length);
                assertTrue(Arrays.stream(channel).allMatch(v -> v > 0));
            }
        }
        // The same cell (third reading, channel 1, well 5) matches between the live experiment and
        // the file.
        assertEquals(experiment.getRawData().get(2).getIntensities()[1][5], saved.getRawData().get(2).getIntensities()[1][5], 1e-6);
    }

    @Test
    public void stopEndsTheRunOnTheInstrument() throws Exception {
        // 40 cycles, so the run is still going when stop is pressed.
        newExperiment(40);
        VmProvider.get(ExperimentViewModel.class).startRunning();
        // 0 comes during the run, and the instrument is then in state 1.
        assertTrue(waitFor(() -> events.contains(0), 10000));
        assertEquals(1, instrument.getState());

        // The run/stop toggle opens a confirm dialog; idle lets it appear before confirm() answers
        // it.
        VmProvider.get(ExperimentOperationViewModel.class).onSwitchRunClick();
        idle();
        VmProvider.get(DialogViewModel.class).confirm();
        assertTrue(waitFor(() -> events.contains(2), 10000));
        // A stopped run leaves the instrument in state 3, not the 2 that a finished run leaves.
        assertEquals(3, instrument.getState());
        assertFalse(PrcDocument.getInstance().isRunning());
    }

    @Test
    public void cyclesAreAddedAndRemovedDuringARun() throws Exception {
        Experiment experiment = newExperiment(3);
        VmProvider.get(ExperimentViewModel.class).startRunning();
        ExperimentOperationViewModel page = VmProvider.get(ExperimentOperationViewModel.class);
        // Waits for the cycling stage, stage 1, while the count is still 3, so plus is pressed
        // before the run can end.
        assertTrue(waitFor(() -> experiment.getRuntimeInfo().getRunStage() == 1 && cycle(page).endsWith("/3"), 20000));

        View plus = control(R.string.RunView_PlusCycle);
        assertTrue(plus.isEnabled());
        long clicked = System.currentTimeMillis();
        plus.performClick();
        assertTrue(waitFor(() -> cycle(page).endsWith("/4"), 15000));
        // The stage's own cycle count follows the change, not only the n/N text.
        assertEquals("4", page.getLiveModel().getRunStageViewModels().get(1).getCycleCount());
        // Minus is pressed no sooner than 1.1 s after plus: if the wait for /4 took 0.4 s the
        // thread sleeps 0.7 s, and if it took longer it does not sleep.
        Thread.sleep(Math.max(0, clicked + 1100 - System.currentTimeMillis()));
        control(R.string.RunView_MinusCycle).performClick();
        assertTrue(waitFor(() -> cycle(page).endsWith("/3"), 15000));

        assertTrue(waitFor(() -> events.contains(2), 20000));
        // Back at 3 cycles, the run ends with exactly three readings.
        assertEquals(3, experiment.getRawData().size());
    }

    /**
     * The header's lid icon follows the instrument's hot-lid switch: on as read at the start, off
     * once the hot-lid page has switched it off.
     */
    @Test
    public void hotLidSettingsAreSentToTheInstrumentAndShownInTheHeader() throws Exception {
        assertTrue(connected());
        // At start the header's lid icon is searched anywhere under the title view.
        assertTrue(waitFor(() -> headerShows(activity.get().findViewById(R.id.title), R.drawable.cover_open), 5000));
        openSetting(SubViewInDef.HOT_UPD);
        HotUpdViewModel hotLid = VmProvider.get(HotUpdViewModel.class);
        // 105 is the hot-lid temperature the instrument reports at start.
        assertEquals("105", hotLid.getLiveModel().getHotLidTemp());

        // Turns the hot-lid control off, as isHotLidInControl() then shows on the instrument.
        hotLid.clickCoverHot();
        hotLid.getLiveModel().setHotLidTemp("100");
        hotLid.getLiveModel().setHotLidClosedTemp("25");
        hotLid.save();
        // The success dialog comes once the instrument has answered; then both the instrument and
        // the app's device record hold the new values.
        assertTrue(waitFor(() -> dialogTexts().contains(I18nHelper.getMessage(R.string.SuccessfulSetting)), 10000));
        assertFalse(instrument.isHotLidInControl());
        assertEquals(100, instrument.getHotLidTemp());
        assertEquals(25, instrument.getHotLidClosedTemp());
        assertEquals(100, InstrumentManager.Instance().getMDeviceIns().getHotLidTemp());
        assertTrue(waitFor(() -> headerShows(activity.get().findViewById(R.id.title), R.drawable.cover_close), 5000));
    }

    /**
     * A run started from a template marks the template's tile on the home page until it ends.
     */
    @Test
    public void theRunningTemplateIsMarkedOnTheHomePage() throws Exception {
        // Built like newExperiment builds its program: a 10 s hold and 3 cycles.
        Experiment template = ExperimentEditor.createExperiment(1);
        template.getRunProgram().getStages().get(0).getSteps().get(0).setHoldingSeconds(10);
        template.getRunProgram().getStages().get(1).setCycleCount(3);
        String path = new File(ConfigPath.getTemplateDir(), "short.tpl").getAbsolutePath();
        // writeJsonToFile returns 1 on success, which each caller here checks.
        assertEquals(1, JsonUtils.writeJsonToFile(template, path));
        PrcDocument.getInstance().openFromFile(path);
        // Opening is waited on until the document records the file as its template path.
        assertTrue(waitFor(() -> path.equals(PrcDocument.getInstance().getTemplatePath()), 10000));
        assertTrue(connected());
        VmProvider.get(ExperimentViewModel.class).startRunning();
        assertTrue(waitFor(() -> events.contains(1), 20000));

        VmProvider.get(MainViewModel.class).backHome();
        idle();
        GridView tiles = activity.get().findViewById(R.id.gridView);
        // The first tile of the home grid; its second child holds the tile's name text.
        TextView name = (TextView) ((ViewGroup) tiles.getChildAt(0)).getChildAt(1);
        assertEquals("short.tpl", name.getText().toString());
        // While the run lasts the name is drawn in hotCoverTempLineColor, and it is back in
        // primaryTextColor once 2 is posted.
        assertEquals(activity.get().getColor(R.color.hotCoverTempLineColor), name.getCurrentTextColor());
        assertTrue(waitFor(() -> events.contains(2), 20000));
        assertEquals(activity.get().getColor(R.color.primaryTextColor), name.getCurrentTextColor());
    }

    /**
     * Crosstalk gain and baseline measurements run the cycle count worked out from the
     * instrument's basegain.ini: MaxGainNum * 3, and for the baseline
     * + (CrosstalkStartCycleGain - BaselineStartCycleGain) / AddGainValuePer3Cycle * 3 - 6.
     */
    @Test
    public void gainAndBaselineMeasurementsRunTheirCycleCount() throws Exception {
        assertTrue(connected());
        File ini = new File(ConfigPath.getConfigPath(), "SIM0000001/basegain.ini");
        // With MaxGainNum 2, AddGainValuePer3Cycle 5 and start gains 40 and 30, crosstalk runs 2 *
        // 3 = 6 cycles and the baseline runs 6 + (40 - 30) / 5 * 3 - 6 = 6, so both purposes
        // expect 6 readings.
        Files.write(ini.toPath(), ("[Gain]\nMaxGainNum=2\nAddGainValuePer3Cycle=5\n"
                + "CrosstalkStartCycleGain=40\nBaselineStartCycleGain=30\n").getBytes(StandardCharsets.UTF_8));
        for (String purpose : new String[]{"CrosstalkGainParameterMeasurement", Experiment.BaselineMeasurement}) {
            // Each purpose gets a cleared list and a new experiment, so the wait below sees only
            // that run's end.
            events.clear();
            Experiment experiment = newExperiment(3);
            experiment.getExperimentProperty().setPurPose(purpose);
            // Drops the hold stage and leaves the cycling stage with 2 s steps; its cycle count of
            // 3 is not what runs, since 6 readings are expected.
            experiment.getRunProgram().getStages().remove(0);
            for (RunStep step : experiment.getRunProgram().getStages().get(0).getSteps()) step.setHoldingSeconds(2);

            VmProvider.get(ExperimentViewModel.class).startRunning();
            assertTrue(waitFor(() -> events.contains(2), 20000));
            // The purpose string labels each assertion, so a failure names the measurement.
            assertEquals(purpose, null, experiment.getRunInfo().getMessage());
            assertEquals(purpose, 6, experiment.getRawData().size());
        }
    }

    @Test
    @Config(shadows = ShadowStandInUsbConnection.class)
    public void firmwareIsUpgradedFromAUsbStick() throws Exception {
        assertTrue(connected());
        // A 65536-byte stick image is formatted next to the pty's far end, then attached as a USB
        // device through the shadowed connection.
        File image = StandInUsbStick.format(new File(pty.farEnd + ".img"), 65536);
        ShadowStandInUsbConnection.attach(RuntimeEnvironment.getApplication(), StandInUsbStick.insert(image));
        idle();
        String name = "16pcrMain_Android_1.0.1.bin";
        // Written through the app's own USB device, so the file dialog lists the file from the
        // same file system.
        UsbFile file = UsbManager.getInstance().getUsbDevice().getPartitions().get(0).getFileSystem()
                .getRootDirectory().createFile(name);
        // 2500 bytes from a fixed seed; the firmware version checked afterwards is the 1.0.1 that
        // also appears in the file name.
        byte[] firmware = new byte[2500];
        new Random(1).nextBytes(firmware);
        try (OutputStream out = new UsbFileOutputStream(file)) {
            out.write(firmware);
        }

        openSetting(SubViewInDef.HOT_UPD);
        HotUpdViewModel page = VmProvider.get(HotUpdViewModel.class);
        page.clickSoftUpdate();
        // Opens the USB file dialog, found below by its fileDlg tag.
        page.select(0);
        idle();
        // the USB file dialog: the firmware picked in its list, then its confirm button
        Fragment dialog = activity.get().getSupportFragmentManager().findFragmentByTag("fileDlg");
        // The dialog's view model is scoped to the dialog fragment, not fetched through
        // VmProvider.
        FileDialogUsbViewModel files = new ViewModelProvider(dialog).get(FileDialogUsbViewModel.class);
        assertTrue(waitFor(() -> files.getAllNodes().stream().anyMatch(n -> name.equals(n.getName())), 10000));
        files.setSelectedItem(files.getAllNodes().stream().filter(n -> name.equals(n.getName())).findFirst().get());
        files.confirm();
        assertEquals(name, page.getLiveModel().getFilmUpgradePath());

        page.upgrade(0);
        assertTrue(waitFor(() -> dialogTexts().contains(I18nHelper.getMessage(R.string.UpgradeSuccess)), 20000));
        assertEquals("1.0.1", instrument.getFirmwareVersion());
        // read again once the instrument is back
        assertTrue(waitFor(() -> "1.0.1".equals(InstrumentManager.Instance().getMDeviceIns().getFirmwareVersion()), 15000));
        // The stick is ejected before its backing image file is deleted.
        StandInUsbStick.eject();
        image.delete();
    }

    /**
     * The run page's choices during a run: a target (VIC, channel 1), then wells by a tap, a column
     * title, a row label, the deselect-all button, a drag from A1 to B2, select all and a tap. Only
     * the chosen curves stay visible, through the next cycles and on the result curves. The chart's
     * long press switches the baseline-corrected curves to raw data, a well's long press the well
     * labels.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void theRunPageShowsTheChosenWellsTargetAndData() throws Exception {
        assertTrue(connected());
        File baselineFile = new File(ConfigPath.getConfigSerialPath("SIM0000001"), ConfigPath.Baseline);
        // A baseline of 100 in every well of all 5 channels, written for the instrument's serial
        // before the run.
        CaliBackground baseline = new CaliBackground();
        baseline.setChannelCount(5);
        baseline.setWellCount(16);
        baseline.setBackgrounds(new double[5][16]);
        for (double[] channel : baseline.getBackgrounds()) Arrays.fill(channel, 100);
        JsonUtils.writeJsonToFile(baseline, baselineFile.getPath());
        Experiment experiment = newExperiment(3);
        VmProvider.get(ExperimentViewModel.class).startRunning();
        assertTrue(waitFor(() -> !chart(R.id.fluorescenceChart).isEmpty(), 20000));
        double[] first = experiment.getRawData().get(0).getIntensities()[1];
        // With that baseline, the first point of channel 1, well 5 is its raw reading less 100.
        assertEquals(first[5] - 100, curve("1,5").getEntries().get(0).getY(), 1e-3);

        View page = runPage(activity.get().getSupportFragmentManager().getFragments());
        RecyclerView wells = page.findViewById(R.id.rv);
        ViewGroup buttons = page.findViewById(R.id.bottomButton);
        // the target, then the wells: tap A6, column 3, row B, none, drag A1-B2, all but A1
        ((GridView) page.findViewById(R.id.targetChannel)).getChildAt(2).performClick();
        // Target index 2 picks channel 1, VIC, and all 16 of its curves stay visible.
        assertEquals(vic(IntStream.range(0, 16)), visibleCurves());
        // Tapping well A6, index 5, narrows the view to that well.
        wells.getChildAt(5).performClick();
        assertEquals(vic(IntStream.of(5)), visibleCurves());
        ((RecyclerView) page.findViewById(R.id.rvTitle)).getChildAt(2).performClick();
        // Column title 3 adds indices 2 and 10, column 3 of rows A and B, so the plate is 2 rows
        // of 8.
        assertEquals(vic(IntStream.of(2, 5, 10)), visibleCurves());
        ((RecyclerView) page.findViewById(R.id.rvLeft)).getChildAt(1).performClick();
        // The row B label adds indices 8 to 15.
        assertEquals(vic(IntStream.concat(IntStream.of(2, 5), IntStream.range(8, 16))), visibleCurves());
        buttons.getChildAt(3).performClick(); // Deselect All
        // With no well chosen, all 16 VIC curves show again.
        assertEquals(16, visibleCurves().size());
        // A1 is index 0 and B2 is index 9; each touch point is 20 px inside its cell, and all
        // three events share one down time.
        View from = wells.getChildAt(0), to = wells.getChildAt(9);
        long time = SystemClock.uptimeMillis();
        wells.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from.getX() + 20, from.getY() + 20, 0));
        wells.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, to.getX() + 20, to.getY() + 20, 0));
        wells.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, to.getX() + 20, to.getY() + 20, 0));
        // The drag selects the rectangle A1, A2, B1, B2.
        assertEquals(vic(IntStream.of(0, 1, 8, 9)), visibleCurves());
        buttons.getChildAt(2).performClick(); // Select All
        // After select all, a tap on A1 takes it out, leaving wells 1 to 15.
        wells.getChildAt(0).performClick();
        assertEquals(vic(IntStream.range(1, 16)), visibleCurves());

        // raw data from the chart's long-press choice, drawn from the next cycle on
        page.findViewById(R.id.fluorescenceChart).performLongClick();
        // Item 0 of the chart's pop-up is the raw-data choice.
        popupChoice(0);
        assertTrue(waitFor(() -> curve("1,5").getEntries().size() >= 2, 20000));
        // The whole curve is redrawn raw: its first point is now the reading itself, no longer
        // less 100.
        assertEquals(first[5], curve("1,5").getEntries().get(0).getY(), 1e-3);
        assertEquals(experiment.getRawData().get(1).getIntensities()[1][5], curve("1,5").getEntries().get(1).getY(), 1e-3);
        // The well choice survives the switch.
        assertEquals(vic(IntStream.range(1, 16)), visibleCurves());

        // the well labels from a well's long-press choice: the detector instead of the sample id
        TextView label = (TextView) ((ViewGroup) wells.getChildAt(0)).getChildAt(0);
        // Before the choice, the label shows the well's sample id.
        assertEquals(experiment.getPlate().getWells().get(0).getSampleId(), label.getText().toString());
        wells.getChildAt(0).performLongClick();
        // Item 0 of the well's pop-up switches the labels to the first detector's name.
        popupChoice(0);
        idle();
        assertEquals(experiment.getDetectors().get(0).getName(), label.getText().toString());

        assertTrue(waitFor(() -> events.contains(2), 20000));
        // The choice of wells holds to the end of the run.
        assertEquals(vic(IntStream.range(1, 16)), visibleCurves());
        baselineFile.delete();
    }

    /**
     * A new experiment (home page "new") with a short program: a 10 s hold, then the given number
     * of cycles.
     */
    private Experiment newExperiment(int cycles) {
        // openExperiment creates the experiment and opens it; in its program, stage 0 step 0 is
        // the hold and stage 1 is the cycling stage.
        VmProvider.get(HomeViewModel.class).openExperiment();
        idle();
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        List<RunStage> stages = experiment.getRunProgram().getStages();
        stages.get(0).getSteps().get(0).setHoldingSeconds(10);
        stages.get(1).setCycleCount(cycles);
        return experiment;
    }

    /**
     * Waits until the keep-alive has found the instrument and read its information.
     */
    private static boolean connected() throws InterruptedException {
        // False if the device record is not connected within 15 s.
        return waitFor(() -> InstrumentManager.Instance().getMDeviceIns().isConnected(), 15000);
    }

    private static String cycle(ExperimentOperationViewModel page) {
        // The run cycle as text, such as "2/3" for cycle 2 of 3, which the tests match with
        // regexes and endsWith.
        return String.valueOf(page.getLiveModel().getRunCycle());
    }

    private void openSetting(int subView) {
        VmProvider.get(HomeViewModel.class).openSetting();
        // Switches to the given settings sub-page through the page's checked-change callback, with
        // no view passed.
        VmProvider.get(SettingViewModel.class).onCheckChanged(null, subView);
        idle();
    }

    /**
     * The run page's own view (the sample page uses the same well grid ids).
     */
    private static View runPage(List<Fragment> fragments) {
        // Depth-first over fragments and their children; returns the view of the first
        // ExperimentOperationView that has one, or null.
        for (Fragment fragment : fragments) {
            View view = fragment instanceof ExperimentOperationView ? fragment.getView() : runPage(fragment.getChildFragmentManager().getFragments());
            if (view != null) return view;
        }
        return null;
    }

    private View control(int text) {
        // The run page control whose text is the given string resource.
        return findByText(runPage(activity.get().getSupportFragmentManager().getFragments()), activity.get().getString(text));
    }

    private List<IDataSet> chart(int id) {
        LineChart chart = runPage(activity.get().getSupportFragmentManager().getFragments()).findViewById(id);
        // Copies the data sets into a new list for the caller; this throws if there is no run page
        // or no chart data yet.
        return new ArrayList<>(chart.getData().getDataSets());
    }

    private IDataSet curve(String label) {
        // Throws NoSuchElementException when no curve has that label yet.
        return chart(R.id.fluorescenceChart).stream().filter(set -> label.equals(set.getLabel())).findFirst().get();
    }

    private List<String> visibleCurves() {
        return chart(R.id.fluorescenceChart).stream().filter(IDataSet::isVisible).map(IDataSet::getLabel).collect(Collectors.toList());
    }

    private static List<String> vic(IntStream wells) {
        // Labels for channel 1 (VIC): well 5 becomes "1,5".
        return wells.mapToObj(well -> "1," + well).collect(Collectors.toList());
    }

    /**
     * Picks an item of the pop-up list the page has just opened.
     */
    private static void popupChoice(int index) {
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_listView);
        // Builds the row's view from the adapter and clicks it, rather than clicking a row already
        // laid out.
        list.getAdapter().getView(index, null, list).performClick();
    }

    private static boolean headerShows(View view, int drawable) {
        // True if any ImageView under view shows the drawable; constant states are compared, so
        // two loads of the same resource match.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return ((ImageView) view).getDrawable().getConstantState() == view.getContext().getDrawable(drawable).getConstantState();
        }
        boolean shown = false;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown |= headerShows(((ViewGroup) view).getChildAt(i), drawable);
        }
        return shown;
    }

    private static List<String> dialogTexts() {
        // The texts of all TextViews in the latest dialog; the list is empty when no dialog has
        // been shown.
        List<String> texts = new ArrayList<>();
        if (ShadowDialog.getLatestDialog() != null) {
            collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
