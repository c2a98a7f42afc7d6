package com.zalmelix.module_app.view.file;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.FragmentFileManagerViewBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.file.FileManagerViewModel;

/**
 * File manager container: the four file tabs and business_file, which holds the chosen tab.
 */
public class FileManagerView extends Fragment {
    FileManagerViewModel mViewModel;
    FragmentFileManagerViewBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = VmProvider.get(FileManagerViewModel.class);
        // Registers the USB handlers that enable the USB tab; it runs only once.
        mViewModel.onLoad();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_file_manager_view, container, false);
        mBinding.setVm(mViewModel);
        return mBinding.getRoot();
    }
}
