/*
 * Declares the abstract binding for R.layout.senior_dialog: the cancel and confirm buttons, the
 * spline view, the title bar and a SeniorSettingModel slot. Creation goes through inflate or bind,
 * both of which hand the senior_dialog layout to ViewDataBinding. A concrete subclass such as
 * SeniorDialogBindingImpl then fills these fields through the protected constructor, and setVm
 * attaches the model afterwards.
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
import com.zalmelix.module_app.viewModel.experiment.program.SeniorSettingModel;

/**
 * Base binding for R.layout.senior_dialog: advanced settings of a step (gradient, change per cycle,
 * begin cycle, ramp rate). The window hooks its own listeners on the two buttons.
 */
public abstract class SeniorDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button mCancelButton;

  @NonNull
  public final Button mConfirmButton;

  @NonNull
  public final View spline;

  @NonNull
  public final RelativeLayout title;

  @Bindable
  protected SeniorSettingModel mVm;

  /**
   * Receives the four views from the subclass, which takes them from its bindings array at the
   * slots it registered for their ids.
   */
  protected SeniorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button mCancelButton, Button mConfirmButton, View spline, RelativeLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCancelButton = mCancelButton;
    this.mConfirmButton = mConfirmButton;
    this.spline = spline;
    this.title = title;
  }

  /**
   * SeniorDialogBindingImpl implements this by registering the model for change notifications,
   * storing it and scheduling a rebind.
   */
  public abstract void setVm(@Nullable SeniorSettingModel vm);

  @Nullable
  public SeniorSettingModel getVm() {
    return mVm;
  }

  @NonNull
  public static SeniorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeniorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the senior_dialog layout. root and attachToRoot follow
    // LayoutInflater: root gives layout parameters, and attachToRoot adds the view to it.
    return ViewDataBinding.<SeniorDialogBinding>inflateInternal(inflater, R.layout.senior_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SeniorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeniorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<SeniorDialogBinding>inflateInternal(inflater, R.layout.senior_dialog, null, false, component);
  }

  public static SeniorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeniorDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated senior_dialog root instead of inflating a new one.
    return (SeniorDialogBinding)bind(component, view, R.layout.senior_dialog);
  }
}
