/*
 * Declares the melt judgement edit window's four buttons and its NegativeMeltEditModel variable.
 * Binding the temperatures and rows is left to NegativeMeltEditDialogBindingImpl. The inflate and
 * bind overloads pass R.layout.negative_melt_edit_dialog to ViewDataBinding, along with
 * DataBindingUtil's default component unless a component is given. No click binding is declared,
 * so the buttons do nothing until the window sets listeners on them.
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

/**
 * Base binding for R.layout.negative_melt_edit_dialog. The melt judgement edit window; vm holds
 * the quality temperatures and the alias list. btnAdd, btnDelete, btnConfirm and btnCancel are
 * handled by the window (invalidateAll() after changing the list rebuilds the rows).
 */
public abstract class NegativeMeltEditDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAdd;

  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final android.widget.Button btnDelete;

  /**
   * NegativeMeltEditDialogBindingImpl.setVm sets this and also schedules a rebind, and getVm reads
   * it back.
   */
  @Bindable
  protected com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltEditModel mVm;

  /**
   * The Impl passes the buttons in the order add, cancel, confirm, delete, with a local field
   * count of 1 for observing the model.
   */
  protected NegativeMeltEditDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnAdd, android.widget.Button btnCancel, android.widget.Button btnConfirm, android.widget.Button btnDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
  }

  public abstract void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltEditModel vm);

  @Nullable
  public com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltEditModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends layout parameters to the
   * dialog root.
   */
  @NonNull
  public static NegativeMeltEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NegativeMeltEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NegativeMeltEditDialogBinding>inflateInternal(inflater, R.layout.negative_melt_edit_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the dialog root comes back unattached.
   */
  @NonNull
  public static NegativeMeltEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NegativeMeltEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NegativeMeltEditDialogBinding>inflateInternal(inflater, R.layout.negative_melt_edit_dialog, null, false, component);
  }

  /**
   * Wraps a negative_melt_edit_dialog root that is already inflated, using the default component.
   */
  @NonNull
  public static NegativeMeltEditDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NegativeMeltEditDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (NegativeMeltEditDialogBinding)bind(component, view, R.layout.negative_melt_edit_dialog);
  }
}
