/*
 * Gives typed access to the custom_tree layout: the static inflate and bind overloads create or
 * attach a binding, and the subclass passes the layout's list view to the constructor, which
 * stores it in lv. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads that take one.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;

/**
 * Base binding for custom_tree: one list for a file tree.
 */
public abstract class CustomTreeBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned; callers attach their own adapter to it,
   * since the layout binds no data to it.
   */
  @NonNull
  public final ListView lv;

  protected CustomTreeBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView lv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lv = lv;
  }

  @NonNull
  public static CustomTreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTreeBinding>inflateInternal(inflater, R.layout.custom_tree, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root view comes back unattached, and the caller must add it to a
    // container itself.
    return ViewDataBinding.<CustomTreeBinding>inflateInternal(inflater, R.layout.custom_tree, null, false, component);
  }

  @NonNull
  public static CustomTreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomTreeBinding)bind(component, view, R.layout.custom_tree);
  }
}
