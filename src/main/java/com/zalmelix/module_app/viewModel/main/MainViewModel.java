/*
 * Backs the main header: it forwards view, user and clock updates into a MainModel held in
 * LiveData and handles header actions such as switching user, going home, opening settings or
 * files, saving the experiment and changing the password. Each navigation action calls
 * NavigatorController.Navigate and then resets the target's ViewModel, fetched from VmProvider. It
 * registers with EventBus when built, and onMessageEvent reacts to login messages and to Integer
 * status codes that set MainModel's running flag.
 */
package com.zalmelix.module_app.viewModel.main;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.MainApplication;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.accessor.table.AppUserTable;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.instrument.InstrumentManager;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.FileDialogHelper;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.JsonUtils;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.WaitingBoxUtils;
import com.zalmelix.module_app.utils.WindowUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.dialog.FileDialogModel;
import com.zalmelix.module_app.viewModel.experiment.ExperimentViewModel;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.file.FileManagerViewModel;
import com.zalmelix.module_app.viewModel.home.HomeViewModel;
import com.zalmelix.module_app.viewModel.login.LoginViewModel;
import com.zalmelix.module_app.viewModel.login.UpperLoginMessage;
import com.zalmelix.module_app.viewModel.setting.SettingViewModel;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.DateUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.io.File;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainViewModel extends ViewModel {
    private final MutableLiveData<MainModel> liveModel = new MutableLiveData<>();
    /**
     * Set to true by the first onLoad call; later calls return at once.
     */
    boolean loaded = false;

    public MainViewModel() {
        liveModel.setValue(new MainModel());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCleared() {
        EventBus.getDefault().unregister(this);
        super.onCleared();
    }

    public MainModel getLiveModel(){
        return liveModel.getValue();
    }

    public void onLoad(){
        if(loaded)
            return;
        loaded = true;
    }

    public void setCanBackHome(boolean canBackHome){
        getLiveModel().setCanBackHome(canBackHome);
    }

    public void setViewId(int viewId){
        getLiveModel().setViewId(viewId);
    }

    public void setUserName(String userName){
        getLiveModel().setUserName(userName);
    }

    public void switchUser(){
        // A running program blocks switching, with an alert.
        if(PrcDocument.getInstance().isRunning()){
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage("ProgramRunning"), (res) -> {});
            return;
        }

        AppUserTable userTable = UserAccessorManager.getInstance().getLoginUser();
        // On confirm: rebuild the login drop-down, then clear the login form and log the logout
        // while the user is still logged in, then log out at the manager; the user's name fills
        // the message.
        MsgBoxUtils.showConfirmOrCancel(R.string.infoTitle, R.string.switchUserMsg, null,(res) -> {
            Objects.requireNonNull(VmProvider.get(LoginViewModel.class)).resetUserDrops();
            Objects.requireNonNull(VmProvider.get(LoginViewModel.class)).logout();
            UserAccessorManager.getInstance().logout();
        }, ((Object[]) new String[] {userTable.userName}));
    }

    public void backHome(){
        NavigatorController.getInstance().Navigate(ViewConstants.BUSINESS_HOME_VIEW);
        // Navigates first, then resets Home to its default view.
        Objects.requireNonNull(VmProvider.get(HomeViewModel.class)).getLiveModel().setDefaultView();
    }

    // 更新当前显示时间
    public void setDisplayTime(){
        MainModel mainModel = getLiveModel();
        String nowTime = DateUtils.nowTimeString();
        // Date and time go on two lines, both formatted from the same nowTime string so they
        // cannot fall on either side of a second boundary.
        mainModel.setDisplayTime(DateUtils.formatDateString(nowTime) + "\n" + DateUtils.formatTimeString(nowTime));
        // The header's lid icon follows the instrument's hot-lid switch, read with the clock.
        mainModel.setCoverOpened(InstrumentManager.Instance().getMDeviceIns().isHotLidInControl());
    }

    // 关机
    public void shutdown(){
        MainApplication.shutdown();
    }

    public void openSetting(){
        NavigatorController.getInstance().Navigate(ViewConstants.BUSINESS_SETTING_VIEW);
        // Same navigate-then-reset order as backHome, here for settings; openFileManager does the
        // same for files.
        Objects.requireNonNull(VmProvider.get(SettingViewModel.class)).setDefaultSubView();
    }

    public void openFileManager(){
        NavigatorController.getInstance().Navigate(ViewConstants.BUSINESS_FILE_VIEW);
        Objects.requireNonNull(VmProvider.get(FileManagerViewModel.class)).setDefaultSubView();
    }

    public void backToExperiment(){
        NavigatorController.getInstance().Navigate(ViewConstants.BUSINESS_EXPERIMENT_VIEW);
        // Returns to the experiment view and restores its last sub view.
        Objects.requireNonNull(VmProvider.get(ExperimentViewModel.class)).goLastView();
    }

    /**
     * Only menuId 1 is handled, and it saves the experiment: without a file path it asks for a
     * folder, otherwise it rewrites the current file.
     */
    public void doMenu(int menuId){
        if(menuId == 1){
            if(StringUtils.isEmpty(PrcDocument.getInstance().getFilePath())){
                FileDialogHelper.showFileDialog(ConfigPath.getExperimentDir(), null, (res) ->{
                    FileDialogModel dialogModel = res;

                    Experiment experiment = PrcDocument.getInstance().getExperiment();
                    final String scheme = experiment.getExperimentProperty().getExperimentName();
                    // With no selection the experiment directory is used; the file name is built
                    // from the experiment name.
                    String saveDir = dialogModel.getSelectedItem() == null ? ConfigPath.getExperimentDir() : dialogModel.getSelectedItem().getPath();

                    // An existing file triggers a yes/no box; of its two callbacks only the second
                    // saves, the first does nothing.
                    if(FileUtils.existFile(FileUtils.getExperimentPath(saveDir, scheme))){
                        String finalSaveDir = saveDir;
                        MsgBoxUtils.showYesOrNo(R.string.infoTitle, R.string.replaceExistFile, (dualArgs) -> {
                        }, (dualArgs) -> {
                            save(experiment, finalSaveDir, scheme);
                        }, "");
                    }else{
                        save(experiment, saveDir, scheme);
                    }
                }, 1);
            }else{
                WaitingBoxUtils.waiting(() -> {
                    // Runs under the waiting box; the int from writeJsonToFile goes to an empty
                    // completion callback.
                    int res = JsonUtils.writeJsonToFile(PrcDocument.getInstance().getExperiment(), PrcDocument.getInstance().getFilePath());
                    PrcDocument.getInstance().setFilePath(PrcDocument.getInstance().getFilePath());
                    return res;
                }, (obj) -> {});
            }
        }
    }

    /**
     * Deletes any file at the target, then writes the experiment as JSON, records the target as
     * the document path and logs a save under the experiment name.
     */
    private void save(Experiment experiment, String saveDir, String scheme){
        String targetPath = FileUtils.getExperimentPath(saveDir, scheme);
        if(FileUtils.existFile(targetPath)){
            FileUtils.deleteFile(new File(targetPath));
        }
        WaitingBoxUtils.waiting(() -> {
            int res = JsonUtils.writeJsonToFile(experiment, targetPath);
            // Once set, a later doMenu(1) writes straight to this path without asking for a
            // folder.
            PrcDocument.getInstance().setFilePath(targetPath);

            OperatorLogManager.getInstance().addPcrSaveLog(experiment.getExperimentProperty().getExperimentName());
            return res;
        }, null);
    }

    public void chgPsw(){
        // 当前登录用户
        AppUserTable user = UserAccessorManager.getInstance().getLoginUser();
        // On completion only the in-memory login user's password is replaced with the window's new
        // password, then a toast confirms.
        WindowUtils.showUserEditWindow(user.id, user.password, (res, model) -> {
            user.password = model.getNewPwd();
            Toast.makeText(AppUtils.getContext(), I18nHelper.getMessage(R.string.UpdateSuccess), Toast.LENGTH_SHORT).show();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // Runs on the main thread for every posted object; only UpperLoginMessage and Integer are
        // handled.
        if(event instanceof UpperLoginMessage){
            UpperLoginMessage message = (UpperLoginMessage)event;
            ViewConstants viewName = NavigatorController.getInstance().getCurrentView();
            // While a user is logged in, a login message moves the file manager or settings back
            // to home; other views stay.
            if(UserAccessorManager.getInstance().IsLogin()){
                if(viewName == ViewConstants.BUSINESS_FILE_VIEW || viewName == ViewConstants.BUSINESS_SETTING_VIEW)
                    backHome();
            }

            // 如果是登录
            if(5 == message.getMessageType()){
                // Type 5 copies the user name into the header whether or not LoginViewModel's
                // login succeeds.
                Objects.requireNonNull(this.liveModel.getValue()).setUserName(message.getUserName());
            }
        } else if (event instanceof Integer) {
            Integer status = (Integer) event;
            // Status 1 sets running, 2 clears it, other integers are ignored; setRunning
            // recomputes canBackExperiment.
            if(1 == status){
                // 实验开始
                getLiveModel().setRunning(true);
            } else if (2 == status) {
                // 实验结束
                getLiveModel().setRunning(false);
            }
        }
    }
}
