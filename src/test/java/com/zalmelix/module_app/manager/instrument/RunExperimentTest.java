package com.zalmelix.module_app.manager.instrument;

import static com.zalmelix.module_app.manager.instrument.PtyPair.idle;
import static com.zalmelix.module_app.manager.instrument.PtyPair.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileOutputStream;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.zalmelix.module_app.MainActivity;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.enums.RawFlrData;
import com.zalmelix.module_app.enums.SubViewInDef;
import com.zalmelix.module_app.manager.helper.ExperimentFileHelper;
import com.zalmelix.module_app.manager.usb.UsbManager;
import com.zalmelix.module_app.utils.I18nHelper;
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
import com.zalmelix.module_app.viewModel.setting.SettingViewModel;
import com.zalmelix.module_app.viewModel.setting.about.AboutModel;
import com.zalmelix.module_app.viewModel.setting.about.AboutViewModel;
import com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel;
import com.zalmelix.module_common.config.ConfigPath;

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
    private PtyPair pty;
    private InstrumentStandIn instrument;
    private ActivityController<MainActivity> activity;
    private final List<Integer> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(Integer event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        pty = new PtyPair();
        instrument = new InstrumentStandIn(30);
        instrument.start(pty.farEnd);
        System.setProperty("instrument.port", pty.appEnd);
        System.setProperty("pc.port", pty.appEnd + ".none"); // no PC
        activity = PtyPair.startApp();
        EventBus.getDefault().register(this);
        LoginViewModel login = VmProvider.get(LoginViewModel.class);
        login.getLiveModel().setUserName("admin");
        login.getLiveModel().setPassWord("123456");
        login.login();
        idle();
    }

    @After
    public void tearDown() throws Exception {
        PtyPair.closeLinks();
        activity.pause().stop().destroy();
        instrument.stop();
        pty.close();
    }

    @Test
    public void atStartTheInstrumentIsConnectedAndShownInAbout() throws Exception {
        assertTrue(connected());
        openSetting(SubViewInDef.ABOUT);
        AboutModel about = VmProvider.get(AboutViewModel.class).getLiveModel();
        assertEquals("SIM0000001", about.getSerialNo());
        assertEquals("1.0.0", about.getSoftVer());
    }

    @Test
    public void withoutAnInstrumentTheStartPostsConnectFailAndARunIsRefused() throws Exception {
        PtyPair.closeLinks();
        System.setProperty("instrument.port", pty.appEnd + ".none");
        InstrumentManager.Instance().init();
        InstrumentManager.Instance().autoConnect();
        assertEquals(Arrays.asList(4), events);

        newExperiment(3);
        VmProvider.get(ExperimentViewModel.class).startRunning();
        waitFor(() -> events.size() > 1, 5000);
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
        assertTrue(page.getLiveModel().getLeaveRunSeconds().matches("00:00:0[1-9]"));
        List<IDataSet> temps = chart(R.id.tempChart);
        assertEquals(2, temps.size());
        assertTrue(temps.get(0).getEntries().size() >= 2);
        assertEquals(temps.get(0).getEntries().size(), temps.get(1).getEntries().size());
        List<IDataSet> curves = chart(R.id.fluorescenceChart);
        assertFalse(curves.isEmpty());
        assertFalse(curves.get(0).getEntries().isEmpty());

        assertTrue(waitFor(() -> events.contains(2), 20000));
        assertEquals(1, (int) events.get(0));
        assertEquals(2, (int) events.get(events.size() - 1));
        assertTrue(events.indexOf(0) > 0);
        assertEquals(2, instrument.getState());
        assertFalse(page.getLiveModel().getIsRunning());
        // saved with the raw data: each well of each channel at each cycle
        Experiment saved = ExperimentFileHelper.openExperiment(PrcDocument.getInstance().getFilePath());
        assertEquals(3, saved.getRawData().size());
        for (RawFlrData data : saved.getRawData()) {
            assertEquals(5, data.getIntensities().length);
            for (double[] channel : data.getIntensities()) {
                assertEquals(16, channel.length);
                assertTrue(Arrays.stream(channel).allMatch(v -> v > 0));
            }
        }
        assertEquals(experiment.getRawData().get(2).getIntensities()[1][5], saved.getRawData().get(2).getIntensities()[1][5], 1e-6);
    }

    @Test
    public void stopEndsTheRunOnTheInstrument() throws Exception {
        newExperiment(40);
        VmProvider.get(ExperimentViewModel.class).startRunning();
        assertTrue(waitFor(() -> events.contains(0), 10000));
        assertEquals(1, instrument.getState());

        VmProvider.get(ExperimentOperationViewModel.class).onSwitchRunClick();
        idle();
        VmProvider.get(DialogViewModel.class).confirm();
        assertTrue(waitFor(() -> events.contains(2), 10000));
        assertEquals(3, instrument.getState());
        assertFalse(PrcDocument.getInstance().isRunning());
    }

    @Test
    public void cyclesAreAddedAndRemovedDuringARun() throws Exception {
        Experiment experiment = newExperiment(3);
        VmProvider.get(ExperimentViewModel.class).startRunning();
        ExperimentOperationViewModel page = VmProvider.get(ExperimentOperationViewModel.class);
        assertTrue(waitFor(() -> experiment.getRuntimeInfo().getRunStage() == 1 && cycle(page).endsWith("/3"), 20000));

        long clicked = System.currentTimeMillis();
        page.btnPlusCycle_Click();
        assertTrue(waitFor(() -> cycle(page).endsWith("/4"), 5000));
        assertEquals("4", page.getLiveModel().getRunStageViewModels().get(1).getCycleCount());
        Thread.sleep(Math.max(0, clicked + 1100 - System.currentTimeMillis()));
        page.btnMinusCycle_Click();
        assertTrue(waitFor(() -> cycle(page).endsWith("/3"), 5000));

        assertTrue(waitFor(() -> events.contains(2), 20000));
        assertEquals(3, experiment.getRawData().size());
    }

    @Test
    public void hotLidSettingsAreSentToTheInstrument() throws Exception {
        assertTrue(connected());
        openSetting(SubViewInDef.HOT_UPD);
        HotUpdViewModel hotLid = VmProvider.get(HotUpdViewModel.class);
        assertEquals("105", hotLid.getLiveModel().getHotLidTemp());

        hotLid.clickCoverHot();
        hotLid.getLiveModel().setHotLidTemp("100");
        hotLid.getLiveModel().setHotLidClosedTemp("25");
        hotLid.save();
        assertTrue(waitFor(() -> dialogTexts().contains(I18nHelper.getMessage(R.string.SuccessfulSetting)), 10000));
        assertFalse(instrument.isHotLidInControl());
        assertEquals(100, instrument.getHotLidTemp());
        assertEquals(25, instrument.getHotLidClosedTemp());
        assertEquals(100, InstrumentManager.Instance().getMDeviceIns().getHotLidTemp());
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
        Files.write(ini.toPath(), ("[Gain]\nMaxGainNum=2\nAddGainValuePer3Cycle=5\n"
                + "CrosstalkStartCycleGain=40\nBaselineStartCycleGain=30\n").getBytes(StandardCharsets.UTF_8));
        for (String purpose : new String[]{"CrosstalkGainParameterMeasurement", Experiment.BaselineMeasurement}) {
            events.clear();
            Experiment experiment = newExperiment(3);
            experiment.getExperimentProperty().setPurPose(purpose);
            experiment.getRunProgram().getStages().remove(0);
            for (RunStep step : experiment.getRunProgram().getStages().get(0).getSteps()) step.setHoldingSeconds(2);

            VmProvider.get(ExperimentViewModel.class).startRunning();
            assertTrue(waitFor(() -> events.contains(2), 20000));
            assertEquals(purpose, null, experiment.getRunInfo().getMessage());
            assertEquals(purpose, 6, experiment.getRawData().size());
        }
    }

    @Test
    @Config(shadows = ShadowStandInUsbConnection.class)
    public void firmwareIsUpgradedFromAUsbStick() throws Exception {
        assertTrue(connected());
        File image = StandInUsbStick.format(new File(pty.farEnd + ".img"), 65536);
        ShadowStandInUsbConnection.attach(RuntimeEnvironment.getApplication(), StandInUsbStick.insert(image));
        idle();
        String name = "16pcrMain_Android_1.0.1.bin";
        UsbFile file = UsbManager.getInstance().getUsbDevice().getPartitions().get(0).getFileSystem()
                .getRootDirectory().createFile(name);
        byte[] firmware = new byte[2500];
        new Random(1).nextBytes(firmware);
        try (OutputStream out = new UsbFileOutputStream(file)) {
            out.write(firmware);
        }

        openSetting(SubViewInDef.HOT_UPD);
        HotUpdViewModel page = VmProvider.get(HotUpdViewModel.class);
        page.clickSoftUpdate();
        page.select(0);
        idle();
        // the USB file dialog: the firmware picked in its list, then its confirm button
        Fragment dialog = activity.get().getSupportFragmentManager().findFragmentByTag("fileDlg");
        FileDialogUsbViewModel files = new ViewModelProvider(dialog).get(FileDialogUsbViewModel.class);
        assertTrue(waitFor(() -> files.getAllNodes().stream().anyMatch(n -> name.equals(n.getName())), 10000));
        files.setSelectedItem(files.getAllNodes().stream().filter(n -> name.equals(n.getName())).findFirst().get());
        files.confirm();
        assertEquals(name, page.getLiveModel().getFilmUpgradePath());

        page.upgrade(0);
        assertTrue(waitFor(() -> dialogTexts().contains(I18nHelper.getMessage(R.string.UpgradeSuccess)), 20000));
        assertEquals("1.0.1", instrument.getFirmwareVersion());
        // read again once the instrument is back
        assertTrue(waitFor(() -> "1.0.1".equals(InstrumentManager.Instance().getMDeviceIns().getFirmwareVersion()), 5000));
        StandInUsbStick.eject();
        image.delete();
    }

    /**
     * A new experiment (home page "new") with a short program: a 10 s hold, then the given number
     * of cycles.
     */
    private Experiment newExperiment(int cycles) {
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
        return waitFor(() -> InstrumentManager.Instance().getMDeviceIns().isConnected(), 5000);
    }

    private static String cycle(ExperimentOperationViewModel page) {
        return String.valueOf(page.getLiveModel().getRunCycle());
    }

    private void openSetting(int subView) {
        VmProvider.get(HomeViewModel.class).openSetting();
        VmProvider.get(SettingViewModel.class).onCheckChanged(null, subView);
        idle();
    }

    private List<IDataSet> chart(int id) {
        LineChart chart = activity.get().findViewById(id);
        return new ArrayList<>(chart.getData().getDataSets());
    }

    private static List<String> dialogTexts() {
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
