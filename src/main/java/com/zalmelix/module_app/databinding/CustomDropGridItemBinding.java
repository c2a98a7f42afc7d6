/*
 * Declares the typed binding for the custom_drop_grid_item layout, keeping the bound DropItem in
 * mDropItem for a subclass to fill through setDropItem. Every static inflate and bind overload
 * resolves to that same layout resource, and the shorter overloads supply DataBindingUtil's
 * default component.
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

public abstract class CustomDropGridItemBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected DropItem mDropItem;

  /**
   * _localFieldCount is the number of observed-object slots the subclass uses; the implementation
   * passes 1.
   */
  protected CustomDropGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation both stores the item and registers it for change notifications.
   */
  public abstract void setDropItem(@Nullable DropItem dropItem);

  @Nullable
  public DropItem getDropItem() {
    return mDropItem;
  }

  @NonNull
  public static CustomDropGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only uses it for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDropGridItemBinding>inflateInternal(inflater, R.layout.custom_drop_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDropGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return ViewDataBinding.<CustomDropGridItemBinding>inflateInternal(inflater, R.layout.custom_drop_grid_item, null, false, component);
  }

  @NonNull
  public static CustomDropGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDropGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view hierarchy instead of inflating, using the same layout id.
    return (CustomDropGridItemBinding)bind(component, view, R.layout.custom_drop_grid_item);
  }
}
