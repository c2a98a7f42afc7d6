/*
 * Abstract binding type for the custom_keypad layout, holding a KeypadViewModel as its bindable
 * vm. Every static inflate and bind method ends in inflateInternal or bind with
 * R.layout.custom_keypad. The object returned is the concrete binding, which supplies setVm and
 * writes the views.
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
import com.zalmelix.module_app.viewModel.keypad.KeypadViewModel;

/**
 * Base binding for custom_keypad, the on-screen keypad of a KeypadViewModel.
 */
public abstract class CustomKeypadBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Written by setVm in CustomKeypadBindingImpl, and read there on each pass and on each click.
   */
  @Bindable
  protected KeypadViewModel mVm;

  protected CustomKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * CustomKeypadBindingImpl stores the model, sets its dirty bit and schedules a rebind.
   */
  public abstract void setVm(@Nullable KeypadViewModel vm);

  @Nullable
  public KeypadViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CustomKeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomKeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomKeypadBinding>inflateInternal(inflater, R.layout.custom_keypad, root, attachToRoot, component);
  }

  @NonNull
  public static CustomKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomKeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomKeypadBinding>inflateInternal(inflater, R.layout.custom_keypad, null, false, component);
  }

  @NonNull
  public static CustomKeypadBinding bind(@NonNull View view) {
    // Binds a view already inflated from custom_keypad, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomKeypadBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomKeypadBinding)bind(component, view, R.layout.custom_keypad);
  }
}
