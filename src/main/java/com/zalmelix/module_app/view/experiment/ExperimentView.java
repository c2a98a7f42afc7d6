package com.zalmelix.module_app.view.experiment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.FragmentExperimentViewBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.ExperimentViewModel;

/**
 * Experiment container: the six sub-view tabs and business_experiment, which holds the chosen
 * sub view. Like HomeView, its view model has neither onLoad nor onShow.
 */
public class ExperimentView extends Fragment {
    ExperimentViewModel mViewModel;
    FragmentExperimentViewBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = VmProvider.get(ExperimentViewModel.class);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_experiment_view, container, false);
        mBinding.setVm(mViewModel);
        return mBinding.getRoot();
    }
}
