/*
 * Gives typed access to run_stage_layout, exposing the stage's drop-down and step table and
 * holding the RunStageViewModel bound to it. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a view already
 * inflated from that layout. Overloads without a component pass DataBindingUtil's default one. The
 * concrete subclass implements setRunStageViewModel and writes mRunStageViewModel, which the
 * getter only reads back.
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
import com.zalmelix.module_app.custom.CustomDrop;
import com.zalmelix.module_app.custom.CustomRunStepTable;
import com.zalmelix.module_app.viewModel.experiment.program.RunStageViewModel;

/**
 * Base binding for R.layout.run_stage_layout: one stage of the program. footDrop chooses how a melt
 * stage reads; runStepTable holds the steps.
 */
public abstract class RunStageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomDrop footDrop;

  @NonNull
  public final CustomRunStepTable runStepTable;

  /**
   * Null until setRunStageViewModel is called, so the getter returns null on a freshly inflated
   * binding.
   */
  @Bindable
  protected RunStageViewModel mRunStageViewModel;

  /**
   * Both views arrive already looked up from the inflated layout; _localFieldCount sets how many
   * observable slots the base class tracks.
   */
  protected RunStageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomDrop footDrop, CustomRunStepTable runStepTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footDrop = footDrop;
    this.runStepTable = runStepTable;
  }

  public abstract void setRunStageViewModel(@Nullable RunStageViewModel runStageViewModel);

  @Nullable
  public RunStageViewModel getRunStageViewModel() {
    return mRunStageViewModel;
  }

  @NonNull
  public static RunStageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RunStageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RunStageLayoutBinding>inflateInternal(inflater, R.layout.run_stage_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, like passing null and false to the
   * three-argument overload.
   */
  @NonNull
  public static RunStageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RunStageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RunStageLayoutBinding>inflateInternal(inflater, R.layout.run_stage_layout, null, false, component);
  }

  /**
   * The cast in the two-argument overload depends on view having been inflated from
   * run_stage_layout.
   */
  public static RunStageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RunStageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RunStageLayoutBinding)bind(component, view, R.layout.run_stage_layout);
  }
}
