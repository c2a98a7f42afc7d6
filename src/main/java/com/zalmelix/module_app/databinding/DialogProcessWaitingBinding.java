/*
 * Declares the typed binding for the dialog_process_waiting layout: a nullable
 * ProcessDialogViewModel slot plus static factories that either inflate the layout or attach to a
 * view already inflated from it. The concrete subclass implements setVm and all rebinding. Every
 * factory resolves through R.layout.dialog_process_waiting, so a view passed to bind must come
 * from that layout.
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
import com.zalmelix.module_app.viewModel.dialog.ProcessDialogViewModel;

/**
 * Base binding for dialog_process_waiting: the title and progress of a ProcessDialogViewModel.
 */
public abstract class DialogProcessWaitingBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Read by getVm and written only by the subclass's setVm; it stays null until a view model is
   * set.
   */
  @Bindable
  protected ProcessDialogViewModel mVm;

  /**
   * The local field count tells the base class how many observable objects this binding may watch.
   */
  protected DialogProcessWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ProcessDialogViewModel vm);

  @Nullable
  public ProcessDialogViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with the application's default binding component, under root when one is given.
   */
  @NonNull
  public static DialogProcessWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProcessWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProcessWaitingBinding>inflateInternal(inflater, R.layout.dialog_process_waiting, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new root view is not attached anywhere.
   */
  @NonNull
  public static DialogProcessWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProcessWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogProcessWaitingBinding>inflateInternal(inflater, R.layout.dialog_process_waiting, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_process_waiting instead of inflating a new one.
   */
  @NonNull
  public static DialogProcessWaitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProcessWaitingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogProcessWaitingBinding)bind(component, view, R.layout.dialog_process_waiting);
  }
}
