/*
 * Declares the binding type for the custom alert layout. It keeps the confirm button and the
 * AlertViewModel field and leaves setVm to its subclass. Its inflate and bind factories all
 * resolve to custom_alert_dialog.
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
import com.zalmelix.module_app.viewModel.dialog.AlertViewModel;

/**
 * Base binding for custom_alert_dialog: title, content and one confirm button of an AlertViewModel.
 */
public abstract class CustomAlertDialogBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set once by the constructor and exposed so callers can reach the button directly.
   */
  @NonNull
  public final Button mConfirmButton;

  /**
   * Returned by getVm; written only through the subclass's setVm.
   */
  @Bindable
  protected AlertViewModel mVm;

  protected CustomAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button mConfirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mConfirmButton = mConfirmButton;
  }

  public abstract void setVm(@Nullable AlertViewModel vm);

  @Nullable
  public AlertViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; the deprecated overloads take the component explicitly.
   */
  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAlertDialogBinding>inflateInternal(inflater, R.layout.custom_alert_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, leaving placement of the root view to the caller.
   */
  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomAlertDialogBinding>inflateInternal(inflater, R.layout.custom_alert_dialog, null, false, component);
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from custom_alert_dialog.
   */
  @NonNull
  @Deprecated
  public static CustomAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomAlertDialogBinding)bind(component, view, R.layout.custom_alert_dialog);
  }
}
