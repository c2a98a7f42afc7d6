/*
 * Factories inflate fragment_file_experiment_view or bind a view already made from it, supplying
 * DataBindingUtil.getDefaultComponent() when the caller gives no component. Besides the
 * breadcrumb, list and button it exposes the LinearLayout me, and its header is a nested
 * CustomTableHeaderBinding rather than a plain view. Each field is final and set once in the
 * constructor; the FileExperimentViewModel is kept in mVm and read by getVm.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomBreadTable;
import com.zalmelix.module_app.custom.CustomFileTable;
import com.zalmelix.module_app.viewModel.file.exp.FileExperimentViewModel;

/**
 * Base binding for fragment_file_experiment_view: breadcrumb, file list with its header, and the
 * rename button testAddBtn.
 */
public abstract class FragmentFileExperimentViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CustomBreadTable breadLv;

  @NonNull
  public final CustomFileTable fileLv;

  @NonNull
  public final LinearLayout me;

  @NonNull
  public final CustomTableHeaderBinding tbHeader;

  @NonNull
  public final Button testAddBtn;

  @Bindable
  protected FileExperimentViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observed fields the concrete binding tracks.
   */
  protected FragmentFileExperimentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomBreadTable breadLv,
      CustomFileTable fileLv,
      LinearLayout me,
      CustomTableHeaderBinding tbHeader,
      Button testAddBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breadLv = breadLv;
    this.fileLv = fileLv;
    this.me = me;
    this.tbHeader = tbHeader;
    this.testAddBtn = testAddBtn;
  }

  /**
   * Abstract: getVm reads only mVm, so an implementation has to store the model there.
   */
  public abstract void setVm(@Nullable FileExperimentViewModel vm);

  @Nullable
  public FileExperimentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFileExperimentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileExperimentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view stays detached and root only supplies layout parameters; a
    // null root supplies none.
    return ViewDataBinding.<FragmentFileExperimentViewBinding>inflateInternal(inflater, R.layout.fragment_file_experiment_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileExperimentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileExperimentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is null and attach is false here, so no container's layout parameters reach the root
    // view.
    return ViewDataBinding.<FragmentFileExperimentViewBinding>inflateInternal(inflater, R.layout.fragment_file_experiment_view, null, false, component);
  }

  @NonNull
  public static FragmentFileExperimentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileExperimentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library builds, so view should be the root of
    // fragment_file_experiment_view.
    return (FragmentFileExperimentViewBinding)bind(component, view, R.layout.fragment_file_experiment_view);
  }
}
