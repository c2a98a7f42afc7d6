/*
 * Holds the five view fields and the bindable MainViewModel for bindings of the main fragment
 * layout, plus static factories that inflate R.layout.fragment_main or bind an existing view.
 * setVm is left to a subclass, and getVm returns the field that subclass fills. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated variants,
 * which do the actual work.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.main.MainViewModel;

public abstract class FragmentMainBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout businessMain;

  @NonNull
  public final TextView fileManager;

  @NonNull
  public final ImageView imgBackHome;

  @NonNull
  public final ImageView imgSwitchUser;

  @NonNull
  public final RelativeLayout title;

  @Bindable
  protected MainViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout businessMain, TextView fileManager, ImageView imgBackHome,
      ImageView imgSwitchUser, RelativeLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessMain = businessMain;
    this.fileManager = fileManager;
    this.imgBackHome = imgBackHome;
    this.imgSwitchUser = imgSwitchUser;
    this.title = title;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated detached: root is null and attachToRoot is
    // false.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view using the fragment_main layout id and casts the resulting binding to this type.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
