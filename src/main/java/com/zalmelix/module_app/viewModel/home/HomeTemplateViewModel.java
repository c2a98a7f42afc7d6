/*
 * Shared base for the two home template browsers. It keeps a HomeTemplateModel in LiveData, builds
 * the file list and breadcrumb adapters over the model's lists on first request, and turns clicks
 * into directory changes or file opens. Clicking a directory pushes a breadcrumb and reloads the
 * rows, and clicking a breadcrumb trims the trail and reloads. onLoad loads the model once, onShow
 * lets later initSource calls refresh, and EventBus codes move the running-template mark.
 * Subclasses register for those events and choose the row layout.
 */
package com.zalmelix.module_app.viewModel.home;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomBreadTableAdapter;
import com.zalmelix.module_app.custom.CustomFileListAdapter;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.custom.Bread;
import com.zalmelix.module_app.viewModel.experiment.ExperimentViewModel;
import com.zalmelix.module_app.viewModel.file.FileModel;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class HomeTemplateViewModel extends ViewModel {
    protected final MutableLiveData<HomeTemplateModel> liveModel = new MutableLiveData<>();
    /**
     * Keeps the model's root load to a single run per view model instance.
     */
    boolean loaded = false;
    /**
     * Stays false until onShow, so initSource calls from HomeModel do nothing before the view is
     * first shown; this class never resets it.
     */
    boolean isShow = false;
    CustomFileListAdapter<FileModel> mCustomFileListAdapter;
    CustomBreadTableAdapter mCustomBreadTableAdapter;

    public HomeTemplateViewModel() {
        HomeTemplateModel homeModel = new HomeTemplateModel();
        // Seeds the running mark from the document's template path before any rows exist; rows
        // built later compare against it in convertToFileModel.
        homeModel.setRunTemplate(PrcDocument.getInstance().getTemplatePath());
        liveModel.setValue(homeModel);
    }

    public HomeTemplateModel getLiveModel() {
        return liveModel.getValue();
    }

    public void onLoad()
    {
        if(loaded)
            return;
        Objects.requireNonNull(liveModel.getValue()).onLoad();
        loaded = true;
    }

    public void onShow()
    {
        isShow = true;
    }

    public void initSource()
    {
        if(isShow)
        {
            Objects.requireNonNull(liveModel.getValue()).initSource();
            mCustomFileListAdapter.notifyDataSetChanged();
        }
    }

    CustomFileListAdapter.ItemClickListener onItemClick = (position, item) ->
    {
        if(item.getIsDir())
        {
            Bread bread = Objects.requireNonNull(liveModel.getValue()).addBread(item.getName());
            // addBread returns null when the path is already in the trail, and then nothing
            // changes.
            if(bread != null)
            {
                mCustomBreadTableAdapter.add(bread);
                // addBread has already moved currentDir to this path, so only the rows need
                // reloading.
                liveModel.getValue().freshFileList(bread.getPath());
                mCustomFileListAdapter.notifyDataSetChanged();
            }
        }
        else
        {
            Log.i(HomeViewModel.TAG, "打开试验模板文件: " + item.getName());
            if(PrcDocument.getInstance().isRunning())
            {
                // While a run is active, only the template being run can be opened, and opening it
                // just shows the experiment view; any other file gets the ProgramRunning alert.
                if(item.getPath().equals(PrcDocument.getInstance().getTemplatePath()))
                {
                    NavigatorController.getInstance().Navigate(ViewConstants.BUSINESS_EXPERIMENT_VIEW);
                    Objects.requireNonNull(VmProvider.get(ExperimentViewModel.class)).setDefaultSubView();
                }
                else
                {
                    String msg = I18nHelper.getMessage(R.string.ProgramRunning);
                    MsgBoxUtils.showAlert(0, msg, null);
                }
            }
            else
            {
                // With no run active, the file is handed to PrcDocument to open.
                PrcDocument.getInstance().openFromFile(item.getPath());
            }
        }
    };

    CustomFileListAdapter.ItemLongClickListener onItemLongClick = (position, item) ->
    {
        // A long click toggles a row's selection instead of opening it.
        item.setItemSelected(!item.isItemSelected());
    };


    public CustomFileListAdapter<FileModel> initAdapter(Context context)
    {
        // The adapter is created once per view model; later calls return the same instance, which
        // keeps the context from the first call.
        if (mCustomFileListAdapter == null) {
            mCustomFileListAdapter = createFileListAdapter(context);
            mCustomFileListAdapter.setItemClickListener(onItemClick);
            mCustomFileListAdapter.setOnItemLongClickListener(onItemLongClick);
        }
        return mCustomFileListAdapter;
    }

    public CustomBreadTableAdapter initBreadAdapter(Context context)
    {
        if (mCustomBreadTableAdapter == null) {
            mCustomBreadTableAdapter = new CustomBreadTableAdapter(context, R.layout.custom_bread_item, 300, Objects.requireNonNull(liveModel.getValue()).breadList);
            mCustomBreadTableAdapter.setItemClickListener(onBreadClick);
        }
        return mCustomBreadTableAdapter;
    }

    CustomBreadTableAdapter.ItemClickListener onBreadClick = (position, bread) -> {
        if(Objects.requireNonNull(liveModel.getValue()).canGoBread(bread))
        {
            // The crumbs after the clicked one are dropped before the directory and rows switch to
            // it.
            mCustomBreadTableAdapter.removeAfter(position);
            liveModel.getValue().setCurrentDir(bread.getPath());
            liveModel.getValue().freshFileList(bread.getPath());
            mCustomFileListAdapter.notifyDataSetChanged();
        }
    };

    protected abstract CustomFileListAdapter<FileModel> createFileListAdapter(Context context);

    public void setAllSelected()
    {
        HomeTemplateModel homeWorkModel = getLiveModel();
        // The inversion follows the current selectedAll: when everything is selected every row is
        // cleared, otherwise every row is selected.
        boolean allSelected = getLiveModel().isSelectedAll();
        for(FileModel table: homeWorkModel.tableDataList)
        {
            table.setItemSelected(!allSelected);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object msg) {
        if(!(msg instanceof Integer))
            return;
        Integer code = (Integer) msg;
        // Code 1 re-reads the document's template path as the running one and code 2 clears the
        // mark; other Integer codes are ignored.
        if(1 == code)
            getLiveModel().setRunTemplate(PrcDocument.getInstance().getTemplatePath());
        else if(2 == code)
            getLiveModel().setRunTemplate(null);
    }
}
