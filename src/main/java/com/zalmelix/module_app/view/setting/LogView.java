/*
 * Fragment for the log screen. It gets a LogViewModel from VmProvider, calls onLoad, inflates the
 * bound layout and binds it as vm, then passes the alarm and user list views to the view model
 * before it builds adapters; onShow runs after the view exists.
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
import com.zalmelix.module_app.databinding.FragmentLogViewBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.setting.log.LogViewModel;

public class LogView extends Fragment {
    LogViewModel mViewModel;
    FragmentLogViewBinding mBinding;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the mViewModel that onCreateView assigned.
        mViewModel.onShow();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = VmProvider.get(LogViewModel.class);
        mViewModel.onLoad();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_log_view, container, false);
        mBinding.setVm(mViewModel);
        // Both list views are handed over before initAdapter in the chain. The hosting activity is
        // passed as context rather than getContext() as on the home screens.
        mViewModel.bindAlarmLv(mBinding.alarmLv).bindUserLv(mBinding.userLv).initAdapter(getActivity());
        return mBinding.getRoot();
    }
}
