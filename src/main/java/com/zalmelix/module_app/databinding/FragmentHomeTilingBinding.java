/*
 * Declares the abstract binding for the fragment_home_tiling layout, holding the bread_lv table,
 * the grid view and the @Bindable HomeTilingViewModel. Its static inflate and bind methods resolve
 * through ViewDataBinding against that layout resource, and the concrete subclass supplies setVm
 * and the logic that keeps the views current.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomBreadTable;
import com.zalmelix.module_app.viewModel.home.HomeTilingViewModel;

public abstract class FragmentHomeTilingBinding extends ViewDataBinding {
    @NonNull
    public final CustomBreadTable breadLv;
    @NonNull
    public final GridView gridView;
    /**
     * Stored only by the subclass's setVm and returned unchanged by getVm, so it is null until a
     * view model is set.
     */
    @Bindable
    protected HomeTilingViewModel mVm;
    /**
     * _localFieldCount tells the base class how many observables the subclass may register. The
     * two views arrive already found by mapBindings.
     */
    protected FragmentHomeTilingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomBreadTable breadLv,
        GridView gridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.breadLv = breadLv;
        this.gridView = gridView;
    }
    /**
     * The subclass stores the value in mVm, sets a dirty bit and schedules a rebind.
     */
    public abstract void setVm(@Nullable HomeTilingViewModel vm);
    @Nullable public HomeTilingViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentHomeTilingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent set for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeTilingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeTilingBinding>inflateInternal(inflater, R.layout.fragment_home_tiling, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeTilingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeTilingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller is responsible for
        // placing the root view.
        return ViewDataBinding.<FragmentHomeTilingBinding>inflateInternal(inflater, R.layout.fragment_home_tiling, null, false, component);
    }
    /**
     * Wraps a view that is already inflated. It must come from fragment_home_tiling for the cast
     * to hold.
     */
    @NonNull
    public static FragmentHomeTilingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeTilingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeTilingBinding) bind(component, view, R.layout.fragment_home_tiling);
    }
}
