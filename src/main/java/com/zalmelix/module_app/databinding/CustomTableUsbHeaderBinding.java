/*
 * Declares the binding type for the USB file header, holding the page's FileUsbViewModel and the
 * factories for R.layout.custom_table_usb_header. In CustomTableUsbHeaderBindingImpl, setVm stores
 * the model and marks it dirty, and the next rebind observes the model's liveModel and clicks go
 * to vm.setAllSelected. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.zalmelix.module_app.viewModel.file.usb.FileUsbViewModel;

/**
 * Base binding for R.layout.custom_table_usb_header: column titles of the USB file table, with a
 * select-all box.
 */
public abstract class CustomTableUsbHeaderBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This is null until setVm stores a model. While it is null, the select-all box stays unchecked
   * and clicks are dropped.
   */
  @Bindable
  protected FileUsbViewModel mVm;

  protected CustomTableUsbHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable FileUsbViewModel vm);

  @Nullable
  public FileUsbViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CustomTableUsbHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies LayoutParams for the header's top view, and attachToRoot decides whether the
    // header is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableUsbHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTableUsbHeaderBinding>inflateInternal(inflater, R.layout.custom_table_usb_header, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTableUsbHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableUsbHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the header's layout_ attributes are not applied until it is added to
    // a container.
    return ViewDataBinding.<CustomTableUsbHeaderBinding>inflateInternal(inflater, R.layout.custom_table_usb_header, null, false, component);
  }

  @NonNull
  public static CustomTableUsbHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTableUsbHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the top view of R.layout.custom_table_usb_header.
    return (CustomTableUsbHeaderBinding)bind(component, view, R.layout.custom_table_usb_header);
  }
}
