/*
 * Gives typed access to the user screen's two panels, its user grid, two radio buttons and the
 * header binding, together with the UserViewModel variable. The static inflate and bind methods
 * resolve to ViewDataBinding calls with R.layout.fragment_user_view. A concrete subclass
 * constructs the instance with the mapped views and implements setVm. tbHeader is a nested binding
 * of its own, so the header's views are reached through it rather than through fields here.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomUserGrid;
import com.zalmelix.module_app.viewModel.setting.user.UserViewModel;

/**
 * Base binding for fragment_user_view: the time settings panel (layout1) and the user management
 * panel (layout2) with its grid lv and the included header binding tbHeader.
 */
public abstract class FragmentUserViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RadioButton hotsetBtn;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final CustomUserGrid lv;

  @NonNull
  public final RadioButton softUpdateBtn;

  /**
   * This is a whole binding rather than a view, and its root and fields come from the included
   * header layout.
   */
  @NonNull
  public final CustomTableUserHeaderBinding tbHeader;

  @Bindable
  protected UserViewModel mVm;

  /**
   * _localFieldCount is forwarded unchanged, and the six references are stored as given, in
   * parameter order from hotsetBtn to tbHeader.
   */
  protected FragmentUserViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton hotsetBtn, LinearLayout layout1, LinearLayout layout2, CustomUserGrid lv,
      RadioButton softUpdateBtn, CustomTableUserHeaderBinding tbHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotsetBtn = hotsetBtn;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.lv = lv;
    this.softUpdateBtn = softUpdateBtn;
    this.tbHeader = tbHeader;
  }

  public abstract void setVm(@Nullable UserViewModel vm);

  /**
   * Returns whatever setVm last stored, or null before the first call.
   */
  @Nullable
  public UserViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentUserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserViewBinding>inflateInternal(inflater, R.layout.fragment_user_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent is null and attachToRoot is false, so the caller must attach the returned root
   * itself.
   */
  @NonNull
  @Deprecated
  public static FragmentUserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserViewBinding>inflateInternal(inflater, R.layout.fragment_user_view, null, false, component);
  }

  /**
   * Binds an existing fragment_user_view root using DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentUserViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserViewBinding)bind(component, view, R.layout.fragment_user_view);
  }
}
