/*
 * Home screen actions that open the experiment, file and settings screens through
 * NavigatorController and then tell the target view model which sub-view to show. The experiment
 * entry points check the Experiment permission and create an experiment in PrcDocument when none
 * is loaded. openExperiment(int) instead loads one from a file picked in a dialog, inside
 * WaitingBoxUtils.waiting, and reports the outcome as a return code. The class also holds the
 * HomeModel for view switching and listens on the EventBus for code 6, which opens the run page
 * and starts a run.
 */
package com.zalmelix.module_app.viewModel.home;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.enums.PermissionInDef;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.experiment.ExperimentEditor;
import com.zalmelix.module_app.manager.helper.ExperimentFileHelper;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.FileDialogHelper;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.WaitingBoxUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.ExperimentViewModel;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationViewModel;
import com.zalmelix.module_app.viewModel.file.FileManagerViewModel;
import com.zalmelix.module_app.viewModel.setting.SettingViewModel;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.AppUtils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeViewModel extends ViewModel {
    /**
     * HomeModel and HomeTemplateViewModel also log under this tag.
     */
    public static final String TAG = "HomePage";
    private final MutableLiveData<HomeModel> liveModel = new MutableLiveData<>();

    public HomeViewModel() {
        HomeModel homeModel = new HomeModel();
        this.liveModel.setValue(homeModel);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCleared() {
        EventBus.getDefault().unregister(this);
        super.onCleared();
    }

    public HomeModel getLiveModel() { return liveModel.getValue(); }

    public void openExperimentView() {
        // 检测权限
        if(!UserAccessorManager.getInstance().hasPermission(PermissionInDef.Experiment))
        {
            // Without the permission, an alert names it and the method returns before any
            // experiment is created or any navigation happens.
            String permissionName  = PermissionInDef.getLocalName(PermissionInDef.Experiment);
            MsgBoxUtils.showAlert(0, String.format(I18nHelper.getMessage("Permission.Error.NoPermission"), permissionName), model -> {
            });
            return;
        }

        // A loaded experiment is kept; createExperiment is only called when none exists.
        if (PrcDocument.getInstance().getExperiment() == null) {
            PrcDocument.getInstance().createExperiment(1);
        }

        NavigatorController.getInstance().Navigate(ViewConstants.BUSINESS_EXPERIMENT_VIEW);
        // requireNonNull makes a missing ExperimentViewModel throw a NullPointerException instead
        // of being skipped.
        Objects.requireNonNull(VmProvider.get(ExperimentViewModel.class)).setDefaultSubView();
    }

    // 跳转运行页面
    public void openExperimentRunView() {
        // 检测权限
        if(!UserAccessorManager.getInstance().hasPermission(PermissionInDef.Experiment))
        {
            String permissionName  = PermissionInDef.getLocalName(PermissionInDef.Experiment);
            MsgBoxUtils.showAlert(0, String.format(I18nHelper.getMessage("Permission.Error.NoPermission"), permissionName), model -> {
            });
            return;
        }

        if (PrcDocument.getInstance().getExperiment() == null) {
            PrcDocument.getInstance().createExperiment(1);
        }

        NavigatorController.getInstance().Navigate(ViewConstants.BUSINESS_EXPERIMENT_VIEW);
        // Same flow as openExperimentView, except the experiment view opens on its run sub-view.
        Objects.requireNonNull(VmProvider.get(ExperimentViewModel.class)).goRunSubView();
    }

    public void openExperiment()
    {
        // Unlike openExperimentView, this always calls createExperiment, even when an experiment
        // is loaded, and makes no permission check.
        PrcDocument.getInstance().createExperiment(1);

        NavigatorController.getInstance().Navigate(ViewConstants.BUSINESS_EXPERIMENT_VIEW);
        Objects.requireNonNull(VmProvider.get(ExperimentViewModel.class)).setDefaultSubView();
    }

    public void openSetting()
    {
        NavigatorController.getInstance().Navigate(ViewConstants.BUSINESS_SETTING_VIEW);
        Objects.requireNonNull(VmProvider.get(SettingViewModel.class)).setDefaultSubView();
    }

    public void openFile()
    {
        NavigatorController.getInstance().Navigate(ViewConstants.BUSINESS_FILE_VIEW);
        Objects.requireNonNull(VmProvider.get(FileManagerViewModel.class)).setDefaultSubView();
    }

    public void openExperiment(int flag) {

        final String InitialDir = ConfigPath.getTemplateDir();
        String initDir = InitialDir;

        // Flag 2 starts the dialog in the experiment directory; any other value starts in the
        // template directory.
        if (flag == 2) {
            initDir = ConfigPath.getExperimentDir();
        }

        FileDialogHelper.showFileDialog(initDir, null, m -> {
            if(m.getSelectedItem() != null)
            {

                WaitingBoxUtils.waiting(() -> {
                    // The task returns 2 when the file could not be read, -2 when its open flag is
                    // 1, and 1 after the experiment has been put into PrcDocument.
                    Experiment experimentRead = ExperimentFileHelper.openExperiment(m.getSelectedItem().getPath());

                    if(experimentRead == null){
                        return 2;
                    }
                    else if (experimentRead.getOpenFlag() == 1){
                        return -2;
                    }else{
                        // The stored name is replaced by a newly generated one, and that name is
                        // written to the operator log as a creation.
                        experimentRead.getExperimentProperty().setExperimentName(ExperimentEditor.createExperimentName());
                        OperatorLogManager.getInstance().addPcrCreateLog(experimentRead.getExperimentProperty().getExperimentName());

                        if (flag == 2) {
                            // For flag 2 the experiment is cleared and its melt, Ct and HRM
                            // results are set to null before it is opened.
                            experimentRead.clear();
                            experimentRead.getAnalysis().getResult().setMeltResult(null);
                            experimentRead.getAnalysis().setCtData(null);
                            experimentRead.getAnalysis().getResult().setHrmResult(null);
                        }
                        PrcDocument.getInstance().openExperiment(experimentRead);
                        PrcDocument.getInstance().setFilePath(null);

                    }

                    return 1;
                }, backCode -> {
                    // Code 1 announces the document change and opens the experiment view, -2 shows
                    // CanNotOpenExperiment, and any other code, such as 2, shows the damaged-file
                    // toast.
                    if(backCode == 1)
                    {
                        PrcDocument.getInstance().onExperimentChange();
                        NavigatorController.getInstance().Navigate(ViewConstants.BUSINESS_EXPERIMENT_VIEW);
                        Objects.requireNonNull(VmProvider.get(ExperimentViewModel.class)).setDefaultSubView();
                    }
                    else if(backCode == -2)
                    {
                        Toast.makeText(AppUtils.getLContext(), AppUtils.getLContext().getString(R.string.CanNotOpenExperiment), Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(AppUtils.getContext(), "the file is damaged", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        },0);



    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object msg) {
        if(!(msg instanceof Integer))
            return;
        Integer code = (Integer) msg;
        // Code 6 marks the document changed and opens the run page. A run is started only when the
        // user has the Experiment permission, which openExperimentRunView also checks before it
        // navigates.
        if(6 == code)
        {
            Log.i(HomeViewModel.TAG, "PC要求运行实验，打开运行页面。");
            PrcDocument.getInstance().onExperimentChange();
            openExperimentRunView();
            if (UserAccessorManager.getInstance().hasPermission(PermissionInDef.Experiment)) {
                Objects.requireNonNull(VmProvider.get(ExperimentOperationViewModel.class)).startPcRun();
            }
        }
    }
}
