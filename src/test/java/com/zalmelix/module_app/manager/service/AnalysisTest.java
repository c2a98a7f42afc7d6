/*
 * Tests the analysis that follows a run's end, with no instrument involved. Each test creates an
 * experiment, assigns wells through the sample page's views and fills getRawData with logistic
 * curves from rise. It then invokes PcrRunHelper's private runWorkerCompleted callback through
 * reflection, as runEnd does. Results are read from the experiment's analysis and report, and from
 * analysis page views and dialogs found by tag and data binding. A static nested listener collects
 * the EventBus codes: 2 is expected at run end and 3 when a changed setting or a reopened file has
 * been analysed. start grants permissions, inits the singletons and logs in through the login
 * button; stop unregisters and releases them.
 */
package com.zalmelix.module_app.manager.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zalmelix.module_app.MainActivity;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomDropGrid;
import com.zalmelix.module_app.databinding.AnalysisSettingDialogBinding;
import com.zalmelix.module_app.databinding.CurveSettingDialogBinding;
import com.zalmelix.module_app.databinding.FragmentExperimentAnalysisViewBinding;
import com.zalmelix.module_app.databinding.NegativeSettingDialogBinding;
import com.zalmelix.module_app.contants.ColorTables;
import com.zalmelix.module_app.enums.AssayTaskTypeInDef;
import com.zalmelix.module_app.enums.RawFlrData;
import com.zalmelix.module_app.enums.SnpGenotypeInDef;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.helper.ConcentrationHelper;
import com.zalmelix.module_app.manager.helper.PcrRunHelper;
import com.zalmelix.module_app.manager.helper.RunWorkerCompleted;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.model.AqReportAssayItem;
import com.zalmelix.module_app.model.CtAssayAnalysisSetting;
import com.zalmelix.module_app.model.ExperReportItem;
import com.zalmelix.module_app.model.MeltPeakInfo;
import com.zalmelix.module_app.model.NegativeJudgementSetting;
import com.zalmelix.module_app.model.SnpWdResult;
import com.zalmelix.module_app.model.StandardCurveResult;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.JsonUtils;
import com.zalmelix.module_app.utils.drop.DropUtils;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.dialog.FileDialogViewModel;
import com.zalmelix.module_app.viewModel.experiment.ExperimentViewModel;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisViewModel;
import com.zalmelix.module_app.viewModel.experiment.sample.SampleViewModel;
import com.zalmelix.module_app.viewModel.home.HomeViewModel;
import com.zalmelix.module_app.viewModel.login.LoginModel;
import com.zalmelix.module_app.viewModel.login.LoginViewModel;
import com.zalmelix.module_app.window.analysis.DetectorCtAnalysisSettingModel;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.enums.FileType;
import com.zalmelix.module_common.utils.NumUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Analysis jobs on curves made here: the experiment comes from PrcDocument.createExperiment, the
 * wells are set on the sample page and Experiment.getRawData() gets one reading per cycle
 * (intensities[channel][well]); channel 0 (FAM) carries the signal, the rest stay flat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land")
public class AnalysisTest {
    /**
     * log2(10), about 3.32: the cycles between tenfold dilutions when each cycle doubles the
     * product, that is at 100 % efficiency.
     */
    private static final double LOG2_10 = Math.log(10) / Math.log(2);
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * events is the same list as listener.codes, so tests read and clear it directly.
     */
    private final Events listener = new Events();
    private final List<Integer> events = listener.codes;

    public static class Events {
        /**
         * Thread-safe, so waitFor can read it while codes are being added.
         */
        final List<Integer> codes = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(Integer code) {
            codes.add(code);
        }
    }

