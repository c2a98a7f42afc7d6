/*
 * Backs the dialog that builds a run of sample ids. One SampleRangeAddModel is created with the
 * view model and kept in LiveData for its whole life, and the dialog edits that instance.
 * initSource resets it before each opening. confirm passes it to onAutoSampleId of the SampleModel
 * held by the shared SampleViewModel. Both buttons then report back through the OnClickButton
 * listener with TypeConfirm or TypeCancel and that same model.
 */
package com.zalmelix.module_app.viewModel.experiment.sample;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.viewModel.VmProvider;

/**
 * 样品ID批量生成对话框：前缀、起始值、步长、位数。确认时按选中孔的孔号顺序写入样品ID。
 */
public class SampleRangeAddViewModel extends ViewModel {

    public interface OnClickButton<T> {
        void onClickButton(int type, T liveModel);
    }

    public static final int TypeConfirm = 1;
    public static final int TypeCancel = 2;

    private final MutableLiveData<SampleRangeAddModel> liveModel = new MutableLiveData<>();
    private OnClickButton<SampleRangeAddModel> onClickButton;

    /**
     * The model is only ever set here, so getLiveModel returns this one instance, and values from
     * the last use stay until initSource runs.
     */
    public SampleRangeAddViewModel() {
        liveModel.setValue(new SampleRangeAddModel());
    }

    public SampleRangeAddModel getLiveModel() {
        return liveModel.getValue();
    }

    public void setOnClickButton(OnClickButton<SampleRangeAddModel> onClickButton) {
        this.onClickButton = onClickButton;
    }

    /**
     * 打开窗口前调用：前缀为空，从1开始，步长1，不补位。
     */
    public void initSource() {
        SampleRangeAddModel model = getLiveModel();
        model.setPreName("");
        model.setStartValue("1");
        model.setSplitValue("1");
        model.setLength("");
    }

    /**
     * The ids go to the wells selected on the sample page; with no well selected nothing changes.
     * The sample page is flagged for reanalysis, as after a typed id.
     */
    public void confirm() {
        // A missing SampleViewModel or a missing model skips the id writing, yet the listener
        // below is still called with TypeConfirm.
        SampleViewModel sampleViewModel = VmProvider.get(SampleViewModel.class);
        if (sampleViewModel != null && sampleViewModel.getLiveModel() != null) {
            SampleModel sampleModel = sampleViewModel.getLiveModel();
            if (!sampleModel.selectedIndexs.isEmpty()) {
                sampleModel.onAutoSampleId(getLiveModel());
                // Reanalysis is flagged only when ids were actually written, that is when at least
                // one well was selected.
                sampleModel.setNeedReanalysis(true);
            }
        }
        // With no listener set, both buttons only do their own work and report nothing.
        if (onClickButton != null) {
            onClickButton.onClickButton(TypeConfirm, getLiveModel());
        }
    }

    public void cancel() {
        if (onClickButton != null) {
            onClickButton.onClickButton(TypeCancel, getLiveModel());
        }
    }
}
