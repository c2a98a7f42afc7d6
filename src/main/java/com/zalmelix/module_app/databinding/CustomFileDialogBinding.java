/*
 * Gives typed entry points for the custom_file_dialog layout. Each static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id, which returns the
 * concrete binding. Callers then pass a FileDialogViewModel through setVm and give fileLv its
 * adapter.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.dialog.FileDialogViewModel;

/**
 * Base binding for custom_file_dialog. fileLv is the tree list CustomFileDialog fills.
 */
public abstract class CustomFileDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ListView fileLv;

  /**
   * Holds the view model that the subclass's setVm stores; getVm returns it as it is, and it is
   * null until set.
   */
  @Bindable
  protected FileDialogViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; fileLv is the list
   * view the subclass found while mapping views.
   */
  protected CustomFileDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView fileLv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileLv = fileLv;
  }

  public abstract void setVm(@Nullable FileDialogViewModel vm);

  @Nullable
  public FileDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CustomFileDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which makes this the overload callers normally
    // use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFileDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomFileDialogBinding>inflateInternal(inflater, R.layout.custom_file_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached to
    // any view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFileDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomFileDialogBinding>inflateInternal(inflater, R.layout.custom_file_dialog, null, false, component);
  }

  @NonNull
  public static CustomFileDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFileDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomFileDialogBinding)bind(component, view, R.layout.custom_file_dialog);
  }
}
