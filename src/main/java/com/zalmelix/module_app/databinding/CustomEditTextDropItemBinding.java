/*
 * Declares the abstract binding for the custom_edit_text_drop_item layout, holding the bound
 * DropItem and giving static factories for it. The inflate and bind overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.custom_edit_text_drop_item. The concrete
 * subclass implements setDropItem, the view writes and the click handling.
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
 * Base binding for custom_edit_text_drop_item, one row of a CustomDropEditText list.
 */
public abstract class CustomEditTextDropItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Stored by the subclass's setDropItem; it stays null until an item is set.
   */
  @Bindable
  protected DropItem mDropItem;

  protected CustomEditTextDropItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDropItem(@Nullable DropItem dropItem);

  @Nullable
  public DropItem getDropItem() {
    // Returns the item from the last setDropItem call, or null.
    return mDropItem;
  }

  @NonNull
  public static CustomEditTextDropItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomEditTextDropItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root; false keeps it detached, with root only
    // lending layout parameters.
    return ViewDataBinding.<CustomEditTextDropItemBinding>inflateInternal(inflater, R.layout.custom_edit_text_drop_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomEditTextDropItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomEditTextDropItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the caller must place the returned root view itself.
    return ViewDataBinding.<CustomEditTextDropItemBinding>inflateInternal(inflater, R.layout.custom_edit_text_drop_item, null, false, component);
  }

  @NonNull
  public static CustomEditTextDropItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomEditTextDropItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from custom_edit_text_drop_item.
    return (CustomEditTextDropItemBinding)bind(component, view, R.layout.custom_edit_text_drop_item);
  }
}
