/*
 * A fragment that binds two view models to one layout. SampleViewModel receives the task and
 * gradient dropdowns, the concentration text and selector, the well grid with its title and left
 * header, the well table, and the sample id and name fields, then builds its adapter.
 * ProjectViewModel is attached as the layout's proj variable without further setup. onViewCreated
 * calls onShow on the sample view model after the views exist.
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
import com.zalmelix.module_app.databinding.FragmentSampleViewBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.project.ProjectViewModel;
import com.zalmelix.module_app.viewModel.experiment.sample.SampleViewModel;

public class SampleView extends Fragment {
    SampleViewModel mViewModel;
    ProjectViewModel projectViewModel;
    FragmentSampleViewBinding mBinding;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel.onShow();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewModel =  VmProvider.get(SampleViewModel.class);
        // ProjectViewModel is fetched only so that the layout can read it through setProj.
        projectViewModel = VmProvider.get(ProjectViewModel.class);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sample_view, container, false);
        // initAdapter runs after all ten views are bound, using the fragment's context.
        mViewModel
                .bindAssayTaskDrop(mBinding.taskTypeView)
                .bindConcentrationTxt(mBinding.concentrationTxt)
                .bindConcentrationSelect(mBinding.concentrationSelect)
                .bindGradTaskDrop(mBinding.standardGradTypeDrop)
                .bindWellGrid(mBinding.rv)
                .bindWellGridTitle(mBinding.rvTitle)
                .bindWellGridLeft(mBinding.rvLeft)
                .bindGridTable(mBinding.wellTable)
                .bindSampleIdTxt(mBinding.sampleIdTxt)
                .bindSampleNameTxt(mBinding.sampleNameTxt)
                .initAdapter(getContext());
        // Both layout variables are set after the bind chain, so binding expressions see models
        // whose views are already wired.
        mBinding.setVm(mViewModel);
        mBinding.setProj(projectViewModel);
        return mBinding.getRoot();
    }
}
