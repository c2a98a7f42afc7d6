/*
 * Declares the typed handle to the language and date settings layout: six CustomDrop views
 * captured at inflation and the LanguageViewModel slot. The concrete subclass stores and applies
 * the vm through setVm. The static factories inflate R.layout.fragment_language_view or bind an
 * existing view through ViewDataBinding, and overloads without a component use DataBindingUtil's
 * default.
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
import com.zalmelix.module_app.custom.CustomDrop;
import com.zalmelix.module_app.viewModel.setting.language.LanguageViewModel;

/**
 * Base binding for fragment_language_view: the language drop-down sp and the date and time
 * drop-downs.
 */
public abstract class FragmentLanguageViewBinding extends androidx.databinding.ViewDataBinding {
  /**
   * All six fields share the CustomDrop type, so the constructor's positional order is the only
   * thing tying each argument to its field; a subclass passing them in another order compiles but
   * swaps the views.
   */
  @NonNull
  public final CustomDrop dateD;

  @NonNull
  public final CustomDrop dateM;

  @NonNull
  public final CustomDrop dateY;

  @NonNull
  public final CustomDrop sp;

  @NonNull
  public final CustomDrop timeH;

  @NonNull
  public final CustomDrop timeM;

  /**
   * Stays null until setVm runs; getVm returns it unchanged.
   */
  @Bindable
  protected LanguageViewModel mVm;

  /**
   * The views arrive already cast by the subclass after layout mapping, and the observed-field
   * count is passed up to the base class.
   */
  protected FragmentLanguageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomDrop dateD,
      CustomDrop dateM,
      CustomDrop dateY,
      CustomDrop sp,
      CustomDrop timeH,
      CustomDrop timeM) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateD = dateD;
    this.dateM = dateM;
    this.dateY = dateY;
    this.sp = sp;
    this.timeH = timeH;
    this.timeM = timeM;
  }

  public abstract void setVm(@Nullable LanguageViewModel vm);

  @Nullable
  public LanguageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLanguageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout params whether or not the view is
    // attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLanguageViewBinding>inflateInternal(inflater, R.layout.fragment_language_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the caller adds the root itself.
    return ViewDataBinding.<FragmentLanguageViewBinding>inflateInternal(inflater, R.layout.fragment_language_view, null, false, component);
  }

  @NonNull
  public static FragmentLanguageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_language_view; the binding found or built for
    // it is cast to this type.
    return (FragmentLanguageViewBinding)bind(component, view, R.layout.fragment_language_view);
  }
}
