/*
 * Declares the typed view fields and factory methods for the data-bound change personal details
 * layout and leaves the view updates to a subclass that implements setViewModel. Every inflate and
 * bind overload ends in a ViewDataBinding call keyed on R.layout.change_personal_details_layout,
 * and that call creates the subclass registered for the layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation.ChangePersonalDetailsViewModel;

public abstract class ChangePersonalDetailsBinding extends ViewDataBinding {
    @NonNull
    public final FloatLabelView birthDateField;
    @NonNull
    public final ImageView chooseFileImage;
    @NonNull
    public final TextView chooseFileText;
    @NonNull
    public final LinearLayout chooseFileView;
    @NonNull
    public final TextView contactUs;
    @NonNull
    public final FloatLabelView familyNameField;
    @NonNull
    public final FloatLabelView firstNameField;
    @NonNull
    public final Button sendRequestButton;
    @NonNull
    public final ImageView uploadedFileIcon;
    @NonNull
    public final FrameLayout uploadedFileImage;
    @NonNull
    public final TextView uploadedFileName;
    @NonNull
    public final ImageView uploadedFilePreview;
    @NonNull
    public final TextView uploadedFileRemoveTitle;
    @NonNull
    public final TextView uploadedFileSize;
    @NonNull
    public final ConstraintLayout uploadedFileContainer;
    @Bindable
    protected ChangePersonalDetailsViewModel viewModel;

    /**
     * The arguments map to the fields by position, not by name: birthDateEt goes to
     * birthDateField, familyNameEt and firstNameEt go to the two name fields, and uploadedFileView
     * goes to uploadedFileContainer. _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected ChangePersonalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatLabelView birthDateEt, ImageView chooseFileImage, TextView chooseFileText, LinearLayout chooseFileView, TextView contactUs, FloatLabelView familyNameEt, FloatLabelView firstNameEt, Button sendRequestButton, ImageView uploadedFileIcon, FrameLayout uploadedFileImage, TextView uploadedFileName, ImageView uploadedFilePreview, TextView uploadedFileRemoveTitle, TextView uploadedFileSize, ConstraintLayout uploadedFileView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthDateField = birthDateEt;
        this.chooseFileImage = chooseFileImage;
        this.chooseFileText = chooseFileText;
        this.chooseFileView = chooseFileView;
        this.contactUs = contactUs;
        this.familyNameField = familyNameEt;
        this.firstNameField = firstNameEt;
        this.sendRequestButton = sendRequestButton;
        this.uploadedFileIcon = uploadedFileIcon;
        this.uploadedFileImage = uploadedFileImage;
        this.uploadedFileName = uploadedFileName;
        this.uploadedFilePreview = uploadedFilePreview;
        this.uploadedFileRemoveTitle = uploadedFileRemoveTitle;
        this.uploadedFileSize = uploadedFileSize;
        this.uploadedFileContainer = uploadedFileView;
    }

    @NonNull
    public static ChangePersonalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so the deprecated overload below does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangePersonalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the layout to root; the type relies on
        // change_personal_details_layout being registered to this binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.change_personal_details_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ChangePersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the result is never attached and the caller must add
        // getRoot() to a view hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangePersonalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false creates the view detached from any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.change_personal_details_layout, null, false, component);
    }

    /**
     * For a view that was already inflated from change_personal_details_layout by other code.
     */
    public static ChangePersonalDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChangePersonalDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view comes from change_personal_details_layout; a view from
        // another layout yields the binding type registered for that layout.
        return (ChangePersonalDetailsBinding) ViewDataBinding.bind(component, view, R.layout.change_personal_details_layout);
    }

    /**
     * Null until setViewModel is given a non-null view model.
     */
    @Nullable
    public ChangePersonalDetailsViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Each concrete subclass defines how the view model reaches the views.
     */
    public abstract void setViewModel(@Nullable ChangePersonalDetailsViewModel viewModel);
}
