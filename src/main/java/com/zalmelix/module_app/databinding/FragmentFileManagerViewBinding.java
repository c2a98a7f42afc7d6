/*
 * Factories inflate fragment_file_manager_view or bind a view of it, passing
 * DataBindingUtil.getDefaultComponent() when no component is given, and all paths go through
 * ViewDataBinding with that layout id. The binding holds the RadioGroup fileMenu, four
 * RadioButtons and the FrameLayout businessFile as final fields, so callers reach each button
 * directly. The FileManagerViewModel is kept in mVm and returned by getVm.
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
import com.zalmelix.module_app.viewModel.file.FileManagerViewModel;

/**
 * Base binding for fragment_file_manager_view: the four file tabs in fileMenu and the
 * container businessFile for the chosen tab.
 */
public abstract class FragmentFileManagerViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout businessFile;

  @NonNull
  public final RadioButton fileCureBtn;

  @NonNull
  public final RadioButton fileExpBtn;

  @NonNull
  public final RadioGroup fileMenu;

  @NonNull
  public final RadioButton fileTemplateBtn;

  @NonNull
  public final RadioButton fileUsbBtn;

  @Bindable
  protected FileManagerViewModel mVm;

  /**
   * Every view is handed in already found and assigned once; the fields are final, so a binding
   * never points at a different view later.
   */
  protected FragmentFileManagerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout businessFile,
      RadioButton fileCureBtn,
      RadioButton fileExpBtn,
      RadioGroup fileMenu,
      RadioButton fileTemplateBtn,
      RadioButton fileUsbBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessFile = businessFile;
    this.fileCureBtn = fileCureBtn;
    this.fileExpBtn = fileExpBtn;
    this.fileMenu = fileMenu;
    this.fileTemplateBtn = fileTemplateBtn;
    this.fileUsbBtn = fileUsbBtn;
  }

  /**
   * Abstract: whatever sets the model has to write mVm, because getVm returns only that field.
   */
  public abstract void setVm(@Nullable FileManagerViewModel vm);

  @Nullable
  public FileManagerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFileManagerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; with attachToRoot true the view joins root, otherwise root
    // only gives layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileManagerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFileManagerViewBinding>inflateInternal(inflater, R.layout.fragment_file_manager_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileManagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileManagerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root view is left without layout parameters from a
    // container.
    return ViewDataBinding.<FragmentFileManagerViewBinding>inflateInternal(inflater, R.layout.fragment_file_manager_view, null, false, component);
  }

  @NonNull
  public static FragmentFileManagerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileManagerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class by layout id, so view should be the root of
    // fragment_file_manager_view.
    return (FragmentFileManagerViewBinding)bind(component, view, R.layout.fragment_file_manager_view);
  }
}
