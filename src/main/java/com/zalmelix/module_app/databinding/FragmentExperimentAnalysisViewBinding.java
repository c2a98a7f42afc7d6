/*
 * Declares the binding type for the experiment analysis layout: nine public final views (a
 * LineChart, a ScatterChart, two CustomDrop views, a CustomDropGrid, a CustomWellGrid with its
 * left and title parts, and a CustomGridTable) plus the bindable analysis view model. A concrete
 * subclass finds these views in the inflated tree and hands them to the protected constructor,
 * which only stores them. Callers obtain an instance through inflate or bind, which all route to
 * ViewDataBinding with this layout id, and then supply the model with setVm.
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
 * Base binding for R.layout.fragment_experiment_analysis_view. The analysis page; vm is the page's
 * ExperimentAnalysisViewModel.
 */
public abstract class FragmentExperimentAnalysisViewBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so these views can be read straight from the
   * binding after inflation without any findViewById lookup.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.LineChart analysisChart;

  @NonNull
  public final com.zalmelix.module_app.custom.CustomDrop colorDrop;

  @NonNull
  public final com.zalmelix.module_app.custom.CustomDrop genotypeDrop;

  /**
   * The analysis subclass takes this chart from slot 59 of its mapped views and analysisChart from
   * slot 58.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.ScatterChart pointChart;

  @NonNull
  public final com.zalmelix.module_app.custom.CustomWellGrid rv;

  @NonNull
  public final com.zalmelix.module_app.custom.CustomWellGridLeft rvLeft;

  @NonNull
  public final com.zalmelix.module_app.custom.CustomWellGridTitle rvTitle;

  @NonNull
  public final com.zalmelix.module_app.custom.CustomDropGrid targetChannel;

  @NonNull
  public final com.zalmelix.module_app.custom.CustomGridTable wellTable;

  /**
   * Last model passed to setVm; the analysis subclass reads it on each binding pass and again on
   * each click.
   */
  @Bindable
  protected com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisViewModel mVm;

  /**
   * _localFieldCount sets how many observed objects the subclass may register; the analysis
   * subclass passes 1, for its live model.
   */
  protected FragmentExperimentAnalysisViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.github.mikephil.charting.charts.LineChart analysisChart, com.zalmelix.module_app.custom.CustomDrop colorDrop, com.zalmelix.module_app.custom.CustomDrop genotypeDrop, com.github.mikephil.charting.charts.ScatterChart pointChart, com.zalmelix.module_app.custom.CustomWellGrid rv, com.zalmelix.module_app.custom.CustomWellGridLeft rvLeft, com.zalmelix.module_app.custom.CustomWellGridTitle rvTitle, com.zalmelix.module_app.custom.CustomDropGrid targetChannel, com.zalmelix.module_app.custom.CustomGridTable wellTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisChart = analysisChart;
    this.colorDrop = colorDrop;
    this.genotypeDrop = genotypeDrop;
    this.pointChart = pointChart;
    this.rv = rv;
    this.rvLeft = rvLeft;
    this.rvTitle = rvTitle;
    this.targetChannel = targetChannel;
    this.wellTable = wellTable;
  }

  /**
   * Abstract so the subclass can raise its dirty flag and schedule a rebind as well as storing the
   * model.
   */
  public abstract void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisViewModel vm);

  /**
   * Returns null until setVm is called, or after setVm(null).
   */
  @Nullable
  public com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component; with attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static FragmentExperimentAnalysisViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentExperimentAnalysisViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExperimentAnalysisViewBinding>inflateInternal(inflater, R.layout.fragment_experiment_analysis_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static FragmentExperimentAnalysisViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExperimentAnalysisViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExperimentAnalysisViewBinding>inflateInternal(inflater, R.layout.fragment_experiment_analysis_view, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  @NonNull
  public static FragmentExperimentAnalysisViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExperimentAnalysisViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExperimentAnalysisViewBinding)bind(component, view, R.layout.fragment_experiment_analysis_view);
  }
}
