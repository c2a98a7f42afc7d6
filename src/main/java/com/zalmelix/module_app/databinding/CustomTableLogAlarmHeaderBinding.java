/*
 * Gives typed ways to create the binding for the alarm-log header layout. Each inflate or bind
 * overload that takes no component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin. That twin hands R.layout.custom_table_log_alarm_header to inflateInternal or to
 * ViewDataBinding.bind and casts the result to this type.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;

/**
 * Base binding for R.layout.custom_table_log_alarm_header: column titles of the alarm log. It has
 * no variables.
 */
public abstract class CustomTableLogAlarmHeaderBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The observed-slot count comes from the subclass; CustomTableLogAlarmHeaderBindingImpl passes 0
   * because it observes nothing.
   */
  protected CustomTableLogAlarmHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomTableLogAlarmHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableLogAlarmHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated header is added to it.
    return ViewDataBinding.<CustomTableLogAlarmHeaderBinding>inflateInternal(inflater, R.layout.custom_table_log_alarm_header, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTableLogAlarmHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableLogAlarmHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<CustomTableLogAlarmHeaderBinding>inflateInternal(inflater, R.layout.custom_table_log_alarm_header, null, false, component);
  }

  @NonNull
  public static CustomTableLogAlarmHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTableLogAlarmHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against this layout id and casts it to this type.
    return (CustomTableLogAlarmHeaderBinding)bind(component, view, R.layout.custom_table_log_alarm_header);
  }
}
