/*
 * Gives typed access to sample_range_add_dialog, exposing its cancel and confirm buttons, the
 * title bar, a divider view and the bound SampleRangeAddViewModel. All inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a view that already
 * came from that layout. Versions without a component take DataBindingUtil's default component.
 * The concrete subclass implements setVm and stores the model in mVm, and getVm hands it back.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddViewModel;

/**
 * Base binding for R.layout.sample_range_add_dialog: prefix, start, step and length of the sample ids
 * generated for the selected wells.
 */
public abstract class SampleRangeAddDialogBinding extends ViewDataBinding {
  /**
   * The buttons carry no expressions here, so whatever shows the dialog has to attach their click
   * handling.
   */
  @NonNull
  public final Button mCancelButton;

  @NonNull
  public final Button mConfirmButton;

  /**
   * spline and title are exposed as plain views with no bound values.
   */
  @NonNull
  public final View spline;

  @NonNull
  public final RelativeLayout title;

  /**
   * Null until setVm is called, so getVm returns null right after inflation.
   */
  @Bindable
  protected SampleRangeAddViewModel mVm;

  /**
   * All four views come already looked up from the inflated layout; _localFieldCount tells the
   * base class how many observable slots to keep.
   */
  protected SampleRangeAddDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button mCancelButton, Button mConfirmButton, View spline, RelativeLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCancelButton = mCancelButton;
    this.mConfirmButton = mConfirmButton;
    this.spline = spline;
    this.title = title;
  }

  public abstract void setVm(@Nullable SampleRangeAddViewModel vm);

  @Nullable
  public SampleRangeAddViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SampleRangeAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SampleRangeAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SampleRangeAddDialogBinding>inflateInternal(inflater, R.layout.sample_range_add_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates detached, the same as passing null and false to the three-argument overload.
   */
  @NonNull
  public static SampleRangeAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SampleRangeAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SampleRangeAddDialogBinding>inflateInternal(inflater, R.layout.sample_range_add_dialog, null, false, component);
  }

  /**
   * Assumes view was inflated from sample_range_add_dialog, because the two-argument overload
   * casts the result to this type.
   */
  public static SampleRangeAddDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SampleRangeAddDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SampleRangeAddDialogBinding)bind(component, view, R.layout.sample_range_add_dialog);
  }
}
