/*
 * End-to-end Robolectric tests of the experiment report screen. Before each test, setUp logs in as
 * admin and attaches the USB printer device. Each test builds an analysed experiment through the
 * home, project, sample and experiment view models, feeding synthetic fluorescence readings. It
 * then checks the report view model's rows, the preview window, the text the printer receives and
 * the PDF copied to a disk image. Much of the work is posted to the main looper, so the helpers
 * poll with waitFor, which keeps idling it while they look for shown dialog fragments and their
 * views by class and visible text.
 */
package com.zalmelix.module_app.viewModel.experiment.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;
import com.zalmelix.module_app.MainActivity;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomAlert;
import com.zalmelix.module_app.custom.CustomDialog3;
import com.zalmelix.module_app.custom.CustomReportPreviewGridAdapter;
import com.zalmelix.module_app.custom.CustomUsbFileDialog;
import com.zalmelix.module_app.databinding.PreviewPrintDialogBinding;
import com.zalmelix.module_app.enums.RawFlrData;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.usb.UsbManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.drop.DropUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.ExperimentViewModel;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.RunStage;
import com.zalmelix.module_app.viewModel.experiment.common.RunStep;
import com.zalmelix.module_app.viewModel.experiment.project.ProjectViewModel;
import com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddViewModel;
import com.zalmelix.module_app.viewModel.experiment.sample.SampleViewModel;
import com.zalmelix.module_app.viewModel.home.HomeViewModel;
import com.zalmelix.module_app.viewModel.login.LoginViewModel;
import com.zalmelix.module_app.window.PreviewPrintWindow;
import com.zalmelix.module_app.window.report.PrintReportModel;
import com.zalmelix.module_app.window.report.ReportPrintSettingWindow;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import stubs.usb.ShadowStandInUsbConnection;
import stubs.usb.StandInUsbPrinter;
import stubs.usb.StandInUsbStick;

