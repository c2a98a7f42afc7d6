/*
 * Declares the abstract binding for R.layout.user_add_dialog: the cancel and confirm buttons, the
 * spline view, the title bar and a UserAddViewModel slot. The inflate and bind factories hand that
 * layout to ViewDataBinding, which builds a concrete subclass such as UserAddDialogBindingImpl and
 * fills these fields through the protected constructor. setVm then attaches the model, and getVm
 * returns it.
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
import com.zalmelix.module_app.viewModel.setting.user.UserAddViewModel;

/**
 * Base binding for user_add_dialog, the add-user window of a UserAddViewModel.
 */
public abstract class UserAddDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button mCancelButton;

  @NonNull
  public final Button mConfirmButton;

  @NonNull
  public final View spline;

  @NonNull
  public final RelativeLayout title;

  /**
   * Null until setVm runs. UserAddDialogBindingImpl's listeners read it at the moment they fire,
   * so replacing the model redirects them without reinstalling anything.
   */
  @Bindable
  protected UserAddViewModel mVm;

  /**
   * The subclass passes in the views it took from its bindings array; here both buttons also
   * receive click callbacks from that subclass.
   */
  protected UserAddDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button mCancelButton, Button mConfirmButton, View spline, RelativeLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCancelButton = mCancelButton;
    this.mConfirmButton = mConfirmButton;
    this.spline = spline;
    this.title = title;
  }

  public abstract void setVm(@Nullable UserAddViewModel vm);

  @Nullable
  public UserAddViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static UserAddDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on. root gives layout parameters, and attachToRoot adds the new
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAddDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserAddDialogBinding>inflateInternal(inflater, R.layout.user_add_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static UserAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAddDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached until the caller places it.
    return ViewDataBinding.<UserAddDialogBinding>inflateInternal(inflater, R.layout.user_add_dialog, null, false, component);
  }

  @NonNull
  public static UserAddDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAddDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing user_add_dialog root rather than inflating a new one.
    return (UserAddDialogBinding)bind(component, view, R.layout.user_add_dialog);
  }
}
