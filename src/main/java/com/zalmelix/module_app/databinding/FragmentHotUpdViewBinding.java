/*
 * Declares the typed handle to the hot-update settings layout: one image view, two linear
 * containers and the HotUpdViewModel slot. Subclasses implement setVm to store and apply the vm.
 * The static inflate and bind overloads reach R.layout.fragment_hot_upd_view through
 * ViewDataBinding and, where no component is passed, use DataBindingUtil's default.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel;

/**
 * Base binding for fragment_hot_upd_view: layout1 holds the hot-lid settings with the cover
 * image ImageView, layout2 the firmware and software upgrade.
 */
public abstract class FragmentHotUpdViewBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Because this field is named ImageView, a simple name ImageView in this class can resolve to
   * the field, so the widget type is written out fully qualified.
   */
  @NonNull
  public final android.widget.ImageView ImageView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  /**
   * Stays null until setVm runs; getVm returns it unchanged.
   */
  @Bindable
  protected HotUpdViewModel mVm;

  /**
   * The three views arrive already cast by the subclass after layout mapping, in the parameter
   * order shown.
   */
  protected FragmentHotUpdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ImageView,
      LinearLayout layout1,
      LinearLayout layout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageView = ImageView;
    this.layout1 = layout1;
    this.layout2 = layout2;
  }

  public abstract void setVm(@Nullable HotUpdViewModel vm);

  @Nullable
  public HotUpdViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHotUpdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout params whether or not the view is
    // attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotUpdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHotUpdViewBinding>inflateInternal(inflater, R.layout.fragment_hot_upd_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotUpdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotUpdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the caller adds the root itself.
    return ViewDataBinding.<FragmentHotUpdViewBinding>inflateInternal(inflater, R.layout.fragment_hot_upd_view, null, false, component);
  }

  @NonNull
  public static FragmentHotUpdViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotUpdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_hot_upd_view; the binding found or built for
    // it is cast to this type.
    return (FragmentHotUpdViewBinding)bind(component, view, R.layout.fragment_hot_upd_view);
  }
}