/**
 * Both shadows apply to every test: the USB connection shadow serves the printer and stick
 * devices, and the nested PDF shadow replaces PdfDocument's native calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowStandInUsbConnection.class, ReportTest.ShadowPdfDocument.class})
public class ReportTest {
    // Relative path, so it resolves against the working directory of the test run; setUp publishes
    // it through the usb.printer.file system property.
    private static final String PrinterFile = "target/report-test-printer.bin";
    // Rebuilt in each setUp and taken through pause, stop and destroy in tearDown.
    private ActivityController<MainActivity> activity;

    @Before
    public void setUp() throws Exception {
        // Granted on the shadow application before the activity is built, so storage permission
        // checks made during startup already see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The USB manager keeps the receiver of the first activity: a new test starts a new one.
        Field instance = UsbManager.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        // The field is static, so the target object passed to set is null.
        instance.set(null, null);
        // Set before the activity is built, so the USB code started by the activity can read it.
        System.setProperty("usb.printer.file", PrinterFile);
        // Clears what the printer received in earlier tests, so each test's assertions on its text
        // or byte count start from nothing.
        StandInUsbPrinter.reset();
        // The true flag grants permission for the device; the printer is attached before the
        // activity starts, and only the no-printer test detaches it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.hardware.usb.UsbManager.class))
                .addOrUpdateUsbDevice(StandInUsbPrinter.device(), true);

        // Routing, drop utilities and the user and log managers are set up before the activity is
        // built, and tearDown releases the two managers after destroying it.
        ARouter.init(RuntimeEnvironment.getApplication());
        DropUtils.init();
        UserAccessorManager.getInstance().init();
        OperatorLogManager.getInstance().init();
        // setup() takes the activity through create, start and resume, so its fragments and view
        // models exist before login.
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        LoginViewModel login = VmProvider.get(LoginViewModel.class);
        login.getLiveModel().setUserName("admin");
        login.getLiveModel().setPassWord("123456");
        // Logs in through the same view model the login screen uses.
        login.login();
        // Runs the work that login posted to the main looper, so the post-login screen is in place
        // before a test starts.
        idle();
    }

    @After
    public void tearDown() {
        // Logout runs while the activity is still alive; the managers are released only after it
        // is destroyed.
        UserAccessorManager.getInstance().logout();
        activity.pause().stop().destroy();
        UserAccessorManager.getInstance().release();
        OperatorLogManager.getInstance().release();
        // Leaves no stick attached, so a test that never inserts one, such as the no-stick export,
        // finds none.
        StandInUsbStick.eject();
    }

    // Experiment type 1 in which well 15 gets zero amplitude on every channel, leaving it flat,
    // while the other fifteen wells amplify.
    @Test
    public void absoluteReportListsEachSampleTargetWithCtAndConclusionAndRowsArePicked() throws Exception {
        analysed(1, (ch, w) -> w == 15 ? 0 : 1);
        ReportViewModel vm = VmProvider.get(ReportViewModel.class);
        // Type 1 is left as the default by analysed, and it opens on report type 1.
        assertEquals(1, vm.getLiveModel().getReportType());
        // One row per sample and target (16 wells, one sample each, 5 targets), shown in the grid.
        List<ReportRowItem> rows = vm.getLiveModel().getReportRowItems();
        assertEquals(80, rows.size());
        // The grid's adapter is checked as well, so the rows are shown as well as built.
        assertEquals(80, ((RecyclerView) activity.get().findViewById(R.id.reportlv)).getAdapter().getItemCount());
        ReportRowItem first = rows.get(0);
        assertEquals("A1 S1 " + e().getDetectors().get(0).getAssayList().get(0).getName() + " " + s(R.string.AqResultConclusion_Positive),
                first.getWell() + " " + first.getSampleId() + " " + first.getTarget() + " " + first.getConclusion());
        // Well 0, channel 0 has its curve midpoint at cycle 16 (16 + 0 / 2 + 0), so the Ct is only
        // bounded to 8..20 rather than matched to a value.
        double ct = Double.parseDouble(first.getCt());
        assertTrue(first.getCt(), ct > 8 && ct < 20);
        // The flat well has no Ct and is negative against the default reference Ct.
        ReportRowItem flat = rows.get(75);
        // getCt returns null for the flat well, and the concatenation prints it as the word null.
        assertEquals("B8 S16 null " + s(R.string.AqResultConclusion_Negative), flat.getWell() + " " + flat.getSampleId() + " " + flat.getCt() + " " + flat.getConclusion());

        // selectAll marks every row, and unSelect clears them again before a single row is
        // toggled.
        vm.selectAll();
        assertTrue(rows.stream().allMatch(ReportRowItem::isItemSelected));
        vm.unSelect();
        // onItemSelected with a null view toggles the row as a click on it does.
        rows.get(3).onItemSelected(null);
        assertEquals(List.of(rows.get(3)), rows.stream().filter(ReportRowItem::isItemSelected).collect(Collectors.toList()));
    }

    /**
     * A relative experiment (one detector per target, and a melt stage) opens on the melt table; the
     * relative button lists every target of every sample.
     */
    @Test
    public void relativeExperimentOpensOnTheMeltTableAndListsEveryTargetAsRelativeRows() throws Exception {
        analysed(2, (ch, w) -> 1);
        ReportViewModel vm = VmProvider.get(ReportViewModel.class);
        // Experiment type 2 opens on report type 3, the melt table, with one row per well and
        // target (16 × 5).
        assertEquals(3, vm.getLiveModel().getReportType());
        assertEquals(80, vm.getLiveModel().getReportMeltRowItems().size());

        // View 5 is the relative button; its list is read only after the switch.
        vm.switchView(5);
        List<ReportRowItem> rows = vm.getLiveModel().getReportRelativeRowItems();
        assertEquals(80, rows.size());
        List<String> targets = e().getDetectors().stream().map(d -> d.getAssayList().get(0).getName()).collect(Collectors.toList());
        // The first five rows are well 0's targets, in the same order as the experiment's
        // detectors.
        assertEquals(targets, rows.subList(0, 5).stream().map(ReportRowItem::getTarget).collect(Collectors.toList()));
        // Sample ids follow the well index, so well n carries S(n + 1).
        assertTrue(rows.stream().allMatch(r -> r.getCt() != null && r.getSampleId().equals("S" + (r.getWellIndex() + 1))));
    }

    // The melt readings from feedReadings fall steepest at 78 + 2 × channel, so channel 0 peaks at
    // 78 and channel 4 at 86.
    @Test
    public void meltPreviewReadsAPeakInsideThePositiveRangeAsPositiveWithItsTm() throws Exception {
        analysed(2, (ch, w) -> 1);
        // The first target's peak is at 78 °C.
        e().getDetectors().forEach(d -> d.getAssayList().forEach(a -> a.setPositiveTemp("77-79")));
        ReportViewModel vm = VmProvider.get(ReportViewModel.class);
        // Row 0 is well A1, first target.
        vm.getLiveModel().getReportMeltRowItems().get(0).onItemSelected(null);
        vm.printPreview();
        ReportPrintRowItem line = preview().getLiveModel().getModelList().get(0).getModels().get(0);
        // The detect result is the Tm, written with one decimal.
        assertEquals("78.0 " + s(R.string.Report_Melt_Positive), line.getDetectResult() + " " + line.getConclusion());
    }

    @Test
    public void snpReportGivesEachSampleItsGenotype() throws Exception {
        // Allele 1 absent in wells 0-3, allele 2 absent in wells 4-7, both present elsewhere.
        analysed(3, (ch, w) -> (ch == 0 && w < 4) || (ch == 1 && w >= 4 && w < 8) ? 0 : 1);
        // Experiment type 3 opens on report type 2, which has one genotype row per well, 16 in
        // all.
        ReportModel model = VmProvider.get(ReportViewModel.class).getLiveModel();
        assertEquals(2, model.getReportType());
        List<ReportRowItem> rows = model.getReportSnpRowItems();
        assertEquals(16, rows.size());
        // Well 0 lacks allele 1 (channel 0), well 4 lacks allele 2 (channel 1), and well 8 has
        // both. Indexes 0, 4 and 8 map to A1, A5 and B1, so the plate runs eight wells per
        // lettered row.
        assertEquals("A1 S1 " + s(R.string.homozygote2), rows.get(0).getWell() + " " + rows.get(0).getSampleId() + " " + rows.get(0).getGenotype());
        assertEquals("A5 S5 " + s(R.string.homozygote1), rows.get(4).getWell() + " " + rows.get(4).getSampleId() + " " + rows.get(4).getGenotype());
        assertEquals("B1 S9 " + s(R.string.heterozygote), rows.get(8).getWell() + " " + rows.get(8).getSampleId() + " " + rows.get(8).getGenotype());

        // The preview page's chart holds the sample's one point inside the plot.
        rows.get(8).onItemSelected(null);
        VmProvider.get(ReportViewModel.class).printPreview();
        preview();
        RecyclerView pages = dialog(PreviewPrintWindow.class).findViewById(R.id.lv);
        // The first page's view holder is reached through its binding to get the page's scatter
        // chart.
        ScatterChart chart = ((CustomReportPreviewGridAdapter.ViewHolder) pages.findViewHolderForAdapterPosition(0)).getBinding().scatterChart;
        // Drawing onto a 400 by 300 bitmap runs the chart's render pass before its axes are read.
        chart.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        Entry point = chart.getData().getDataSets().get(0).getEntries().get(0);
        // The bounds are strict, so a point sitting on an axis edge fails the test.
        assertTrue(chart.getXAxis().getAxisMinimum() < point.getX() && point.getX() < chart.getXAxis().getAxisMaximum());
        assertTrue(chart.getAxisLeft().getAxisMinimum() < point.getY() && point.getY() < chart.getAxisLeft().getAxisMaximum());
    }

    @Test
    public void headerSavedAsDefaultIsReadBackForTheNextExperiment() throws Exception {
        analysed(1, (ch, w) -> 1);
        // Saving as default writes the header to a config file under the report path's Absolute
        // folder, for experiment type 1.
        setHeader("City Hospital", "HBV kit", "Tester A", "Checker B", true);
        assertTrue(new File(ConfigPath.getReportPath(), "Absolute/report_print.cfg").isFile());

        // A fresh experiment; its settings window must show the saved header rather than empty
        // fields.
        VmProvider.get(HomeViewModel.class).openExperiment();
        idle();
        VmProvider.get(ReportViewModel.class).reportSetting();
        Dialog dialog = dialog(ReportPrintSettingWindow.class);
        List<EditText> edits = views(dialog, EditText.class);
        assertEquals(List.of("City Hospital", "HBV kit", "Tester A", "Checker B"),
                edits.stream().map(t -> t.getText().toString()).collect(Collectors.toList()));
        // The second radio button is the one the line-style click in setHeader checked.
        assertTrue(views(dialog, RadioButton.class).get(1).isChecked());
    }

    @Test
    public void previewBuildsOnePagePerSampleWithItsSelectedTargets() throws Exception {
        analysed(1, (ch, w) -> 1);
        // Picks two targets of S1 and one of S2, so the preview has one page per sample and three
        // lines in all.
        List<ReportRowItem> rows = pickRows();
        VmProvider.get(ReportViewModel.class).printPreview();
        List<PrintReportModel> pages = preview().getLiveModel().getModelList();
        // Two pages: only samples with a selected row get one.
        assertEquals(2, ((RecyclerView) dialog(PreviewPrintWindow.class).findViewById(R.id.lv)).getAdapter().getItemCount());
        assertEquals(List.of("S1", "S2"), pages.stream().map(PrintReportModel::getSampleId).collect(Collectors.toList()));
        List<ReportPrintRowItem> lines = pages.get(0).getModels();
        assertEquals(List.of(rows.get(0).getTarget(), rows.get(1).getTarget()), lines.stream().map(ReportPrintRowItem::getDetect).collect(Collectors.toList()));
        // The 0.011 tolerance allows for the preview showing the Ct rounded to two decimals.
        assertEquals(Double.parseDouble(rows.get(0).getCt()), Double.parseDouble(lines.get(0).getDetectResult()), 0.011);
        assertEquals(s(R.string.AqResultConclusion_Positive) + " 35.00", lines.get(0).getConclusion() + " " + lines.get(0).getReferenceValue());
        // An amplification curve per selected target, ending at the last cycle.
        assertEquals(2, pages.get(0).getFlrGraphModel().size());
        List<Entry> points = pages.get(0).getFlrGraphModel().get(0).getLineDataSet().getEntries();
        // The curve's last point sits at the cycle count of the second stage, the one the scan
        // readings are fed from.
        assertEquals(e().getRunProgram().getStages().get(1).getCycleCount(), points.get(points.size() - 1).getX(), 1e-6);
        assertEquals(1, pages.get(1).getModels().size());
    }

    @Test
    public void printingSendsTheReportLinesToThePrinter() throws Exception {
        analysed(1, (ch, w) -> 1);
        // Saved for this experiment only, without the default file.
        setHeader("City Hospital", "HBV kit", "Tester A", "Checker B", false);
        List<ReportRowItem> rows = pickRows();
        VmProvider.get(ReportViewModel.class).printPreview();
        preview();
        click(PreviewPrintWindow.class, s(R.string.Report_Print));
        String end = s(R.string.InspectionView_Description);
        // The description label is taken as the last thing printed; printing is polled for up to
        // 10 seconds.
        waitFor(() -> StandInUsbPrinter.text().contains(end), 10000);

        String text = StandInUsbPrinter.text();
        // The header fields come first, each in 【】 brackets followed by a blank line, then the
        // sample id of the first page.
        assertTrue(text, text.startsWith("【City Hospital】\n\n【HBV kit】\n\n" + s(R.string.InspectionView_SampleId) + "\tS1\n"));
        String target = s(R.string.InspectionView_Target) + s(R.string.colon) + "\t";
        // The target name and labels are quoted literally, while the result must be a number with
        // exactly two decimals.
        assertTrue(text, Pattern.compile(Pattern.quote(target + rows.get(0).getTarget() + "\n  " + s(R.string.InspectionView_Result) + s(R.string.colon) + "\t")
                + "\\d+\\.\\d\\d\n  " + Pattern.quote(s(R.string.InspectionView_Conclusion) + s(R.string.colon) + "\t" + s(R.string.AqResultConclusion_Positive))).matcher(text).find());
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one equals
        // the number of occurrences: 2 target lines for S1 plus 1 for S2.
        assertEquals(3, text.split(Pattern.quote(target), -1).length - 1);
        assertTrue(text, text.contains(s(R.string.InspectionView_SampleId) + "\tS2\n"));
        // The tester and checker block appears once per page, so twice.
        assertEquals(2, text.split(Pattern.quote(s(R.string.InspectionView_Tester) + "\tTester A\n" + s(R.string.InspectionView_Checker) + "\tChecker B"), -1).length - 1);
    }

    @Test
    public void pdfExportWritesOnePagePerReportPageToTheStick() throws Exception {
        // A fresh image is formatted for each run, with a size argument of 65536, and used as the
        // stick's storage.
        File image = StandInUsbStick.format(new File("target/report-test-stick.img"), 65536);
        // Needs mtools' mcopy on the PATH; copying a file into the image's root gives the folder
        // dialog a file entry to tap.
        assertEquals(0, new ProcessBuilder("mcopy", "-i", image.getPath(), "pom.xml", "::/notes.xml").start().waitFor());
        // Attaching through the connection shadow delivers the stick as if plugged in; idle lets
        // the app handle the event.
        ShadowStandInUsbConnection.attach(RuntimeEnvironment.getApplication(), StandInUsbStick.insert(image));
        idle();
        analysed(1, (ch, w) -> 1);
        pickRows();
        // Export opens the same preview window, and its page count is read before exporting.
        VmProvider.get(ReportViewModel.class).export();
        int pages = preview().getLiveModel().getModelList().size();
        click(PreviewPrintWindow.class, s(R.string.Report_ExportPdf));
        // A tap on a file, which cannot hold the PDF, keeps the stick's root as the folder.
        ListView tree = dialog(CustomUsbFileDialog.class).findViewById(R.id.file_lv);
        // The file list is filled after the dialog shows, so its adapter is awaited.
        waitFor(() -> tree.getAdapter() != null, 10000);
        tree.getAdapter().getView(0, null, tree).performClick();
        click(CustomUsbFileDialog.class, s(android.R.string.ok));
        // The first OK confirms the folder; the second answers the CustomDialog3 confirmation that
        // follows it.
        click(CustomDialog3.class, s(android.R.string.ok));
        // Up to 20 seconds are allowed for the export to finish and raise its success alert.
        alert(s(R.string.ExportSuccess), 20000);

        // The report pages, then the raw data table.
        String pdf = new String(mcopy(image, "Absolute_" + e().getExperimentProperty().getExperimentName() + ".pdf"), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF-"));
        assertEquals(2, pages);
        // Three pages: the two report pages plus the raw data table. The trailing space in the
        // pattern excludes the /Type /Pages object.
        assertEquals(3, pdf.split("/Type /Page ", -1).length - 1);
    }

    @Test
    public void printingWithoutPrinterAndExportingWithoutStickOnlyAlert() throws Exception {
        // Detaching before analysis means the printer is already gone when Print is pressed; idle
        // delivers the detach.
        ShadowStandInUsbConnection.detach(RuntimeEnvironment.getApplication(), StandInUsbPrinter.device());
        idle();
        analysed(1, (ch, w) -> 1);
        pickRows();
        VmProvider.get(ReportViewModel.class).printPreview();
        preview();
        click(PreviewPrintWindow.class, s(R.string.Report_Print));
        alert(s(R.string.PrinterNotFound), 5000);
        // Nothing reached the printer, not even partial output.
        assertEquals(0, StandInUsbPrinter.received().length);
        // The preview is closed first, since export opens it again.
        click(PreviewPrintWindow.class, s(R.string.Report_Close));

        VmProvider.get(ReportViewModel.class).export();
        preview();
        click(PreviewPrintWindow.class, s(R.string.Report_ExportPdf));
        // No stick was inserted in this test, and the previous test's stick was ejected in
        // tearDown.
        alert(s(R.string.InsertUsb), 5000);
    }

    // mcopy's "-" target sends the image file to standard output. The output is read fully before
    // waiting, so a full pipe cannot stall the process.
    private static byte[] mcopy(File image, String name) throws Exception {
        Process p = new ProcessBuilder("mcopy", "-n", "-i", image.getPath(), "::/" + name, "-").start();
        byte[] out = p.getInputStream().readAllBytes();
        // Fails if mcopy is still running after 10 seconds; a non-zero exit fails with the file
        // name as the message.
        assertTrue(p.waitFor(10, TimeUnit.SECONDS));
        assertEquals(name, 0, p.exitValue());
        return out;
    }

    /**
     * Selects, as a click on them does, targets 1 and 2 of sample S1 and target 1 of S2.
     */
    private List<ReportRowItem> pickRows() {
        // Rows run five per well, so indexes 0 and 1 are well 0's first two targets and index 5 is
        // well 1's first target.
        List<ReportRowItem> rows = VmProvider.get(ReportViewModel.class).getLiveModel().getReportRowItems();
        rows.get(0).onItemSelected(null);
        rows.get(1).onItemSelected(null);
        rows.get(5).onItemSelected(null);
        return rows;
    }

    /**
     * Types the header into the report settings window, picks line style and saves.
     */
    private void setHeader(String hospital, String report, String tester, String checker, boolean asDefault) throws Exception {
        VmProvider.get(ReportViewModel.class).reportSetting();
        // Edit texts come in view-tree order: hospital, report, tester, checker.
        List<EditText> edits = views(dialog(ReportPrintSettingWindow.class), EditText.class);
        edits.get(0).setText(hospital);
        edits.get(1).setText(report);
        edits.get(2).setText(tester);
        edits.get(3).setText(checker);
        click(ReportPrintSettingWindow.class, s(R.string.Report_LineStyle));
        // Only Save as default writes the default config file that the next experiment reads back.
        click(ReportPrintSettingWindow.class, asDefault ? s(R.string.Report_SaveAsDefault) : s(R.string.FileOperatorType_Save));
    }

    /**
     * The preview window's view model, once its pages are built.
     */
    private PreviewPrintViewModel preview() throws Exception {
        // The binding is looked up from the window's page list view, which gives the window's own
        // view model.
        PreviewPrintDialogBinding binding = DataBindingUtil.findBinding(dialog(PreviewPrintWindow.class).findViewById(R.id.lv));
        PreviewPrintViewModel vm = binding.getVm();
        // Pages are built after the window shows, so an empty model list means not ready yet.
        waitFor(() -> !vm.getLiveModel().getModelList().isEmpty(), 10000);
        return vm;
    }

    private void alert(String message, long millis) throws InterruptedException {
        // Matches any shown CustomAlert containing a text view whose text equals the message;
        // contentEquals compares against the view's CharSequence.
        waitFor(() -> shownAll(CustomAlert.class).stream()
                .anyMatch(d -> views(d, TextView.class).stream().anyMatch(v -> message.contentEquals(v.getText()))), millis);
    }

    private List<Dialog> shownAll(Class<? extends DialogFragment> type) {
        // Only the activity's top-level fragments are searched, and a dialog that is not yet
        // created or no longer showing is skipped.
        return activity.get().getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(f -> ((DialogFragment) f).getDialog())
                .filter(d -> d != null && d.isShowing()).collect(Collectors.toList());
    }

    private Dialog shown(Class<? extends DialogFragment> type) {
        // The first match in fragment-manager order, or null when none is showing.
        return shownAll(type).stream().findFirst().orElse(null);
    }

    private Dialog dialog(Class<? extends DialogFragment> type) throws InterruptedException {
        // Polls for up to 15 seconds, then returns the dialog found at that moment.
        waitFor(() -> shown(type) != null, 15000);
        return shown(type);
    }

    private void click(Class<? extends DialogFragment> type, String text) throws InterruptedException {
        Dialog dialog = dialog(type);
        // Re-run on each poll, since the button may be added or made visible later. Buttons match
        // too because they extend TextView, and isShown requires every ancestor to be visible.
        Supplier<View> find = () -> views(dialog, TextView.class).stream()
                .filter(v -> text.contentEquals(v.getText()) && v.isShown()).findFirst().orElse(null);
        waitFor(() -> find.get() != null, 15000);
        find.get().performClick();
        // Runs the work the click posted before the next step looks at the screen.
        idle();
    }

    private static <T extends View> List<T> views(Dialog dialog, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Starts at the decor view, so it covers the whole window; the depth-first, parent-first
        // order fixes the indexes the callers use.
        collect(dialog.getWindow().getDecorView(), type, out);
        return out;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    private static String s(int id) {
        // Strings come from the app's own context, so they match what the screens display.
        return AppUtils.getLContext().getString(id);
    }

    private static Experiment e() {
        // Read afresh each time, since openExperiment replaces the document's current experiment.
        return PrcDocument.getInstance().getExperiment();
    }

    /**
     * A new experiment of the type from the home page, sample ids S1..S16 given to all wells through
     * the range dialog, the readings a run would bring, then the report tab (which analyses).
     */
    private Experiment analysed(int type, Signal amplitude) throws InterruptedException {
        VmProvider.get(HomeViewModel.class).openExperiment();
        idle();
        // Type 1 is what a new experiment already has, so only other types are changed.
        if (type != 1) VmProvider.get(ProjectViewModel.class).changeExperimentType(type);
        idle();
        // Selecting every well lets the range dialog name all 16.
        VmProvider.get(SampleViewModel.class).selectAll(true);
        SampleRangeAddViewModel range = VmProvider.get(SampleRangeAddViewModel.class);
        range.initSource();
        range.getLiveModel().setPreName("S");
        // With prefix S, confirm gives the selected wells the ids S1..S16 in well order.
        range.confirm();
        Experiment e = PrcDocument.getInstance().getExperiment();
        // Readings go straight into the raw data, in place of a run.
        feedReadings(e, amplitude);
        // Checking tab 6 switches to the report view, whose loading analyses the data; the
        // navigator's current view is polled for it.
        VmProvider.get(ExperimentViewModel.class).onCheckChanged(null, 6);
        waitFor(() -> NavigatorController.getInstance().getCurrentInnerView() == ViewConstants.BUSINESS_EXPERIMENT_REPORT_VIEW, 10000);
        return e;
    }

    /**
     * Readings as the instrument gives them: one per scanning step of each cycle (amplification
     * curves of the given relative amplitude, midpoint at cycle 16 + well / 2 + channel), one per
     * temperature step of a melt step up to its target (a melt peak at 78 + 2 × channel).
     */
    private static void feedReadings(Experiment e, Signal amplitude) {
        // The temperature before the first step; each step's target replaces it, so a melt step
        // ramps up from the previous step's target.
        double previous = 25;
        for (RunStage stage : e.getRunProgram().getStages()) {
            // A stage with a cycle count of 0 still runs its steps once.
            for (int c = 0; c < Math.max(1, stage.getCycleCount()); c++) {
                for (RunStep step : stage.getSteps()) {
                    if (stage.getStageType() == 3 && step.isDissociation()) {
                        // The count of readings in the ramp. From 60 to 95 in 0.5 steps gives
                        // ceil(70 − 1e-6) = 70; the small offset stops float error, such as
                        // 70.0000001, from adding a 71st reading.
                        int count = (int) Math.ceil((step.getTargetTemp() - previous) / step.getStepTemp() - 1e-6);
                        for (int k = 1; k <= count; k++) {
                            // Clamps the last reading to the target. From 60 to 61 in steps of 0.3
                            // gives count 4 and temperatures 60.3, 60.6, 60.9 and 61.0.
                            double temp = Math.min(step.getTargetTemp(), previous + k * step.getStepTemp());
                            // A falling sigmoid from 5000 to 1000, 0.8 °C wide, whose steepest
                            // point (the melt peak) is 78 + 2 × channel; all wells read the same.
                            e.getRawData().add(reading((ch, w) -> 1000 + 4000 / (1 + Math.exp((temp - 78 - 2 * ch) / 0.8))));
                        }
                    } else if (step.isScan()) {
                        // Cycles are counted from 1.
                        int cycle = c + 1;
                        // A baseline of 1000 with ±3 ripple plus amplitude × 5000 on a sigmoid
                        // centred at 16 + well / 2 + channel; well 3 on channel 1 centres at 18.5.
                        // An amplitude of 0 leaves just the rippling baseline.
                        e.getRawData().add(reading((ch, w) -> 1000 + 3 * Math.sin(cycle * 7 + w + ch)
                                + amplitude.at(ch, w) * 5000 / (1 + Math.exp(-(cycle - 16 - w / 2.0 - ch) / 1.5))));
                    }
                    // Updated after every step, scanned or not, so the next ramp starts at the
                    // latest target.
                    previous = step.getTargetTemp();
                }
            }
        }
    }

    // One value per channel and well; analysed uses it as an amplitude, 0 for flat and 1 for
    // amplifying.
    private interface Signal {
        double at(int channel, int well);
    }

    private static RawFlrData reading(Signal signal) {
        // Fixed at 5 channels by 16 wells, matching the 80 rows and the channel indexes the tests
        // use.
        double[][] values = new double[5][16];
        for (int ch = 0; ch < 5; ch++) {
            for (int w = 0; w < 16; w++) values[ch][w] = signal.at(ch, w);
        }
        RawFlrData data = new RawFlrData();
        data.setIntensities(values);
        return data;
    }

    private static void idle() {
        // Runs every task due on the main looper, which Robolectric does not run on its own.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Polls in 20 ms sleeps with idle between them, so work posted by other threads gets run. A
    // final idle and check fail the test with "timed out" if the condition never held.
    private static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Plain stand-in for Android's native PDF writer behind PdfDocument, which Robolectric does not
     * have: it keeps the document's pages and writes them as a PDF file of blank pages of their
     * sizes (what is drawn on a page's canvas is not kept).
     */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        // The pages' canvases, kept while the document is drawn.
        private static final List<Canvas> Canvases = new ArrayList<>();
        /**
         * The document being shadowed, read by nativeWriteTo for its page sizes.
         */
        @RealObject
        private PdfDocument real;

        @Implementation
        protected long nativeCreateDocument() {
            // Each new document starts with an empty canvas list.
            Canvases.clear();
            // A fixed handle; the other methods ignore it.
            return 1;
        }

        /**
         * A page is drawn on a plain canvas, whose handle the page's canvas takes.
         */
        @Implementation
        protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
            Canvas canvas = new Canvas();
            Canvases.add(canvas);
            // Each canvas is kept in the list while the document is drawn, and only its handle is
            // passed back.
            return canvas.getNativeCanvasWrapper();
        }

        @Implementation
        protected void nativeFinishPage(long document) {
        }

        @Implementation
        protected void nativeClose(long document) {
        }

        @Implementation
        protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
            // One page info per finished page, in page order.
            List<PdfDocument.PageInfo> pages = real.getPages();
            List<String> objects = new ArrayList<>();
            StringBuilder kids = new StringBuilder();
            // Objects are numbered 1 for the catalog, 2 for the page tree and 3 onward for the
            // pages, so two pages give the kids "3 0 R 4 0 R ".
            for (int i = 0; i < pages.size(); i++) kids.append(3 + i).append(" 0 R ");
            objects.add("<< /Type /Catalog /Pages 2 0 R >>");
            objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
            for (PdfDocument.PageInfo page : pages) {
                // Each page has only a media box and no content stream, so it is blank.
                objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + page.getPageWidth() + " " + page.getPageHeight() + "] >>");
            }
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            List<Integer> offsets = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                // Char offsets equal byte offsets here because the output is ASCII.
                offsets.add(pdf.length());
                pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
            }
            int xref = pdf.length();
            // The cross-reference table lists object 0 as the free entry with generation 65535,
            // hence one more than the object count.
            pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
            // Each entry is 20 bytes: a 10-digit offset, generation 00000, n, then space and
            // newline.
            for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
            // startxref points at the char offset where the xref table begins.
            pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            // The whole file goes to the stream in one write.
            out.write(pdf.toString().getBytes(StandardCharsets.US_ASCII));
        }
    }
}
