/*
 * Holds typed references to the four report grids of fragment_report_view and the ReportViewModel
 * variable. It also offers static inflate and bind entry points, and each of them ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. A concrete subclass
 * supplies setVm and the actual view binding. Callers inflate or bind first, then call setVm, and
 * after that getVm returns the same model.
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
import com.zalmelix.module_app.custom.CustomReportGrid;
import com.zalmelix.module_app.viewModel.experiment.report.ReportViewModel;

/**
 * Base binding for fragment_report_view. The four report grids are fields so ReportView can
 * bind them to the view model.
 */
public abstract class FragmentReportViewBinding extends ViewDataBinding {
  @NonNull
  public final CustomReportGrid reportMeltlv;

  @NonNull
  public final CustomReportGrid reportRelative;

  @NonNull
  public final CustomReportGrid reportSnplv;

  @NonNull
  public final CustomReportGrid reportlv;

  /**
   * Only a subclass's setVm writes this, so getVm returns null until then or after setVm(null).
   */
  @Bindable
  protected ReportViewModel mVm;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, where it sizes the table of observed
   * objects. Each grid argument is stored exactly as the subclass passes it.
   */
  protected FragmentReportViewBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomReportGrid reportMeltlv, CustomReportGrid reportRelative, CustomReportGrid reportSnplv, CustomReportGrid reportlv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportMeltlv = reportMeltlv;
    this.reportRelative = reportRelative;
    this.reportSnplv = reportSnplv;
    this.reportlv = reportlv;
  }

  public abstract void setVm(@Nullable ReportViewModel vm);

  @Nullable
  public ReportViewModel getVm() {
    return mVm;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters. The
   * component is DataBindingUtil's default.
   */
  @NonNull
  public static FragmentReportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportViewBinding>inflateInternal(inflater, R.layout.fragment_report_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
   * parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentReportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportViewBinding>inflateInternal(inflater, R.layout.fragment_report_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_report_view, and the cast relies on the view being
   * that layout's root.
   */
  @NonNull
  public static FragmentReportViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReportViewBinding)bind(component, view, R.layout.fragment_report_view);
  }
}
