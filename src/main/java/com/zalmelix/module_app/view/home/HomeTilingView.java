/*
 * Fragment for the tiled home screen, built like the detail screen but with a grid instead of a
 * file list. It takes a HomeTilingViewModel from VmProvider, calls onLoad, inflates the bound
 * layout and sets the grid and breadcrumb adapters the view model builds; onShow follows once the
 * view is created.
 */
package com.zalmelix.module_app.view.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.FragmentHomeTilingBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.home.HomeTilingViewModel;

public class HomeTilingView extends Fragment {
    HomeTilingViewModel mViewModel;
    FragmentHomeTilingBinding mBinding;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mViewModel is set in onCreateView, which runs before this callback.
        mViewModel.onShow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = VmProvider.get(HomeTilingViewModel.class);
        mViewModel.onLoad();
        // The view is not attached here; the fragment manager places the returned root into
        // container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_tiling, container, false);
        View view = mBinding.getRoot();
        mBinding.setVm(mViewModel);
        mBinding.gridView.setAdapter(mViewModel.initAdapter(getContext()));
        mBinding.breadLv.setAdapter(mViewModel.initBreadAdapter(getContext()));
        return view;
    }
}
