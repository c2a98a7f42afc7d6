/*
 * Gives typed access to the views of the user_edit_dialog layout and the UserEditViewModel bound
 * to it. The static inflate and bind methods create or attach the binding through ViewDataBinding,
 * using either the default component from DataBindingUtil or one passed in, and a subclass must
 * implement setVm.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.setting.user.UserEditViewModel;

/**
 * Base binding for user_edit_dialog, the change-password window of a UserEditViewModel.
 */
public abstract class UserEditDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button mCancelButton;

  @NonNull
  public final Button mConfirmButton;

  @NonNull
  public final View spline;

  @NonNull
  public final RelativeLayout title;

  @Bindable
  protected UserEditViewModel mVm;

  /**
   * The view references come from the caller, and since the fields are final they are set once
   * here and never swapped.
   */
  protected UserEditDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button mCancelButton, Button mConfirmButton, View spline, RelativeLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCancelButton = mCancelButton;
    this.mConfirmButton = mConfirmButton;
    this.spline = spline;
    this.title = title;
  }

  public abstract void setVm(@Nullable UserEditViewModel vm);

  /**
   * Returns mVm as it is; nothing in this class assigns it, so it stays null until a subclass
   * does.
   */
  @Nullable
  public UserEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static UserEditDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil's default component, so callers never
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserEditDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserEditDialogBinding>inflateInternal(inflater, R.layout.user_edit_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static UserEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserEditDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view gets no parent, so layout params
    // that need a parent are not applied.
    return ViewDataBinding.<UserEditDialogBinding>inflateInternal(inflater, R.layout.user_edit_dialog, null, false, component);
  }

  @NonNull
  public static UserEditDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserEditDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding made for user_edit_dialog.
    return (UserEditDialogBinding)bind(component, view, R.layout.user_edit_dialog);
  }
}
