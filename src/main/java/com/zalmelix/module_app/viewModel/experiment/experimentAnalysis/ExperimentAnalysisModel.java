/*
 * Backs the experiment-analysis screen as an Android data-binding observable. It holds the
 * curve-page tab state, per-detector statistic strings, run timing and button flags, and it builds
 * the well grid and the result table from the experiment in the shared PrcDocument. onLoad fills
 * the drop-down lists and the grid's column and row headers. initSource then calls initWell to
 * create or refresh one WellViewModel per plate well, and builds table rows from those view
 * models: one row per assay task through initWellTableSource, or one row per well through
 * initSnpWellTableSource when curveType is 3. The standard, melting and SNP visibility getters
 * read the current experiment type from PrcDocument, so setExperimentType re-notifies them and
 * then moves the checked curve tab to one that is still visible. Well selection is kept in three
 * places that must agree: the wells, the wellTable rows and selectedIndexs.
 */
package com.zalmelix.module_app.viewModel.experiment.experimentAnalysis;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.contants.AppConfig;
import com.zalmelix.module_app.contants.WellGridTables;
import com.zalmelix.module_app.enums.AssayTaskTypeInDef;
import com.zalmelix.module_app.enums.ExperimentTypeInDef;
import com.zalmelix.module_app.enums.GraphColorDisplayTypeInDef;
import com.zalmelix.module_app.enums.GraphIntensityInDef;
import com.zalmelix.module_app.enums.SnpGenotypeInDef;
import com.zalmelix.module_app.enums.WellNameTypeInDef;
import com.zalmelix.module_app.manager.helper.ConcentrationHelper;
import com.zalmelix.module_app.model.CtScResult;
import com.zalmelix.module_app.model.CtWcResult;
import com.zalmelix.module_app.model.MeltAssayResult;
import com.zalmelix.module_app.model.MeltPeakInfo;
import com.zalmelix.module_app.model.MeltResult;
import com.zalmelix.module_app.model.MeltWcResult;
import com.zalmelix.module_app.model.SnpWdResult;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.experiment.common.AssayTask;
import com.zalmelix.module_app.viewModel.experiment.common.DetectorTask;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.Sample;
import com.zalmelix.module_app.viewModel.experiment.common.Well;
import com.zalmelix.module_app.viewModel.experiment.sample.WellLeft;
import com.zalmelix.module_app.viewModel.experiment.sample.WellTableRowModel;
import com.zalmelix.module_app.viewModel.experiment.sample.WellTitle;
import com.zalmelix.module_app.viewModel.experiment.sample.WellViewModel;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.ListUtils;
import com.zalmelix.module_common.utils.LogUtils;
import com.zalmelix.module_common.utils.NumUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

public class ExperimentAnalysisModel extends BaseObservable {
    /**
     * Header items for the melt-peak columns of the result table, one per peak, each holding a Tm
     * label and a derivative label; initWellTableSource replaces the list only when it finds at
     * least one valid peak.
     */
    private List<AnalysisTitleItem> titles = new ArrayList<>();
    /**
     * Experiment type seen on the previous initWellSource call; comparing against it tells that
     * method whether the type changed, and it starts at 0 for a new instance.
     */
    int _expType;
    private int experimentType;
    /**
     * Starts true, so points outside the standard are shown until the check box is cleared.
     */
    private boolean chkShowUnStdPointsIsChecked = true;
    private boolean oneVisibility;
    private boolean twoVisibility;
    private boolean threeVisibility;
    private boolean fourVisibility;
    private boolean fiveVisibility;


    //region 隐藏显示
    private boolean amplificationVisible = true;
    private boolean standardVisible = true;
    private boolean meltingVisible = true;
    private boolean snpVisible = true;

    /**
     * Only stored and returned by isForMelt and setForMelt; nothing else in this class reads it.
     */
    private boolean isForMelt;
    @Bindable
    public List<AnalysisTitleItem> getTitles() {
        return titles;
    }

    /**
     * Keeps the given list reference instead of copying it, so later changes to that list are seen
     * by the binding without another notification.
     */
    public void setTitles(List<AnalysisTitleItem> titles) {
        this.titles = titles;
        notifyPropertyChanged(BR.titles);
    }
    @Bindable
    public int getExperimentType() {
        return experimentType;
    }

    public void setExperimentType(int experimentType) {
        // The four visibility notifications are needed even though this field is not read by those
        // getters: they recompute from PrcDocument's experiment type, so that experiment must
        // already carry the new type when this is called, or the refreshed tabs show the old
        // state.
        this.experimentType = experimentType;
        notifyPropertyChanged(BR.experimentType);
        notifyPropertyChanged(BR.amplificationVisible);
        notifyPropertyChanged(BR.standardVisible);
        notifyPropertyChanged(BR.meltingVisible);
        notifyPropertyChanged(BR.snpVisible);

        // Runs after the notifications so the tab checks below use the new visibilities.
        initCurvePage();
    }

    /**
     * 实验类型变更，初始化曲线界面选择
     */
    public void initCurvePage()
    {
        // curveType 0, 1, 2 and 3 stand for the amplification, standard, melting and SNP tabs, as
        // the paired setXChecked calls show. Nothing changes while the current tab is still
        // visible; otherwise the first visible tab in the order amplification, standard, melting,
        // SNP (skipping the current one) is checked and becomes curveType. Only the new tab's
        // checked flag is set; the others keep their values. Example: SNP experiment, curveType 0,
        // amplificationVisible false: standard and melting report hidden for SNP, so with
        // snpVisible true the SNP tab is checked and curveType becomes 3.
        if(curveType == 0)
        {
            if(!isAmplificationVisible()) {
                if (isStandardVisible()) {
                    setStandardChecked(true);
                    curveType = 1;
                } else if (isMeltingVisible()) {
                    setMeltingChecked(true);
                    curveType = 2;
                } else if (isSnpVisible()) {
                    setSnpChecked(true);
                    curveType = 3;
                }
            }
        }
        else if(curveType == 1)
        {
            // If none of the other three tabs is visible, curveType and the checked flags stay as
            // they were.
            if(!isStandardVisible()) {
                if (isAmplificationVisible()) {
                    setAmplificationChecked(true);
                    curveType = 0;
                } else if (isMeltingVisible()) {
                    setMeltingChecked(true);
                    curveType = 2;
                } else if (isSnpVisible()) {
                    setSnpChecked(true);
                    curveType = 3;
                }
            }
        }
        else if(curveType == 2)
        {
            if(!isMeltingVisible()){
                if(isAmplificationVisible()) {
                    setAmplificationChecked(true);
                    curveType = 0;
                } else if(isStandardVisible()){
                    setStandardChecked(true);
                    curveType = 1;
                } else if (isSnpVisible()) {
                    setSnpChecked(true);
                    curveType = 3;
                }
            }
        }
        else if(curveType == 3)
        {
            if(!isSnpVisible()){
                if(isAmplificationVisible()) {
                    setAmplificationChecked(true);
                    curveType = 0;
                } else if(isStandardVisible()){
                    setStandardChecked(true);
                    curveType = 1;
                } else if(isMeltingVisible()) {
                    setMeltingChecked(true);
                    curveType = 2;
                }
            }
        }
    }

    //endregion

    @Bindable
    public boolean getChkShowUnStdPointsIsChecked() {
        return chkShowUnStdPointsIsChecked;
    }

