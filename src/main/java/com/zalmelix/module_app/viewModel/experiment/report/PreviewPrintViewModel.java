/*
 * Turns the current experiment's results into report pages for preview, USB printing and PDF
 * export, for amplification (report type 1), SNP genotyping (type 2) or melt curves (type 3).
 * initSource runs initReportLvs off the UI thread; it matches the report items against the rows
 * selected in ReportViewModel, fills the model list held in liveModel with PrintReportModel pages,
 * and builds chart data through the amplification, melt or SNP helpers, which collect a page's
 * curves in list fields that initReportLvs replaces before each page. The views must be bound with
 * bindLv and bindRawData before initAdapter, which wraps the page list and the raw-data rows in
 * grid adapters. print sends the pages to the USB printer, while loadPdf lets the user pick a file
 * on a USB drive, renders each grid item plus the raw-data table into a local PDF and copies it
 * there.
 */
package com.zalmelix.module_app.viewModel.experiment.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.annotation.JSONField;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileOutputStream;
import com.github.mjdev.libaums.partition.Partition;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.algorithms.NumericsMethods;
import com.zalmelix.module_app.config.ReportConfigHelper;
import com.zalmelix.module_app.contants.ColorTables;
import com.zalmelix.module_app.contants.DashPathEffectConsts;
import com.zalmelix.module_app.custom.CustomReportGrid;
import com.zalmelix.module_app.custom.CustomReportGridAdapter;
import com.zalmelix.module_app.custom.CustomReportPreviewGrid;
import com.zalmelix.module_app.custom.CustomReportPreviewGridAdapter;
import com.zalmelix.module_app.custom.CustomReportSnpGridAdapter;
import com.zalmelix.module_app.enums.AqResultConclusionInDef;
import com.zalmelix.module_app.enums.RunStageTypeInDef;
import com.zalmelix.module_app.enums.SnpGenotypeInDef;
import com.zalmelix.module_app.manager.helper.ConcentrationHelper;
import com.zalmelix.module_app.manager.usb.UsbManager;
import com.zalmelix.module_app.manager.usb.UsbPrinter;
import com.zalmelix.module_app.model.AnalysisResult;
import com.zalmelix.module_app.model.AqReportAssayItem;
import com.zalmelix.module_app.model.ExperReportItem;
import com.zalmelix.module_app.model.MeltAssayResult;
import com.zalmelix.module_app.model.MeltPeakInfo;
import com.zalmelix.module_app.model.MeltResult;
import com.zalmelix.module_app.model.MeltWcResult;
import com.zalmelix.module_app.model.SnpDetectorAnalysisSetting;
import com.zalmelix.module_app.model.SnpResult;
import com.zalmelix.module_app.model.SnpWdResult;
import com.zalmelix.module_app.utils.ArrayHelper;
import com.zalmelix.module_app.utils.FileDialogHelper;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.WaitingBoxUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.Detector;
import com.zalmelix.module_app.viewModel.experiment.common.DetectorTask;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.RunStage;
import com.zalmelix.module_app.viewModel.experiment.common.Well;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.FlrGraphModel;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.SingleFlrLine;
import com.zalmelix.module_app.viewModel.experiment.experimentOperation.TargetEntry;
import com.zalmelix.module_app.viewModel.experiment.sample.WellViewModel;
import com.zalmelix.module_app.window.report.PrintReportModel;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.DateUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * View model behind the report preview; one instance keeps the page list, the bound views, the
 * adapters and the chart caches between the initSource, initAdapter, print and loadPdf calls.
 */
public class PreviewPrintViewModel extends ViewModel {

    private static final String TAG = "PreviewPrint";
    /**
     * Holds a single PreviewPrintModel created in the constructor; initReportLvs clears and
     * refills its model list in place, and the preview adapter wraps that same list, so
     * notifyDataSetChanged is enough to show new pages.
     */
    private final MutableLiveData<PreviewPrintModel> liveModel = new MutableLiveData<>();
    /**
     * Raw-data table rows for the PDF export; initReportLvs appends numbered copies of the report
     * rows here when printType is 1, and the raw-data grid adapter is built over this list.
     */
    private final List<ReportRowItem> printRowItemList = new ArrayList<>();
    int count = 1;
    /**
     * Created once in initAdapter over the page list; createPdf reads its item count to know how
     * many pages to render.
     */
    CustomReportPreviewGridAdapter adapter;
    /**
     * Held weakly so the view model does not keep the grid alive; bindLv stores the first grid it
     * gets, and initAdapter and createPdf dereference it.
     */
    WeakReference<CustomReportPreviewGrid> lvRf;
    CustomReportGridAdapter rawDataGridAdapter;
    CustomReportSnpGridAdapter rawDataGridSnpAdapter;
    /**
     * Root view of the raw-data table, drawn as the last PDF page by createPdf; like rawDataGridRf
     * it is set on the first bindRawData call and kept after that.
     */
    WeakReference<View> rawDataRf;
    WeakReference<CustomReportGrid> rawDataGridRf;

    /**
     * Codes passed to OnClickButton to tell the host which button ended the preview; close reports
     * TypeClose with the current model.
     */
    public static final int TypeConfirm = 1;
    public static final int TypeCancel = 2;
    public static final int TypeClose = 3;
    private OnClickButton<PreviewPrintModel> onClickButton;

    /**
     * Giving liveModel a value here lets initReportLvs and the adapters read getValue() directly
     * without waiting for an observer.
     */
    public PreviewPrintViewModel() {
        liveModel.setValue(new PreviewPrintModel());
    }

    /**
     * 打印类型：1：导出到U盘（需生成原始数据表）
     */
    private int printType;
    /**
     * 报告类型：
     * 1：扩增曲线
     * 2：SNP分型
     * 3：溶解曲线
     */
    private int reportType;


    /**
     * Callback for the host of the preview; type is one of TypeConfirm, TypeCancel or TypeClose
     * and result is the model built here.
     */
    public interface OnClickButton<T> {
        void onClickButton(int type, T result);
    }

