/*
 * Exposes the settings screen's views as final fields and carries the SettingViewModel variable.
 * Every inflate and bind overload funnels into ViewDataBinding with
 * R.layout.fragment_setting_view. Each uses DataBindingUtil's default component unless a component
 * is given. A concrete subclass builds the instance, supplies setVm and keeps mVm in step, and
 * getVm reads that value back. setVm belongs after inflate or bind, because there is no instance
 * to hold the model before then.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.setting.SettingViewModel;

/**
 * Base binding for fragment_setting_view: the seven setting tabs in setMenu and the
 * container businessSetting for the chosen tab.
 */
public abstract class FragmentSettingViewBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Nothing in this class places content here, so whoever holds the binding fills it for the
   * chosen tab.
   */
  @NonNull
  public final FrameLayout businessSetting;

  @NonNull
  public final RadioButton setAboutBtn;

  @NonNull
  public final RadioButton setAdjustParamsBtn;

  @NonNull
  public final RadioButton setBackupBtn;

  @NonNull
  public final RadioButton setHotUpdBtn;

  @NonNull
  public final RadioButton setLanguageBtn;

  @NonNull
  public final RadioButton setLogBtn;

  /**
   * The group, not each button, is where one check-change listener can learn which tab was picked.
   */
  @NonNull
  public final RadioGroup setMenu;

  @NonNull
  public final RadioButton setUserBtn;

  /**
   * Null until setVm runs, and only subclasses write it.
   */
  @Bindable
  protected SettingViewModel mVm;

  /**
   * Parameters follow the alphabetical order of the field names, so a caller must match them by
   * position in that order. Each view is stored as given, and _localFieldCount is forwarded
   * unchanged.
   */
  protected FragmentSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout businessSetting,
      RadioButton setAboutBtn,
      RadioButton setAdjustParamsBtn,
      RadioButton setBackupBtn,
      RadioButton setHotUpdBtn,
      RadioButton setLanguageBtn,
      RadioButton setLogBtn,
      RadioGroup setMenu,
      RadioButton setUserBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessSetting = businessSetting;
    this.setAboutBtn = setAboutBtn;
    this.setAdjustParamsBtn = setAdjustParamsBtn;
    this.setBackupBtn = setBackupBtn;
    this.setHotUpdBtn = setHotUpdBtn;
    this.setLanguageBtn = setLanguageBtn;
    this.setLogBtn = setLogBtn;
    this.setMenu = setMenu;
    this.setUserBtn = setUserBtn;
  }

  public abstract void setVm(@Nullable SettingViewModel vm);

  @Nullable
  public SettingViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only lends its
   * layout parameters.
   */
  @NonNull
  public static FragmentSettingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingViewBinding>inflateInternal(inflater, R.layout.fragment_setting_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the root-taking overload called with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingViewBinding>inflateInternal(inflater, R.layout.fragment_setting_view, null, false, component);
  }

  @NonNull
  public static FragmentSettingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Meant for the root view of fragment_setting_view, because the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingViewBinding)bind(component, view, R.layout.fragment_setting_view);
  }
}