    @Before
    public void start() {
        // Storage permissions come first, since the tests write experiment, curve and config
        // files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DropUtils.init();
        UserAccessorManager.getInstance().init();
        OperatorLogManager.getInstance().init();
        // PrcDocument is a singleton that outlives a test; clearing its experiment and path starts
        // each test from none.
        PrcDocument.getInstance().setExperiment(null);
        PrcDocument.getInstance().setFilePath(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        LoginModel login = VmProvider.get(LoginViewModel.class).getLiveModel();
        login.setUserName("admin");
        login.setPassWord("123456");
        activity.findViewById(R.id.login).performClick();
        idle();
        // Registered after login, so codes posted during start-up are not collected.
        EventBus.getDefault().register(listener);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(listener);
        controller.pause().stop().destroy();
        UserAccessorManager.getInstance().release();
        OperatorLogManager.getInstance().release();
    }

    @Test
    public void runEndAndOpeningASavedRunGiveCtsInTheOrderOfTheCurves() throws Exception {
        // The midpoints are out of order, so Cts that were sorted or moved between wells would
        // fail the difference check.
        double[] mids = {27, 18, 24, 21};
        Experiment run = newExperiment(1);
        for (int w = 0; w < 4; w++) assign(AssayTaskTypeInDef.Unknown, null, "S" + w, w);
        // FAM rises in wells 0 to 3 at those midpoints; every other channel and well stays flat at
        // 100.
        fill(run, 40, (r, c, w) -> c == 0 && w < 4 ? rise(r + 1, mids[w]) : 100);
        // Written before runEnd, with the readings but before any analysis has run.
        String saved = ConfigPath.getExperimentDir() + "/run" + FileType.Experiment.getValue();
        assertEquals(1, JsonUtils.writeJsonToFile(run, saved));

        runEnd();
        double[] ct = cts(run, 4);
        // Only differences to well 1 are compared: for example, well 0 should come 27 - 18 = 9
        // cycles after well 1.
        for (int w = 0; w < 4; w++) assertEquals(mids[w] - mids[1], ct[w] - ct[1], 0.1);
        // Well 4 has neither a task nor a rise, and its Ct is 0.
        assertEquals(0, cts(run, 5)[4], 0);
        // Run end posts 2, but not the 3 of a reanalysis.
        assertTrue(events.contains(2));
        assertFalse(events.contains(3));

        events.clear();
        PrcDocument.getInstance().openFromFile(saved);
        // Opening the saved run analyses it again and posts 3; the new Cts match the run's to
        // 1e-9.
        waitFor("saved run not analysed", () -> events.contains(3));
        Experiment opened = PrcDocument.getInstance().getExperiment();
        assertNotSame(run, opened);
        double[] again = cts(opened, 4);
        for (int w = 0; w < 4; w++) assertEquals(ct[w], again[w], 1e-9);

        // A file whose plate has no tasks opens without analysis.
        opened.getPlate().getWells().forEach(w -> w.getTasks().clear());
        // Old results are cleared too, so the emptiness check below cannot see them.
        opened.getAnalysis().getResult().clearAllResult();
        assertEquals(1, JsonUtils.writeJsonToFile(opened, saved));
        events.clear();
        PrcDocument.getInstance().openFromFile(saved);
        // No 3 will come, so the wait is for the document to hold a new experiment.
        waitFor("file without tasks not opened", () -> PrcDocument.getInstance().getExperiment() != opened);
        idle();
        assertFalse(events.contains(3));
        assertTrue(PrcDocument.getInstance().getExperiment().getAnalysis().getResult().getWcResults().isEmpty());
    }

    @Test
    public void changedSettingsReanalyseAndAFailedReanalysisRestoresTheOldSettings() throws Exception {
        double[] mids = {18, 21, 24, 27};
        Experiment e = newExperiment(1);
        for (int w = 0; w < 4; w++) assign(AssayTaskTypeInDef.Unknown, null, "S" + w, w);
        ExperimentAnalysisViewModel page = analysisPage();

        // Without results the window only edits the settings.
        page.showAnalysisSetting(null);
        // Confirms the window unchanged; with no results nothing is analysed, so no 3 is posted.
        this.<AnalysisSettingDialogBinding>window("AnalysisSettingWindow").btnConfirm.performClick();
        idle();
        assertFalse(events.contains(3));

        fill(e, 40, (r, c, w) -> c == 0 && w < 4 ? rise(r + 1, mids[w]) : 100);
        runEnd();
        // A manual threshold at half the rise puts each Ct on its curve's midpoint.
        editFamThreshold(page, "500");
        waitFor("no reanalysis after the settings changed", () -> events.contains(3));
        double[] ct = cts(e, 4);
        // For example, well 2 with midpoint 24 gets a Ct within 0.05 of 24.
        for (int w = 0; w < 4; w++) assertEquals(mids[w], ct[w], 0.05);
        CtAssayAnalysisSetting fam = e.getAnalysis().getSetting().getCtSetting().getAssaySettings().get(0);
        assertFalse(fam.isAutomaticThreshold());
        assertEquals(500, fam.getThreshold(), 0);

        events.clear();
        e.getRawData().set(5, null); // a damaged reading makes the analysis fail
        // The settings object before the edit; a failed reanalysis puts back a different object
        // holding threshold 500, which the wait detects by identity.
        Object edited = e.getAnalysis().getSetting();
        editFamThreshold(page, "300");
        waitFor("old settings not restored", () -> e.getAnalysis().getSetting() != edited);
        assertEquals(500, e.getAnalysis().getSetting().getCtSetting().getAssaySettings().get(0).getThreshold(), 0);
        // The failed reanalysis posts no 3.
        assertFalse(events.contains(3));
    }

    @Test
    public void importedCurveFileGivesItsDilutionSlopeAndQuantifiesUnknowns() throws Exception {
        // Ten-fold dilutions 3.32 cycles apart: slope -3.32, efficiency 100 %.
        Experiment std = newExperiment(1);
        // Standards at 1e7 down to 1e3 in wells 0 to 4, each midpoint log2(10) later: 20, 23.32,
        // 26.64 and so on.
        for (int k = 0; k < 5; k++) assign(AssayTaskTypeInDef.Standard, "1e+" + (7 - k), "STD" + k, k);
        fill(std, 40, (r, c, w) -> c == 0 && w < 5 ? rise(r + 1, 20 + w * LOG2_10) : 100);
        String cureDir = ConfigPath.getCureDir();
        // A standard-curve file in the curve folder, next to one whose content is not JSON.
        assertEquals(1, JsonUtils.writeJsonToFile(std, cureDir + "/dilution" + FileType.StandardCure.getValue()));
        Files.write(new File(cureDir, "broken" + FileType.StandardCure.getValue()).toPath(), "{not json".getBytes(StandardCharsets.UTF_8));

        Experiment e = newExperiment(1);
        assign(AssayTaskTypeInDef.Unknown, null, "U1", 0);
        assign(AssayTaskTypeInDef.Unknown, null, "U2", 1);
        // Unknown midpoints at 20 + 3.32 and 20 + 3 * 3.32 are one and three dilutions past the
        // 1e7 standard, so 1e6 and 1e4 are expected.
        fill(e, 40, (r, c, w) -> c == 0 && w < 2 ? rise(r + 1, 20 + (1 + 2 * w) * LOG2_10) : 100);
        runEnd();
        // With no standards on this plate, the concentration is 0.
        assertEquals(0, e.getAnalysis().getResult().getWcResult(0, 0).getConcentration(), 0);

        importCure("broken");
        assertEquals("the file is damaged", ShadowToast.getTextOfLatestToast());
        // A damaged file leaves the imported results empty.
        assertTrue(e.getAnalysis().getSetting().getStdCurveSetting().getImportedSetting().getStandardResults().isEmpty());

        importCure("dilution");
        StandardCurveResult curve = e.getAnalysis().getSetting().getStdCurveSetting().getImportedSetting().getStandardResults().get(0);
        assertEquals(-LOG2_10, curve.getSlope(), 0.02);
        assertEquals(1.0, curve.getEfficiency(), 0.01);
        // Channel 0, FAM, is the only channel with a rise.
        assertEquals(0, curve.getChannelIndex());

        analysisPage().showAnalysisSetting(null);
        AnalysisSettingDialogBinding settings = window("AnalysisSettingWindow");
        // Picks the imported curve in the settings window before confirming.
        settings.getVm().getStandardSettingModel().clickImport(true);
        settings.btnConfirm.performClick();
        waitFor("no reanalysis with the imported curve", () -> events.contains(3));
        // Each within 3 %.
        assertEquals(1e6, e.getAnalysis().getResult().getWcResult(0, 0).getConcentration(), 1e6 * 0.03);
        assertEquals(1e4, e.getAnalysis().getResult().getWcResult(1, 0).getConcentration(), 1e4 * 0.03);
    }

    @Test
    public void negativeJudgementSettingsDecideTheReportConclusions() throws Exception {
        // With automatic thresholds the Cts are about 12, 15, 18 and 21 (midpoints 18, 21, 24, 27).
        // The default setting comes from the config file when the experiment has none.
        NegativeJudgementSetting byCt = new NegativeJudgementSetting();
        byCt.setReferenceCt(16.5);
        // Written to the default file before the experiment is created.
        assertEquals(1, JsonUtils.writeJsonToFile(byCt, ConfigPath.getDefaultNegativeJudgementSettingFile()));
        try {
            Experiment e = newExperiment(1);
            for (int w = 0; w < 4; w++) assign(AssayTaskTypeInDef.Unknown, null, "S" + w, w);
            fill(e, 40, (r, c, w) -> c == 0 && w < 4 ? rise(r + 1, 18 + 3 * w) : 100);
            runEnd();
            // With reference 16.5, the Cts 12 and 15 give conclusion 2, and 18 and 21 give 1.
            assertEquals(List.of(2, 2, 1, 1), famConclusions(e, 4));

            ExperimentAnalysisViewModel page = analysisPage();
            page.showNegativeSetting(null);
            NegativeSettingDialogBinding negative = window("NegativeSettingWindow");
            negative.getVm().setDefaultReferenceCtTxt("19.5");
            negative.btnConfirm.performClick();
            report();
            // A default of 19.5 moves the well with Ct 18 to 2 as well.
            assertEquals(List.of(2, 2, 2, 1), famConclusions(e, 4));

            // The assay's own reference replaces the default for that assay.
            analysisPage().showNegativeSetting(null);
            negative = window("NegativeSettingWindow");
            negative.getVm().getSettingModels().get(0).setJudgement(2);
            negative.getVm().getSettingModels().get(0).setReferenceCtTxt("13.5");
            negative.btnConfirm.performClick();
            report();
            // Judgement 2 with reference 13.5 for FAM leaves only the well with Ct 12 at 2.
            assertEquals(List.of(2, 1, 1, 1), famConclusions(e, 4));
        } finally {
            // The default file is removed even if an assertion fails.
            new File(ConfigPath.getDefaultNegativeJudgementSettingFile()).delete();
        }
    }

    @Test
    public void curveSettingsRedrawTheAmplificationChartAndCancelKeepsThem() throws Exception {
        Experiment e = newExperiment(1);
        assign(AssayTaskTypeInDef.Unknown, null, "S1", 0);
        fill(e, 40, (r, c, w) -> c == 0 && w == 0 ? rise(r + 1, 20) : 100);
        runEnd();
        ExperimentAnalysisViewModel page = analysisPage();
        FragmentExperimentAnalysisViewBinding view = DataBindingUtil.findBinding(activity.findViewById(R.id.analysisChart));
        // One limit line, the threshold, is drawn by default.
        assertEquals(1, view.analysisChart.getAxisLeft().getLimitLines().size());
        // The last reading, index 39, on the linear plot.
        float linear = famWell0(view).getEntries().get(39).getY();

        page.showCurveSetting(null);
        CurveSettingDialogBinding dialog = window("CurveSettingWindow");
        // Plot type 1 draws the same point as log10 of its linear value.
        dialog.plotDrop.setSelectItemWithChange(new DropItem(1, "", ""));
        // Turns the threshold off, so the limit line goes.
        dialog.getVm().checkThreshold();
        dialog.getVm().confirm();
        idle();
        assertEquals(1, PrcDocument.getInstance().getCurveSettingConfig().getPlotType());
        assertFalse(PrcDocument.getInstance().getCurveSettingConfig().isShowThreshold());
        assertEquals(Math.log10(linear), famWell0(view).getEntries().get(39).getY(), 1e-4);
        assertTrue(view.analysisChart.getAxisLeft().getLimitLines().isEmpty());

        page.showCurveSetting(null);
        dialog = window("CurveSettingWindow");
        dialog.getVm().checkRawData();
        // cancel drops the raw-data check: showRawData stays false and the plot type stays 1.
        dialog.getVm().cancel();
        idle();
        assertFalse(PrcDocument.getInstance().getCurveSettingConfig().isShowRawData());
        assertEquals(1, PrcDocument.getInstance().getCurveSettingConfig().getPlotType());
    }

    @Test
    public void aChosenTargetStaysChosenWhenAllWellsAreSelected() throws Exception {
        Experiment e = newExperiment(1);
        assign(AssayTaskTypeInDef.Unknown, null, "S1", 0);
        fill(e, 40, (r, c, w) -> c == 0 && w == 0 ? rise(r + 1, 20) : 100);
        runEnd();
        ExperimentAnalysisViewModel page = analysisPage();
        FragmentExperimentAnalysisViewBinding view = DataBindingUtil.findBinding(activity.findViewById(R.id.analysisChart));
        CustomDropGrid targets = view.targetChannel;
        targets.getAdapter().getView(1, null, targets).performClick(); // the first target alone
        idle();
        // The number of curves shown for that target, fewer than all.
        long shown = view.analysisChart.getData().getDataSets().stream().filter(ILineDataSet::isVisible).count();
        assertTrue(shown < view.analysisChart.getData().getDataSets().size());

        page.selectAll(null);
        idle();
        // selectAll keeps the target filter, so the visible count is unchanged.
        assertEquals(shown, view.analysisChart.getData().getDataSets().stream().filter(ILineDataSet::isVisible).count());
    }

    @Test
    public void analysisPageShowsCtsCurvesAndTheDilutionStandardCurve() throws Exception {
        Experiment e = newExperiment(1);
        for (int k = 0; k < 5; k++) assign(AssayTaskTypeInDef.Standard, "1e+" + (7 - k), "STD" + k, k);
        assign(AssayTaskTypeInDef.Unknown, null, "U", 5);
        // The unknown in well 5 is 2.5 dilutions past the first standard, between 1e5 and 1e4.
        fill(e, 40, (r, c, w) -> c == 0 && w <= 5 ? rise(r + 1, 20 + (w < 5 ? w : 2.5) * LOG2_10) : 100);
        runEnd();
        ExperimentAnalysisViewModel page = analysisPage();
        FragmentExperimentAnalysisViewBinding view = DataBindingUtil.findBinding(activity.findViewById(R.id.analysisChart));

        // 16 wells times 5 channels.
        assertEquals(80, view.analysisChart.getData().getDataSets().size());
        // One entry per reading.
        assertEquals(40, famWell0(view).getEntries().size());
        page.showTableOrWell(null, true);
        idle();
        // The Ct cut to 2 decimals, as the table shows it.
        String ct0 = String.valueOf(NumUtils.cut(cts(e, 1)[0], 2));
        assertTrue(texts(view.wellTable).contains(ct0));
        // Checks every visible cell under the table's parent.
        assertReadable((View) view.wellTable.getParent());

        // Curve type 1 shows the standard curve on pointChart.
        page.onCurveTypeChanged(null, 1);
        idle();
        assertEquals(View.VISIBLE, view.pointChart.getVisibility());
        StandardCurveResult curve = e.getAnalysis().getResult().getStandardResults().get(0);
        assertEquals(-LOG2_10, curve.getSlope(), 0.02);
        List<String> shown = texts(view.getRoot());
        // The slope with 3 decimals and the efficiency as a percent with 2, both in US format.
        assertTrue(shown.toString(), shown.contains(String.format(Locale.US, "%.3f", curve.getSlope())));
        assertTrue(shown.toString(), shown.contains(String.format(Locale.US, "%.2f%%", curve.getEfficiency() * 100)));
        // The unknown sits between the 1e5 and 1e4 standards.
        double c = e.getAnalysis().getResult().getWcResult(5, 0).getConcentration();
        // 10^4.5, about 31623, within 3 %.
        assertEquals(Math.pow(10, 4.5), c, Math.pow(10, 4.5) * 0.03);
        // The unknown's row (A6, five targets a well) shows its Ct and computed quantity, each
        // beside its mean (one replicate).
        view.wellTable.setSelection(25);
        // A6 is well 5, and at five rows a well its first row is 5 * 5 = 25.
        idle();
        List<String> rows = texts(view.wellTable);
        // The Ct and its mean show the same text, hence 2.
        assertEquals(2, Collections.frequency(rows, String.valueOf(NumUtils.cut(cts(e, 6)[5], 2))));
        assertEquals(2, Collections.frequency(rows, ConcentrationHelper.format(c)));
    }

    @Test
    public void meltCurveWithAKnownDropGivesItsTmOnTheMeltPage() throws Exception {
        // Relative quantification: 40 cycles, then a melt from 60 to 95 °C in 0.3 °C steps.
        Experiment e = newExperiment(2);
        assign(AssayTaskTypeInDef.Unknown, null, "M", 0);
        double tm = 82.4;
        // 40 amplification readings, then 117 melt readings. Melt reading r is at 60 + 0.3 * (r -
        // 39) °C, so r = 40 is 60.3 °C and r = 156 is 95.1 °C, where the signal falls from 1100 to
        // 100 around tm with width 0.8.
        fill(e, 40 + 117, (r, c, w) -> c == 0 && w == 0
                ? (r < 40 ? rise(r + 1, 20) : 100 + 1000 / (1 + Math.exp((60 + 0.3 * (r - 39) - tm) / 0.8)))
                : 100);
        runEnd();
        MeltPeakInfo[] peaks = e.getAnalysis().getResult().getMeltResult().getAssayResults().get(0).getWcResults().get(0).getPeaks();
        assertEquals(1, peaks.length);
        // Within 0.02 °C of 82.4.
        assertEquals(tm, peaks[0].getTemp(), 0.02);

        ExperimentAnalysisViewModel page = analysisPage();
        page.onCurveTypeChanged(null, 2);
        // Curve type 2 is the melt view, shown as a table.
        page.showTableOrWell(null, true);
        idle();
        FragmentExperimentAnalysisViewBinding view = DataBindingUtil.findBinding(activity.findViewById(R.id.analysisChart));
        // Formatted in the default locale, as the table shows it.
        assertTrue(texts(view.wellTable).contains(String.format("%.2f", peaks[0].getTemp())));
        // Without melt readings there is no melt result.
        e.getRawData().subList(40, e.getRawData().size()).clear();
        // Running the end again with amplification readings only.
        runEnd();
        assertTrue(e.getAnalysis().getResult().getMeltResult().getAssayResults().isEmpty());
    }

    @Test
    public void snpCallsFollowTheAllelesThatRiseAndCanBeSetByHand() throws Exception {
        Experiment e = newExperiment(3);
        for (int w = 0; w < 3; w++) assign(AssayTaskTypeInDef.Unknown, null, "G" + w, w);
        assign(AssayTaskTypeInDef.NoTemplate, null, "NTC", 3);
        // Allele 1 is FAM, allele 2 VIC: well 0 rises on 1, well 1 on 2, well 2 on both, well 3 on none.
        boolean[][] rises = {{true, false}, {false, true}, {true, true}};
        // A rising allele has its midpoint at 22; channels 2 and up, and wells 3 and up, stay at
        // 100.
        fill(e, 40, (r, c, w) -> c < 2 && w < 3 && rises[w][c] ? rise(r + 1, 22) : 100);
        runEnd();
        List<Integer> calls = new ArrayList<>();
        // The first five wells; well 4 has no task and is called Undetermined.
        e.getAnalysis().getResult().getSnpResult().getWdResults().stream().limit(5).forEach(r -> calls.add(r.getGenotype()));
        assertEquals(List.of(SnpGenotypeInDef.Homozygote1, SnpGenotypeInDef.Homozygote2, SnpGenotypeInDef.Heterozygote,
                SnpGenotypeInDef.NTC, SnpGenotypeInDef.Undetermined), calls);

        ExperimentAnalysisViewModel page = analysisPage();
        page.onCurveTypeChanged(null, 3);
        idle();
        FragmentExperimentAnalysisViewBinding view = DataBindingUtil.findBinding(activity.findViewById(R.id.analysisChart));
        for (int w = 0; w < 5; w++)
            assertEquals(ColorTables.GenotypeColors[calls.get(w)], view.pointChart.getData().getDataSets().get(w).getColor());

        // Selects the NTC well's row, and then sets its call by hand.
        view.rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        view.genotypeDrop.setSelectItemWithChange(new DropItem(SnpGenotypeInDef.Homozygote2, "", ""));
        idle();
        SnpWdResult ntc = e.getAnalysis().getResult().getSnpResult().getWdResults().get(3);
        assertEquals(SnpGenotypeInDef.Homozygote2, ntc.getGenotype());
        // A call set by hand is marked manual.
        assertTrue(ntc.isManual());

        // The table lists each well's call under the SNP titles.
        page.showTableOrWell(null, true);
        idle();
        // The call reads in the page's language (Chinese by default).
        assertTrue(texts(view.wellTable).contains(activity.getString(R.string.heterozygote)));
        assertTrue(texts(view.getRoot()).contains(activity.getString(R.string.Table_Call)));
        assertReadable((View) view.wellTable.getParent());
    }

    //region helpers

    private interface Signal {
        /**
         * The value of reading r for channel c and well w.
         */
        double at(int reading, int channel, int well);
    }

    private static double rise(double cycle, double mid) {
        // A logistic from 100 to 1100 with slope 1.5 cycles: rise(20, 20) = 600, and rise(26, 20)
        // = 100 + 1000 / (1 + e^-4), about 1082.
        return 100 + 1000 / (1 + Math.exp(-(cycle - mid) / 1.5));
    }

    private static void fill(Experiment e, int readings, Signal signal) {
        // Appends readings of 5 channels by 16 wells; callers pass reading r to rise as cycle r +
        // 1.
        for (int r = 0; r < readings; r++) {
            double[][] values = new double[5][16];
            for (int c = 0; c < 5; c++) for (int w = 0; w < 16; w++) values[c][w] = signal.at(r, c, w);
            RawFlrData data = new RawFlrData();
            data.setIntensities(values);
            e.getRawData().add(data);
        }
    }

    private static double[] cts(Experiment e, int wells) {
        double[] ct = new double[wells];
        // The channel 0 results of wells 0 to wells - 1.
        for (int w = 0; w < wells; w++) ct[w] = e.getAnalysis().getResult().getWcResult(w, 0).getCt();
        return ct;
    }

    private static void idle() {
        // Runs every task posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Up to 750 polls 20 ms apart, about 15 s, running the main looper between them; fails
        // with what if done is still false.
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    private Experiment newExperiment(int type) {
        // The experiment view is opened so that the sample page's views exist for assign.
        PrcDocument.getInstance().createExperiment(type);
        VmProvider.get(HomeViewModel.class).openExperimentView();
        idle();
        return PrcDocument.getInstance().getExperiment();
    }

    /**
     * As on the sample page: tap the wells, pick the task, type the concentration and sample id,
     * tap the wells again.
     */
    private void assign(int taskType, String concentration, String sampleId, int... wells) {
        RecyclerView plate = activity.findViewById(R.id.rv);
        // Throws if a well has no laid-out view holder.
        for (int w : wells) plate.findViewHolderForAdapterPosition(w).itemView.performClick();
        idle();
        ((CustomDropGrid) activity.findViewById(R.id.taskTypeView)).setSelectItemWithChange(new DropItem(taskType, "", ""));
        idle();
        if (concentration != null) type(R.id.concentrationTxt, concentration);
        type(R.id.sampleIdTxt, sampleId);
        for (int w : wells) plate.findViewHolderForAdapterPosition(w).itemView.performClick();
        idle();
    }

    private void type(int id, String text) {
        EditText field = activity.findViewById(id);
        // The field gains focus and loses it around the new text, as a user's edit would.
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
        idle();
    }

    /**
     * The end of a run as the run controller signals it to PcrRunHelper.
     */
    private static void runEnd() throws Exception {
        // The callback is read from a new PcrRunHelper through reflection and invoked directly, so
        // the end-of-run handling runs without an instrument.
        Field completed = PcrRunHelper.class.getDeclaredField("runWorkerCompleted");
        completed.setAccessible(true);
        ((RunWorkerCompleted) completed.get(new PcrRunHelper())).completed();
        idle();
    }

    private ExperimentAnalysisViewModel analysisPage() {
        // Sub-page 5 of the experiment view is the analysis page; 6 is the report and 3 the sample
        // page, as the other helpers use them.
        VmProvider.get(ExperimentViewModel.class).onCheckChanged(null, 5);
        idle();
        return VmProvider.get(ExperimentAnalysisViewModel.class);
    }

    /**
     * In the analysis settings window: FAM gets a manual threshold, then confirm.
     */
    private void editFamThreshold(ExperimentAnalysisViewModel page, String threshold) {
        page.showAnalysisSetting(null);
        AnalysisSettingDialogBinding settings = window("AnalysisSettingWindow");
        // Index 0 is the FAM detector's settings.
        DetectorCtAnalysisSettingModel fam = settings.getVm().getCtAnalysisSettingModel().getDetectorCtSettings().get(0);
        fam.setAutomaticThreshold(false);
        fam.setThresholdText(threshold);
        settings.btnConfirm.performClick();
    }

    private void report() throws InterruptedException {
        VmProvider.get(ExperimentViewModel.class).onCheckChanged(null, 6);
        waitFor("report page not shown", () -> NavigatorController.getInstance().getCurrentInnerView() == ViewConstants.BUSINESS_EXPERIMENT_REPORT_VIEW);
    }

    @SuppressWarnings("unchecked")
    private <T extends ViewDataBinding> T window(String tag) {
        // Idles first, so the dialog fragment is attached before it is looked up by tag.
        idle();
        DialogFragment window = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " not shown", window);
        T binding = find(window.getDialog().getWindow().getDecorView());
        assertNotNull(binding);
        return binding;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T find(View view) {
        // Depth-first; the first view with a binding wins, otherwise null.
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding != null) return (T) binding;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Invisible or gone subtrees give no texts.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Every cell shown, header included, is as wide as its text: the table scrolls sideways instead.
     * The text's width is reckoned at the cell's text size, a Chinese character as one em and any
     * other as 0.6 em (wider than the font's average; the test's paint measures no real glyphs).
     */
    private static void assertReadable(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView cell = (TextView) view;
            String text = cell.getText().toString();
            // For example, "12.34" is 5 * 0.6 = 3 em, which at a 20 px text size needs 60 px of
            // inner width.
            double ems = text.codePoints().mapToDouble(c -> Character.isIdeographic(c) ? 1 : 0.6).sum();
            assertTrue(text, ems * cell.getTextSize() <= cell.getWidth() - cell.getTotalPaddingLeft() - cell.getTotalPaddingRight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) assertReadable(((ViewGroup) view).getChildAt(i));
        }
    }

    private static ILineDataSet famWell0(FragmentExperimentAnalysisViewBinding view) {
        // "0,0" is channel 0, well 0; orElseThrow fails if it is absent.
        return view.analysisChart.getData().getDataSets().stream().filter(s -> "0,0".equals(s.getLabel())).findFirst().orElseThrow();
    }

    private void importCure(String name) throws InterruptedException {
        // Goes to the sample page, where importCure opens the fileDlg dialog.
        VmProvider.get(ExperimentViewModel.class).onCheckChanged(null, 3);
        idle();
        VmProvider.get(SampleViewModel.class).importCure();
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fileDlg");
        FileDialogViewModel files = new ViewModelProvider(dialog).get(FileDialogViewModel.class);
        files.setSelectedItem(files.getAllNodes().stream().filter(n -> n.getName().startsWith(name)).findFirst().orElseThrow());
        // Reset before confirm, so any toast counted below comes from this import.
        ShadowToast.reset();
        files.confirm();
        // Done when a toast appears, as in the damaged case, or the imported results are no longer
        // empty.
        waitFor("import of " + name + " did not finish", () -> ShadowToast.shownToastCount() > 0
                || !PrcDocument.getInstance().getExperiment().getAnalysis().getSetting().getStdCurveSetting().getImportedSetting().getStandardResults().isEmpty());
    }

    private static List<Integer> famConclusions(Experiment e, int wells) {
        List<Integer> conclusions = new ArrayList<>();
        for (int w = 0; w < wells; w++) {
            // For well w, the channel 0 conclusions of each matching report item, in item order.
            for (ExperReportItem item : e.getReport().getItems()) {
                if (item.getWellIndex() != w) continue;
                for (AqReportAssayItem assay : item.getAqAssays()) if (assay.getChannelIndex() == 0) conclusions.add(assay.getConclusion());
            }
        }
        return conclusions;
    }
    //endregion
}
