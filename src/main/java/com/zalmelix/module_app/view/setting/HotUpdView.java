package com.zalmelix.module_app.view.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.FragmentHotUpdViewBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel;

/**
 * Hot-lid settings and firmware/software upgrade. The view model has no onShow; SettingViewModel
 * calls initSource after switching here.
 */
public class HotUpdView extends Fragment {
    HotUpdViewModel mViewModel;
    FragmentHotUpdViewBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = VmProvider.get(HotUpdViewModel.class);
        // Registers the USB handlers once.
        mViewModel.onLoad();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_hot_upd_view, container, false);
        mBinding.setVm(mViewModel);
        return mBinding.getRoot();
    }
}
