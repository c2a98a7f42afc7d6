/*
 * Fragment for the about screen. It gets an AboutViewModel from VmProvider, calls onLoad, inflates
 * the bound layout, gives the view model the layout's software view and binds it as vm; onShow
 * runs after the view has been created.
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
import com.zalmelix.module_app.databinding.FragmentAboutViewBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.setting.about.AboutViewModel;

public class AboutView extends Fragment {
    AboutViewModel mViewModel;
    FragmentAboutViewBinding mBinding;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the view model assigned in onCreateView, so it depends on that method having run
        // first.
        mViewModel.onShow();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = VmProvider.get(AboutViewModel.class);
        mViewModel.onLoad();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_view, container, false);
        // Gives the view model a direct reference to the software view from the inflated layout,
        // besides the layout binding set just below.
        mViewModel.bindSoftware(mBinding.software);
        mBinding.setVm(mViewModel);
        return mBinding.getRoot();
    }
}
