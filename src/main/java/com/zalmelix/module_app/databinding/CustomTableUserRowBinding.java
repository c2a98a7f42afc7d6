/*
 * Declares the binding type for one user row and its factories. The row's UserRowItem sits in mVm
 * and is read back by getVm. In CustomTableUserRowBindingImpl, setVm observes the item in slot 0,
 * and each of its property changes redraws only the views that use that property. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
import com.zalmelix.module_app.viewModel.setting.user.UserRowItem;

/**
 * Base binding for R.layout.custom_table_user_row: one user with type, state, permissions and
 * times, bound to a UserRowItem.
 */
public abstract class CustomTableUserRowBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This is null until setVm stores an item. A null item leaves the row with default values and
   * makes clicks do nothing.
   */
  @Bindable
  protected UserRowItem mVm;

  protected CustomTableUserRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * This is abstract. The shown implementation registers the new item for observation before
   * storing it.
   */
  public abstract void setVm(@Nullable UserRowItem vm);

  @Nullable
  public UserRowItem getVm() {
    return mVm;
  }

  @NonNull
  public static CustomTableUserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies LayoutParams for the row's top view, and attachToRoot decides whether the row
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableUserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTableUserRowBinding>inflateInternal(inflater, R.layout.custom_table_user_row, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTableUserRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableUserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is returned without a parent, so its layout_ attributes apply only after it is added
    // to a container.
    return ViewDataBinding.<CustomTableUserRowBinding>inflateInternal(inflater, R.layout.custom_table_user_row, null, false, component);
  }

  @NonNull
  public static CustomTableUserRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTableUserRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the top view of R.layout.custom_table_user_row.
    return (CustomTableUserRowBinding)bind(component, view, R.layout.custom_table_user_row);
  }
}
