/*
 * Holds typed references to the views of the fragment_sample_view layout, plus two bindable slots
 * for the sample and project view models that the layout displays. Callers get an instance through
 * inflate or bind. Both resolve R.layout.fragment_sample_view through ViewDataBinding and return
 * the concrete subclass. setVm and setProj are abstract so that the subclass can mark its views
 * for refresh when a model is stored. getVm and getProj only return what the last setter stored,
 * so they return null until a setter has run.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomDrop;
import com.zalmelix.module_app.custom.CustomDropGrid;
import com.zalmelix.module_app.custom.CustomGridTable;
import com.zalmelix.module_app.custom.CustomWellGrid;
import com.zalmelix.module_app.custom.CustomWellGridLeft;
import com.zalmelix.module_app.custom.CustomWellGridTitle;
import com.zalmelix.module_app.viewModel.experiment.project.ProjectViewModel;
import com.zalmelix.module_app.viewModel.experiment.sample.SampleViewModel;

public abstract class FragmentSampleViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout boardAB;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final CustomDropGrid concentrationSelect;

  @NonNull
  public final EditText concentrationTxt;

  @NonNull
  public final EditText experimentName;

  @NonNull
  public final LinearLayout rightBottom;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final LinearLayout rightTop;

  @NonNull
  public final CustomWellGrid rv;

  @NonNull
  public final CustomWellGridLeft rvLeft;

  @NonNull
  public final CustomWellGridTitle rvTitle;

  @NonNull
  public final EditText sampleIdTxt;

  @NonNull
  public final EditText sampleNameTxt;

  @NonNull
  public final CustomDrop standardGradTypeDrop;

  @NonNull
  public final CustomDropGrid taskTypeView;

  @NonNull
  public final CustomGridTable wellTable;

  /**
   * Read by the subclass each time it rebinds. If it is null, every view driven by the sample
   * model falls back to its default value.
   */
  @Bindable
  protected SampleViewModel mVm;

  @Bindable
  protected ProjectViewModel mProj;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register
   * for change tracking. The view arguments arrive already looked up from the inflated layout and
   * are stored once, so each view field refers to the same view for the life of the binding.
   */
  protected FragmentSampleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout boardAB, LinearLayout bottomView, CustomDropGrid concentrationSelect,
      EditText concentrationTxt, EditText experimentName, LinearLayout rightBottom,
      Button rightButton, LinearLayout rightTop, CustomWellGrid rv, CustomWellGridLeft rvLeft,
      CustomWellGridTitle rvTitle, EditText sampleIdTxt, EditText sampleNameTxt,
      CustomDrop standardGradTypeDrop, CustomDropGrid taskTypeView, CustomGridTable wellTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardAB = boardAB;
    this.bottomView = bottomView;
    this.concentrationSelect = concentrationSelect;
    this.concentrationTxt = concentrationTxt;
    this.experimentName = experimentName;
    this.rightBottom = rightBottom;
    this.rightButton = rightButton;
    this.rightTop = rightTop;
    this.rv = rv;
    this.rvLeft = rvLeft;
    this.rvTitle = rvTitle;
    this.sampleIdTxt = sampleIdTxt;
    this.sampleNameTxt = sampleNameTxt;
    this.standardGradTypeDrop = standardGradTypeDrop;
    this.taskTypeView = taskTypeView;
    this.wellTable = wellTable;
  }

  /**
   * The subclass stores the model and also flags the views that depend on it. Assigning mVm
   * directly would skip that step, and no refresh would follow.
   */
  public abstract void setVm(@Nullable SampleViewModel vm);

  @Nullable
  public SampleViewModel getVm() {
    return mVm;
  }

  public abstract void setProj(@Nullable ProjectViewModel proj);

  @Nullable
  public ProjectViewModel getProj() {
    return mProj;
  }

  /**
   * Uses the default component. With a non-null root and attachToRoot true, the inflated tree is
   * added to root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentSampleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSampleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSampleViewBinding>inflateInternal(inflater, R.layout.fragment_sample_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params on the layout's root element are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentSampleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSampleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSampleViewBinding>inflateInternal(inflater, R.layout.fragment_sample_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The layout id is passed
   * along so that the base class can build the matching binding for that view.
   */
  public static FragmentSampleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSampleViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSampleViewBinding)bind(component, view, R.layout.fragment_sample_view);
  }
}
