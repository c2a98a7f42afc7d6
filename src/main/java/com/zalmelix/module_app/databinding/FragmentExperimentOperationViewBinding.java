/*
 * Declares the binding for the experiment operation layout. It holds final references to thirteen
 * views, including the well grids, two line charts, titles and buttons, plus the @Bindable
 * ExperimentOperationViewModel. Storing the view model is left to a subclass through setVm. Every
 * static inflate and bind helper resolves to R.layout.fragment_experiment_operation_view, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomDropGrid;
import com.zalmelix.module_app.custom.CustomWellGrid;
import com.zalmelix.module_app.custom.CustomWellGridLeft;
import com.zalmelix.module_app.custom.CustomWellGridTitle;
import com.zalmelix.module_app.custom.VerticalTextView;
import com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationViewModel;

public abstract class FragmentExperimentOperationViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout boardAB;

  @NonNull
  public final LinearLayout boardGroup;

  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final LineChart fluorescenceChart;

  @NonNull
  public final ConstraintLayout imglv;

  @NonNull
  public final VerticalTextView leftTitle;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final CustomWellGrid rv;

  @NonNull
  public final CustomWellGridLeft rvLeft;

  @NonNull
  public final CustomWellGridTitle rvTitle;

  @NonNull
  public final CustomDropGrid targetChannel;

  @NonNull
  public final LineChart tempChart;

  /**
   * mVm is written only through a subclass's setVm; getVm returns it as is, which is null until
   * set.
   */
  @Bindable
  protected ExperimentOperationViewModel mVm;

  protected FragmentExperimentOperationViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout boardAB, LinearLayout boardGroup,
      LinearLayout bottomButton, TextView bottomTitle, LineChart fluorescenceChart,
      ConstraintLayout imglv, VerticalTextView leftTitle, Button rightButton, CustomWellGrid rv,
      CustomWellGridLeft rvLeft, CustomWellGridTitle rvTitle, CustomDropGrid targetChannel,
      LineChart tempChart) {
    // _localFieldCount is passed through to ViewDataBinding, which sizes its tracking of observed
    // fields by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.boardAB = boardAB;
    this.boardGroup = boardGroup;
    this.bottomButton = bottomButton;
    this.bottomTitle = bottomTitle;
    this.fluorescenceChart = fluorescenceChart;
    this.imglv = imglv;
    this.leftTitle = leftTitle;
    this.rightButton = rightButton;
    this.rv = rv;
    this.rvLeft = rvLeft;
    this.rvTitle = rvTitle;
    this.targetChannel = targetChannel;
    this.tempChart = tempChart;
  }

  /**
   * An implementation is expected to store the view model in mVm and schedule a rebind so the
   * views reflect it.
   */
  public abstract void setVm(@Nullable ExperimentOperationViewModel vm);

  @Nullable
  public ExperimentOperationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentExperimentOperationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component delegate to their deprecated counterparts with the default
    // component, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExperimentOperationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentExperimentOperationViewBinding>inflateInternal(inflater, R.layout.fragment_experiment_operation_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExperimentOperationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExperimentOperationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the returned view is unattached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentExperimentOperationViewBinding>inflateInternal(inflater, R.layout.fragment_experiment_operation_view, null, false, component);
  }

  @NonNull
  public static FragmentExperimentOperationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExperimentOperationViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout rather than inflating a new one, casting
    // the result to this type.
    return (FragmentExperimentOperationViewBinding)bind(component, view, R.layout.fragment_experiment_operation_view);
  }
}
