/*
 * A fragment that wires ExperimentOperationViewModel to its data-bound layout. onCreateView gets
 * the view model from VmProvider and inflates the layout. It hands over the target channel
 * dropdown, the fluorescence and temperature charts, and the well grid with its title and left
 * header, then calls initAdapter. onViewCreated calls onShow, relying on the view model assigned
 * in onCreateView; Fragment's lifecycle runs onCreateView first.
 */
package com.zalmelix.module_app.view.experiment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.FragmentExperimentOperationViewBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationViewModel;

public class ExperimentOperationView extends Fragment {
    ExperimentOperationViewModel mViewModel;
    FragmentExperimentOperationViewBinding mBinding;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel.onShow();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewModel = VmProvider.get(ExperimentOperationViewModel.class);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_experiment_operation_view, container, false);
        // initAdapter comes last in the chain, after every chart and grid view has been passed in.
        mViewModel
                .bindTargetChannelDrop(mBinding.targetChannel)
                .bindChart(mBinding.fluorescenceChart)
                .bindTempChart(mBinding.tempChart)
                .bindWellGrid(mBinding.rv)
                .bindWellGridTitle(mBinding.rvTitle)
                .bindWellGridLeft(mBinding.rvLeft)
                .initAdapter(getContext());
        View view = mBinding.getRoot();
        // setVm exposes the view model to the layout's binding expressions.
        mBinding.setVm(mViewModel);
        return view;
    }
}
