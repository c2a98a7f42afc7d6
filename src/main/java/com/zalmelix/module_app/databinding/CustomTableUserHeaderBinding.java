/*
 * Declares the binding type for the user table header and its factories. It carries the page's
 * UserViewModel, set through the abstract setVm and read by getVm. Every inflate and bind overload
 * ends in the library call with R.layout.custom_table_user_header. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
import com.zalmelix.module_app.viewModel.setting.user.UserViewModel;

/**
 * Base binding for R.layout.custom_table_user_header: column titles of the user table.
 */
public abstract class CustomTableUserHeaderBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This is null until setVm stores a model. CustomTableUserHeaderBindingImpl assigns it and sets
   * dirty bit 0x1.
   */
  @Bindable
  protected UserViewModel mVm;

  protected CustomTableUserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * This is abstract. In CustomTableUserHeaderBindingImpl, it also notifies property 300 and
   * requests a rebind.
   */
  public abstract void setVm(@Nullable UserViewModel vm);

  @Nullable
  public UserViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CustomTableUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the header's top view its LayoutParams, and attachToRoot also adds the header to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTableUserHeaderBinding>inflateInternal(inflater, R.layout.custom_table_user_header, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTableUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The header is returned detached, so its layout_ attributes wait until it is added to a
    // container.
    return ViewDataBinding.<CustomTableUserHeaderBinding>inflateInternal(inflater, R.layout.custom_table_user_header, null, false, component);
  }

  @NonNull
  public static CustomTableUserHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTableUserHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the top view of this header layout.
    return (CustomTableUserHeaderBinding)bind(component, view, R.layout.custom_table_user_header);
  }
}
