/*
 * Main fragment that shows the signed-in user name and a clock. Its layout is inflated through
 * data binding against MainViewModel; once the view exists, a background thread refreshes the
 * displayed time each second and the navigator is sent to the business home view.
 */
package com.zalmelix.module_app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalmelix.module_app.databinding.FragmentMainBinding;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.home.HomeViewModel;
import com.zalmelix.module_app.viewModel.login.LoginViewModel;
import com.zalmelix.module_app.viewModel.main.MainViewModel;

import java.util.Objects;

public class MainView extends Fragment {
    MainViewModel mViewModel;
    LoginViewModel loginViewModel;

    FragmentMainBinding mBinding;

    private Thread clockThread;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onCreateView runs before this, so mViewModel is already set. The loop ends only when
        // sleep is interrupted or setDisplayTime throws, both of which land in the catch.
        clockThread = new Thread(() -> {
            try {
                while (true)
                {
                    mViewModel.setDisplayTime();
                    Thread.sleep(1000);
                }
            } catch (Exception ex) {
                // the clock thread simply ends on any error or interruption
            }
        });
        clockThread.start();

        NavigatorController.getInstance().Navigate(ViewConstants.BUSINESS_HOME_VIEW);
        // requireNonNull throws if the provider returns no HomeViewModel.
        Objects.requireNonNull(VmProvider.get(HomeViewModel.class)).getLiveModel().setDefaultView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mViewModel = VmProvider.get(MainViewModel.class);
        mViewModel.onLoad();
        loginViewModel = VmProvider.get(LoginViewModel.class);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container,false);
        View rootView = mBinding.getRoot();
        mBinding.setVm(mViewModel);

        // The user name is copied from the login view model once, when the view is created.
        mViewModel.getLiveModel().setUserName(loginViewModel.getLiveModel().getUserName());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Interrupting wakes the sleeping thread so it leaves its loop; clearing the field lets a
        // later onViewCreated start a fresh thread.
        if (clockThread != null) {
            clockThread.interrupt();
            clockThread = null;
        }
        super.onDestroyView();
    }
}
