/*
 * Fragment for the language and date/time page. onCreateView fetches and loads LanguageViewModel,
 * binds it to the inflated layout, and hands it the language and date/time drop-downs so it can
 * set their adapters. onViewCreated then calls onShow once the view exists, relying on the view
 * model that onCreateView set.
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
import com.zalmelix.module_app.databinding.FragmentLanguageViewBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.setting.language.LanguageViewModel;

/**
 * Language and system date/time page.
 */
public class LanguageView extends Fragment {
    LanguageViewModel mViewModel;
    FragmentLanguageViewBinding mBinding;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has finished before this call, so the drop-downs already have their
        // adapters when onShow runs.
        mViewModel.onShow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = VmProvider.get(LanguageViewModel.class);
        // Builds the drop lists before the drop-downs are handed to the view model.
        mViewModel.onLoad();
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_language_view, container, false);
        mBinding.setVm(mViewModel);
        // All six drop-downs are bound before initAdapter sets their adapters.
        mViewModel.bindDrops(mBinding.sp, mBinding.dateY, mBinding.dateM, mBinding.dateD, mBinding.timeH, mBinding.timeM)
                .initAdapter(getContext());
        return mBinding.getRoot();
    }
}
