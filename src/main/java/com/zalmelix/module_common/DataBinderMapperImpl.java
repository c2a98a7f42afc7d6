/*
 * Answers the data-binding runtime's mapper queries for module_common. Every layout lookup answers
 * null or 0, and the only real data is a static id-to-name table read by convertBrIdToString. The
 * table sits in the nested InnerBrLookup class, so Java's class-initialisation rule builds its 304
 * entries once, on the first name lookup, and never on a layout query. collectDependencies hands
 * out a new empty list on each call.
 */
package com.zalmelix.module_common;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding mapper of the module_common package. The package has no layouts of its own, so it
 * binds no view and knows no layout tag; it only names the variable ids of its BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Null for every layoutId, whatever the view, so no binding object is ever created by this
   * mapper for a single root view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  /**
   * Same answer for layouts with several root views: null for every id, and the views array is not
   * read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found answer and is returned for every tag, including a null tag, since the tag
    // is never read.
    return 0;
  }

  /**
   * Returns the name of a binding variable id, or null for an id that is not in the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here loads InnerBrLookup and fills the table. SparseArray.get returns null
    // for an absent key, so an id below 0 or above 303 gives null, while 62 gives dataKind and 210
    // gives reportType.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * This package depends on no other data-binding module, so the list is empty.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 0 because nothing is added; a new list per call means a caller that modifies it
    // cannot affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Id-to-name table for the ids of module_common.BR, filled when convertBrIdToString first
   * touches sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 304 matches the ids 0 through 303 put below, so filling never grows the arrays.
     * Only the static block writes to this map. The JVM guards class initialisation, so concurrent
     * first lookups all see the finished table.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(304);

    static {
      // Id 0 is the data-binding catch-all id, the one BaseObservable.notifyChange reports to say
      // that every property may have changed.
      sKeys.put(0, "_all");
      // From here the names follow sorted string order with consecutive ids. Because keys arrive
      // in ascending order, each put lands at the end of SparseArray's sorted key array, and no
      // earlier key moves.
      sKeys.put(1, "absoluteVisible");
      sKeys.put(2, "adminModel");
      sKeys.put(3, "algorithmName");
      sKeys.put(4, "allele1");
      // allele1 comes before allele1CTValue because a name that is a prefix of another sorts
      // first; positiveTemp before positiveTemp1 and proj before project follow the same rule.
      sKeys.put(5, "allele1CTValue");
      sKeys.put(6, "allele1Fluorescence");
      sKeys.put(7, "allele2");
      sKeys.put(8, "allele2CTValue");
      sKeys.put(9, "allele2Fluorescence");
      sKeys.put(10, "amplification");
      sKeys.put(11, "amplificationChecked");
      sKeys.put(12, "amplificationVisible");
      sKeys.put(13, "analysisTableTmDerItemList");
      sKeys.put(14, "androidVer");
      sKeys.put(15, "assayName");
      sKeys.put(16, "assayTaskName");
      sKeys.put(17, "assayTaskType");
      sKeys.put(18, "assayTaskTypeName");
      sKeys.put(19, "automaticBaseline");
      sKeys.put(20, "automaticThreshold");
      sKeys.put(21, "availableMemory");
      sKeys.put(22, "baselineEndText");
      sKeys.put(23, "baselineStartText");
      sKeys.put(24, "bgDrawable");
      sKeys.put(25, "btnMinusCycleEnabled");
      sKeys.put(26, "btnPluseCycleEnabled");
      sKeys.put(27, "call");
      sKeys.put(28, "canBackExperiment");
      sKeys.put(29, "canBackHome");
      sKeys.put(30, "canDisable");
      sKeys.put(31, "canEdit");
      sKeys.put(32, "canPrint");
      sKeys.put(33, "channelType");
      sKeys.put(34, "checked");
      sKeys.put(35, "checkedButtonId");
      sKeys.put(36, "checker");
      sKeys.put(37, "chkShowUnStdPointsIsChecked");
      sKeys.put(38, "color");
      sKeys.put(39, "concentration");
      sKeys.put(40, "concentrationMean");
      sKeys.put(41, "concentrationMeanStr");
      sKeys.put(42, "concentrationSD");
      sKeys.put(43, "concentrationSDStr");
      sKeys.put(44, "conclusion");
      sKeys.put(45, "confirmPwd");
      sKeys.put(46, "contentText");
      sKeys.put(47, "copyRight");
      // The numbered groups sort by their spelled suffix, not by count: correlationFive (48),
      // Four, One, Three, then Two (52), and the efficiency, error, intercept and slop groups
      // repeat that order.
      sKeys.put(48, "correlationFive");
      sKeys.put(49, "correlationFour");
      sKeys.put(50, "correlationOne");
      sKeys.put(51, "correlationThree");
      sKeys.put(52, "correlationTwo");
      sKeys.put(53, "coverOpened");
      sKeys.put(54, "createTime");
      sKeys.put(55, "ct");
      sKeys.put(56, "ctMean");
      sKeys.put(57, "ctSD");
      sKeys.put(58, "ctValue");
      sKeys.put(59, "currentLogMode");
      sKeys.put(60, "curveType");
      sKeys.put(61, "cycleCount");
      // dataKind, the name SnpSettingModel exposes through its @Bindable getDataKind, is stored
      // here under id 62.
      sKeys.put(62, "dataKind");
      sKeys.put(63, "defaultJudgement");
      sKeys.put(64, "defaultPrintReferenceValueTxt");
      sKeys.put(65, "defaultReferenceConcentrationTxt");
      sKeys.put(66, "defaultReferenceCtTxt");
      sKeys.put(67, "derivative");
      sKeys.put(68, "detect");
      sKeys.put(69, "detectResult");
      sKeys.put(70, "detectorName");
      sKeys.put(71, "detectorNameFive");
      sKeys.put(72, "detectorNameFour");
      sKeys.put(73, "detectorNameOne");
      sKeys.put(74, "detectorNameThree");
      sKeys.put(75, "detectorNameTwo");
      sKeys.put(76, "dialogTitle");
      sKeys.put(77, "dialogType");
      sKeys.put(78, "displayName");
      sKeys.put(79, "displayTime");
      sKeys.put(80, "dlgContent");
      sKeys.put(81, "dlgInput");
      sKeys.put(82, "dlgInputTitle");
      sKeys.put(83, "dlgTitle");
      sKeys.put(84, "dp");
      sKeys.put(85, "dropItem");
      sKeys.put(86, "dropItems");
      sKeys.put(87, "dyeName");
      sKeys.put(88, "editable");
      sKeys.put(89, "efficiencyFive");
      sKeys.put(90, "efficiencyFour");
      sKeys.put(91, "efficiencyOne");
      sKeys.put(92, "efficiencyThree");
      sKeys.put(93, "efficiencyTwo");
      sKeys.put(94, "endTime");
      sKeys.put(95, "errorFive");
      sKeys.put(96, "errorFour");
      sKeys.put(97, "errorOne");
      sKeys.put(98, "errorThree");
      sKeys.put(99, "errorTwo");
      sKeys.put(100, "expReportPrintSetting");
      sKeys.put(101, "expanded");
      sKeys.put(102, "experimentName");
      sKeys.put(103, "experimentType");
      sKeys.put(104, "extBeginCycle");
      sKeys.put(105, "fileName");
      sKeys.put(106, "filmUpgradePath");
      sKeys.put(107, "finishReadOnly");
      sKeys.put(108, "fiveVisibility");
      sKeys.put(109, "fluScan");
      sKeys.put(110, "fourVisibility");
      sKeys.put(111, "gainEdit");
      sKeys.put(112, "genotype");
      sKeys.put(113, "gradTemRange");
      sKeys.put(114, "gradTemp");
      sKeys.put(115, "graphIntensity");
      sKeys.put(116, "hasInput");
      sKeys.put(117, "holdingSecondsStr");
      sKeys.put(118, "hospitalName");
      // The header names used by PrintReportModel and the report setting dialog are all present:
      // checker 36, hospitalName 118, reportName 209 and tester 278.
      sKeys.put(119, "hotLidClosedTemp");
      sKeys.put(120, "hotLidEdit");
      sKeys.put(121, "hotLidTemp");
      sKeys.put(122, "hotTemp");
      sKeys.put(123, "icon");
      sKeys.put(124, "importPath");
      sKeys.put(125, "inControl");
      sKeys.put(126, "index");
      sKeys.put(127, "inputValue");
      sKeys.put(128, "interceptFive");
      sKeys.put(129, "interceptFour");
      sKeys.put(130, "interceptOne");
      sKeys.put(131, "interceptThree");
      sKeys.put(132, "interceptTwo");
      sKeys.put(133, "isDir");
      sKeys.put(134, "isFirstRun");
      sKeys.put(135, "isKeepManualCalls");
      sKeys.put(136, "isRoot");
      sKeys.put(137, "isRunning");
      sKeys.put(138, "isUsedImportedSetting");
      sKeys.put(139, "itemSelected");
      sKeys.put(140, "itemType");
      sKeys.put(141, "keypadResult");
      sKeys.put(142, "label");
      sKeys.put(143, "languageType");
      sKeys.put(144, "leaveRunSeconds");
      sKeys.put(145, "length");
      sKeys.put(146, "level");
      sKeys.put(147, "lineColor");
      sKeys.put(148, "logChecked");
      sKeys.put(149, "loginModel");
      sKeys.put(150, "loginTime");
      sKeys.put(151, "logoutMinTime");
      sKeys.put(152, "logoutSecTime");
      sKeys.put(153, "logoutTime");
      sKeys.put(154, "machineSettingChecked");
      sKeys.put(155, "maxTemText");
      sKeys.put(156, "maxWidthText");
      sKeys.put(157, "meltAlias");
      sKeys.put(158, "meltVisible");
      sKeys.put(159, "meltingChecked");
      sKeys.put(160, "meltingCurveType");
      sKeys.put(161, "meltingVisible");
      sKeys.put(162, "memoryMark");
      sKeys.put(163, "menuType");
      sKeys.put(164, "method");
      sKeys.put(165, "minTemText");
      sKeys.put(166, "minTmText");
      sKeys.put(167, "minWidthText");
      sKeys.put(168, "modeType");
      sKeys.put(169, "model");
      sKeys.put(170, "name");
      sKeys.put(171, "newPwd");
      sKeys.put(172, "oldPwd");
      sKeys.put(173, "oneVisibility");
      sKeys.put(174, "operatorUpgradePath");
      // Lookups are case-sensitive, so passWord here and pwd at 190 are two separate ids.
      sKeys.put(175, "passWord");
      sKeys.put(176, "path");
      sKeys.put(177, "peakCloseFactorText");
      sKeys.put(178, "peakSpaceText");
      sKeys.put(179, "percent");
      sKeys.put(180, "permission");
      sKeys.put(181, "plotType");
      sKeys.put(182, "positiveTemp");
      sKeys.put(183, "positiveTemp1");
      sKeys.put(184, "positiveTemp2");
      sKeys.put(185, "preName");
      sKeys.put(186, "print");
      sKeys.put(187, "process");
      sKeys.put(188, "proj");
      sKeys.put(189, "project");
      sKeys.put(190, "pwd");
      sKeys.put(191, "pwdAlarmHourTime");
      sKeys.put(192, "pwdAlarmMinTime");
      sKeys.put(193, "pwdAlarmTime");
      sKeys.put(194, "qualityTemp");
      sKeys.put(195, "qualityTemp1");
      sKeys.put(196, "qualityTemp2");
      sKeys.put(197, "quantity");
      sKeys.put(198, "quantityAnalysis");
      sKeys.put(199, "rampRate");
      sKeys.put(200, "readOnly");
      sKeys.put(201, "refValue");
      sKeys.put(202, "referenceConcentrationTxt");
      sKeys.put(203, "referenceCtTxt");
      sKeys.put(204, "referenceValue");
      sKeys.put(205, "relativeVisible");
      sKeys.put(206, "remember");
      sKeys.put(207, "renderBgDraw");
      sKeys.put(208, "reportDate");
      sKeys.put(209, "reportName");
      sKeys.put(210, "reportType");
      sKeys.put(211, "result");
      sKeys.put(212, "root");
      sKeys.put(213, "rowIndex");
      sKeys.put(214, "runCycle");
      sKeys.put(215, "runMode");
      sKeys.put(216, "runSeconds");
      sKeys.put(217, "runStageType");
      sKeys.put(218, "runStageTypeNm");
      sKeys.put(219, "runStageViewModel");
      sKeys.put(220, "runStepViewModel");
      sKeys.put(221, "runTemplate");
      sKeys.put(222, "runTimeStr");
      // sCurveFittingEnabled sorts ahead of sampleId because uppercase C has a lower code point
      // than lowercase a, so the order is by code point and does not ignore case.
      sKeys.put(223, "sCurveFittingEnabled");
      sKeys.put(224, "sampleId");
      sKeys.put(225, "sampleName");
      sKeys.put(226, "scanDrawable");
      sKeys.put(227, "selectAllRd");
      sKeys.put(228, "selectLastOne");
      sKeys.put(229, "selectedAll");
      sKeys.put(230, "selectedDropItem");
      sKeys.put(231, "selectedMeltingDropItem");
      sKeys.put(232, "selectedMeltingType");
      sKeys.put(233, "selectedSnpGenotypeDropItem");
      sKeys.put(234, "selectedStandardDropItem");
      sKeys.put(235, "selectedTestingItemsDropItem");
      sKeys.put(236, "selectedType");
      sKeys.put(237, "selectedUsbFileName");
      sKeys.put(238, "serialNo");
      sKeys.put(239, "setTemp");
      sKeys.put(240, "setting");
      sKeys.put(241, "settingRdCheckedId");
      sKeys.put(242, "showAll");
      sKeys.put(243, "showCtSetting");
      sKeys.put(244, "showMeltSetting");
      sKeys.put(245, "showRawData");
      sKeys.put(246, "showSnpSetting");
      sKeys.put(247, "showStdSetting");
      sKeys.put(248, "showTable");
      sKeys.put(249, "showThreshold");
      sKeys.put(250, "showUsb");
      sKeys.put(251, "showUserName");
      sKeys.put(252, "showYesOrNo");
      sKeys.put(253, "size");
      // The five slop entries, ids 254 to 258, follow the same spelled-suffix order as the other
      // numbered groups.
      sKeys.put(254, "slopFive");
      sKeys.put(255, "slopFour");
      sKeys.put(256, "slopOne");
      sKeys.put(257, "slopThree");
      sKeys.put(258, "slopTwo");
      sKeys.put(259, "snpChecked");
      sKeys.put(260, "snpVisible");
      sKeys.put(261, "softVer");
      sKeys.put(262, "softWare");
      sKeys.put(263, "splitValue");
      sKeys.put(264, "standardChecked");
      sKeys.put(265, "standardVisible");
      sKeys.put(266, "startTemp");
      sKeys.put(267, "startTime");
      sKeys.put(268, "startValue");
      sKeys.put(269, "stepHoldingSeconds");
      sKeys.put(270, "stepTemp");
      sKeys.put(271, "stepTempStat");
      sKeys.put(272, "tableLyColor");
      sKeys.put(273, "tableRowItem");
      sKeys.put(274, "target");
      sKeys.put(275, "targetName");
      sKeys.put(276, "targetTemp");
      sKeys.put(277, "tempChangeVal");
      sKeys.put(278, "tester");
      sKeys.put(279, "textSize");
      sKeys.put(280, "threeVisibility");
      sKeys.put(281, "threshold");
      sKeys.put(282, "thresholdText");
      sKeys.put(283, "timeChangeVal");
      sKeys.put(284, "titles");
      sKeys.put(285, "tm");
      sKeys.put(286, "totalMemory");
      sKeys.put(287, "twoVisibility");
      sKeys.put(288, "type");
      sKeys.put(289, "unit");
      sKeys.put(290, "useAdvancedFitting");
      sKeys.put(291, "usedStep");
      sKeys.put(292, "userDbChecked");
      sKeys.put(293, "userName");
      sKeys.put(294, "userSetType");
      sKeys.put(295, "userType");
      sKeys.put(296, "userTypeName");
      sKeys.put(297, "value");
      sKeys.put(298, "viewId");
      sKeys.put(299, "viewType");
      // availableMemory (21) and totalMemory (286) sit far apart because the order is purely
      // alphabetical, with no grouping by meaning.
      sKeys.put(300, "vm");
      sKeys.put(301, "well");
      sKeys.put(302, "wellLyColor");
      // wellName at id 303 is the last and highest key, one below the capacity of 304.
      sKeys.put(303, "wellName");
    }
  }
}
