/*
 * Factories inflate fragment_file_cure_view or bind an existing view of it, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given and ending in ViewDataBinding
 * with that layout id. The result exposes four members as final fields; tbHeader differs from the
 * rest, as it is a binding of its own for the included header, so the header's views are reached
 * through it rather than directly. The FileCureViewModel sits in mVm for getVm.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomBreadTable;
import com.zalmelix.module_app.custom.CustomFileTable;
import com.zalmelix.module_app.viewModel.file.cure.FileCureViewModel;

/**
 * Base binding for fragment_file_cure_view: breadcrumb, file list with its header, and the
 * rename button testAddBtn.
 */
public abstract class FragmentFileCureViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CustomBreadTable breadLv;

  @NonNull
  public final CustomFileTable fileLv;

  @NonNull
  public final CustomTableCureHeaderBinding tbHeader;

  @NonNull
  public final Button testAddBtn;

  @Bindable
  protected FileCureViewModel mVm;

  /**
   * tbHeader arrives as a finished binding, not a View, and every field is set once here and never
   * replaced.
   */
  protected FragmentFileCureViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomBreadTable breadLv,
      CustomFileTable fileLv,
      CustomTableCureHeaderBinding tbHeader,
      Button testAddBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breadLv = breadLv;
    this.fileLv = fileLv;
    this.tbHeader = tbHeader;
    this.testAddBtn = testAddBtn;
  }

  /**
   * Abstract: an implementation has to keep the model in mVm, the only field getVm reads.
   */
  public abstract void setVm(@Nullable FileCureViewModel vm);

  @Nullable
  public FileCureViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFileCureViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileCureViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentFileCureViewBinding>inflateInternal(inflater, R.layout.fragment_file_cure_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileCureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileCureViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFileCureViewBinding>inflateInternal(inflater, R.layout.fragment_file_cure_view, null, false, component);
  }

  @NonNull
  public static FragmentFileCureViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileCureViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen from the layout id, so view should be the root of
    // fragment_file_cure_view.
    return (FragmentFileCureViewBinding)bind(component, view, R.layout.fragment_file_cure_view);
  }
}
