/*
 * Declares the abstract binding for the custom_drop_text_layout layout, holding the bound DropItem
 * and offering static factories to inflate that layout or bind an existing view of it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or bind with R.layout.custom_drop_text_layout.
 * setDropItem and the view writes come from the concrete subclass.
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
 * Base binding for custom_drop_text_layout, the text-only shown part of a CustomDrop.
 */
public abstract class CustomDropTextLayoutBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Written only by the subclass's setDropItem, so it is null before the first call.
   */
  @Bindable
  protected DropItem mDropItem;

  protected CustomDropTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDropItem(@Nullable DropItem dropItem);

  @Nullable
  public DropItem getDropItem() {
    // Returns the item last stored by setDropItem, or null.
    return mDropItem;
  }

  @NonNull
  public static CustomDropTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view becomes a child of root; otherwise root, if any, only
    // supplies layout parameters.
    return ViewDataBinding.<CustomDropTextLayoutBinding>inflateInternal(inflater, R.layout.custom_drop_text_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDropTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent; adding the returned root to a parent is left to the
    // caller.
    return ViewDataBinding.<CustomDropTextLayoutBinding>inflateInternal(inflater, R.layout.custom_drop_text_layout, null, false, component);
  }

  @NonNull
  public static CustomDropTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from custom_drop_text_layout.
    return (CustomDropTextLayoutBinding)bind(component, view, R.layout.custom_drop_text_layout);
  }
}
