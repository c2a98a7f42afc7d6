/*
 * Declares the typed binding for custom_usb_file_dialog. The constructor stores the three views
 * reached by id (button row, file list and progress bar) as public final fields, and the dialog's
 * FileDialogUsbViewModel is held in mVm. The static inflate and bind overloads create the binding;
 * the forms without a component forward DataBindingUtil's default component. setVm is left to the
 * subclass, which stores the model and schedules a rebind.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.dialog.FileDialogUsbViewModel;

/**
 * Base binding for custom_usb_file_dialog. The list and buttons stay hidden behind progressBar while the USB tree is read.
 */
public abstract class CustomUsbFileDialogBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Exposed so that the dialog's code can show or hide the buttons itself, since no expression in
   * this binding touches the row.
   */
  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final ListView fileLv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until setVm runs; while it is null the title stays empty and button clicks do nothing.
   */
  @Bindable
  protected FileDialogUsbViewModel mVm;

  protected CustomUsbFileDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btns, ListView fileLv, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btns = btns;
    this.fileLv = fileLv;
    this.progressBar = progressBar;
  }

  public abstract void setVm(@Nullable FileDialogUsbViewModel vm);

  /**
   * Returns the last model passed to setVm, or null.
   */
  @Nullable
  public FileDialogUsbViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CustomUsbFileDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomUsbFileDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomUsbFileDialogBinding>inflateInternal(inflater, R.layout.custom_usb_file_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomUsbFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomUsbFileDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the root view comes back unattached, and the caller must place it itself.
    return ViewDataBinding.<CustomUsbFileDialogBinding>inflateInternal(inflater, R.layout.custom_usb_file_dialog, null, false, component);
  }

  @NonNull
  public static CustomUsbFileDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomUsbFileDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomUsbFileDialogBinding)bind(component, view, R.layout.custom_usb_file_dialog);
  }
}