    //region 曲线界面
    public void setChkShowUnStdPointsIsChecked(boolean chkShowUnStdPointsIsChecked) {
        this.chkShowUnStdPointsIsChecked = chkShowUnStdPointsIsChecked;
        notifyPropertyChanged(BR.chkShowUnStdPointsIsChecked);
    }
    @Bindable
    public boolean isAmplificationVisible() {
        return amplificationVisible;
    }

    public void setAmplificationVisible(boolean amplificationVisible) {
        this.amplificationVisible = amplificationVisible;
        notifyPropertyChanged(BR.amplificationVisible);
    }

    @Bindable
    public boolean isStandardVisible() {
        // Always false for an SNP experiment, whatever standardVisible holds; for any other type
        // it returns the flag.
        int expType =  PrcDocument.getInstance().getExperiment().getExperimentProperty().getExperimentType();
        if(expType == ExperimentTypeInDef.Snp)
            return false;
        else {
            if(standardVisible){
                return true;
            }
            return false;
        }
    }

    public void setStandardVisible(boolean standardVisible) {
        this.standardVisible = standardVisible;
        notifyPropertyChanged(BR.standardVisible);
    }

    @Bindable
    public boolean isMeltingVisible() {
        // Hidden for both SNP and HRM experiments; for other types the meltingVisible flag
        // decides.
        int expType =  PrcDocument.getInstance().getExperiment().getExperimentProperty().getExperimentType();
        if(expType == ExperimentTypeInDef.Snp || expType == ExperimentTypeInDef.HRM)
            return false;
        else{
            if (meltingVisible){
                return true;
            }
            return false;
        }
    }

    public void setMeltingVisible(boolean meltingVisible) {
        this.meltingVisible = meltingVisible;
        notifyPropertyChanged(BR.meltingVisible);
    }

    @Bindable
    public boolean isSnpVisible() {
        // The opposite rule to the standard tab: visible only in an SNP experiment, and then only
        // while snpVisible is true.
        int expType =  PrcDocument.getInstance().getExperiment().getExperimentProperty().getExperimentType();
        if(expType == ExperimentTypeInDef.Snp) {
            if (snpVisible)
                return true;
            else
                return false;
        }
        else
            return false;
    }

    public void setSnpVisible(boolean snpVisible) {
        this.snpVisible = snpVisible;
        notifyPropertyChanged(BR.snpVisible);
    }
    //endregion

    //region 激活
    private boolean amplificationChecked = true;
    /**
     * The defaults (amplification checked, the rest not) agree with curveType starting at 0, the
     * amplification tab.
     */
    private boolean standardChecked = false;
    private boolean meltingChecked = false;
    private boolean snpChecked = false;
    @Bindable
    public boolean isAmplificationChecked() {
        return amplificationChecked;
    }

    public void setAmplificationChecked(boolean amplificationChecked) {
        // Each checked setter changes only its own flag, so callers that switch tabs must clear
        // the previous one themselves if they want a single checked tab.
        this.amplificationChecked = amplificationChecked;
        notifyPropertyChanged(BR.amplificationChecked);
    }

    @Bindable
    public boolean isStandardChecked() {
        return standardChecked;
    }

    public void setStandardChecked(boolean standardChecked) {
        this.standardChecked = standardChecked;
        notifyPropertyChanged(BR.standardChecked);
    }

    @Bindable
    public boolean isMeltingChecked() {
        return meltingChecked;
    }

    public void setMeltingChecked(boolean meltingChecked) {
        this.meltingChecked = meltingChecked;
        notifyPropertyChanged(BR.meltingChecked);
    }

    @Bindable
    public boolean isSnpChecked() {
        return snpChecked;
    }

    public void setSnpChecked(boolean snpChecked) {
        this.snpChecked = snpChecked;
        notifyPropertyChanged(BR.snpChecked);
    }

    //endregion

    @Bindable
    public boolean isOneVisibility() {
        return oneVisibility;
    }

    /**
     * Five numbered slots, matching the five detector-name, error, intercept, correlation, slope
     * and efficiency slots below, each bound to its own layout element.
     */
    public void setOneVisibility(boolean oneVisibility) {
        this.oneVisibility = oneVisibility;
        notifyPropertyChanged(BR.oneVisibility);
    }

    @Bindable
    public boolean isTwoVisibility() {
        return twoVisibility;
    }

    public void setTwoVisibility(boolean twoVisibility) {
        this.twoVisibility = twoVisibility;
        notifyPropertyChanged(BR.twoVisibility);
    }

    @Bindable
    public boolean isThreeVisibility() {
        return threeVisibility;
    }

    public void setThreeVisibility(boolean threeVisibility) {
        this.threeVisibility = threeVisibility;
        notifyPropertyChanged(BR.threeVisibility);
    }

    @Bindable
    public boolean isFourVisibility() {
        return fourVisibility;
    }

    public void setFourVisibility(boolean fourVisibility) {
        this.fourVisibility = fourVisibility;
        notifyPropertyChanged(BR.fourVisibility);
    }

    @Bindable
    public boolean isFiveVisibility() {
        return fiveVisibility;
    }

    public void setFiveVisibility(boolean fiveVisibility) {
        this.fiveVisibility = fiveVisibility;
        notifyPropertyChanged(BR.fiveVisibility);
    }

    /**
     * Per-slot detector names shown next to the standard-curve statistics; the numbered fields
     * below hold those statistics as display strings.
     */
    private String detectorNameOne;
    private String detectorNameTwo;
    private String detectorNameThree;
    private String detectorNameFour;
    private String detectorNameFive;
    @Bindable
    public String getDetectorNameOne() {
        return detectorNameOne;
    }

    public void setDetectorNameOne(String detectorNameOne) {
        this.detectorNameOne = detectorNameOne;
        notifyPropertyChanged(BR.detectorNameOne);
    }
    @Bindable
    public String getDetectorNameTwo() {
        return detectorNameTwo;
    }

    public void setDetectorNameTwo(String detectorNameTwo) {
        this.detectorNameTwo = detectorNameTwo;
        notifyPropertyChanged(BR.detectorNameTwo);
    }
    @Bindable
    public String getDetectorNameThree() {
        return detectorNameThree;
    }

    public void setDetectorNameThree(String detectorNameThree) {
        this.detectorNameThree = detectorNameThree;
        notifyPropertyChanged(BR.detectorNameThree);
    }
    @Bindable
    public String getDetectorNameFour() {
        return detectorNameFour;
    }

    public void setDetectorNameFour(String detectorNameFour) {
        this.detectorNameFour = detectorNameFour;
        notifyPropertyChanged(BR.detectorNameFour);
    }
    @Bindable
    public String getDetectorNameFive() {
        return detectorNameFive;
    }

    public void setDetectorNameFive(String detectorNameFive) {
        this.detectorNameFive = detectorNameFive;
        notifyPropertyChanged(BR.detectorNameFive);
    }

    private String errorOne; //误差One
    @Bindable
    public String getErrorOne() {
        return errorOne;
    }

    public void setErrorOne(String errorOne) {
        this.errorOne = errorOne;
        notifyPropertyChanged(BR.errorOne);
    }
    private String errorTwo; //误差Two
    @Bindable
    public String getErrorTwo() {
        return errorTwo;
    }

    public void setErrorTwo(String errorTwo) {
        this.errorTwo = errorTwo;
        notifyPropertyChanged(BR.errorTwo);
    }
    private String errorThree; //误差Three
    @Bindable
    public String getErrorThree() {
        return errorThree;
    }

