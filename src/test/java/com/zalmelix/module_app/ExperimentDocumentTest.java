/*
 * Robolectric tests of how PrcDocument creates and opens experiments inside a running
 * MainActivity. They cover a new blank run, a template, a saved file, a file for another plate
 * type, a damaged file, a stored dye setting, and refusal without permission or while a run is
 * going. Setup repeats LoadingActivity's start-up calls and clears the document, and teardown logs
 * out, destroys the activity and releases the managers, because these singletons outlive each
 * test. Files open in the background, so tests poll with waitFor, idling the main looper on every
 * pass so that posted results and toasts take effect.
 */
package com.zalmelix.module_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.zalmelix.module_app.custom.CustomAlert;
import com.zalmelix.module_app.enums.RawFlrData;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.helper.AnalysisHelper;
import com.zalmelix.module_app.manager.helper.ExperimentFileHelper;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.model.CtAssayAnalysisSetting;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.DyeHelper;
import com.zalmelix.module_app.utils.JsonUtils;
import com.zalmelix.module_app.utils.drop.DropUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.AssayTask;
import com.zalmelix.module_app.viewModel.experiment.common.Detector;
import com.zalmelix.module_app.viewModel.experiment.common.DetectorTask;
import com.zalmelix.module_app.viewModel.experiment.common.Dye;
import com.zalmelix.module_app.viewModel.experiment.common.DyeCollection;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.PlateType;
import com.zalmelix.module_app.viewModel.experiment.common.RunStage;
import com.zalmelix.module_app.viewModel.experiment.common.RunStep;
import com.zalmelix.module_app.viewModel.experiment.common.Sample;
import com.zalmelix.module_app.viewModel.experiment.common.Well;
import com.zalmelix.module_app.viewModel.home.HomeViewModel;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.enums.FileType;
import com.zalmelix.module_common.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ExperimentDocumentTest {
    /**
     * Set by start(); stop() only logs out and destroys when a test actually started the activity.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void initManagers() {
        // Storage access is granted before any manager starts, as the tests write and read files
        // under the ConfigPath directories.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The same start-up calls LoadingActivity makes before it starts MainActivity.
        DropUtils.init();
        UserAccessorManager.getInstance().init();
        OperatorLogManager.getInstance().init();
        // The document singleton is cleared so that a previous test's experiment or paths cannot
        // satisfy checks such as assertNull(getFilePath()).
        PrcDocument.getInstance().setExperiment(null);
        PrcDocument.getInstance().setFilePath(null);
        PrcDocument.getInstance().setTemplatePath(null);
    }

    @After
    public void stop() {
        // The user and a destroyed activity would otherwise carry over to the next test.
        if (controller != null) {
            // Logging out before destroy keeps the admin session from carrying into the next test,
            // which may expect to be logged out.
            UserAccessorManager.getInstance().logout();
            controller.pause().stop().destroy();
        }
        UserAccessorManager.getInstance().release();
        OperatorLogManager.getInstance().release();
    }

    private MainActivity start(boolean login) {
        // setup() drives the activity through create, start and resume, and the idle then runs
        // whatever it posted to the main looper.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Login comes after the activity is up because it navigates to the business view, which
        // needs the running activity.
        if (login) login();
        return controller.get();
    }

    /**
     * As the login page does on success.
     */
    private static void login() {
        UserAccessorManager.getInstance().login("admin", "123456", false);
        NavigatorController.getInstance().Navigate(ViewConstants.BUSINESS_VIEW);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // 750 passes of 20 ms give about 15 seconds; the condition is checked once more after the
        // loop so the assertion reports its final state.
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * Time for a load that should not have started to finish, had it started.
     */
    private static void settle() throws InterruptedException {
        // 25 passes of 20 ms is roughly half a second; this is used where the expected outcome is
        // that nothing changes, so there is no condition to wait for.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String file(String dir, String name) {
        return dir + File.separator + name;
    }

    @Test
    public void newBlankExperimentIsAnAbsoluteRunOnSixteenWellsWithTheDefaultProgram() {
        start(true);
        VmProvider.get(HomeViewModel.class).openExperimentView();
        shadowOf(Looper.getMainLooper()).idle();

        PrcDocument doc = PrcDocument.getInstance();
        Experiment e = doc.getExperiment();
        assertNotNull(e);
        // A new experiment has no file path until it is first saved.
        assertNull(doc.getFilePath());
        assertEquals(ViewConstants.BUSINESS_EXPERIMENT_VIEW, NavigatorController.getInstance().getCurrentView());
        assertEquals(1, e.getExperimentProperty().getExperimentType());
        assertEquals(PlateType.Pt16, e.getPlate().getPlateType());
        assertEquals(16, e.getPlate().getWells().size());
        // 预变性 95°C 120 s，然后 40 个循环 95°C 15 s / 60°C 30 s（只在第二步采光）
        List<RunStage> stages = e.getRunProgram().getStages();
        assertEquals(Arrays.asList(2, 1), stages.stream().map(RunStage::getStageType).collect(Collectors.toList()));
        assertEquals(40, stages.get(1).getCycleCount());
        assertTrue(stages.get(1).getSteps().get(1).isScan());
        // One detector with one assay per channel, each on the channel's first known dye.
        assertEquals(1, e.getDetectors().size());
        List<Assay> assays = e.getDetectors().get(0).getAssayList();
        assertEquals(Arrays.asList("FAM", "VIC", "ROX", "CY5", "CY5.5"),
                assays.stream().map(a -> a.getDye().getName()).collect(Collectors.toList()));
        for (Well w : e.getPlate().getWells()) {
            assertEquals(1, w.getTasks().size());
            // Every well gets exactly one task whose assays equal the detector's assay list.
            assertEquals(assays, w.getTasks().get(0).getAssays());
        }
        // The newest user log entry is at index 0, and creating the experiment logs its name
        // there.
        assertEquals(e.getExperimentProperty().getExperimentName(),
                OperatorLogManager.getInstance().queryUserLogs().get(0).content);
    }

    @Test
    public void templateFileGivesANewUnsavedExperimentWithSampleIdsAndNoData() throws Exception {
        start(true);
        PrcDocument doc = PrcDocument.getInstance();
        // The template is built from a real experiment and then given a sample, raw data,
        // intensities and a result, so the open can be checked for which parts it keeps and which
        // it drops.
        doc.createExperiment(1);
        Experiment t = doc.getExperiment();
        t.getPlate().getWells().get(0).setSampleId("S-1");
        Sample s = new Sample();
        s.setSampleId("S-1");
        s.setSampleName("blood");
        t.getSamples().add(s);
        t.getRawData().add(new RawFlrData());
        t.getAnalysis().getCtData().setIntensities(0, 0, new Double[]{1d, 2d});
        // The return value is ignored; the call sets up the later check that results are empty
        // after opening.
        t.getAnalysis().getResult().getWcResult(0, 0);
        String tpl = file(ConfigPath.getTemplateDir(), "HBV" + FileType.Template.getValue());
        // writeJsonToFile returns 1 when the write succeeded.
        assertEquals(1, JsonUtils.writeJsonToFile(t, tpl));

        doc.openFromFile(tpl);
        // Both conditions are needed: the new instance appears before the navigation to the
        // experiment view has been posted and run.
        waitFor("template not opened", () -> doc.getExperiment() != t
                && NavigatorController.getInstance().getCurrentView() == ViewConstants.BUSINESS_EXPERIMENT_VIEW);

        Experiment e = doc.getExperiment();
        String name = e.getExperimentProperty().getExperimentName();
        // The name is eight digits, a hyphen, six digits, a hyphen, and then the template's file
        // name without its extension.
        assertTrue(name, name.matches("\\d{8}-\\d{6}-HBV"));
        assertEquals(tpl, doc.getTemplatePath());
        // Named in the background, so the file may be a second later than the experiment name.
        File saveAs = new File(doc.getFilePath());
        assertTrue(saveAs.getName(), saveAs.getName().matches("\\d{8}-\\d{6}-HBV\\.exp"));
        // The save folder is named after the first six characters of the file name and sits
        // directly under the experiment directory.
        assertEquals(saveAs.getName().substring(0, 6), saveAs.getParentFile().getName());
        assertEquals(ConfigPath.getExperimentDir(), saveAs.getParentFile().getParent());
        // The save path is chosen, but nothing is written until the user saves.
        assertFalse(saveAs.exists());
        List<Well> wells = e.getPlate().getWells();
        assertEquals("S-1", wells.get(0).getSampleId());
        // The sample name is filled in from the Samples list by matching the well's sample id
        // "S-1".
        assertEquals("blood", wells.get(0).getSampleName());
        // Wells without a sample get a generated id of ten digits followed by the well number, 16
        // for the last of the sixteen wells.
        assertTrue(wells.get(15).getSampleId().matches("\\d{10}16"));
        // One sample per well: the stored "S-1" plus fifteen generated ones.
        assertEquals(16, e.getSamples().size());
        // Raw data, intensities and results from the template are all dropped.
        assertTrue(e.getRawData().isEmpty());
        assertTrue(e.getAnalysis().getCtData().getIntensities().isEmpty());
        assertTrue(e.getAnalysis().getResult().getWcResults().isEmpty());
    }

    @Test
    public void savedExperimentOpensWithItsPartsLinkedAgain() throws Exception {
        start(true);
        PrcDocument doc = PrcDocument.getInstance();
        doc.createExperiment(1);
        Experiment saved = doc.getExperiment();
        // An analysis setting is saved too, so the open also has to relink the per-assay CT
        // settings.
        saved.getAnalysis().setSetting(AnalysisHelper.createDefaultAnalysisSetting(saved));
        String path = file(ConfigPath.getExperimentDir(), "saved.exp");
        assertEquals(1, JsonUtils.writeJsonToFile(saved, path));

        doc.openFromFile(path);
        waitFor("experiment not opened", () -> doc.getExperiment() != saved && path.equals(doc.getFilePath()));
        // Opening a saved experiment clears any template path.
        assertNull(doc.getTemplatePath());

        Experiment e = doc.getExperiment();
        // An accepted file has flag 0; compare the 1 returned for the other-plate file below.
        assertEquals(0, e.getOpenFlag());
        Detector detector = e.getDetectors().get(0);
        List<Assay> assays = detector.getAssayList();
        assertEquals(5, assays.size());
        // assertSame checks identity: after reading the JSON, each back-reference must point to
        // the very object in the parent's list, not to an equal copy.
        for (Assay a : assays) assertSame(detector, a.getDetector());
        for (RunStage stage : e.getRunProgram().getStages())
            for (RunStep step : stage.getSteps()) assertSame(stage, step.getStage());
        for (Well w : e.getPlate().getWells()) {
            DetectorTask task = w.getTasks().get(0);
            assertSame(detector, task.getDetector());
            List<AssayTask> assayTasks = task.getAssayTasks();
            for (int i = 0; i < assays.size(); i++) assertSame(assays.get(i), assayTasks.get(i).getAssay());
        }
        List<CtAssayAnalysisSetting> ct = e.getAnalysis().getSetting().getCtSetting().getAssaySettings();
        assertEquals(5, ct.size());
        // Each CT setting must refer to one of the detector's own assay instances, tested with ==.
        for (CtAssayAnalysisSetting c : ct) assertTrue(assays.stream().anyMatch(a -> a == c.getAssay()));
    }

    @Test
    public void fileOfAnotherPlateTypeIsRefusedAndTheOpenExperimentStays() throws Exception {
        start(true);
        PrcDocument doc = PrcDocument.getInstance();
        doc.createExperiment(1);
        Experiment current = doc.getExperiment();
        // The current experiment is saved, and then a copy is made by swapping the quoted plate
        // type Pt16 for Pt96 in its JSON text.
        String json = new String(Files.readAllBytes(new File(writeCurrent("pt16.exp")).toPath()), StandardCharsets.UTF_8);
        String other = file(ConfigPath.getExperimentDir(), "pt96.exp");
        Files.write(new File(other).toPath(), json.replace("\"Pt16\"", "\"Pt96\"").getBytes(StandardCharsets.UTF_8));

        // The helper still loads the file but flags it with 1; openFromFile is what refuses it.
        assertEquals(1, ExperimentFileHelper.openExperiment(other).getOpenFlag());

        doc.openFromFile(other);
        // The expected text is read through the language-wrapped context, the same one the toast
        // uses.
        String refused = AppUtils.getLContext().getString(R.string.CanNotOpenExperiment);
        waitFor("no refusal shown", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertSame(current, doc.getExperiment());
        // The file path stays null from setup, showing nothing from the refused file was applied.
        assertNull(doc.getFilePath());
    }

    private String writeCurrent(String name) {
        String path = file(ConfigPath.getExperimentDir(), name);
        assertEquals(1, JsonUtils.writeJsonToFile(PrcDocument.getInstance().getExperiment(), path));
        return path;
    }

    @Test
    public void storedDyeSettingReplacesTheKnownDyesAtStart() {
        // A copy of the current known dyes is kept so the finally block can restore them, since
        // DyeHelper holds them for the whole process.
        List<Dye> defaults = new ArrayList<>(DyeHelper.getKnownDyes());
        DyeCollection setting = new DyeCollection();
        setting.getDyes().addAll(Arrays.asList(new Dye("JOE", 2), new Dye("TAMRA", 3), new Dye("Q705", 6)));
        String path = file(ConfigPath.getConfigPath(), ConfigPath.DyeSetting);
        // The setting file is written before start, because it is read while the app starts.
        assertEquals(1, JsonUtils.writeJsonToFile(setting, path));
        try {
            start(true);
            List<String> known = DyeHelper.getKnownDyes().stream().map(Dye::getName).collect(Collectors.toList());
            // The stored dyes do not simply replace the list: Q705 is absent, and FAM, CY5 and
            // CY5.5 remain.
            assertEquals(Arrays.asList("JOE", "TAMRA", "FAM", "CY5", "CY5.5"), known);

            PrcDocument.getInstance().createExperiment(1);
            List<Assay> assays = PrcDocument.getInstance().getExperiment().getDetectors().get(0).getAssayList();
            // A new experiment's assays at indexes 1 and 2 take the stored JOE and TAMRA.
            assertEquals("JOE", assays.get(1).getDye().getName());
            assertEquals("TAMRA", assays.get(2).getDye().getName());
        } finally {
            // Deleting the file and restoring the dyes keeps later tests on the default dyes.
            new File(path).delete();
            DyeHelper.setUsedDyes(defaults);
        }
    }

    // ---- error paths ----

    @Test
    public void damagedFileGivesNullAndAnAlarmAndKeepsTheOpenExperiment() throws Exception {
        start(true);
        PrcDocument doc = PrcDocument.getInstance();
        doc.createExperiment(1);
        Experiment current = doc.getExperiment();
        String path = file(ConfigPath.getExperimentDir(), "damaged.exp");
        // The JSON is cut off inside the wells array, so parsing must fail.
        Files.write(new File(path).toPath(), "{\"plate\":{\"wells\":[".getBytes(StandardCharsets.UTF_8));

        // The count is taken first so that alarms left over from earlier work do not affect the
        // checks.
        int before = OperatorLogManager.getInstance().queryAlarmLogs().size();
        assertNull(ExperimentFileHelper.openExperiment(path));
        List<OperatorLogManager.OperatorLog> alarms = OperatorLogManager.getInstance().queryAlarmLogs();
        assertEquals(before + 1, alarms.size());
        // The newest alarm is at index 0.
        assertEquals("The file is damaged", alarms.get(0).content);

        doc.openFromFile(path);
        String damaged = AppUtils.getLContext().getString(R.string.FileDamaged);
        waitFor("no damage shown", () -> damaged.equals(ShadowToast.getTextOfLatestToast()));
        assertSame(current, doc.getExperiment());
        // Two alarms are added in total: one from the direct helper call and one from
        // openFromFile.
        assertEquals(before + 2, OperatorLogManager.getInstance().queryAlarmLogs().size());
    }

    @Test
    public void openingIsRefusedWithoutPermissionOrWhileRunning() throws Exception {
        // The activity is started without login, so the user has no experiment permission.
        MainActivity activity = start(false);
        PrcDocument doc = PrcDocument.getInstance();
        doc.createExperiment(1);
        Experiment current = doc.getExperiment();
        String path = writeCurrent("refused.exp");

        // 未登录：没有实验权限
        doc.openFromFile(path);
        // settle() gives an open that should not have started the time to finish if it had
        // started, before the document is checked.
        settle();
        // One CustomAlert fragment shows the refusal.
        assertEquals(1, alerts(activity));
        assertSame(current, doc.getExperiment());
        assertNull(doc.getFilePath());

        // 运行中
        login();
        // The running flag is reset in finally so a failed assertion cannot leave the document
        // marked as running.
        doc.setRunning(true);
        try {
            doc.openFromFile(path);
            settle();
            // A count of 2 is the first alert, still attached, plus the new one for the running
            // refusal.
            assertEquals(2, alerts(activity));
            assertSame(current, doc.getExperiment());
            assertNull(doc.getFilePath());
        } finally {
            doc.setRunning(false);
        }
    }

    private static long alerts(MainActivity activity) {
        // Counts the CustomAlert fragments currently attached to the activity's fragment manager.
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CustomAlert).count();
    }
}
