/*
 * Declares the abstract binding for the custom_drop_layout layout: it holds the bound DropItem and
 * gives static factories that inflate that layout or attach to a view already inflated from it.
 * Each factory ends in ViewDataBinding.inflateInternal or bind with R.layout.custom_drop_layout,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. The concrete subclass supplies setDropItem and does the view writes.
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
import com.zalmelix.module_app.viewModel.DropItem;

/**
 * Base binding for custom_drop_layout, the shown part of a CustomDrop (icon and label of the current DropItem).
 */
public abstract class CustomDropLayoutBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Written by the subclass's setDropItem; it is null until an item has been set.
   */
  @Bindable
  protected DropItem mDropItem;

  protected CustomDropLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDropItem(@Nullable DropItem dropItem);

  @Nullable
  public DropItem getDropItem() {
    // Returns the item last passed to setDropItem, or null if none has been set yet.
    return mDropItem;
  }

  @NonNull
  public static CustomDropLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root as a child; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<CustomDropLayoutBinding>inflateInternal(inflater, R.layout.custom_drop_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDropLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller has to add the returned root view to a
    // parent itself.
    return ViewDataBinding.<CustomDropLayoutBinding>inflateInternal(inflater, R.layout.custom_drop_layout, null, false, component);
  }

  @NonNull
  public static CustomDropLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from custom_drop_layout; the cast assumes the view came from
    // that layout.
    return (CustomDropLayoutBinding)bind(component, view, R.layout.custom_drop_layout);
  }
}