    public void setErrorThree(String errorThree) {
        this.errorThree = errorThree;
        notifyPropertyChanged(BR.errorThree);
    }
    private String errorFour; //误差Four
    @Bindable
    public String getErrorFour() {
        return errorFour;
    }

    public void setErrorFour(String errorFour) {
        this.errorFour = errorFour;
        notifyPropertyChanged(BR.errorFour);
    }
    private String errorFive; //误差Five
    @Bindable
    public String getErrorFive() {
        return errorFive;
    }

    public void setErrorFive(String errorFive) {
        this.errorFive = errorFive;
        notifyPropertyChanged(BR.errorFive);
    }


    private String interceptOne; //截距One
    @Bindable
    public String getInterceptOne() {
        return interceptOne;
    }

    public void setInterceptOne(String interceptOne) {
        this.interceptOne = interceptOne;
        notifyPropertyChanged(BR.interceptOne);
    }
    private String interceptTwo; //截距Two
    @Bindable
    public String getInterceptTwo() {
        return interceptTwo;
    }

    public void setInterceptTwo(String interceptTwo) {
        this.interceptTwo = interceptTwo;
        notifyPropertyChanged(BR.interceptTwo);
    }
    private String interceptThree; //截距Three
    @Bindable
    public String getInterceptThree() {
        return interceptThree;
    }

    public void setInterceptThree(String interceptThree) {
        this.interceptThree = interceptThree;
        notifyPropertyChanged(BR.interceptThree);
    }
    private String interceptFour; //截距Four
    @Bindable
    public String getInterceptFour() {
        return interceptFour;
    }

    public void setInterceptFour(String interceptFour) {
        this.interceptFour = interceptFour;
        notifyPropertyChanged(BR.interceptFour);
    }
    private String interceptFive; //截距Five
    @Bindable
    public String getInterceptFive() {
        return interceptFive;
    }

    public void setInterceptFive(String interceptFive) {
        this.interceptFive = interceptFive;
        notifyPropertyChanged(BR.interceptFive);
    }

    private String correlationOne; //相关性One
    @Bindable
    public String getCorrelationOne() {
        return correlationOne;
    }

    public void setCorrelationOne(String correlationOne) {
        this.correlationOne = correlationOne;
        notifyPropertyChanged(BR.correlationOne);
    }
    private String correlationTwo; //相关性Two
    @Bindable
    public String getCorrelationTwo() {
        return correlationTwo;
    }

    public void setCorrelationTwo(String correlationTwo) {
        this.correlationTwo = correlationTwo;
        notifyPropertyChanged(BR.correlationTwo);
    }
    private String correlationThree; //相关性Three
    @Bindable
    public String getCorrelationThree() {
        return correlationThree;
    }

    public void setCorrelationThree(String correlationThree) {
        this.correlationThree = correlationThree;
        notifyPropertyChanged(BR.correlationThree);
    }
    private String correlationFour; //相关性Four
    @Bindable
    public String getCorrelationFour() {
        return correlationFour;
    }

    public void setCorrelationFour(String correlationFour) {
        this.correlationFour = correlationFour;
        notifyPropertyChanged(BR.correlationFour);
    }
    private String correlationFive; //相关性Five
    @Bindable
    public String getCorrelationFive() {
        return correlationFive;
    }

    public void setCorrelationFive(String correlationFive) {
        this.correlationFive = correlationFive;
        notifyPropertyChanged(BR.correlationFive);
    }

    private String slopOne; //斜率One
    @Bindable
    public String getSlopOne() {
        return slopOne;
    }

    public void setSlopOne(String slopOne) {
        this.slopOne = slopOne;
        notifyPropertyChanged(BR.slopOne);
    }
    private String slopTwo; //斜率Two
    @Bindable
    public String getSlopTwo() {
        return slopTwo;
    }

    public void setSlopTwo(String slopTwo) {
        this.slopTwo = slopTwo;
        notifyPropertyChanged(BR.slopTwo);
    }
    private String slopThree; //斜率Three
    @Bindable
    public String getSlopThree() {
        return slopThree;
    }

    public void setSlopThree(String slopThree) {
        this.slopThree = slopThree;
        notifyPropertyChanged(BR.slopThree);
    }
    private String slopFour; //斜率Four
    @Bindable
    public String getSlopFour() {
        return slopFour;
    }

    public void setSlopFour(String slopFour) {
        this.slopFour = slopFour;
        notifyPropertyChanged(BR.slopFour);
    }
    private String slopFive; //斜率Five
    @Bindable
    public String getSlopFive() {
        return slopFive;
    }

    public void setSlopFive(String slopFive) {
        this.slopFive = slopFive;
        notifyPropertyChanged(BR.slopFive);
    }

    private String efficiencyOne; //效率One
    @Bindable
    public String getEfficiencyOne() {
        return efficiencyOne;
    }

    public void setEfficiencyOne(String efficiencyOne) {
        this.efficiencyOne = efficiencyOne;
        notifyPropertyChanged(BR.efficiencyOne);
    }
    private String efficiencyTwo; //效率Two
    @Bindable
    public String getEfficiencyTwo() {
        return efficiencyTwo;
    }

    public void setEfficiencyTwo(String efficiencyTwo) {
        this.efficiencyTwo = efficiencyTwo;
        notifyPropertyChanged(BR.efficiencyTwo);
    }
    private String efficiencyThree; //效率Three
    @Bindable
    public String getEfficiencyThree() {
        return efficiencyThree;
    }

    public void setEfficiencyThree(String efficiencyThree) {
        this.efficiencyThree = efficiencyThree;
        notifyPropertyChanged(BR.efficiencyThree);
    }
    private String efficiencyFour; //效率Four
    @Bindable
    public String getEfficiencyFour() {
        return efficiencyFour;
    }

    public void setEfficiencyFour(String efficiencyFour) {
        this.efficiencyFour = efficiencyFour;
        notifyPropertyChanged(BR.efficiencyFour);
    }
    private String efficiencyFive; //效率Five
    @Bindable
    public String getEfficiencyFive() {
        return efficiencyFive;
    }

    public void setEfficiencyFive(String efficiencyFive) {
        this.efficiencyFive = efficiencyFive;
        notifyPropertyChanged(BR.efficiencyFive);
    }

    /**
     * Copied onto every table row built by initWellTableSource and initSnpWellTableSource, so it
     * must be set before those run for rows to pick up the new value.
     */
    private int dataKind;
    @Bindable
    public int getDataKind() {
        return dataKind;
    }

    public void setDataKind(int dataKind) {
        this.dataKind = dataKind;
        notifyPropertyChanged(BR.dataKind);
    }

    public void updateData()
    {
    }
    public void initVisible()
    {
        // Resets all four user flags to true; the standard, melting and SNP tabs can still report
        // hidden because their getters also check the experiment type.
        setAmplificationVisible(true);
        setStandardVisible(true);
        setMeltingVisible(true);
        setSnpVisible(true);
    }


    @Bindable
    public boolean isCurrentLogMode() {
        // True when PrcDocument's curve settings have plot type 1; the isCurrentLogMode field is
        // not consulted.
        return PrcDocument.getInstance().getCurveSettingConfig().getPlotType() == 1;
    }

    private boolean isCurrentLogMode;
    public void setCurrentLogMode() {
        // Stores nothing and only raises the change notification, so call it after the plot type
        // changes in the curve settings to make the binding re-read isCurrentLogMode.
        notifyPropertyChanged(BR.currentLogMode);
    }

