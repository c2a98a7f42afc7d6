/*
 * Declares the typed view and variable slots of the activity_main binding, while a concrete
 * subclass supplies setVm and the binding logic. Every static inflate and bind method passes
 * R.layout.activity_main to the ViewDataBinding helpers. The short forms add
 * DataBindingUtil.getDefaultComponent(). getVm returns the mVm field, which only subclasses write.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.main.MainViewModel;

/**
 * Base binding for activity_main. Its root FrameLayout appMain is the container the navigator
 * fills with the login or the main fragment.
 */
public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout appMain;

  /**
   * Protected so that the concrete setVm can store the model; it is null until set.
   */
  @Bindable
  protected MainViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it goes unchanged
   * to ViewDataBinding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appMain = appMain;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root's layout_ attributes take effect only once it is added to a
    // container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_main; the cast assumes the binding found
    // for it is of this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
