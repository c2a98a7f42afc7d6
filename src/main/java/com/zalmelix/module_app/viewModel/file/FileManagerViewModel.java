/*
 * Drives tab switching and the USB indicator on the file manager screen. The constructor creates
 * one FileManagerModel and holds it in LiveData. onCheckChanged records the chosen sub-view id,
 * updates the model, navigates to the matching inner view and asks that sub-view's view model to
 * reload its source. onLoad sets the USB flag from the current device and registers add and remove
 * listeners that flip it, and onCleared unregisters them. toAdminModel puts all four sub-view
 * models into admin mode.
 */
package com.zalmelix.module_app.viewModel.file;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.enums.SubViewInDef;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.usb.UsbManager;
import com.zalmelix.module_app.manager.usb.UsbReceiver;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.file.cure.FileCureViewModel;
import com.zalmelix.module_app.viewModel.file.exp.FileExperimentViewModel;
import com.zalmelix.module_app.viewModel.file.template.FileTemplateViewModel;
import com.zalmelix.module_app.viewModel.file.usb.FileUsbViewModel;

import java.util.Objects;

public class FileManagerViewModel extends ViewModel {

    /**
     * Last sub-view id accepted by onCheckChanged; 0 means none has been chosen yet, which
     * setDefaultSubView reads as a cue to open the experiment view.
     */
    private int _checkSubViewId = 0;

    private final MutableLiveData<FileManagerModel> liveModel;

    public FileManagerModel getLiveModel(){
        return liveModel.getValue();
    }

    public FileManagerViewModel() {
        this.liveModel = new MutableLiveData<>();
        FileManagerModel fileManagerModel = new FileManagerModel();
        liveModel.setValue(fileManagerModel);
    }

    public void onCheckChanged(View v, int checkId) {

        // A repeated click on the tab that is already checked is ignored. A call with a null view,
        // as setDefaultSubView makes, still goes through, so the current sub-view is navigated to
        // again and its source reloaded.
        if (_checkSubViewId == checkId && v != null) {
            return;
        }

        // Id 0 is rejected before it is stored, so once a sub-view has been set _checkSubViewId
        // cannot go back to 0.
        if (checkId == 0) {
            return;
        }

        _checkSubViewId = checkId;

        // An id that matches none of the four constants is still stored above, but it changes
        // neither the model nor the navigation.
        if (checkId == SubViewInDef.FILE_EXP) {
            getLiveModel().setSettingRdCheckedId(checkId);
            NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_FILE_EXP_VIEW);
            Objects.requireNonNull(VmProvider.get(FileExperimentViewModel.class)).initSource();
        } else if (checkId == SubViewInDef.FILE_TEMPLATE) {
            getLiveModel().setSettingRdCheckedId(checkId);
            NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_FILE_TEMPLATE_VIEW);
            Objects.requireNonNull(VmProvider.get(FileTemplateViewModel.class)).initSource();
        } else if (checkId == SubViewInDef.FILE_CURE) {
            getLiveModel().setSettingRdCheckedId(checkId);
            NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_FILE_CURE_VIEW);
            Objects.requireNonNull(VmProvider.get(FileCureViewModel.class)).initSource();
        } else if (checkId == SubViewInDef.FILE_USB) {
            getLiveModel().setSettingRdCheckedId(checkId);
            NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_FILE_USB_VIEW);
            Objects.requireNonNull(VmProvider.get(FileUsbViewModel.class)).initSource();
        }
    }

    /**
     * Guards onLoad so the USB listeners are registered at most once for each view model instance.
     */
    boolean isLoad = false;

    /**
     * Kept as fields so that onCleared can pass these same instances to unregisterHandlers.
     */
    UsbReceiver.OnAddUsbListener onAddUsbListener = device -> getLiveModel().setShowUsb(true);
    UsbReceiver.OnRemoveUsbListener onRemoveUsbListener = () -> getLiveModel().setShowUsb(false);

    public void onLoad() {
        if(isLoad) return;
        // Sets the initial flag from whether a device is present now; the listeners registered
        // below only cover later changes.
        liveModel.getValue().setShowUsb(UsbManager.getInstance().getUsbDevice() != null);
        UsbManager.getInstance().registerAddHandler(onAddUsbListener);
        UsbManager.getInstance().registerRemoveHandler(onRemoveUsbListener);
        isLoad = true;
    }

    @Override
    protected void onCleared() {
        UsbManager.getInstance().unregisterHandlers(onAddUsbListener, onRemoveUsbListener);
        super.onCleared();
    }

    public void setDefaultSubView() {
        // Example: on the first call _checkSubViewId is 0, so FILE_EXP opens; later calls reopen
        // whichever sub-view was chosen last.
        onCheckChanged(null, _checkSubViewId == 0 ? SubViewInDef.FILE_EXP : _checkSubViewId);
    }

    public void toAdminModel(){
        Objects.requireNonNull(VmProvider.get(FileCureViewModel.class)).getLiveModel().setAdminModel(true);
        Objects.requireNonNull(VmProvider.get(FileExperimentViewModel.class)).getLiveModel().setAdminModel(true);
        Objects.requireNonNull(VmProvider.get(FileTemplateViewModel.class)).getLiveModel().setAdminModel(true);
        Objects.requireNonNull(VmProvider.get(FileUsbViewModel.class)).getLiveModel().setAdminModel(true);
    }
}
