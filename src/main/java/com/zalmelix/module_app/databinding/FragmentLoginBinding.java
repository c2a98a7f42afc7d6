/*
 * Declares the typed handle to the login layout: the check box, the containers, the login button,
 * the two custom edit fields and the LoginViewModel slot. The concrete subclass stores and applies
 * the vm through setVm, and callers reach the views directly through the public final fields. The
 * static factories inflate R.layout.fragment_login or bind an existing view through
 * ViewDataBinding, and overloads without a component use DataBindingUtil's default.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomDropEditText;
import com.zalmelix.module_app.custom.CustomEditText;
import com.zalmelix.module_app.viewModel.login.LoginViewModel;

/**
 * Base binding for fragment_login. username is the field LoginView hands to the view model for its
 * drop list of known users.
 */
public abstract class FragmentLoginBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CheckBox ckRemember;

  /**
   * fmLogin, fmPassword, fmRemember, fmUserName and header all share the LinearLayout type, so the
   * constructor's order is what keeps them apart.
   */
  @NonNull
  public final LinearLayout fmLogin;

  @NonNull
  public final LinearLayout fmPassword;

  @NonNull
  public final LinearLayout fmRemember;

  @NonNull
  public final LinearLayout fmUserName;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final Button login;

  @NonNull
  public final CustomEditText password;

  @NonNull
  public final CustomDropEditText username;

  /**
   * Stays null until setVm runs; getVm returns it unchanged.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * Takes the nine views in a fixed positional order; the subclass must pass them already cast and
   * in this order, since several arguments share a type.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ckRemember, LinearLayout fmLogin, LinearLayout fmPassword,
      LinearLayout fmRemember, LinearLayout fmUserName, LinearLayout header, Button login,
      CustomEditText password, CustomDropEditText username) {
    // The observed-field count goes to the base class before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ckRemember = ckRemember;
    this.fmLogin = fmLogin;
    this.fmPassword = fmPassword;
    this.fmRemember = fmRemember;
    this.fmUserName = fmUserName;
    this.header = header;
    this.login = login;
    this.password = password;
    this.username = username;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout params whether or not the view is
    // attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the caller adds the root itself.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_login; the binding found or built for it is
    // cast to this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
