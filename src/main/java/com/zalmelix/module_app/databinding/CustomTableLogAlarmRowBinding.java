/*
 * Typed entry point for the log row layout, which has the single variable vm. The static inflate
 * and bind overloads reach R.layout.custom_table_log_alarm_row through inflateInternal or
 * ViewDataBinding.bind, using the default component unless one is passed in. The object returned
 * is the subclass that implements setVm.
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
import com.zalmelix.module_app.viewModel.setting.log.LogModel;

/**
 * Base binding for R.layout.custom_table_log_alarm_row: one log entry, bound to a
 * LogModel.LogRowItem. The alarm and user logs share it.
 */
public abstract class CustomTableLogAlarmRowBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Written only by the subclass's setVm; getVm returns it as is, and it is null until a row item
   * is set.
   */
  @Bindable
  protected LogModel.LogRowItem mVm;

  protected CustomTableLogAlarmRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation also observes the item, so later property changes on it redraw the row.
   */
  public abstract void setVm(@Nullable LogModel.LogRowItem vm);

  @Nullable
  public LogModel.LogRowItem getVm() {
    return mVm;
  }

  @NonNull
  public static CustomTableLogAlarmRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableLogAlarmRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated row is added to it.
    return ViewDataBinding.<CustomTableLogAlarmRowBinding>inflateInternal(inflater, R.layout.custom_table_log_alarm_row, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTableLogAlarmRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableLogAlarmRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomTableLogAlarmRowBinding>inflateInternal(inflater, R.layout.custom_table_log_alarm_row, null, false, component);
  }

  @NonNull
  public static CustomTableLogAlarmRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTableLogAlarmRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against this layout id and casts it to this type.
    return (CustomTableLogAlarmRowBinding)bind(component, view, R.layout.custom_table_log_alarm_row);
  }
}