    public int getGraphIntensity(){
       // A stored id of 0 gives 0 directly; any other id is turned into an int by parsing the
       // local name of GraphIntensityInDef, so a name that is not a plain integer makes
       // Integer.parseInt throw NumberFormatException.
       int graphId = PrcDocument.getInstance().getCurveSettingConfig().getGraphIntensity();

       if(graphId == 0){
           return 0;
       }else {
           return Integer.parseInt(GraphIntensityInDef.getLocalName(graphId));
       }
    }
    private String startTime; // 开始时间
    @Bindable
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(BR.startTime);
    }
    private String endTime; // 结束时间
    @Bindable
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        notifyPropertyChanged(BR.endTime);
    }
    private String leaveRunSeconds; // 离运行结束的时间
    @Bindable
    public String getLeaveRunSeconds() {
        // Returns an empty string rather than the raw value whenever StringUtils.isEmpty reports
        // it empty, so the bound text field never receives null.
        if(StringUtils.isEmpty(leaveRunSeconds))
            return "";
        return leaveRunSeconds;
    }

    public void setLeaveRunSeconds(String leaveRunSeconds) {
        this.leaveRunSeconds = leaveRunSeconds;
        notifyPropertyChanged(BR.leaveRunSeconds);
    }
    public String runSeconds; // 用时
    @Bindable
    public String getRunSeconds() {
        return runSeconds;
    }

    public void setRunSeconds(String runSeconds) {
        this.runSeconds = runSeconds;
        notifyPropertyChanged(BR.runSeconds);
    }
    private boolean btnPluseCycleEnabled; // 循环加按钮可用标识
    @Bindable
    public boolean isBtnPluseCycleEnabled() {
        return btnPluseCycleEnabled;
    }

    public void setBtnPluseCycleEnabled(boolean btnPluseCycleEnabled) {
        this.btnPluseCycleEnabled = btnPluseCycleEnabled;
        notifyPropertyChanged(BR.btnPluseCycleEnabled);
    }

    private boolean btnMinusCycleEnabled; // 循环减按钮可用标识
    @Bindable
    public boolean isBtnMinusCycleEnabled() {
        return btnMinusCycleEnabled;
    }

    public void setBtnMinusCycleEnabled(boolean btnMinusCycleEnabled) {
        this.btnMinusCycleEnabled = btnMinusCycleEnabled;
        notifyPropertyChanged(BR.btnMinusCycleEnabled);
    }

    /**
     * Drop-down sources filled by the init*Drops methods; each of those clears its list first, so
     * calling them again rebuilds rather than appends.
     */
    List<DropItem> curveColorDrops = new ArrayList<>();
    List<DropItem> snpGenotypeDrops = new ArrayList<>();
    List<DropItem> wellNameDrops = new ArrayList<>();

    /**
     * wells holds one view model per plate well in plate order, and wellTable holds the rows built
     * from them; wellLefts and wellTitles are the row and column headers of the grid.
     */
    List<WellViewModel> wells = new ArrayList<>();
    List<WellTableRowModel> wellTable = new ArrayList<>();
    List<WellLeft> wellLefts = new ArrayList<>();
    List<WellTitle> wellTitles = new ArrayList<>();
    /**
     * Well indexes of the selected wells, kept without duplicates by resetSelectedIndex and
     * selectAll.
     */
    List<Integer> selectedIndexs = new ArrayList<>();

    /**
     * Remembers the last select-all state so the no-argument selectAll can toggle it.
     */
    private boolean isSelectedAll = false;
    /**
     * Default well-name display type 3, the same value initWellSource applies when the experiment
     * type changes.
     */
    private int wellNameType = 3;
    public void onLoad(){
        // Builds only the drop-down lists and grid headers; the wells and table come later from
        // initSource.
        initCurveColorDrops();
        initSnpGenotypeDrops();
        initWellTitle();
        initWellLeft();

    }
    public void initSource(Experiment experiment) {
        // initWell must run first because both table builders iterate this.wells and look up plate
        // wells by each view model's index.
        initWell();
        // 3：SNP曲线
        if (this.curveType == 3) {
            initSnpWellTableSource();
        } else {
            initWellTableSource();
        }

        initWellNameTypeDrops();

        // Clears the sample id and name fields so the detail panel starts empty after a reload.
        setSampleId("");
        setSampleName("");
    }
    public void initCurveColorDrops(){
        curveColorDrops.clear();
        // The list order 2, 0, 1 is the order the drop-down shows; each item uses the same map
        // text for both its label and value.
        curveColorDrops.add(new DropItem(2, GraphColorDisplayTypeInDef.maps.get(2),GraphColorDisplayTypeInDef.maps.get(2)));
        curveColorDrops.add(new DropItem(0, GraphColorDisplayTypeInDef.maps.get(0),GraphColorDisplayTypeInDef.maps.get(0)));
        curveColorDrops.add(new DropItem(1, GraphColorDisplayTypeInDef.maps.get(1),GraphColorDisplayTypeInDef.maps.get(1)));
    }
    public void initSnpGenotypeDrops(){
        snpGenotypeDrops.clear();
        // Order shown is -1, 3, 1, 2, 4, 0; for the ids 0 to 4 this matches the genotypes
        // getSnpGenotypeName names as undetermined, homozygote 1 and 2, heterozygote and NTC.
        snpGenotypeDrops.add(new DropItem(-1, SnpGenotypeInDef.maps.get(-1),SnpGenotypeInDef.maps.get(-1)));
        snpGenotypeDrops.add(new DropItem(3, SnpGenotypeInDef.maps.get(3),SnpGenotypeInDef.maps.get(3)));
        snpGenotypeDrops.add(new DropItem(1, SnpGenotypeInDef.maps.get(1),SnpGenotypeInDef.maps.get(1)));
        snpGenotypeDrops.add(new DropItem(2, SnpGenotypeInDef.maps.get(2),SnpGenotypeInDef.maps.get(2)));
        snpGenotypeDrops.add(new DropItem(4, SnpGenotypeInDef.maps.get(4),SnpGenotypeInDef.maps.get(4)));
        snpGenotypeDrops.add(new DropItem(0, SnpGenotypeInDef.maps.get(0),SnpGenotypeInDef.maps.get(0)));
    }

    private int selectedType;
    @Bindable
    public int getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
        notifyPropertyChanged(BR.selectedType);
    }
    private int selectedMeltingType;
    @Bindable
    public int getSelectedMeltingType() {
        return selectedMeltingType;
    }

    public void setSelectedMeltingType(int selectedMeltingType) {
        this.selectedMeltingType = selectedMeltingType;
        notifyPropertyChanged(BR.selectedMeltingType);
    }
    private DropItem selectedDropItem;
    @Bindable
    public DropItem getSelectedDropItem() {
        return selectedDropItem;
    }

    public void setSelectedDropItem(DropItem selectedDropItem) {
        this.selectedDropItem = selectedDropItem;
        notifyPropertyChanged(BR.selectedDropItem);
    }
    private DropItem selectedStandardDropItem;
    @Bindable
    public DropItem getSelectedStandardDropItem() {
        return selectedStandardDropItem;
    }

    public void setSelectedStandardDropItem(DropItem selectedStandardDropItem) {
        this.selectedStandardDropItem = selectedStandardDropItem;
        notifyPropertyChanged(BR.selectedStandardDropItem);
    }
    private DropItem selectedMeltingDropItem;
    @Bindable
    public DropItem getSelectedMeltingDropItem() {
        return selectedMeltingDropItem;
    }

    public void setSelectedMeltingDropItem(DropItem selectedMeltingDropItem) {
        this.selectedMeltingDropItem = selectedMeltingDropItem;
        notifyPropertyChanged(BR.selectedMeltingDropItem);
    }
    private DropItem selectedTestingItemsDropItem;
    @Bindable
    public DropItem getSelectedTestingItemsDropItem() {
        return selectedTestingItemsDropItem;
    }

    public void setSelectedTestingItemsDropItem(DropItem selectedTestingItemsDropItem) {
        this.selectedTestingItemsDropItem = selectedTestingItemsDropItem;
        notifyPropertyChanged(BR.selectedTestingItemsDropItem);
    }
    private DropItem selectedSnpGenotypeDropItem;
    @Bindable
    public DropItem getSelectedSnpGenotypeDropItem() {
        return selectedSnpGenotypeDropItem;
    }

    public void setSelectedSnpGenotypeDropItem(DropItem selectedSnpGenotypeDropItem) {
        this.selectedSnpGenotypeDropItem = selectedSnpGenotypeDropItem;
        notifyPropertyChanged(BR.selectedSnpGenotypeDropItem);
    }
    /**
     * Selected curve tab, 0 to 3 as in initCurvePage; copied onto table rows and used by
     * initSource and fillRowWithAnalysisResult to choose the table layout and whether melt peaks
     * are filled.
     */
    private int curveType;
    @Bindable
    public int getCurveType() {
        return curveType;
    }

    public void setCurveType(int curveType) {
        this.curveType = curveType;
        notifyPropertyChanged(BR.curveType);
    }

    private int meltingCurveType;
    @Bindable
    public int getMeltingCurveType() {
        return meltingCurveType;
    }

    public void setMeltingCurveType(int meltingCurveType) {
        this.meltingCurveType = meltingCurveType;
        notifyPropertyChanged(BR.meltingCurveType);
    }
    private boolean showTable;
    @Bindable
    public boolean getShowTable() {
        return showTable;
    }

    public void setShowTable(boolean showTable) {
        this.showTable = showTable;
        notifyPropertyChanged(BR.showTable);
    }
    private String sampleId;
    @Bindable
    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
        notifyPropertyChanged(BR.sampleId);
    }
    private String sampleName;
    @Bindable
    public String getSampleName() {
        return sampleName;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
        notifyPropertyChanged(BR.sampleName);
    }
    private String concentration;
    @Bindable
    public String getConcentration() {
        return concentration;
    }

    public void setConcentration(String concentration) {
        this.concentration = concentration;
        notifyPropertyChanged(BR.concentration);
    }

    private void initWellSource(Experiment experiment)
    {
        boolean isExpTypeChanged;
        // True when the experiment type differs from the one recorded on the previous call; the
        // first call on a new instance compares with 0.
        isExpTypeChanged = _expType!=experiment.getExperimentProperty().getExperimentType()?true:false;
        _expType=experiment.getExperimentProperty().getExperimentType();
        List<Well> source =new ArrayList<>();
        // Each plate well is cloned so the view models get their own Well objects; a well whose
        // clone throws is logged by printStackTrace and left out of source.
        List<Well> sourceWell = experiment.getPlate().getWells();
        for(Well item : sourceWell)
        {
            try {
                source.add(item.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        List<AssayTask> assayTasks = new ArrayList<>();
        // Assay tasks are gathered from the first plate well only, so the joined assay names and
        // detector name below are the same for every view model; this needs at least one well on
        // the plate.
        List<DetectorTask> detectorTasks = sourceWell.get(0).getTasks();
        detectorTasks.forEach(item->{
            assayTasks.addAll(item.getAssayTasks());
        });

        int index = 0;

        // Pairs view models and cloned wells by position, so source must hold at least as many
        // wells as this.wells.
        for(WellViewModel item  : this.wells)
        {
            Well well =  source.get(index);
            item.setWell(well);
            index++;
            item.setSampleId(well.getSampleId());
            item.setSampleName(well.getSampleName());
            // A well with tasks takes its type from the first assay task of its first detector
            // task; a well without tasks gets AssayTaskTypeInDef.None.
            if(!well.getTasks().isEmpty())
                item.setAssayTaskType(well.getTasks().get(0).getAssayTasks().get(0).getAssayTaskType());
            else
                item.setAssayTaskType(AssayTaskTypeInDef.None);

            item.getTasks().clear();
            item.getTasks().addAll(well.getTasks());

            // Joins the assay names with newlines and no trailing newline; for names X, Y, Z the
            // text is three lines.
            StringBuilder sb = new StringBuilder();
            int ic = 0;
            int cnt = assayTasks.size();
            for(AssayTask task:assayTasks)
            {
                sb.append(task.getAssay().getName());
                ic++;
                if(ic<cnt)
                    sb.append("\n");
            }
            item.setAssaysName(sb.toString());
            if(cnt>0)
                item.setDetectorName(assayTasks.get(0).getAssay().getDetector().getName());

            // 实验类型变更时恢复默认孔名显示方式
            if(isExpTypeChanged)
                item.setWellNameType(3);
            else
                item.setWellNameType(item.getWellNameType());
        }
    }
    public void initWellTableSource(){
        // Rows are rebuilt from scratch on each call, so earlier row objects and their selection
        // state are dropped.
        wellTable.clear();

        Experiment experiment = PrcDocument.getInstance().getExperiment();
        List<Well> source = experiment.getPlate().getWells();
        List<AssayTask> assayTasks = new ArrayList<>();
        // Can be null, which the melt lookup below checks before use.
        MeltResult meltResult = experiment.getAnalysis().getResult().getMeltResult();

        // Largest valid melt-peak count found in any matching well and channel; it sets how many
        // Tm and derivative columns the header gets.
        int validPeakCount = 0;
        for(WellViewModel item  : this.wells){
            assayTasks.clear();
            // The plate well is found by the view model's own index, not by loop position.
            Well well =  source.get(item.getWellIndex());
            if(!ListUtils.isEmptyList(well.getTasks())){
                well.getTasks().forEach(i->{
                    assayTasks.addAll(i.getAssayTasks());
                });
            }

            // A well with no assay tasks still gets one row carrying only its selection and
            // position, so the table keeps a row for every well.
            if(ListUtils.isEmptyList(assayTasks)){
                WellTableRowModel wellTableRowModel = new WellTableRowModel();
                wellTable.add(wellTableRowModel);
                wellTableRowModel.setItemSelected(item.isItemSelected());
                wellTableRowModel.setWellIndex(item.getWellIndex());
                wellTableRowModel.setWellName(item.getWellName());
                wellTableRowModel.setWellColIndex(item.getWellColIndex());
                wellTableRowModel.setWellRowIndex(item.getWellRowIndex());

            }else {
                StringBuilder sb = new StringBuilder();
                for(AssayTask assayTask : assayTasks){
                    // Otherwise one row is added per assay task, so a well with two assays
                    // contributes two rows.
                    WellTableRowModel wellTableRowModel = new WellTableRowModel(assayTask);

                    wellTable.add(wellTableRowModel);
                    wellTableRowModel.setCurveType(curveType);
                    wellTableRowModel.setExperimentType(experimentType);
                    wellTableRowModel.setDataKind(dataKind);
                    wellTableRowModel.setItemSelected(item.isItemSelected());
                    wellTableRowModel.setWellIndex(item.getWellIndex());
                    wellTableRowModel.setWellName(item.getWellName());
                    wellTableRowModel.setWellColIndex(item.getWellColIndex());
                    wellTableRowModel.setWellRowIndex(item.getWellRowIndex());
                    
                    wellTableRowModel.setSampleId(item.getSampleId());
                    wellTableRowModel.setSampleName(item.getSampleName());
                    wellTableRowModel.setAssayTaskType(item.getAssayTaskType());
                    wellTableRowModel.setAssayTaskName(assayTask.getAssay().getName());
                    wellTableRowModel.setDyeName(assayTask.getAssay().getDye().getName());
                    wellTableRowModel.setDetectorName(assayTask.getAssay().getDetector().getName());
                    wellTableRowModel.setConcentration(item.getConcentration());

                    sb.setLength(0);

                    if(meltResult != null && meltResult.getAssayResults() != null){//如果通道是melt
                        // The melt assay result is matched by channel index and by the view
                        // model's detector name, then the well-level result by channel and well
                        // index; only a complete match can raise validPeakCount.
                        Optional<MeltAssayResult> meltAssayResult = meltResult.getAssayResults().stream()
                                .filter(result ->
                                        (result.getChannelIndex() == assayTask.getChannelIndex())
                                                && (Objects.equals(result.getDetectorName(), item.getDetectorName()))
                                )
                                .findFirst();

                        if(meltAssayResult.isPresent()){
                            Optional<MeltWcResult> wcResult = meltAssayResult.get().getWcResults().stream()
                                    .filter(result ->
                                            (result.getChannelIndex() == assayTask.getChannelIndex())
                                                    && (result.getWellIndex() == item.getWellIndex())
                                    )
                                    .findFirst();


                            if(wcResult.isPresent()){
                                // Keeps the maximum; for wells with 1 and 2 valid peaks the count
                                // ends at 2.
                                if(validPeakCount < wcResult.get().getValidPeakCount()) {
                                    validPeakCount = wcResult.get().getValidPeakCount();
                                }
                            }
                        }
                    }
                    // Fills Ct, concentration, melt peaks and standard quantity on the row just
                    // added.
                    fillRowWithAnalysisResult(wellTableRowModel, assayTask);
                }
            }
        }

        // With no valid peak the previous titles stay in place instead of being cleared.
        if(validPeakCount > 0){
            List<AnalysisTitleItem> tempList = new ArrayList<>();
            for (int i = 0 ; i < validPeakCount ; i++){
                AnalysisTitleItem analysisTitleItem = new AnalysisTitleItem();
                // Titles are the localized Tm and derivative labels followed by a 1-based number;
                // a count of 2 gives items numbered 1 and 2.
                analysisTitleItem.setTm(AppUtils.getLContext().getString(R.string.table_Tm) + (i+1));
                analysisTitleItem.setDerivative(AppUtils.getLContext().getString(R.string.table_derivative) + (i+1));
                tempList.add(analysisTitleItem);
            }

            setTitles(tempList);
        }
    }
    public void initSnpWellTableSource(){
        wellTable.clear();
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        List<Well> source = experiment.getPlate().getWells();
        List<AssayTask> assayTasks = new ArrayList<>();
        // Assumes the analysis result carries an SNP result with a result list.
        List<SnpWdResult> snpWdResults = experiment.getAnalysis().getResult().getSnpResult().getWdResults();

        for(WellViewModel item  : this.wells){
            assayTasks.clear();
            Well well =  source.get(item.getWellIndex());
            if(!ListUtils.isEmptyList(well.getTasks())){
                well.getTasks().forEach(i->{
                    assayTasks.addAll(i.getAssayTasks());
                });
            }
            // Looked up before the task check; at most the first SNP result for this well index is
            // used.
            Optional<SnpWdResult> snpWdResultOptional = snpWdResults.stream()
                    .filter(result ->
                        (result.getWellIndex() == item.getWellIndex())
                    )
                    .findFirst();

            // Wells without assay tasks get a position-only row, as in the non-SNP table.
            if(ListUtils.isEmptyList(assayTasks)){
                WellTableRowModel wellTableRowModel = new WellTableRowModel();
                wellTable.add(wellTableRowModel);
                wellTableRowModel.setItemSelected(item.isItemSelected());
                wellTableRowModel.setWellIndex(item.getWellIndex());
                wellTableRowModel.setWellName(item.getWellName());
                wellTableRowModel.setWellColIndex(item.getWellColIndex());
                wellTableRowModel.setWellRowIndex(item.getWellRowIndex());

            }else {
                // Unlike initWellTableSource, each well gets a single row however many assay tasks
                // it has.
                WellTableRowModel wellTableRowModel = new WellTableRowModel();
                wellTable.add(wellTableRowModel);
                wellTableRowModel.setCurveType(curveType);
                wellTableRowModel.setExperimentType(experimentType);
                wellTableRowModel.setDataKind(dataKind);
                wellTableRowModel.setItemSelected(item.isItemSelected());
                wellTableRowModel.setWellIndex(item.getWellIndex());
                wellTableRowModel.setWellName(item.getWellName());
                wellTableRowModel.setWellColIndex(item.getWellColIndex());
                wellTableRowModel.setWellRowIndex(item.getWellRowIndex());

                wellTableRowModel.setSampleId(item.getSampleId());
                wellTableRowModel.setSampleName(item.getSampleName());
                wellTableRowModel.setAssayTaskType(item.getAssayTaskType());

                // Allele names need at least two assay tasks and come from the dye names of the
                // first two in detector-task order; with one task the allele fields are left
                // unset.
                if(assayTasks.size() > 1){
                    AssayTask assayTask1 =  assayTasks.get(0);
                    AssayTask assayTask2 =  assayTasks.get(1);
                    wellTableRowModel.setAllele1(assayTask1.getAssay().getDyeName());
                    wellTableRowModel.setAllele2(assayTask2.getAssay().getDyeName());
                }

                if(snpWdResultOptional.isPresent()){
                    SnpWdResult snpWdResult = snpWdResultOptional.get();
                    // Manual calls are marked with the localized yes string, automatic ones with
                    // an empty string.
                    wellTableRowModel.setMethod(snpWdResult.isManual() ? AppUtils.getLContext().getString(R.string.yes) : "");
                    // Pattern 0.## keeps at most two decimals and drops trailing zeros: 12.3456
                    // shows as 12.35, 3.0 as 3, and NaN is replaced by 0 before formatting so it
                    // shows as 0.
                    DecimalFormat decimalFormat = new DecimalFormat("0.##");
                    wellTableRowModel.setAllele1CTValue(decimalFormat.format(Double.isNaN(snpWdResult.getData()[0]) ? 0 : snpWdResult.getData()[0]));
                    wellTableRowModel.setAllele1Fluorescence(decimalFormat.format(Double.isNaN(snpWdResult.getData()[0]) ? 0 : snpWdResult.getData()[0]));
                    // Data index 0 feeds the allele 1 columns and index 1 the allele 2 columns.
                    wellTableRowModel.setCall(getSnpGenotypeName(snpWdResult.getGenotype()));
                    wellTableRowModel.setAllele2CTValue(decimalFormat.format(Double.isNaN(snpWdResult.getData()[1]) ? 0 : snpWdResult.getData()[1]));
                    wellTableRowModel.setAllele2Fluorescence(decimalFormat.format(Double.isNaN(snpWdResult.getData()[1]) ? 0 : snpWdResult.getData()[1]));
                }
            }
        }
    }
    public String getSnpGenotypeName(int genotypeId){
        // Any id outside 0 to 4, including the -1 used in the genotype drop-down, returns this
        // empty string.
        String genotype = "";

        if(0 == genotypeId){
            genotype = AppUtils.getContext().getString(R.string.undetermined);
        }else if(1 == genotypeId){
            genotype = AppUtils.getContext().getString(R.string.homozygote1);
        }else if(2 == genotypeId){
            genotype = AppUtils.getContext().getString(R.string.homozygote2);
        }else if(3 == genotypeId){
            genotype = AppUtils.getContext().getString(R.string.heterozygote);
        }else if(4 == genotypeId){
            genotype = AppUtils.getContext().getString(R.string.ntc);
        }
        return genotype;
    }
    /**
     * 获取检孔的Ct值
     * @param wellIndex
     * @param channelIndex
     * @return String
     */
    private  String getWellCtValue(int wellIndex , int channelIndex) {
        // Returns the Ct cut to two decimals by NumUtils.cut only when a result exists and Ct is
        // positive; otherwise null, which initWell treats as no value and skips.
        CtWcResult wcResult = PrcDocument.getInstance().getExperiment().getAnalysis().getResult().getWcResult(wellIndex,channelIndex);
        if(wcResult != null){
            if(wcResult.getCt() > 0)
                return String.valueOf(NumUtils.cut(wcResult.getCt(), 2));
        }
        return null;
    }
    private WellTableRowModel fillRowWithAnalysisResult(WellTableRowModel wellTableRowModel,
                                                 AssayTask assayTask){
        // The row's well index and the task's channel select the per-well result; the replicate
        // statistics come from the experiment's getCtScResult for that result.
        CtWcResult wcResult = PrcDocument.getInstance().getExperiment().getAnalysis().getResult().getWcResult(wellTableRowModel.getWellIndex(), assayTask.getChannelIndex());
        CtScResult ctScResult = PrcDocument.getInstance().getExperiment().getCtScResult(wcResult);

        if(ctScResult != null){
            // Ct mean and SD are filled only when this well's own Ct is positive, so a well
            // without a Ct shows no group statistics.
            if(wcResult.getCt() > 0){
                wellTableRowModel.setCtMean(NumUtils.cut(ctScResult.getCtMean(), 2));
                wellTableRowModel.setCtSD(ctScResult.getCtSD());
            }

            // Concentration mean and SD need a concentration of at least 1; smaller values leave
            // those columns empty.
            if(wcResult.getConcentration() >= 1){
                wellTableRowModel.setConcentrationSD(ctScResult.getConcentrationSD());
                wellTableRowModel.setConcentrationMean(ctScResult.getConcentrationMean());
            }
        }

        if(wcResult.getCt() > 0)
            wellTableRowModel.setCtValue(String.valueOf(NumUtils.cut(wcResult.getCt(), 2)));



        // A concentration of exactly 0 shows as an empty string; any other value goes through
        // ConcentrationHelper.format.
        wellTableRowModel.setQuantityAnalysis(wcResult.getConcentration() != 0 ? ConcentrationHelper.format(wcResult.getConcentration()) : "");

        // Melt peaks are read only when the melting tab is the current curve type.
        if(curveType == 2){
            fillRowMeltResult(wellTableRowModel, assayTask);
        }

        // 2：标准品
        if(assayTask.getAssayTaskType() == AssayTaskTypeInDef.Standard) {
            // For standards the known concentration is shown unless it is 0.
            double knownConcentration = assayTask.getKnownConcentration();
            if(knownConcentration != 0)
                wellTableRowModel.setQuantity(ConcentrationHelper.format(knownConcentration));
        }

        // Returns the same row object it was given, filled in place.
        return  wellTableRowModel;
    }

    private void fillRowMeltResult(WellTableRowModel wellTableRowModel, AssayTask assayTask) {
        MeltResult meltResult = PrcDocument.getInstance().getExperiment().getAnalysis().getResult().getMeltResult();
        // The melt assay result is matched on the row's detector name, which the row took from its
        // assay task.
        if(meltResult.getAssayResults() != null){
            Optional<MeltAssayResult> meltAssayResult = meltResult.getAssayResults().stream().filter(result ->
                    (result.getChannelIndex() == assayTask.getChannelIndex()) && (Objects.equals(result.getDetectorName(), wellTableRowModel.getDetectorName())))
                    .findFirst();

            if(meltAssayResult.isPresent()){
                Optional<MeltWcResult> wcResult = meltAssayResult.get().getWcResults().stream().filter(result ->
                        (result.getChannelIndex() == assayTask.getChannelIndex()) && (result.getWellIndex() == wellTableRowModel.getWellIndex()))
                        .findFirst();

                if(wcResult.isPresent()){
                    // The list is cleared before refilling so a rebuilt row holds no peaks from an
                    // earlier pass.
                    wellTableRowModel.getAnalysisTableTmDerItemList().clear();
                    // Reads the first getValidPeakCount entries of the peaks array, one Tm and
                    // derivative pair per peak.
                    for (int i = 0; i < wcResult.get().getValidPeakCount(); i++){
                        MeltPeakInfo peak = wcResult.get().getPeaks()[i];
                        AnalysisTableTmDerItem analysisTableTmDerItem = new AnalysisTableTmDerItem();
                        // Two decimals in the device locale: a temperature of 82.456 becomes
                        // 82.46, with a comma as separator in locales that use one.
                        analysisTableTmDerItem.setTm(String.format(Locale.getDefault(), "%.2f", peak.getTemp()));
                        analysisTableTmDerItem.setDerivative(String.format(Locale.getDefault(), "%.2f", peak.getDerivative()));
                        wellTableRowModel.getAnalysisTableTmDerItemList().add(analysisTableTmDerItem);
                    }
                    if(wcResult.get().getValidPeakCount() > 0){
                    }
                }
            }
        }
    }

    public boolean isForMelt() {
        return isForMelt;
    }

    public void setForMelt(boolean forMelt) {
        isForMelt = forMelt;
    }

    public void initWellNameTypeDrops(){
        wellNameDrops.clear();
        int experimentType = PrcDocument.getInstance().getExperiment().getExperimentProperty().getExperimentType();
        // Absolute and SNP experiments offer name type 1 first; every other type offers 2 instead.
        if(experimentType == ExperimentTypeInDef.Absolute || experimentType == ExperimentTypeInDef.Snp){
            wellNameDrops.add(new DropItem(1, WellNameTypeInDef.maps.get(1),WellNameTypeInDef.maps.get(1)));
        }else {
            wellNameDrops.add(new DropItem(2, WellNameTypeInDef.maps.get(2),WellNameTypeInDef.maps.get(2)));
        }

        // Types 3, 4 and 5 are always added, so the list always holds four entries.
        wellNameDrops.add(new DropItem(3, WellNameTypeInDef.maps.get(3),WellNameTypeInDef.maps.get(3)));
        wellNameDrops.add(new DropItem(4, WellNameTypeInDef.maps.get(4),WellNameTypeInDef.maps.get(4)));
        wellNameDrops.add(new DropItem(5, WellNameTypeInDef.maps.get(5),WellNameTypeInDef.maps.get(5)));
    }
    public void initWell(){
        // The first call creates the view models; later calls reuse them by index, which needs
        // wells to hold one entry per plate well from that first call.
        boolean newCreate = wells == null || wells.isEmpty();

        AppConfig.Plate.getWellCount();
        int colCount = AppConfig.Plate.getColumnCount();
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        List<Sample> samples = experiment.getSamples();
        List<Well> source = experiment.getPlate().getWells();
        for (int index = 0; index<source.size(); index++){
            Well well = source.get(index);
            WellViewModel wellViewModel ;
            if(newCreate){
                wellViewModel = new WellViewModel();
            }else {
                wellViewModel = wells.get(index);
                // A reused view model's tasks are cleared before the fresh clones are added, so
                // tasks never accumulate across calls.
                wellViewModel.getTasks().clear();
            }


            // Plate index to grid position in row-major order: with 12 columns, index 13 gives row
            // 1, column 1.
            int colIndex = index % colCount;
            int rowIndex = index / colCount;
            String wellName = AppConfig.Plate.getWellName(rowIndex, colIndex);

            wellViewModel.setWell(well);
            wellViewModel.setWellIndex(index);
            wellViewModel.setWellName(wellName);
            wellViewModel.setWellColIndex(colIndex);
            wellViewModel.setWellRowIndex(rowIndex);
            if(!ListUtils.isEmptyList(well.getTasks())){
                for (DetectorTask task : well.getTasks()) {
                    // Each detector task is cloned so edits on the view model do not touch the
                    // experiment's plate; a task whose clone throws is logged and left out.
                    try {
                        DetectorTask clone = task.clone();
                        wellViewModel.getTasks().add(clone);
                    } catch (Exception e) {
                        LogUtils.error(e.getMessage());
                    }
                }
            }else {
                wellViewModel.getTasks().clear();
            }

            List<AssayTask> assayTasks = new ArrayList<>();
            if(!ListUtils.isEmptyList(well.getTasks())){
                well.getTasks().forEach(i->{
                    assayTasks.addAll(i.getAssayTasks());
                });

                // When the well has tasks but none contains an assay task, the assay task type
                // keeps its previous value.
                if(!assayTasks.isEmpty()){
                    wellViewModel.setAssayTaskType(assayTasks.get(0).getAssayTaskType());
                }

            }else {
                wellViewModel.setAssayTaskType(AssayTaskTypeInDef.None);
            }

            // Fixed cell size 46 by 46 with text size 8, matching the 46 used by the row and
            // column headers.
            wellViewModel.setHeight(46);
            wellViewModel.setWidth(46);
            wellViewModel.setTextSize(8);
            wellViewModel.setSampleId(well.getSampleId());

            if(!StringUtils.isEmpty(well.getSampleId())){
                // The sample name comes from the experiment's sample list by id; if no sample
                // matches, the view model keeps whatever name it held before.
                Sample sample = samples.stream().filter(p -> p.getSampleId().equals(well.getSampleId())).findFirst().orElse(null);
                if(sample != null){
                    wellViewModel.setSampleName(sample.getSampleName());
                }
            }else {
                wellViewModel.setSampleName(null);
            }

            if(!ListUtils.isEmptyList(well.getTasks())){
                StringBuilder sb = new StringBuilder();
                StringBuilder sbValue = new StringBuilder();
                // Assay names always get one line each, but Ct lines are added only for channels
                // with a Ct: three assays where only the second has a Ct give three name lines and
                // one Ct line.
                int ic = 0;
                int cnt = assayTasks.size();
                for(AssayTask task:assayTasks)
                {
                    sb.append(task.getAssay().getName());
                    String wellCtValue = getWellCtValue(index, task.getChannelIndex());

                    ic++;
                    if(ic<cnt)
                        sb.append("\n");

                    // A separator goes in front of a Ct value only when earlier text exists, so
                    // the Ct text never starts with a blank line.
                    if(wellCtValue != null && sbValue.length() > 0)
                        sbValue.append("\n");

                    if(wellCtValue != null)
                        sbValue.append(wellCtValue);
                }
                wellViewModel.setCtValue(sbValue.toString());
                wellViewModel.setAssaysName(sb.toString());

                // The detector name shown is that of the first assay task.
                if(cnt>0)
                    wellViewModel.setDetectorName(assayTasks.get(0).getAssay().getDetector().getName());
            }

            // Reused view models are already in the list and must not be added again.
            if(newCreate)
                wells.add(wellViewModel);
        }
    }
    public void initWellTitle(){
        // Appends one title per plate column from WellGridTables.titleMaps without clearing
        // wellTitles first, so each call adds another full set.
        for (int index = 0 ; index < AppConfig.Plate.getColumnCount(); index++){
            WellTitle wellTitle = new WellTitle(WellGridTables.titleMaps.get(index), index, 40, 46);
            wellTitle.setItemSelected(false);
            wellTitles.add(wellTitle);
        }
    }
    public void resetSelectedIndex(WellViewModel wellViewModel , boolean selected){
        int wellIndex = wellViewModel.getWellIndex();
        // Decides from wellViewModel.isItemSelected(): a selected well is added once, an
        // unselected one is removed if present.
        if(wellViewModel.isItemSelected()){
            if(!selectedIndexs.contains(wellIndex)){
                selectedIndexs.add(wellIndex);
            }
        }else {
            int index = selectedIndexs.indexOf(wellIndex);
            if(index >= 0){
                // Removing by the position found with indexOf matters here: passing the int well
                // index to remove would also remove by position, not by value.
                selectedIndexs.remove(index);
            }
        }
    }
    public void initWellLeft(){
        for (int index = 0 ; index  < AppConfig.Plate.getRowCount() ; index++){
            // Appends one header per plate row from WellGridTables.leftMaps, also without
            // clearing, at height 46.
            WellLeft wellLeft = new WellLeft(WellGridTables.leftMaps.get(index), index, 46);
            wellLefts.add(wellLeft);
        }
    }
    public void selectAll() {
        // Each call flips the stored state, so two calls in a row select and then deselect
        // everything.
        isSelectedAll = !isSelectedAll;

        for(WellViewModel item : wells){
            item.setItemSelected(isSelectedAll);
            if(isSelectedAll){
                if(!selectedIndexs.contains(item.getWellIndex())){
                    selectedIndexs.add(item.getWellIndex());
                }
            }
        }

        // Table rows are updated too so the grid and table show the same selection.
        for(WellTableRowModel item : wellTable){
            item.setItemSelected(isSelectedAll);
        }


        // Deselecting clears the whole index list at once instead of removing entries one by one.
        if(!isSelectedAll){
            selectedIndexs.clear();
        }
    }

    public void selectAll(boolean isSelected) {
        // Sets the state directly instead of toggling; otherwise it behaves like the no-argument
        // selectAll.
        isSelectedAll = isSelected;

        for(WellViewModel item : wells){
            item.setItemSelected(isSelectedAll);
            if(isSelectedAll){
                if(!selectedIndexs.contains(item.getWellIndex())){
                    selectedIndexs.add(item.getWellIndex());
                }
            }
        }

        for(WellTableRowModel item : wellTable){
            item.setItemSelected(isSelectedAll);
        }


        if(!isSelectedAll){
            selectedIndexs.clear();
        }
    }

    public int getWellNameType() {
        return wellNameType;
    }

    public void setWellNameType(int wellNameType) {
        // Stores the value without a change notification and without passing it on to the wells;
        // onWellNameTypeChange does that.
        this.wellNameType = wellNameType;
    }
    public void onWellNameTypeChange(int wntChanged)
    {
        // Pushes the new name type to every well view model; the wellNameType field of this class
        // is left unchanged.
        for(WellViewModel item : wells){
            item.setWellNameType(wntChanged);
        }
    }

}
