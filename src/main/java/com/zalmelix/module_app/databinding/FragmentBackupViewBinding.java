/*
 * Declares the binding type for the fragment_backup_view layout, whose only bindable state is a
 * BackupViewModel. Each inflate and bind overload ends in ViewDataBinding with this layout id, and
 * the shorter forms supply DataBindingUtil's default component.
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
import com.zalmelix.module_app.viewModel.setting.backup.BackupViewModel;

/**
 * Base binding for fragment_backup_view. No view is exposed; the Impl binds every view to the
 * vm.
 */
public abstract class FragmentBackupViewBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Holds the model last passed to setVm, so getVm returns null until one is supplied.
   */
  @Bindable
  protected BackupViewModel mVm;

  protected FragmentBackupViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding decides how a new model is stored and rebound; a null model is accepted.
   */
  public abstract void setVm(@Nullable BackupViewModel vm);

  @Nullable
  public BackupViewModel getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view is not added to
   * it.
   */
  @NonNull
  public static FragmentBackupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBackupViewBinding>inflateInternal(inflater, R.layout.fragment_backup_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout parameters.
   */
  @NonNull
  public static FragmentBackupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBackupViewBinding>inflateInternal(inflater, R.layout.fragment_backup_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentBackupViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackupViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBackupViewBinding)bind(component, view, R.layout.fragment_backup_view);
  }
}
