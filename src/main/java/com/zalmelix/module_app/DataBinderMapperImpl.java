/*
 * Maps layout resource ids and root-view tags to the binding class for each of 111 layouts, and
 * maps integer variable ids to names. getDataBinder(View) turns an R.layout value into a dense
 * index from 1 to 111 through INTERNAL_LAYOUT_ID_LOOKUP. It picks one of three helper methods by
 * splitting that index into blocks of 50. The chosen helper checks the view's tag against the
 * exact string "layout/<name>_0" before it constructs the matching binding. getLayoutId runs the
 * other way, from tag string to R.layout value through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. All tables are static, filled once by static
 * initializers and only read afterwards.
 */
package com.zalmelix.module_app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.databinding.ActivityMainBindingImpl;
import com.zalmelix.module_app.databinding.AnalysisSettingDialogBindingImpl;
import com.zalmelix.module_app.databinding.CurveSettingDialogBindingImpl;
import com.zalmelix.module_app.databinding.CustomAlertDialogBindingImpl;
import com.zalmelix.module_app.databinding.CustomAnalysisTableTmDerRowBindingImpl;
import com.zalmelix.module_app.databinding.CustomAnalysisTitleRowBindingImpl;
import com.zalmelix.module_app.databinding.CustomBreadItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomCaliParamsItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomConfirmDialogBindingImpl;
import com.zalmelix.module_app.databinding.CustomCtNegativeSettingItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomCtNegativeSettingTitleBindingImpl;
import com.zalmelix.module_app.databinding.CustomCtSettingItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomCtSettingTitleBindingImpl;
import com.zalmelix.module_app.databinding.CustomDialog3BindingImpl;
import com.zalmelix.module_app.databinding.CustomDialogBindingImpl;
import com.zalmelix.module_app.databinding.CustomDropCheckItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomDropGridItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomDropIconGridItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomDropIconItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomDropItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomDropLayoutBindingImpl;
import com.zalmelix.module_app.databinding.CustomDropLayoutSmallBindingImpl;
import com.zalmelix.module_app.databinding.CustomDropTextLayoutBindingImpl;
import com.zalmelix.module_app.databinding.CustomEditTextDropItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomFileDialogBindingImpl;
import com.zalmelix.module_app.databinding.CustomFileDialogItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomFileRowBindingImpl;
import com.zalmelix.module_app.databinding.CustomGridTableHeaderAnalysisBindingImpl;
import com.zalmelix.module_app.databinding.CustomGridTableHeaderBindingImpl;
import com.zalmelix.module_app.databinding.CustomGridTableHeaderRunBindingImpl;
import com.zalmelix.module_app.databinding.CustomGridTableRowAnalysisBindingImpl;
import com.zalmelix.module_app.databinding.CustomGridTableRowBindingImpl;
import com.zalmelix.module_app.databinding.CustomGridTableRowRunBindingImpl;
import com.zalmelix.module_app.databinding.CustomKeypadBindingImpl;
import com.zalmelix.module_app.databinding.CustomMeltNegativeEditItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomMeltNegativeEditTitleBindingImpl;
import com.zalmelix.module_app.databinding.CustomMeltNegativeSettingItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomMeltNegativeSettingTitleBindingImpl;
import com.zalmelix.module_app.databinding.CustomMeltSettingItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomMeltSettingTitleBindingImpl;
import com.zalmelix.module_app.databinding.CustomProjectItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomProjectTitleBindingImpl;
import com.zalmelix.module_app.databinding.CustomReportItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomSnpSettingItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomSnpSettingTitleBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableCureHeaderBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableHeaderBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableHomeHeaderBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableHomeRowBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableHomeTilingRowBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableLogAlarmHeaderBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableLogAlarmRowBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableLogUserHeaderBindingImpl;
import com.zalmelix.module_app.databinding.CustomTablePrintHeaderBindingImpl;
import com.zalmelix.module_app.databinding.CustomTablePrintMeltHeaderBindingImpl;
import com.zalmelix.module_app.databinding.CustomTablePrintRowBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableReportHeaderBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableReportRowBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableReportSnpHeaderBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableReportSnpRowBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableRowBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableTemplateHeaderBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableUsbHeaderBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableUserHeaderBindingImpl;
import com.zalmelix.module_app.databinding.CustomTableUserRowBindingImpl;
import com.zalmelix.module_app.databinding.CustomTreeBindingImpl;
import com.zalmelix.module_app.databinding.CustomTreeItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomUsbFileDialogBindingImpl;
import com.zalmelix.module_app.databinding.CustomUsbFileDialogItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomWellItemBindingImpl;
import com.zalmelix.module_app.databinding.CustomWellItemLeftBindingImpl;
import com.zalmelix.module_app.databinding.CustomWellItemTitleBindingImpl;
import com.zalmelix.module_app.databinding.DialogProcessWaitingBindingImpl;
import com.zalmelix.module_app.databinding.FragmentAboutViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentAdjustParamsViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentBackupViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentExperimentAnalysisViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentExperimentOperationViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentExperimentViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentFileCureViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentFileExperimentViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentFileManagerViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentFileTemplateViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentFileUsbViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentHomeBindingImpl;
import com.zalmelix.module_app.databinding.FragmentHomeDetailBindingImpl;
import com.zalmelix.module_app.databinding.FragmentHomeTilingBindingImpl;
import com.zalmelix.module_app.databinding.FragmentHotUpdViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentLanguageViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentLogViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentLoginBindingImpl;
import com.zalmelix.module_app.databinding.FragmentMainBindingImpl;
import com.zalmelix.module_app.databinding.FragmentProgramViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentProjectViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentReportViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentSampleViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentSettingViewBindingImpl;
import com.zalmelix.module_app.databinding.FragmentUserViewBindingImpl;
import com.zalmelix.module_app.databinding.NegativeMeltEditDialogBindingImpl;
import com.zalmelix.module_app.databinding.NegativeSettingDialogBindingImpl;
import com.zalmelix.module_app.databinding.PreviewPrintDialogBindingImpl;
import com.zalmelix.module_app.databinding.RecoveryDialogBindingImpl;
import com.zalmelix.module_app.databinding.ReportPrintSettingDialogBindingImpl;
import com.zalmelix.module_app.databinding.RunStageLayoutBindingImpl;
import com.zalmelix.module_app.databinding.RunStepLayoutBindingImpl;
import com.zalmelix.module_app.databinding.SampleRangeAddDialogBindingImpl;
import com.zalmelix.module_app.databinding.ScreenSaverDialogBindingImpl;
import com.zalmelix.module_app.databinding.SeniorDialogBindingImpl;
import com.zalmelix.module_app.databinding.UserAddDialogBindingImpl;
import com.zalmelix.module_app.databinding.UserEditDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers every lookup from fixed static tables and keeps no per-instance state, so any two
 * instances behave the same and the public methods may be called in any order. The one
 * precondition, enforced at runtime, is that a view passed for a known layout carries the tag that
 * layout is expected to have.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads that 0 as "layout not known here". Numbering follows the
   * alphabetical order of the layout names, so activity_main is 1 and user_edit_dialog is 111.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ANALYSISSETTINGDIALOG = 2;

  private static final int LAYOUT_CURVESETTINGDIALOG = 3;

  private static final int LAYOUT_CUSTOMALERTDIALOG = 4;

  private static final int LAYOUT_CUSTOMANALYSISTABLETMDERROW = 5;

  private static final int LAYOUT_CUSTOMANALYSISTITLEROW = 6;

  private static final int LAYOUT_CUSTOMBREADITEM = 7;

  private static final int LAYOUT_CUSTOMCALIPARAMSITEM = 8;

  private static final int LAYOUT_CUSTOMCONFIRMDIALOG = 9;

  private static final int LAYOUT_CUSTOMCTNEGATIVESETTINGITEM = 10;

  private static final int LAYOUT_CUSTOMCTNEGATIVESETTINGTITLE = 11;

  private static final int LAYOUT_CUSTOMCTSETTINGITEM = 12;

  private static final int LAYOUT_CUSTOMCTSETTINGTITLE = 13;

  private static final int LAYOUT_CUSTOMDIALOG = 14;

  /**
   * custom_dialog3 takes 15, right after custom_dialog at 14. The numbering sorts by layout name,
   * and a shorter name that is a prefix of a longer one comes first. The imports are ordered
   * differently, with CustomDialog3BindingImpl ahead of CustomDialogBindingImpl.
   */
  private static final int LAYOUT_CUSTOMDIALOG3 = 15;

  private static final int LAYOUT_CUSTOMDROPCHECKITEM = 16;

  private static final int LAYOUT_CUSTOMDROPGRIDITEM = 17;

  private static final int LAYOUT_CUSTOMDROPICONGRIDITEM = 18;

  private static final int LAYOUT_CUSTOMDROPICONITEM = 19;

  private static final int LAYOUT_CUSTOMDROPITEM = 20;

  private static final int LAYOUT_CUSTOMDROPLAYOUT = 21;

  private static final int LAYOUT_CUSTOMDROPLAYOUTSMALL = 22;

  private static final int LAYOUT_CUSTOMDROPTEXTLAYOUT = 23;

  private static final int LAYOUT_CUSTOMEDITTEXTDROPITEM = 24;

  private static final int LAYOUT_CUSTOMFILEDIALOG = 25;

  private static final int LAYOUT_CUSTOMFILEDIALOGITEM = 26;

  private static final int LAYOUT_CUSTOMFILEROW = 27;

  private static final int LAYOUT_CUSTOMGRIDTABLEHEADER = 28;

  private static final int LAYOUT_CUSTOMGRIDTABLEHEADERANALYSIS = 29;

  private static final int LAYOUT_CUSTOMGRIDTABLEHEADERRUN = 30;

  private static final int LAYOUT_CUSTOMGRIDTABLEROW = 31;

  private static final int LAYOUT_CUSTOMGRIDTABLEROWANALYSIS = 32;

  private static final int LAYOUT_CUSTOMGRIDTABLEROWRUN = 33;

  private static final int LAYOUT_CUSTOMKEYPAD = 34;

  private static final int LAYOUT_CUSTOMMELTNEGATIVEEDITITEM = 35;

  private static final int LAYOUT_CUSTOMMELTNEGATIVEEDITTITLE = 36;

  private static final int LAYOUT_CUSTOMMELTNEGATIVESETTINGITEM = 37;

  private static final int LAYOUT_CUSTOMMELTNEGATIVESETTINGTITLE = 38;

  private static final int LAYOUT_CUSTOMMELTSETTINGITEM = 39;

  private static final int LAYOUT_CUSTOMMELTSETTINGTITLE = 40;

  private static final int LAYOUT_CUSTOMPROJECTITEM = 41;

  private static final int LAYOUT_CUSTOMPROJECTTITLE = 42;

  private static final int LAYOUT_CUSTOMREPORTITEM = 43;

  private static final int LAYOUT_CUSTOMSNPSETTINGITEM = 44;

  private static final int LAYOUT_CUSTOMSNPSETTINGTITLE = 45;

  /**
   * custom_table is the common prefix of every custom_table_* layout, so it sorts first at 46, and
   * the table headers and rows follow it from 47 (custom_table_cure_header) to 66
   * (custom_table_user_row).
   */
  private static final int LAYOUT_CUSTOMTABLE = 46;

  private static final int LAYOUT_CUSTOMTABLECUREHEADER = 47;

  private static final int LAYOUT_CUSTOMTABLEHEADER = 48;

  private static final int LAYOUT_CUSTOMTABLEHOMEHEADER = 49;

  /**
   * Index 50 is the last one served by internalGetViewDataBinding0, because (50 - 1) / 50 = 0
   * under integer division.
   */
  private static final int LAYOUT_CUSTOMTABLEHOMEROW = 50;

  /**
   * Index 51 opens the second block: (51 - 1) / 50 = 1, so this layout and every one up to 100 is
   * built by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_CUSTOMTABLEHOMETILINGROW = 51;

  private static final int LAYOUT_CUSTOMTABLELOGALARMHEADER = 52;

  private static final int LAYOUT_CUSTOMTABLELOGALARMROW = 53;

  private static final int LAYOUT_CUSTOMTABLELOGUSERHEADER = 54;

  private static final int LAYOUT_CUSTOMTABLEPRINTHEADER = 55;

  private static final int LAYOUT_CUSTOMTABLEPRINTMELTHEADER = 56;

  private static final int LAYOUT_CUSTOMTABLEPRINTROW = 57;

  private static final int LAYOUT_CUSTOMTABLEREPORTHEADER = 58;

  private static final int LAYOUT_CUSTOMTABLEREPORTROW = 59;

  private static final int LAYOUT_CUSTOMTABLEREPORTSNPHEADER = 60;

  private static final int LAYOUT_CUSTOMTABLEREPORTSNPROW = 61;

  private static final int LAYOUT_CUSTOMTABLEROW = 62;

  private static final int LAYOUT_CUSTOMTABLETEMPLATEHEADER = 63;

  private static final int LAYOUT_CUSTOMTABLEUSBHEADER = 64;

  private static final int LAYOUT_CUSTOMTABLEUSERHEADER = 65;

  private static final int LAYOUT_CUSTOMTABLEUSERROW = 66;

  private static final int LAYOUT_CUSTOMTREE = 67;

  private static final int LAYOUT_CUSTOMTREEITEM = 68;

  private static final int LAYOUT_CUSTOMUSBFILEDIALOG = 69;

  private static final int LAYOUT_CUSTOMUSBFILEDIALOGITEM = 70;

  private static final int LAYOUT_CUSTOMWELLITEM = 71;

  private static final int LAYOUT_CUSTOMWELLITEMLEFT = 72;

  private static final int LAYOUT_CUSTOMWELLITEMTITLE = 73;

  /**
   * Names without the custom_ prefix still take their place in the single alphabetical run, so
   * dialog_process_waiting at 74 falls between custom_well_item_title (73) and fragment_about_view
   * (75).
   */
  private static final int LAYOUT_DIALOGPROCESSWAITING = 74;

  /**
   * The fragment_ layouts run from 75 here to fragment_user_view at 99. Since (75 - 1) / 50 and
   * (99 - 1) / 50 both equal 1, every fragment layout is handled by the second helper method.
   */
  private static final int LAYOUT_FRAGMENTABOUTVIEW = 75;

  private static final int LAYOUT_FRAGMENTADJUSTPARAMSVIEW = 76;

  private static final int LAYOUT_FRAGMENTBACKUPVIEW = 77;

  private static final int LAYOUT_FRAGMENTEXPERIMENTANALYSISVIEW = 78;

  private static final int LAYOUT_FRAGMENTEXPERIMENTOPERATIONVIEW = 79;

  private static final int LAYOUT_FRAGMENTEXPERIMENTVIEW = 80;

  private static final int LAYOUT_FRAGMENTFILECUREVIEW = 81;

  private static final int LAYOUT_FRAGMENTFILEEXPERIMENTVIEW = 82;

  private static final int LAYOUT_FRAGMENTFILEMANAGERVIEW = 83;

  private static final int LAYOUT_FRAGMENTFILETEMPLATEVIEW = 84;

  private static final int LAYOUT_FRAGMENTFILEUSBVIEW = 85;

  private static final int LAYOUT_FRAGMENTHOME = 86;

  private static final int LAYOUT_FRAGMENTHOMEDETAIL = 87;

  private static final int LAYOUT_FRAGMENTHOMETILING = 88;

  private static final int LAYOUT_FRAGMENTHOTUPDVIEW = 89;

  private static final int LAYOUT_FRAGMENTLANGUAGEVIEW = 90;

  private static final int LAYOUT_FRAGMENTLOGVIEW = 91;

  /**
   * fragment_log_view (91) sorts before fragment_login (92) because, after the shared
   * "fragment_log", the character '_' has a lower code than 'i'.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 92;

  private static final int LAYOUT_FRAGMENTMAIN = 93;

  private static final int LAYOUT_FRAGMENTPROGRAMVIEW = 94;

  private static final int LAYOUT_FRAGMENTPROJECTVIEW = 95;

  private static final int LAYOUT_FRAGMENTREPORTVIEW = 96;

  private static final int LAYOUT_FRAGMENTSAMPLEVIEW = 97;

  private static final int LAYOUT_FRAGMENTSETTINGVIEW = 98;

  private static final int LAYOUT_FRAGMENTUSERVIEW = 99;

  /**
   * Index 100 is the last of the second block, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_NEGATIVEMELTEDITDIALOG = 100;

  /**
   * Index 101 starts the third block: (101 - 1) / 50 = 2, handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_NEGATIVESETTINGDIALOG = 101;

  private static final int LAYOUT_PREVIEWPRINTDIALOG = 102;

  private static final int LAYOUT_RECOVERYDIALOG = 103;

  private static final int LAYOUT_REPORTPRINTSETTINGDIALOG = 104;

  private static final int LAYOUT_RUNSTAGELAYOUT = 105;

  private static final int LAYOUT_RUNSTEPLAYOUT = 106;

  private static final int LAYOUT_SAMPLERANGEADDDIALOG = 107;

  private static final int LAYOUT_SCREENSAVERDIALOG = 108;

  private static final int LAYOUT_SENIORDIALOG = 109;

  private static final int LAYOUT_USERADDDIALOG = 110;

  /**
   * 111 is the highest index and matches the capacity passed to the index table. Indices up to 150
   * still give methodIndex 2. An index of 151 or more would give 3, which has no case in
   * getDataBinder, so such a layout would get a null binding.
   */
  private static final int LAYOUT_USEREDITDIALOG = 111;

  /**
   * Keys are R.layout values and values are the dense indices above. The capacity of 111 equals
   * the number of puts in the static block. A key that was never put reads back as 0 through
   * get(int).
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(111);

  static {
    // Each put pairs one layout resource with its index. A layout left out of this block gets 0 in
    // getDataBinder and so a null binding. Putting the same resource twice keeps only the later
    // index, because SparseIntArray.put replaces the value for an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.analysis_setting_dialog, LAYOUT_ANALYSISSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.curve_setting_dialog, LAYOUT_CURVESETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_alert_dialog, LAYOUT_CUSTOMALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_analysis_table_tm_der_row, LAYOUT_CUSTOMANALYSISTABLETMDERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_analysis_title_row, LAYOUT_CUSTOMANALYSISTITLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_bread_item, LAYOUT_CUSTOMBREADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_cali_params_item, LAYOUT_CUSTOMCALIPARAMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_confirm_dialog, LAYOUT_CUSTOMCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ct_negative_setting_item, LAYOUT_CUSTOMCTNEGATIVESETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ct_negative_setting_title, LAYOUT_CUSTOMCTNEGATIVESETTINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ct_setting_item, LAYOUT_CUSTOMCTSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ct_setting_title, LAYOUT_CUSTOMCTSETTINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog3, LAYOUT_CUSTOMDIALOG3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_drop_check_item, LAYOUT_CUSTOMDROPCHECKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_drop_grid_item, LAYOUT_CUSTOMDROPGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_drop_icon_grid_item, LAYOUT_CUSTOMDROPICONGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_drop_icon_item, LAYOUT_CUSTOMDROPICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_drop_item, LAYOUT_CUSTOMDROPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_drop_layout, LAYOUT_CUSTOMDROPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_drop_layout_small, LAYOUT_CUSTOMDROPLAYOUTSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_drop_text_layout, LAYOUT_CUSTOMDROPTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_edit_text_drop_item, LAYOUT_CUSTOMEDITTEXTDROPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_file_dialog, LAYOUT_CUSTOMFILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_file_dialog_item, LAYOUT_CUSTOMFILEDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_file_row, LAYOUT_CUSTOMFILEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_grid_table_header, LAYOUT_CUSTOMGRIDTABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_grid_table_header_analysis, LAYOUT_CUSTOMGRIDTABLEHEADERANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_grid_table_header_run, LAYOUT_CUSTOMGRIDTABLEHEADERRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_grid_table_row, LAYOUT_CUSTOMGRIDTABLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_grid_table_row_analysis, LAYOUT_CUSTOMGRIDTABLEROWANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_grid_table_row_run, LAYOUT_CUSTOMGRIDTABLEROWRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_keypad, LAYOUT_CUSTOMKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_melt_negative_edit_item, LAYOUT_CUSTOMMELTNEGATIVEEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_melt_negative_edit_title, LAYOUT_CUSTOMMELTNEGATIVEEDITTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_melt_negative_setting_item, LAYOUT_CUSTOMMELTNEGATIVESETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_melt_negative_setting_title, LAYOUT_CUSTOMMELTNEGATIVESETTINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_melt_setting_item, LAYOUT_CUSTOMMELTSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_melt_setting_title, LAYOUT_CUSTOMMELTSETTINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_project_item, LAYOUT_CUSTOMPROJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_project_title, LAYOUT_CUSTOMPROJECTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_report_item, LAYOUT_CUSTOMREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_snp_setting_item, LAYOUT_CUSTOMSNPSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_snp_setting_title, LAYOUT_CUSTOMSNPSETTINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table, LAYOUT_CUSTOMTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_cure_header, LAYOUT_CUSTOMTABLECUREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_header, LAYOUT_CUSTOMTABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_home_header, LAYOUT_CUSTOMTABLEHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_home_row, LAYOUT_CUSTOMTABLEHOMEROW);
    // The 51st entry. Its index lands in the second helper method, so the pairing here only works
    // together with the case for LAYOUT_CUSTOMTABLEHOMETILINGROW in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_home_tiling_row, LAYOUT_CUSTOMTABLEHOMETILINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_log_alarm_header, LAYOUT_CUSTOMTABLELOGALARMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_log_alarm_row, LAYOUT_CUSTOMTABLELOGALARMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_log_user_header, LAYOUT_CUSTOMTABLELOGUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_print_header, LAYOUT_CUSTOMTABLEPRINTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_print_melt_header, LAYOUT_CUSTOMTABLEPRINTMELTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_print_row, LAYOUT_CUSTOMTABLEPRINTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_report_header, LAYOUT_CUSTOMTABLEREPORTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_report_row, LAYOUT_CUSTOMTABLEREPORTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_report_snp_header, LAYOUT_CUSTOMTABLEREPORTSNPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_report_snp_row, LAYOUT_CUSTOMTABLEREPORTSNPROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_row, LAYOUT_CUSTOMTABLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_template_header, LAYOUT_CUSTOMTABLETEMPLATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_usb_header, LAYOUT_CUSTOMTABLEUSBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_user_header, LAYOUT_CUSTOMTABLEUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_table_user_row, LAYOUT_CUSTOMTABLEUSERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tree, LAYOUT_CUSTOMTREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tree_item, LAYOUT_CUSTOMTREEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_usb_file_dialog, LAYOUT_CUSTOMUSBFILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_usb_file_dialog_item, LAYOUT_CUSTOMUSBFILEDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_well_item, LAYOUT_CUSTOMWELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_well_item_left, LAYOUT_CUSTOMWELLITEMLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_well_item_title, LAYOUT_CUSTOMWELLITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_process_waiting, LAYOUT_DIALOGPROCESSWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_view, LAYOUT_FRAGMENTABOUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adjust_params_view, LAYOUT_FRAGMENTADJUSTPARAMSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_backup_view, LAYOUT_FRAGMENTBACKUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_experiment_analysis_view, LAYOUT_FRAGMENTEXPERIMENTANALYSISVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_experiment_operation_view, LAYOUT_FRAGMENTEXPERIMENTOPERATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_experiment_view, LAYOUT_FRAGMENTEXPERIMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_cure_view, LAYOUT_FRAGMENTFILECUREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_experiment_view, LAYOUT_FRAGMENTFILEEXPERIMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_manager_view, LAYOUT_FRAGMENTFILEMANAGERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_template_view, LAYOUT_FRAGMENTFILETEMPLATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_usb_view, LAYOUT_FRAGMENTFILEUSBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_detail, LAYOUT_FRAGMENTHOMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tiling, LAYOUT_FRAGMENTHOMETILING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_upd_view, LAYOUT_FRAGMENTHOTUPDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_view, LAYOUT_FRAGMENTLANGUAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_view, LAYOUT_FRAGMENTLOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_view, LAYOUT_FRAGMENTPROGRAMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_view, LAYOUT_FRAGMENTPROJECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_view, LAYOUT_FRAGMENTREPORTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sample_view, LAYOUT_FRAGMENTSAMPLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_view, LAYOUT_FRAGMENTSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_view, LAYOUT_FRAGMENTUSERVIEW);
    // Index 100, the last one dispatched to internalGetViewDataBinding1; the next put,
    // negative_setting_dialog, moves to the third helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.negative_melt_edit_dialog, LAYOUT_NEGATIVEMELTEDITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.negative_setting_dialog, LAYOUT_NEGATIVESETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_print_dialog, LAYOUT_PREVIEWPRINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recovery_dialog, LAYOUT_RECOVERYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_print_setting_dialog, LAYOUT_REPORTPRINTSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.run_stage_layout, LAYOUT_RUNSTAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.run_step_layout, LAYOUT_RUNSTEPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sample_range_add_dialog, LAYOUT_SAMPLERANGEADDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_saver_dialog, LAYOUT_SCREENSAVERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.senior_dialog, LAYOUT_SENIORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_add_dialog, LAYOUT_USERADDDIALOG);
    // Adding a layout takes coordinated edits: a new constant, a put here, a case in the helper
    // chosen by (index - 1) / 50, and a tag entry in InnerLayoutIdLookup. If the case is missing,
    // getDataBinder returns null for a layout this table claims to know.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_edit_dialog, LAYOUT_USEREDITDIALOG);
  }

  /**
   * Builds the binding for a layout whose root is a single view. The R.layout value is translated
   * to a dense index, a tag is demanded for known layouts, and the index picks the helper whose
   * switch holds the matching constructor. Returns null when the id is not one of the 111 listed
   * layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never put into the table, SparseIntArray.get yields 0, which is below
    // every assigned index.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero skips straight to the final return null. The tag check below is reached only for a
    // known layout, so an untagged view of some other layout does not throw here.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed down, so the null check here and the string comparison in
      // the helper look at the same object.
      final Object tag = view.getTag();
      // A known layout with a missing tag raises a RuntimeException instead of returning null.
      // Such a view fails loudly and does not quietly come back without a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50, one helper method per group
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: index 1 (activity_main) gives (1 - 1) / 50 = 0, index 50 gives 49 / 50 = 0,
      // index 51 gives 1, index 100 gives 99 / 50 = 1, and index 111 gives 110 / 50 = 2. The table
      // only holds indices 1 to 111, so methodIndex is always 0, 1 or 2 and one of these cases is
      // taken.
      switch(methodIndex) {
        case 0: {
          // Indices 1 to 50, from activity_main to custom_table_home_row.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Indices 51 to 100, from custom_table_home_tiling_row to negative_melt_edit_dialog.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Indices 101 to 111, a partial block of eleven layouts.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for an unknown layout id. Each helper has a case for every index in its block,
    // and each case either returns or throws, so a known id never gets this far.
    return null;
  }

  /**
   * Builds bindings for indices 1 through 50. Each case accepts only the exact tag
   * "layout/<name>_0" for its own layout. The comparison calls equals on the string literal, so a
   * tag of any other type, such as an Integer, simply fails to match. On a mismatch the case
   * throws IllegalArgumentException naming the layout and echoing the received tag, so a view is
   * never paired with another layout's binding class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the dense index from INTERNAL_LAYOUT_ID_LOOKUP, so these labels are the
    // LAYOUT_ constants and never R.layout values.
    switch(internalId) {
      case LAYOUT_ACTIVITYMAIN: {
        // Only the _0 form of the tag is listed for this layout. A tag such as
        // "layout/activity_main_1" or "layout/fragment_main_0" falls through to the throw below.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        // The received tag is joined into the message by string concatenation, so a non-String tag
        // appears through its toString() and a mismatched layout name is visible in the exception.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case LAYOUT_ANALYSISSETTINGDIALOG: {
        if ("layout/analysis_setting_dialog_0".equals(tag)) {
          return new AnalysisSettingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for analysis_setting_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_CURVESETTINGDIALOG: {
        if ("layout/curve_setting_dialog_0".equals(tag)) {
          return new CurveSettingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for curve_setting_dialog is invalid. Received: " + tag);
      }
      // Failure trace: a view inflated from custom_confirm_dialog but passed with
      // R.layout.custom_alert_dialog looks up to index 4 and lands here. Its tag
      // "layout/custom_confirm_dialog_0" does not equal this literal, so the
      // IllegalArgumentException below is thrown.
      case LAYOUT_CUSTOMALERTDIALOG: {
        if ("layout/custom_alert_dialog_0".equals(tag)) {
          return new CustomAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_alert_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMANALYSISTABLETMDERROW: {
        if ("layout/custom_analysis_table_tm_der_row_0".equals(tag)) {
          return new CustomAnalysisTableTmDerRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_analysis_table_tm_der_row is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMANALYSISTITLEROW: {
        if ("layout/custom_analysis_title_row_0".equals(tag)) {
          return new CustomAnalysisTitleRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_analysis_title_row is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMBREADITEM: {
        if ("layout/custom_bread_item_0".equals(tag)) {
          return new CustomBreadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_bread_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMCALIPARAMSITEM: {
        if ("layout/custom_cali_params_item_0".equals(tag)) {
          return new CustomCaliParamsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_cali_params_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMCONFIRMDIALOG: {
        if ("layout/custom_confirm_dialog_0".equals(tag)) {
          return new CustomConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_confirm_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMCTNEGATIVESETTINGITEM: {
        if ("layout/custom_ct_negative_setting_item_0".equals(tag)) {
          return new CustomCtNegativeSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ct_negative_setting_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMCTNEGATIVESETTINGTITLE: {
        if ("layout/custom_ct_negative_setting_title_0".equals(tag)) {
          return new CustomCtNegativeSettingTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ct_negative_setting_title is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMCTSETTINGITEM: {
        if ("layout/custom_ct_setting_item_0".equals(tag)) {
          return new CustomCtSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ct_setting_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMCTSETTINGTITLE: {
        if ("layout/custom_ct_setting_title_0".equals(tag)) {
          return new CustomCtSettingTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ct_setting_title is invalid. Received: " + tag);
      }
      // The check is exact, so the similarly named custom_dialog (14) and custom_dialog3 (15)
      // cannot be confused: "layout/custom_dialog3_0" does not equal "layout/custom_dialog_0".
      case LAYOUT_CUSTOMDIALOG: {
        if ("layout/custom_dialog_0".equals(tag)) {
          return new CustomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMDIALOG3: {
        if ("layout/custom_dialog3_0".equals(tag)) {
          return new CustomDialog3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog3 is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMDROPCHECKITEM: {
        if ("layout/custom_drop_check_item_0".equals(tag)) {
          return new CustomDropCheckItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_drop_check_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMDROPGRIDITEM: {
        if ("layout/custom_drop_grid_item_0".equals(tag)) {
          return new CustomDropGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_drop_grid_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMDROPICONGRIDITEM: {
        if ("layout/custom_drop_icon_grid_item_0".equals(tag)) {
          return new CustomDropIconGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_drop_icon_grid_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMDROPICONITEM: {
        if ("layout/custom_drop_icon_item_0".equals(tag)) {
          return new CustomDropIconItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_drop_icon_item is invalid. Received: " + tag);
      }
      // Cases are listed in index order, which makes it easy to confirm that every index from 1 to
      // 50 has one: custom_drop_item is 20, between custom_drop_icon_item (19) and
      // custom_drop_layout (21).
      case LAYOUT_CUSTOMDROPITEM: {
        if ("layout/custom_drop_item_0".equals(tag)) {
          return new CustomDropItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_drop_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMDROPLAYOUT: {
        if ("layout/custom_drop_layout_0".equals(tag)) {
          return new CustomDropLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_drop_layout is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMDROPLAYOUTSMALL: {
        if ("layout/custom_drop_layout_small_0".equals(tag)) {
          return new CustomDropLayoutSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_drop_layout_small is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMDROPTEXTLAYOUT: {
        if ("layout/custom_drop_text_layout_0".equals(tag)) {
          return new CustomDropTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_drop_text_layout is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMEDITTEXTDROPITEM: {
        if ("layout/custom_edit_text_drop_item_0".equals(tag)) {
          return new CustomEditTextDropItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_edit_text_drop_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMFILEDIALOG: {
        if ("layout/custom_file_dialog_0".equals(tag)) {
          return new CustomFileDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_file_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMFILEDIALOGITEM: {
        if ("layout/custom_file_dialog_item_0".equals(tag)) {
          return new CustomFileDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_file_dialog_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMFILEROW: {
        if ("layout/custom_file_row_0".equals(tag)) {
          return new CustomFileRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_file_row is invalid. Received: " + tag);
      }
      // Three grid table header layouts (28 to 30) and three grid table row layouts (31 to 33)
      // each need their own tag. A row view handed in with a header's layout id fails this check
      // and throws.
      case LAYOUT_CUSTOMGRIDTABLEHEADER: {
        if ("layout/custom_grid_table_header_0".equals(tag)) {
          return new CustomGridTableHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_grid_table_header is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMGRIDTABLEHEADERANALYSIS: {
        if ("layout/custom_grid_table_header_analysis_0".equals(tag)) {
          return new CustomGridTableHeaderAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_grid_table_header_analysis is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMGRIDTABLEHEADERRUN: {
        if ("layout/custom_grid_table_header_run_0".equals(tag)) {
          return new CustomGridTableHeaderRunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_grid_table_header_run is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMGRIDTABLEROW: {
        if ("layout/custom_grid_table_row_0".equals(tag)) {
          return new CustomGridTableRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_grid_table_row is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMGRIDTABLEROWANALYSIS: {
        if ("layout/custom_grid_table_row_analysis_0".equals(tag)) {
          return new CustomGridTableRowAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_grid_table_row_analysis is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMGRIDTABLEROWRUN: {
        if ("layout/custom_grid_table_row_run_0".equals(tag)) {
          return new CustomGridTableRowRunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_grid_table_row_run is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMKEYPAD: {
        if ("layout/custom_keypad_0".equals(tag)) {
          return new CustomKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_keypad is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMMELTNEGATIVEEDITITEM: {
        if ("layout/custom_melt_negative_edit_item_0".equals(tag)) {
          return new CustomMeltNegativeEditItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_melt_negative_edit_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMMELTNEGATIVEEDITTITLE: {
        if ("layout/custom_melt_negative_edit_title_0".equals(tag)) {
          return new CustomMeltNegativeEditTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_melt_negative_edit_title is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMMELTNEGATIVESETTINGITEM: {
        if ("layout/custom_melt_negative_setting_item_0".equals(tag)) {
          return new CustomMeltNegativeSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_melt_negative_setting_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMMELTNEGATIVESETTINGTITLE: {
        if ("layout/custom_melt_negative_setting_title_0".equals(tag)) {
          return new CustomMeltNegativeSettingTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_melt_negative_setting_title is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMMELTSETTINGITEM: {
        if ("layout/custom_melt_setting_item_0".equals(tag)) {
          return new CustomMeltSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_melt_setting_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMMELTSETTINGTITLE: {
        if ("layout/custom_melt_setting_title_0".equals(tag)) {
          return new CustomMeltSettingTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_melt_setting_title is invalid. Received: " + tag);
      }
      // Full trace: R.layout.custom_project_item looks up to 41, (41 - 1) / 50 = 0 routes it to
      // this helper, and the tag "layout/custom_project_item_0" then produces a
      // CustomProjectItemBindingImpl.
      case LAYOUT_CUSTOMPROJECTITEM: {
        if ("layout/custom_project_item_0".equals(tag)) {
          return new CustomProjectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_project_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMPROJECTTITLE: {
        if ("layout/custom_project_title_0".equals(tag)) {
          return new CustomProjectTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_project_title is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMREPORTITEM: {
        if ("layout/custom_report_item_0".equals(tag)) {
          return new CustomReportItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_report_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMSNPSETTINGITEM: {
        if ("layout/custom_snp_setting_item_0".equals(tag)) {
          return new CustomSnpSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_snp_setting_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMSNPSETTINGTITLE: {
        if ("layout/custom_snp_setting_title_0".equals(tag)) {
          return new CustomSnpSettingTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_snp_setting_title is invalid. Received: " + tag);
      }
      // custom_table at 46 has a tag that is a prefix of the custom_table_* tags. equals compares
      // whole strings, so "layout/custom_table_row_0" does not match here.
      case LAYOUT_CUSTOMTABLE: {
        if ("layout/custom_table_0".equals(tag)) {
          return new CustomTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABLECUREHEADER: {
        if ("layout/custom_table_cure_header_0".equals(tag)) {
          return new CustomTableCureHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_cure_header is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABLEHEADER: {
        if ("layout/custom_table_header_0".equals(tag)) {
          return new CustomTableHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_header is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABLEHOMEHEADER: {
        if ("layout/custom_table_home_header_0".equals(tag)) {
          return new CustomTableHomeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_home_header is invalid. Received: " + tag);
      }
      // Last case of this helper. custom_table_home_row at 50 sits at the top of the block, while
      // custom_table_home_tiling_row at 51 lives in internalGetViewDataBinding1.
      case LAYOUT_CUSTOMTABLEHOMEROW: {
        if ("layout/custom_table_home_row_0".equals(tag)) {
          return new CustomTableHomeRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_home_row is invalid. Received: " + tag);
      }
    }
    // Only reached if internalId is outside 1 to 50. getDataBinder does not pass such a value,
    // because it derives the helper from the same index.
    return null;
  }

  /**
   * Same check-then-construct pattern as internalGetViewDataBinding0, for indices 51 through 100.
   * It covers the remaining custom_ layouts, dialog_process_waiting, every fragment_ layout and
   * negative_melt_edit_dialog.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // A case placed in the wrong helper would never run, because getDataBinder sends only indices
    // 51 to 100 here.
    switch(internalId) {
      // First case of this block: index 51, since (51 - 1) / 50 = 1.
      case LAYOUT_CUSTOMTABLEHOMETILINGROW: {
        if ("layout/custom_table_home_tiling_row_0".equals(tag)) {
          return new CustomTableHomeTilingRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_home_tiling_row is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABLELOGALARMHEADER: {
        if ("layout/custom_table_log_alarm_header_0".equals(tag)) {
          return new CustomTableLogAlarmHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_log_alarm_header is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABLELOGALARMROW: {
        if ("layout/custom_table_log_alarm_row_0".equals(tag)) {
          return new CustomTableLogAlarmRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_log_alarm_row is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABLELOGUSERHEADER: {
        if ("layout/custom_table_log_user_header_0".equals(tag)) {
          return new CustomTableLogUserHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_log_user_header is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABLEPRINTHEADER: {
        if ("layout/custom_table_print_header_0".equals(tag)) {
          return new CustomTablePrintHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_print_header is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABLEPRINTMELTHEADER: {
        if ("layout/custom_table_print_melt_header_0".equals(tag)) {
          return new CustomTablePrintMeltHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_print_melt_header is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABLEPRINTROW: {
        if ("layout/custom_table_print_row_0".equals(tag)) {
          return new CustomTablePrintRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_print_row is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABLEREPORTHEADER: {
        if ("layout/custom_table_report_header_0".equals(tag)) {
          return new CustomTableReportHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_report_header is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABLEREPORTROW: {
        if ("layout/custom_table_report_row_0".equals(tag)) {
          return new CustomTableReportRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_report_row is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABLEREPORTSNPHEADER: {
        if ("layout/custom_table_report_snp_header_0".equals(tag)) {
          return new CustomTableReportSnpHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_report_snp_header is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABLEREPORTSNPROW: {
        if ("layout/custom_table_report_snp_row_0".equals(tag)) {
          return new CustomTableReportSnpRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_report_snp_row is invalid. Received: " + tag);
      }
      // custom_table_row (62) is a different layout from custom_grid_table_row (31) in the first
      // helper and from custom_table_home_row (50). Each accepts only its own tag, so passing the
      // wrong layout id for one of these views throws.
      case LAYOUT_CUSTOMTABLEROW: {
        if ("layout/custom_table_row_0".equals(tag)) {
          return new CustomTableRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_row is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABLETEMPLATEHEADER: {
        if ("layout/custom_table_template_header_0".equals(tag)) {
          return new CustomTableTemplateHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_template_header is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABLEUSBHEADER: {
        if ("layout/custom_table_usb_header_0".equals(tag)) {
          return new CustomTableUsbHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_usb_header is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABLEUSERHEADER: {
        if ("layout/custom_table_user_header_0".equals(tag)) {
          return new CustomTableUserHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_user_header is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABLEUSERROW: {
        if ("layout/custom_table_user_row_0".equals(tag)) {
          return new CustomTableUserRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_table_user_row is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTREE: {
        if ("layout/custom_tree_0".equals(tag)) {
          return new CustomTreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_tree is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTREEITEM: {
        if ("layout/custom_tree_item_0".equals(tag)) {
          return new CustomTreeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_tree_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMUSBFILEDIALOG: {
        if ("layout/custom_usb_file_dialog_0".equals(tag)) {
          return new CustomUsbFileDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_usb_file_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMUSBFILEDIALOGITEM: {
        if ("layout/custom_usb_file_dialog_item_0".equals(tag)) {
          return new CustomUsbFileDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_usb_file_dialog_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMWELLITEM: {
        if ("layout/custom_well_item_0".equals(tag)) {
          return new CustomWellItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_well_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMWELLITEMLEFT: {
        if ("layout/custom_well_item_left_0".equals(tag)) {
          return new CustomWellItemLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_well_item_left is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMWELLITEMTITLE: {
        if ("layout/custom_well_item_title_0".equals(tag)) {
          return new CustomWellItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_well_item_title is invalid. Received: " + tag);
      }
      // dialog_process_waiting at 74 is the only dialog_-prefixed layout. It falls in this block
      // because its alphabetical position lies between the custom_ and fragment_ runs.
      case LAYOUT_DIALOGPROCESSWAITING: {
        if ("layout/dialog_process_waiting_0".equals(tag)) {
          return new DialogProcessWaitingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_process_waiting is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTABOUTVIEW: {
        if ("layout/fragment_about_view_0".equals(tag)) {
          return new FragmentAboutViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTADJUSTPARAMSVIEW: {
        if ("layout/fragment_adjust_params_view_0".equals(tag)) {
          return new FragmentAdjustParamsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adjust_params_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTBACKUPVIEW: {
        if ("layout/fragment_backup_view_0".equals(tag)) {
          return new FragmentBackupViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_backup_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTEXPERIMENTANALYSISVIEW: {
        if ("layout/fragment_experiment_analysis_view_0".equals(tag)) {
          return new FragmentExperimentAnalysisViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_experiment_analysis_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTEXPERIMENTOPERATIONVIEW: {
        if ("layout/fragment_experiment_operation_view_0".equals(tag)) {
          return new FragmentExperimentOperationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_experiment_operation_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTEXPERIMENTVIEW: {
        if ("layout/fragment_experiment_view_0".equals(tag)) {
          return new FragmentExperimentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_experiment_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFILECUREVIEW: {
        if ("layout/fragment_file_cure_view_0".equals(tag)) {
          return new FragmentFileCureViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_cure_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFILEEXPERIMENTVIEW: {
        if ("layout/fragment_file_experiment_view_0".equals(tag)) {
          return new FragmentFileExperimentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_experiment_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFILEMANAGERVIEW: {
        if ("layout/fragment_file_manager_view_0".equals(tag)) {
          return new FragmentFileManagerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_manager_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFILETEMPLATEVIEW: {
        if ("layout/fragment_file_template_view_0".equals(tag)) {
          return new FragmentFileTemplateViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_template_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFILEUSBVIEW: {
        if ("layout/fragment_file_usb_view_0".equals(tag)) {
          return new FragmentFileUsbViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_usb_view is invalid. Received: " + tag);
      }
      // The three home layouts sit side by side at 86, 87 and 88, each tagged with its own name. A
      // view from fragment_home_detail offered as fragment_home fails here and throws instead of
      // binding.
      case LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOMEDETAIL: {
        if ("layout/fragment_home_detail_0".equals(tag)) {
          return new FragmentHomeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_detail is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOMETILING: {
        if ("layout/fragment_home_tiling_0".equals(tag)) {
          return new FragmentHomeTilingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tiling is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOTUPDVIEW: {
        if ("layout/fragment_hot_upd_view_0".equals(tag)) {
          return new FragmentHotUpdViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_upd_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLANGUAGEVIEW: {
        if ("layout/fragment_language_view_0".equals(tag)) {
          return new FragmentLanguageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLOGVIEW: {
        if ("layout/fragment_log_view_0".equals(tag)) {
          return new FragmentLogViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_log_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPROGRAMVIEW: {
        if ("layout/fragment_program_view_0".equals(tag)) {
          return new FragmentProgramViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_program_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPROJECTVIEW: {
        if ("layout/fragment_project_view_0".equals(tag)) {
          return new FragmentProjectViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTREPORTVIEW: {
        if ("layout/fragment_report_view_0".equals(tag)) {
          return new FragmentReportViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_view is invalid. Received: " + tag);
      }
      // Trace: fragment_sample_view looks up to 97, (97 - 1) / 50 = 1 selects this helper, and the
      // tag "layout/fragment_sample_view_0" yields FragmentSampleViewBindingImpl.
      case LAYOUT_FRAGMENTSAMPLEVIEW: {
        if ("layout/fragment_sample_view_0".equals(tag)) {
          return new FragmentSampleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sample_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSETTINGVIEW: {
        if ("layout/fragment_setting_view_0".equals(tag)) {
          return new FragmentSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUSERVIEW: {
        if ("layout/fragment_user_view_0".equals(tag)) {
          return new FragmentUserViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_view is invalid. Received: " + tag);
      }
      // Index 100 closes this block; negative_setting_dialog at 101 starts the next helper.
      case LAYOUT_NEGATIVEMELTEDITDIALOG: {
        if ("layout/negative_melt_edit_dialog_0".equals(tag)) {
          return new NegativeMeltEditDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for negative_melt_edit_dialog is invalid. Received: " + tag);
      }
    }
    // Only reached for an index outside 51 to 100, which getDataBinder does not send here.
    return null;
  }

  /**
   * Handles the final eleven indices, 101 through 111. Indices 112 to 150 would also be routed to
   * this method, so that is where a case for such a layout would belong.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the partial third block: (101 - 1) / 50 = 2.
      case LAYOUT_NEGATIVESETTINGDIALOG: {
        if ("layout/negative_setting_dialog_0".equals(tag)) {
          return new NegativeSettingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for negative_setting_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_PREVIEWPRINTDIALOG: {
        if ("layout/preview_print_dialog_0".equals(tag)) {
          return new PreviewPrintDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_print_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_RECOVERYDIALOG: {
        if ("layout/recovery_dialog_0".equals(tag)) {
          return new RecoveryDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recovery_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTPRINTSETTINGDIALOG: {
        if ("layout/report_print_setting_dialog_0".equals(tag)) {
          return new ReportPrintSettingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_print_setting_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_RUNSTAGELAYOUT: {
        if ("layout/run_stage_layout_0".equals(tag)) {
          return new RunStageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for run_stage_layout is invalid. Received: " + tag);
      }
      case LAYOUT_RUNSTEPLAYOUT: {
        if ("layout/run_step_layout_0".equals(tag)) {
          return new RunStepLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for run_step_layout is invalid. Received: " + tag);
      }
      // Trace: sample_range_add_dialog looks up to 107, (107 - 1) / 50 = 2 picks this helper, and
      // its tag check decides between building SampleRangeAddDialogBindingImpl and throwing.
      case LAYOUT_SAMPLERANGEADDDIALOG: {
        if ("layout/sample_range_add_dialog_0".equals(tag)) {
          return new SampleRangeAddDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sample_range_add_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_SCREENSAVERDIALOG: {
        if ("layout/screen_saver_dialog_0".equals(tag)) {
          return new ScreenSaverDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_saver_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_SENIORDIALOG: {
        if ("layout/senior_dialog_0".equals(tag)) {
          return new SeniorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for senior_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_USERADDDIALOG: {
        if ("layout/user_add_dialog_0".equals(tag)) {
          return new UserAddDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_add_dialog is invalid. Received: " + tag);
      }
      // Index 111, the last layout; user_edit_dialog is also the final entry in both layout
      // tables.
      case LAYOUT_USEREDITDIALOG: {
        if ("layout/user_edit_dialog_0".equals(tag)) {
          return new UserEditDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_edit_dialog is invalid. Received: " + tag);
      }
    }
    // Only reached for an index outside 101 to 111.
    return null;
  }

  /**
   * Overload for a layout whose root consists of several views. A null or empty array returns null
   * before any lookup. For a known layout it still requires a tag on the first view and throws if
   * there is none, but no construction follows, so every path ends in null. None of the 111
   * layouts gets a binding through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first keeps the views[0] read below from indexing an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup, and the same 0-for-unknown rule, as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that passes the argument and tag checks ends here.
    return null;
  }

  /**
   * Maps a root tag back to its layout. "layout/custom_table_0" gives R.layout.custom_table
   * through InnerLayoutIdLookup. The map's keys are the same literals the helper methods accept,
   * so a view with that tag passed to getDataBinder with the returned id gets a binding instead of
   * an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // 111-entry map is built on the first call here and not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer objects and a miss gives null. The ternary turns that null into 0, so
    // the int return never auto-unboxes a null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps an integer variable id to its name, for example 0 to "_all", 169 to "model" and 297 to
   * "value". Ids outside 0 to 303 are not stored, so SparseArray.get returns null and that null is
   * passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout map, InnerBrLookup's table is filled the first time this line reads
    // sKeys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding two further mapper instances, one from the base
   * adapters library package and one from the module_common package. The initial capacity of 2
   * fits exactly those entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Both mappers are constructed anew on every call; nothing here keeps or reuses them.
    result.add(new com.zalmelix.module_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. As a nested static class it is
   * initialized only when sKeys is first read, so the table is never built if no name is ever
   * requested.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 304 covers keys 0 through 303, one per put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(304);

    static {
      // Key 0 is "_all". The other names follow in character-code order, so uppercase letters sort
      // before lowercase: expReportPrintSetting (100) precedes expanded (101), and
      // sCurveFittingEnabled (223) precedes sampleId (224).
      sKeys.put(0, "_all");
      sKeys.put(1, "absoluteVisible");
      sKeys.put(2, "adminModel");
      sKeys.put(3, "algorithmName");
      sKeys.put(4, "allele1");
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
      sKeys.put(48, "correlationFive");
      // Numbered families sort as words, not as numbers: correlationFive (48) comes before
      // correlationFour (49), correlationOne (50), correlationThree (51) and correlationTwo (52).
      // The efficiency, error, intercept and slop families follow the same pattern.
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
      sKeys.put(175, "passWord");
      sKeys.put(176, "path");
      sKeys.put(177, "peakCloseFactorText");
      sKeys.put(178, "peakSpaceText");
      sKeys.put(179, "percent");
      sKeys.put(180, "permission");
      // A bare name comes before its numbered variants because a shorter prefix sorts first:
      // positiveTemp is 182, positiveTemp1 is 183 and positiveTemp2 is 184. The qualityTemp names
      // at 194 to 196 repeat this.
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
      sKeys.put(223, "sCurveFittingEnabled");
      sKeys.put(224, "sampleId");
      sKeys.put(225, "sampleName");
      sKeys.put(226, "scanDrawable");
      sKeys.put(227, "selectAllRd");
      // selectAllRd (227) and selectLastOne (228) sort ahead of selectedAll (229) because 'A' and
      // 'L' have lower character codes than 'e'.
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
      sKeys.put(300, "vm");
      sKeys.put(301, "well");
      sKeys.put(302, "wellLyColor");
      // 303 is the largest key, so convertBrIdToString(304) or any negative id returns null.
      sKeys.put(303, "wellName");
    }
  }

  /**
   * Holds the tag-to-layout map read by getLayoutId and, like InnerBrLookup, is built lazily on
   * first access. Its keys are exactly the 111 tag strings the three helper methods compare
   * against. Each key is paired with the same R.layout value that INTERNAL_LAYOUT_ID_LOOKUP maps
   * to that layout's index.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 111 matches the number of entries put below, one per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(111);

    static {
      // Every key ends in _0, the only tag form the helper methods accept.
      // getLayoutId("layout/activity_main_0") therefore returns R.layout.activity_main, while
      // "layout/activity_main_1" returns 0.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/analysis_setting_dialog_0", R.layout.analysis_setting_dialog);
      sKeys.put("layout/curve_setting_dialog_0", R.layout.curve_setting_dialog);
      sKeys.put("layout/custom_alert_dialog_0", R.layout.custom_alert_dialog);
      sKeys.put("layout/custom_analysis_table_tm_der_row_0", R.layout.custom_analysis_table_tm_der_row);
      sKeys.put("layout/custom_analysis_title_row_0", R.layout.custom_analysis_title_row);
      sKeys.put("layout/custom_bread_item_0", R.layout.custom_bread_item);
      sKeys.put("layout/custom_cali_params_item_0", R.layout.custom_cali_params_item);
      sKeys.put("layout/custom_confirm_dialog_0", R.layout.custom_confirm_dialog);
      sKeys.put("layout/custom_ct_negative_setting_item_0", R.layout.custom_ct_negative_setting_item);
      sKeys.put("layout/custom_ct_negative_setting_title_0", R.layout.custom_ct_negative_setting_title);
      sKeys.put("layout/custom_ct_setting_item_0", R.layout.custom_ct_setting_item);
      sKeys.put("layout/custom_ct_setting_title_0", R.layout.custom_ct_setting_title);
      sKeys.put("layout/custom_dialog_0", R.layout.custom_dialog);
      sKeys.put("layout/custom_dialog3_0", R.layout.custom_dialog3);
      sKeys.put("layout/custom_drop_check_item_0", R.layout.custom_drop_check_item);
      sKeys.put("layout/custom_drop_grid_item_0", R.layout.custom_drop_grid_item);
      sKeys.put("layout/custom_drop_icon_grid_item_0", R.layout.custom_drop_icon_grid_item);
      sKeys.put("layout/custom_drop_icon_item_0", R.layout.custom_drop_icon_item);
      sKeys.put("layout/custom_drop_item_0", R.layout.custom_drop_item);
      sKeys.put("layout/custom_drop_layout_0", R.layout.custom_drop_layout);
      sKeys.put("layout/custom_drop_layout_small_0", R.layout.custom_drop_layout_small);
      sKeys.put("layout/custom_drop_text_layout_0", R.layout.custom_drop_text_layout);
      sKeys.put("layout/custom_edit_text_drop_item_0", R.layout.custom_edit_text_drop_item);
      sKeys.put("layout/custom_file_dialog_0", R.layout.custom_file_dialog);
      sKeys.put("layout/custom_file_dialog_item_0", R.layout.custom_file_dialog_item);
      sKeys.put("layout/custom_file_row_0", R.layout.custom_file_row);
      sKeys.put("layout/custom_grid_table_header_0", R.layout.custom_grid_table_header);
      sKeys.put("layout/custom_grid_table_header_analysis_0", R.layout.custom_grid_table_header_analysis);
      sKeys.put("layout/custom_grid_table_header_run_0", R.layout.custom_grid_table_header_run);
      sKeys.put("layout/custom_grid_table_row_0", R.layout.custom_grid_table_row);
      sKeys.put("layout/custom_grid_table_row_analysis_0", R.layout.custom_grid_table_row_analysis);
      sKeys.put("layout/custom_grid_table_row_run_0", R.layout.custom_grid_table_row_run);
      sKeys.put("layout/custom_keypad_0", R.layout.custom_keypad);
      sKeys.put("layout/custom_melt_negative_edit_item_0", R.layout.custom_melt_negative_edit_item);
      sKeys.put("layout/custom_melt_negative_edit_title_0", R.layout.custom_melt_negative_edit_title);
      sKeys.put("layout/custom_melt_negative_setting_item_0", R.layout.custom_melt_negative_setting_item);
      sKeys.put("layout/custom_melt_negative_setting_title_0", R.layout.custom_melt_negative_setting_title);
      sKeys.put("layout/custom_melt_setting_item_0", R.layout.custom_melt_setting_item);
      sKeys.put("layout/custom_melt_setting_title_0", R.layout.custom_melt_setting_title);
      sKeys.put("layout/custom_project_item_0", R.layout.custom_project_item);
      sKeys.put("layout/custom_project_title_0", R.layout.custom_project_title);
      sKeys.put("layout/custom_report_item_0", R.layout.custom_report_item);
      sKeys.put("layout/custom_snp_setting_item_0", R.layout.custom_snp_setting_item);
      sKeys.put("layout/custom_snp_setting_title_0", R.layout.custom_snp_setting_title);
      sKeys.put("layout/custom_table_0", R.layout.custom_table);
      sKeys.put("layout/custom_table_cure_header_0", R.layout.custom_table_cure_header);
      sKeys.put("layout/custom_table_header_0", R.layout.custom_table_header);
      sKeys.put("layout/custom_table_home_header_0", R.layout.custom_table_home_header);
      sKeys.put("layout/custom_table_home_row_0", R.layout.custom_table_home_row);
      sKeys.put("layout/custom_table_home_tiling_row_0", R.layout.custom_table_home_tiling_row);
      sKeys.put("layout/custom_table_log_alarm_header_0", R.layout.custom_table_log_alarm_header);
      sKeys.put("layout/custom_table_log_alarm_row_0", R.layout.custom_table_log_alarm_row);
      sKeys.put("layout/custom_table_log_user_header_0", R.layout.custom_table_log_user_header);
      sKeys.put("layout/custom_table_print_header_0", R.layout.custom_table_print_header);
      sKeys.put("layout/custom_table_print_melt_header_0", R.layout.custom_table_print_melt_header);
      sKeys.put("layout/custom_table_print_row_0", R.layout.custom_table_print_row);
      sKeys.put("layout/custom_table_report_header_0", R.layout.custom_table_report_header);
      sKeys.put("layout/custom_table_report_row_0", R.layout.custom_table_report_row);
      sKeys.put("layout/custom_table_report_snp_header_0", R.layout.custom_table_report_snp_header);
      sKeys.put("layout/custom_table_report_snp_row_0", R.layout.custom_table_report_snp_row);
      sKeys.put("layout/custom_table_row_0", R.layout.custom_table_row);
      sKeys.put("layout/custom_table_template_header_0", R.layout.custom_table_template_header);
      sKeys.put("layout/custom_table_usb_header_0", R.layout.custom_table_usb_header);
      sKeys.put("layout/custom_table_user_header_0", R.layout.custom_table_user_header);
      sKeys.put("layout/custom_table_user_row_0", R.layout.custom_table_user_row);
      sKeys.put("layout/custom_tree_0", R.layout.custom_tree);
      sKeys.put("layout/custom_tree_item_0", R.layout.custom_tree_item);
      sKeys.put("layout/custom_usb_file_dialog_0", R.layout.custom_usb_file_dialog);
      sKeys.put("layout/custom_usb_file_dialog_item_0", R.layout.custom_usb_file_dialog_item);
      sKeys.put("layout/custom_well_item_0", R.layout.custom_well_item);
      sKeys.put("layout/custom_well_item_left_0", R.layout.custom_well_item_left);
      sKeys.put("layout/custom_well_item_title_0", R.layout.custom_well_item_title);
      sKeys.put("layout/dialog_process_waiting_0", R.layout.dialog_process_waiting);
      sKeys.put("layout/fragment_about_view_0", R.layout.fragment_about_view);
      sKeys.put("layout/fragment_adjust_params_view_0", R.layout.fragment_adjust_params_view);
      sKeys.put("layout/fragment_backup_view_0", R.layout.fragment_backup_view);
      sKeys.put("layout/fragment_experiment_analysis_view_0", R.layout.fragment_experiment_analysis_view);
      sKeys.put("layout/fragment_experiment_operation_view_0", R.layout.fragment_experiment_operation_view);
      sKeys.put("layout/fragment_experiment_view_0", R.layout.fragment_experiment_view);
      sKeys.put("layout/fragment_file_cure_view_0", R.layout.fragment_file_cure_view);
      sKeys.put("layout/fragment_file_experiment_view_0", R.layout.fragment_file_experiment_view);
      sKeys.put("layout/fragment_file_manager_view_0", R.layout.fragment_file_manager_view);
      sKeys.put("layout/fragment_file_template_view_0", R.layout.fragment_file_template_view);
      sKeys.put("layout/fragment_file_usb_view_0", R.layout.fragment_file_usb_view);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_detail_0", R.layout.fragment_home_detail);
      sKeys.put("layout/fragment_home_tiling_0", R.layout.fragment_home_tiling);
      sKeys.put("layout/fragment_hot_upd_view_0", R.layout.fragment_hot_upd_view);
      sKeys.put("layout/fragment_language_view_0", R.layout.fragment_language_view);
      sKeys.put("layout/fragment_log_view_0", R.layout.fragment_log_view);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_program_view_0", R.layout.fragment_program_view);
      sKeys.put("layout/fragment_project_view_0", R.layout.fragment_project_view);
      sKeys.put("layout/fragment_report_view_0", R.layout.fragment_report_view);
      sKeys.put("layout/fragment_sample_view_0", R.layout.fragment_sample_view);
      sKeys.put("layout/fragment_setting_view_0", R.layout.fragment_setting_view);
      sKeys.put("layout/fragment_user_view_0", R.layout.fragment_user_view);
      sKeys.put("layout/negative_melt_edit_dialog_0", R.layout.negative_melt_edit_dialog);
      sKeys.put("layout/negative_setting_dialog_0", R.layout.negative_setting_dialog);
      sKeys.put("layout/preview_print_dialog_0", R.layout.preview_print_dialog);
      sKeys.put("layout/recovery_dialog_0", R.layout.recovery_dialog);
      sKeys.put("layout/report_print_setting_dialog_0", R.layout.report_print_setting_dialog);
      sKeys.put("layout/run_stage_layout_0", R.layout.run_stage_layout);
      sKeys.put("layout/run_step_layout_0", R.layout.run_step_layout);
      sKeys.put("layout/sample_range_add_dialog_0", R.layout.sample_range_add_dialog);
      sKeys.put("layout/screen_saver_dialog_0", R.layout.screen_saver_dialog);
      sKeys.put("layout/senior_dialog_0", R.layout.senior_dialog);
      sKeys.put("layout/user_add_dialog_0", R.layout.user_add_dialog);
      // Last of the 111 entries. A layout added to INTERNAL_LAYOUT_ID_LOOKUP and to a helper
      // method also needs its tag here, or getLayoutId reports 0 for it.
      sKeys.put("layout/user_edit_dialog_0", R.layout.user_edit_dialog);
    }
  }
}
