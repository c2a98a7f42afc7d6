/*
 * Fragment for the user screen. It gets a UserViewModel from VmProvider, calls onLoad, inflates
 * the bound layout, binds it as vm and gives the view model the list view before initAdapter;
 * onShow follows once the view is created.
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
import com.zalmelix.module_app.databinding.FragmentUserViewBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.setting.user.UserViewModel;

public class UserView extends Fragment {
    UserViewModel mViewModel;
    FragmentUserViewBinding mBinding;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mViewModel is only set in onCreateView, which precedes this call.
        mViewModel.onShow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = VmProvider.get(UserViewModel.class);
        mViewModel.onLoad();
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_user_view, container, false);
        mBinding.setVm(mViewModel);
        // The list view is handed over before initAdapter in the chain, and the activity serves as
        // context.
        mViewModel.bindLv(mBinding.lv).initAdapter(getActivity());
        return mBinding.getRoot();
    }
}
