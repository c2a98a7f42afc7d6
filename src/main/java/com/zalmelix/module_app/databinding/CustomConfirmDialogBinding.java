/*
 * Declares the binding for the confirm dialog layout: it keeps the cancel and confirm buttons as
 * fields, holds the current DialogConfirmViewModel in mVm, and creates instances through static
 * inflate and bind methods that all resolve to R.layout.custom_confirm_dialog. The plain overloads
 * fill in the default binding component and delegate to the deprecated ones. setVm is abstract and
 * is implemented by CustomConfirmDialogBindingImpl, which writes the model to the views.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.dialog.DialogConfirmViewModel;

/**
 * Base binding for custom_confirm_dialog, the confirm/password dialog of DialogConfirmViewModel.
 */
public abstract class CustomConfirmDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button mCancelButton;

  @NonNull
  public final Button mConfirmButton;

  @Bindable
  protected DialogConfirmViewModel mVm;

  /**
   * The subclass passes in both buttons already cast from the mapped views, so they are set once
   * and never replaced.
   */
  protected CustomConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button mCancelButton, Button mConfirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCancelButton = mCancelButton;
    this.mConfirmButton = mConfirmButton;
  }

  /**
   * The implementation stores vm in mVm, marks it dirty and schedules a rebind; getVm only returns
   * that field.
   */
  public abstract void setVm(@Nullable DialogConfirmViewModel vm);

  @Nullable
  public DialogConfirmViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CustomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomConfirmDialogBinding>inflateInternal(inflater, R.layout.custom_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<CustomConfirmDialogBinding>inflateInternal(inflater, R.layout.custom_confirm_dialog, null, false, component);
  }

  @NonNull
  public static CustomConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from custom_confirm_dialog.
    return (CustomConfirmDialogBinding)bind(component, view, R.layout.custom_confirm_dialog);
  }
}
