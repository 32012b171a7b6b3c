/*
 * Data-binding wrapper for upload_file_layout, holding a cancel button and three LinearLayout rows
 * for camera, file and image sources, with a ChangePersonalDetailsViewModel as its variable. The
 * inflate overloads reach ViewDataBinding.inflateInternal, and the bind overloads reach
 * ViewDataBinding.bind, both with this layout id. DataBindingUtil's default component is used
 * unless one is passed. setViewModel is abstract, so a concrete subclass implements it.
 */
package com.ixtabex.databinding;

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

import com.ixtabex.mobile.R;
import com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation.ChangePersonalDetailsViewModel;

public abstract class UploadFileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelUploadButton;

  @NonNull
  public final LinearLayout uploadFromCameraLayout;

  @NonNull
  public final LinearLayout uploadFromFilesLayout;

  @NonNull
  public final LinearLayout uploadFromImagesLayout;

  /**
   * Named viewModel, unlike the mViewModel fields of the sibling bindings. It is protected so the
   * implementing subclass can assign it, and getViewModel returns it as is, null until it is
   * assigned.
   */
  @Bindable
  protected ChangePersonalDetailsViewModel viewModel;

  /**
   * All four views come from the calling subclass. Three of them share the LinearLayout type, so
   * their order must match the parameter list or the rows would be swapped without a compile
   * error.
   */
  protected UploadFileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelUploadButton, LinearLayout uploadFromCameraLayout,
      LinearLayout uploadFromFilesLayout, LinearLayout uploadFromImagesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelUploadButton = cancelUploadButton;
    this.uploadFromCameraLayout = uploadFromCameraLayout;
    this.uploadFromFilesLayout = uploadFromFilesLayout;
    this.uploadFromImagesLayout = uploadFromImagesLayout;
  }

  public abstract void setViewModel(@Nullable ChangePersonalDetailsViewModel viewModel);

  @Nullable
  public ChangePersonalDetailsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static UploadFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UploadFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.upload_file_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UploadFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UploadFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.upload_file_layout, null, false, component);
  }

  public static UploadFileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadFileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from this layout id, so view must be the root of
    // upload_file_layout.
    return (UploadFileLayoutBinding)bind(component, view, R.layout.upload_file_layout);
  }
}
