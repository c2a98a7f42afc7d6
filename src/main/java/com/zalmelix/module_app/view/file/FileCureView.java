package com.zalmelix.module_app.view.file;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.FragmentFileCureViewBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.file.cure.FileCureViewModel;

public class FileCureView extends Fragment {
    FileCureViewModel mViewModel;
    FragmentFileCureViewBinding mBinding;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From here on initSource reloads the list.
        mViewModel.onShow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = VmProvider.get(FileCureViewModel.class);
        // Loads the root folder and its crumb before the tables are handed to the view model.
        mViewModel.onLoad();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_file_cure_view, container, false);
        mBinding.setVm(mViewModel);
        // Both tables are bound before initAdapter, which sets their adapters.
        mViewModel.bindBreadTable(mBinding.breadLv).bindFileTable(mBinding.fileLv).initAdapter(getContext());
        return mBinding.getRoot();
    }
}
