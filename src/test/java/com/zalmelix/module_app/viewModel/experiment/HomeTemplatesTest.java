/*
 * Checks the home page's template browser on a 1280x800 dp screen. It covers which files and
 * folders the tiled and list views show, folder browsing and the breadcrumb, marking the running
 * template, and opening a template as a new experiment. Helpers from SetupPagesTest reset the
 * documents before each test, start the app as an administrator, find dialog views, wait for
 * conditions and stop the app afterwards. Template files are written before the app starts, so
 * they are present when the home page first lists the folder.
 */
package com.zalmelix.module_app.viewModel.experiment;

import static com.zalmelix.module_app.viewModel.experiment.SetupPagesTest.dialogView;
import static com.zalmelix.module_app.viewModel.experiment.SetupPagesTest.findByText;
import static com.zalmelix.module_app.viewModel.experiment.SetupPagesTest.idle;
import static com.zalmelix.module_app.viewModel.experiment.SetupPagesTest.startAsAdmin;
import static com.zalmelix.module_app.viewModel.experiment.SetupPagesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.MainActivity;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.enums.RawFlrData;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.experiment.ExperimentEditor;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.JsonUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.Sample;
import com.zalmelix.module_app.viewModel.experiment.common.Well;
import com.zalmelix.module_app.viewModel.file.FileModel;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.config.UserSettings;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Home page: the Template folder in tiles and as a list, and a template opened as a new experiment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class HomeTemplatesTest {
    /**
     * The template directory, the folder the home page's browser starts in.
     */
    private final String root = ConfigPath.getTemplateDir();

    @Before
    public void setUp() throws Exception {
        SetupPagesTest.resetDocuments();
    }

    @After
    public void tearDown() {
        SetupPagesTest.stopApp();
    }

    private static void writeTemplate(String path) {
        // Parent folders are created first so nested paths such as group/beta.tpl can be written.
        // A return of 1 from writeJsonToFile is taken as success.
        new File(path).getParentFile().mkdirs();
        assertEquals(1, JsonUtils.writeJsonToFile(ExperimentEditor.createExperiment(1), path));
    }

    private static List<String> shown(AdapterView<ListAdapter> view) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Each row is a FileModel, and a running one gets a * appended, so the lists compare
            // as plain strings.
            FileModel row = (FileModel) view.getAdapter().getItem(i);
            names.add(row.getName() + (row.getIsRunning() ? "*" : ""));
        }
        return names;
    }

    private static void tap(AdapterView<ListAdapter> view, int position) {
        // Builds the row's view from the adapter and clicks it, as a tap on that row would. idle()
        // then lets the resulting load finish.
        view.getAdapter().getView(position, null, view).performClick();
        idle();
    }

    @Test
    public void homeListsTemplatesInTilesAndAsAListAndBrowsesFolders() throws IOException {
        writeTemplate(root + "/alpha.tpl");
        writeTemplate(root + "/group/beta.tpl");
        // A non-template file that the lists must leave out.
        new FileWriter(new File(root, "notes.txt")).close();
        MainActivity activity = startAsAdmin();

        assertEquals(ViewConstants.BUSINESS_HOME_TILING_VIEW, NavigatorController.getInstance().getCurrentInnerView());
        AdapterView<ListAdapter> tiles = activity.findViewById(R.id.gridView);
        assertEquals("folders first, only templates", List.of("group", "alpha.tpl"), shown(tiles));

        // a folder opens; the breadcrumb's root entry goes back
        tap(tiles, 0);
        assertEquals(List.of("beta.tpl"), shown(tiles));
        RecyclerView bread = activity.findViewById(R.id.bread_lv);
        // Two breadcrumb entries: the root and the opened folder.
        assertEquals(2, bread.getAdapter().getItemCount());
        // Tapping the root entry goes back up and trims the breadcrumb to one entry.
        bread.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(List.of("group", "alpha.tpl"), shown(tiles));
        assertEquals(1, bread.getAdapter().getItemCount());

        // the list view, chosen in the header, is kept in the settings
        activity.findViewById(R.id.viewTypeDetail).performClick();
        idle();
        assertEquals(ViewConstants.BUSINESS_HOME_DETAIL_VIEW, NavigatorController.getInstance().getCurrentInnerView());
        assertEquals(1, UserSettings.getInstance().getInt("home.view-type", 0));
        // The list view shows the same rows, in the same order, as the tiles.
        AdapterView<ListAdapter> list = activity.findViewById(R.id.file_lv);
        assertEquals(List.of("group", "alpha.tpl"), shown(list));

        // the running experiment's template is marked in both views while it runs
        PrcDocument.getInstance().setTemplatePath(new File(root, "alpha.tpl").getAbsolutePath());
        EventBus.getDefault().post(1);
        idle();
        assertEquals(List.of("group", "alpha.tpl*"), shown(list));
        // Both views are refreshed, not only the one on screen.
        assertEquals(List.of("group", "alpha.tpl*"), shown(tiles));
        EventBus.getDefault().post(2);
        idle();
        assertEquals(List.of("group", "alpha.tpl"), shown(list));
    }

    @Test
    public void aTappedTemplateOpensAsANewExperimentOnTheSampleTab() throws Exception {
        // a template with left-over run data, whose wells have no sample ids but one, which names a
        // listed sample
        Experiment template = ExperimentEditor.createExperiment(1);
        // Left-over raw data, which the opened experiment must not keep as a result.
        template.getRawData().add(new RawFlrData());
        template.getPlate().getWells().forEach(w -> w.setSampleId(""));
        template.getPlate().getWells().get(4).setSampleId("T5");
        Sample listed = new Sample();
        listed.setSampleId("T5");
        listed.setSampleName("Plasma");
        template.getSamples().add(listed);
        assertEquals(1, JsonUtils.writeJsonToFile(template, root + "/alpha.tpl"));
        try (FileWriter damaged = new FileWriter(new File(root, "broken.tpl"))) {
            damaged.write("{not json");
        }
        // The damaged file gets the oldest modification time, and the expected order still lists
        // alpha.tpl first.
        new File(root, "broken.tpl").setLastModified(0);
        MainActivity activity = startAsAdmin();
        AdapterView<ListAdapter> tiles = activity.findViewById(R.id.gridView);
        // The damaged file is listed too; it is only found to be damaged when opened.
        assertEquals(List.of("alpha.tpl", "broken.tpl"), shown(tiles));

        tap(tiles, 0);
        // Opening finishes later, so the test waits until the navigator reaches the sample tab.
        waitFor("template opened", () -> NavigatorController.getInstance().getCurrentInnerView() == ViewConstants.BUSINESS_EXPERIMENT_SAMPLE_VIEW);
        PrcDocument document = PrcDocument.getInstance();
        Experiment experiment = document.getExperiment();
        String name = experiment.getExperimentProperty().getExperimentName();
        // The name is an 8-digit date and a 6-digit time joined with the template's name minus
        // .tpl.
        assertTrue(name, name.matches("\\d{8}-\\d{6}-alpha"));
        assertEquals(new File(root, "alpha.tpl").getAbsolutePath(), new File(document.getTemplatePath()).getAbsolutePath());
        // saved later as a new experiment, never over the template (the file name is taken in the
        // background a moment before the experiment name, so the seconds may differ)
        File saveFile = new File(document.getFilePath());
        // The file is saved in the current month's yyyyMM folder under the experiment directory.
        assertEquals(new File(ConfigPath.getExperimentDir(), new SimpleDateFormat("yyyyMM").format(new Date())).getAbsolutePath(),
                saveFile.getParentFile().getAbsolutePath());
        assertTrue(saveFile.getName(), saveFile.getName().matches("\\d{8}-\\d{6}-alpha\\.exp"));
        // wells without a sample id get one from the hour and the well number
        List<Well> wells = experiment.getPlate().getWells();
        // Well 15, the sixteenth, gets ten digits followed by 16, its number counted from 1.
        assertTrue(wells.get(15).getSampleId(), wells.get(15).getSampleId().matches("\\d{10}16"));
        // Well 4 keeps T5 and takes its name from the listed sample.
        assertEquals("Plasma", wells.get(4).getSampleName());
        // One sample per well, 16 in all, the listed one included.
        assertEquals(16, experiment.getSamples().size());
        assertFalse(experiment.hasResult());

        // a damaged template leaves the open experiment as it was
        activity.findViewById(R.id.imgBackHome).performClick();
        idle();
        tap(tiles, 1);
        waitFor("damaged-file toast", () -> activity.getString(R.string.FileDamaged).equals(ShadowToast.getTextOfLatestToast()));
        // The same object, not just an equal one: the failed load did not replace the document's
        // experiment.
        assertSame(experiment, document.getExperiment());

        // while it runs, only the running template opens, into the experiment view
        document.setRunning(true);
        tap(tiles, 1);
        // Tapping another template while running shows the program-running message and stays on
        // home.
        assertNotNull(findByText(dialogView(activity, "confirmDlg"), activity.getString(R.string.ProgramRunning)));
        assertEquals(ViewConstants.BUSINESS_HOME_VIEW, NavigatorController.getInstance().getCurrentView());
        // Row 0 is alpha.tpl, the running template, and it opens into the experiment's sample tab
        // with the same experiment object.
        tap(tiles, 0);
        assertEquals(ViewConstants.BUSINESS_EXPERIMENT_SAMPLE_VIEW, NavigatorController.getInstance().getCurrentInnerView());
        assertSame(experiment, document.getExperiment());
    }
}
