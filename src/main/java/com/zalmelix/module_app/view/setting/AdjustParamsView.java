/*
 * Fragment for parameter adjustment. It gets an AdjustParamsViewModel from VmProvider, calls
 * onLoad and inflates the bound layout, then hands the view model two drop-down views and a list
 * view before it builds adapters; onShow runs once the view is created.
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
import com.zalmelix.module_app.databinding.FragmentAdjustParamsViewBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.setting.adjustParams.AdjustParamsViewModel;

public class AdjustParamsView extends Fragment {
    AdjustParamsViewModel mViewModel;
    FragmentAdjustParamsViewBinding mBinding;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mViewModel comes from onCreateView, which runs before this callback.
        mViewModel.onShow();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = VmProvider.get(AdjustParamsViewModel.class);
        mViewModel.onLoad();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_adjust_params_view, container, false);
        View  view = mBinding.getRoot();
        // The bind calls are chained, and initAdapter runs last, after the calibration drop,
        // export drop and parameter list views have been passed in. It receives the fragment's
        // context.
        mViewModel.bindCaliDrop(mBinding.caliParamsDrop)
                .bindExportDrop(mBinding.exportParamsDrop)
                .bindLv(mBinding.caliParamsLv)
                .initAdapter(getContext());
        mBinding.setVm(mViewModel);
        return view;
    }
}
