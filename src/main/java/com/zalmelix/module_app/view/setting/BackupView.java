/*
 * Fragment for the backup settings page. onCreateView gets BackupViewModel from VmProvider, loads
 * it, inflates the layout and binds the view model to it. onViewCreated then calls onShow, so it
 * relies on mViewModel already being set by onCreateView.
 */
package com.zalmelix.module_app.view.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.FragmentBackupViewBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.setting.backup.BackupViewModel;

public class BackupView extends Fragment {
    BackupViewModel mViewModel;
    FragmentBackupViewBinding mBinding;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has returned, so mViewModel is already fetched and loaded
        // here.
        mViewModel.onShow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = VmProvider.get(BackupViewModel.class);
        // Loads before the binding, so the first pass shows the loaded mode.
        mViewModel.onLoad();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_backup_view, container, false);
        // The layout's vm variable now refers to this view model, so its bindings read their
        // values from it.
        mBinding.setVm(mViewModel);
        return mBinding.getRoot();
    }
}
