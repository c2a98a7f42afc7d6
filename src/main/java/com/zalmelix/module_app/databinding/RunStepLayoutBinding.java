/*
 * Gives typed access to run_step_layout, exposing the scan icon and temperature field and holding
 * the RunStepViewModel bound to it. Every inflate overload calls ViewDataBinding.inflateInternal
 * with that layout id, and bind wraps a view already inflated from it. Overloads without a
 * component use DataBindingUtil's default. The concrete subclass writes mRunStepViewModel through
 * setRunStepViewModel, and getRunStepViewModel returns that field unchanged.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.experiment.program.RunStepViewModel;

/**
 * Base binding for R.layout.run_step_layout: one step of a stage. scanImg toggles fluorescence
 * reading; tempEditText shows the target temperature.
 */
public abstract class RunStepLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView scanImg;

  @NonNull
  public final EditText tempEditText;

  /**
   * Stays null until setRunStepViewModel runs on the concrete binding.
   */
  @Bindable
  protected RunStepViewModel mRunStepViewModel;

  /**
   * The views are handed in after the inflated layout has been mapped; _localFieldCount is the
   * number of observable slots kept by the base class.
   */
  protected RunStepLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView scanImg, EditText tempEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanImg = scanImg;
    this.tempEditText = tempEditText;
  }

  public abstract void setRunStepViewModel(@Nullable RunStepViewModel runStepViewModel);

  @Nullable
  public RunStepViewModel getRunStepViewModel() {
    return mRunStepViewModel;
  }

  @NonNull
  public static RunStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RunStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RunStepLayoutBinding>inflateInternal(inflater, R.layout.run_step_layout, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating without a parent: root is null and attachToRoot is false.
   */
  @NonNull
  public static RunStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RunStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RunStepLayoutBinding>inflateInternal(inflater, R.layout.run_step_layout, null, false, component);
  }

  /**
   * Works only on a view whose layout is run_step_layout, since the result is cast to this type.
   */
  public static RunStepLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RunStepLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RunStepLayoutBinding)bind(component, view, R.layout.run_step_layout);
  }
}
