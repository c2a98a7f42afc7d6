/*
 * Declares the typed fields and the factory methods for the preview_print_dialog layout, while a
 * subclass supplies setVm and the binding logic. Every inflate and bind overload ends in the
 * library's inflateInternal or bind with R.layout.preview_print_dialog, so each instance is tied
 * to that one layout.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomReportGrid;
import com.zalmelix.module_app.custom.CustomReportPreviewGrid;
import com.zalmelix.module_app.viewModel.experiment.report.PreviewPrintViewModel;

/**
 * Base binding for preview_print_dialog: the page list, and the raw data table that is drawn
 * as the last PDF page when the report is exported.
 */
public abstract class PreviewPrintDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomReportPreviewGrid lv;

  @NonNull
  public final LinearLayout rawData;

  @NonNull
  public final CustomReportGrid rawDataGrid;

  /**
   * Only the subclass's setVm writes this field; getVm returns whatever was stored last, which may
   * be null.
   */
  @Bindable
  protected PreviewPrintViewModel mVm;

  /**
   * The three view references come from the subclass's binding array. They are final, so they stay
   * the same after construction.
   */
  protected PreviewPrintDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomReportPreviewGrid lv, LinearLayout rawData, CustomReportGrid rawDataGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lv = lv;
    this.rawData = rawData;
    this.rawDataGrid = rawDataGrid;
  }

  public abstract void setVm(@Nullable PreviewPrintViewModel vm);

  @Nullable
  public PreviewPrintViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PreviewPrintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, as do all the overloads that take no
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewPrintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewPrintDialogBinding>inflateInternal(inflater, R.layout.preview_print_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewPrintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewPrintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PreviewPrintDialogBinding>inflateInternal(inflater, R.layout.preview_print_dialog, null, false, component);
  }

  @NonNull
  public static PreviewPrintDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewPrintDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from preview_print_dialog.
    return (PreviewPrintDialogBinding)bind(component, view, R.layout.preview_print_dialog);
  }
}
