/*
 * Declares the abstract binding for the custom_drop_layout_small layout, holding the bound
 * DropItem and giving static factories for it. The inflate and bind overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.custom_drop_layout_small. The concrete
 * subclass supplies setDropItem and writes the views.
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
 * Base binding for custom_drop_layout_small, the small shown part of a CustomDrop.
 */
public abstract class CustomDropLayoutSmallBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set through the subclass's setDropItem and null until then.
   */
  @Bindable
  protected DropItem mDropItem;

  protected CustomDropLayoutSmallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDropItem(@Nullable DropItem dropItem);

  @Nullable
  public DropItem getDropItem() {
    // Returns the item last given to setDropItem, or null if none has been set.
    return mDropItem;
  }

  @NonNull
  public static CustomDropLayoutSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropLayoutSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false leaves it detached and uses root
    // only for layout parameters.
    return ViewDataBinding.<CustomDropLayoutSmallBinding>inflateInternal(inflater, R.layout.custom_drop_layout_small, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDropLayoutSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropLayoutSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a parent
    // itself.
    return ViewDataBinding.<CustomDropLayoutSmallBinding>inflateInternal(inflater, R.layout.custom_drop_layout_small, null, false, component);
  }

  @NonNull
  public static CustomDropLayoutSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropLayoutSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from custom_drop_layout_small; the cast relies on that layout.
    return (CustomDropLayoutSmallBinding)bind(component, view, R.layout.custom_drop_layout_small);
  }
}
