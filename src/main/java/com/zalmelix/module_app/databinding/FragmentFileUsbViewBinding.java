/*
 * Declares the typed handle to the USB file screen's layout: three views captured at inflation,
 * plus the view model slot that the concrete subclass fills through setVm. The static factories
 * inflate or bind R.layout.fragment_file_usb_view through ViewDataBinding, which picks the
 * subclass for that layout and hands the mapped views to the constructor below. Overloads without
 * a component use DataBindingUtil's default one.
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
import com.zalmelix.module_app.viewModel.file.usb.FileUsbViewModel;

/**
 * Base binding for fragment_file_usb_view: breadcrumb, and the USB file list with its header.
 */
public abstract class FragmentFileUsbViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CustomBreadTable breadLv;

  @NonNull
  public final CustomFileTable fileLv;

  /**
   * tbHeader is itself a binding rather than a View; the subclass keeps it in step with this one
   * and passes it the same vm.
   */
  @NonNull
  public final CustomTableUsbHeaderBinding tbHeader;

  /**
   * Holds the last vm given to setVm and stays null until then; getVm returns it as is.
   */
  @Bindable
  protected FileUsbViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass tracks; the views
   * arrive already cast from the mapped array.
   */
  protected FragmentFileUsbViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomBreadTable breadLv,
      CustomFileTable fileLv,
      CustomTableUsbHeaderBinding tbHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breadLv = breadLv;
    this.fileLv = fileLv;
    this.tbHeader = tbHeader;
  }

  public abstract void setVm(@Nullable FileUsbViewModel vm);

  @Nullable
  public FileUsbViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFileUsbViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload and the other non-deprecated ones reach the
    // same inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileUsbViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFileUsbViewBinding>inflateInternal(inflater, R.layout.fragment_file_usb_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileUsbViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileUsbViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and not attached, so the caller must add the returned root to its
    // own container.
    return ViewDataBinding.<FragmentFileUsbViewBinding>inflateInternal(inflater, R.layout.fragment_file_usb_view, null, false, component);
  }

  @NonNull
  public static FragmentFileUsbViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileUsbViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the binding found or built for it is then cast to this
    // type.
    return (FragmentFileUsbViewBinding)bind(component, view, R.layout.fragment_file_usb_view);
  }
}
