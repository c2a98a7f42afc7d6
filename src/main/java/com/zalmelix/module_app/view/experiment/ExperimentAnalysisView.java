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
import com.zalmelix.module_app.databinding.FragmentExperimentAnalysisViewBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisViewModel;

/**
 * Analysis page: curves and result table. ExperimentViewModel calls initSource after switching
 * here, which fills the views bound below.
 */
public class ExperimentAnalysisView extends Fragment {
    ExperimentAnalysisViewModel mViewModel;
    FragmentExperimentAnalysisViewBinding mBinding;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel.onShow();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewModel = VmProvider.get(ExperimentAnalysisViewModel.class);
        // Loads before the charts and grids are handed to the view model.
        mViewModel.onLoad();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_experiment_analysis_view, container, false);
        mBinding.setVm(mViewModel);
        mViewModel.bindViews(mBinding);
        return mBinding.getRoot();
    }
}
