/*
 * Declares the vm slot for the detector-table title row and the static entry points that inflate
 * or attach R.layout.custom_project_title; the subclass implements setVm and all binding logic. No
 * view fields are exposed, so callers reach views through getRoot.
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
import com.zalmelix.module_app.viewModel.experiment.project.ProjectModel;

/**
 * Base binding for R.layout.custom_project_title: column titles of the detector table.
 */
public abstract class CustomProjectTitleBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setVm and null until a ProjectModel is bound.
   */
  @Bindable
  protected ProjectModel mVm;

  protected CustomProjectTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ProjectModel vm);

  @Nullable
  public ProjectModel getVm() {
    return mVm;
  }

  @NonNull
  public static CustomProjectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProjectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root is used only for layout params, so the caller adds the
    // returned view itself.
    return ViewDataBinding.<CustomProjectTitleBinding>inflateInternal(inflater, R.layout.custom_project_title, root, attachToRoot, component);
  }

  @NonNull
  public static CustomProjectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProjectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomProjectTitleBinding>inflateInternal(inflater, R.layout.custom_project_title, null, false, component);
  }

  public static CustomProjectTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomProjectTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a custom_project_title layout; the library picks the binding
    // class from the layout id.
    return (CustomProjectTitleBinding)bind(component, view, R.layout.custom_project_title);
  }
}
