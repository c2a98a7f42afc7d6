/*
 * Drives the experiment analysis page. It draws amplification, standard-curve, melt or SNP charts
 * from the document's current experiment, keeps the well plate, header cells and result table in
 * step with well selection, and opens the analysis, negative and curve setting dialogs.
 * ExperimentAnalysisModel holds the wells, table rows, selections and page flags. This class fills
 * that model through initSource, then refreshView notifies the adapters and calls drawChart, which
 * rebuilds the graphs list each time. Well clicks change only the visibility of existing graphs.
 * Views are held weakly, so every path checks that they are still there.
 */
package com.zalmelix.module_app.viewModel.experiment.experimentAnalysis;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.config.analysis.CurveSettingConfig;
import com.zalmelix.module_app.contants.ColorTables;
import com.zalmelix.module_app.custom.CustomDrop;
import com.zalmelix.module_app.custom.CustomDropGrid;
import com.zalmelix.module_app.custom.CustomGridTable;
import com.zalmelix.module_app.custom.CustomGridTableAdapter;
import com.zalmelix.module_app.custom.CustomListAdapter;
import com.zalmelix.module_app.custom.CustomWellGrid;
import com.zalmelix.module_app.custom.CustomWellGridAdapter;
import com.zalmelix.module_app.custom.CustomWellGridLeft;
import com.zalmelix.module_app.custom.CustomWellGridLeftAdapter;
import com.zalmelix.module_app.custom.CustomWellGridTitle;
import com.zalmelix.module_app.custom.CustomWellGridTitleAdapter;
import com.zalmelix.module_app.databinding.FragmentExperimentAnalysisViewBinding;
import com.zalmelix.module_app.enums.AssayTaskTypeInDef;
import com.zalmelix.module_app.enums.RunStageTypeInDef;
import com.zalmelix.module_app.enums.SnpGenotypeInDef;
import com.zalmelix.module_app.manager.helper.UIAnalysisHelper;
import com.zalmelix.module_app.manager.service.AnalysisService;
import com.zalmelix.module_app.model.AnalysisResult;
import com.zalmelix.module_app.model.CtAssayAnalysisSetting;
import com.zalmelix.module_app.model.CtWcResult;
import com.zalmelix.module_app.model.MeltAssayResult;
import com.zalmelix.module_app.model.MeltWcResult;
import com.zalmelix.module_app.model.SnpDetectorAnalysisSetting;
import com.zalmelix.module_app.model.SnpWdResult;
import com.zalmelix.module_app.model.StandardCurveResult;
import com.zalmelix.module_app.utils.ComboBoxHelper;
import com.zalmelix.module_app.utils.WindowUtils;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.AssayTask;
import com.zalmelix.module_app.viewModel.experiment.common.DetectorTask;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.RunStage;
import com.zalmelix.module_app.viewModel.experiment.common.Well;
import com.zalmelix.module_app.viewModel.experiment.experimentOperation.TargetEntry;
import com.zalmelix.module_app.viewModel.experiment.sample.WellTableRowModel;
import com.zalmelix.module_app.viewModel.experiment.sample.WellViewModel;
import com.zalmelix.module_common.utils.DateUtils;
import com.zalmelix.module_common.utils.NumUtils;
import com.zalmelix.module_common.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 实验分析页：扩增曲线、标准曲线、熔解曲线、SNP 分型图，孔板与结果表，以及分析、曲线、阴阳性判读设置
 * 的入口。The page's views are handed over by bindViews; the page refreshes when an analysis
 * ends (EventBus 3) or a run ends (2).
 */
public class ExperimentAnalysisViewModel extends ViewModel {
    /**
     * Holds the single model created in the constructor. Nothing replaces it afterwards, so
     * getLiveModel never returns null.
     */
    private final MutableLiveData<ExperimentAnalysisModel> liveModel = new MutableLiveData<>();
    /**
     * Keeps the model's onLoad to one run, even though onLoad is reached from initSource,
     * initAdapter and the page.
     */
    private boolean loaded = false;
    /**
     * Set by the first initSource. bindViews uses it to avoid loading twice, and onMessageEvent
     * uses it to reload only a page that has already been filled.
     */
    private boolean sourced = false;

    /**
     * The views are set in bindViews. get() yields null before that and after a view has been
     * collected, and every caller checks for it.
     */
    WeakReference<LineChart> lineChartRef;
    WeakReference<ScatterChart> pointChartRef;
    WeakReference<CustomWellGrid> wellGridRef;
    WeakReference<CustomWellGridTitle> wellGridTitleRef;
    WeakReference<CustomWellGridLeft> wellGridLeftRef;
    WeakReference<CustomGridTable> gridTableRef;
    WeakReference<CustomDropGrid> targetDropRef;
    WeakReference<CustomDrop> colorDropRef;
    WeakReference<CustomDrop> genotypeDropRef;

    /**
     * Built in initAdapter from the model's lists. refreshView only calls notifyDataSetChanged on
     * them and never recreates them.
     */
    CustomWellGridAdapter mCustomWellGridAdapter;
    CustomWellGridTitleAdapter mCustomWellGridTitleAdapter;
    CustomWellGridLeftAdapter mCustomWellGridLeftAdapter;
    CustomGridTableAdapter mCustomGridTableAdapter;
    CustomListAdapter<DropItem> mTargetDropsAdapter;

    // 当前图表上的曲线（扩增、熔解）或点（标准曲线、SNP）
    private final List<FlrGraphModel> graphs = new ArrayList<>();

