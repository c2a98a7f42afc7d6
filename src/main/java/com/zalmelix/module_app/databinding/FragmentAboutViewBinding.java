/*
 * Declares the typed binding for the fragment_about_view layout: it exposes the software label as
 * a public view, holds a nullable AboutViewModel and offers static factories that inflate the
 * layout or attach to an existing view of it. The subclass supplies setVm and the rebinding, and
 * hands the software label to this class through the constructor from its own view slots.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.setting.about.AboutViewModel;

/**
 * Base binding for fragment_about_view: software is the label AboutViewModel watches for the
 * hidden long press.
 */
public abstract class FragmentAboutViewBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Final and non-null: the one view of this layout that code outside the binding can reach
   * directly.
   */
  @NonNull
  public final TextView software;

  /**
   * Set by the subclass's setVm and returned by getVm; null before the first call.
   */
  @Bindable
  protected AboutViewModel mVm;

  /**
   * The label arrives already cast from slot 10 of the subclass's mapped views.
   */
  protected FragmentAboutViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView software) {
    super(_bindingComponent, _root, _localFieldCount);
    this.software = software;
  }

  public abstract void setVm(@Nullable AboutViewModel vm);

  @Nullable
  public AboutViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component, then inflates fragment_about_view under root.
   */
  @NonNull
  public static FragmentAboutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutViewBinding>inflateInternal(inflater, R.layout.fragment_about_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutViewBinding>inflateInternal(inflater, R.layout.fragment_about_view, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_about_view; the result of the base lookup is cast to
   * this type.
   */
  @NonNull
  public static FragmentAboutViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutViewBinding)bind(component, view, R.layout.fragment_about_view);
  }
}