    /**
     * Stores the report and print types first, because initAdapter reads them to decide whether a
     * raw-data grid is needed, then builds the pages on the waiting box's worker and refreshes the
     * preview adapter when done; if initAdapter has not run yet there is no adapter to notify, and
     * the adapter created later wraps the same filled list.
     */
    public void initSource(Context context, int type, int printType) {
        this.printType = printType;
        this.reportType = type;

        WaitingBoxUtils.waiting(() -> {
            initReportLvs(type);
            return 1;
        }, r -> {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rebuilds the page list for one report type: types 1 and 3 make one page per report item that
     * has at least one selected channel row, and type 2 makes one page per pair of report item and
     * selected SNP row on the same well; other type values leave the page list as it is.
     * Afterwards, for export to USB (printType 1), the rows of the chosen type are copied into
     * printRowItemList.
     */
    private void initReportLvs(int type) {
        // Without a model there is no page list to fill, so nothing is built.
        if (liveModel.getValue() == null) {
            return;
        }

        Experiment experiment = PrcDocument.getInstance().getExperiment();

        // The amplification and SNP branches read getSetting(), so it is loaded from the saved
        // report configuration for this type the first time; the melt branch reads
        // getMeltSetting() instead.
        if (experiment.getReport().getSetting() == null) {
            experiment.getReport().setSetting(ReportConfigHelper.LoadSetting(type));
        }

        // Receives every row of the chosen report type from ReportViewModel, selected or not; the
        // branches use the selected ones to pick channels, and the export step below copies all of
        // them.
        List<ReportRowItem> allItemRowList = new ArrayList<>();

        if (type == 1) {
            List<PrintReportModel> modelList = this.liveModel.getValue().getModelList();
            modelList.clear();

            // Sorting into a new list by well index puts the pages in plate order without
            // reordering the experiment's own item list.
            List<ExperReportItem> reportItems = experiment.getReport().getItems().stream()
                    .sorted(Comparator.comparing(ExperReportItem::getWellIndex))
                    .collect(Collectors.toList());

            // requireNonNull fails at once with a NullPointerException when no ReportViewModel is
            // registered with VmProvider, instead of failing later inside the loop.
            allItemRowList.addAll(Objects.requireNonNull(VmProvider.get(ReportViewModel.class)).getLiveModel().getReportRowItems());
            // 根据孔号和通道号获取靶标信息和扩增曲线图数据
            for (ExperReportItem reportItem : reportItems) {
                List<AqReportAssayItem> assayItemList = new ArrayList<>();
                // A row takes part when it is on the same well and ticked; it contributes the
                // report item's assay on the row's channel, so two selected channels of one well
                // give two result rows on a single page.
                for (ReportRowItem reportRowItem : allItemRowList) {
                    if (reportRowItem.getWellIndex() == reportItem.getWellIndex() && reportRowItem.isItemSelected()) {
                        AqReportAssayItem aqReportAssayItem = reportItem.getAqAssays().stream()
                                .filter(p -> p.getChannelIndex() == reportRowItem.getChannelIndex())
                                .findFirst().orElse(null);

                        // A selected channel with no matching assay item is dropped rather than
                        // producing an empty result row.
                        if (aqReportAssayItem == null) continue;

                        // The title is written onto the report item's assay item itself, so it
                        // stays set after the page is built; the row's target list becomes one
                        // comma-joined string.
                        aqReportAssayItem.setTitle(ArrayHelper.getInCommaString(reportRowItem.getTarget()));
                        assayItemList.add(aqReportAssayItem);
                    }
                }
                // Wells with no selected channel produce no page at all.
                if (assayItemList.isEmpty()) continue;

                PrintReportModel viewModel1 = new PrintReportModel();
                //试剂盒名称：
                if (!StringUtils.isEmpty(experiment.getReport().getSetting().getReportName())) {
                    viewModel1.setReportName("【" + experiment.getReport().getSetting().getReportName() + "】");
                } else {
                    viewModel1.setReportName(experiment.getReport().getSetting().getReportName());
                }
                //门诊名称：
                if (!StringUtils.isEmpty(experiment.getReport().getSetting().getHospitalName())) {
                    viewModel1.setHospitalName("【" + experiment.getReport().getSetting().getHospitalName() + "】");
                } else {
                    viewModel1.setHospitalName(experiment.getReport().getSetting().getHospitalName());
                }
                //检验人
                viewModel1.setTester(experiment.getReport().getSetting().getTester());
                //审核人：
                viewModel1.setChecker(experiment.getReport().getSetting().getChecker());
                viewModel1.setSampleId(reportItem.getSampleId());
                // The sample name comes from the first sample whose id equals the report item's;
                // with no match the page has no sample name.
                experiment.getSamples().stream()
                        .filter(p -> Objects.equals(p.getSampleId(), reportItem.getSampleId()))
                        .findFirst().ifPresent(p -> viewModel1.setSampleName(p.getSampleName()));
                viewModel1.setReportType(type);
                //报告时间
                viewModel1.setReportDate(DateUtils.nowTimeString());

                List<ReportPrintRowItem> itemBeans = new ArrayList<>();
                List<Well> wellList = new ArrayList<>();
                for (AqReportAssayItem assayItem : assayItemList) {
                    ReportPrintRowItem rowItem = new ReportPrintRowItem();
                    rowItem.setDetect(assayItem.getTitle());//检测
                    // The result text is a Ct value or a concentration depending on how the assay
                    // item is judged; see gotAbsoluteTestItemValue.
                    rowItem.setDetectResult(gotAbsoluteTestItemValue(experiment, assayItem, null, KnownColumns.AqTestResult));

                    Assay assay = null;
                    // The detector is looked up by the report item's detector name and its assay
                    // by channel; the reference value is filled only when that assay exists,
                    // because the Ct reference branch of gotAbsoluteTestItemValue reads the
                    // assay's print reference.
                    Detector detector = experiment.getDetectors().stream().filter(p -> Objects.equals(p.getName(), reportItem.getDetectorName()))
                            .findFirst().orElse(null);
                    if (detector != null) {
                        assay = detector.getAssayList().stream().filter(p -> p.getChannelIndex() == assayItem.getChannelIndex())
                                .findFirst().orElse(null);
                    }

                    if (assay != null) {
                        rowItem.setReferenceValue(gotAbsoluteTestItemValue(experiment, assayItem, assay, KnownColumns.AqReferenceValue));
                    }

                    // No assay is needed here: the unit branch reads only the judge mode and the
                    // experiment property.
                    rowItem.setUnit(gotAbsoluteTestItemValue(experiment, assayItem, null, KnownColumns.ConcentrationUnit));
                    rowItem.setConclusion(AqResultConclusionInDef.getLocalName(assayItem.getConclusion()));

                    rowItem.setReportType(type);
                    itemBeans.add(rowItem);
                    // Lambdas need an effectively final variable, so the reassigned assay is
                    // copied first.
                    Assay assay1 = assay;
                    // Without a sample id, wells are matched by the report item's well index; with
                    // one, a well counts when it has the same sample id and one of its tasks
                    // contains this assay, because && binds inside the ternary's second arm. A
                    // well matched for two channels is added twice, which the later anyMatch
                    // filters tolerate.
                    wellList.addAll(experiment.getPlate().getWells().stream()
                            .filter(p -> StringUtils.isEmpty(reportItem.getSampleId())
                                    ? p.getWellIndex() == reportItem.getWellIndex()
                                    : Objects.equals(p.getSampleId(), reportItem.getSampleId())
                                    && p.getTasks().stream().anyMatch(t -> t.getAssays().contains(assay1)))
                            .collect(Collectors.toList()));
                }

                // A new list per page, because the page keeps a reference to it through
                // setFlrGraphModel; reusing one list would make every page show the curves of all
                // pages.
                amplificationFlrGraphViewModelList = new ArrayList<>();
                initAmplificationLine(assayItemList, wellList);
                viewModel1.setModels(itemBeans);
                viewModel1.setFlrGraphModel(amplificationFlrGraphViewModelList);
                modelList.add(viewModel1);
            }
        } else if (type == 3) {
            List<PrintReportModel> modelList = this.liveModel.getValue().getModelList();
            modelList.clear();

            List<ExperReportItem> reportItems = experiment.getReport().getMeltItems().stream()
                    .sorted(Comparator.comparing(ExperReportItem::getWellIndex))
                    .collect(Collectors.toList());

            allItemRowList.addAll(Objects.requireNonNull(VmProvider.get(ReportViewModel.class)).getLiveModel().getReportMeltRowItems());
            for (ExperReportItem reportItem : reportItems) {
                List<AqReportAssayItem> assayItemList = new ArrayList<>();
                for (ReportRowItem rowItem : allItemRowList) {
                    // Unlike the amplification branch, the matched assay item is added as it is,
                    // without setting a title; a selected row with no assay item on its channel is
                    // skipped.
                    if (rowItem.getWellIndex() == reportItem.getWellIndex() && rowItem.isItemSelected()) {
                        reportItem.getAqAssays().stream()
                                .filter(p -> p.getChannelIndex() == rowItem.getChannelIndex())
                                .findFirst().ifPresent(assayItemList::add);
                    }
                }
                if (assayItemList.isEmpty()) continue;

                PrintReportModel printReportModel = new PrintReportModel();
                //试剂盒名称：
                if (!StringUtils.isEmpty(experiment.getReport().getMeltSetting().getReportName())) {
                    printReportModel.setReportName("【" + experiment.getReport().getMeltSetting().getReportName() + "】");
                } else {
                    printReportModel.setReportName(experiment.getReport().getMeltSetting().getReportName());
                }
                //门诊名称：
                if (!StringUtils.isEmpty(experiment.getReport().getMeltSetting().getHospitalName())) {
                    printReportModel.setHospitalName("【" + experiment.getReport().getMeltSetting().getHospitalName() + "】");
                } else {
                    printReportModel.setHospitalName(experiment.getReport().getMeltSetting().getHospitalName());
                }
                //检验人
                printReportModel.setTester(experiment.getReport().getMeltSetting().getTester());
                //审核人：
                printReportModel.setChecker(experiment.getReport().getMeltSetting().getChecker());
                printReportModel.setSampleId(reportItem.getSampleId());
                experiment.getSamples().stream()
                        .filter(p -> Objects.equals(p.getSampleId(), reportItem.getSampleId()))
                        .findFirst().ifPresent(p -> printReportModel.setSampleName(p.getSampleName()));
                printReportModel.setReportType(type);
                //报告时间
                printReportModel.setReportDate(DateUtils.nowTimeString());

                List<ReportPrintRowItem> printRowItemList = new ArrayList<>();
                List<Well> wellList = new ArrayList<>();

                // Declared outside the loop so that afterwards the assay of the last processed
                // assay item is still available; initMeltLine draws the curves on that assay's
                // channel.
                Assay assay = new Assay();
                for (AqReportAssayItem assayItem : assayItemList) {
                    ReportPrintRowItem printRowItem = new ReportPrintRowItem();
                    // The Detect column shows the detector name here, while amplification pages
                    // show the target title.
                    printRowItem.setDetect(reportItem.getDetectorName());

                    Detector detector = experiment.getDetectors().stream().filter(p -> Objects.equals(p.getName(), reportItem.getDetectorName()))
                            .findFirst().orElse(null);
                    if (detector != null) {
                        assay = detector.getAssayList().stream()
                                .filter(p -> p.getChannelIndex() == assayItem.getChannelIndex())
                                .findFirst().orElse(null);
                    } else {
                        assay = null;
                    }
                    // The positive temperature setting is a comma-separated list of ranges, of
                    // which the last is used and split on '-'. For "80-82,84-86" the last range is
                    // "84-86", giving min "84" and max "86"; a single value such as "85" gives min
                    // and max both "85".
                    if (!StringUtils.isEmpty(assay.getPositiveTemp())) {
                        String[] rangeParts = assay.getPositiveTemp().split(",");
                        if (rangeParts.length > 0) {
                            String range = rangeParts[rangeParts.length - 1];
                            String[] minMaxParts = range.split("-");
                            if (minMaxParts.length > 0) {
                                String minTemperature = minMaxParts[0];
                                String maxTemperature = minMaxParts[minMaxParts.length - 1];
                                printRowItem.setDetectResult(gotMeltTestItemValue(experiment, assayItem, assay, reportItem.getSampleId(), KnownColumns.MeltResult, minTemperature, maxTemperature));
                                printRowItem.setConclusion(gotMeltTestItemValue(experiment, assayItem, assay, reportItem.getSampleId(), KnownColumns.MeltConclusion, minMaxParts[0], minMaxParts[minMaxParts.length - 1]));
                            }
                        }
                    } else {
                        // With no positive temperature both calls get empty bounds: the result
                        // becomes the Report_Melt_Null text, and the conclusion is Negative unless
                        // a quality temperature is set and no peak falls inside it, which gives
                        // the UnableJudge text.
                        printRowItem.setDetectResult(gotMeltTestItemValue(experiment, assayItem, assay, reportItem.getSampleId(), KnownColumns.MeltResult, "", ""));
                        printRowItem.setConclusion(gotMeltTestItemValue(experiment, assayItem, assay, reportItem.getSampleId(), KnownColumns.MeltConclusion, "", ""));
                    }
                    Assay assay1 = assay;
                    // Same well rule as in the amplification branch; the wells of all selected
                    // channels are gathered into one list for the page's melt chart.
                    List<Well> assayWellList = experiment.getPlate().getWells().stream()
                            .filter(p -> StringUtils.isEmpty(reportItem.getSampleId())
                                    ? p.getWellIndex() == reportItem.getWellIndex()
                                    : Objects.equals(p.getSampleId(), reportItem.getSampleId())
                                    && p.getTasks().stream().anyMatch(t -> t.getAssays().contains(assay1)))
                            .collect(Collectors.toList());

                    // The unit branch does not read the assay, so null is passed.
                    printRowItem.setUnit(gotMeltTestItemValue(experiment, assayItem, null, reportItem.getSampleId(), KnownColumns.ConcentrationUnit, "", ""));
                    printRowItem.setReportType(type);
                    printRowItemList.add(printRowItem);
                    wellList.addAll(assayWellList);
                }

                // A fresh curve list per page for the same reason as in the amplification branch;
                // initMeltLine fills it through createFlrGraph.
                meltGraphFlrViewModelList = new ArrayList<>();
                initMeltLine(assay, wellList);
                printReportModel.setModels(printRowItemList);
                printReportModel.setFlrGraphModel(meltGraphFlrViewModelList);
                modelList.add(printReportModel);
            }
        } else if (type == 2) {
            List<PrintReportModel> modelList = this.liveModel.getValue().getModelList();
            modelList.clear();

            List<ExperReportItem> reportItems = experiment.getReport().getItems().stream()
                    .sorted(Comparator.comparing(ExperReportItem::getWellIndex))
                    .collect(Collectors.toList());


            allItemRowList.addAll(Objects.requireNonNull(VmProvider.get(ReportViewModel.class)).getLiveModel().getReportSnpRowItems());
            for (ExperReportItem reportItem : reportItems) {
                for (ReportRowItem reportRowItem : allItemRowList) {
                    if (reportRowItem.getWellIndex() == reportItem.getWellIndex() && reportRowItem.isItemSelected()) {
                        PrintReportModel viewModel1 = new PrintReportModel();
                        //试剂盒名称：
                        if (!StringUtils.isEmpty(experiment.getReport().getSetting().getReportName())) {
                            viewModel1.setReportName("【" + experiment.getReport().getSetting().getReportName() + "】");
                        } else {
                            viewModel1.setReportName(experiment.getReport().getSetting().getReportName());
                        }
                        //门诊名称：
                        if (!StringUtils.isEmpty(experiment.getReport().getSetting().getHospitalName())) {
                            viewModel1.setHospitalName("【" + experiment.getReport().getSetting().getHospitalName() + "】");
                        } else {
                            viewModel1.setHospitalName(experiment.getReport().getSetting().getHospitalName());
                        }
                        //检验人
                        viewModel1.setTester(experiment.getReport().getSetting().getTester());
                        //审核人：
                        viewModel1.setChecker(experiment.getReport().getSetting().getChecker());
                        viewModel1.setSampleId(reportItem.getSampleId());
                        // The sample name comes from the row, not from the experiment's sample
                        // list as in the other branches.
                        viewModel1.setSampleName(reportRowItem.getSampleName());
                        // The genotype is taken from the first SNP well result with the same well
                        // and detector; with no match the page has no genotype and printItem
                        // prints an empty value.
                        experiment.getAnalysis().getResult().getSnpResult().getWdResults().stream()
                                .filter(p -> p.getWellIndex() == reportItem.getWellIndex()
                                        && p.getDetectorName().equals(reportItem.getDetectorName()))
                                .findFirst().ifPresent(p -> viewModel1.setGenotype(SnpGenotypeInDef.getLocalName(p.getGenotype())));
                        viewModel1.setReportType(type);
                        //报告时间
                        viewModel1.setReportDate(DateUtils.nowTimeString());
                        //项目
                        viewModel1.setProject(reportItem.getDetectorName());

                        // Each page gets its own point list, which initSnpLine fills with the
                        // matching genotype points.
                        snpPointGraphViewModelList = new ArrayList<>();
                        initSnpLine(reportItem);
                        viewModel1.setFlrGraphModel(snpPointGraphViewModelList);

                        modelList.add(viewModel1);
                    }
                }
            }
        }
        //需要打印U盘
        if (printType == 1) {
            // For export to USB every row, selected or not, is cloned, marked for printing,
            // unticked and given a 1-based position as its index, e.g. three rows are numbered
            // "1", "2" and "3". printRowItemList is not cleared here, so a second call appends
            // after the rows already there.
            Log.i(TAG, String.format("生成打印数据，共 %d 条。", allItemRowList.size()));
            //获取报告文件行数据
            printRowItemList.addAll(IntStream.range(0, allItemRowList.size())
                    .mapToObj(i -> {
                        ReportRowItem item = allItemRowList.get(i).clone();
                        item.setPrint(true);//打印到U盘的时候才设定
                        item.setItemSelected(false);//UI界面通设定为非选中
                        item.setIndex(String.valueOf(i + 1));//从1开始的序号
                        return item;
                    })
                    .collect(Collectors.toList()));
        }
    }

    /**
     * The first grid passed in is stored and later calls keep that reference; returning this lets
     * binding and initAdapter be chained.
     */
    public PreviewPrintViewModel bindLv(CustomReportPreviewGrid gridView) {
        //绑定lvRf
        if (lvRf == null) {
            lvRf = new WeakReference<>(gridView);
        }
        return this;
    }

    /**
     * Binds the raw-data root view and its grid once each; initAdapter and createPdf need them
     * when printType is 1.
     */
    public PreviewPrintViewModel bindRawData(View itemView, CustomReportGrid gridView) {
        //绑定RAW Data
        if (rawDataRf == null) {
            rawDataRf = new WeakReference<>(itemView);
        }
        if (rawDataGridRf == null) {
            rawDataGridRf = new WeakReference<>(gridView);
        }
        return this;
    }

    /**
     * Must run after bindLv, because it installs the preview adapter on the bound grid; the
     * adapter wraps the live page list directly. For printType 1 it also installs a raw-data
     * adapter over printRowItemList on the grid from bindRawData, using the SNP row layout for
     * report type 2 and the general row layout otherwise.
     */
    public PreviewPrintViewModel initAdapter(Context context) {
        if (adapter == null) {
            adapter = new CustomReportPreviewGridAdapter(context, R.layout.custom_report_item, 300, liveModel.getValue().getModelList());
            lvRf.get().setAdapter(adapter);
        }
        if (printType != 1) {//UI界面不需要打印Raw Data
            return this;
        }
        // Checking both adapters keeps a second call from replacing whichever raw-data adapter was
        // created first.
        if (rawDataGridAdapter == null && rawDataGridSnpAdapter == null) {
            if (reportType == 2) {//SNP分型
                rawDataGridSnpAdapter = new CustomReportSnpGridAdapter(context, R.layout.custom_table_report_snp_row, 300, printRowItemList);
                rawDataGridRf.get().setAdapter(rawDataGridSnpAdapter);
            } else {
                rawDataGridAdapter = new CustomReportGridAdapter(context, R.layout.custom_table_report_row, 300, printRowItemList);
                rawDataGridRf.get().setAdapter(rawDataGridAdapter);
            }
        }
        return this;
    }

    /**
     * Produces one amplification table cell for the column named by name; the assay argument is
     * read only for the reference value column, and an unknown column gives null.
     */
    private String gotAbsoluteTestItemValue(Experiment experiment, AqReportAssayItem p, Assay assay, String name) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (Objects.equals(name, KnownColumns.AqTestResult)) {
            // Ct-judged items show the result with two decimals, e.g. 28.456 becomes "28.46".
            if (p.isJudgeByCt()) {
                return df.format(p.getDetectResult());
            } else {
                // For a concentration below a positive reference value the cell shows "<" followed
                // by the formatted reference, e.g. result 40 with reference 100 gives "<" plus 100
                // in ConcentrationHelper format; a zero or negative reference never triggers this.
                if (p.getDetectResult() < p.getReferenceValue() && p.getReferenceValue() > 0)
                    return "<" + ConcentrationHelper.format(p.getReferenceValue());
                else
                    return ConcentrationHelper.format(p.getDetectResult());
            }
        } else if (Objects.equals(name, KnownColumns.AqReferenceValue)) {
            // For Ct judging the assay's print reference wins whenever it is not empty, then the
            // item's print reference, then the numeric reference with two decimals; concentration
            // references use the scientific pattern with two decimals.
            if (p.isJudgeByCt()) {
                if (!StringUtils.isEmpty(p.getPrintReferenceValue())) {
                    if (!StringUtils.isEmpty(assay.getPrintReferenceValue())) {
                        return assay.getPrintReferenceValue();
                    } else {
                        return p.getPrintReferenceValue();
                    }
                } else {
                    if (!StringUtils.isEmpty(assay.getPrintReferenceValue())) {
                        return assay.getPrintReferenceValue();
                    } else {
                        return df.format(p.getReferenceValue());
                    }
                }
            } else {
                return new DecimalFormat("0.00E+00").format(p.getReferenceValue());
            }
        } else if (Objects.equals(name, KnownColumns.ConcentrationUnit)) {
            // Ct values have no unit; a concentration uses the experiment's unit or, when that is
            // empty, the first entry of the comma-separated "ConcentrationUnits" message.
            if (p.isJudgeByCt()) {
                return "";
            } else {
                //浓度单位
                if (!StringUtils.isEmpty(experiment.getExperimentProperty().getConcentrationUnit())) {
                    return experiment.getExperimentProperty().getConcentrationUnit();
                } else {
                    return I18nHelper.getMessage("ConcentrationUnits").split(",")[0];
                }
            }
        }
        return null;
    }

    /**
     * 获取溶解曲线检测结果
     *
     * @param experiment 实验数据
     * @param p          检测数据
     * @param assay      目标数据
     * @param sampleId   样本数据
     * @param type       检测类型
     * @param minTemp    最低标准
     * @param maxTemp    最高标准（按逗号拆分后取首尾作为判定范围）
     */
    private String gotMeltTestItemValue(Experiment experiment, AqReportAssayItem p, Assay assay, String sampleId, String type, String minTemp, String maxTemp) {
        if (Objects.equals(type, KnownColumns.MeltResult) || Objects.equals(type, KnownColumns.MeltResultTxt)) {
            // With no range there is nothing to compare peaks against, so the result is the
            // Report_Melt_Null text.
            if (StringUtils.isEmpty(maxTemp)) {
                return I18nHelper.getMessage(R.string.Report_Melt_Null);
            }
            double low = 0;
            double high = 0;
            // The lower bound is minTemp when given, otherwise the first comma part of maxTemp, and the upper
            // bound is the last comma part of maxTemp, e.g. "82.5,85" gives 82.5 to 85. A single value
            // gives a zero-width range. A non-numeric part throws NumberFormatException, which is
            // not caught here.
            if (maxTemp.split(",").length > 0) {
                low = Double.parseDouble(StringUtils.isEmpty(minTemp) ? maxTemp.split(",")[0] : minTemp);
                high = Double.parseDouble(maxTemp.split(",")[maxTemp.split(",").length - 1]);
            }
            // Wells qualify when they belong to the sample and one of their tasks contains this
            // assay; the assay's melt result is looked up by detector name and channel, and its
            // well result by channel and well index.
            for (Well well : experiment.getPlate().getWells().stream().filter(p1 ->
                    Objects.equals(p1.getSampleId(), sampleId) && p1.getTasks().stream().anyMatch(t -> t.getAssays().contains(assay))).collect(Collectors.toList())) {
                MeltAssayResult meltAssayResult = gotMeltAssayResult(experiment, assay.getDetector().getName(), assay.getChannelIndex());
                if (meltAssayResult == null || well == null) continue;

                MeltWcResult meltWcResult = meltAssayResult.getWcResults().stream().filter(p1 ->
                                p1.getChannelIndex() == assay.getChannelIndex() && p1.getWellIndex() == well.getWellIndex())
                        .findFirst().orElse(null);
                if (meltWcResult == null) continue;
                //计算通道达标峰值
                MeltPeakInfo[] peakInfos = Arrays.copyOf(meltWcResult.getPeaks(), meltWcResult.getValidPeakCount());

                // Both bounds are inclusive. With range 84 to 86 and valid peaks at 78.3 and
                // 84.56, the first peak is skipped and MeltResult returns "84.6" (in a locale with
                // a dot separator), while MeltResultTxt returns Positive.
                for (MeltPeakInfo peak : peakInfos) {
                    //达标峰值
                    if (peak.getTemp() <= high && peak.getTemp() >= low) {
                        if (Objects.equals(type, KnownColumns.MeltResult)) {
                            //结果值
                            return String.format(Locale.getDefault(), "%.1f", peak.getTemp());
                        } else {
                            //阳性
                            return I18nHelper.getMessage(R.string.Report_Melt_Positive);
                        }
                    }
                }
                // A well with a melt result but no peak in range ends the search: Report_Melt_Null
                // for the value column, Negative for the text column.
                if (Objects.equals(type, KnownColumns.MeltResult)) {
                    return I18nHelper.getMessage(R.string.Report_Melt_Null);
                } else {
                    return I18nHelper.getMessage(R.string.Report_Melt_Negative);
                }
            }
        } else if (Objects.equals(type, KnownColumns.MeltConclusion)) {
            // Without a quality temperature the conclusion is Positive when a valid peak lies in
            // the target range and Negative otherwise, including when no range is given.
            if (StringUtils.isEmpty(assay.getQualityTemp())) {
                if (StringUtils.isEmpty(maxTemp)) {
                    return I18nHelper.getMessage(R.string.Report_Melt_Negative);
                }
                double low = 0;
                double high = 0;
                if (maxTemp.split(",").length > 0) {
                    low = Double.parseDouble(StringUtils.isEmpty(minTemp) ? maxTemp.split(",")[0] : minTemp);
                    high = Double.parseDouble(maxTemp.split(",")[maxTemp.split(",").length - 1]);
                }
                for (Well well : experiment.getPlate().getWells().stream().filter(p1 ->
                        Objects.equals(p1.getSampleId(), sampleId) && p1.getTasks().stream().anyMatch(t -> t.getAssays().contains(assay))).collect(Collectors.toList())) {
                    MeltAssayResult meltAssayResult = gotMeltAssayResult(experiment, assay.getDetector().getName(), assay.getChannelIndex());
                    if (meltAssayResult == null || well == null) continue;

                    MeltWcResult meltWcResult = meltAssayResult.getWcResults().stream().filter(p1 ->
                                    p1.getChannelIndex() == assay.getChannelIndex() && p1.getWellIndex() == well.getWellIndex())
                            .findFirst().orElse(null);
                    if (meltWcResult == null) continue;
                    //计算通道达标峰值
                    MeltPeakInfo[] peakInfos = Arrays.copyOf(meltWcResult.getPeaks(), meltWcResult.getValidPeakCount());

                    for (MeltPeakInfo peak : peakInfos) {
                        if (!(peak.getTemp() <= high) || !(peak.getTemp() >= low)) continue;
                        //达标峰值
                        return I18nHelper.getMessage(R.string.Report_Melt_Positive);
                    }
                    return I18nHelper.getMessage(R.string.Report_Melt_Negative);
                }
            } else if (!existRightQualityTemp(experiment, p, assay, sampleId)) {
                // With a quality temperature set, a sample whose wells show no valid peak inside
                // that range cannot be judged, whatever the target range says.
                return I18nHelper.getMessage(R.string.Report_Melt_UnableJudge);
            } else {
                // Once the quality range is met, the conclusion follows the same target-range rule
                // as the branch without a quality temperature.
                if (StringUtils.isEmpty(maxTemp)) {
                    return I18nHelper.getMessage(R.string.Report_Melt_Negative);
                }
                double low = 0;
                double high = 0;
                if (maxTemp.split(",").length > 0) {
                    low = Double.parseDouble(StringUtils.isEmpty(minTemp) ? maxTemp.split(",")[0] : minTemp);
                    high = Double.parseDouble(maxTemp.split(",")[maxTemp.split(",").length - 1]);
                }
                for (Well well : experiment.getPlate().getWells().stream().filter(p1 ->
                        Objects.equals(p1.getSampleId(), sampleId) && p1.getTasks().stream().anyMatch(t -> t.getAssays().contains(assay))).collect(Collectors.toList())) {
                    MeltAssayResult meltAssayResult = gotMeltAssayResult(experiment, assay.getDetector().getName(), assay.getChannelIndex());
                    if (meltAssayResult == null || well == null) continue;

                    MeltWcResult meltWcResult = meltAssayResult.getWcResults().stream().filter(p1 ->
                                    p1.getChannelIndex() == assay.getChannelIndex() && p1.getWellIndex() == well.getWellIndex())
                            .findFirst().orElse(null);
                    if (meltWcResult == null) continue;
                    //计算通道达标峰值
                    MeltPeakInfo[] peakInfos = Arrays.copyOf(meltWcResult.getPeaks(), meltWcResult.getValidPeakCount());

                    for (MeltPeakInfo peak : peakInfos) {
                        if (!(peak.getTemp() <= high) || !(peak.getTemp() >= low)) continue;
                        //达标峰值
                        return I18nHelper.getMessage(R.string.Report_Melt_Positive);
                    }
                    return I18nHelper.getMessage(R.string.Report_Melt_Negative);
                }
            }
        } else if (Objects.equals(type, KnownColumns.ConcentrationUnit)) {
            //浓度单位
            if (!StringUtils.isEmpty(experiment.getExperimentProperty().getConcentrationUnit())) {
                // Same unit rule as the amplification table but with no Ct check, and the fallback
                // list is read by resource id.
                return experiment.getExperimentProperty().getConcentrationUnit();
            } else {
                return I18nHelper.getMessage(R.string.ConcentrationUnits).split(",")[0];
            }
        }
        return null;
    }

    /**
     * Tells whether any well of the sample that runs this assay has a valid melt peak inside the
     * assay's quality temperature range. The range is the first and last comma parts of the
     * setting, e.g. "70,75" gives 70 to 75 inclusive and a peak at 72.1 returns true; a single
     * value gives a zero-width range, and a non-numeric part throws NumberFormatException.
     */
    private boolean existRightQualityTemp(Experiment experiment, AqReportAssayItem item, Assay assay, String sampleId) {
        double s1 = 0;
        double s2 = 0;
        if (assay.getQualityTemp().split(",").length > 0) {
            s1 = Double.parseDouble(assay.getQualityTemp().split(",")[0]);
            s2 = Double.parseDouble(assay.getQualityTemp().split(",")[assay.getQualityTemp().split(",").length - 1]);
        }
        for (Well well : experiment.getPlate().getWells().stream().filter(p ->
                Objects.equals(p.getSampleId(), sampleId) && p.getTasks().stream().anyMatch(t -> t.getAssays().contains(assay))).collect(Collectors.toList())) {
            MeltAssayResult meltAssayResult = gotMeltAssayResult(experiment, assay.getDetector().getName(), assay.getChannelIndex());
            if (meltAssayResult == null || well == null) continue;

            MeltWcResult meltWcResult = meltAssayResult.getWcResults().stream().filter(p1 ->
                            p1.getChannelIndex() == assay.getChannelIndex() && p1.getWellIndex() == well.getWellIndex())
                    .findFirst().orElse(null);
            if (meltWcResult == null) continue;
            //计算通道达标峰值
            MeltPeakInfo[] peakInfos = Arrays.copyOf(meltWcResult.getPeaks(), meltWcResult.getValidPeakCount());

            for (MeltPeakInfo peak : peakInfos) {
                if (!(peak.getTemp() <= s2) || !(peak.getTemp() >= s1)) continue;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first melt assay result on the given channel whose detector name matches, or
     * null when there is none.
     */
    private MeltAssayResult gotMeltAssayResult(Experiment experiment, String detectorName, int channelIndex) {
        return experiment.getAnalysis().getResult().getMeltResult().getAssayResults().stream()
                .filter(p -> p.getChannelIndex() == channelIndex
                        && Objects.equals(p.getDetectorName(), detectorName))
                .findFirst().orElse(null);
    }

    //region 扩增曲线部分的实现代码

    private void initAmplificationLine(List<AqReportAssayItem> assayItemList, List<Well> wellList) {
        //扩增曲线
        createAmplificationGraphWithFullDataSource(assayItemList, wellList);
        // A failure while turning the points into data sets is logged and swallowed so the page is
        // still built, with whatever curves were added before the failure.
        try {
            updateAmplificationUserInterface(assayItemList, wellList);
        } catch (Exception ex) {
            Log.e(TAG, "初始化荧光曲线失败", ex);
        }
    }
    /**
     * Unboxes the stored intensities into a primitive array for the smoothing routine; a null
     * array stays null so the caller can skip the well.
     */
    private double[] fromDouble(Double[] arr) {
        if (arr == null) return null;
        double[] ret = new double[arr.length];
        for (int i = 0; i < arr.length; i++) ret[i] = arr[i];
        return ret;
    }
    /**
     * Smoothed points per channel and well, indexed [channel][well]; the lists are grown on demand
     * and kept across pages, so updateAmplificationUserInterface filters by the page's channels
     * and wells before drawing.
     */
    private final List<List<List<SingleFlrLine>>> singleFlrLineArray = new ArrayList<>();
    /**
     * Curves of the page being built; initReportLvs replaces it before each page and hands the
     * list to that page.
     */
    List<FlrGraphModel> amplificationFlrGraphViewModelList = new ArrayList<>();

    /**
     * 创建扩增曲线
     */
    private void createAmplificationGraphWithFullDataSource(List<AqReportAssayItem> assayItemList, List<Well> wellList) {
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        if (experiment.getAnalysis().getCtData().getIntensities().isEmpty()) return;

        final int wellCount = experiment.getPlate().getPlateType().getWellCount();
        //构造空间和实验分析数据一样
        for (int cid = 0; cid < 8; cid++) {
            // 增加一个子项目
            if (singleFlrLineArray.size() < cid + 1) {
                // Slots are added in order, so after this check get(cid) is valid.
                singleFlrLineArray.add(new ArrayList<>());
            }
            final int channelIndex = cid;
            if (assayItemList.stream().noneMatch(p -> p.getChannelIndex() == channelIndex)) continue;

            for (int wid = 0; wid < wellCount; wid++) {
                // 增加一个子项目
                if (singleFlrLineArray.get(cid).size() < wid + 1) {
                    singleFlrLineArray.get(cid).add(new ArrayList<>());
                }
                // 得到荧光数据
                double[] intensities = fromDouble(experiment.getAnalysis().getCtData().getIntensities(cid, wid));
                // A well with no stored intensities keeps whatever list its slot already holds.
                if (intensities == null) continue;
                //修正后的数据
                double[] smoothed = NumericsMethods.QuanBeautify(intensities, true);

                final int finalWid = wid;
                if (wellList.stream().noneMatch(p -> p.getWellIndex() == finalWid)) continue;
                // 扩增曲线数据
                createSingleFlrLine(cid, wid, smoothed);
            }
        }
    }

    /**
     * 创建单一通道单一孔的扩增曲线
     *
     * @param channelIndex 待创建扩增曲线的通道索引
     * @param wellIndex    待创建扩增曲线的孔位索引
     * @param intensities  待标准化的扩增曲线数据
     */
    private void createSingleFlrLine(int channelIndex, int wellIndex, double[] intensities) {
        //得到当前索引下的通道
        List<SingleFlrLine> singleFlrLineList = new ArrayList<>();
        // Replaces the slot for this channel and well, which the caller has already grown to at
        // least wellIndex + 1 entries; set would throw otherwise.
        singleFlrLineArray.get(channelIndex).set(wellIndex, singleFlrLineList);

        for (int i = 0; i < intensities.length; i++) {
            double fluorescenceValue = intensities[i];
            SingleFlrLine singleFlrLine = new SingleFlrLine();
            singleFlrLine.setChannelIndex(channelIndex);
            singleFlrLine.setIntensity(fluorescenceValue);
            // Points are 0.1 cycle apart, so point 25 sits at cycle index 2.5;
            // createAmplificationLineDataSet adds 1 and places it at x 3.5.
            singleFlrLine.setCycleIndex(i * 0.1);
            singleFlrLineList.add(singleFlrLine);
        }
    }

    /**
     * 加载扩增数据信息
     * 仅对相关孔、相关通道进行填充。
     */
    private void updateAmplificationUserInterface(List<AqReportAssayItem> assayItemList, List<Well> wellList) throws Exception {
        // Turns the stored points into line data sets for the page. It walks every channel slot
        // but draws only channels used by the page's assay items, and only wells in the page's
        // well list whose own tasks hold an assay on that channel; colorId advances once per drawn
        // curve, so consecutive curves get successive colors or dash patterns.
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        AnalysisResult analysisResult = experiment.getAnalysis().getResult();

        if (singleFlrLineArray.isEmpty()) return;

        final int channelCount = singleFlrLineArray.size();

        //仅获取第一通道主项目数目即可
        byte channelIndex = 0;
        // The well count is read from the channel of the first assay item, whose slot
        // createAmplificationGraphWithFullDataSource grew to the plate's well count.
        if (assayItemList != null && !assayItemList.isEmpty()) channelIndex = assayItemList.get(0).getChannelIndex();
        final int wellCount = singleFlrLineArray.get(channelIndex).size();

        // 循环创建所有通道
        int colorId = 0;
        for (int k = 0; k < channelCount; k++) {
            final int channelIndex2 = k;
            if (assayItemList.stream().noneMatch(p -> p.getChannelIndex() == channelIndex2)) continue;

            // 对通道的每一个孔进行填充
            for (int wellId = 0; wellId < wellCount; wellId++) {
                List<SingleFlrLine> singleFlrLineList = new ArrayList<>();

                // A channel slot is empty when no page so far has used that channel; the well then
                // keeps an empty list and is skipped below.
                if (!singleFlrLineArray.get(k).isEmpty()) {
                    singleFlrLineList = singleFlrLineArray.get(k).get(wellId);
                }
                final int finalWellId = wellId;
                if (wellList.stream().noneMatch(p -> p.getWellIndex() == finalWellId)) continue;
                if (singleFlrLineList == null || singleFlrLineList.isEmpty()) continue;

                // A placeholder well carrying just the index is attached to the graph model
                // instead of the experiment's well.
                WellViewModel wellInfoJsonObject = new WellViewModel();
                Well well = new Well();
                well.setWellIndex(wellId);
                wellInfoJsonObject.setWell(well);

                List<DetectorTask> detectorTasks = new ArrayList<>();
                Optional<Well> wellOptional = wellList.stream().filter(p -> p.getWellIndex() == finalWellId).findFirst();
                Assay assay = null;
                Well currentWell = wellOptional.orElse(null);
                if (currentWell != null) {
                    detectorTasks = currentWell.getTasks();
                }

                List<Assay> assays = new ArrayList<>();
                if (!detectorTasks.isEmpty()) {
                    for (DetectorTask detectorTask : detectorTasks) {
                        assays.addAll(detectorTask.getAssays());
                    }
                    int channelIndex3 = k;
                    // The assay is the first one on this channel among all tasks of the matching
                    // well; a well without such an assay draws no curve and does not consume a
                    // color.
                    assay = assays.stream().filter(p -> p.getChannelIndex() == channelIndex3).findFirst().orElse(null);
                }

                // In "style" discrimination mode every curve uses color 0 and is told apart by the
                // dash pattern chosen from colorId in createAmplificationLineDataSet; in any other
                // mode each curve takes color colorId.
                int color = ColorTables.getWellColor(0);
                //区分方式不是线型时按颜色区分
                if (!Objects.equals("style", experiment.getReport().getSetting().getPcrCurveDiscrimination())) {
                    color = ColorTables.getWellColor(colorId);
                }
                if (assay != null) {
                    // The label joins channel and well, e.g. channel 2 and well 15 give "2,15".
                    LineDataSet lineDataSet = createAmplificationLineDataSet(singleFlrLineList, color, k + "" + "," + wellId, colorId);

                    FlrGraphModel flrGraphModel = new FlrGraphModel();
                    flrGraphModel.setLineDataSet(lineDataSet);
                    flrGraphModel.setSingleFlrLineList(singleFlrLineList);
                    flrGraphModel.setWellInfo(wellInfoJsonObject);
                    flrGraphModel.setWdAnalysisResult(analysisResult.getWcResult(wellId, k));
                    flrGraphModel.setAssay(assay);
                    amplificationFlrGraphViewModelList.add(flrGraphModel);
                    colorId++;
                }
            }
        }
    }

    /**
     * Builds a smoothed MPAndroidChart line for one well and channel: x is the cycle index plus 1
     * and y the smoothed intensity, with no circles or value labels. tag selects the dash pattern
     * when the amplification setting discriminates curves by "style".
     */
    public LineDataSet createAmplificationLineDataSet(List<SingleFlrLine> singleFlrLineList, int color, String target, int tag) {
        List<TargetEntry> chartValues = new ArrayList<>();

        for (SingleFlrLine singleFlrLine : singleFlrLineList) {
            TargetEntry targetEntry = new TargetEntry();
            targetEntry.setY((float) singleFlrLine.getIntensity());
            targetEntry.setX((float) (singleFlrLine.getCycleIndex() + 1));
            chartValues.add(targetEntry);
        }

        // Utils.init gives MPAndroidChart the display metrics it uses to convert dp sizes such as
        // the line width set below.
        Utils.init(AppUtils.getContext());
        LineDataSet chartData = new LineDataSet(chartValues, target);
        chartData.setAxisDependency(YAxis.AxisDependency.LEFT);
        chartData.setDrawFilled(false);
        //实线和虚线的线条粗细保持一致
        chartData.setLineWidth(2f);
        //区分方式为线型时使用虚线
        if (Objects.equals("style", PrcDocument.getInstance().getExperiment().getReport().getSetting().getPcrCurveDiscrimination())) {
            // DashPathEffectConsts may return no pattern for a tag, in which case the line stays
            // solid.
            float[] dashPathEffect = DashPathEffectConsts.getDashPathEffect(tag);
            if (dashPathEffect != null) {
                chartData.enableDashedLine(dashPathEffect[0], dashPathEffect[1], dashPathEffect[2]);
            }
        }
        //画线的颜色，十六进制
        chartData.setColor(color);
        chartData.setCubicIntensity(0.5f);
        chartData.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        //点与点之间连接的曲线弧度
        chartData.setCubicIntensity(0.2f);
        //关闭点画圈
        chartData.setDrawCircles(false);
        //空心圆点的半径
        chartData.setCircleRadius(5f);
        //点画圈（或者点）的颜色
        chartData.setCircleColor(Color.rgb(244, 117, 117));
        //空心圆的背景色
        chartData.setCircleHoleColor(Color.rgb(244, 117, 117));
        //取消显示坐标点
        chartData.setDrawValues(false);

        return chartData;
    }

    //endregion

    //region 溶解曲线的图形信息

    private void initMeltLine(Assay assay, List<Well> wellList) {
        createMeltGraph(assay, wellList);
    }

    List<FlrGraphModel> meltGraphFlrViewModelList = new ArrayList<>();

    /**
     * Without a melt result there are no curves, and the page keeps an empty curve list.
     */
    private void createMeltGraph(Assay assay, List<Well> wellList) {
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        MeltResult meltResult = experiment.getAnalysis().getResult().getMeltResult();
        if (meltResult == null) return;
        createFlrGraph(experiment, meltResult, wellList, assay);
    }

    /**
     * 创建溶解曲线数据
     */
    public void createFlrGraph(Experiment experiment, MeltResult result, List<Well> wellList, Assay assay) {
        int colorId = 0;
        List<MeltWcResult> resultList = result.getAssayResults().stream()
                .flatMap(b -> b.getWcResults().stream())
                .collect(Collectors.toList());

        for (MeltWcResult meltWcResult : resultList.stream().filter(p -> wellList.stream().anyMatch(t -> t.getWellIndex() == p.getWellIndex()) && p.getChannelIndex() == assay.getChannelIndex()).collect(Collectors.toList())) {
            int color = ColorTables.getWellColor(colorId);

            // 获得原始荧光曲线数据
            double[] rdData = meltWcResult.getIntensities();
            int xCount = rdData.length;

            // The temperature step is the span divided by the gaps between samples: start 60, end
            // 95 and 351 samples give (95 - 60) / 350 = 0.1.
            double xEnd = meltWcResult.getEndTemp() - meltWcResult.getStartTemp();
            xEnd = xEnd / (xCount - 1);

            // 设置数据源
            List<TargetEntry> chartValues = new ArrayList<>();
            // xStart begins at -1 and is pre-incremented, so the first point lies at the start
            // temperature; the loop stops at xCount - 2, so with the example above the last
            // plotted point is at 94.9.
            double xStart = -1;
            for (int i = 0; i < xCount - 1; ++i) {
                TargetEntry tmp = new TargetEntry();
                tmp.setX((float) (meltWcResult.getStartTemp() + xEnd * ++xStart));
                tmp.setY((float) rdData[i]);
                chartValues.add(tmp);
            }

            // 获得相关数据源
            LineDataSet lineDataSet = createMeltLineGraph(chartValues, color, "", meltWcResult.getWellIndex(), colorId);
            FlrGraphModel graphData = createFlrGraphModel(lineDataSet, meltWcResult, 0);
            colorId++;
            meltGraphFlrViewModelList.add(graphData);
        }
    }

    /**
     * Unlike the amplification line, this reads the melt report setting for "style" mode and keeps
     * the given color in that mode too.
     */
    private LineDataSet createMeltLineGraph(List<TargetEntry> chartValues, int color, String target, int wellIndex, int tag) {
        // 创建数据集，注意设置一些标准属性
        LineDataSet chartData = new LineDataSet(chartValues, target);
        chartData.setAxisDependency(YAxis.AxisDependency.LEFT);
        chartData.setDrawFilled(false);

        //实线和虚线的线条粗细保持一致
        chartData.setLineWidth(2f);
        chartData.setCubicIntensity(1f);
        //溶解曲线空间线条颜色区分
        chartData.setColor(color);
        //区分方式为线型时使用虚线
        if (Objects.equals("style", PrcDocument.getInstance().getExperiment().getReport().getMeltSetting().getPcrCurveDiscrimination())) {
            float[] dashPathEffect = DashPathEffectConsts.getDashPathEffect(tag);
            if (dashPathEffect != null) {
                chartData.enableDashedLine(dashPathEffect[0], dashPathEffect[1], dashPathEffect[2]);
            }
        }

        //关闭点画圈
        chartData.setDrawCircles(false);
        //空心圆点的半径
        chartData.setCircleRadius(5f);
        //点画圈（或者点）的颜色
        chartData.setCircleColor(Color.rgb(244, 117, 117));
        //空心圆的背景色
        chartData.setCircleHoleColor(Color.rgb(244, 117, 117));
        //取消显示坐标点
        chartData.setDrawValues(false);
        return chartData;
    }

    /**
     * Builds the chart model for one melt curve. The assay is found by matching the result's
     * channel and the detector of the melt assay result that contains this well result; the well
     * model is left empty and tag is stored as given.
     */
    private FlrGraphModel createFlrGraphModel(LineDataSet jsonObjects, MeltWcResult meltWcResult, int tag) {
        WellViewModel wellViewModel = new WellViewModel();
        List<Assay> assays = new ArrayList<>();
        for (Detector detector : PrcDocument.getInstance().getExperiment().getDetectors()) {
            assays.addAll(detector.getAssayList());
        }

        // The assay is the one on this result's channel whose detector owns this well result.
        String detectorName = PrcDocument.getInstance().getExperiment().getAnalysis().getResult().getMeltResult()
                .getAssayResults().stream()
                .filter(r -> r.getWcResults().contains(meltWcResult))
                .map(MeltAssayResult::getDetectorName)
                .findFirst().orElse(null);
        Assay assay = assays.stream()
                .filter(p -> p.getChannelIndex() == meltWcResult.getChannelIndex()
                        && Objects.equals(p.getDetectorName(), detectorName))
                .findFirst().orElse(null);

        FlrGraphModel flrGraphModel = new FlrGraphModel();
        flrGraphModel.setLineDataSet(jsonObjects);
        flrGraphModel.setWellInfo(wellViewModel);
        flrGraphModel.setWdMeltResult(meltWcResult);
        flrGraphModel.setAssay(assay);
        flrGraphModel.setTag(tag);

        return flrGraphModel;
    }

    //endregion

    //region SNP图形信息
    List<FlrGraphModel> snpPointGraphViewModelList = new ArrayList<>();
    Map<Integer, SnpWdResult> _snpRefResults = new HashMap<>();

    /**
     * For Ct-based SNP data (data kind other than 1 in the first detector setting)
     * setContainerThumbParen prepares the threshold lines before drawing; then the genotype points
     * for this report item are added.
     */
    public void initSnpLine(ExperReportItem experReportItem) {
        //彩图部分
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        if (experiment != null && experiment.hasResult()) {
            if (experiment.getAnalysis().getSetting().getSnpSetting().getDetectorSettings().get(0).getDataKind() != 1) {
                if (experiment.getAnalysis().getSetting().getSnpSetting().getDetectorSettings().stream()
                        .noneMatch(SnpDetectorAnalysisSetting::isKeepManualCalls)) {
                    setContainerThumbParen();
                } else {
                   setContainerThumbParen();
                }
            }

        }
        //绘图
        snpDrawGraph(experReportItem);
    }

    /**
     * 绘制与报告项项目名称和孔号一致的分型点
     */
    private void snpDrawGraph(ExperReportItem experReportItem) {
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        SnpResult snpResult = experiment.getAnalysis().getResult().getSnpResult();

        for (SnpWdResult snpResult1 : snpResult.getWdResults()) {

            //条件和当前点的项目名称一致，孔号一致
            if (!Objects.equals(snpResult1.getDetectorName(), experReportItem.getDetectorName()) || snpResult1.getWellIndex() != experReportItem.getWellIndex())
                continue;

            int color = getColorWithSnpGenotype(snpResult1.getGenotype());
            TargetEntry chartValues = new TargetEntry();

            // 如果是Cycle Threshold类型的数据，需要考虑当前SNP的显示类型
            // --- 坐标为0的分量放置到坐标最大值处，非0,非0 正常显示
            if (!getIsSnpAnalysisDataKindFluorescence()) {
                // For Ct data a zero coordinate means no Ct was found, so that axis is placed at
                // the bound from getGenotypeMaxData: with data (0, 28.4) and bounds [41, 41] the
                // point is drawn at (41, 28.4). Fluorescence data is drawn as is.
                if (snpResult1.getData()[0] == 0 && snpResult1.getData()[1] == 0) {
                    chartValues.setX(getGenotypeMaxData().get(0).floatValue());
                    chartValues.setY(getGenotypeMaxData().get(1).floatValue());
                } else if (snpResult1.getData()[0] == 0 && snpResult1.getData()[1] != 0) {
                    chartValues.setX(getGenotypeMaxData().get(0).floatValue());
                    chartValues.setY((float) snpResult1.getData()[1]);
                } else if (snpResult1.getData()[0] != 0 && snpResult1.getData()[1] == 0) {
                    chartValues.setX((float) snpResult1.getData()[0]);
                    chartValues.setY(getGenotypeMaxData().get(1).floatValue());
                } else if (snpResult1.getData()[0] != 0 && snpResult1.getData()[1] != 0) {
                    chartValues.setX((float) snpResult1.getData()[0]);
                    chartValues.setY((float) snpResult1.getData()[1]);
                }
            } else {
                chartValues.setX((float) snpResult1.getData()[0]);
                chartValues.setY((float) snpResult1.getData()[1]);
            }

            FlrGraphModel pointGraphModel = new FlrGraphModel();

            WellViewModel wellViewModel = new WellViewModel();
            Well well = new Well();
            well.setWellIndex(snpResult1.getWellIndex());
            wellViewModel.setWell(well);

            String detectorName = snpResult1.getDetectorName();
            List<Assay> assayList = new ArrayList<>();
            for (Detector detector : PrcDocument.getInstance().getExperiment().getDetectors()) {
                assayList.addAll(detector.getAssayList());
            }
            //项目匹配
            Optional<Assay> assayOptional = assayList.stream().filter(p -> Objects.equals(p.getDetectorName(), detectorName)).findFirst();
            if (assayOptional.isPresent()) {
                pointGraphModel.setWellInfo(wellViewModel);
                pointGraphModel.setAssay(assayOptional.get());
                //设置当前点的数据(后续数据更改从这里更改)
                pointGraphModel.setWdSnpAnalysisResult(snpResult1);
                // 关于ScatterDataSet对象需要注意，因为ScatterDataSet代表离散坐标轴数据，对应于Scatterchart，所以要单点创建和初始化
                pointGraphModel.setPointDataSet(createPoint(snpResult1.getWellIndex() * 1000 + pointGraphModel.getAssay().getChannelIndex(), chartValues, color, ScatterChart.ScatterShape.CIRCLE, ""));
                snpPointGraphViewModelList.add(pointGraphModel);
            }
        }
    }

    Map<Integer, ScatterDataSet> markerDic = new HashMap<>();
    Map<Integer, List<TargetEntry>> pointDic = new HashMap<>();

    /**
     * 创建分型点
     */
    private ScatterDataSet createPoint(int key, TargetEntry chartValues, int color, ScatterChart.ScatterShape squared, String target) {
        List<TargetEntry> chartValuesList = new ArrayList<>();
        chartValuesList.add(chartValues);
        return createPoints(key, chartValuesList, color, squared, target).stream().findFirst().orElse(null);
    }

    /**
     * 创建分型点
     */
    private List<ScatterDataSet> createPoints(int key, List<TargetEntry> chartValuesList, int color, ScatterChart.ScatterShape squared, String target) {
        List<ScatterDataSet> chartPointData = new ArrayList<>();
        for (TargetEntry chartValues : chartValuesList) {
            //字典中不包含当前值，就创建新的值
            if (!pointDic.containsKey(key)) {
                List<TargetEntry> chartValuesList1 = new ArrayList<>();
                chartValuesList1.add(chartValues);
                //散点实现
                ScatterDataSet chartData = new ScatterDataSet(chartValuesList, target);
                chartData.setScatterShape(squared);
                chartData.setColor(color);
                chartData.setScatterShapeSize(10);
                //设置是否显示每一个点上面的文字
                chartData.setDrawValues(false);
                chartPointData.add(chartData);
                //创建新的文字标记点
                markerDic.put(key, chartData);
                //缓存当前集合
                pointDic.put(key, chartValuesList1);
            } else {
                List<TargetEntry> chartValuesList1 = pointDic.get(key);
                chartPointData.add(markerDic.get(key));
                //集合添加chartValues元素
                chartValuesList1.add(chartValues);
            }
        }
        return chartPointData;
    }

    // CT值参考线
    private LimitLine xLimitLine;
    /**
     * Together with xLimitLine, holds the threshold lines that setContainerThumbParen builds for
     * the two axes.
     */
    private LimitLine yLimitLine;

    /**
     * 设置分型参考线
     */
    private void setContainerThumbParen() {
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        double xValue = experiment.getAnalysis().getSetting().getSnpSetting().getDetectorSettings().get(0).getxCtThreshold();
        double yValue = experiment.getAnalysis().getSetting().getSnpSetting().getDetectorSettings().get(0).getyCtThreshold();
        // 阈值未设置时使用默认阈值
        if (xValue == 0 && yValue == 0) {
            // 取Cycle最大值
            int cycleMax = 0;
            for (RunStage runStage : experiment.getRunInfo().getProgram().getStages()) {
                if (runStage.getCycleCount() > cycleMax && runStage.getStageType() == RunStageTypeInDef.Cycle) {
                    cycleMax = runStage.getCycleCount();
                }
            }
            // 如果是35周期以内，直接使用32
            if (cycleMax <= 35) {
                experiment.getAnalysis().getSetting().getSnpSetting().getDetectorSettings().get(0).setxCtThreshold(32);
                xValue = 32;
                experiment.getAnalysis().getSetting().getSnpSetting().getDetectorSettings().get(0).setyCtThreshold(32);
                yValue = 32;
            } else {
                experiment.getAnalysis().getSetting().getSnpSetting().getDetectorSettings().get(0).setxCtThreshold(cycleMax - 3);
                xValue = experiment.getRuntimeInfo().getCycleCount() - 3;
                experiment.getAnalysis().getSetting().getSnpSetting().getDetectorSettings().get(0).setyCtThreshold(cycleMax - 3);
                yValue = experiment.getRuntimeInfo().getCycleCount() - 3;
            }
        }
        yLimitLine = new LimitLine(((float) (yValue)), "");
        //设置限制线的颜色
        yLimitLine.setLineColor(0xFFCB8B4B);
        //设置限制线的大小
        yLimitLine.setLineWidth(2f);
        xLimitLine = new LimitLine(((float) (xValue)), "");
        //设置限制线的颜色
        xLimitLine.setLineColor(0xFF0708C5);
        //设置限制线的大小
        xLimitLine.setLineWidth(2f);
    }

    /**
     * 图标数据源
     */
    private List<Double> getGenotypeMaxData() {
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        SnpResult snpResult = experiment.getAnalysis().getResult().getSnpResult();
        List<Double> arrayList = new ArrayList<>();

        List<Double> FAMList = new ArrayList<>();
        for (SnpWdResult snpResult1 : snpResult.getWdResults()) {
            FAMList.add(snpResult1.getData()[1]);
        }
        Double maxFAM = null;
        for (Double value : FAMList) {
            if (maxFAM == null || maxFAM < value) {
                maxFAM = value;
            }
        }

        // 取Cycle最大值
        int cycleMax = 0;
        for (RunStage runStage : experiment.getRunInfo().getProgram().getStages()) {
            if (runStage.getCycleCount() > cycleMax && runStage.getStageType() == RunStageTypeInDef.Cycle) {
                cycleMax = runStage.getCycleCount();
            }
        }
        if (cycleMax <= 32) {
            // 最小值
            arrayList.add(33d);
            if (maxFAM <= 32) {
                // 最大值
                arrayList.add(33d);
            } else {
                arrayList.add(maxFAM + 1);
            }
        } else {
            // 最小值
            arrayList.add(((double) (cycleMax + 1)));
            if (maxFAM <= cycleMax) {
                // 最大值
                arrayList.add(((double) (cycleMax + 1)));
            } else {
                arrayList.add(maxFAM + 1);
            }
        }
        return arrayList;
    }

    /**
     * 根据基因型的不同设置对应的颜色
     */
    @JSONField(serialize = false)
    private int getColorWithSnpGenotype(int index) {
        if (index == 0) {
            return ColorTables.GenotypeColors[0];
        } else if (index == 1) {
            return ColorTables.GenotypeColors[1];
        } else if (index == 2) {
            return ColorTables.GenotypeColors[2];
        } else if (index == 3) {
            return ColorTables.GenotypeColors[3];
        } else {
            return ColorTables.GenotypeColors[4];
        }
    }

    /**
     * 获取SNP检测类型，荧光值检测OR循环阈值检测。
     */
    @JSONField(serialize = false)
    public boolean getIsSnpAnalysisDataKindFluorescence() {
        return PrcDocument.getInstance().getExperiment().getAnalysis().getSetting().getSnpSetting()
                .getDetectorSettings().get(0).getDataKind() == 1;
    }
    //endregion

    public PreviewPrintModel getLiveModel() {
        return liveModel.getValue();
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getPrintType() {
        return printType;
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }

    public void setOnClickButton(OnClickButton<PreviewPrintModel> onClickButton) {
        this.onClickButton = onClickButton;
    }

    /**
     * 关闭【退出】
     */
    public void close() {
        onClickButton.onClickButton(TypeClose, liveModel.getValue());
    }

    /**
     * 打印
     */
    public void print() {
        UsbPrinter printer = UsbManager.getInstance().getPrinter();
        if (printer == null) {
            MsgBoxUtils.showAlert(2, I18nHelper.getMessage(R.string.PrinterNotFound), null);
            return;
        }
        if (getLiveModel().getModelList().isEmpty()) return;

        WaitingBoxUtils.waiting(() -> {
            printer.init();

            PrintReportModel viewModel = getLiveModel().getModelList().get(0);

            boolean bTitle = false;
            if (!StringUtils.isEmpty(viewModel.getHospitalName())) {
                printer.printTitle(viewModel.getHospitalName());
                bTitle = true;
            }
            if (!StringUtils.isEmpty(viewModel.getReportName())) {
                printer.printSubTitle(viewModel.getReportName());
                bTitle = true;
            }
            printer.resetFont();
            // A blank line separates the header from the first page only when a title or subtitle
            // was printed.
            if (bTitle) printer.println(1);

            for (PrintReportModel model : getLiveModel().getModelList()) {
                if (model == null) continue;
                printItem(printer, model);
            }
            printer.println("----------");
            printer.println(I18nHelper.getMessage(R.string.InspectionView_Description));

            printer.println(3);
            return 0;
        }, r -> {

        });
    }

    /**
     * Prints one page: sample id and name, then for SNP pages the project and genotype, for other
     * pages the target, result and conclusion of every row, and finally report date, tester and
     * checker.
     */
    private void printItem(UsbPrinter printer, PrintReportModel viewModel) {
        String colon = I18nHelper.getMessage(R.string.colon);
        printer.printDetail(I18nHelper.getMessage(R.string.InspectionView_SampleId), viewModel.getSampleId(), 150);
        printer.printDetail(I18nHelper.getMessage(R.string.InspectionView_SampleName), viewModel.getSampleName(), 150);
        if (viewModel.getReportType() == 2) {
            //项目信息
            printer.printDetail(I18nHelper.getMessage(R.string.InspectionView_Target) + colon, printString(viewModel.getProject()), 150);
            //结果和结论
            printer.printDetail(I18nHelper.getMessage(R.string.Report_Genotype) + colon, printString(viewModel.getGenotype()), 150);
        } else {
            if (viewModel.getModels() != null) {
                for (ReportPrintRowItem model : viewModel.getModels()) {
                    //项目信息
                    printer.printDetail(I18nHelper.getMessage(R.string.InspectionView_Target) + colon, printString(model.getDetect()), 150);
                    //结果和结论
                    String dr = printString(model.getDetectResult());
                    String unit = printString(model.getUnit());
                    if (!StringUtils.isEmpty(unit)) {
                        // A non-empty unit is appended in parentheses, e.g. result "520" with unit
                        // "IU/mL" prints "520 (IU/mL)".
                        dr = String.format("%s (%s)", dr, unit);
                    }
                    printer.printDetail("  " + I18nHelper.getMessage(R.string.InspectionView_Result) + colon, dr, 180);
                    printer.printDetail("  " + I18nHelper.getMessage(R.string.InspectionView_Conclusion) + colon, printString(model.getConclusion()), 180);
                }
            }
        }
        //公共信息
        printer.printDetail(I18nHelper.getMessage(R.string.InspectionView_ReportDate), printString(viewModel.getReportDate()), 150);
        printer.printDetail(I18nHelper.getMessage(R.string.InspectionView_Tester), printString(viewModel.getTester()), 150);
        printer.printDetail(I18nHelper.getMessage(R.string.InspectionView_Checker), printString(viewModel.getChecker()), 150);

        printer.println(1);
    }

    /**
     * Turns null or empty text into "" so the fields passed through it reach the printer as
     * strings.
     */
    private String printString(String source) {
        return StringUtils.isEmpty(source) ? "" : source;
    }

    /**
     * Checks for a USB device and a readable partition, lets the user choose a folder and file
     * name on the first partition, then starts the export. The Handler is created on the thread
     * that runs the file callback and posts createAndSave there 400 ms later.
     */
    public void loadPdf() {
        if (liveModel.getValue() == null) return;
        if (UsbManager.getInstance().getUsbDevice() == null) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.InsertUsb), null);
            return;
        }
        List<Partition> partitions = UsbManager.getInstance().getUsbDevice().getPartitions();
        if (partitions.isEmpty()) {
            Log.e(TAG, "无法识别USB分区");
            MsgBoxUtils.showAlert(1, I18nHelper.getMessage(R.string.UnSupportUsbMassStorageDevice), null);
            return;
        }

        Partition partition = partitions.get(0);
        selectUsbFile(partition, (f) -> new Handler().postDelayed(() -> createAndSave(f), 400));
    }

    /**
     * Renders the PDF to a local temporary file first and then copies it to the chosen USB file,
     * reporting success or failure in an alert.
     */
    private void createAndSave(UsbFile usbFile) {
        // The waiting task returns 0 on success and 1 on failure; its alerts are posted to the UI
        // thread, where an alert has to be created.
        WaitingBoxUtils.waiting(() -> {
            // createPdf returns null when a PDF is already being generated or writing the local
            // file failed; both are shown as an export failure.
            String source = createPdf();
            if (source != null) {
                Log.i(TAG, String.format("保存PDF文件到U盘：%s -> %s", source, usbFile.getAbsolutePath()));
                try {
                    writeToUsb(new File(source), usbFile);
                    AppUtils.runOnUiThread(() -> MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.ExportSuccess), null));
                } catch (IOException e) {
                    AppUtils.runOnUiThread(() -> MsgBoxUtils.showAlert(2, I18nHelper.getMessage(R.string.ExportFailed), null));
                }
            } else {
                AppUtils.runOnUiThread(() -> MsgBoxUtils.showAlert(2, I18nHelper.getMessage(R.string.ExportFailed), null));
            }
            return source != null ? 0 : 1;
        }, null);
    }

    /**
     * 选择USB文件对话框
     */
    private void selectUsbFile(Partition partition, SelectUsbFile file) {
        UsbFile rootUsbFolder = partition.getFileSystem().getRootDirectory();

        //选择PDF文件保存目录
        FileDialogHelper.showUsbFileDialog(rootUsbFolder, (model) -> {
        }, (model) -> {
            String reportName = ReportConfigHelper.getReportName(PrcDocument.getInstance().getExperiment(), reportType);
            UsbFile folder = model.getSelectedItem().getUsbFile();

            MsgBoxUtils.showProps3(R.string.fileAsName, R.string.fileCanSave, R.string.fileName, reportName, null, (dialogModel) -> {
                String fileName = dialogModel.getDlgInput();
                dialogModel.setUsbFolder(folder);
                dialogModel.setUsbFileName(fileName);
            }, (dialogModel) -> {
                UsbFile newFile = FileUtils.createUsbFile(folder, dialogModel.getDlgInput() + ".pdf");
                file.selected(newFile);
            });
        }, 1);
    }

    /**
     * Receives the USB file created for the export.
     */
    interface SelectUsbFile {
        void selected(UsbFile file);
    }

    /**
     * Set while createPdf runs so a second export started meanwhile returns null instead of
     * drawing the same views.
     */
    private boolean inCreatingPDF = false;

    /**
     * Renders the PDF page by page on the waiting box's worker: for each preview item it posts a
     * scroll to the UI thread, sleeps one second so the item can be laid out, and draws its root
     * view onto a page of the view's size. A page whose view is not available is skipped, while
     * page numbers keep following the item index. The raw-data view is drawn as page itemCount +
     * 1, and the document is written to temp.pdf in the report folder, replacing the previous
     * export's file.
     */
    private String createPdf() {
        if (inCreatingPDF) {
            Log.w(TAG, "正在生成，请稍后重试！");
            return null;
        }

        CustomReportPreviewGrid gridView = lvRf.get();

        String localPdfPath = FileUtils.combine(ConfigPath.getReportPath(), "temp.pdf");
        // 创建文件
        PdfDocument document = new PdfDocument();
        try {
            inCreatingPDF = true;
            // 逐页绘制报告
            for (int i = 1; i <= adapter.getItemCount(); i++) {
                Log.i(TAG, String.format("生成PDF文件: 第 %d/%d 页", i, adapter.getItemCount()));
                int index = i;
                // Scrolling has to happen on the UI thread, so it is posted to the grid rather
                // than run on this worker.
                gridView.post(() -> gridView.scrollToPosition(index - 1));
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Log.e(TAG, "Thread.sleep 失败", e);
                }

                View itemView = gridView.getItemRootView(i - 1);
                if (itemView == null) {
                    Log.w(TAG, String.format("第%d页生成失败，视图无效!", index));
                    continue;
                }
                // Each page takes the item view's current size, so pages can differ in size.
                PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(itemView.getWidth(), itemView.getHeight(), i).create());
                Canvas canvas = page.getCanvas();

                itemView.draw(canvas);
                document.finishPage(page);
            }

            // 添加RAW Data表格
            View view = rawDataRf.get();
            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(view.getWidth(), view.getHeight(), adapter.getItemCount() + 1).create());
            Canvas canvas = page.getCanvas();
            view.draw(canvas);
            document.finishPage(page);

            // 写到本地文件
            File file = new File(localPdfPath);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                document.writeTo(fos);
            } catch (IOException e) {
                Log.e(TAG, "写入PDF文件失败: " + localPdfPath, e);
                return null;
            }
        } finally {
            // Closing in finally frees the document and clears the busy flag even when drawing
            // throws.
            document.close();
            inCreatingPDF = false;
            Log.i(TAG, "PDF生成结束。");
        }

        return localPdfPath;
    }

    /**
     * Copies the local file to the USB file in 1 KB chunks until read reports no more data; an I/O
     * error is logged and rethrown so createAndSave shows the failure alert, and
     * try-with-resources closes both streams.
     */
    private void writeToUsb(File localFile, UsbFile usbFile) throws IOException {
        try (InputStream fis = Files.newInputStream(localFile.toPath()); UsbFileOutputStream fos = new UsbFileOutputStream(usbFile)) {
            int len;
            byte[] buf = new byte[1024];
            while ((len = fis.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
        } catch (IOException e) {
            Log.e(TAG, "写入PDF文件失败:", e);
            throw e;
        }
    }

}
