/*
 * Declares the binding type for one USB file-dialog row whose only variable is a TreeNode, and the
 * ways to get one. A caller either inflates custom_usb_file_dialog_item, with or without a parent,
 * or wraps a view already inflated from that layout. Every entry point ends in inflateInternal or
 * bind with the same layout id, and both return an instance of a subclass. That subclass
 * implements setVm and pushes the node's values into the row's views.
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
 * Base binding for custom_usb_file_dialog_item, one TreeNode of the USB file dialog.
 */
public abstract class CustomUsbFileDialogItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Node shown by this row. Only the subclass's setVm writes it, and it stays null until a node is
   * set.
   */
  @Bindable
  protected TreeNode mVm;

  protected CustomUsbFileDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the node, start watching it for changes and schedule a rebind.
   */
  public abstract void setVm(@Nullable TreeNode vm);

  @Nullable
  public TreeNode getVm() {
    return mVm;
  }

  /**
   * Fills in the default component held by DataBindingUtil, which may be null, and defers to the
   * overload below.
   */
  @NonNull
  public static CustomUsbFileDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only supplies layout params for the row, as list adapters
   * need.
   */
  @NonNull
  @Deprecated
  public static CustomUsbFileDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomUsbFileDialogItemBinding>inflateInternal(inflater, R.layout.custom_usb_file_dialog_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is not attached anywhere and its layout params are not
   * resolved against a container.
   */
  @NonNull
  public static CustomUsbFileDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomUsbFileDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomUsbFileDialogItemBinding>inflateInternal(inflater, R.layout.custom_usb_file_dialog_item, null, false, component);
  }

  /**
   * The view must be the root of a custom_usb_file_dialog_item inflation, because the cast in the
   * overload below assumes it.
   */
  @NonNull
  public static CustomUsbFileDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomUsbFileDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomUsbFileDialogItemBinding)bind(component, view, R.layout.custom_usb_file_dialog_item);
  }
}
