/*
 * A fragment that wires ReportViewModel to its layout. onCreateView fetches the view model from
 * VmProvider, calls onLoad, inflates and binds the layout, then passes the reportlv,
 * reportRelative, reportSnplv and reportMeltlv views and builds the adapters with the hosting
 * activity. onViewCreated calls onShow once the view hierarchy exists.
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
import com.zalmelix.module_app.databinding.FragmentReportViewBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.report.ReportViewModel;

public class ReportView extends Fragment {
    ReportViewModel mViewModel;
    FragmentReportViewBinding mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel.onShow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = VmProvider.get(ReportViewModel.class);
        // onLoad runs before inflation and setVm, so whatever it prepares is in place when the
        // binding first evaluates.
        mViewModel.onLoad();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_view, container, false);
        mBinding.setVm(mViewModel);
        // 根據binding格子
        mViewModel.bindReportGrid(mBinding.reportlv).bindReportRelativeGrid(mBinding.reportRelative).bindReportSnpGrid(mBinding.reportSnplv).bindReportMeltGrid(mBinding.reportMeltlv).initAdapter(getActivity());
        // 回傳layout
        return mBinding.getRoot();
    }
}
