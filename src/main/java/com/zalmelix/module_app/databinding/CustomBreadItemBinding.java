/*
 * Declares the Bread bound to one breadcrumb and static factories that inflate custom_bread_item
 * or bind a view already inflated from it. The factories return the layout's binding cast to this
 * class; CustomBreadItemBindingImpl stores the crumb and writes its separator and name.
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
import com.zalmelix.module_app.viewModel.custom.Bread;

/**
 * Base binding for R.layout.custom_bread_item: one crumb of a file browser's breadcrumb trail,
 * bound to a Bread.
 */
public abstract class CustomBreadItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The crumb last passed to setVm, or null before any.
   */
  @Bindable
  protected Bread mVm;

  /**
   * The Impl subclass passes one slot, which watches the crumb.
   */
  protected CustomBreadItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations register the crumb for change notices and schedule a rebind.
   */
  public abstract void setVm(@Nullable Bread vm);

  @Nullable
  public Bread getVm() {
    return mVm;
  }

  @NonNull
  public static CustomBreadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the crumb to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomBreadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomBreadItemBinding>inflateInternal(inflater, R.layout.custom_bread_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomBreadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the crumb is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomBreadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomBreadItemBinding>inflateInternal(inflater, R.layout.custom_bread_item, null, false, component);
  }

  @NonNull
  public static CustomBreadItemBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomBreadItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view carries another binding type.
    return (CustomBreadItemBinding)bind(component, view, R.layout.custom_bread_item);
  }
}
