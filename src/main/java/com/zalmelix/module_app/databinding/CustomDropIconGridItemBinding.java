/*
 * Declares the bindable DropItem for one icon cell of custom_drop_icon_grid_item and the ways to
 * create its binding. The two-argument inflate and bind overloads supply the default component and
 * delegate to the deprecated ones. Those hand R.layout.custom_drop_icon_grid_item to the
 * framework, which returns the concrete subclass. No view fields are exposed here.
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
 * Base binding for custom_drop_icon_grid_item, one icon cell of a drop-down grid.
 */
public abstract class CustomDropIconGridItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Written only by the subclass's setDropItem and stays null until then.
   */
  @Bindable
  protected DropItem mDropItem;

  /**
   * No views are passed in here, unlike the bases that expose named views; the subclass keeps its
   * own references.
   */
  protected CustomDropIconGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDropItem(@Nullable DropItem dropItem);

  @Nullable
  public DropItem getDropItem() {
    return mDropItem;
  }

  /**
   * Uses the default component; with attachToRoot true the cell is added to root at once.
   */
  @NonNull
  public static CustomDropIconGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropIconGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDropIconGridItemBinding>inflateInternal(inflater, R.layout.custom_drop_icon_grid_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must place the root view itself.
   */
  @NonNull
  public static CustomDropIconGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropIconGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomDropIconGridItemBinding>inflateInternal(inflater, R.layout.custom_drop_icon_grid_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from the grid cell layout.
   */
  @NonNull
  public static CustomDropIconGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropIconGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomDropIconGridItemBinding)bind(component, view, R.layout.custom_drop_icon_grid_item);
  }
}
