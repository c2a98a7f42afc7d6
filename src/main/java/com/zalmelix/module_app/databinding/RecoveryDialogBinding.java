/*
 * Holds the typed views and the RecoveryViewModel variable for the recovery_dialog layout and
 * provides the inflate and bind factories, while a subclass implements setVm and the binding
 * passes. Each factory ends in the library call with R.layout.recovery_dialog, so the returned
 * binding always belongs to that layout.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.setting.backup.RecoveryViewModel;

/**
 * Base binding for recovery_dialog, the factory-reset window of a RecoveryViewModel.
 */
public abstract class RecoveryDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button mCancelButton;

  @NonNull
  public final Button mConfirmButton;

  @NonNull
  public final View spline;

  @NonNull
  public final RelativeLayout title;

  /**
   * Stored by the subclass's setVm; getVm returns it as last set, and it is null until then.
   */
  @Bindable
  protected RecoveryViewModel mVm;

  /**
   * The four views come from the subclass's binding array. mCancelButton and mConfirmButton also
   * get click listeners there, while spline and title are only looked up by id.
   */
  protected RecoveryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button mCancelButton, Button mConfirmButton, View spline, RelativeLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCancelButton = mCancelButton;
    this.mConfirmButton = mConfirmButton;
    this.spline = spline;
    this.title = title;
  }

  public abstract void setVm(@Nullable RecoveryViewModel vm);

  @Nullable
  public RecoveryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RecoveryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, like the other overloads that
    // take no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecoveryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecoveryDialogBinding>inflateInternal(inflater, R.layout.recovery_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RecoveryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecoveryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecoveryDialogBinding>inflateInternal(inflater, R.layout.recovery_dialog, null, false, component);
  }

  @NonNull
  public static RecoveryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecoveryDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from recovery_dialog.
    return (RecoveryDialogBinding)bind(component, view, R.layout.recovery_dialog);
  }
}
