/*
 * Declares the typed view handles and the vm slot for the custom_project_item row, plus static
 * entry points that inflate or attach that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.custom_project_item, and both bind overloads cast
 * the result of bind for the same layout id. The concrete subclass supplies setVm and all binding
 * logic.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomDrop;
import com.zalmelix.module_app.viewModel.experiment.project.ProjectAssayModel;

/**
 * Base binding for R.layout.custom_project_item: one channel row of the detector table. assayTxt sits
 * next to detectorTxt (one shared detector); assayTxt1 is used alone (one detector per target).
 */
public abstract class CustomProjectItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText assayTxt;

  @NonNull
  public final EditText assayTxt1;

  @NonNull
  public final EditText detectorTxt;

  @NonNull
  public final CustomDrop dyeTypeDrop;

  /**
   * Written only through setVm in the subclass; getVm returns the same reference, so it is null
   * until a model is bound.
   */
  @Bindable
  protected ProjectAssayModel mVm;

  /**
   * The subclass passes its observed field count and the four views it took from its mapped
   * bindings array; they are final, so they stay fixed for the binding's lifetime.
   */
  protected CustomProjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText assayTxt, EditText assayTxt1, EditText detectorTxt, CustomDrop dyeTypeDrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assayTxt = assayTxt;
    this.assayTxt1 = assayTxt1;
    this.detectorTxt = detectorTxt;
    this.dyeTypeDrop = dyeTypeDrop;
  }

  public abstract void setVm(@Nullable ProjectAssayModel vm);

  @Nullable
  public ProjectAssayModel getVm() {
    return mVm;
  }

  @NonNull
  public static CustomProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomProjectItemBinding>inflateInternal(inflater, R.layout.custom_project_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<CustomProjectItemBinding>inflateInternal(inflater, R.layout.custom_project_item, null, false, component);
  }

  public static CustomProjectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomProjectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated custom_project_item; the layout id tells the
    // library which binding class to build.
    return (CustomProjectItemBinding)bind(component, view, R.layout.custom_project_item);
  }
}
