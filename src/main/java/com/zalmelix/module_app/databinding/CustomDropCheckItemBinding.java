/*
 * Exposes the container LinearLayout of custom_drop_check_item and the DropItem bound to it, along
 * with factory methods that inflate that layout or wrap an existing view. The item reaches
 * mDropItem only through the subclass's setDropItem, and getDropItem reads it back. Every overload
 * routes to the framework's inflateInternal or bind with R.layout.custom_drop_check_item.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.DropItem;

/**
 * Base binding for custom_drop_check_item: a check mark and the value of one DropItem.
 */
public abstract class CustomDropCheckItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned once by the constructor and never null, so callers can use it without checks.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * Null until setDropItem runs, and getDropItem returns it as it stands.
   */
  @Bindable
  protected DropItem mDropItem;

  protected CustomDropCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
  }

  public abstract void setDropItem(@Nullable DropItem dropItem);

  @Nullable
  public DropItem getDropItem() {
    return mDropItem;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the row is added to root at
   * once.
   */
  @NonNull
  public static CustomDropCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDropCheckItemBinding>inflateInternal(inflater, R.layout.custom_drop_check_item, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so layout parameters from a container are not applied and the caller
   * attaches the root view.
   */
  @NonNull
  public static CustomDropCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomDropCheckItemBinding>inflateInternal(inflater, R.layout.custom_drop_check_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from custom_drop_check_item with the default component.
   */
  @NonNull
  public static CustomDropCheckItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropCheckItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomDropCheckItemBinding)bind(component, view, R.layout.custom_drop_check_item);
  }
}