    /**
     * Registers with the default EventBus at construction; onCleared unregisters, so the
     * subscription ends with this view model.
     */
    public ExperimentAnalysisViewModel() {
        liveModel.setValue(new ExperimentAnalysisModel());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCleared() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the value set in the constructor, never a newer object.
     */
    public ExperimentAnalysisModel getLiveModel() {
        return liveModel.getValue();
    }

    /**
     * 3: analysis finished, 2: run finished (the run has been analysed by then).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object status) {
        // The subscriber accepts any posted object, so everything that is not an Integer is
        // dropped here.
        if (!(status instanceof Integer)) return;
        int code = (Integer) status;
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        // Reloads only after the page has been sourced; until then, bindViews does the first load.
        if ((code == 3 || code == 2) && experiment != null && sourced) {
            initSource(experiment);
        }
    }

    /**
     * Runs the model's onLoad at most once; later calls return at once.
     */
    public void onLoad() {
        if (loaded) return;
        getLiveModel().onLoad();
        loaded = true;
    }

    public void initSource(Experiment experiment) {
        // A null experiment leaves the current page content unchanged.
        if (experiment == null) return;
        onLoad();
        ExperimentAnalysisModel model = getLiveModel();
        model.setExperimentType(experiment.getExperimentProperty().getExperimentType());
        // Sets 1 when the SNP data is fluorescence, which includes an experiment without SNP
        // settings, and 2 otherwise. This happens before the model rebuilds its lists.
        model.setDataKind(isSnpFluorescence(experiment) ? 1 : 2);
        model.initSource(experiment);
        // The standard-curve table and the run times are computed only here. Switching the curve
        // type rebuilds the model's lists but does not recompute them.
        updateStandardInfo(experiment);
        updateRunInfo(experiment);
        // sourced is set before refreshView, so a finish event that arrives afterwards reloads the
        // page.
        sourced = true;
        refreshView();
    }

    //region 视图绑定

    /**
     * Takes the page's charts, plate, table and drops, then shows the current experiment (or the
     * one loaded by an earlier initSource).
     */
    public void bindViews(FragmentExperimentAnalysisViewBinding binding) {
        // Each call replaces every reference, so a recreated fragment's new views take over.
        // initAdapter then builds fresh adapters for them.
        lineChartRef = new WeakReference<>(binding.analysisChart);
        pointChartRef = new WeakReference<>(binding.pointChart);
        wellGridRef = new WeakReference<>(binding.rv);
        wellGridTitleRef = new WeakReference<>(binding.rvTitle);
        wellGridLeftRef = new WeakReference<>(binding.rvLeft);
        gridTableRef = new WeakReference<>(binding.wellTable);
        targetDropRef = new WeakReference<>(binding.targetChannel);
        colorDropRef = new WeakReference<>(binding.colorDrop);
        genotypeDropRef = new WeakReference<>(binding.genotypeDrop);
        initAdapter(binding.getRoot().getContext());
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        // A fresh view model loads the experiment here. An already sourced one is not redrawn;
        // onShow does that.
        if (!sourced && experiment != null) {
            initSource(experiment);
        }
    }

    /**
     * The page is on screen: redraw with the current results.
     */
    public void onShow() {
        refreshView();
    }

    private void initAdapter(Context context) {
        onLoad();
        ExperimentAnalysisModel model = getLiveModel();
        // The grid, title, left and table adapters are each built over the model's matching list,
        // and each is given its click listener.
        mCustomWellGridAdapter = new CustomWellGridAdapter(context, R.layout.custom_well_item, 300, model.wells);
        mCustomWellGridAdapter.setItemClickListener(onWellClick);
        mCustomWellGridTitleAdapter = new CustomWellGridTitleAdapter(context, R.layout.custom_well_item_title, 300, model.wellTitles);
        mCustomWellGridTitleAdapter.setItemClickListener(onWellTitleClick);
        mCustomWellGridLeftAdapter = new CustomWellGridLeftAdapter(context, R.layout.custom_well_item_left, 300, model.wellLefts);
        mCustomWellGridLeftAdapter.setItemClickListener(onWellLeftClick);
        mCustomGridTableAdapter = new CustomGridTableAdapter(context, R.layout.custom_grid_table_row_analysis, 273, model.wellTable);
        mCustomGridTableAdapter.setItemClickListener(onTableRowClick);
        mTargetDropsAdapter = new CustomListAdapter<>(context, R.layout.custom_drop_grid_item, 85);
        if (get(wellGridRef) != null) get(wellGridRef).setAdapter(mCustomWellGridAdapter);
        if (get(wellGridTitleRef) != null) get(wellGridTitleRef).setAdapter(mCustomWellGridTitleAdapter);
        if (get(wellGridLeftRef) != null) get(wellGridLeftRef).setAdapter(mCustomWellGridLeftAdapter);
        if (get(gridTableRef) != null) get(gridTableRef).setAdapter(mCustomGridTableAdapter);
        // This drop only receives its listener here. Its items are bound later in refreshView
        // through ComboBoxHelper.
        if (get(targetDropRef) != null) get(targetDropRef).setOnItemSelect(onTargetSelect);
        if (get(colorDropRef) != null) {
            get(colorDropRef).setmCustomDropsAdapter(new CustomListAdapter<>(context, R.layout.custom_drop_item, model.curveColorDrops, 85));
            get(colorDropRef).setmOnItemSelect(onCurveColorSelect);
            // Preselects the color item whose key equals the model's selected type, if such an
            // item exists.
            model.curveColorDrops.stream().filter(d -> d.getKey() == model.getSelectedType()).findFirst()
                    .ifPresent(d -> get(colorDropRef).setSelectItem(d));
        }
        if (get(genotypeDropRef) != null) {
            get(genotypeDropRef).setmCustomDropsAdapter(new CustomListAdapter<>(context, R.layout.custom_drop_item, model.snpGenotypeDrops, 85));
            get(genotypeDropRef).setmOnItemSelect(onGenotypeSelect);
        }
        // Both charts share one axis setup; a chart that is not bound is skipped.
        initLineChart(get(lineChartRef));
        initLineChart(get(pointChartRef));
    }

    /**
     * Null-safe unwrap: it gives null both for a reference that was never set and for one that has
     * been cleared.
     */
    private static <T> T get(WeakReference<T> ref) {
        return ref == null ? null : ref.get();
    }

    private void initLineChart(com.github.mikephil.charting.charts.BarLineChartBase<?> chart) {
        if (chart == null) return;
        // With the description and legend removed, only the axes frame the data. Touch, dragging
        // and pinch scaling stay enabled.
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(Color.LTGRAY);
        xAxis.setTextSize(10f);
        // Passing false leaves the label count unforced, so the chart library may draw fewer
        // labels than requested.
        xAxis.setLabelCount(12, false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.LTGRAY);
        leftAxis.setTextSize(10f);
        leftAxis.setLabelCount(10, false);
        // Only the left axis is shown; line data sets are bound to it and every limit line is
        // added to it.
        chart.getAxisRight().setEnabled(false);
    }

    /**
     * Draws nothing without an experiment. Otherwise it notifies each adapter that exists, rebinds
     * the target drop's items when the drop view is alive, and redraws the chart.
     */
    private void refreshView() {
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        if (experiment == null) return;
        if (mCustomWellGridAdapter != null) mCustomWellGridAdapter.notifyDataSetChanged();
        if (mCustomWellGridTitleAdapter != null) mCustomWellGridTitleAdapter.notifyDataSetChanged();
        if (mCustomWellGridLeftAdapter != null) mCustomWellGridLeftAdapter.notifyDataSetChanged();
        if (mCustomGridTableAdapter != null) mCustomGridTableAdapter.notifyDataSetChanged();
        if (mTargetDropsAdapter != null && get(targetDropRef) != null)
            ComboBoxHelper.bindTargetSelectComboBoxForRun(mTargetDropsAdapter, targetDropRef, experiment);
        drawChart();
    }
    //endregion

    //region 页面操作

    /**
     * 切换曲线页面：0 扩增，1 标准曲线，2 熔解，3 SNP；结果表随之重建（SNP 页每孔一行）。
     */
    public void onCurveTypeChanged(View view, int curveType) {
        ExperimentAnalysisModel model = getLiveModel();
        // For a curve type from 0 to 3, exactly one of the four checked flags becomes true.
        model.setAmplificationChecked(curveType == 0);
        model.setStandardChecked(curveType == 1);
        model.setMeltingChecked(curveType == 2);
        model.setSnpChecked(curveType == 3);
        model.setCurveType(curveType);
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        if (experiment != null) {
            // The model's lists are rebuilt for the new page. The standard-curve table and the run
            // info are left as they were.
            model.initSource(experiment);
            refreshView();
        }
    }

    public void showTableOrWell(View view, boolean isTable) {
        // Changes only the model flag; the bound layout decides which of the table and the plate
        // is shown.
        getLiveModel().setShowTable(isTable);
    }

    public void selectAll(View view) {
        // Selection is kept in the model; refreshView then redraws, and drawChart reapplies
        // visibility from the new selection.
        getLiveModel().selectAll();
        refreshView();
    }

    /**
     * 熔解页：在导数曲线（0）与熔解曲线（1）之间切换。
     */
    public void switchMeltCurve(View view) {
        // Toggles between 0 and 1 and redraws; only drawMelt reads this value.
        getLiveModel().setMeltingCurveType(getLiveModel().getMeltingCurveType() == 0 ? 1 : 0);
        drawChart();
    }

    public void checkShowUnStdPoints(View view) {
        // Toggles whether unknown samples appear on the standard curve; drawStandardCurve reads it
        // on the redraw.
        getLiveModel().setChkShowUnStdPointsIsChecked(!getLiveModel().getChkShowUnStdPointsIsChecked());
        drawChart();
    }

    /**
     * 分析设置；确认后（有结果时）重新分析，分析结束的事件刷新本页。
     */
    public void showAnalysisSetting(View view) {
        PrcDocument document = PrcDocument.getInstance();
        if (document.getExperiment() == null) return;
        // The confirm callback reloads the whole page from the document's current experiment, not
        // from the one captured when the dialog opened.
        UIAnalysisHelper.showAnalysisSettings(document, () -> initSource(document.getExperiment()));
    }

    public void showNegativeSetting(View view) {
        if (PrcDocument.getInstance().getExperiment() == null) return;
        UIAnalysisHelper.showNegativeWindow(PrcDocument.getInstance());
    }

    /**
     * 曲线设置：确认后写入文档的曲线设置并重绘。
     */
    public void showCurveSetting(View view) {
        WindowUtils.showCurveSettingWindow((type, parameter) -> {
            // Only a confirm that carries a CurveSettingModel is applied; any other type or
            // parameter is ignored.
            if (type != CurveSettingViewModel.TypeConfirm || !(parameter instanceof CurveSettingModel)) return;
            CurveSettingModel model = (CurveSettingModel) parameter;
            // The values go into the document's shared curve config. drawAmplification reads the
            // plot type, the raw-data switch and the threshold switch from there on every draw.
            CurveSettingConfig config = PrcDocument.getInstance().getCurveSettingConfig();
            config.setPlotType(model.getPlotType());
            config.setGraphIntensity(model.getGraphIntensity());
            config.setShowThreshold(model.isShowThreshold());
            config.setShowRawData(model.isShowRawData());
            getLiveModel().setCurrentLogMode();
            drawChart();
        });
    }

    /**
     * Stores the color type for graphs built later, then recolors the current graphs in place
     * without rebuilding them. Graphs with no assay keep their color.
     */
    final CustomListAdapter.OnItemSelect<DropItem> onCurveColorSelect = item -> {
        getLiveModel().setSelectedType(item.getKey());
        for (FlrGraphModel graph : graphs) {
            if (graph.getAssay() != null) graph.setGraphColorDisplayType(item.getKey());
        }
        invalidateCharts();
    };

    /**
     * Stores the target choice and redraws. targetFilter reads it both for threshold lines and for
     * curve visibility.
     */
    final CustomListAdapter.OnItemSelect<DropItem> onTargetSelect = item -> {
        getLiveModel().setSelectedDropItem(item);
        drawChart();
    };

    /**
     * 手动分型：把选中孔的分型改为所选基因型（"手动分型"项本身不改动）。
     */
    final CustomListAdapter.OnItemSelect<DropItem> onGenotypeSelect = item -> {
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        List<Integer> selected = getLiveModel().selectedIndexs;
        // Nothing changes when there is no experiment, no well is selected, or the picked item is
        // the manual-identification entry itself.
        if (experiment == null || item.getKey() == SnpGenotypeInDef.ManualIdentification || selected.isEmpty()) return;
        for (SnpWdResult result : experiment.getAnalysis().getResult().getSnpResult().getWdResults()) {
            // Every SNP result of a selected well is changed, whatever its detector, and is marked
            // manual. The int cast makes contains look for an Integer, the list's element type.
            if (selected.contains((int) result.getWellIndex())) {
                result.setGenotype(item.getKey());
                result.setManual(true);
            }
        }
        // The model is rebuilt so the table shows the new genotypes. The redraw in refreshView
        // recolors the points, since drawSnp colors by genotype.
        getLiveModel().initSource(experiment);
        refreshView();
    };

    final CustomWellGridAdapter.ItemClickListener onWellClick = (position, well) -> {
        // Toggles only the clicked well, then updates visibility; the graphs themselves are not
        // rebuilt.
        well.setItemSelected(!well.isItemSelected());
        selectWell(well, well.isItemSelected());
        updateLineVisible();
    };

    final CustomWellGridTitleAdapter.ItemClickListener onWellTitleClick = (colIndex, title) -> {
        // One new state is read from the column header and applied to every well in that column,
        // so a column with a mix of states becomes uniform.
        boolean selected = !title.isItemSelected();
        title.setItemSelected(selected);
        getLiveModel().wells.stream().filter(w -> w.getWellColIndex() == colIndex).forEach(w -> selectWell(w, selected));
        updateLineVisible();
    };

    final CustomWellGridLeftAdapter.ItemClickListener onWellLeftClick = (rowIndex, left) -> {
        // Works like the column header, but for every well whose row index matches.
        boolean selected = !left.isItemSelected();
        left.setItemSelected(selected);
        getLiveModel().wells.stream().filter(w -> w.getWellRowIndex() == rowIndex).forEach(w -> selectWell(w, selected));
        updateLineVisible();
    };

    final CustomGridTableAdapter.ItemClickListener onTableRowClick = (index, row) -> {
        // Toggles the well that has the row's index. The row's own flag is set inside selectWell,
        // together with every other row for that well.
        getLiveModel().wells.stream().filter(w -> w.getWellIndex() == row.getWellIndex()).findFirst()
                .ifPresent(w -> selectWell(w, !w.isItemSelected()));
        updateLineVisible();
    };

    private void selectWell(WellViewModel well, boolean selected) {
        ExperimentAnalysisModel model = getLiveModel();
        well.setItemSelected(selected);
        // The model records the change through resetSelectedIndex; manual genotyping later reads
        // its selectedIndexs.
        model.resetSelectedIndex(well, selected);
        // Every table row with this well index follows the well, however many rows share that
        // index.
        for (WellTableRowModel row : model.wellTable) {
            if (row.getWellIndex() == well.getWellIndex()) row.setItemSelected(selected);
        }
        // Only selecting fills the sample fields. Deselecting leaves the last selected well's
        // details on screen.
        if (selected) {
            model.setSampleId(well.getSampleId());
            model.setSampleName(well.getSampleName());
            model.setConcentration(well.getConcentration());
        }
    }
    //endregion

    //region 图表

    private void drawChart() {
        LineChart lineChart = get(lineChartRef);
        ScatterChart pointChart = get(pointChartRef);
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        // Both charts must be bound, because every draw resets both of them.
        if (lineChart == null || pointChart == null || experiment == null) return;
        int curveType = getLiveModel().getCurveType();
        // Standard curve (1) and SNP (3) use the scatter chart; amplification (0) and melt (2) use
        // the line chart. The hidden chart still receives empty data.
        boolean points = curveType == 1 || curveType == 3;
        lineChart.setVisibility(points ? View.GONE : View.VISIBLE);
        pointChart.setVisibility(points ? View.VISIBLE : View.GONE);
        // The graphs list is rebuilt on every draw. Limit lines are cleared first, so thresholds
        // from an earlier draw or page do not pile up.
        graphs.clear();
        lineChart.getAxisLeft().getLimitLines().clear();
        pointChart.getAxisLeft().getLimitLines().clear();
        pointChart.getXAxis().getLimitLines().clear();
        // Without results or settings, no graphs are added, and both charts receive empty data.
        if (experiment.hasResult() && experiment.getAnalysis().getSetting() != null) {
            if (curveType == 0) drawAmplification(experiment, lineChart);
            else if (curveType == 1) drawStandardCurve(experiment, pointChart);
            else if (curveType == 2) drawMelt(experiment, lineChart);
            else drawSnp(experiment, pointChart);
        }
        List<ILineDataSet> lines = new ArrayList<>();
        List<IScatterDataSet> dots = new ArrayList<>();
        // Each graph has a line set or a point set, and each set goes to its own chart.
        for (FlrGraphModel graph : graphs) {
            if (graph.getLineDataSet() != null) lines.add(graph.getLineDataSet());
            if (graph.getPointDataSet() != null) dots.add(graph.getPointDataSet());
        }
        lineChart.setData(new LineData(lines));
        pointChart.setData(new ScatterData(dots));
        // Visibility is applied again because the new data sets start visible whatever the current
        // selection and target are.
        updateLineVisible();
    }

    private void drawAmplification(Experiment experiment, LineChart chart) {
        CurveSettingConfig config = PrcDocument.getInstance().getCurveSettingConfig();
        // Plot type 1 draws log10 of each value. Zero or negative readings are drawn at 0 instead
        // of negative infinity.
        boolean log = config.getPlotType() == 1;
        boolean raw = config.isShowRawData();
        // Raw mode rebuilds each curve from the run readings through ReadingLayout. Otherwise the
        // analysed intensities from CtData are used.
        AnalysisService.ReadingLayout layout = raw ? new AnalysisService.ReadingLayout(experiment) : null;
        List<Integer> readings = raw ? layout.ctReadings(experiment.getAnalysis().getSetting().getCtSetting()) : null;
        AnalysisResult result = experiment.getAnalysis().getResult();
        // The starting bounds keep an empty chart from collapsing: x up to 1, and y from 0 to 100,
        // or 0 to 1 in log mode. Data can only widen them.
        float xMax = 1, yMin = 0, yMax = log ? 1 : 100;
        for (WellViewModel well : getLiveModel().wells) {
            for (Assay assay : assaysOf(well)) {
                int channel = assay.getChannelIndex();
                double[] y = raw ? layout.curve(readings, channel, well.getWellIndex())
                        : NumUtils.toDouble(experiment.getAnalysis().getCtData().getIntensities(channel, well.getWellIndex()));
                if (y == null || y.length == 0) continue;
                List<TargetEntry> entries = new ArrayList<>();
                for (int i = 0; i < y.length; i++) {
                    // Example: a reading of 1000 in log mode is plotted at 3.0; the x value is the
                    // cycle number, counting from 1.
                    float value = (float) (log ? (y[i] > 0 ? Math.log10(y[i]) : 0) : y[i]);
                    entries.add(new TargetEntry(i + 1, value));
                    yMin = Math.min(yMin, value);
                    yMax = Math.max(yMax, value);
                }
                xMax = Math.max(xMax, y.length);
                // The label is channel and well index joined by a comma, for example "2,17" for
                // channel 2 of well 17. The graph also carries that well's Ct result for the
                // channel.
                FlrGraphModel graph = lineGraph(entries, channel + "," + well.getWellIndex(), well, assay);
                graph.setWdAnalysisResult(result.getWcResult(well.getWellIndex(), channel));
            }
        }
        // Threshold lines are drawn only on analysed data, never in raw mode.
        if (config.isShowThreshold() && !raw) {
            for (CtAssayAnalysisSetting setting : experiment.getAnalysis().getSetting().getCtSetting().getAssaySettings()) {
                // Skips settings with no positive threshold, no assay, or an assay hidden by the
                // target drop. The positive check also keeps log10 defined.
                if (setting.getThreshold() <= 0 || setting.getAssay() == null || !targetFilter(setting.getAssay())) continue;
                float threshold = (float) (log ? Math.log10(setting.getThreshold()) : setting.getThreshold());
                LimitLine line = new LimitLine(threshold, setting.getAssayName());
                line.setLineColor(assayColor(setting.getAssay()));
                line.setLineWidth(1.5f);
                chart.getAxisLeft().addLimitLine(line);
                // Raising yMax keeps a threshold that lies above every curve on screen.
                yMax = Math.max(yMax, threshold);
            }
        }
        int intensity = getLiveModel().getGraphIntensity();
        // A positive intensity setting can only raise the top, to that value or to its log10 in
        // log mode. It never lowers the top.
        if (intensity > 0) yMax = Math.max(yMax, (float) (log ? Math.log10(intensity) : intensity));
        // Example: with yMin 0 and yMax 5000, y runs from -100 to 5250; x runs from 0 to one past
        // the longest curve.
        setRange(chart, 0, xMax + 1, yMin - Math.abs(yMax) * 0.02f, yMax * 1.05f);
    }

    /**
     * 导数曲线（meltingCurveType 0）或熔解曲线（1），横轴为温度。
     */
    private void drawMelt(Experiment experiment, LineChart chart) {
        boolean derivative = getLiveModel().getMeltingCurveType() == 0;
        // The x bounds start inverted so the first curve sets them. If no curve is drawn, they
        // stay inverted and 60 to 95 is used.
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = 1;
        for (MeltAssayResult assayResult : experiment.getAnalysis().getResult().getMeltResult().getAssayResults()) {
            for (MeltWcResult wc : assayResult.getWcResults()) {
                WellViewModel well = wellOf(wc.getWellIndex());
                // Only results whose well is in the model and whose channel matches one of that
                // well's assays are drawn.
                Assay assay = well == null ? null : assaysOf(well).stream().filter(a -> a.getChannelIndex() == wc.getChannelIndex()).findFirst().orElse(null);
                if (well == null || assay == null) continue;
                // The derivative values come from the melt result itself; the melt curve comes
                // from the raw melt data.
                double[] y = derivative ? wc.getIntensities() : NumUtils.toDouble(experiment.getAnalysis().getMeltData().getIntensities(wc.getChannelIndex(), wc.getWellIndex()));
                // At least two points are needed to split the temperature span into steps.
                if (y == null || y.length < 2) continue;
                // Points are spread evenly: a span from 65 to 95 with 61 points gives a step of
                // 0.5 degrees.
                double step = (wc.getEndTemp() - wc.getStartTemp()) / (y.length - 1);
                List<TargetEntry> entries = new ArrayList<>();
                for (int i = 0; i < y.length; i++) {
                    entries.add(new TargetEntry((float) (wc.getStartTemp() + step * i), (float) y[i]));
                    yMin = Math.min(yMin, (float) y[i]);
                    yMax = Math.max(yMax, (float) y[i]);
                }
                xMin = Math.min(xMin, (float) wc.getStartTemp());
                xMax = Math.max(xMax, (float) wc.getEndTemp());
                lineGraph(entries, wc.getChannelIndex() + "," + wc.getWellIndex(), well, assay).setWdMeltResult(wc);
            }
        }
        if (xMin > xMax) {
            xMin = 60;
            xMax = 95;
        }
        setRange(chart, xMin, xMax, yMin - Math.abs(yMax) * 0.02f, yMax * 1.05f);
    }

    /**
     * 标准曲线：横轴 log10(浓度)，纵轴 Ct；标准品为圆点，未知样本（可隐藏）为方点，直线由密集的小点画出。
     */
    private void drawStandardCurve(Experiment experiment, ScatterChart chart) {
        AnalysisResult result = experiment.getAnalysis().getResult();
        boolean showUnknown = getLiveModel().getChkShowUnStdPointsIsChecked();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (StandardCurveResult curve : result.getStandardResults()) {
            // Each curve is matched to a used assay by channel and detector name; a curve with no
            // match is skipped.
            Assay assay = experiment.usedAssays().stream().filter(a -> a.getChannelIndex() == curve.getChannelIndex()
                    && Objects.equals(a.getDetectorName(), curve.getDetectorName())).findFirst().orElse(null);
            if (assay == null) continue;
            float curveMin = Float.MAX_VALUE, curveMax = -Float.MAX_VALUE;
            for (WellViewModel well : getLiveModel().wells) {
                AssayTask task = taskOf(experiment, well.getWellIndex(), assay);
                if (task == null) continue;
                CtWcResult wc = result.getWcResult(well.getWellIndex(), assay.getChannelIndex());
                // A well counts as a standard only with the Standard task type and a positive
                // known concentration. Otherwise its concentration comes from the Ct result.
                boolean standard = task.getAssayTaskType() == AssayTaskTypeInDef.Standard && task.getKnownConcentration() > 0;
                double concentration = standard ? task.getKnownConcentration() : wc.getConcentration();
                // A point needs a positive Ct and a positive concentration, because x is log10.
                // Unknown samples are dropped unless they are set to show.
                if (wc.getCt() <= 0 || concentration <= 0 || (!standard && !showUnknown)) continue;
                // Example: a concentration of 10000 is plotted at x = 4.
                float x = (float) Math.log10(concentration);
                FlrGraphModel graph = pointGraph(x, (float) wc.getCt(), assayColor(assay),
                        standard ? ScatterChart.ScatterShape.CIRCLE : ScatterChart.ScatterShape.SQUARE, 10, well, assay);
                graph.setWdAnalysisResult(wc);
                curveMin = Math.min(curveMin, x);
                curveMax = Math.max(curveMax, x);
                yMin = Math.min(yMin, (float) wc.getCt());
                yMax = Math.max(yMax, (float) wc.getCt());
            }
            // A curve with no plotted point gets no line either.
            if (curveMin > curveMax) continue;
            List<TargetEntry> line = new ArrayList<>();
            // 61 evenly spaced points from curveMin to curveMax trace y = slope·x + intercept. For
            // example, slope -3.3 and intercept 38 at x = 4 give a Ct of 24.8.
            for (int i = 0; i <= 60; i++) {
                float x = curveMin + (curveMax - curveMin) * i / 60f;
                line.add(new TargetEntry(x, (float) (curve.getSlope() * x + curve.getIntercept())));
            }
            ScatterDataSet set = new ScatterDataSet(line, assay.getName());
            set.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
            set.setScatterShapeSize(3);
            set.setColor(assayColor(assay));
            set.setDrawValues(false);
            // The line's graph has an assay but no well, so the target filter applies to it but
            // well selection never hides it.
            FlrGraphModel graph = new FlrGraphModel();
            graph.setPointDataSet(set);
            graph.setAssay(assay);
            graphs.add(graph);
            xMin = Math.min(xMin, curveMin);
            xMax = Math.max(xMax, curveMax);
        }
        // When nothing is plotted, x falls back to 0 to 8 and Ct to 0 to 40. Otherwise x widens to
        // whole numbers plus a half; for example, 2.3 to 6.7 becomes 1.5 to 7.5. Ct widens by 2 on
        // each side but never below 0.
        if (xMin > xMax) {
            setRange(chart, 0, 8, 0, 40);
        } else {
            setRange(chart, (float) Math.floor(xMin) - 0.5f, (float) Math.ceil(xMax) + 0.5f, Math.max(0, yMin - 2), yMax + 2);
        }
    }

    /**
     * SNP 分型图：横轴等位基因 1，纵轴等位基因 2，按分型着色；Ct 数据时无 Ct 的分量画在最大 Ct 处，
     * 并画出两个 Ct 阈值线。
     */
    private void drawSnp(Experiment experiment, ScatterChart chart) {
        boolean fluorescence = isSnpFluorescence(experiment);
        List<SnpWdResult> results = experiment.getAnalysis().getResult().getSnpResult().getWdResults();
        float maxCt = 0;
        // maxCt is the largest cycle count over the program's cycle stages, or 0 when there are
        // none.
        for (RunStage stage : AnalysisService.getRunProgram(experiment).getStages()) {
            if (stage.getStageType() == RunStageTypeInDef.Cycle) maxCt = Math.max(maxCt, stage.getCycleCount());
        }
        float xMin = 0, yMin = 0, xMax = 1, yMax = 1;
        for (SnpWdResult wd : results) {
            WellViewModel well = wellOf(wd.getWellIndex());
            if (well == null) continue;
            float x = (float) wd.getData()[0], y = (float) wd.getData()[1];
            if (!fluorescence) {
                // Only 0 or below counts as a missing Ct. With 40 cycles, a point with x = 0 and y
                // = 27 is drawn at (40, 27).
                if (x <= 0) x = maxCt;
                if (y <= 0) y = maxCt;
            }
            int genotype = wd.getGenotype();
            // Genotypes 0 to 3 use their own color entry; any other value uses the fifth entry.
            int color = ColorTables.GenotypeColors[genotype >= 0 && genotype <= 3 ? genotype : 4];
            // The assay is found by detector name among the well's assays and may be null. A point
            // with no assay is never hidden by the target filter.
            Assay assay = assaysOf(well).stream().filter(a -> Objects.equals(a.getDetectorName(), wd.getDetectorName())).findFirst().orElse(null);
            pointGraph(x, y, color, ScatterChart.ScatterShape.CIRCLE, 12, well, assay).setWdSnpAnalysisResult(wd);
            xMin = Math.min(xMin, x);
            yMin = Math.min(yMin, y);
            xMax = Math.max(xMax, x);
            yMax = Math.max(yMax, y);
        }
        // The lines come from the first detector setting only. A threshold that is not positive
        // falls back to 32, or to maxCt - 3 when maxCt exceeds 35; for example, 45 cycles give 42.
        if (!fluorescence && !experiment.getAnalysis().getSetting().getSnpSetting().getDetectorSettings().isEmpty()) {
            SnpDetectorAnalysisSetting setting = experiment.getAnalysis().getSetting().getSnpSetting().getDetectorSettings().get(0);
            float fallback = maxCt <= 35 ? 32 : maxCt - 3;
            LimitLine xLine = new LimitLine(setting.getxCtThreshold() > 0 ? (float) setting.getxCtThreshold() : fallback, "");
            xLine.setLineColor(0xFF0708C5);
            xLine.setLineWidth(2f);
            LimitLine yLine = new LimitLine(setting.getyCtThreshold() > 0 ? (float) setting.getyCtThreshold() : fallback, "");
            yLine.setLineColor(0xFFCB8B4B);
            yLine.setLineWidth(2f);
            chart.getXAxis().addLimitLine(xLine);
            chart.getAxisLeft().addLimitLine(yLine);
            // Both axes reach at least maxCt, so the points placed there and the threshold lines
            // stay on screen.
            xMax = Math.max(xMax, maxCt);
            yMax = Math.max(yMax, maxCt);
        }
        // Example: with xMin 0 and xMax 40, x runs from -2 to 44.
        setRange(chart, xMin - xMax * 0.05f, xMax * 1.1f, yMin - yMax * 0.05f, yMax * 1.1f);
    }

    /**
     * Builds a left-axis line with no circles and no value labels, adds it to graphs and returns
     * it so that the caller can attach its result.
     */
    private FlrGraphModel lineGraph(List<TargetEntry> entries, String label, WellViewModel well, Assay assay) {
        LineDataSet set = new LineDataSet(entries, label);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setLineWidth(2f);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        FlrGraphModel graph = new FlrGraphModel();
        graph.setLineDataSet(set);
        graph.setWellInfo(well);
        graph.setAssay(assay);
        // The current color choice is applied when the graph is created, so redraws keep the color
        // drop's setting.
        graph.setGraphColorDisplayType(getLiveModel().getSelectedType());
        graphs.add(graph);
        return graph;
    }

    /**
     * Each point is its own data set, so it carries its own color, shape and size, and can be
     * hidden well by well.
     */
    private FlrGraphModel pointGraph(float x, float y, int color, ScatterChart.ScatterShape shape, float size, WellViewModel well, Assay assay) {
        List<TargetEntry> entries = new ArrayList<>();
        entries.add(new TargetEntry(x, y));
        ScatterDataSet set = new ScatterDataSet(entries, "");
        set.setScatterShape(shape);
        set.setScatterShapeSize(size);
        set.setColor(color);
        set.setDrawValues(false);
        FlrGraphModel graph = new FlrGraphModel();
        graph.setPointDataSet(set);
        graph.setWellInfo(well);
        graph.setAssay(assay);
        graphs.add(graph);
        return graph;
    }

    /**
     * An empty or inverted range is widened so that max is min + 1. fitScreen resets the zoom so
     * the new range is shown in full.
     */
    private static void setRange(com.github.mikephil.charting.charts.BarLineChartBase<?> chart, float xMin, float xMax, float yMin, float yMax) {
        chart.getXAxis().setAxisMinimum(xMin);
        chart.getXAxis().setAxisMaximum(xMax > xMin ? xMax : xMin + 1);
        chart.getAxisLeft().setAxisMinimum(yMin);
        chart.getAxisLeft().setAxisMaximum(yMax > yMin ? yMax : yMin + 1);
        chart.fitScreen();
    }

    /**
     * 按靶标（目标下拉框）与孔的选择（未选孔时全部显示）决定曲线是否显示。
     */
    private void updateLineVisible() {
        // With no well selected, every well's graph shows; otherwise only the graphs of selected
        // wells show. Graphs without a well ignore selection, and graphs without an assay ignore
        // the target.
        boolean anySelected = getLiveModel().wells.stream().anyMatch(WellViewModel::isItemSelected);
        for (FlrGraphModel graph : graphs) {
            boolean visible = (graph.getAssay() == null || targetFilter(graph.getAssay()))
                    && (graph.getWellInfo() == null || !anySelected || graph.getWellInfo().isItemSelected());
            if (graph.getLineDataSet() != null) graph.getLineDataSet().setVisible(visible);
            if (graph.getPointDataSet() != null) graph.getPointDataSet().setVisible(visible);
        }
        invalidateCharts();
    }

    private boolean targetFilter(Assay assay) {
        DropItem item = getLiveModel().getSelectedDropItem();
        // No selection or the All item shows everything. An assay item matches by reference, a
        // detector item by the assay's detector, and any other item shows everything.
        if (item == null || item.isAll()) return true;
        if (item.isAssay()) return item.getAssay() == assay;
        if (item.isDetector()) return item.getDetector() == assay.getDetector();
        return true;
    }

    private void invalidateCharts() {
        if (get(lineChartRef) != null) get(lineChartRef).invalidate();
        if (get(pointChartRef) != null) get(pointChartRef).invalidate();
    }

    private static int assayColor(Assay assay) {
        // Uses the assay's back color unless it is 0, then a table color chosen by channel.
        // floorMod keeps the index in range; for example, with 6 colors, channel -1 picks index 5.
        int color = assay.getRenderSetting().getBackColor();
        return color != 0 ? color : ColorTables.AssayColors[Math.floorMod(assay.getChannelIndex(), ColorTables.AssayColors.length)];
    }

    private static List<Assay> assaysOf(WellViewModel well) {
        // Collects the assays of every detector task of the well, in task order; duplicates are
        // kept.
        List<Assay> assays = new ArrayList<>();
        for (DetectorTask task : well.getTasks()) assays.addAll(task.getAssays());
        return assays;
    }

    private WellViewModel wellOf(int wellIndex) {
        // A linear search of the model's wells; it returns null when no well has the index.
        return getLiveModel().wells.stream().filter(w -> w.getWellIndex() == wellIndex).findFirst().orElse(null);
    }

    private static AssayTask taskOf(Experiment experiment, int wellIndex, Assay assay) {
        // Looks the well up on the experiment's plate rather than in the page model, then finds
        // its task for the assay. It returns null when either one is missing.
        Well well = experiment.getPlate().getWells().stream().filter(w -> w.getWellIndex() == wellIndex).findFirst().orElse(null);
        return well == null ? null : well.findAssayTask(assay);
    }

    private static boolean isSnpFluorescence(Experiment experiment) {
        // A missing analysis setting, SNP setting or detector list counts as fluorescence.
        // Otherwise the first detector setting decides, with 1 meaning fluorescence.
        if (experiment.getAnalysis().getSetting() == null || experiment.getAnalysis().getSetting().getSnpSetting() == null
                || experiment.getAnalysis().getSetting().getSnpSetting().getDetectorSettings().isEmpty())
            return true;
        return experiment.getAnalysis().getSetting().getSnpSetting().getDetectorSettings().get(0).getDataKind() == 1;
    }
    //endregion

    //region 标准曲线参数与运行信息

    /**
     * 标准曲线表（最多 5 个检测项目）：斜率、截距、R²、效率，误差为标准品点对直线的估计标准误差。
     */
    private void updateStandardInfo(Experiment experiment) {
        ExperimentAnalysisModel model = getLiveModel();
        List<StandardCurveResult> curves = experiment.getAnalysis().getResult().getStandardResults();
        // Entries that stay null mark hidden rows; curves after the fifth are not shown.
        String[][] rows = new String[5][];
        for (int i = 0; i < 5; i++) {
            if (i >= curves.size()) continue;
            StandardCurveResult curve = curves.get(i);
            Assay assay = experiment.usedAssays().stream().filter(a -> a.getChannelIndex() == curve.getChannelIndex()
                    && Objects.equals(a.getDetectorName(), curve.getDetectorName())).findFirst().orElse(null);
            // The name reads "detector - assay" when the assay has a name, otherwise just the
            // detector. An efficiency of 0.95 shows as "95.00%".
            rows[i] = new String[]{
                    assay != null && !StringUtils.isEmpty(assay.getName()) ? curve.getDetectorName() + " - " + assay.getName() : curve.getDetectorName(),
                    String.format(Locale.US, "%.3f", curve.getSlope()),
                    String.format(Locale.US, "%.3f", curve.getIntercept()),
                    String.format(Locale.US, "%.4f", curve.getR2()),
                    String.format(Locale.US, "%.2f%%", curve.getEfficiency() * 100),
                    standardError(experiment, curve, assay)};
        }
        model.setOneVisibility(rows[0] != null);
        model.setTwoVisibility(rows[1] != null);
        model.setThreeVisibility(rows[2] != null);
        model.setFourVisibility(rows[3] != null);
        model.setFiveVisibility(rows[4] != null);
        // An array of nulls clears all six fields of a row that has no curve.
        String[] empty = new String[6];
        String[] r = rows[0] != null ? rows[0] : empty;
        model.setDetectorNameOne(r[0]);
        model.setSlopOne(r[1]);
        model.setInterceptOne(r[2]);
        model.setCorrelationOne(r[3]);
        model.setEfficiencyOne(r[4]);
        model.setErrorOne(r[5]);
        r = rows[1] != null ? rows[1] : empty;
        model.setDetectorNameTwo(r[0]);
        model.setSlopTwo(r[1]);
        model.setInterceptTwo(r[2]);
        model.setCorrelationTwo(r[3]);
        model.setEfficiencyTwo(r[4]);
        model.setErrorTwo(r[5]);
        r = rows[2] != null ? rows[2] : empty;
        model.setDetectorNameThree(r[0]);
        model.setSlopThree(r[1]);
        model.setInterceptThree(r[2]);
        model.setCorrelationThree(r[3]);
        model.setEfficiencyThree(r[4]);
        model.setErrorThree(r[5]);
        r = rows[3] != null ? rows[3] : empty;
        model.setDetectorNameFour(r[0]);
        model.setSlopFour(r[1]);
        model.setInterceptFour(r[2]);
        model.setCorrelationFour(r[3]);
        model.setEfficiencyFour(r[4]);
        model.setErrorFour(r[5]);
        r = rows[4] != null ? rows[4] : empty;
        model.setDetectorNameFive(r[0]);
        model.setSlopFive(r[1]);
        model.setInterceptFive(r[2]);
        model.setCorrelationFive(r[3]);
        model.setEfficiencyFive(r[4]);
        model.setErrorFive(r[5]);
    }

    /**
     * Takes the square root of the summed squared Ct residuals over n - 2, using only standard
     * wells with a positive known concentration and a positive Ct. With two or fewer points it
     * returns empty. Example: residuals 0.1, -0.2 and 0.1 give sqrt(0.06 / 1), shown as 0.245.
     */
    private static String standardError(Experiment experiment, StandardCurveResult curve, Assay assay) {
        if (assay == null) return "";
        double sum = 0;
        int n = 0;
        for (Well well : experiment.getPlate().getWells()) {
            AssayTask task = well.findAssayTask(assay);
            if (task == null || task.getAssayTaskType() != AssayTaskTypeInDef.Standard || task.getKnownConcentration() <= 0) continue;
            double ct = experiment.getAnalysis().getResult().getWcResult(well.getWellIndex(), assay.getChannelIndex()).getCt();
            if (ct <= 0) continue;
            double residual = ct - (curve.getSlope() * Math.log10(task.getKnownConcentration()) + curve.getIntercept());
            sum += residual * residual;
            n++;
        }
        return n > 2 ? String.format(Locale.US, "%.3f", Math.sqrt(sum / (n - 2))) : "";
    }

    private void updateRunInfo(Experiment experiment) {
        ExperimentAnalysisModel model = getLiveModel();
        String start = experiment.getRunInfo().getStartTime();
        String end = experiment.getRunInfo().getEndTime();
        model.setStartTime(start == null ? "" : start);
        model.setEndTime(end == null ? "" : end);
        // The duration is shown only when both times parse and the end is not before the start.
        // The millisecond difference is truncated to whole seconds before formatting.
        Date startDate = DateUtils.toSqlDate(start);
        Date endDate = DateUtils.toSqlDate(end);
        model.setRunSeconds(startDate != null && endDate != null && !endDate.before(startDate)
                ? StringUtils.convertSecondsToHmsTimeFormat((int) ((endDate.getTime() - startDate.getTime()) / 1000)) : "");
    }
    //endregion
}
