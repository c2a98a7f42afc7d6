/*
 * Holds the two buttons of the custom_dialog layout and the DialogViewModel bound to it, and
 * creates instances either by inflating that layout or by binding a view already inflated from it.
 * Every inflate and bind overload ends in one framework call with R.layout.custom_dialog, so all
 * of them return the concrete subclass for that layout. Storing the model is left to that subclass
 * through setVm.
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
import com.zalmelix.module_app.viewModel.dialog.DialogViewModel;

/**
 * Base binding for custom_dialog, the shared input/confirm dialog of DialogViewModel.
 */
public abstract class CustomDialogBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned once in the constructor from the inflated layout and never reassigned afterwards.
   */
  @NonNull
  public final Button mCancelButton;

  @NonNull
  public final Button mConfirmButton;

  /**
   * Stays null until a subclass's setVm stores a model, so getVm can return null before the first
   * set.
   */
  @Bindable
  protected DialogViewModel mVm;

  protected CustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button mCancelButton, Button mConfirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCancelButton = mCancelButton;
    this.mConfirmButton = mConfirmButton;
  }

  public abstract void setVm(@Nullable DialogViewModel vm);

  @Nullable
  public DialogViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new root view is added to root
   * straight away.
   */
  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.custom_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.custom_dialog, null, false, component);
  }

  /**
   * Expects a view inflated from custom_dialog and wraps it with the default component instead of
   * inflating anything new.
   */
  @NonNull
  public static CustomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomDialogBinding)bind(component, view, R.layout.custom_dialog);
  }
}
