/*
 * Declares the typed handle to the program page layout: a header container, the stage table, the
 * add control and the ProgramViewModel slot. The concrete subclass stores and applies the vm
 * through setVm. The static factories inflate R.layout.fragment_program_view or bind an existing
 * view through ViewDataBinding, and overloads without a component use DataBindingUtil's default.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomRunStageTable;
import com.zalmelix.module_app.viewModel.experiment.program.ProgramViewModel;

/**
 * Base binding for R.layout.fragment_program_view: the program page. programRunStage shows the
 * stages; testAddBtn adds a stage.
 */
public abstract class FragmentProgramViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout programHeader;

  @NonNull
  public final CustomRunStageTable programRunStage;

  /**
   * testAddBtn is declared as a TextView, so click handling is set on it like any view.
   */
  @NonNull
  public final TextView testAddBtn;

  /**
   * Stays null until setVm runs; getVm returns it unchanged.
   */
  @Bindable
  protected ProgramViewModel mVm;

  /**
   * The three views arrive already cast by the subclass after layout mapping, and the
   * observed-field count is passed up to the base class.
   */
  protected FragmentProgramViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout programHeader, CustomRunStageTable programRunStage, TextView testAddBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programHeader = programHeader;
    this.programRunStage = programRunStage;
    this.testAddBtn = testAddBtn;
  }

  public abstract void setVm(@Nullable ProgramViewModel vm);

  @Nullable
  public ProgramViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentProgramViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout params whether or not the view is
    // attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProgramViewBinding>inflateInternal(inflater, R.layout.fragment_program_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller adds the root itself.
    return ViewDataBinding.<FragmentProgramViewBinding>inflateInternal(inflater, R.layout.fragment_program_view, null, false, component);
  }

  public static FragmentProgramViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgramViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_program_view; the binding found or built for
    // it is cast to this type.
    return (FragmentProgramViewBinding)bind(component, view, R.layout.fragment_program_view);
  }
}
