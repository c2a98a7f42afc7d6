/*
 * Static factories turn the fragment_experiment_view layout into this binding, either by inflating
 * it or by binding a view that is already inflated, and every path ends in ViewDataBinding with
 * that layout id. The overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones. The result keeps the RadioGroup and the FrameLayout as
 * final fields and the view model in mVm, which getVm reads back.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.experiment.ExperimentViewModel;

/**
 * Base binding for fragment_experiment_view: the six experiment tabs in navMenu and the
 * container businessExperiment for the chosen sub view.
 */
public abstract class FragmentExperimentViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout businessExperiment;

  @NonNull
  public final RadioGroup navMenu;

  @Bindable
  protected ExperimentViewModel mVm;

  /**
   * The views come in already found in the inflated tree, and _localFieldCount tells the base
   * class how many observed fields to track.
   */
  protected FragmentExperimentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout businessExperiment,
      RadioGroup navMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessExperiment = businessExperiment;
    this.navMenu = navMenu;
  }

  /**
   * Abstract: getVm returns only mVm, so it reads null until an implementation of this method
   * writes that field.
   */
  public abstract void setVm(@Nullable ExperimentViewModel vm);

  @Nullable
  public ExperimentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentExperimentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false root only supplies layout
    // parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExperimentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExperimentViewBinding>inflateInternal(inflater, R.layout.fragment_experiment_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExperimentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExperimentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no layout parameters from any
    // container.
    return ViewDataBinding.<FragmentExperimentViewBinding>inflateInternal(inflater, R.layout.fragment_experiment_view, null, false, component);
  }

  @NonNull
  public static FragmentExperimentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExperimentViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExperimentViewBinding)bind(component, view, R.layout.fragment_experiment_view);
  }
}
