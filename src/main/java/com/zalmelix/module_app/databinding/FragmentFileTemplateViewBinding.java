/*
 * Factories inflate fragment_file_template_view or bind a view of it, filling in
 * DataBindingUtil.getDefaultComponent() when no component is passed. The binding exposes the
 * breadcrumb and list as views and the header as a nested CustomTableTemplateHeaderBinding, all
 * final. The FileTemplateViewModel stored in mVm is what FragmentFileTemplateViewBindingImpl reads
 * on each click and passes on to tbHeader.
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
import com.zalmelix.module_app.custom.CustomBreadTable;
import com.zalmelix.module_app.custom.CustomFileTable;
import com.zalmelix.module_app.viewModel.file.template.FileTemplateViewModel;

/**
 * Base binding for fragment_file_template_view: breadcrumb, and the template list with its
 * header.
 */
public abstract class FragmentFileTemplateViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CustomBreadTable breadLv;

  @NonNull
  public final CustomFileTable fileLv;

  @NonNull
  public final CustomTableTemplateHeaderBinding tbHeader;

  @Bindable
  protected FileTemplateViewModel mVm;

  /**
   * FragmentFileTemplateViewBindingImpl passes slots 10, 11 and 9 of its mapped array here, with a
   * _localFieldCount of 1 for the header it observes.
   */
  protected FragmentFileTemplateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomBreadTable breadLv,
      CustomFileTable fileLv,
      CustomTableTemplateHeaderBinding tbHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breadLv = breadLv;
    this.fileLv = fileLv;
    this.tbHeader = tbHeader;
  }

  /**
   * Implemented by FragmentFileTemplateViewBindingImpl, which stores the model in mVm, marks it
   * dirty and asks for a rebind.
   */
  public abstract void setVm(@Nullable FileTemplateViewModel vm);

  @Nullable
  public FileTemplateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFileTemplateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileTemplateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentFileTemplateViewBinding>inflateInternal(inflater, R.layout.fragment_file_template_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileTemplateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFileTemplateViewBinding>inflateInternal(inflater, R.layout.fragment_file_template_view, null, false, component);
  }

  @NonNull
  public static FragmentFileTemplateViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileTemplateViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class comes from the layout id, so view should be the root of
    // fragment_file_template_view.
    return (FragmentFileTemplateViewBinding)bind(component, view, R.layout.fragment_file_template_view);
  }
}
