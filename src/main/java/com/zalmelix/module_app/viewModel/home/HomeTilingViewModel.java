package com.zalmelix.module_app.viewModel.home;

import android.content.Context;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomFileListAdapter;
import com.zalmelix.module_app.viewModel.file.FileModel;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class HomeTilingViewModel extends HomeTemplateViewModel {
    public HomeTilingViewModel() {
        super();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCleared() {
        EventBus.getDefault().unregister(this);
        super.onCleared();
    }

    @Override
    protected CustomFileListAdapter<FileModel> createFileListAdapter(Context context) {
        return new CustomFileListAdapter<>(context, R.layout.custom_table_home_tiling_row, Objects.requireNonNull(liveModel.getValue()).tableDataList, 273);
    }
}
