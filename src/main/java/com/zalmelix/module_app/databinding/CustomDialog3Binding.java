/*
 * Declares the abstract binding for R.layout.custom_dialog3. It exposes the cancel and confirm
 * buttons as public fields and keeps the DialogViewModel3 in mVm for the implementation to bind.
 * Its inflate and bind factories all use that layout, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.zalmelix.module_app.viewModel.dialog.DialogViewModel3;

/**
 * Base binding for custom_dialog3, the file-name dialog of DialogViewModel3.
 */
public abstract class CustomDialog3Binding extends androidx.databinding.ViewDataBinding {
  /**
   * Set once by the constructor from the view mapping; CustomDialog3BindingImpl passes slot 9 here
   * and slot 8 as mConfirmButton.
   */
  @NonNull
  public final Button mCancelButton;

  @NonNull
  public final Button mConfirmButton;

  /**
   * Read by getVm; the implementation's click and text handlers read it at event time, so they act
   * on the current model.
   */
  @Bindable
  protected DialogViewModel3 mVm;

  protected CustomDialog3Binding(Object _bindingComponent, View _root, int _localFieldCount, Button mCancelButton, Button mConfirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCancelButton = mCancelButton;
    this.mConfirmButton = mConfirmButton;
  }

  /**
   * CustomDialog3BindingImpl stores the model, marks it dirty and schedules a rebind, so the views
   * change only after that pass.
   */
  public abstract void setVm(@Nullable DialogViewModel3 vm);

  @Nullable
  public DialogViewModel3 getVm() {
    return mVm;
  }

  @NonNull
  public static CustomDialog3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialog3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the inflated dialog view.
    return ViewDataBinding.<CustomDialog3Binding>inflateInternal(inflater, R.layout.custom_dialog3, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialog3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialog3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomDialog3Binding>inflateInternal(inflater, R.layout.custom_dialog3, null, false, component);
  }

  @NonNull
  public static CustomDialog3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialog3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from custom_dialog3.
    return (CustomDialog3Binding)bind(component, view, R.layout.custom_dialog3);
  }
}
