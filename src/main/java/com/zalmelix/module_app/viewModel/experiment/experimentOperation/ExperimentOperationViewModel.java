/*
 * Drives the experiment run screen. It configures a temperature chart, a
 * fluorescence/amplification chart, well-grid views and dropdowns, which the screen hands in
 * through chained bind calls, and updates them from the experiment held by PrcDocument. Integer
 * status events posted on EventBus arrive on the main thread; status 0 feeds setRuntimeInfo, which
 * appends temperature points and rebuilds curves when the experiment's intensity version changes.
 * Curve data flows from getRawFlrData or the analysis result into singleFlrLineArray, then into
 * one FlrGraphModel per drawn channel and well, and redrawTargetChart adds their data sets to the
 * chart, colours them and hides those filtered out by the target dropdown and the well selection.
 * The bind calls must come before initAdapter, which dereferences the held views; a run requested
 * before initAdapter is kept in _run_flag and started when initAdapter finishes.
 */
package com.zalmelix.module_app.viewModel.experiment.experimentOperation;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.algorithms.CalibrationAlg;
import com.zalmelix.module_app.algorithms.NumericsMethods;
import com.zalmelix.module_app.custom.CustomDrop;
import com.zalmelix.module_app.custom.CustomDropGrid;
import com.zalmelix.module_app.custom.CustomListAdapter;
import com.zalmelix.module_app.custom.CustomWellGrid;
import com.zalmelix.module_app.custom.CustomWellGridAdapter;
import com.zalmelix.module_app.custom.CustomWellGridLeft;
import com.zalmelix.module_app.custom.CustomWellGridLeftAdapter;
import com.zalmelix.module_app.custom.CustomWellGridTitle;
import com.zalmelix.module_app.custom.CustomWellGridTitleAdapter;
import com.zalmelix.module_app.custom.SlideSelectTouchListener;
import com.zalmelix.module_app.enums.CalibrationDataType;
import com.zalmelix.module_app.enums.GraphColorDisplayTypeInDef;
import com.zalmelix.module_app.enums.RawFlrData;
import com.zalmelix.module_app.enums.RunStageTypeInDef;
import com.zalmelix.module_app.enums.StartRunCheckResult;
import com.zalmelix.module_app.manager.helper.PcrRunHelper;
import com.zalmelix.module_app.manager.instrument.PcInstrument;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.pcrNavigate.PcrNavigateController;
import com.zalmelix.module_app.model.AnalysisResult;
import com.zalmelix.module_app.utils.ComboBoxHelper;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.IDUtils;
import com.zalmelix.module_app.utils.JsonUtils;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.WaitingBoxUtils;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.DetectorTask;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.RunInfo;
import com.zalmelix.module_app.viewModel.experiment.common.RunStage;
import com.zalmelix.module_app.viewModel.experiment.common.RunTemp;
import com.zalmelix.module_app.viewModel.experiment.common.RuntimeInfo;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.FlrGraphModel;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.SingleFlrLine;
import com.zalmelix.module_app.viewModel.experiment.program.RunStageViewModel;
import com.zalmelix.module_app.viewModel.experiment.program.RunStepViewModel;
import com.zalmelix.module_app.viewModel.experiment.sample.WellViewModel;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.NumUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExperimentOperationViewModel extends ViewModel {
    private final String TAG = "ExperimentOperation";
    /**
     * The model object is stored once in the constructor and is not replaced anywhere in this
     * class, so getLiveModel and every getValue() call read the same instance.
     */
    private final MutableLiveData<ExperimentOperationModel> liveModel = new MutableLiveData<>();

    /**
     * Views are held through weak references because an Android ViewModel can outlive the screen
     * that owns them. Drawing methods call get() and most of them return early once the view has
     * been collected, while the bind methods swap in the views of the current screen.
     */
    WeakReference<LineChart> targetLineChartRef;
    WeakReference<LineChart> targetTempLineChartRef; // 温度曲线图-绑定
    WeakReference<CustomDrop> curveColorDropRef;
    WeakReference<CustomDropGrid> targetChannelDropRef;

    // adapters
    CustomWellGridAdapter mCustomWellGridAdapter; // 孔板布局Adapter
    CustomWellGridTitleAdapter mCustomWellGridTitleAdapter; // 孔板布局Adapter
    CustomWellGridLeftAdapter mCustomWellGridLeftAdapter; // 孔板布局Adapter
    /**
     * Built in initAdapter only while null and refilled by updateView through ComboBoxHelper.
     * bindTargetChannelDrop sets it to null when a different dropdown arrives, so the next
     * initAdapter builds one for that dropdown.
     */
    CustomListAdapter<DropItem> mCustomTargetChannelDropsAdapter; // 靶点项Adapter
    /**
     * These two are created in onLoad over the model's wellNameDrops and showRawDataDrops lists.
     * showPopWindow and showRawDataPopWindow return without showing anything while they are still
     * null.
     */
    CustomListAdapter<DropItem> mCustomPopDropsAdapter;
    CustomListAdapter<DropItem> mCustomRawDataPopDropsAdapter;

    // weak refs
    WeakReference<Context> mContext;
    /**
     * initAdapter calls get() on these three references without a null check while it builds the
     * matching adapter. bindWellGrid, bindWellGridTitle and bindWellGridLeft must therefore have
     * been called with live views first.
     */
    WeakReference<CustomWellGrid> wellGridRef;
    WeakReference<CustomWellGridTitle> wellGridTitleRef;
    WeakReference<CustomWellGridLeft> wellGridLeftRef;

    private List<RawFlrData> rawFlrData;
    /**
     * Set by the plus and minus cycle handlers. setRuntimeInfo clears it once an update reports a
     * stage or cycle count that differs from the one saved on the previous update.
     */
    private boolean isChgRunProg = false; // 是否修改了运行中的循环数
    /**
     * lastRunStage and lastRunStep are copied from each runtime update in setRuntimeInfo.
     * setRunStage uses them to index the stage and step view models and does nothing while
     * lastRunStep is still -1, which is the value initSource restores.
     */
    private int lastRunStage = -1; // 上一刻运行程序段Index
    private int lastRunStep = -1; // 上一刻运行程序步骤Index
    private int lastCycleCount = -1;
    private PcrRunHelper runHelper;
    /**
     * Holds the time of the last accepted plus or minus click, in milliseconds from
     * System.currentTimeMillis(). Both handlers share it, so a second click of either kind within
     * 1000 ms is ignored.
     */
    long lastTimeSec;
    public RuntimeInfo runtimeInfo;
    private Timer timerTempLine;
    /**
     * Only onShow sets this flag in this class. updateView and the chart resets in initSource and
     * startPcRun skip their work while it is false. isLoaded makes onLoad do its setup only once.
     */
    boolean isShow = false; // 是否已显示（显示时才载入、绘图等）
    boolean isLoaded = false;

    private final DropItem defaultCurveColor = new DropItem(2, GraphColorDisplayTypeInDef.maps.get(2),
        GraphColorDisplayTypeInDef.maps.get(2));

    // 曲线颜色选择
    final CustomListAdapter.OnItemSelect<DropItem> mOnCurveColorItemSelect = dropItem -> {
        // The key of the chosen item becomes the model's selected type, and setGraphColor then
        // hands that type to every curve that has an assay.
        getLiveModel().setSelectedType(dropItem.getKey());
        setGraphColor(getLiveModel().getSelectedType());
    };

    // 靶点/通道选择
    final CustomListAdapter.OnItemSelect<DropItem> mOnTargetChannelItemSelect = dropItem -> {
        // The item is stored before updateLineVisible runs because that method reads the selected
        // item back from the model to filter each curve.
        getLiveModel().setSelectedDropItem(dropItem);
        updateLineVisible();
    };

    public ExperimentOperationViewModel() {
        // The model is set before registering, so a status event delivered right after
        // registration finds it. The registration is paired with the unregister in onCleared;
        // without that pairing EventBus would keep this ViewModel reachable.
        liveModel.setValue(new ExperimentOperationModel());
        // 注册事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCleared() {
        EventBus.getDefault().unregister(this);
        super.onCleared();
    }

    /**
     * Any object posted on the default EventBus reaches this method on the main thread. Only
     * Integer payloads are handled, and values other than 0, 1, 2, 4 and 7 do nothing. The event
     * is dropped entirely, a completion status included, once the bound temperature chart has been
     * collected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object objStatus) {
        LineChart tempLineChart = targetTempLineChartRef.get();
        if (tempLineChart == null) {
            return;
        }
        if (!(objStatus instanceof Integer)) {
            return;
        }
        int status = (int) objStatus;

        // Zoom and drag stay off while runtime data streams in, so user gestures do not compete
        // with the view moves that setTempCtrlData makes as points arrive.
        if (status == 0) {   // 读取数据
            tempLineChart.setScaleEnabled(false);         // 设置为不可缩放
            tempLineChart.setDragEnabled(false);         // 不可拖动

            setRuntimeInfo(PrcDocument.getInstance().getExperiment());
        } else if (status == 1) {   // 开始运行
            Log.i(TAG, "开始运行！");
            tempLineChart.setScaleEnabled(false);
            tempLineChart.setDragEnabled(false);
            // Both the model and PrcDocument are marked running before switchTargetChartType. That
            // method reads getIsRunning(), so it picks the fluorescence view and forces a redraw.
            getLiveModel().setRunning(true);
            PrcDocument.getInstance().setRunning(true);
            switchTargetChartType();      // 切换图表显示
        } else if (status == 2) {   // 运行结束（去掉等待窗口）
            // Completion runs in this order: final remaining time, log update, page navigation,
            // save to the document's path, chart unlock, document running flag off. Then
            // onRunCompleted clears the model's running flag and closes the waiting box. Only
            // after that does switchTargetChartType see a stopped run and show amplification
            // curves when the experiment has a result.
            String msg = PrcDocument.getInstance().getExperiment().getRunInfo().getMessage();
            Log.i(TAG, "实验运行结束：" + (StringUtils.isEmpty(msg) ? I18nHelper.getMessage(R.string.runSuccess) : msg));
            getLiveModel().setLeaveRunSeconds(StringUtils.convertSecondsToHmsTimeFormat(PrcDocument.getInstance().getExperiment().getRuntimeInfo().getLeaveRunSeconds()));
            OperatorLogManager.getInstance().updatePcrCompleteLog(PrcDocument.getInstance().getRunLogId());
            PcrNavigateController.showPagesWhenRunComplete();
            save(PrcDocument.getInstance().getExperiment(), PrcDocument.getInstance().getFilePath());

            tempLineChart.setScaleEnabled(true);
            tempLineChart.setDragEnabled(true);
            PrcDocument.getInstance().setRunning(false);

            onRunCompleted();
            switchTargetChartType();      // 切换图表显示
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.runSuccessTip), (msgBoxModel) -> {
            });
        } else if (status == 4) {   // 连接失败
            Log.e(TAG, "仪器连接失败。");
            Toast.makeText(AppUtils.getLContext(), I18nHelper.getMessage(R.string.ConnectFailed), Toast.LENGTH_SHORT).show();
        } else if (status == 7) {   // 运行前检查失败
            String errMsg = PrcDocument.getInstance().getErrorMessage();
            Log.e(TAG, "实验运行前检查失败: " + errMsg);
            Toast.makeText(AppUtils.getLContext(), errMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The JSON write runs inside a waiting box. The document's file path is updated only after the
     * write call returns, and the write's int result is handed back to WaitingBoxUtils with no
     * follow-up callback.
     */
    private void save(Experiment experiment, String filePath) {
        Log.i(TAG, String.format("Save Experiment (%s) to %s", experiment.getExperimentProperty().getExperimentName(), filePath));
        WaitingBoxUtils.waiting(() -> {
            int result = JsonUtils.writeJsonToFile(experiment, filePath);
            PrcDocument.getInstance().setFilePath(filePath);
            return result;
        }, null);
    }

    public ExperimentOperationModel getLiveModel() {
        return liveModel.getValue();
    }

    /**
     * Prepares the screen for a newly loaded experiment. Setting the intensity version to 0 and
     * lastRunStep to -1 makes later updates redraw curves and step highlights from scratch. onLoad
     * does its setup at most once and updateView acts only when the screen is shown. The model
     * then takes the experiment, and resetRunInfo clears the time fields of a run that has not
     * started.
     */
    public void initSource(Experiment item) {
        _lastRunFlrIntensityVersion = 0;
        lastRunStep = -1;
        onLoad();
        updateView();
        liveModel.getValue().initSource(item);
        resetRunInfo(item);
        // Experiments that are not normal get no cycle controls; enableCycControlButtons applies
        // the same rule on later runtime updates.
        if (!item.isNormalExperiment()) {
            getLiveModel().setBtnPluseCycleEnabled(false);
            getLiveModel().setBtnMinusCycleEnabled(false);
        }
        // When the experiment reports run state 2, the stored runtime data is drawn from scratch.
        // Otherwise the temperature chart is cleared, unless a run is in progress, in which case
        // its curve is left in place.
        if (isShow) {
            if (PrcDocument.getInstance().getExperiment().getRunState() == 2) {
                refreshTempLine();// 清空温度曲线
                initRuntimeInfo(PrcDocument.getInstance().getExperiment());  // 设置运行信息
            } else {
                if (!getLiveModel().getIsRunning()) {
                    refreshTempLine(); // 清空温度曲线
                }
            }
            switchTargetChartType();// 切换扩增/荧光曲线
        }

        // 更新孔板状态
        if (mCustomWellGridTitleAdapter != null) {
            mCustomWellGridTitleAdapter.notifyDataSetChanged();
        }
    }

    public void onShow() {
        this.isShow = true;
    }

    /**
     * mContext is taken from AppUtils only when no context is held yet. The two popup adapters and
     * the PcrRunHelper are created here. run and startPcRun skip the instrument start call while
     * runHelper is still null, which is the case before the first onLoad.
     */
    public void onLoad() {
        if (isLoaded) {
            return;
        }

        ExperimentOperationModel internalModel = liveModel.getValue();

        Context context = AppUtils.getContext();
        if (mContext == null) {
            mContext = new WeakReference<>(context);
        }

        mCustomPopDropsAdapter = new CustomListAdapter<>(
            AppUtils.getContext(),
            R.layout.custom_drop_check_item,
            internalModel.wellNameDrops,
            85);
        mCustomRawDataPopDropsAdapter = new CustomListAdapter<>(
            AppUtils.getContext(),
            R.layout.custom_drop_check_item,
            internalModel.showRawDataDrops,
            85);
        liveModel.getValue().onLoad();
        isLoaded = true;
        runHelper = new PcrRunHelper();
    }

    /**
     * Rebinds the target/channel dropdown items for the current experiment and lets the model
     * refresh its data. Nothing happens until onShow has been called.
     */
    public void updateView() {
        if (!isShow) {
            return;
        }

        ComboBoxHelper.bindTargetSelectComboBoxForRun(mCustomTargetChannelDropsAdapter, targetChannelDropRef,
            PrcDocument.getInstance().getExperiment());
        Objects.requireNonNull(liveModel.getValue()).updateData();
    }

    /**
     * Call this after the bind methods. Each of the four adapters is built only when it is null,
     * which means on the first call or after a bind method dropped it for a new view, so a
     * repeated call on the same views keeps the existing adapters. The well grid also gets a
     * SlideSelectTouchListener that passes its sets of indexes to updateSelection. Both charts are
     * reconfigured on every call, then the temperature chart and runtime data are restored and the
     * chart mode is chosen.
     */
    public ExperimentOperationViewModel initAdapter(Context ctx) {
        // 设置复孔板选项适配器
        ExperimentOperationModel internalModel = liveModel.getValue();
        Context context = ctx;

        if (mCustomTargetChannelDropsAdapter == null) {
            mCustomTargetChannelDropsAdapter = new CustomListAdapter<>(context, R.layout.custom_drop_grid_item, 85);
            ComboBoxHelper.bindTargetSelectComboBoxForRun(mCustomTargetChannelDropsAdapter, targetChannelDropRef,
                PrcDocument.getInstance().getExperiment());
        }

        if (mCustomWellGridAdapter == null) {
            // 初始化孔板列表
            mCustomWellGridAdapter = new CustomWellGridAdapter(context, R.layout.custom_well_item, 300, internalModel.wells);
            mCustomWellGridAdapter.setItemClickListener(onWellClick);
            mCustomWellGridAdapter.setOnItemLongClickListener(onWellLongClick);

            wellGridRef.get().setAdapter(mCustomWellGridAdapter);
            wellGridRef.get().addOnItemTouchListener(new SlideSelectTouchListener(wellGridRef.get(), this::updateSelection));
        }
        if (mCustomWellGridTitleAdapter == null) {
            mCustomWellGridTitleAdapter = new CustomWellGridTitleAdapter(context, R.layout.custom_well_item_title, 300, internalModel.wellTitles);
            mCustomWellGridTitleAdapter.setItemClickListener(onWellTitleClick);
            wellGridTitleRef.get().setAdapter(mCustomWellGridTitleAdapter);
        }
        if (mCustomWellGridLeftAdapter == null) {
            mCustomWellGridLeftAdapter = new CustomWellGridLeftAdapter(context, R.layout.custom_well_item_left, 300, internalModel.wellLefts);
            mCustomWellGridLeftAdapter.setItemClickListener(onWellLeftClick);
            wellGridLeftRef.get().setAdapter(mCustomWellGridLeftAdapter);
        }

        initLineChart();
        initTempLineChart();

        if (PrcDocument.getInstance().getExperiment().getRunState() == 2) {
            refreshTempLine();// 清空温度曲线
            initRuntimeInfo(PrcDocument.getInstance().getExperiment());  // 设置运行信息
        } else {
            if (!getLiveModel().getIsRunning()) {
                refreshTempLine();
            }
        }
        switchTargetChartType();// 切换扩增/荧光曲线

        // Initialisation is marked done before _run_flag is checked. A run requested through
        // startRunIfPossible before the views existed therefore starts here exactly once, because
        // the flag is cleared before startRun.
        _init_flag = true;
        if (_run_flag) {
            _run_flag = false;
            startRun();
        }
        return this;
    }

    public ExperimentOperationViewModel bindCurveColorDrop(CustomDrop curveColorDrop) {
        // Each bind method keeps the view it was given until a different view is passed, so a
        // recreated screen binds its new views. A replaced view's adapter is dropped so that
        // initAdapter builds one for the new view.
        if (this.curveColorDropRef == null || curveColorDropRef.get() != curveColorDrop) {
            this.curveColorDropRef = new WeakReference<>(curveColorDrop);

            curveColorDropRef.get().setmOnItemSelect(mOnCurveColorItemSelect);
        }
        return this;
    }

    public ExperimentOperationViewModel bindTargetChannelDrop(CustomDropGrid targetChannelDrop) {
        if (this.targetChannelDropRef == null || targetChannelDropRef.get() != targetChannelDrop) {
            this.targetChannelDropRef = new WeakReference<>(targetChannelDrop);
            mCustomTargetChannelDropsAdapter = null;

            targetChannelDropRef.get().setOnItemSelect(mOnTargetChannelItemSelect);
        }
        return this;
    }

    /**
     * 绑定荧光/扩增曲线图表
     *
     * @param lineChart 图表
     * @return this
     */
    public ExperimentOperationViewModel bindChart(LineChart lineChart) {
        // No adapter depends on the chart, so only the reference is swapped; initAdapter
        // reconfigures whichever chart is held when it runs.
        if (this.targetLineChartRef == null || targetLineChartRef.get() != lineChart) {
            this.targetLineChartRef = new WeakReference<>(lineChart);
        }

        return this;
    }

    /**
     * 绑定温度曲线图
     *
     * @param tempChart 图表
     * @return this
     */
    public ExperimentOperationViewModel bindTempChart(LineChart tempChart) {
        if (this.targetTempLineChartRef == null || targetTempLineChartRef.get() != tempChart) {
            this.targetTempLineChartRef = new WeakReference<>(tempChart);
        }

        return this;
    }

    /**
     * 绑定孔板控件
     *
     * @param wellGrid 控件
     * @return this
     */
    public ExperimentOperationViewModel bindWellGrid(CustomWellGrid wellGrid) {
        if (this.wellGridRef == null || wellGridRef.get() != wellGrid) {
            this.wellGridRef = new WeakReference<>(wellGrid);
            mCustomWellGridAdapter = null;
        }

        return this;
    }

    /**
     * 绑定孔板标题控件
     *
     * @param wellGridTitle 控件
     * @return this
     */
    public ExperimentOperationViewModel bindWellGridTitle(CustomWellGridTitle wellGridTitle) {
        if (this.wellGridTitleRef == null || wellGridTitleRef.get() != wellGridTitle) {
            this.wellGridTitleRef = new WeakReference<>(wellGridTitle);
            mCustomWellGridTitleAdapter = null;
        }

        return this;
    }

    /**
     * 绑定孔板左侧标记控件
     *
     * @param wellGridLeft 控件
     * @return this
     */
    public ExperimentOperationViewModel bindWellGridLeft(CustomWellGridLeft wellGridLeft) {
        if (this.wellGridLeftRef == null || wellGridLeftRef.get() != wellGridLeft) {
            this.wellGridLeftRef = new WeakReference<>(wellGridLeft);
            mCustomWellGridLeftAdapter = null;
        }

        return this;
    }

    /**
     * 图表初始化
     */
    private void initLineChart() {
        // The chart gets an empty LineData rather than none. refreshIntensityLine and
        // updateTargetLineData call getData().getDataSets() on it directly and clear or add data
        // sets in that list.
        LineChart targetLineChart = targetLineChartRef.get();
        if (targetLineChart == null) {
            return;
        }

        Legend legendTarget = targetLineChart.getLegend();
        legendTarget.setWordWrapEnabled(true); // 是否支持自动换行
        legendTarget.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legendTarget.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legendTarget.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legendTarget.setDrawInside(false);
        targetLineChart.setDescription(null); // 设置描述
        targetLineChart.getLegend().setEnabled(false); // 不显示图例

        targetLineChart.setTouchEnabled(true); // 设置是否可以触摸
        targetLineChart.setDragEnabled(true); // 是否可以拖拽
        targetLineChart.setScaleEnabled(true); // 是否可以缩放
        targetLineChart.setPinchZoom(true);

        XAxis xAxis = targetLineChart.getXAxis();
        xAxis.setAvoidFirstLastClipping(true); // 图表将避免第一个和最后一个标签条目被执行在图表或屏幕的边缘
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setTextSize(10f); // 字体
        xAxis.setGranularity(1.0f);
        xAxis.setAxisMinimum(0f);
        // This sets the empty-chart x range from 0 to 10. redrawTargetChart replaces it once there is
        // data.
        xAxis.setAxisMaximum(10f); // == 最小值+显示的间隔数
        xAxis.setLabelCount(20, false); // 设置标签数
        xAxis.setGridColor(Color.LTGRAY);

        YAxis leftAxis = targetLineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextSize(10f);
        // These -10..400 y limits hold only until refreshIntensityLine sets
        // -1..maxIntervalIntensity or redrawTargetChart applies its computed range.
        leftAxis.setAxisMinimum(-10f); // 设置最小值
        leftAxis.setAxisMaximum(400f); // 坐标最大值
        leftAxis.setGranularity(1.0f); // 标签间隔
        leftAxis.setDrawAxisLine(true); // 是否沿着坐标轴画一条线，这条线就是y轴
        leftAxis.setDrawGridLines(true); // 是否画格网线
        leftAxis.setLabelCount(20, false); // 设置标签数
        leftAxis.setGridColor(Color.LTGRAY);

        YAxis rightAxis = targetLineChart.getAxisRight();
        rightAxis.setEnabled(false);     //默认启用，设置false，不显示右纵坐标

        ArrayList<ILineDataSet> linDataSetsTarget = new ArrayList<>(); // 曲线数据集，运行时逐条添加
        targetLineChart.setData(new LineData(linDataSetsTarget));

        targetLineChart.animateXY(800, 800); // 设置动画
        targetLineChart.setScaleMinima(1f, 1f);
        targetLineChart.invalidate(); // 重新调整数据
    }


    /**
     * Serves as the x label count and as the initial visible x range of the temperature chart;
     * refreshTempLine widens the visible range to 120.
     */
    private static final int TEMP_CHART_X_LABEL_COUNT = 10;
    /**
     * These lists are the entry lists passed to the two LineDataSets in initTempLineChart.
     * setTempCtrlData appends to them and then calls notifyDataSetChanged, and refreshTempLine
     * empties them through dataSet.clear(). The lists and the chart's data sets must therefore
     * stay the same objects.
     */
    private final ArrayList<Entry> coverTempData = new ArrayList<>();
    private final ArrayList<Entry> realTempData = new ArrayList<>();

    /**
     * 温度图表初始化
     */
    public void initTempLineChart() {
        LineChart targetTempLineChart = targetTempLineChartRef.get();
        if (targetTempLineChart == null) {
            return;
        }

        Legend legendTarget = targetTempLineChart.getLegend();
        legendTarget.setWordWrapEnabled(true); // 是否支持自动换行

        legendTarget.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legendTarget.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legendTarget.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legendTarget.setDrawInside(false);
        targetTempLineChart.setDescription(null); // 设置描述
        targetTempLineChart.getLegend().setEnabled(false); // 不显示图例
        targetTempLineChart.setDrawBorders(true);
        targetTempLineChart.setBorderColor(Color.rgb(255, 255, 255));

        targetTempLineChart.setTouchEnabled(true); // 设置是否可以触摸
        targetTempLineChart.setDragEnabled(true); // 是否可以拖拽
        targetTempLineChart.setScaleEnabled(true); // 是否可以缩放
        targetTempLineChart.setPinchZoom(true);

        XAxis xAxis = targetTempLineChart.getXAxis();
        xAxis.setAvoidFirstLastClipping(true); // 图表将避免第一个和最后一个标签条目被执行在图表或屏幕的边缘
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setTextSize(10f);
        xAxis.setGranularity(10f);
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelCount(TEMP_CHART_X_LABEL_COUNT, false); // 设置标签数
        xAxis.setValueFormatter(new CustomAxisValueFormatter());
        targetTempLineChart.setVisibleXRangeMaximum(TEMP_CHART_X_LABEL_COUNT);
        xAxis.setGridColor(Color.LTGRAY);

        YAxis leftAxis = targetTempLineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextSize(10f);
        leftAxis.setGranularity(1f); // 标签间隔
        leftAxis.setAxisMinimum(-1); // 设置最小值，底边正好留为空白
        leftAxis.setAxisMaximum(150); // 坐标默认最大值
        leftAxis.setDrawAxisLine(true); // 是否沿着坐标轴画一条线，这条线就是y轴
        leftAxis.setDrawGridLines(true); // 是否画格网线
        leftAxis.setLabelCount(20, false); // 设置标签数
        leftAxis.setGridColor(Color.LTGRAY);

        leftAxis.setGranularityEnabled(true);
        leftAxis.setLabelCount(15, false); // 设置标签数
        targetTempLineChart.setVisibleYRangeMaximum(150, leftAxis.getAxisDependency());

        YAxis rightAxis = targetTempLineChart.getAxisRight();
        rightAxis.setEnabled(false);     //默认启用，设置false，不显示右纵坐标

        // 两根温度曲线初始化（热盖温度、实际温度）
        LineDataSet ldsCoverTemp = new LineDataSet(coverTempData, "");
        ldsCoverTemp.setAxisDependency(YAxis.AxisDependency.LEFT);
        ldsCoverTemp.setDrawFilled(false); // 线下填充
        ldsCoverTemp.setLineWidth(2f); // 线粗细
        ldsCoverTemp.setColor(Color.rgb(220, 52, 206));
        ldsCoverTemp.setCubicIntensity(1f); // 曲线平滑度
        ldsCoverTemp.setDrawCircles(false); // 是否画圆圈
        ldsCoverTemp.setCircleRadius(5f);
        ldsCoverTemp.setCircleColor(Color.rgb(220, 52, 206));
        ldsCoverTemp.setCircleHoleColor(Color.rgb(220, 52, 206));
        ldsCoverTemp.setDrawValues(false); // 是否绘制点的value数值   默认true


        LineDataSet ldsRealTemp = new LineDataSet(realTempData, "");
        ldsRealTemp.setAxisDependency(YAxis.AxisDependency.LEFT);
        ldsRealTemp.setDrawFilled(false); // 线下填充
        ldsRealTemp.setLineWidth(2f); // 线粗细
        ldsRealTemp.setColor(Color.rgb(88, 123, 224));
        ldsRealTemp.setCubicIntensity(1f); // 曲线平滑度
        ldsRealTemp.setDrawCircles(false); // 是否画圆圈
        ldsRealTemp.setCircleRadius(5f);
        ldsRealTemp.setCircleColor(Color.rgb(88, 123, 224));
        ldsRealTemp.setCircleHoleColor(Color.rgb(88, 123, 224));
        ldsRealTemp.setDrawValues(false); // 是否绘制点的value数值   默认true

        List<ILineDataSet> dataSets = new ArrayList<>();

        dataSets.add(ldsCoverTemp); // 添加温度曲线数据集
        dataSets.add(ldsRealTemp);

        LineData data = new LineData(dataSets);
        targetTempLineChart.setData(data);

        targetTempLineChart.animateXY(800, 800); // 设置动画
        targetTempLineChart.setScaleMinima(1f, 1f);
    }

    // 切换展示运行表格
    public void showTableOrWell(View v, boolean isTable) {
        getLiveModel().setShowTable(isTable);
    }

    // region 运行实验
    boolean clickable = true; // 可点击flag（防止运行前保存确认窗口被重复点出多个）
    /**
     * Set by initAdapter. Until then, startRunIfPossible only records the request in _run_flag.
     */
    private boolean _init_flag = false;
    private boolean _run_flag = false; // 布局未初始化时收到的运行请求暂存，初始化完成后启动

    /**
     * Clears both charts before starting. Without a saved path, the path is built from the
     * experiment name inside the experiment directory. If a file already exists there, a yes/no
     * box asks whether to replace it: the first callback only re-enables clicks, and the second
     * starts the run on that path.
     */
    private void startRun() {
        refreshTempLine();// 清空温度曲线
        refreshIntensityLine();

        Experiment experiment = PrcDocument.getInstance().getExperiment();

        // 运行实验
        String filePath = PrcDocument.getInstance().getFilePath();

        if (StringUtils.isEmpty(filePath)) {
            String pName = experiment.getExperimentProperty().getExperimentName();
            filePath = FileUtils.getExperimentPath(ConfigPath.getExperimentDir(), pName);
            if (FileUtils.existFile(filePath)) {
                String finalFilePath = filePath;
                MsgBoxUtils.showYesOrNo(
                    R.string.infoTitle,
                    R.string.replaceExistFile,
                    msgBoxModel -> {
                        clickable = true;
                    },
                    msgBoxModel -> {
                        run(experiment, finalFilePath);
                    });
            } else {
                run(experiment, filePath);
            }
        } else {
            run(experiment, filePath);
        }
    }

    /**
     * Logs the save, marks the coming update as the first of this run, starts the instrument
     * through runHelper, and only then saves to filePath. clickable is re-enabled whether or not
     * runHelper exists.
     */
    private void run(Experiment experiment, String filePath) {
        Log.i(TAG, String.format("开始运行试验: %s", filePath));
        if (runHelper != null) {
            OperatorLogManager.getInstance().addPcrSaveLog(experiment.getExperimentProperty().getExperimentName());
            getLiveModel().setIsFirstRun(true);
            runHelper.startRun();
            save(experiment, filePath);
        }
        clickable = true;
    }

    /**
     * Entry point for callers that may come before initAdapter. In that case the request is kept
     * in _run_flag and replayed once initAdapter finishes.
     */
    public void startRunIfPossible() {
        if (!_init_flag) {
            this._run_flag = true;
            return;
        }
        startRun();
    }

    // 开始/停止运行
    public void onSwitchRunClick() {
        // The model's running flag decides the action. A stop is offered only after status 1 has
        // set that flag and until onRunCompleted clears it.
        Log.i(TAG, "切换运行状态！");

        ExperimentOperationModel internalModel = liveModel.getValue();
        if (internalModel == null) {
            return;
        }

        if (internalModel.getIsRunning()) {
            Log.i(TAG, "实验运行中，将执行停止操作。");
            stopRunClick();
        } else {
            Log.i(TAG, "实验非运行中，将执行启动操作。");
            startRunClick();
        }
    }

    /**
     * 开启运行
     */
    private void startRunClick() {
        // clickable stops confirm boxes from stacking. The has-result alert callback re-enables
        // it, as do the cancel callback and run(), which is reached through startRun. A stored
        // result blocks the start outright.
        if (!clickable) {
            return;
        }
        clickable = false;

        if (PrcDocument.getInstance().getExperiment().hasResult()) {
            MsgBoxUtils.showAlert(0, PcrRunHelper.getStartRunCheckErrorMsg(StartRunCheckResult.HasResult), (msgBoxModel) -> {
                clickable = true;
            });
            Log.i(TAG, "该试验已有结果，不可启动！");
            return;
        }

        MsgBoxUtils.showConfirmOrCancel(
            R.string.infoTitle,
            R.string.ConfirmRun,
            model -> {
                clickable = true;
            },
            model -> startRun()
        );
    }

    /**
     * 从PC端点击启动按钮时，修改试验保存路径，保存试验并启动
     */
    public void startPcRun() {
        // Starts a run requested from the PC side, with no confirmation box and no clickable
        // guard. The path is built from the experiment directory, an IDUtils subdirectory and a
        // file name derived from the experiment name. The template path is cleared, sample IDs are
        // filled, and the experiment is saved before the start call, whereas run() starts first
        // and saves afterwards.
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        if (experiment.hasResult()) {
            Toast.makeText(AppUtils.getLContext(), PcrRunHelper.getStartRunCheckErrorMsg(StartRunCheckResult.HasResult), Toast.LENGTH_SHORT).show();
            return;
        }

        if (isShow) {
            refreshTempLine();// 清空温度曲线
            refreshIntensityLine();// 清空扩增曲线
        }

        String experimentName = experiment.getExperimentProperty().getExperimentName();
        String filePath = FileUtils.combine(ConfigPath.getExperimentDir(), IDUtils.experimentDir(), IDUtils.experimentFileName(experimentName));
        Log.d(TAG, String.format("从PC端运行实验: %s => %s", experimentName, filePath));
        PrcDocument.getInstance().setTemplatePath(null);
        PrcDocument.getInstance().setFilePath(filePath);
        PrcDocument.getInstance().fillSampleId();

        save(experiment, filePath);

        if (runHelper != null) {
            getLiveModel().setIsFirstRun(true);
            runHelper.startPcRun();
        }
    }

    /**
     * A run launched from the PC cannot be stopped here while the PC is online; the click is only
     * logged. The confirm box has no cancel callback.
     */
    private void stopRunClick() {
        if (PrcDocument.getInstance().getExperiment().isFromPc() && PcInstrument.isOnline) {
            Log.w(TAG, "PC启动的试验不可在Android板中停止。");
            return;
        }

        Log.i(TAG, "停止运行试验!");
        MsgBoxUtils.showConfirmOrCancel(
            R.string.infoTitle,
            R.string.ConfirmStopRun,
            null,
            msgBoxModel -> {
                // The waiting box opened here is closed by onRunCompleted when status 2
                // arrives.
                runHelper.getRunExperimentController().stop();
                WaitingBoxUtils.showWaiting();
            },
            R.string.RunViewStopping
        );
    }

    // endregion

    public void onRunCompleted() {
        // Clears the model's running flag, copies the start and end times from the run info, and
        // closes any waiting box, including the one opened by a stop confirmation.
        getLiveModel().setRunning(false);
        setRunState();// 设置运行状态
        WaitingBoxUtils.closeWaiting();
    }

    // 增加温度段循环数
    public void btnPlusCycle_Click() {
        // pc端运行时禁用增减循环功能
        if (PrcDocument.getInstance().getExperiment().isFromPc() && PcInstrument.isOnline)
            return;

        //判断当前是否为循环段
        RunStage stage = PrcDocument.getInstance().getExperiment().getRunProgram().getStages().get(PrcDocument.getInstance().getExperiment().getRuntimeInfo().getRunStage());
        // The guards run in this order: PC-launched runs are ignored while the PC is online; the
        // stage at the runtime stage index must be a Cycle stage; clicks within a second of the
        // last accepted one are dropped; and the instrument is asked only while the document is
        // running. The timestamp is updated before the running check. A request that gets through
        // marks isChgRunProg.
        if (stage.getStageType() != RunStageTypeInDef.Cycle)
            return;

        long nowTimeSec = System.currentTimeMillis();
        if (nowTimeSec - lastTimeSec < 1000L)
            return;
        else
            lastTimeSec = nowTimeSec;

        if (PrcDocument.getInstance().isRunning()) {
            runHelper.getRunExperimentController().plusCycle();
            this.isChgRunProg = true;
        }
    }

    // 减少温度段循环数
    public void btnMinusCycle_Click() {
        // Mirrors btnPlusCycle_Click with minusCycle and shares the same click timestamp, so a
        // minus click right after a plus click is dropped.
        if (PrcDocument.getInstance().getExperiment().isFromPc() && PcInstrument.isOnline)
            return;

        RunStage stage = PrcDocument.getInstance().getExperiment().getRunProgram().getStages().get(PrcDocument.getInstance().getExperiment().getRuntimeInfo().getRunStage());
        if (stage.getStageType() != RunStageTypeInDef.Cycle)
            return;

        long nowTimeSec = System.currentTimeMillis();
        if (nowTimeSec - lastTimeSec < 1000L)
            return;
        else
            lastTimeSec = nowTimeSec;

        if (PrcDocument.getInstance().isRunning()) {
            runHelper.getRunExperimentController().minusCycle();
            this.isChgRunProg = true;
        }
    }

    /**
     * 设置运行状态：开始时间、结束时间
     */
    private void setRunState() {

        // Nothing changes when the experiment has no run info, so any earlier times stay on
        // screen.
        if (PrcDocument.getInstance().getExperiment().getRunInfo() != null) {
            String startTime = PrcDocument.getInstance().getExperiment().getRunInfo().getStartTime();
            String endTime = PrcDocument.getInstance().getExperiment().getRunInfo().getEndTime();

            getLiveModel().setStartTime(startTime);
            getLiveModel().setEndTime(endTime);
        }
    }

    private final StringBuilder cycleSb = new StringBuilder();//显示循环数所用字符串

    /**
     * 根据仪器运行状态更新界面
     */
    private void setRuntimeInfo(Experiment experiment) {
        // Handles each status 0 update. A cover temperature of 0 is treated as no runtime data yet
        // and only clears the remaining-time text. While the document context reports cover
        // temperature control, only that text is cleared, but stage tracking, buttons and charts
        // below still update.
        RuntimeInfo runtimeInfo = experiment.getRuntimeInfo();
        RunInfo runInfo = experiment.getRunInfo();
        if (runtimeInfo != null && runtimeInfo.getCoverTemp() != 0) {
            if (PrcDocument.getInstance().getContext() != null && PrcDocument.getInstance().getContext().isCoverTempControling()) {
                clearAllStatus();
            } else {
                cycleSb.setLength(0);
                // runCycle is shown plus one against the total: a runCycle of 4 with a cycleCount
                // of 40 displays "5/40".
                cycleSb.append(runtimeInfo.getRunCycle() + 1).append("/").append(runtimeInfo.getCycleCount());
                getLiveModel().setRunCycle(cycleSb.toString());
                getLiveModel().setLeaveRunSeconds(StringUtils.convertSecondsToHmsTimeFormat(runtimeInfo.getLeaveRunSeconds()));

                // Once the remaining seconds are positive, isFirstRun is cleared. A pending cycle
                // change counts as applied when the stage or the cycle count now differs from the
                // values saved on the last update.
                if (runtimeInfo.getLeaveRunSeconds() > 0) {
                    if (getLiveModel().getIsFirstRun()) {
                        getLiveModel().setIsFirstRun(false);
                    }
                    if (isChgRunProg && (this.lastRunStage != runtimeInfo.getRunStage() || lastCycleCount != runtimeInfo.getCycleCount())) {
                        isChgRunProg = false;
                    }
                }
                //如果是最后一个程序段，且该段类型为4，则剩余时间设置为无穷大
                if (runtimeInfo.getRunStage() == runInfo.getProgram().getStages().size() - 1 && runInfo.getProgram().getStages().get(runtimeInfo.getRunStage()).getStageType() == RunStageTypeInDef.Infinite) {
                    // 运行时间显示为"无穷大"
                    getLiveModel().setLeaveRunSeconds("\u221E");
                }
            }


            setRunState(); // 设置运行状态
            enableCycControlButtons(experiment);

            // These values are saved after the comparison above, so the next update compares
            // against this one; setRunStage below reads them.
            this.lastRunStage = runtimeInfo.getRunStage();
            this.lastRunStep = runtimeInfo.getRunStep();
            this.lastCycleCount = runtimeInfo.getCycleCount();

            // 修改温度段循环数以后，当前循环数以list index设置
            RunStageViewModel stageVM = getLiveModel().getRunStageViewModels().get(this.lastRunStage);
            // The code relies on the stage view models sharing the program's stage indexes, so the
            // cycle count shown for the running Cycle stage follows changes made with the plus and
            // minus buttons.
            if (stageVM.getRunStageType() == RunStageTypeInDef.Cycle) {
                stageVM.setCycleCount(String.valueOf(runtimeInfo.getCycleCount()));
            }

            // While the instrument is auto gaining, fluorescence drawing is skipped for this
            // update; the temperature curve and the step highlight still update.
            if (!runtimeInfo.isAutoGaining()) {
                // 显示基础荧光值
                displayRawFlrData();
            }

            // 设置显示温度曲线
            setTempCtrlData(runInfo);
            this.setRunStage();
        } else {
            clearAllStatus();
        }
    }

    /*初始化运行信息*/
    public void initRuntimeInfo(Experiment experiment) {
        // Used for a stored run rather than a live one. It shows "-" as the remaining time, copies
        // the start and end times, redraws fluorescence if its version changed, and draws the
        // saved temperature data. It leaves the last stage and step fields untouched and does not
        // call setRunStage.
        RuntimeInfo runtimeInfo = experiment.getRuntimeInfo();
        RunInfo runInfo = experiment.getRunInfo();
        this.getLiveModel().setLeaveRunSeconds("-");
        setRunState();
        displayRawFlrData();
        setTempCtrlData(runInfo);
    }

    /*初始化运行信息 - 用于结果查看扩增曲线-显示原始值*/
    private void initRuntimeInfoForShowRawData() {
        displayRawFlrDataForShowRawData();
    }

    private void clearAllStatus() {
        getLiveModel().setLeaveRunSeconds("");
    }

    /**
     * Clears every step and stage highlight, then highlights only the step at
     * lastRunStage/lastRunStep. No stage is reselected. Only the steps whose selection changes get
     * their background redrawn.
     */
    public void setRunStage() {
        if (lastRunStep == -1) {
            return;
        }

        clearStepSelection();
        clearStageSelection();

        RunStepViewModel newSelectedStep = getLiveModel().getRunStageViewModels().get(lastRunStage).getRunSteps().get(lastRunStep);
        newSelectedStep.setItemSelected(true);
        newSelectedStep.updateBgDrawable();
    }

    private void clearStepSelection() {
        for (RunStageViewModel stage : getLiveModel().getRunStageViewModels()) {
            for (RunStepViewModel vm : stage.getRunSteps()) {
                if (vm.isItemSelected()) {
                    vm.setItemSelected(false);
                    vm.updateBgDrawable();
                }
            }
        }
    }

    private void clearStageSelection() {
        for (RunStageViewModel vm : getLiveModel().getRunStageViewModels()) {
            if (vm.isItemSelected()) {
                vm.setItemSelected(false);
            }
        }
    }

    /*启用或禁用循环控制按钮*/
    private void enableCycControlButtons(Experiment experiment) {
        // The cycle buttons are turned off for experiments that are not normal and during a
        // Melting stage, and turned on for any other stage. The click handlers separately require
        // a Cycle stage, so an enabled button can still do nothing.
        RuntimeInfo runtimeInfo = experiment.getRuntimeInfo();
        RunInfo runInfo = experiment.getRunInfo();

        if (!experiment.isNormalExperiment()) {
            getLiveModel().setBtnPluseCycleEnabled(false);
            getLiveModel().setBtnMinusCycleEnabled(false);
            return;
        }

        int curStageType = experiment.getRunProgram().getStages().get(runtimeInfo.getRunStage()).getStageType();
        if (curStageType == RunStageTypeInDef.Melting) {
            getLiveModel().setBtnPluseCycleEnabled(false);
            getLiveModel().setBtnMinusCycleEnabled(false);

            return;
        }

        getLiveModel().setBtnPluseCycleEnabled(true);
        getLiveModel().setBtnMinusCycleEnabled(true);
    }

    /**
     * 追加温度曲线数据，并在曲线到达可视区右端时扩展横轴
     *
     * @param runInfo 运行状态信息
     */
    private void setTempCtrlData(RunInfo runInfo) {
        LineChart chart = targetTempLineChartRef.get();
        if (chart == null) {
            return;
        }

        int tempCount = runInfo.getTemps().size();
        if (tempCount > 0) {
            // Points are appended incrementally: the newest point held is dropped and rebuilt from
            // runInfo together with the points that follow it. Example: 5 points held and 8 temps
            // reported give a startIndex of 4, so index 4 is removed from both lists and the loop
            // adds indexes 4 to 7, leaving 8 points. With nothing held, copying starts at index 0.
            // Stored temperatures are divided by 10, so 952 plots as 95.2.
            int startIndex = coverTempData.size() - 1;
            if (startIndex > -1) {
                coverTempData.remove(coverTempData.size() - 1);
                realTempData.remove(realTempData.size() - 1);
            } else {
                startIndex = 0;
            }
            for (int i = startIndex; i < tempCount; i++) {
                RunTemp temp = runInfo.getTemps().get(i);
                coverTempData.add(new Entry(temp.getSeconds(), (float) (temp.getCoverTemp() / 10d)));
                realTempData.add(new Entry(temp.getSeconds(), (float) (temp.getRealTemp() / 10d)));
            }

            chart.notifyDataSetChanged(); // 通知数据已经改变

            float highestVisibleX = chart.getHighestVisibleX();


            // When the newest x reaches the right edge of the view, the axis is extended to 10
            // past it, with a granularity of a twelfth of the new maximum: a last x of 300 gives a
            // maximum of 310 and a granularity of about 25.8. highestVisibleX / 10 * 10 is float
            // arithmetic, so the view moves to about highestVisibleX - 110, for example 190 when
            // the visible edge is at 300.
            if (realTempData.get(realTempData.size() - 1).getX() >= (int) highestVisibleX) {
                float xAxisMaximum = realTempData.get(realTempData.size() - 1).getX() + 10;
                chart.getXAxis().setGranularity(xAxisMaximum / 12);
                chart.getXAxis().setAxisMaximum(xAxisMaximum);
                chart.getXAxis().setLabelCount(TEMP_CHART_X_LABEL_COUNT, false);
                chart.fitScreen();
                chart.moveViewToAnimated(highestVisibleX / 10 * 10 - 110, 0, YAxis.AxisDependency.LEFT, 1000);
            }

            chart.invalidate();
        }
    }

    /**
     * Empties both temperature data sets, which also empties coverTempData and realTempData, so
     * the next setTempCtrlData copies from index 0 again. The chart data must already exist, as
     * created by initTempLineChart. fitScreen resets the viewport, which is why the visible range
     * of 120 is set both before and after it.
     */
    public void refreshTempLine() {
        LineChart chart = targetTempLineChartRef.get();

        if (chart == null) {
            return;
        }

        for (ILineDataSet dataSet : chart.getData().getDataSets()) {
            dataSet.clear();
        }

        chart.setVisibleXRangeMaximum(120);
        chart.getXAxis().setGranularity(10f);
        chart.getXAxis().setAxisMinimum(0f);
        chart.getXAxis().setLabelCount(TEMP_CHART_X_LABEL_COUNT, false);
        chart.getXAxis().setValueFormatter(new CustomAxisValueFormatter());
        chart.fitScreen();
        chart.moveViewToAnimated(0, 0, YAxis.AxisDependency.LEFT, 1000);
        chart.setVisibleXRangeMaximum(120);
        chart.notifyDataSetChanged();
        chart.invalidate();

    }

    /**
     * Receives positions in the wells list from the slide-select listener. Only wells whose state
     * actually changes are updated and passed to resetSelectedIndex, so repeated callbacks during
     * one drag leave the other wells alone.
     */
    private void updateSelection(Set<Integer> selectionIndexes) {
        List<WellViewModel> wells = getLiveModel().wells;

        wells.forEach(well -> {
            boolean selected = selectionIndexes.contains(wells.indexOf(well));
            if (well.isItemSelected() == selected) {
                return;
            }
            well.setItemSelected(selected);
            getLiveModel().resetSelectedIndex(well, selected);
        });

        getLiveModel().wellTable.forEach(
            wellTable -> wellTable.setItemSelected(selectionIndexes.contains(wellTable.getWellColIndex()))
        );

        updateLineVisible();
    }

    //region 原始荧光数据
    // 显示原始荧光值
    public boolean showRawDataWindow(View v) {
        if (getLiveModel().isAmplification()) {
            // 扩增曲线模式下不弹出原始值选项
            return true;
        }

        // The popup's top-left corner is placed at the centre of the tapped view. Both paths of
        // this method return true.
        int icoLocation[] = new int[2];
        v.getLocationOnScreen(icoLocation);
        int iconHeight = v.getMeasuredHeight();
        int iconWidth = v.getMeasuredWidth();
        icoLocation[0] = icoLocation[0] + iconWidth / 2;
        icoLocation[1] = icoLocation[1] + iconHeight / 2;
        showRawDataPopWindow(v, icoLocation);
        return true;
    }

    /**
     * The new state is the inverse of the experiment's own flag, not of the item's, which keeps
     * the item and the flag in step. When a result exists, the curves are rebuilt at once from the
     * chosen data source; without one, the flag is read by getRawFlrData the next time
     * fluorescence is redrawn. The popup closes in every case.
     */
    CustomListAdapter.OnItemSelect<DropItem> mOnRawDataPopItemSelect = dropItem -> {
        if (dropItem != null) {
            boolean newSelected = !PrcDocument.getInstance().getExperiment().getIsUseRawData();
            dropItem.setItemSelected(newSelected);
            PrcDocument.getInstance().getExperiment().setIsUseRawData(newSelected);

            if (PrcDocument.getInstance().getExperiment().hasResult()) {
                refreshIntensityLine();
                initRuntimeInfoForShowRawData();
            }
        }

        closeRawDataPopWindow();
    };
    PopupWindow rawDataPopupWindow = null;

    /**
     * An open popup is closed first. Before display, only the first item of showRawDataDrops is
     * synced to the experiment's flag. The popup is 210 pixels wide and closes on a touch outside
     * it.
     */
    private void showRawDataPopWindow(View v, int icoLocation[]) {
        if (rawDataPopupWindow != null) {
            closeRawDataPopWindow();
        }

        LayoutInflater inflater = (LayoutInflater) mContext.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.custom_drop_radius_lv, null, false);
        ListView popLv = (ListView) popView.findViewById(R.id.pop_listView);

        if (mCustomRawDataPopDropsAdapter == null) {
            return;
        }
        Objects.requireNonNull(liveModel.getValue()).showRawDataDrops.get(0).setItemSelected(PrcDocument.getInstance().getExperiment().getIsUseRawData());
        popLv.setAdapter(mCustomRawDataPopDropsAdapter);
        mCustomRawDataPopDropsAdapter.setmOnItemSelect(mOnRawDataPopItemSelect);

        rawDataPopupWindow = new PopupWindow(popView, 210, ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置PopWindow的背景
        rawDataPopupWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(mContext.get().getResources(), R.drawable.custom_pop_background, null));
        //设置PopWindow是否能响应外部点击事件
        rawDataPopupWindow.setOutsideTouchable(true);

        //显示PopWindow
        rawDataPopupWindow.showAtLocation(v, Gravity.TOP | Gravity.START, icoLocation[0], icoLocation[1]);
    }

    /**
     * Callers reach this only with an open popup: the show method checks first, and the item
     * callback runs from a list inside the open popup.
     */
    private void closeRawDataPopWindow() {
        rawDataPopupWindow.dismiss();
        rawDataPopupWindow = null;
    }
    //endregion

    //region 孔板样本名设置
    PopupWindow popupWindow = null;

    /**
     * Holds the key of the chosen well-name display type. It starts at key 3 and decides which
     * item is checked the next time showPopWindow runs.
     */
    DropItem popDropItem = new DropItem(3, " ", " ", true);

    /**
     * The model rebuilds the well names only when a different type is chosen; choosing the current
     * type just closes the popup.
     */
    CustomListAdapter.OnItemSelect<DropItem> mOnPopItemSelect = dropItem -> {
        if (dropItem != null && liveModel.getValue() != null) {
            if (dropItem.getKey() != popDropItem.getKey()) {
                liveModel.getValue().onWellNameTypeChange(dropItem.getKey());
            }
            dropItem.setItemSelected(true);
            popDropItem.setKey(dropItem.getKey());
            popDropItem.setItemSelected(true);
        }

        closePopWindow();
    };

    /**
     * Before the popup shows, the items whose key equals popDropItem's are checked and all others
     * are cleared. The popup is 160 pixels wide.
     */
    private void showPopWindow(View v, int icoLocation[]) {
        if (popupWindow != null) {
            closePopWindow();
        }

        LayoutInflater inflater = (LayoutInflater) mContext.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.custom_drop_radius_lv, null, false);
        ListView popLv = (ListView) popView.findViewById(R.id.pop_listView);

        if (mCustomPopDropsAdapter == null) {
            return;
        }
        for (DropItem dropItem : liveModel.getValue().wellNameDrops) {
            dropItem.setItemSelected(dropItem.getKey() == popDropItem.getKey());
        }
        popLv.setAdapter(mCustomPopDropsAdapter);
        mCustomPopDropsAdapter.setmOnItemSelect(mOnPopItemSelect);

        popupWindow = new PopupWindow(popView, 160, ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置PopWindow的背景
        popupWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(mContext.get().getResources(), R.drawable.custom_pop_background, null));
        //设置PopWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);

        //显示PopWindow
        popupWindow.showAtLocation(v, Gravity.TOP | Gravity.START, icoLocation[0], icoLocation[1]);
    }

    private void closePopWindow() {
        popupWindow.dismiss();
        popupWindow = null;
    }

    // 点击孔：切换选中状态并同步表格行
    CustomWellGridAdapter.ItemClickListener onWellClick = (position, well) -> {
        // Toggles the tapped well and gives the table rows with the same well index the same
        // state. Sample ID, name and concentration are copied to the model only when the well
        // becomes selected, so deselecting leaves the last values shown.
        ExperimentOperationModel internalModel = liveModel.getValue();
        well.setItemSelected(!well.isItemSelected());
        internalModel.wellTable.stream().filter(row -> row.getWellIndex() == position)
            .forEach(row -> row.setItemSelected(well.isItemSelected()));
        if (well.isItemSelected()) {
            internalModel.setSampleId(well.getSampleId());
            internalModel.setSampleName(well.getSampleName());
            internalModel.setConcentration(well.getConcentration());
        }
        internalModel.resetSelectedIndex(well, well.isItemSelected());
        updateLineVisible();
    };

    /**
     * The name-type popup opens at the long-pressed well's left edge, just below it.
     */
    CustomWellGridAdapter.ItemLongClickListener onWellLongClick = (view, position, model) -> {
        int icoLocation[] = new int[2];
        view.getLocationOnScreen(icoLocation);
        int iconHeight = view.getMeasuredHeight();
        icoLocation[1] = icoLocation[1] + iconHeight;
        showPopWindow(view, icoLocation);
    };

    // 点击列标题：整列选中/取消
    CustomWellGridTitleAdapter.ItemClickListener onWellTitleClick = (colIndex, title) -> {
        // Toggles a whole column: the header's new state is applied to every well in that column
        // and to the table rows of that column.
        boolean selected = !title.isItemSelected();
        title.setItemSelected(selected);
        getLiveModel().wells.stream().filter(well -> well.getWellColIndex() == colIndex).forEach(well -> {
            well.setItemSelected(selected);
            getLiveModel().resetSelectedIndex(well, selected);
            getLiveModel().wellTable.stream().filter(row -> row.getWellColIndex() == colIndex)
                .forEach(row -> row.setItemSelected(selected));
        });
        updateLineVisible();
    };

    // 点击行标记：整行选中/取消
    CustomWellGridLeftAdapter.ItemClickListener onWellLeftClick = (rowIndex, left) -> {
        // Works like the column handler, but matches wells and table rows by row index.
        boolean selected = !left.isItemSelected();
        left.setItemSelected(selected);
        getLiveModel().wells.stream().filter(well -> well.getWellRowIndex() == rowIndex).forEach(well -> {
            well.setItemSelected(selected);
            getLiveModel().resetSelectedIndex(well, selected);
            getLiveModel().wellTable.stream().filter(row -> row.getWellRowIndex() == rowIndex)
                .forEach(row -> row.setItemSelected(selected));
        });
        updateLineVisible();
    };
    //endregion

    /**
     * 选择全部孔
     */
    public void selectAll() {
        // The select methods leave the choice to the model and then refresh curve visibility; the
        // chart is refreshed even when there is no model.
        if (this.liveModel.getValue() != null) {
            this.liveModel.getValue().selectAll();
        }

        updateLineVisible();
    }

    public void selectAll(boolean selected) {
        if (this.liveModel.getValue() != null) {
            this.liveModel.getValue().selectAll(selected);
        }

        updateLineVisible();
    }

    /**
     * 选择全部孔（表格）
     */
    public void selectAllTable() {
        if (this.liveModel.getValue() != null) {
            this.liveModel.getValue().selectAll();
        }

        updateLineVisible();
    }

    /**
     * 获取荧光曲线数据源（原始值或校准后的值）
     */
    public List<RawFlrData> getRawFlrData() {
        // Chooses the curve source. Experiments that are not normal, and experiments set to use
        // raw data, get getRawData(). Otherwise the stored calibrated intensities are used when
        // there are at least as many as raw readings; when there are fewer or none, CalibrationAlg
        // recalculates all of them.
        Experiment exp = PrcDocument.getInstance().getExperiment();

        if (!exp.isNormalExperiment()) {
            return exp.getRawData();
        }

        if (!exp.getIsUseRawData()) {
            List<RawFlrData> calibList = new ArrayList<>();

            // 优先尝试使用已存储的校准后数据（CaliIntensities）
            if (exp.getCaliIntensities() == null || exp.getCaliIntensities().size() < exp.getRawData().size()) {
                CalibrationAlg ca = new CalibrationAlg();
                calibList.addAll(ca.calibrate(exp, CalibrationDataType.All));
            } else {
                calibList.addAll(exp.getCaliIntensities());
            }

            // 已校准通道的荧光值下限为1
            for (int i = 0; i < calibList.size(); i++) {
                for (int j = 0; j < exp.getValidChannelCount(); j++) {
                    if (calibList.get(i).getIsCalibrated()[j]) {
                        for (int k = 0; k < exp.getWellCount(); k++) {
                            if (calibList.get(i).getIntensities()[j][k] < 1d)
                                calibList.get(i).getIntensities()[j][k] = 1d;
                        }
                    }
                }
            }

            return calibList;
        } else {
            return exp.getRawData();
        }
    }

    /**
     * Compared with the experiment's intensity version so that displayRawFlrData redraws only when
     * new data has arrived. initSource and switchTargetChartType set it back to 0 to force a
     * redraw.
     */
    private int _lastRunFlrIntensityVersion = 0; // 未运行保持为0
    private final List<RawFlrData> rawFlrDataList = new ArrayList<>();

    /**
     * 显示原始荧光值
     */
    private void displayRawFlrData() {
        // Returns at once when the version is unchanged. A version of 0 is recorded and nothing is
        // drawn. Otherwise the list and the chart are reset; because the list was just cleared,
        // fromIndex is 0 and every reading is copied before the graph is rebuilt. A null source
        // leaves the chart empty.
        int point = PrcDocument.getInstance().getExperiment().getRunFlrIntensityVersion();
        if (point == _lastRunFlrIntensityVersion) {
            return;
        }
        _lastRunFlrIntensityVersion = point; // 未运行保持为0

        if (point == 0) {
            return;
        }

        rawFlrDataList.clear();
        refreshIntensityLine();

        List<RawFlrData> rawFlrData = getRawFlrData();

        if (rawFlrData == null) {
            return; // 未开始
        }
        int newDataCount = rawFlrData.size();
        int fromIndex = rawFlrDataList.size();
        if (PrcDocument.getInstance().getExperiment().getCalibration().getGain().getGainType() == 1 && newDataCount >= 4 && newDataCount <= 6) {
            for (int i = fromIndex; i < newDataCount; i++) {
                rawFlrDataList.add(rawFlrData.get(i));
            }
        } else {
            for (int i = fromIndex; i < newDataCount; i++) {
                rawFlrDataList.add(rawFlrData.get(i));
            }
        }

        createGraphWithFullDataSource();
    }

    /**
     * 显示原始荧光值 - 用于结果查看扩增曲线-显示原始值
     */
    private void displayRawFlrDataForShowRawData() {
        // Performs the same rebuild without the version check or the chart reset. It is used when
        // the raw-data option is toggled on an experiment with a result, and that caller resets
        // the chart first.
        rawFlrDataList.clear();
        List<RawFlrData> rawFlrData = getRawFlrData();
        if (rawFlrData == null) {
            return; // 未开始
        }
        int newDataCount = rawFlrData.size();
        int fromIndex = rawFlrDataList.size();
        if (PrcDocument.getInstance().getExperiment().getCalibration().getGain().getGainType() == 1 && newDataCount >= 4 && newDataCount <= 6) {
            for (int i = fromIndex; i < newDataCount; i++) {
                rawFlrDataList.add(rawFlrData.get(i));
            }
        } else {
            for (int i = fromIndex; i < newDataCount; i++) {
                rawFlrDataList.add(rawFlrData.get(i));
            }
        }

        createGraphWithFullDataSource();
    }

    // endregion

    // region - 切换图表显示
    private void switchTargetChartType() {
        // 运行中显示荧光值，运行完成且有结果时显示扩增曲线
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        // bool is true while the run is active or when there is no result, and its inverse sets
        // amplification mode. In fluorescence mode the version is reset so that displayRawFlrData
        // rebuilds the curves, unless the experiment's own version is 0.
        boolean bool = getLiveModel().getIsRunning() || !experiment.hasResult();

        getLiveModel().setAmplification(!bool);

        Log.i(TAG, "切换图表界面：" + !bool);
        if (!bool) {
            refreshIntensityLine();
            createGraphWithFullDataSource();
        } else {
            _lastRunFlrIntensityVersion = 0; // 强制重新生成荧光图
            displayRawFlrData();
        }
    }

    /**
     * 由分析结果生成扩增曲线数据
     */
    private void updateAmplificationData() {
        // Builds amplification curves from the analysis Ct intensities. Eight channel lists are
        // created whatever the plate, and for each well that has intensities the curve from
        // NumericsMethods.QuanBeautify is appended. Points are appended rather than replaced, so
        // singleFlrLineArray must be empty beforehand, as refreshIntensityLine leaves it. An empty
        // intensity set clears all curves.
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        if (experiment.getAnalysis().getCtData().getIntensities().isEmpty()) {
            singleFlrLineArray.clear();
            return;
        }

        int wellCount = experiment.getPlate().getPlateType().getWellCount();
        for (int channel = 0; channel < 8; channel++) {
            if (singleFlrLineArray.size() < channel + 1) {
                singleFlrLineArray.add(new ArrayList<>());
            }
            for (int well = 0; well < wellCount; well++) {
                if (singleFlrLineArray.get(channel).size() < well + 1) {
                    singleFlrLineArray.get(channel).add(new ArrayList<>());
                }
                double[] ys = NumUtils.toDouble(experiment.getAnalysis().getCtData().getIntensities(channel, well));
                if (ys != null) {
                    createSingleFlrLine(channel, well, NumericsMethods.QuanBeautify(ys, true));
                }
            }
        }
    }

    /**
     * 由原始荧光数据生成荧光曲线数据
     */
    private void updateFlrData() {
        // Builds fluorescence curves: reading i becomes x position i + 1 for each channel and
        // well, with the channel and well counts taken from each reading's array. Points with an
        // intensity of 0 or less are dropped. Any larger value raises maxIntervalIntensity to 400
        // above it (1234.7 gives 1634), and that value sets the top of the fluorescence y axis.
        if (rawFlrDataList.isEmpty()) {
            singleFlrLineArray.clear();
            return;
        }

        for (int i = 0; i < rawFlrDataList.size(); i++) {
            RawFlrData data = rawFlrDataList.get(i);
            int channelCount = data.getIntensities().length;
            int wellCount = data.getIntensities()[0].length;
            for (int channel = 0; channel < channelCount; channel++) {
                if (singleFlrLineArray.size() < channel + 1) {
                    singleFlrLineArray.add(new ArrayList<>());
                }
                for (int well = 0; well < wellCount; well++) {
                    if (singleFlrLineArray.get(channel).size() < well + 1) {
                        singleFlrLineArray.get(channel).add(new ArrayList<>());
                    }
                    double intensity = data.getIntensities()[channel][well];
                    if (maxIntervalIntensity < intensity) {
                        maxIntervalIntensity = (int) intensity + 400;
                    }
                    SingleFlrLine line = new SingleFlrLine(data, channel, well);
                    line.setIntensity(data.getIntensities()[channel][well]);
                    line.setFlrHorIndex(i + 1);
                    if (line.getIntensity() > 0.0) {
                        singleFlrLineArray.get(channel).get(well).add(line);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds flrGraphViewModelList from singleFlrLineArray. Each channel and well with points
     * gets the first assay from that well's tasks whose channel index matches. Each curve is
     * labelled "channel,well" and carries the analysis result for that well and channel. The chart
     * is redrawn even when there is no data, so it shows the empty ranges.
     */
    private void createGraphWithFullDataSource() {
        if (getLiveModel().isAmplification()) {
            updateAmplificationData();
        } else {
            updateFlrData();
        }
        flrGraphViewModelList.clear();
        if (singleFlrLineArray.isEmpty()) {
            Log.w(TAG, "暂无数据！");
            redrawTargetChart();
            return;
        }

        int channelCount = singleFlrLineArray.size();
        // The well count comes from channel 0, and well positions index getLiveModel().wells
        // directly, so the curve arrays and the model's wells share one indexing.
        int wellCount = singleFlrLineArray.get(0).size();
        AnalysisResult analysisResult = PrcDocument.getInstance().getExperiment().getAnalysis().getResult();
        for (int channel = 0; channel < channelCount; channel++) {
            for (int well = 0; well < wellCount; well++) {
                List<SingleFlrLine> singleFlrLines = singleFlrLineArray.get(channel).get(well);
                if (singleFlrLines == null || singleFlrLines.isEmpty()) {
                    continue;
                }

                WellViewModel wellViewModel = getLiveModel().wells.get(well);

                List<DetectorTask> tasks = wellViewModel.getTasks();
                List<Assay> assays = new ArrayList<>();
                Assay currentAssay = null;
                if (!tasks.isEmpty()) {
                    for (DetectorTask task : tasks) {
                        assays.addAll(task.getAssays());
                    }
                    int finalChannel = channel;
                    currentAssay = assays.stream().filter(a -> a.getChannelIndex() == (byte) finalChannel).findFirst().orElse(null);
                }

                // Wells with no matching assay are skipped, except in crosstalk correction
                // parameter measurements, where they are drawn with a null assay.
                if (currentAssay == null && !PrcDocument.getInstance().getExperiment().isCrosstalkCorrectionParameterMeasurement()) {
                    continue;
                }

                LineDataSet lds = createFlrLineDataSet(singleFlrLines, wellViewModel.getWellLyColor(), channel + "," + well);
                FlrGraphModel wellFlrGraphModel = new FlrGraphModel();
                wellFlrGraphModel.setLineDataSet(lds);
                wellFlrGraphModel.setSingleFlrLineList(singleFlrLines);
                wellFlrGraphModel.setWellInfo(wellViewModel);
                wellFlrGraphModel.setAssay(currentAssay);
                wellFlrGraphModel.setWdAnalysisResult(analysisResult.getWcResult(well, channel));
                flrGraphViewModelList.add(wellFlrGraphModel);
            }
        }
        redrawTargetChart();
    }

    /**
     * Appends one point per value to the list for the given channel and well;
     * updateAmplificationData has already created that list.
     */
    private void createSingleFlrLine(int channel, int wellIndex, double[] ys) {
        List<SingleFlrLine> slineList = singleFlrLineArray.get(channel).get(wellIndex);

        for (int i = 0; i < ys.length; i++) {
            double intensity = ys[i];
            SingleFlrLine line = new SingleFlrLine();
            line.setChannelIndex(channel);
            line.setIntensity(intensity);
            // Points are spaced 0.1 apart on x, and createFlrLineDataSet adds 1. So i = 0 sits at
            // x 1.0 and i = 10 sits at x 2.0.
            line.setCycleIndex(0.1 * i);
            slineList.add(line);
        }
    }

    // 曲线数据 [通道][孔][点]
    private final List<List<List<SingleFlrLine>>> singleFlrLineArray = new ArrayList<>();
    /**
     * Holds one entry per drawn curve and is cleared and refilled by
     * createGraphWithFullDataSource. Its LineDataSets are the same objects placed in the chart, so
     * visibility and colour changes act on them directly.
     */
    private final List<FlrGraphModel> flrGraphViewModelList = new ArrayList<>();

    /**
     * With no curves, the range is fixed at 0..10 on x and -1..400 on y. Otherwise x ends 1 past
     * the largest x, while y comes from maxIntervalIntensity instead of the scanned values: at 400
     * the y range is -8 to 420.
     */
    private float[] getFlrChartRange() {
        float xmax = 10, ymin = -1, ymax = 400;

        if (!flrGraphViewModelList.isEmpty()) {
            xmax = -100000000f;
            ymin = 100000000f;
            ymax = -100000000;
            for (FlrGraphModel graph : flrGraphViewModelList) {
                for (Entry entry : graph.getLineDataSet().getEntries()) {
                    if (xmax < entry.getX()) {
                        xmax = entry.getX();
                    }

                    float flrRawYValue = entry.getY();
                    if (ymax < flrRawYValue) {
                        ymax = flrRawYValue;
                    }

                    if (ymin > flrRawYValue) {
                        ymin = flrRawYValue;
                    }
                }
            }
            xmax += 1;
            float top = maxIntervalIntensity;
            float bottom = 0;
            ymin = (float) (bottom - top * 0.02); // 给下侧刻线一点空间
            ymax = (float) (top + top * 0.05);
        }

        return new float[]{0, xmax, ymin, ymax};
    }

    /**
     * x starts at -1 and reaches at least 10. In linear mode ymax starts at 400, so it is never
     * below that; in log mode only the data set it. Both modes add 10% to xmax and 5% to ymax, and
     * place ymin 2% of ymax below zero or below the data minimum. Linear example: data up to 2000
     * and never below 0 give a ymax of 2100 and a ymin of -42; an intensity setting of 3000 then
     * lifts ymax to 3000. Log example: a ymax of 4.2 with an intensity of 100000 becomes 5.
     */
    private float[] getAmplificationChartRange() {
        float xmin = -1f;
        float xmax = 10f;
        float ymin = 100000000f; // 曲线图显示范围，最大值最小值可能显示为负数
        float ymax = getLiveModel().isCurrentLogMode() ? -100000000f : 400f;  // 10^8

        if (!flrGraphViewModelList.isEmpty()) {
            for (FlrGraphModel graph : flrGraphViewModelList) {
                for (Entry entry : graph.getLineDataSet().getEntries()) {
                    if (xmax < entry.getX()) {
                        xmax = entry.getX();
                    }

                    float flrRawYValue = entry.getY();
                    if (ymax < flrRawYValue) {
                        ymax = flrRawYValue;
                    }

                    if (ymin > flrRawYValue) {
                        ymin = flrRawYValue;
                    }
                }
            }
        }

        int intensity = getLiveModel().getGraphIntensity();
        if (getLiveModel().isCurrentLogMode()) {
            xmax = (float) (xmax + xmax * 0.1);
            ymax = (float) (ymax + ymax * 0.05);
            ymin = ymin >= 0 ? (float) (0 - ymax * 0.02) : (float) (ymin - ymax * 0.02);
            if (intensity != 0 && Math.log10(ymax) < Math.log10(intensity)) { // 纵轴上限不低于设定强度（对数）
                ymax = (float) Math.log10(intensity);
            }
        } else {
            xmax = (float) (xmax + xmax * 0.1);
            ymax = (float) (ymax + ymax * 0.05);
            ymin = ymin >= 0 ? (float) (0 - ymax * 0.02) : (float) (ymin - ymax * 0.02);
            if (intensity != 0 && ymax < intensity) { // 纵轴上限不低于设定强度
                ymax = intensity;
            }

        }

        return new float[]{xmin, xmax, ymin, ymax};
    }

    /**
     * 绘制荧光/扩增曲线并调整坐标范围
     */
    private void redrawTargetChart() {
        // Steps run in this order: data sets are added (first draw only), coloured and filtered
        // for visibility, then the range for the current mode is applied before
        // notifyDataSetChanged and fitScreen.
        LineChart targetLineChart = targetLineChartRef.get();
        if (targetLineChart == null) {
            return;
        }

        updateTargetLineData();
        setGraphColor(getLiveModel().getSelectedType());
        updateLineVisible();

        float[] range;
        if (getLiveModel().isAmplification()) {
            range = getAmplificationChartRange();
        } else {
            range = getFlrChartRange();
        }

        targetLineChart.getXAxis().setAxisMinimum(range[0]);
        targetLineChart.getXAxis().setAxisMaximum(range[1]);
        targetLineChart.getAxisLeft().setAxisMinimum(range[2]);
        targetLineChart.getAxisLeft().setAxisMaximum(range[3]);
        targetLineChart.notifyDataSetChanged();
        targetLineChart.fitScreen();
        targetLineChart.invalidate();
    }

    /**
     * Only curves with an assay take the selected colour type; the chart is refreshed only if it
     * is still present.
     */
    private void setGraphColor(int selectedColorType) {
        for (FlrGraphModel graphModel : flrGraphViewModelList) {
            if (graphModel.getAssay() == null) {
                continue;
            }
            graphModel.setGraphColorDisplayType(selectedColorType);
        }

        LineChart targetLineChart = targetLineChartRef.get();
        if (targetLineChart == null) {
            return;
        }

        targetLineChart.notifyDataSetChanged();
        targetLineChart.invalidate();
    }

    /**
     * 生成线条对象
     *
     * @param singleFlrLineList 数据线
     * @param wellLyColor 孔在当前染料下的颜色
     * @param label 条目名 ("通道索引,孔索引")
     */
    public LineDataSet createFlrLineDataSet(List<SingleFlrLine> singleFlrLineList, int wellLyColor, String label) {

        // Amplification points use cycleIndex + 1 as x and, in log mode, log10 of the intensity,
        // with 0 for values of 0 or less. Fluorescence points use the reading position and the raw
        // intensity. Each point is a TargetEntry, and the line takes the well's colour.
        List<Entry> valuesInFltFormat = new ArrayList<>();
        for (SingleFlrLine line : singleFlrLineList) {
            TargetEntry entry = new TargetEntry();


            if (getLiveModel().isAmplification()) {
                if (liveModel.getValue().isCurrentLogMode()) {
                    entry.setY(line.getIntensity() > 0 ? (float) Math.log10(line.getIntensity()) : 0f);

                } else {
                    entry.setY((float) line.getIntensity());
                }
                entry.setX((float) (line.getCycleIndex() + 1));


            }else {
                entry.setY((float) line.getIntensity());
                entry.setX(line.getFlrHorIndex());

            }

            valuesInFltFormat.add(entry);

        }

        LineDataSet lds = new LineDataSet(valuesInFltFormat, label);
        lds.setAxisDependency(YAxis.AxisDependency.LEFT);
        lds.setDrawFilled(false); // 线下填充
        lds.setLineWidth(2f); // 线粗细
        lds.setColor(wellLyColor);
        lds.setDrawCircles(false); // 是否画圆圈
        lds.setCircleRadius(5f);
        lds.setCircleColor(Color.rgb(244, 117, 117));
        lds.setCircleHoleColor(Color.rgb(244, 117, 117));
        lds.setDrawValues(false); // 是否绘制点的value数值   默认true
        return lds;
    }

    /**
     * refreshIntensityLine sets this to true, so the next redraw adds the new data sets to the
     * chart once and later redraws do not add them again.
     */
    boolean firstIn = true;

    /**
     * 首次绘制时将曲线数据集加入图表
     */
    public void updateTargetLineData() {
        // The chart reference is read without a null check; redrawTargetChart checks it before
        // calling this method.
        List<ILineDataSet> dataSets;
        if (firstIn) {
            dataSets = targetLineChartRef.get().getData().getDataSets();
            for (FlrGraphModel graphModel : flrGraphViewModelList) {
                dataSets.add(graphModel.getLineDataSet());
            }
        }

        firstIn = false;
    }

    /**
     * Top of the fluorescence y axis; refreshIntensityLine resets it to 400 and updateFlrData
     * raises it.
     */
    private int maxIntervalIntensity = 400;

    /**
     * Clears the curve data and the graph models even when the chart has been collected; firstIn
     * is reset so that the next redraw adds the rebuilt data sets.
     */
    public void refreshIntensityLine() {
        maxIntervalIntensity = 400;
        firstIn = true;
        singleFlrLineArray.clear();
        flrGraphViewModelList.clear();

        LineChart chart = targetLineChartRef.get();

        if (chart == null) {
            return;
        }

        // getDataSets() returns the LineData's own list, so clearing it removes every curve from
        // the chart, after which the 0..10 by -1..400 axes are restored.
        chart.getData().getDataSets().clear();

        chart.getXAxis().setAxisMinimum(0); // ready to 横轴
        chart.getXAxis().setAxisMaximum(10);
        chart.getAxisLeft().setAxisMaximum(maxIntervalIntensity); // ready to 纵轴 新运行开始恢复位置
        chart.getAxisLeft().setAxisMinimum(-1);
        chart.fitScreen();
        chart.notifyDataSetChanged();
        chart.invalidate();

    }

    /**
     * 更新曲线可见性
     */
    public void updateLineVisible() {
        // Each curve's visibility is recomputed from the target dropdown item and the current well
        // selection.
        LineChart targetLineChart = targetLineChartRef.get();
        if (targetLineChart == null) {
            return;
        }

        for (FlrGraphModel graphModel : flrGraphViewModelList) {
            graphModel.getLineDataSet().setVisible(getGraphFilter(graphModel, getLiveModel().getSelectedDropItem()));
        }
        targetLineChart.notifyDataSetChanged();
        targetLineChart.invalidate();
    }

    /**
     * 显示或隐藏曲线
     *
     * @param graphModel 单个line对象
     * @param selectedDropItem 选定项
     * @return 是否绘制
     */
    public boolean getGraphFilter(FlrGraphModel graphModel, DropItem selectedDropItem) {
        // A curve is drawn only when it passes both the target filter and the well filter.
        if (!getTargetSelectFilter(graphModel, selectedDropItem)) {
            return false;
        }

        return getWellSelectFilter(graphModel);
    }

    /***
     * 用于标准曲线读值的曲线查找过滤
     */
    public boolean getGraphFilterForStdCurve(FlrGraphModel graphModel, List<Integer> selectedWellIndexes, DropItem selectedDropItem) {
        // Works like getGraphFilter, but curves of wells listed in selectedWellIndexes also pass
        // when they are not selected in the grid. A curve without well info never passes.
        if (!getTargetSelectFilter(graphModel, selectedDropItem)) {
            return false;
        }

        if (graphModel.getWellInfo() == null)
            return false;

        return getWellSelectFilter(graphModel) || (selectedWellIndexes != null && selectedWellIndexes.contains(graphModel.getWellInfo().getWellIndex()));
    }

    /**
     * A missing item or the all item passes every curve. For an assay item, curves without an
     * assay pass; if both assay names are empty, the detector name and the dye name must match,
     * otherwise the detector name and the assay name must match. For any other item, curves
     * without an assay pass, a detector item needs matching detector names, and every other item
     * type hides the curve.
     */
    public boolean getTargetSelectFilter(FlrGraphModel graphModel, DropItem selectedDropItem) {
        if (selectedDropItem == null || selectedDropItem.isAll()) {
            return true;
        }

        if (selectedDropItem.isAssay()) {
            // 无靶点信息的曲线不按靶点过滤
            if (graphModel.getAssay() == null) {
                return true;
            }
            if (StringUtils.isEmpty(graphModel.getAssay().getName()) && StringUtils.isEmpty(selectedDropItem.getAssay().getName())) {
                if (!graphModel.getAssay().getDetector().getName().equals(selectedDropItem.getAssay().getDetector().getName())) {
                    return false;
                }
                if (!graphModel.getAssay().getDyeName().equals(selectedDropItem.getAssay().getDyeName())) {
                    return false;
                }
            } else {
                if (!graphModel.getAssay().getDetector().getName().equals(selectedDropItem.getAssay().getDetector().getName())) {
                    return false;
                }
                if (!graphModel.getAssay().getName().equals(selectedDropItem.getAssay().getName())) {
                    return false;
                }
            }
        } else if (graphModel.getAssay() == null) {
            return true;
        } else if (selectedDropItem.isDetector()) {
            if (!graphModel.getAssay().getDetector().getName().equals(selectedDropItem.getDetector().getName())) {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    // 未选中任何孔时全部显示，否则只显示选中孔的曲线
    public boolean getWellSelectFilter(FlrGraphModel graphModel) {
        // The selected wells are collected afresh on each call and compared by well index, so
        // updateLineVisible scans all wells once per curve.
        List<WellViewModel> list = liveModel.getValue().wells.stream().filter(WellViewModel::isItemSelected).collect(Collectors.toList());
        if (list.isEmpty()) {
            return true;
        }
        for (WellViewModel wellViewModel : list) {
            if (graphModel.getWellInfo().getWellIndex() == wellViewModel.getWellIndex()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 重置当前运行数据
     */
    public void resetRunInfo(Experiment experiment) {
        // Start time, end time, cycle and remaining-time text are cleared when the run state is 0
        // or no start time is recorded; otherwise they are kept as they are.
        RunInfo runInfo = experiment.getRunInfo();
        if (experiment.getRunState() == 0 || StringUtils.isEmpty(runInfo.getStartTime())) {
            getLiveModel().setStartTime("");
            getLiveModel().setEndTime("");
            getLiveModel().setRunCycle("");
            getLiveModel().setLeaveRunSeconds("");
        }
    }
}
