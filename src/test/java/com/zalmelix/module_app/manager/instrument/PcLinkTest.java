/*
 * Drives the app's serial links end to end: PtyPair makes two pseudo-terminal pairs,
 * InstrumentStandIn serves the instrument end and PcStandIn the PC end. The app ends are passed as
 * system properties before PtyPair.startApp runs the connect calls. Tests wait with
 * PtyPair.waitFor, which keeps the main looper turning, for PcStandIn's results and for state in
 * the user manager, navigator and view models. Integer events on the default EventBus are recorded
 * by onEvent.
 */
package com.zalmelix.module_app.manager.instrument;

import static com.zalmelix.module_app.manager.instrument.PtyPair.idle;
import static com.zalmelix.module_app.manager.instrument.PtyPair.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalmelix.module_app.MainActivity;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.experiment.ExperimentEditor;
import com.zalmelix.module_app.manager.helper.ExperimentFileHelper;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.JsonUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.instrument.InstrumentStandIn;
import stubs.instrument.PcStandIn;

/**
 * The PC link with the PC stand-in on its own pty pair (and the instrument stand-in on another):
 * a login from the PC, and a run the PC starts, followed on the panel.
 */
@RunWith(RobolectricTestRunner.class)
public class PcLinkTest {
    private PtyPair instrumentPty;
    private PtyPair pcPty;
    private InstrumentStandIn instrument;
    private PcStandIn pc;
    private ActivityController<MainActivity> activity;
    /**
     * Copy-on-write, so events added from another thread can be read safely while waitFor polls.
     */
    private final List<Integer> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(Integer event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        instrumentPty = new PtyPair();
        pcPty = new PtyPair();
        instrument = new InstrumentStandIn(30);
        instrument.start(instrumentPty.farEnd);
        // Set before startApp, whose connect calls open the links.
        System.setProperty("instrument.port", instrumentPty.appEnd);
        System.setProperty("pc.port", pcPty.appEnd);
        activity = PtyPair.startApp();
        // Registered after startApp, which replaces the default bus; registering earlier would
        // subscribe to the discarded one.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // The PC end stops and the user logs out before the links close; the instrument and pty
        // pairs go last.
        if (pc != null) pc.stop();
        if (UserAccessorManager.getInstance().IsLogin()) UserAccessorManager.getInstance().logout();
        PtyPair.closeLinks();
        activity.pause().stop().destroy();
        instrument.stop();
        instrumentPty.close();
        pcPty.close();
    }

    @Test
    public void aLoginFromThePcLogsTheUserIn() throws Exception {
        // No experiment bytes: this PC end only logs in.
        pc = new PcStandIn("admin", "123456", null);
        pc.start(pcPty.farEnd);
        assertTrue(waitFor(() -> pc.getLoginResult() != null, 10000));
        // The login result must be 0, then the app must show the user logged in and sit on the
        // home view.
        assertEquals(0, (int) pc.getLoginResult());
        assertTrue(waitFor(() -> UserAccessorManager.getInstance().IsLogin(), 10000));
        assertEquals("admin", UserAccessorManager.getInstance().getLoginUser().userName);
        assertEquals(ViewConstants.BUSINESS_HOME_VIEW, NavigatorController.getInstance().getCurrentView());
    }

    @Test
    public void aRunStartedFromThePcIsShownLiveAndCannotBeStoppedOnThePanel() throws Exception {
        // the experiment file the PC sends: a 10 s hold, then 3 cycles
        Experiment sent = ExperimentEditor.createExperiment(1);
        sent.getRunProgram().getStages().get(0).getSteps().get(0).setHoldingSeconds(10);
        sent.getRunProgram().getStages().get(1).setCycleCount(3);
        // Named after the far-end path, so the file lands in that pair's temp directory; its bytes
        // are read and it is deleted before the PC end starts.
        File file = new File(pcPty.farEnd + ".json");
        JsonUtils.writeJsonToFile(sent, file.getPath());
        pc = new PcStandIn("admin", "123456", Files.readAllBytes(file.toPath()));
        file.delete();
        pc.start(pcPty.farEnd);
        assertTrue(waitFor(() -> pc.getRunExperimentResult() != null, 20000));
        assertEquals(0, (int) pc.getRunExperimentResult());

        ExperimentOperationViewModel page = VmProvider.get(ExperimentOperationViewModel.class);
        // Cycle 2 or 3 of 3, with instrument state 1, places the check before the last cycle.
        assertTrue(waitFor(() -> String.valueOf(page.getLiveModel().getRunCycle()).matches("[23]/3") && instrument.getState() == 1, 20000));
        assertEquals(ViewConstants.BUSINESS_EXPERIMENT_OPERATION_VIEW, NavigatorController.getInstance().getCurrentInnerView());
        assertTrue(PcInstrument.isOnline);
        // the stop button: no confirmation, the instrument keeps running
        page.onSwitchRunClick();
        // Lets any dialog the click would open commit before the lookup.
        idle();
        assertNull(activity.get().getSupportFragmentManager().findFragmentByTag("confirmDlg"));
        assertEquals(1, instrument.getState());

        // After event 2, the instrument must report state 2, and the file at PrcDocument's path
        // must be marked as from the PC with 3 raw-data entries, matching the 3 cycles set above.
        assertTrue(waitFor(() -> events.contains(2), 20000));
        assertEquals(2, instrument.getState());
        Experiment saved = ExperimentFileHelper.openExperiment(PrcDocument.getInstance().getFilePath());
        assertTrue(saved.isFromPc());
        assertEquals(3, saved.getRawData().size());
    }
}
