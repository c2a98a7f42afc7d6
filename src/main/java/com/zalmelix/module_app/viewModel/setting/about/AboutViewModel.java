/*
 * Fills and drives the About page. initSource gathers memory figures from AppUtils and run time,
 * serial number and firmware version from the instrument's device object, then writes them through
 * AboutModel setters, each of which fires a binding update. onLoad runs AboutModel.onLoad once for
 * each view-model instance. bindSoftware arms a 5000 ms press on a text view that asks for a
 * maintenance password and, if it matches, opens the file manager in admin mode.
 */
package com.zalmelix.module_app.viewModel.setting.about;

import android.os.Handler;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.locale.LanguageUtils;
import com.zalmelix.module_app.manager.instrument.InstrumentManager;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.file.FileManagerViewModel;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.ByteUtils;
import com.zalmelix.module_common.utils.DateUtils;

import java.util.Objects;

public class AboutViewModel extends ViewModel {

    private final long LONG_CLICK_DURATION = 5 * 1000;

    private final MutableLiveData<AboutModel> liveModel = new MutableLiveData<>();
    private final Handler longClickHandle;

    /**
     * Set after the first successful onLoad so later calls return at once; onLoad returns early
     * without setting it when the model value is null.
     */
    boolean loaded = false;
    /**
     * Set true by the first onShow; nothing in this class resets it.
     */
    boolean isShow = false;

    public AboutModel getLiveModel(){
        return liveModel.getValue();
    }

    public AboutViewModel() {
        liveModel.setValue(new AboutModel());

        longClickHandle = new Handler();
    }

    public void onLoad() {
        if (loaded) {
            return;
        }

        if (liveModel.getValue() == null) {
            return;
        }

        liveModel.getValue().onLoad();

        loaded = true;
    }

    public void onShow() {
        if(!isShow) {
            isShow = true;
        }
    }

    public void initSource() {
        if(liveModel.getValue() == null) {
            return;
        }

        //磁盘信息
        long totalMemoryLong = AppUtils.getTotalMemoryString();
        long availableMemoryLong = AppUtils.getAvailMemory();
        // The ratio is scaled to a percentage and truncated by the int cast. Example: if
        // ByteUtils.percent returns 0.256 for the available share, memoryPercent becomes 25, and
        // the next line turns it into 75 percent used.
        int memoryPercent = (int) (ByteUtils.percent(availableMemoryLong, totalMemoryLong) * 100.0);
        memoryPercent = 100-memoryPercent;

        String totalMemoryStr = ByteUtils.byteToGStr(totalMemoryLong);
        String availableMemoryStr = ByteUtils.byteToGStr(availableMemoryLong);

        // Total minutes of run time are split into separate hour and minute strings, which the
        // format string below takes in that order.
        int minutes = InstrumentManager.Instance().getMDeviceIns().getHasRunMinutes();
        String hourStr = DateUtils.convertHourStr(minutes);
        String minStr = DateUtils.convertMinStr(minutes);

        String runTimeStr = String.format(I18nHelper.getMessage(R.string.InstrumentInformationWindow_HasRunTimeFormat), hourStr, minStr);

        String memoryMarkStr = String.format(AppUtils.getString(R.string.About_Mark), availableMemoryStr, totalMemoryStr);

        // liveModel.getValue() is read again for each setter. Each call fires its own property
        // change, so bound views update field by field.
        liveModel.getValue().setLanguageType(LanguageUtils.getLocaleType());
        liveModel.getValue().setTotalMemory(totalMemoryStr);
        liveModel.getValue().setAvailableMemory(availableMemoryStr);
        liveModel.getValue().setMemoryMark(memoryMarkStr);
        liveModel.getValue().setPercent(memoryPercent);
        liveModel.getValue().setCopyRight(AppUtils.getString(R.string.About_CopyRight));
        // The software name and the value shown as the Android version are fixed literals, while
        // the serial number and software version come from the device object.
        liveModel.getValue().setSoftWare("BFQP-16");
        liveModel.getValue().setSerialNo(InstrumentManager.Instance().getMDeviceIns().getSerialNo());
        liveModel.getValue().setAndroidVer("1.1.6.3");
        liveModel.getValue().setSoftVer(InstrumentManager.Instance().getMDeviceIns().getFirmwareVersion());
        liveModel.getValue().setRunTimeStr(runTimeStr);
    }

    /**
     * Returning true consumes every touch event, so the text view's own click handling never runs.
     * ACTION_UP removes the pending callback, so only a press held for 5000 ms opens the password
     * prompt.
     */
    public void bindSoftware(TextView textView) {
        textView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                longClickHandle.postDelayed(this::onSoftwareLongClick, LONG_CLICK_DURATION);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // 用户松开时取消长按检测
                longClickHandle.removeCallbacksAndMessages(null);
            }
            return true;
        });
    }

    private void onSoftwareLongClick() {
        // A wrong or null input shows an alert whose callback does nothing. A matching input
        // navigates at top level with Navigate, unlike the inner navigation of the settings pages.
        // It then switches the file manager to admin mode before choosing its default sub-view.
        MsgBoxUtils.showPasswordProps(R.string.RecoverPassword, R.string.RecoverPasswordError, R.string.RecoverPassword, "", null, dialogModel -> {
            if (!Objects.equals(dialogModel.getDlgInput(), "<MAINTENANCE_PASSWORD>")) {
                MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.PasswordError), alertModel -> {

                });
            } else {
                NavigatorController.getInstance().Navigate(ViewConstants.BUSINESS_FILE_VIEW);
                FileManagerViewModel fileManagerViewModel = VmProvider.get(FileManagerViewModel.class);

                fileManagerViewModel.toAdminModel();
                fileManagerViewModel.setDefaultSubView();
            }
        });
    }

    /**
     * Selects tab 0 through the bound userSetType, which fires a property change.
     */
    public void clickDevice() {
        getLiveModel().setUserSetType(0);
    }

    /**
     * Selects tab 1, the same value that AboutModel.onLoad sets initially.
     */
    public void clickInfo() {
        getLiveModel().setUserSetType(1);
    }
}
