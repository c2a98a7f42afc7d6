/*
 * Declares the typed binding for custom_tree_item, whose one variable is a TreeNode held in mVm.
 * Callers create it through the static inflate or bind overloads and then call setVm. The subclass
 * implements setVm to store the node and schedule a rebind. getVm returns whatever was last set,
 * or null before any set.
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
import com.zalmelix.module_app.viewModel.custom.TreeNode;

/**
 * Base binding for custom_tree_item, one TreeNode of a file tree.
 */
public abstract class CustomTreeItemBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected TreeNode mVm;

  protected CustomTreeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable TreeNode vm);

  @Nullable
  public TreeNode getVm() {
    return mVm;
  }

  @NonNull
  public static CustomTreeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTreeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CustomTreeItemBinding>inflateInternal(inflater, R.layout.custom_tree_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTreeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomTreeItemBinding>inflateInternal(inflater, R.layout.custom_tree_item, null, false, component);
  }

  @NonNull
  public static CustomTreeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTreeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomTreeItemBinding)bind(component, view, R.layout.custom_tree_item);
  }
}
