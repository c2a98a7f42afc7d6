/*
 * Drives the running app under Robolectric on a 1280 by 800 dp screen and checks experiment set-up
 * through the views a user touches. Results are read back from the PrcDocument singleton,
 * NavigatorController and files written by JsonUtils. Every test logs in through startAs and then
 * acts through tap, tab, typeOnKeypad, pickInFileDialog and chooseTaskType, each of which idles
 * the main looper so bindings, layouts and dialog fragments settle before the next assertion.
 * State crosses tests through the static activity controller, the PrcDocument singleton and three
 * document directories, so setUp clears the document state first and tearDown destroys the
 * activity last. Work that completes off the main thread is awaited with waitFor.
 */
package com.zalmelix.module_app.viewModel.experiment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalmelix.module_app.MainActivity;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.contants.ColorTables;
import com.zalmelix.module_app.custom.CustomDropGrid;
import com.zalmelix.module_app.custom.CustomListAdapter;
import com.zalmelix.module_app.custom.CustomRunStageTable;
import com.zalmelix.module_app.custom.CustomRunStepTable;
import com.zalmelix.module_app.databinding.CustomProjectItemBinding;
import com.zalmelix.module_app.databinding.RunStepLayoutBinding;
import com.zalmelix.module_app.enums.AssayTaskTypeInDef;
import com.zalmelix.module_app.enums.ExperimentTypeInDef;
import com.zalmelix.module_app.enums.PermissionInDef;
import com.zalmelix.module_app.enums.RawFlrData;
import com.zalmelix.module_app.enums.RunStageTypeInDef;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.experiment.ExperimentEditor;
import com.zalmelix.module_app.manager.helper.ExperimentFileHelper;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.model.StandardCurveSetting;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.JsonUtils;
import com.zalmelix.module_app.utils.drop.DropUtils;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.custom.TreeNode;
import com.zalmelix.module_app.viewModel.experiment.common.AssayTask;
import com.zalmelix.module_app.viewModel.experiment.common.Detector;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.RunStage;
import com.zalmelix.module_app.viewModel.experiment.common.RunStep;
import com.zalmelix.module_app.viewModel.experiment.common.Well;
import com.zalmelix.module_app.viewModel.experiment.sample.SampleViewModel;
import com.zalmelix.module_app.viewModel.home.HomeViewModel;
import com.zalmelix.module_app.viewModel.login.LoginModel;
import com.zalmelix.module_app.viewModel.login.LoginViewModel;
import com.zalmelix.module_common.config.ConfigPath;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Experiment set-up through the app as it runs: a new or copied experiment, the six tabs, the
 * project, program and sample pages, and the save from the header. The static helpers are shared
 * with HomeTemplatesTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class SetupPagesTest {
    /**
     * Controller of the activity that startAs built last; stopApp drives it through pause, stop
     * and destroy, and it is static so the static helpers and tearDown reach the same instance.
     */
    private static ActivityController<MainActivity> app;

    @Before
    public void setUp() throws Exception {
        // Runs before startAs in every test, so no test sees another test's files or its open
        // experiment.
        resetDocuments();
    }

    @After
    public void tearDown() {
        // Runs after a failed assertion too, so a failing test still releases its activity before
        // the next test starts one.
        stopApp();
    }

    @Test
    public void aNewBlankExperimentOpensOnTheSampleTab() {
        MainActivity activity = startAsAdmin();
        tap(activity, R.string.Home_CurrentExperiment);
        assertEquals(ViewConstants.BUSINESS_EXPERIMENT_SAMPLE_VIEW, inner());
        Experiment created = experiment();
        // The blank experiment's defaults: absolute quantification, two stages whose first step
        // holds 95 degrees for 120 s, 40 cycles with scanning on the cycling stage's second step,
        // and 16 wells with five assay tasks each.
        assertEquals(ExperimentTypeInDef.Absolute, created.getExperimentProperty().getExperimentType());
        List<RunStage> stages = created.getRunProgram().getStages();
        assertEquals(2, stages.size());
        assertEquals(95, stages.get(0).getSteps().get(0).getTargetTemp(), 0);
        assertEquals(120, stages.get(0).getSteps().get(0).getHoldingSeconds());
        assertEquals(40, stages.get(1).getCycleCount());
        assertTrue(stages.get(1).getSteps().get(1).isScan());
        assertEquals(16, created.getPlate().getWells().size());
        created.getPlate().getWells().forEach(w -> assertEquals(5, w.getTasks().get(0).getAssayTasks().size()));

        // the open experiment is kept; the new-experiment control always starts a new one
        activity.findViewById(R.id.imgBackHome).performClick();
        tap(activity, R.string.Home_CurrentExperiment);
        // Same object, not an equal copy: the current-experiment control reuses the document
        // already open.
        assertSame(created, experiment());
        activity.findViewById(R.id.imgBackHome).performClick();
        tap(activity, R.string.Home_NewExperiment);
        assertNotSame(created, experiment());
        // No file path yet, so the first save of this experiment must go through the folder
        // dialog, as the save test below relies on.
        assertNull(PrcDocument.getInstance().getFilePath());
        assertEquals(ViewConstants.BUSINESS_EXPERIMENT_SAMPLE_VIEW, inner());
    }

    @Test
    public void withoutTheExperimentRightNoExperimentIsOpened() {
        UserAccessorManager.getInstance().init();
        // This user holds only the export and log rights, so the experiment right is missing.
        UserAccessorManager.getInstance().addUser("viewer", "654321", PermissionInDef.DataExport | PermissionInDef.Log);
        MainActivity activity = startAs("viewer", "654321");
        // The view model's open action is called directly; the idle afterwards commits the dialog
        // fragment that dialogView looks up.
        VmProvider.get(HomeViewModel.class).openExperimentView();
        idle();
        assertNotNull(dialogView(activity, "confirmDlg"));
        assertNull(experiment());
        // The refusal leaves navigation on home and no experiment in the document.
        assertEquals(ViewConstants.BUSINESS_HOME_VIEW, NavigatorController.getInstance().getCurrentView());
    }

    @Test
    public void aStoredExperimentOpensAsAnUnsavedCopyWithoutItsData() throws Exception {
        Experiment stored = ExperimentEditor.createExperiment(1);
        stored.getExperimentProperty().setExperimentName("stored");
        // Raw data is added so the test can show the opened copy drops it (hasResult is false
        // below).
        stored.getRawData().add(new RawFlrData());
        String path = ConfigPath.getExperimentDir() + "/stored.exp";
        // writeJsonToFile returns 1 when the file is written, as asserted here and wherever it is
        // used below.
        assertEquals(1, JsonUtils.writeJsonToFile(stored, path));
        MainActivity activity = startAsAdmin();

        tap(activity, R.string.Home_OpenExperiment);
        pickInFileDialog(activity, "stored.exp");
        // The open completes on another thread and posts back, hence polling rather than one idle.
        waitFor("copy opened", () -> inner() == ViewConstants.BUSINESS_EXPERIMENT_SAMPLE_VIEW);
        Experiment copy = experiment();
        // The copy gets a name of its own and no file path, so saving it cannot overwrite
        // stored.exp without the user choosing that file.
        assertNotEquals("stored", copy.getExperimentProperty().getExperimentName());
        assertFalse(copy.hasResult());
        assertNull("not saved yet", PrcDocument.getInstance().getFilePath());

        // any other flag browses the templates
        assertEquals(1, JsonUtils.writeJsonToFile(stored, ConfigPath.getTemplateDir() + "/template.tpl"));
        activity.findViewById(R.id.imgBackHome).performClick();
        tap(activity, R.string.Home_OpenTemplate);
        // The template directory was emptied by resetDocuments, so the file just written is the
        // only entry and sits at position 0.
        ListView tree = dialogView(activity, "fileDlg").findViewById(R.id.file_lv);
        assertEquals("template.tpl", ((TreeNode) tree.getAdapter().getItem(0)).getName());
    }

    @Test
    public void theSixTabsSwitchTheExperimentPage() {
        MainActivity activity = startAsAdmin();
        VmProvider.get(HomeViewModel.class).openExperimentView();
        idle();
        // Ordered by tab index, so tab id maps to pages[id - 1]; for example, tab 3 must show the
        // sample view.
        ViewConstants[] pages = {ViewConstants.BUSINESS_EXPERIMENT_PROJECT_VIEW, ViewConstants.BUSINESS_EXPERIMENT_PROGRAM_VIEW,
                ViewConstants.BUSINESS_EXPERIMENT_SAMPLE_VIEW, ViewConstants.BUSINESS_EXPERIMENT_OPERATION_VIEW,
                ViewConstants.BUSINESS_EXPERIMENT_ANALYSIS_VIEW, ViewConstants.BUSINESS_EXPERIMENT_REPORT_VIEW};
        for (int id = 1; id <= 6; id++) {
            tab(activity, id);
            assertEquals(pages[id - 1], inner());
        }
        // Going back to an earlier tab after the last one shows that switching works in either
        // direction.
        tab(activity, 2);
        assertEquals(ViewConstants.BUSINESS_EXPERIMENT_PROGRAM_VIEW, inner());
    }

    @Test
    public void theProjectPageSetsTheTypeTargetsAndDyes() {
        MainActivity activity = startAsAdmin();
        VmProvider.get(HomeViewModel.class).openExperimentView();
        idle();
        tab(activity, 1);
        RecyclerView rows = activity.findViewById(R.id.projectGrid);
        // One row per target, matching the five assay tasks every well gets.
        assertEquals(5, rows.getAdapter().getItemCount());

        // relative quantification: one detector per target, and a melt stage
        findByText(rows.getRootView(), activity.getString(R.string.Relative)).performClick();
        idle();
        Experiment experiment = experiment();
        assertEquals(ExperimentTypeInDef.Relative, experiment.getExperimentProperty().getExperimentType());
        assertEquals(5, experiment.getDetectors().size());
        // The melt stage comes third, after the two default stages.
        assertEquals(RunStageTypeInDef.Melting, experiment.getRunProgram().getStages().get(2).getStageType());

        // a target is renamed (its detector too); a name already used is refused
        EditText first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.assayTxt1);
        first.setText("GAPDH");
        // The edit is committed by the editor action; setText alone is not what the model listens
        // for here.
        first.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Detector detector = experiment.getDetectors().get(0);
        assertEquals("GAPDH", detector.getName());
        assertEquals("GAPDH", detector.getAssayList().get(0).getName());
        EditText second = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.assayTxt1);
        String secondName = experiment.getDetectors().get(1).getAssayList().get(0).getName();
        second.setText("GAPDH");
        second.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Idles so the refused rename can reset the field before it is read.
        idle();
        assertEquals(secondName, experiment.getDetectors().get(1).getAssayList().get(0).getName());
        // A duplicate name leaves both the model and the field with the second target's old name.
        assertEquals(secondName, second.getText().toString());

        // the dye drop of channel 1 offers its dyes
        CustomProjectItemBinding row0 = DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(0).itemView);
        // The first child of the dye drop opens its list; the row's view model then holds the
        // adapter of choices.
        row0.dyeTypeDrop.getChildAt(0).performClick();
        CustomListAdapter<?> offered = row0.getVm().getCustomListAdapter();
        assertEquals(2, offered.getCount());
        // Clicks a view the adapter builds for position 1, which selects SYBR for the first
        // detector.
        offered.getView(1, null, row0.dyeTypeDrop).performClick();
        assertEquals("SYBR", detector.getAssayList().get(0).getDye().getName());

        // a target unchecked leaves the detectors and every well
        find(rows.findViewHolderForAdapterPosition(4).itemView, CheckBox.class).performClick();
        idle();
        assertEquals(4, experiment.getDetectors().size());
        experiment.getPlate().getWells().forEach(w -> assertEquals(4, w.getTasks().size()));
    }

    @Test
    public void aProgramWithAnAddedStageAndStepIsSavedAndReadBack() {
        MainActivity activity = startAsAdmin();
        VmProvider.get(HomeViewModel.class).openExperimentView();
        idle();
        tab(activity, 2);
        // The first stage table under the experiment page; its adapter positions are stage
        // indexes.
        CustomRunStageTable stages = find(activity.findViewById(R.id.business_experiment), CustomRunStageTable.class);

        // the 60 ℃ step of the cycling stage is selected and a step added after it
        stepView(stages, 1, 1).performClick();
        findByText(stages.getRootView(), activity.getString(R.string.Program_AddStep)).performClick();
        idle();
        RunStepLayoutBinding added = DataBindingUtil.getBinding(stepView(stages, 1, 2));
        typeOnKeypad(activity, added.tempEditText, "72");
        // The new step's hold field reads 00:30; typing 1:05 gives 1 * 60 + 5 = 65 seconds,
        // asserted after the round trip.
        typeOnKeypad(activity, findByText(added.getRoot(), "00:30"), "1:05");
        added.scanImg.performClick();
        // The cycling stage shows its cycle count as 40; it becomes 35.
        typeOnKeypad(activity, findByText(stageView(stages, 1), "40"), "35");

        // a melt stage goes after the selected one
        findByText(stages.getRootView(), activity.getString(R.string.Program_AddStage)).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's item ids are the stage type values, so the melt item is found by
        // RunStageTypeInDef.Melting.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(RunStageTypeInDef.Melting));
        idle();

        // the hot lid temperature is set and the first step of the cycling stage deleted
        findByText(stages.getRootView(), activity.getString(R.string.Program_HotLid)).performClick();
        idle();
        // The hot lid field shows 105 before it is changed to 100.
        typeOnKeypad(activity, findByText(stages.getRootView(), "105"), "100");
        // Deleting step 0 leaves the 60 degree step at index 0 and the added 72 degree step at
        // index 1, which is why the step read back is get(1).
        stepView(stages, 1, 0).performClick();
        findByText(stages.getRootView(), activity.getString(R.string.Negative_Delete)).performClick();
        idle();

        String path = ConfigPath.getExperimentDir() + "/program.exp";
        assertEquals(1, JsonUtils.writeJsonToFile(experiment(), path));
        // Writing and reopening the file checks that every edit reaches what is saved, not only
        // the live model.
        Experiment read = ExperimentFileHelper.openExperiment(path);
        List<RunStage> program = read.getRunProgram().getStages();
        assertEquals(3, program.size());
        assertEquals(RunStageTypeInDef.Melting, program.get(2).getStageType());
        RunStage cycle = program.get(1);
        assertEquals(35, cycle.getCycleCount());
        assertEquals(2, cycle.getSteps().size());
        RunStep step = cycle.getSteps().get(1);
        assertEquals(72, step.getTargetTemp(), 0);
        assertEquals(65, step.getHoldingSeconds());
        assertTrue(step.isScan());
        // The hot lid temperature is kept as the string "100" in the experiment's property map.
        assertEquals("100", read.getExperimentProperty().getProperties().get("hotLidTemp"));
    }

    @Test
    public void advancedSettingsOfAStepGoThroughTheSeniorWindow() {
        MainActivity activity = startAsAdmin();
        VmProvider.get(HomeViewModel.class).openExperimentView();
        idle();
        tab(activity, 2);
        CustomRunStageTable stages = find(activity.findViewById(R.id.business_experiment), CustomRunStageTable.class);
        // The 60 degree step of the cycling stage is selected, so the advanced settings apply to
        // stage 1, step 1.
        stepView(stages, 1, 1).performClick();
        findByText(stages.getRootView(), activity.getString(R.string.Program_Advanced)).performClick();
        View window = dialogView(activity, "SeniorSettingWindow");
        assertNotNull(window);
        // The first edit text in the window is typed on the keypad; 5 becomes the step's gradient
        // temperature.
        typeOnKeypad(activity, find(window, EditText.class), "5");
        window.findViewById(R.id.mConfirmButton).performClick();
        idle();
        assertEquals(5.0, experiment().getRunProgram().getStages().get(1).getSteps().get(1).getGradTemp(), 0);
    }

    @Test
    public void wellsSelectedByADragGetATaskTypeASampleIdAndAName() {
        MainActivity activity = startAsAdmin();
        VmProvider.get(HomeViewModel.class).openExperimentView();
        idle();
        RecyclerView plate = activity.findViewById(R.id.rv);

        // a drag from A2 to B3 selects the rectangle A2, A3, B2, B3
        long down = SystemClock.uptimeMillis();
        // All four events share one down time, so the grid reads them as one gesture. Plate
        // positions run across rows of eight: A2 is 1 and B3 is 8 + 2 = 10.
        touch(plate, down, MotionEvent.ACTION_DOWN, 1);
        touch(plate, down, MotionEvent.ACTION_MOVE, 2);
        // Moving on to position 10 widens the selection to the rectangle between the first and
        // last cell.
        touch(plate, down, MotionEvent.ACTION_MOVE, 10);
        touch(plate, down, MotionEvent.ACTION_UP, 10);
        chooseTaskType(activity, AssayTaskTypeInDef.Standard);
        EditText sampleId = activity.findViewById(R.id.sampleIdTxt);
        EditText sampleName = activity.findViewById(R.id.sampleNameTxt);
        // Focus moves commit the fields: leaving the id field stores S1, and returning to it
        // stores the name.
        sampleId.requestFocus();
        sampleId.setText("S1");
        sampleName.requestFocus();
        sampleName.setText("Serum");
        sampleId.requestFocus();
        idle();

        List<Well> wells = experiment().getPlate().getWells();
        for (int i = 0; i < wells.size(); i++) {
            // Positions 1, 2, 9 and 10 are A2, A3, B2 and B3, the wells the drag selected.
            boolean selected = i == 1 || i == 2 || i == 9 || i == 10;
            Well well = wells.get(i);
            List<AssayTask> tasks = tasks(well);
            assertEquals(5, tasks.size());
            for (AssayTask task : tasks) {
                assertEquals("well " + i, selected ? AssayTaskTypeInDef.Standard : AssayTaskTypeInDef.Unknown, task.getAssayTaskType());
                // Standard tasks get a known concentration of 1, and the other tasks keep 0.
                assertEquals(selected ? 1 : 0, task.getKnownConcentration(), 0);
            }
            assertEquals(selected, "S1".equals(well.getSampleId()));
            assertEquals(selected ? "Serum" : null, well.getSampleName());
        }
        // The sample list also gains an S1 entry that carries the name.
        assertEquals("Serum", experiment().getSamples().stream().filter(x -> "S1".equals(x.getSampleId())).findFirst().get().getSampleName());
        // only the chosen wells take the standard colour
        assertEquals(ColorTables.AssayTaskTypeColors[AssayTaskTypeInDef.Standard], colour(cell(plate, 1)));
        assertEquals(ColorTables.AssayTaskTypeColors[AssayTaskTypeInDef.Unknown], colour(cell(plate, 0)));
    }

    @Test
    public void taskTypeTilesAndTheWellTableNameTheTypesInTheChosenLanguage() {
        MainActivity activity = startAsAdmin();
        VmProvider.get(HomeViewModel.class).openExperimentView();
        idle();
        // Selecting the first well fills the well table, which names its type in the current
        // language.
        cell(activity.findViewById(R.id.rv), 0).performClick();
        View table = activity.findViewById(R.id.well_table);
        assertNotNull(findByText(table, activity.getString(R.string.AssayTaskType_Unknown)));

        // Both rows of tiles show whole.
        CustomDropGrid tiles = activity.findViewById(R.id.taskTypeView);
        // Each tile in the adapter is laid out as a child, so none is left out of the grid.
        assertEquals(tiles.getAdapter().getCount(), tiles.getChildCount());
        // The last tile ends within the grid's height, so the lower row is not clipped.
        assertTrue(tiles.getChildAt(tiles.getChildCount() - 1).getBottom() <= tiles.getHeight());
        View tile = findByText(tiles, activity.getString(R.string.AssayTaskType_Standard));
        ((View) tile.getParent()).performClick();
        idle();
        // The tile's parent, not its label, receives the click; the first well then holds a
        // standard task.
        assertEquals(AssayTaskTypeInDef.Standard, tasks(experiment().getPlate().getWells().get(0)).get(0).getAssayTaskType());
        assertNotNull(findByText(table, activity.getString(R.string.AssayTaskType_Standard)));
    }

    @Test
    public void wellsAreSelectedByTapRowColumnAndAllAndANameNeedsASampleId() {
        MainActivity activity = startAsAdmin();
        VmProvider.get(HomeViewModel.class).openExperimentView();
        idle();
        RecyclerView plate = activity.findViewById(R.id.rv);
        RecyclerView columns = activity.findViewById(R.id.rvTitle);
        RecyclerView rows = activity.findViewById(R.id.rvLeft);
        // The select-all control is the first child of the first child of the board's corner view.
        View all = ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.boardAB)).getChildAt(0)).getChildAt(0);

        cell(plate, 3).performClick();
        // A second tap on the same cell takes it back out of the selection, so well 3 is not
        // marked.
        cell(plate, 3).performClick();
        cell(plate, 5).performClick();
        cell(columns, 0).performClick();
        // Column header 0 adds wells 0 and 8, and row header 1 adds the whole of row B, 8 to 15;
        // with well 5 that gives the list asserted below.
        cell(rows, 1).performClick();
        chooseTaskType(activity, AssayTaskTypeInDef.Negative);
        assertEquals(List.of(0, 5, 8, 9, 10, 11, 12, 13, 14, 15), wellsOfType(AssayTaskTypeInDef.Negative));

        all.performClick();
        idle();
        chooseTaskType(activity, AssayTaskTypeInDef.Positive);
        // Select-all covers all 16 wells.
        assertEquals(16, wellsOfType(AssayTaskTypeInDef.Positive).size());

        // once the sample id is cleared, a typed name is not kept
        EditText sampleId = activity.findViewById(R.id.sampleIdTxt);
        EditText sampleName = activity.findViewById(R.id.sampleNameTxt);
        sampleId.requestFocus();
        sampleId.setText("");
        sampleName.requestFocus();
        sampleName.setText("Serum");
        sampleId.requestFocus();
        idle();
        for (Well well : experiment().getPlate().getWells()) {
            // Select-all is still active, so clearing the id reaches every well and leaves each id
            // empty.
            assertEquals("", well.getSampleId());
            assertNotEquals("Serum", well.getSampleName());
        }
    }

    @Test
    public void sampleIdsAreNumberedFromAStartValueInWellOrder() {
        MainActivity activity = startAsAdmin();
        VmProvider.get(HomeViewModel.class).openExperimentView();
        idle();
        RecyclerView plate = activity.findViewById(R.id.rv);
        cell(plate, 6).performClick();
        cell(plate, 1).performClick();
        // Taps go in the order 6, 1, 4, but numbering follows well order, so well 1 gets the first
        // id.
        cell(plate, 4).performClick();

        // The id field is focused first; the range action is tapped from there.
        activity.findViewById(R.id.sampleIdTxt).requestFocus();
        tap(activity, R.string.SampleRange_Title);
        View window = dialogView(activity, "SampleRangeAddWindow");
        String[] values = {"P", "8", "2", "3"};
        for (int i = 0; i < values.length; i++) {
            // The window's four fields take P, 8, 2 and 3 in order; the ids asserted below come
            // out as P with a three-digit count starting at 8 and rising by 2 per selected well.
            findAll(window, EditText.class).get(i).setText(values[i]);
        }
        findByText(window, activity.getString(android.R.string.ok)).performClick();
        idle();
        // The page shows the first numbered well's id, and leaving the id field for the name keeps the ids.
        EditText sampleId = activity.findViewById(R.id.sampleIdTxt);
        assertEquals("P008", sampleId.getText().toString());
        activity.findViewById(R.id.sampleNameTxt).requestFocus();
        idle();

        List<Well> wells = experiment().getPlate().getWells();
        assertEquals("P008", wells.get(1).getSampleId());
        assertEquals("P010", wells.get(4).getSampleId());
        assertEquals("P012", wells.get(6).getSampleId());
        // Well 7 was not selected, so numbering stops at well 6.
        assertNotEquals("P014", wells.get(7).getSampleId());
        // Numbering the ids sets the flag that the data must be analysed again.
        assertTrue(VmProvider.get(SampleViewModel.class).getLiveModel().isNeedReanalysis());
        assertNull(dialogView(activity, "SampleRangeAddWindow"));
    }

    @Test
    public void aStandardCurveIsImportedAndChosenForQuantification() throws Exception {
        Experiment curve = ExperimentEditor.createExperiment(1);
        curve.getExperimentProperty().setExperimentName("curve");
        String path = ConfigPath.getCureDir() + "/curve.std";
        assertEquals(1, JsonUtils.writeJsonToFile(curve, path));
        // A file that is not valid JSON, to be offered next to the good curve.
        try (FileWriter damaged = new FileWriter(ConfigPath.getCureDir() + "/broken.std")) {
            damaged.write("{not json");
        }
        MainActivity activity = startAsAdmin();
        VmProvider.get(HomeViewModel.class).openExperimentView();
        idle();
        View page = activity.findViewById(R.id.rightBottom);

        findByText(page, activity.getString(R.string.FileOperatorType_Open)).performClick();
        pickInFileDialog(activity, "broken.std");
        // The damaged file gives a toast and does not abort the page; a second open follows at
        // once.
        waitFor("damaged-file toast", () -> "the file is damaged".equals(ShadowToast.getTextOfLatestToast()));

        findByText(page, activity.getString(R.string.FileOperatorType_Open)).performClick();
        pickInFileDialog(activity, "curve.std");
        // Once the curve is imported, its full path shows on the sample page.
        waitFor("file name shown", () -> findByText(page, path) != null);
        StandardCurveSetting setting = experiment().getAnalysis().getSetting().getStdCurveSetting();
        assertEquals("curve", setting.getImportedSetting().getExperimentName());

        // the imported curve is chosen; it holds once the sample page is left
        findByText(page, activity.getString(R.string.Sample_ImportedCurve)).performClick();
        tab(activity, 1);
        // Leaving the sample page for the project tab keeps the imported curve chosen.
        assertTrue(setting.isUsedImportedSetting());
    }

    @Test
    public void theHeaderSavesFirstThroughTheFolderDialogThenInPlaceAndAsksBeforeReplacing() throws Exception {
        MainActivity activity = startAsAdmin();
        VmProvider.get(HomeViewModel.class).openExperimentView();
        idle();
        // The save label is searched for across the whole window, since it sits in the header and
        // not on the page.
        View save = findByText(activity.getWindow().getDecorView(), activity.getString(R.string.FileOperatorType_Save));
        String name = experiment().getExperimentProperty().getExperimentName();
        // The file the first save should produce: experiment name plus .exp in the experiment
        // directory.
        String path = ConfigPath.getExperimentDir() + File.separator + name + ".exp";

        ((View) save.getParent()).performClick();
        // OK is pressed without picking an entry, so the save goes to the dialog's default folder.
        pickInFileDialog(activity, null);
        waitFor("saved", () -> new File(path).exists() && path.equals(PrcDocument.getInstance().getFilePath()));

        // later saves go to the same file without asking
        experiment().getPlate().getWells().get(0).setSampleId("X1");
        ((View) save.getParent()).performClick();
        // With a file path known, no folder dialog opens.
        assertNull(dialogView(activity, "fileDlg"));
        // The saved file is reread until the changed sample id of well 0 shows up.
        waitFor("saved in place", () -> "X1".equals(savedSampleId(path)));

        // another experiment of the same name replaces the file only when the user says yes
        VmProvider.get(HomeViewModel.class).openExperiment();
        idle();
        tab(activity, 1);
        // The first edit text on the project tab receives the saved experiment's name, so saving
        // aims at the existing file.
        find(activity.findViewById(R.id.business_experiment), EditText.class).setText(name);
        saveOverExisting(activity, save, android.R.string.no);
        // Answering no leaves the earlier file untouched.
        assertEquals("X1", savedSampleId(path));
        saveOverExisting(activity, save, android.R.string.yes);
        // Answering yes writes the new experiment over the file, and the document then points at
        // that path.
        waitFor("replaced", () -> !"X1".equals(savedSampleId(path)) && path.equals(PrcDocument.getInstance().getFilePath()));
    }

    private static View stageView(CustomRunStageTable stages, int stage) {
        // The stage's row must be bound; findViewHolderForAdapterPosition gives null for a row
        // that is not laid out.
        return stages.findViewHolderForAdapterPosition(stage).itemView;
    }

    private static View stepView(CustomRunStageTable stages, int stage, int step) {
        // The step index is the child index in the stage's step table.
        return find(stageView(stages, stage), CustomRunStepTable.class).getChildAt(step);
    }

    /**
     * Indices of the wells whose assay tasks all have the type, in plate order.
     */
    private static List<Integer> wellsOfType(int type) {
        List<Integer> wells = new ArrayList<>();
        for (Well well : experiment().getPlate().getWells()) {
            // allMatch is true on an empty stream, so a well with no tasks would also be listed.
            if (tasks(well).stream().allMatch(t -> t.getAssayTaskType() == type)) {
                wells.add(well.getWellIndex());
            }
        }
        return wells;
    }

    private static List<AssayTask> tasks(Well well) {
        List<AssayTask> tasks = new ArrayList<>();
        // Flattens every task group of the well into one list of assay tasks.
        well.getTasks().forEach(t -> tasks.addAll(t.getAssayTasks()));
        return tasks;
    }

    private static View cell(RecyclerView grid, int position) {
        // Idles first so a previous click's layout pass has bound the holder.
        idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int colour(View cell) {
        // The well's colour is on the first child's layered background, in the layer with id
        // wellShape.
        LayerDrawable tile = (LayerDrawable) ((ViewGroup) cell).getChildAt(0).getBackground();
        // getColor returns a ColorStateList, and its default colour is the one compared with
        // ColorTables.
        return ((GradientDrawable) tile.findDrawableByLayerId(R.id.wellShape)).getColor().getDefaultColor();
    }

    private static void touch(RecyclerView grid, long down, int action, int position) {
        View cell = cell(grid, position);
        // Aims at the cell's centre; left and top are relative to the grid, which receives the
        // event.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f, 0);
        grid.dispatchTouchEvent(event);
        // Returns the event to the pool once the grid has handled it.
        event.recycle();
    }

    private static void chooseTaskType(MainActivity activity, int type) {
        CustomDropGrid types = activity.findViewById(R.id.taskTypeView);
        int position = 0;
        // Searches the tiles by key until it finds the type, so the type must be among the tiles
        // offered.
        while (((DropItem) types.getAdapter().getItem(position)).getKey() != type) {
            position++;
        }
        // Clicks a view the adapter builds for that position, not one taken from the screen.
        types.getAdapter().getView(position, null, types).performClick();
        idle();
    }

    private static void saveOverExisting(MainActivity activity, View save, int answer) {
        ((View) save.getParent()).performClick();
        // Picking no entry aims the save at the same default path, which exists by now.
        pickInFileDialog(activity, null);
        View question = dialogView(activity, "confirmDlg");
        // Checks the confirm dialog is the replace question before the answer is clicked.
        assertNotNull(findByText(question, activity.getString(R.string.replaceExistFile)));
        findByText(question, activity.getString(answer)).performClick();
        idle();
    }

    private static String savedSampleId(String path) {
        Experiment saved = ExperimentFileHelper.openExperiment(path);
        // Null when the file cannot be opened, so callers can poll before the file is written.
        return saved == null ? null : saved.getPlate().getWells().get(0).getSampleId();
    }

    /**
     * Test methods of a class share one process: each starts without documents and without an open
     * experiment.
     */
    static void resetDocuments() throws Exception {
        // Deletes the template, experiment and curve directories with their contents.
        for (String dir : new String[]{ConfigPath.getTemplateDir(), ConfigPath.getExperimentDir(), ConfigPath.getCureDir()}) {
            FileUtils.deleteDirectory(new File(dir));
        }
        // The singleton is cleared through reflection, which drops the previous test's document
        // and experiment.
        Field instance = PrcDocument.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Starts the app as its launcher does and logs in as the seeded administrator.
     */
    static MainActivity startAsAdmin() {
        // The seeded administrator's account.
        return startAs("admin", "123456");
    }

    static MainActivity startAs(String userName, String password) {
        // Storage permissions are granted up front, so the app's file work does not wait on a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ARouter.init(RuntimeEnvironment.getApplication());
        DropUtils.init();
        UserAccessorManager.getInstance().init();
        OperatorLogManager.getInstance().init();
        // setup takes the activity through create, start and resume and makes it visible.
        app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = app.get();
        idle();
        // The login model is filled directly and the login button clicked, instead of typing into
        // the fields.
        LoginModel login = VmProvider.get(LoginViewModel.class).getLiveModel();
        login.setUserName(userName);
        login.setPassWord(password);
        activity.findViewById(R.id.login).performClick();
        idle();
        return activity;
    }

    /**
     * The helpers (dialogs, view models) keep the first live activity: the next test's activity
     * replaces it only once this one is destroyed.
     */
    static void stopApp() {
        if (app != null) {
            app.pause().stop().destroy();
            app = null;
        }
    }

    /**
     * Runs what is due on the main looper, including the next frame (pending bindings, layout).
     */
    static void idle() {
        // Advances the paused looper's clock by 20 ms and runs what falls due, about one frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Background work (AsyncTask) posts back to the main looper: idle it until the condition holds.
     */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds of a 25 ms sleep and an idle, about 15 s; the sleep gives the
        // background thread time to post its result.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        // One final check, so a timeout fails with the message given.
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * Root view of the dialog fragment shown under the tag, or null.
     */
    static View dialogView(MainActivity activity, String tag) {
        idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Null also when the tag is missing or names another kind of fragment.
        if (!(fragment instanceof DialogFragment)) {
            return null;
        }
        Dialog dialog = ((DialogFragment) fragment).getDialog();
        // A dialog that exists but is hidden counts as not shown.
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    /**
     * In the open file dialog, taps the entry with the given name (none when null), then OK.
     */
    static void pickInFileDialog(MainActivity activity, String name) {
        View dialog = dialogView(activity, "fileDlg");
        // Fails with a clear message when the dialog did not open.
        assertNotNull("file dialog shown", dialog);
        if (name != null) {
            ListView tree = dialog.findViewById(R.id.file_lv);
            int position = 0;
            // Linear search by entry name; the name must be in the list.
            while (!name.equals(((TreeNode) tree.getAdapter().getItem(position)).getName())) {
                position++;
            }
            tree.getAdapter().getView(position, null, tree).performClick();
        }
        findByText(dialog, activity.getString(android.R.string.ok)).performClick();
        idle();
    }

    /**
     * Taps the shown control that reads the string.
     */
    static void tap(MainActivity activity, int text) {
        // The control is found by its text anywhere in the window.
        findByText(activity.getWindow().getDecorView(), activity.getString(text)).performClick();
        idle();
    }

    /**
     * Taps a tab of the experiment page (1 project ... 6 report).
     */
    static void tab(MainActivity activity, int id) {
        ((ViewGroup) activity.findViewById(R.id.nav_menu)).getChildAt(id - 1).performClick();
        // Idles so the new page is in place before the caller asserts on it.
        idle();
    }

    static ViewConstants inner() {
        // The page shown inside the experiment screen, as opposed to the top-level view.
        return NavigatorController.getInstance().getCurrentInnerView();
    }

    static Experiment experiment() {
        // Null when no experiment is open.
        return PrcDocument.getInstance().getExperiment();
    }

    /**
     * First view of the type under root (depth first), or null.
     */
    static <T extends View> T find(View root, Class<T> type) {
        // Depth-first, parent before children, so the outermost matching view comes first.
        List<T> found = findAll(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A root that is not visible hides its whole subtree, so hidden views are never returned.
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Taps a field that opens the on-screen keypad, types the value and confirms.
     */
    static void typeOnKeypad(MainActivity activity, View field, String value) {
        field.performClick();
        View keypad = dialogView(activity, "keypadDlg");
        assertNotNull("keypad shown", keypad);
        for (char key : value.toCharArray()) {
            // Each character is a key labelled with it; for example 1:05 taps 1, :, 0 and 5.
            findByText(keypad, String.valueOf(key)).performClick();
        }
        // OK closes the keypad and hands the value to the field.
        findByText(keypad, activity.getString(android.R.string.ok)).performClick();
        idle();
    }

    /**
     * First shown view with the text under root, or null.
     */
    public static View findByText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of any CharSequence, so styled text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The first match wins, searching depth-first in child order.
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
