package com.zalmelix.module_app.view.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.FragmentSettingViewBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.setting.SettingViewModel;

/**
 * Settings container: the seven setting tabs and business_setting, which holds the chosen tab.
 */
public class SettingView extends Fragment {
    SettingViewModel mViewModel;
    FragmentSettingViewBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = VmProvider.get(SettingViewModel.class);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_view, container, false);
        mBinding.setVm(mViewModel);
        // Holding the log tab 5 s asks for the maintenance password to clear the logs; the view
        // model attaches it only for users allowed to see logs.
        mViewModel.bindLoggerView(mBinding.setLogBtn);
        return mBinding.getRoot();
    }
}
