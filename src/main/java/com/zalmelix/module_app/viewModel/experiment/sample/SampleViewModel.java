/*
 * Backs a plate-sample editing page by holding one SampleModel in LiveData and linking it to
 * dropdowns, text fields, a well grid with column and row headers, and a well table, all held
 * through weak references. Clicks on wells, headers or table rows, and slide gestures, change the
 * selection flags and the model's selected index set. resetDrop then copies the lowest selected
 * well's task type, concentration, id and name into the page values. Edits flow back through
 * focus-loss listeners and dropdown callbacks into the SampleModel change methods. Views are bound
 * first, then initAdapter builds adapters over the model lists, and onLoad must run before any
 * well long-press.
 */
package com.zalmelix.module_app.viewModel.experiment.sample;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.R;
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
import com.zalmelix.module_app.custom.SlideSelectTouchListener;
import com.zalmelix.module_app.enums.StartRunCheckResult;
import com.zalmelix.module_app.manager.helper.AnalysisHelper;
import com.zalmelix.module_app.manager.helper.ExperimentFileHelper;
import com.zalmelix.module_app.manager.helper.PcrRunHelper;
import com.zalmelix.module_app.model.AnalysisSetting;
import com.zalmelix.module_app.model.StandardCurveSetting;
import com.zalmelix.module_app.utils.FileDialogHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.SampleHelper;
import com.zalmelix.module_app.utils.WaitingBoxUtils;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.ExperimentViewModel;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.Sample;
import com.zalmelix.module_app.window.analysis.StandardSettingModel;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class SampleViewModel extends ViewModel {

    private static final String TAG = "Sample";
    /**
     * Seeded by the constructor and never replaced here, so most handlers dereference its value
     * without a null check.
     */
    final MutableLiveData<SampleModel> liveModel = new MutableLiveData<>();
    /**
     * Each adapter stays null until initAdapter builds it, and the matching bind method sets it
     * back to null when a different view is bound.
     */
    CustomListAdapter<DropItem> mCustomDropsAdapter;
    CustomListAdapter<DropItem> mCustomConcentrationAdapter;
    CustomListAdapter<DropItem> mCustomGradDropsAdapter;
    CustomListAdapter<DropItem> mCustomPopDropsAdapter;
    CustomWellGridAdapter mCustomWellGridAdapter;
    CustomWellGridTitleAdapter mCustomWellGridTitleAdapter;
    CustomWellGridLeftAdapter mCustomWellGridLeftAdapter;
    CustomGridTableAdapter mCustomGridTableAdapter;
    /**
     * The well-name popup currently on screen, or null; showPopWindow closes any existing popup
     * before opening another.
     */
    PopupWindow popupWindow = null;
    /**
     * Set once in onLoad from the application context and used only to inflate and style the
     * popup.
     */
    WeakReference<Context> mContext;
    /**
     * Views are held weakly so this ViewModel does not keep them reachable; the handlers that
     * tolerate an unbound view check both the reference and its target.
     */
    WeakReference<CustomDropGrid> assayTaskDropRef;
    WeakReference<CustomDrop> gradTaskDropRef;
    WeakReference<CustomDropGrid> concentrationSelectRef;
    WeakReference<EditText> sampleIdTxtRef;
    WeakReference<EditText> sampleNameTxtRef;
    WeakReference<EditText> concentrationTxtRef;


    WeakReference<CustomWellGridLeft> wellGridLeftRef;
    WeakReference<CustomWellGridTitle> wellGridTitleRef;
    WeakReference<CustomWellGrid> wellGridRef;
    WeakReference<CustomGridTable> gridTableRef;

    /**
     * Remembers the key last chosen in the well-name popup, starting at 3; initSource sets it back
     * to 3 when the experiment type changes, and showPopWindow uses it to mark the checked entry.
     */
    DropItem popDropItem =new DropItem(3," ",
            " ",true);

    /**
     * The model is told about a new well-name type only when the key differs from the remembered
     * one, so re-picking the current entry changes nothing. The popup is closed on every call,
     * even for a null item.
     */
    CustomListAdapter.OnItemSelect<DropItem> mOnPopItemSelect = item -> {
        if (item != null) {
            if(item.getKey()!= popDropItem.getKey())
            {
                Objects.requireNonNull(liveModel.getValue()).onWellNameTypeChange(item.getKey());
            }
            item.setItemSelected(true);
            popDropItem.setKey(item.getKey());
            popDropItem.setItemSelected(true);
        }
        closePopWindow();
    };

    /**
     * After the model applies the chosen task type, resetDrop re-reads the lowest selected well so
     * the page shows what the wells now hold.
     */
    final CustomListAdapter.OnItemSelect<DropItem> mOnItemSelect = item -> {
        Objects.requireNonNull(liveModel.getValue()).onAssayTaskTypeChange(item);
        resetDrop();
    };

    /**
     * A value picked from the concentration list takes the same path as a value typed into the
     * concentration field.
     */
    final CustomListAdapter.OnItemSelect<DropItem> mOnConcentrationSelect = item -> {
        Log.i(TAG, "选中浓度数据: " + item.getValue());
        updateConcentration(item.getValue());
    };

    /**
     * The grad type goes straight into the current experiment's properties and bypasses
     * SampleModel.
     */
    final CustomListAdapter.OnItemSelect<DropItem> mOnGradItemSelect = item -> {
        PrcDocument.getInstance().getExperiment().getExperimentProperty().setGradType(item.getKey());
    };


    /**
     * Toggles the well, then gives every table row with the same well index the same state, so the
     * grid position is used as the well index. After the model's selected index set is updated,
     * resetDrop refreshes the fields.
     */
    CustomWellGridAdapter.ItemClickListener onWellClick = (position, model) -> {
        model.setItemSelected(!model.isItemSelected());
        liveModel.getValue().wellTable.stream().filter(m-> m.getWellIndex() == position).forEach(m->{
            m.setItemSelected(model.isItemSelected());
        });
        liveModel.getValue().resetSelectedIndex(model, model.isItemSelected());
        resetDrop();
    };

    /**
     * Anchors the popup just below the pressed view in screen coordinates. For example, a cell
     * whose top is at y=400 with a height of 50 opens the popup at y=450.
     */
    CustomWellGridAdapter.ItemLongClickListener onWellLongClick = (v, position, data) -> {
        int[] xy =new int[2];
        v.getLocationOnScreen(xy);
        int height = v.getMeasuredHeight();
        xy[1] += height;
        showPopWindow(v, xy);
    };

    /**
     * Needs mContext from onLoad. Returns without showing anything if onLoad has not yet built the
     * popup adapter. Flags in wellNameDrops mark the entry matching popDropItem; they are seen by
     * the adapter because onLoad built it over that same list.
     */
    private void showPopWindow( View v, int[] xy) {
        if(popupWindow != null){
            closePopWindow();
        }

        LayoutInflater inflater = (LayoutInflater) mContext.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.custom_drop_radius_lv,null,false);
        ListView listView =popupView.findViewById(R.id.pop_listView);
        if(mCustomPopDropsAdapter==null)
        {
            return;
        }
        //需要设定选中，多个设定
        for(DropItem model : Objects.requireNonNull(liveModel.getValue()).wellNameDrops){
            model.setItemSelected(model.getKey()== popDropItem.getKey());
        }


        listView.setAdapter(mCustomPopDropsAdapter);
        mCustomPopDropsAdapter.setmOnItemSelect(mOnPopItemSelect);

        // The width is a fixed 160 px and the height wraps the list content.
        popupWindow = new PopupWindow(popupView,160,ViewGroup.LayoutParams.WRAP_CONTENT);
        Resources resources = mContext.get().getResources();
        Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.custom_pop_background, null);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(v, Gravity.TOP|Gravity.START, xy[0], xy[1]);
    }

    /**
     * Assumes a popup is showing; it is reached from showPopWindow after a null check and from the
     * popup's own item callback.
     */
    private void closePopWindow() {
        popupWindow.dismiss();
        popupWindow = null;
    }


    /**
     * The header's new state is computed once and applied to every well in that column and to the
     * table rows of that column, and each changed well updates the selected index set.
     */
    CustomWellGridTitleAdapter.ItemClickListener onWellTitleClick = (position, model) -> {
        boolean isItemSelected = !model.isItemSelected();
        model.setItemSelected(isItemSelected);
        SampleModel vm = liveModel.getValue();
        vm.wells.stream().filter(m->m.getWellColIndex()==position).forEach(m->{
            m.setItemSelected(isItemSelected);
            vm.resetSelectedIndex(m, isItemSelected);
            vm.wellTable.stream().filter(tr->tr.getWellColIndex()==position).forEach(tr->tr.setItemSelected(isItemSelected));
        });
        resetDrop();
    };

    /**
     * Works like the column-header handler, but matches the row index instead of the column index.
     */
    CustomWellGridLeftAdapter.ItemClickListener onWellLeftClick = (position, model) -> {
        boolean isItemSelected = !model.isItemSelected();
        model.setItemSelected(isItemSelected);
        SampleModel vm = liveModel.getValue();
        vm.wells.stream().filter(m->m.getWellRowIndex()==position).forEach(m->{
            m.setItemSelected(isItemSelected);
            vm.resetSelectedIndex(m, isItemSelected);
            vm.wellTable.stream().filter(tr->tr.getWellRowIndex()==position).forEach(tr->tr.setItemSelected(isItemSelected));
        });
        resetDrop();
    };


    /**
     * position indexes wellTable, and that row's well index picks every table row and grid well
     * that share it, so choosing one row selects or clears the whole well.
     */
    CustomGridTableAdapter.ItemClickListener  onTableRowClick = (position, model) ->
    {
        SampleModel vm = liveModel.getValue();
        boolean isItemSelected = !model.isItemSelected();

        model.setItemSelected(isItemSelected);
        WellTableRowModel row = vm.wellTable.get(position);
        vm.wellTable.stream().filter(m->m.getWellIndex()==row.getWellIndex()).forEach(m->{
            m.setItemSelected(isItemSelected);
        });
        vm.wells.stream().filter(m->m.getWellIndex()==row.getWellIndex()).forEach(wm->{
            wm.setItemSelected(isItemSelected);

            vm.resetSelectedIndex(wm, wm.isItemSelected());

            // Runs inside the loop, so it runs once for each grid well that matches.
            resetDrop();
        });
    };


    /**
     * The sample id is committed on focus loss when it differs from the id the page shows (so ids
     * numbered meanwhile stay), normalised through SampleHelper together with the current name,
     * and the model is flagged for reanalysis. When focus is gained, the cursor moves to the end.
     */
    View.OnFocusChangeListener onSampleIdFocusChange = (v, hasFocus) -> {
        EditText txt = (EditText) v;
        SampleModel vm = liveModel.getValue();
        if(vm==null)
        {
            return;
        }
        // Reads v.hasFocus() rather than the callback argument; the id is compared with the
        // model's current id, so leaving the field unchanged commits nothing.
        if(!v.hasFocus() && !txt.getText().toString().equals(vm.getSampleId())){
            Sample stdSample = SampleHelper.createSample(txt.getText().toString(), getLiveModel().getSampleName(), true);
            vm.onSampleIdChange(stdSample.getSampleId());
            vm.setSampleId(stdSample.getSampleId());
            vm.setSampleName(stdSample.getSampleName());
            vm.setNeedReanalysis(true);
        }

        //让光标处于末尾
        try{
            // When focus arrives, the cursor goes to the end of the text, or to 0 if there is no
            // Editable; any exception is only logged.
            if(v.hasFocus()){
                Editable e = txt.getText();
                if(e==null)
                {
                    txt.setSelection(0);
                }else{
                    txt.setSelection(e.length());
                }
            }
        }catch (Exception ex)
        {
            Log.e(TAG,"设置样本id失败",ex);
        }
    };

    /**
     * Commits on every focus loss without comparing with the current name. When the model has no
     * sample id, the name is dropped and the cursor step is skipped as well.
     */
    View.OnFocusChangeListener onSampleNameFocusChange = (v, hasFocus) -> {
        EditText txt = (EditText) v;
        SampleModel vm = liveModel.getValue();
        if(vm==null)
        {
            return;
        }
        if(!v.hasFocus()){
            String sampleName = txt.getText().toString();
            if(StringUtils.isEmpty(vm.getSampleId())){
                return;
            }
            // The typed name is normalised together with the model's current id, and only the
            // resulting name is stored.
            Sample stdSample = SampleHelper.createSample(vm.getSampleId(),sampleName, false);
            vm.onSampleNameChange(stdSample.getSampleName());
            vm.setSampleName(stdSample.getSampleName());
        }

        //让光标处于末尾
        try{
            if(v.hasFocus()){
                Editable e = txt.getText();
                if(e==null)
                {
                    txt.setSelection(0);
                }else{
                    txt.setSelection(e.length());
                }
            }
        }catch (Exception ex)
        {
            Log.e(TAG,"设置样本id失败",ex);
        }
    };

    /**
     * Commits on every focus loss through updateConcentration, which dereferences the model
     * without a null check.
     */
    View.OnFocusChangeListener onConcentrationFocusChange = (v, hasFocus) -> {
        EditText txt = (EditText) v;
        if(!v.hasFocus()){
            updateConcentration(txt.getText().toString());
        }

        //让光标处于末尾
        try{
            if(v.hasFocus()){
                Editable e = txt.getText();
                if(e==null)
                {
                    txt.setSelection(0);
                }else{
                    txt.setSelection(e.length());
                }
            }
        }catch (Exception ignored) { }
    };

    /**
     * isLoaded makes onLoad run only once per ViewModel. isShow is set by onShow and not cleared
     * in this class, and it gates updateView.
     */
    boolean isLoaded = false;
    boolean isShow = false;

    public SampleViewModel(){

        // Seeding here means liveModel.getValue() is non-null from construction onward.
        liveModel.setValue(new SampleModel());
    }

    /**
     * A view is bound when none is held or a different view is passed, so a recreated screen binds
     * its new views. A replaced view's adapter is dropped so that initAdapter builds one for it.
     */
    public SampleViewModel bindAssayTaskDrop(CustomDropGrid assayTask){
        if(this.assayTaskDropRef==null || this.assayTaskDropRef.get()!=assayTask)
        {
            assayTaskDropRef = new WeakReference<>(assayTask);
            mCustomDropsAdapter = null;
            assayTask.setOnItemSelect(mOnItemSelect);
        }
        return this;
    }

    /**
     * Same rebinding rule as the assay dropdown, but this widget takes its listener through
     * setmOnItemSelect.
     */
    public SampleViewModel bindGradTaskDrop(CustomDrop assayTask){
        if(this.gradTaskDropRef==null || this.gradTaskDropRef.get()!=assayTask)
        {
            gradTaskDropRef = new WeakReference<>(assayTask);
            mCustomGradDropsAdapter = null;
            assayTask.setmOnItemSelect(mOnGradItemSelect);
        }
        return this;
    }

    /**
     * The grid bind methods attach no listeners themselves; initAdapter attaches the click
     * listeners to the new adapters.
     */
    public SampleViewModel bindWellGrid(CustomWellGrid grid){
        if(this.wellGridRef==null || this.wellGridRef.get()!=grid)
        {
            wellGridRef = new WeakReference<>(grid);
            mCustomWellGridAdapter = null;
        }
        return this;
    }

    public SampleViewModel bindWellGridTitle(CustomWellGridTitle grid){
        if(this.wellGridTitleRef==null || this.wellGridTitleRef.get()!=grid)
        {
            wellGridTitleRef = new WeakReference<>(grid);
            mCustomWellGridTitleAdapter = null;
        }
        return this;
    }

    public SampleViewModel bindWellGridLeft(CustomWellGridLeft grid){
        if(this.wellGridLeftRef==null || this.wellGridLeftRef.get()!=grid)
        {
            wellGridLeftRef = new WeakReference<>(grid);
            mCustomWellGridLeftAdapter = null;
        }
        return this;
    }

    public SampleViewModel bindGridTable(CustomGridTable grid){
        if(this.gridTableRef==null || this.gridTableRef.get()!=grid)
        {
            gridTableRef = new WeakReference<>(grid);
            mCustomGridTableAdapter = null;
        }
        return this;
    }

    /**
     * The text-field bind methods attach only a focus listener; these fields have no adapter.
     */
    public SampleViewModel bindSampleIdTxt(EditText txt){
        if(this.sampleIdTxtRef==null || this.sampleIdTxtRef.get()!=txt)
        {
            sampleIdTxtRef = new WeakReference<>(txt);
            txt.setOnFocusChangeListener(onSampleIdFocusChange);
        }
        return this;
    }

    public SampleViewModel bindSampleNameTxt(EditText txt){
        if(this.sampleNameTxtRef==null || this.sampleNameTxtRef.get()!=txt)
        {
            sampleNameTxtRef = new WeakReference<>(txt);
            txt.setOnFocusChangeListener(onSampleNameFocusChange);
        }
        return this;
    }

    public SampleViewModel bindConcentrationTxt(EditText txt){
        if(this.concentrationTxtRef==null || this.concentrationTxtRef.get()!=txt)
        {
            concentrationTxtRef = new WeakReference<>(txt);
            txt.setOnFocusChangeListener(onConcentrationFocusChange);
        }
        return this;
    }

    public SampleViewModel bindConcentrationSelect(CustomDropGrid concentrationSelect){
        if(this.concentrationSelectRef==null || this.concentrationSelectRef.get()!=concentrationSelect)
        {
            concentrationSelectRef = new WeakReference<>(concentrationSelect);
            mCustomConcentrationAdapter = null;
            concentrationSelect.setOnItemSelect(mOnConcentrationSelect);
        }
        return this;
    }

    /**
     * Every bind method must have been called before this, since each weak reference is
     * dereferenced. Each adapter is built once per bound view, and later calls keep the existing
     * adapters over the same model lists.
     */
    public SampleViewModel initAdapter(Context context) {
        SampleModel vm = liveModel.getValue();

        if(mCustomDropsAdapter ==null) {
            mCustomDropsAdapter = new CustomListAdapter<>(context, R.layout.custom_drop_icon_grid_item, vm.assayTaskDrops, 85);
            assayTaskDropRef.get().setCustomDropsAdapter(mCustomDropsAdapter);
            // The new dropdown starts on the model's current task type key.
            assayTaskDropRef.get().setSelectItemKey(vm.taskTypeDrop.getKey());
        }

        if(mCustomGradDropsAdapter ==null) {
            mCustomGradDropsAdapter = new CustomListAdapter<>(context, R.layout.custom_drop_item, vm.gradDrops, 85);
            gradTaskDropRef.get().setmCustomDropsAdapter(mCustomGradDropsAdapter);
        }

        if(mCustomConcentrationAdapter ==null) {
            mCustomConcentrationAdapter = new CustomListAdapter<>(context, R.layout.custom_drop_grid_item, vm.concentrationDrops, 85);
            concentrationSelectRef.get().setCustomDropsAdapter(mCustomConcentrationAdapter);
        }

        if(mCustomGridTableAdapter ==null) {
            mCustomGridTableAdapter = new CustomGridTableAdapter(context,R.layout.custom_grid_table_row, 273, vm.wellTable);
            mCustomGridTableAdapter.setItemClickListener(onTableRowClick);
            gridTableRef.get().setAdapter(mCustomGridTableAdapter);
        }

        if(mCustomWellGridAdapter ==null) {
            mCustomWellGridAdapter = new CustomWellGridAdapter(context,R.layout.custom_well_item, 300, vm.wells);
            mCustomWellGridAdapter.setItemClickListener(onWellClick);
            mCustomWellGridAdapter.setOnItemLongClickListener(onWellLongClick);
            wellGridRef.get().setAdapter(mCustomWellGridAdapter);
            // The slide-select listener is added only when a new grid adapter is built, so calling
            // initAdapter again for the same grid does not stack touch listeners.
            wellGridRef.get().addOnItemTouchListener(new SlideSelectTouchListener(wellGridRef.get(), this::updateSelection));
        }

        if(mCustomWellGridTitleAdapter ==null) {
            mCustomWellGridTitleAdapter = new CustomWellGridTitleAdapter(context,R.layout.custom_well_item_title, 300, vm.wellTitles);
            mCustomWellGridTitleAdapter.setItemClickListener(onWellTitleClick);
            wellGridTitleRef.get().setAdapter(mCustomWellGridTitleAdapter);
        }

        if(mCustomWellGridLeftAdapter ==null) {
            mCustomWellGridLeftAdapter = new CustomWellGridLeftAdapter(context,R.layout.custom_well_item_left, 300, vm.wellLefts);
            mCustomWellGridLeftAdapter.setItemClickListener(onWellLeftClick);
            wellGridLeftRef.get().setAdapter(mCustomWellGridLeftAdapter);
        }

        return this;
    }

    /**
     * newPositions is the complete selected set, not a change: wells whose position is missing are
     * cleared. Only wells whose flag actually flips pass through resetSelectedIndex. For example,
     * with {0,1} arriving while well 2 was selected, well 2 is cleared and dropped from the index
     * set.
     */
    private void updateSelection(Set<Integer> newPositions){
        List<WellViewModel> wells = getLiveModel().wells;

        //更新wells选中状态
        wells.forEach(wellViewModel->{
            boolean needSelect = newPositions.contains(wells.indexOf(wellViewModel));
            if(wellViewModel.isItemSelected()==needSelect) return;

            wellViewModel.setItemSelected(needSelect);
            getLiveModel().resetSelectedIndex(wellViewModel, needSelect);
        });

        //更新table选中状态
        getLiveModel().wellTable.forEach(wellTableRowModel->wellTableRowModel.setItemSelected(newPositions.contains(wellTableRowModel.getWellIndex())));
        resetDrop();
    }

    public SampleModel getLiveModel(){
        return liveModel.getValue();
    }

    /**
     * Because of the isLoaded guard, a second call leaves mContext and the popup adapter as they
     * are. The popup adapter is built over the model's wellNameDrops list after vm.onLoad().
     */
    public void onLoad() {
        if(isLoaded)
            return;
        Context context = AppUtils.getContext();
        if(mContext==null)
        {
            mContext = new WeakReference<>(context);
        }
        SampleModel vm = liveModel.getValue();
        vm.onLoad();

        mCustomPopDropsAdapter = new CustomListAdapter<>(AppUtils.getContext(), R.layout.custom_drop_check_item, vm.wellNameDrops, 85);

        isLoaded = true;
    }

    public void onShow() {
        isShow = true;
    }

    public void onLeave() {
        if(liveModel.getValue()!=null){
           // Leaving the page is forwarded to the model only; adapters and view references are
           // kept.
           liveModel.getValue().onLeave();
        }
    }

    /**
     * Once isShow is true, initAdapter must already have run, since both adapters are
     * dereferenced. Only the table and assay-task lists are refreshed here.
     */
    public void updateView() {
        if(!isShow){
            return;
        }
        mCustomGridTableAdapter.notifyDataSetChanged();
        mCustomDropsAdapter.notifyDataSetChanged();
    }

    public void initSource(Experiment experiment) {
        // Runs the one-time load first, so a fresh ViewModel is ready before the experiment is
        // applied.
        onLoad();
        //初始化实验数据
        SampleModel vm = liveModel.getValue();
        // Compared before vm.initSource runs, so the popup's remembered key goes back to 3 only
        // when the experiment type differs from the one already loaded.
        if(vm._expType != experiment.getExperimentProperty().getExperimentType()){
            popDropItem.setKey(3);
        }
        vm.initSource(experiment);
        //实验数据改变时，需要做一些操作
        //这里需要teshu处理，不用管值是否改变
        int selectKey = vm.taskTypeDrop.getKey();
        if(assayTaskDropRef!=null && assayTaskDropRef.get()!=null){
            assayTaskDropRef.get().setSelectItemKey(selectKey);
        }
        // Pushed to the dropdown and the model even when the key is unchanged.
        vm.setAssayTaskType(selectKey);

        // Task type 2 starts with concentration "1", and every other type starts with an empty
        // concentration.
        if(selectKey!=2){
            vm.setConcentration("");
        }else{
            vm.setConcentration("1");
        }

        updateView();
        // Run state 1 makes the page read-only; any other state makes it editable.
        vm.setReadOnly(experiment.getRunState() == 1);

        //初始化标准曲线设置
        AnalysisSetting analysisSetting = experiment.getAnalysis().getSetting();
        // A missing analysis setting is created and also stored back into the experiment, so later
        // readers see the same object.
        if (analysisSetting == null) {
            Log.w(TAG,"分析设置参数为空，将创建默认配置。");
            analysisSetting = AnalysisHelper.createDefaultAnalysisSetting(experiment);
            experiment.getAnalysis().setSetting(analysisSetting);
        }

        initStdSetting(analysisSetting);
    }

    /**
     * The StandardSettingModel is reused across experiments and updated in place. Only the
     * used-imported flag is cleared here; it is never set to true in this method.
     */
    public void initStdSetting(AnalysisSetting analysisSetting) {
        SampleModel liveModel = this.liveModel.getValue();
        if (liveModel == null) {
            Log.w(TAG,"分析设置参数为空，不执行分析相关动作。");
            return;
        }

        StandardCurveSetting setting = analysisSetting.getStdCurveSetting();
        StandardSettingModel standardSettingModel = liveModel.getStandardSettingModel();
        if (standardSettingModel == null) {
            standardSettingModel = new StandardSettingModel(setting);
            liveModel.setStandardSettingModel(standardSettingModel);
        } else {
            standardSettingModel.updateSetting(setting);
        }
        if (!setting.isUsedImportedSetting()) {
            standardSettingModel.setUsedImportedSetting(false);
        }
    }


    /**
     * The first dialog callback does nothing, and the second handles the confirmed selection. The
     * last argument, 0, is passed through as is.
     */
    public void importCure(){
        FileDialogHelper.showFileDialog(ConfigPath.getCureDir(), (model)->{

        }, (model)->{

            if(model.getSelectedItem()==null)
            {
                return;
            }

            String filePath = model.getSelectedItem().getPath();
            // The background task returns -1 when the file cannot be opened as an experiment, -2
            // when its open flag is 1, and 1 after the standard curve has been imported into the
            // current experiment.
            WaitingBoxUtils.waiting(() -> {
                //the file is damaged
                Experiment stdCure = ExperimentFileHelper.openExperiment(filePath);
                if(stdCure==null)
                {
                    return -1;
                }
                if(stdCure.getOpenFlag() ==1)
                {
                    return -2;
                }

                AnalysisHelper.importStdCurve(PrcDocument.getInstance().getExperiment(), stdCure, filePath);
                return 1;
            }, (result)->{
                if(result==-1)
                {
                    Toast.makeText(AppUtils.getContext(),"the file is damaged",Toast.LENGTH_SHORT).show();
                }
                if(result==-2)
                {
                    Toast.makeText(AppUtils.getLContext(), AppUtils.getLContext().getString(R.string.CanNotOpenExperiment),Toast.LENGTH_SHORT).show();
                }

                // Runs after every result, including failures, so the shown file name is whatever
                // imported setting the current experiment already holds.
                Experiment experiment = PrcDocument.getInstance().getExperiment();
                Objects.requireNonNull(liveModel.getValue()).getStandardSettingModel().setFileName(experiment.getAnalysis().getSetting().getStdCurveSetting().getImportedSetting().getFileName());
            });

        },0);
    }

    /**
     * Running state maps directly onto the model's read-only flag.
     */
    public void onRunningChange(boolean isRunning) {
        if (liveModel.getValue() != null) {
            liveModel.getValue().setReadOnly(isRunning);
        }
    }

    /**
     * Clears or sets selection through the model and then refreshes the page fields from the
     * lowest selected well.
     */
    public void selectAll() {
        if (liveModel.getValue() != null) {
            liveModel.getValue().selectAll();
        }
        resetDrop();
    }

    public void selectAll(boolean isSelected) {
        if (liveModel.getValue() != null) {
            liveModel.getValue().selectAll(isSelected);
        }
        resetDrop();
    }

    /**
     * Same model call as selectAll() but without resetDrop, so the id, name, concentration and
     * task type on the page are not refreshed.
     */
    public void selectAllTable() {
        if (liveModel.getValue() != null) {
            liveModel.getValue().selectAll();
        }
    }

    /**
     * The change handler receives the new value before the model's concentration field is
     * overwritten.
     */
    private void updateConcentration(String newConcentration) {
        SampleModel sampleModel = liveModel.getValue();
        sampleModel.onConcentrationChange(newConcentration);
        sampleModel.setConcentration(newConcentration);
    }

    /**
     * Nothing changes while no assay dropdown is bound. The lowest selected index wins: {7,2,5}
     * sorts to 2, so wells.get(2) is used. An empty selection falls back to wells.get(0), which
     * needs at least one well.
     */
    private void resetDrop(){
        SampleModel vm = liveModel.getValue();
        if(vm==null){
            return;
        }

        if(assayTaskDropRef ==null || assayTaskDropRef.get()==null)
        {
            return;
        }
        //修改drop选中数据
        int assayTaskType = 0;
        WellViewModel selectedWellViewModel = null;
        if(!vm.selectedIndexs.isEmpty()){
            List<Integer> selectedIndexs = vm.selectedIndexs.stream().sorted().collect(Collectors.toList());
            int index = selectedIndexs.get(0);
            selectedWellViewModel = vm.wells.get(index);
        }else{
            selectedWellViewModel = vm.wells.get(0);
        }
        assayTaskType = selectedWellViewModel.getAssayTaskType();
        assayTaskDropRef.get().setSelectItemKey(assayTaskType);
        vm.taskTypeDrop.setKey(assayTaskType);
        vm.setAssayTaskType(assayTaskType);

        String concentration = selectedWellViewModel.getConcentration();
        String sampleId = selectedWellViewModel.getSampleId();
        String sampleName = selectedWellViewModel.getSampleName();

        vm.setConcentration(concentration);
        vm.setSampleId(sampleId);
        vm.setSampleName(sampleName);
    }

    /**
     * Each field that is still bound is cleared on screen and in the model; the model value of an
     * unbound field is left as is.
     */
    private void resetTxt(){
        SampleModel sampleModel = liveModel.getValue();

        if(sampleIdTxtRef!=null && sampleIdTxtRef.get()!=null)
        {
            sampleIdTxtRef.get().setText("");
            sampleModel.setSampleId("");
        }

        if(sampleNameTxtRef!=null && sampleNameTxtRef.get()!=null)
        {
            sampleNameTxtRef.get().setText("");
            sampleModel.setSampleName("");
        }

        if(concentrationTxtRef!=null && concentrationTxtRef.get()!=null)
        {
            concentrationTxtRef.get().setText("");
            sampleModel.setConcentration("");
        }
    }

    /**
     * A run is refused with an alert when the current experiment already has results. Otherwise
     * the user confirms, and ExperimentViewModel, obtained from VmProvider, starts the run; the
     * cancel action is null.
     */
    public void onStartRunClick() {
        Log.i(TAG, "开始运行！");
        Experiment experiment =  PrcDocument.getInstance().getExperiment();
        if(experiment.hasResult()) {
            MsgBoxUtils.showAlert(0, PcrRunHelper.getStartRunCheckErrorMsg(StartRunCheckResult.HasResult),null);
            Log.i(TAG, "该试验已有结果，不可启动！");
            return;
        }
        MsgBoxUtils.showConfirmOrCancel(R.string.infoTitle, R.string.ConfirmRun, null, (ok)->{
            Log.i(TAG, "通过样本页面启动试验。");
            VmProvider.get(ExperimentViewModel.class).startRunning();
        });
    }
}
