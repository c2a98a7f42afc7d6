/*
 * Declares the abstract binding for the fragment_home_detail layout, holding the views that have
 * ids and the header binding included from another layout, along with the @Bindable view model
 * field. Its static inflate and bind methods all go through ViewDataBinding with that layout
 * resource, and the concrete class returned by the library supplies setVm and the rebinding logic.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomBreadTable;
import com.zalmelix.module_app.custom.CustomFileTable;
import com.zalmelix.module_app.viewModel.home.HomeDetailViewModel;

public abstract class FragmentHomeDetailBinding extends ViewDataBinding {
    @NonNull
    public final CustomBreadTable breadLv;
    @NonNull
    public final CustomFileTable fileLv;
    /**
     * Written only by the subclass's setVm. getVm returns it as is, so it is null until a view
     * model is set.
     */
    @Bindable
    protected HomeDetailViewModel mVm;
    /**
     * A nested binding rather than a view, so it is rebound through its own setVm and its own
     * pending state.
     */
    @NonNull
    public final CustomTableHomeHeaderBinding tbHeader;
    protected FragmentHomeDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomBreadTable breadLv,
        CustomFileTable fileLv,
        CustomTableHomeHeaderBinding tbHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.breadLv = breadLv;
        this.fileLv = fileLv;
        this.tbHeader = tbHeader;
    }
    /**
     * The subclass stores the value in mVm and also passes it on to tbHeader on the next binding
     * pass.
     */
    public abstract void setVm(@Nullable HomeDetailViewModel vm);
    @Nullable public HomeDetailViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentHomeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, so custom adapters set there apply to
        // this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeDetailBinding>inflateInternal(inflater, R.layout.fragment_home_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<FragmentHomeDetailBinding>inflateInternal(inflater, R.layout.fragment_home_detail, null, false, component);
    }
    @NonNull
    public static FragmentHomeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that already exists, which must have been inflated from
        // fragment_home_detail for the cast to hold.
        return (FragmentHomeDetailBinding) bind(component, view, R.layout.fragment_home_detail);
    }
}
