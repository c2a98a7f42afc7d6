package com.zalmelix.module_app.view.experiment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.FragmentProgramViewBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.program.ProgramViewModel;

/**
 * Run program page: hot-lid settings and the stage table.
 */
public class ProgramView extends Fragment {
    ProgramViewModel mViewModel;
    FragmentProgramViewBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = VmProvider.get(ProgramViewModel.class);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_program_view, container, false);
        mBinding.setVm(mViewModel);
        // The stage table shows the view model's stages and reports its clicks to it.
        mViewModel.bindRunStageTable(mBinding.programRunStage);
        return mBinding.getRoot();
    }
}
