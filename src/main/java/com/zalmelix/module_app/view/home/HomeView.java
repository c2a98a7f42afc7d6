/*
 * Fragment that inflates the home layout and binds a HomeViewModel from VmProvider to it as vm.
 * Unlike the other screens, it calls neither onLoad nor onShow and sets no adapters.
 */
package com.zalmelix.module_app.view.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.FragmentHomeBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.home.HomeViewModel;

public class HomeView extends Fragment {
    HomeViewModel mViewModel;
    FragmentHomeBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = VmProvider.get(HomeViewModel.class);
        // attachToRoot is false: returning the root lets the fragment manager put it into
        // container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        View view = mBinding.getRoot();
        mBinding.setVm(mViewModel);
        return view;
    }
}
