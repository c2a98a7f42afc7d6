/*
 * Declares the typed handle to the project page layout: the projectGrid RecyclerView and the
 * ProjectViewModel slot. The concrete subclass binds the remaining views itself and applies the vm
 * through setVm. The static factories inflate R.layout.fragment_project_view or bind an existing
 * view through ViewDataBinding, and overloads without a component use DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.experiment.project.ProjectViewModel;

/**
 * Base binding for R.layout.fragment_project_view: experiment name and type, and the detector table
 * (projectGrid), one row per channel.
 */
public abstract class FragmentProjectViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView projectGrid;

  /**
   * Stays null until setVm runs; getVm returns it unchanged.
   */
  @Bindable
  protected ProjectViewModel mVm;

  /**
   * projectGrid is the only view exposed here; the subclass also sets its adapter during binding.
   */
  protected FragmentProjectViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView projectGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.projectGrid = projectGrid;
  }

  public abstract void setVm(@Nullable ProjectViewModel vm);

  @Nullable
  public ProjectViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentProjectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout params whether or not the view is
    // attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProjectViewBinding>inflateInternal(inflater, R.layout.fragment_project_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProjectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller adds the root itself.
    return ViewDataBinding.<FragmentProjectViewBinding>inflateInternal(inflater, R.layout.fragment_project_view, null, false, component);
  }

  public static FragmentProjectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProjectViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_project_view; the binding found or built for
    // it is cast to this type.
    return (FragmentProjectViewBinding)bind(component, view, R.layout.fragment_project_view);
  }
}
