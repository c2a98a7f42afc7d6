/*
 * Declares the AdjustParamsItem shown by one calibration parameter row and static factories that
 * inflate custom_cali_params_item or bind an existing view of it. Every factory returns the
 * layout's binding cast to this class; CustomCaliParamsItemBindingImpl watches the item and keeps
 * its check box and texts in step with it.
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
import com.zalmelix.module_app.viewModel.setting.adjustParams.AdjustParamsItem;

/**
 * Base binding for R.layout.custom_cali_params_item: one calibration parameter with a check box
 * that marks it for export, bound to an AdjustParamsItem.
 */
public abstract class CustomCaliParamsItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The item last given to setModel, or null before any is set.
   */
  @Bindable
  protected AdjustParamsItem mModel;

  /**
   * The Impl subclass passes a single slot, which watches the item.
   */
  protected CustomCaliParamsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations register the item for notices and schedule a rebind of all three views.
   */
  public abstract void setModel(@Nullable AdjustParamsItem model);

  @Nullable
  public AdjustParamsItem getModel() {
    return mModel;
  }

  @NonNull
  public static CustomCaliParamsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; attachToRoot true makes the row a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCaliParamsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomCaliParamsItemBinding>inflateInternal(inflater, R.layout.custom_cali_params_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCaliParamsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCaliParamsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomCaliParamsItemBinding>inflateInternal(inflater, R.layout.custom_cali_params_item, null, false, component);
  }

  @NonNull
  public static CustomCaliParamsItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomCaliParamsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view's binding is of another type.
    return (CustomCaliParamsItemBinding)bind(component, view, R.layout.custom_cali_params_item);
  }
}
