/*
 * Declares the negative judgement window's three buttons, the meltList container and the
 * NegativeCtSettingModel variable. All inflate and bind overloads hand
 * R.layout.negative_setting_dialog to ViewDataBinding, and by default they use DataBindingUtil's
 * component. A concrete subclass is built with the views and implements setVm, and getVm returns
 * what that stored.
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
 * Base binding for R.layout.negative_setting_dialog. The negative judgement window; vm edits the
 * default judgement and holds the per-assay models. The window fills meltList with
 * custom_melt_negative_setting_item rows and handles btnMeltEdit, btnConfirm and btnCancel.
 */
public abstract class NegativeSettingDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final android.widget.Button btnMeltEdit;

  /**
   * This is a plain LinearLayout, and nothing in this class clears rows added to it when vm
   * changes.
   */
  @NonNull
  public final android.widget.LinearLayout meltList;

  /**
   * getVm reads this, and it stays null until the subclass's setVm stores a model.
   */
  @Bindable
  protected com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeCtSettingModel mVm;

  /**
   * Parameters are in alphabetical name order: cancel, confirm, melt edit, list. A caller matching
   * them by position must keep that order.
   */
  protected NegativeSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCancel, android.widget.Button btnConfirm, android.widget.Button btnMeltEdit, android.widget.LinearLayout meltList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnMeltEdit = btnMeltEdit;
    this.meltList = meltList;
  }

  public abstract void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeCtSettingModel vm);

  @Nullable
  public com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeCtSettingModel getVm() {
    return mVm;
  }

  @NonNull
  public static NegativeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflation path ends here or in the two-argument version with
   * R.layout.negative_setting_dialog, and component may be null.
   */
  @NonNull
  @Deprecated
  public static NegativeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NegativeSettingDialogBinding>inflateInternal(inflater, R.layout.negative_setting_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static NegativeSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the root-taking overload with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static NegativeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NegativeSettingDialogBinding>inflateInternal(inflater, R.layout.negative_setting_dialog, null, false, component);
  }

  @NonNull
  public static NegativeSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of negative_setting_dialog, because the result is cast to this
   * type.
   */
  @Deprecated
  @NonNull
  public static NegativeSettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (NegativeSettingDialogBinding)bind(component, view, R.layout.negative_setting_dialog);
  }
}
