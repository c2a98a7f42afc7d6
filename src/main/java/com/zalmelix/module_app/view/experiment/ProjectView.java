package com.zalmelix.module_app.view.experiment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.FragmentProjectViewBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.project.ProjectViewModel;

/**
 * Experiment name and type, and the detector table. ExperimentViewModel and PrcDocument fill the
 * view model through initSource.
 */
public class ProjectView extends Fragment {
    ProjectViewModel mViewModel;
    FragmentProjectViewBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = VmProvider.get(ProjectViewModel.class);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_project_view, container, false);
        mBinding.setVm(mViewModel);
        // The adapter wraps the view model's row list, so later initSource calls show up here.
        mBinding.projectGrid.setAdapter(mViewModel.getAdapter());
        return mBinding.getRoot();
    }
}
