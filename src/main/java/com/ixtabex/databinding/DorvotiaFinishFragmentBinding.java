/*
 * Data-binding holder for the dorvotia finish screen, pairing the views of that layout with one
 * DorvoTiaFinishViewModel slot. The static inflate and bind factories pass
 * R.layout.dorvotia_finish_fragment and a binding component to ViewDataBinding, which returns a
 * concrete subclass whose protected constructor fills every final view field. The overloads
 * without a component argument look up DataBindingUtil's default component and delegate to the
 * @Deprecated overloads that take one. Those deprecated methods are therefore the only ones here
 * that call into the library, and removing them would break the non-deprecated factories. Setting
 * the view model goes through the abstract setViewModel, which the concrete subclass implements.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaFinishViewModel;

/**
 * Data-binding holder for dorvotia_finish_fragment; exposes six breadcrumb step views, the
 * breadcrumb path and its enabled overlay, close and next-bag buttons, two icons, a progress bar
 * and the scroll container.
 */
public abstract class DorvotiaFinishFragmentBinding extends ViewDataBinding {

    /**
     * Typed as plain View, as are the enabled overlay and all six step markers, so callers get
     * only View methods on them without a cast.
     */
    @NonNull
    public final View dorvotiaFinishBreadcrumbPath;

    /**
     * Held as a separate view from dorvotiaFinishBreadcrumbPath. Nothing in this class keeps the
     * two in step, so callers update each one themselves.
     */
    @NonNull
    public final View dorvotiaFinishBreadcrumbPathEnabled;

    /**
     * The six steps are individual fields, not a collection, so code that walks them must name
     * each one in turn.
     */
    @NonNull
    public final View dorvotiaFinishBreadcrumbStep1;

    @NonNull
    public final View dorvotiaFinishBreadcrumbStep2;

    @NonNull
    public final View dorvotiaFinishBreadcrumbStep3;

    @NonNull
    public final View dorvotiaFinishBreadcrumbStep4;

    @NonNull
    public final View dorvotiaFinishBreadcrumbStep5;

    @NonNull
    public final View dorvotiaFinishBreadcrumbStep6;

    @NonNull
    public final AppCompatButton dorvotiaFinishButtonClose;

    @NonNull
    public final TextView dorvotiaFinishDescriptionStep;

    /**
     * A plain Button, unlike the AppCompatButton held for the close action.
     */
    @NonNull
    public final Button dorvotiaFinishFragmentNextBag;

    @NonNull
    public final AppCompatImageView dorvotiaFinishIcon;

    @NonNull
    public final AppCompatImageView dorvotiaFinishIconPrinted;

    @NonNull
    public final ProgressBar dorvotiaFinishLoadingProgress;

    @NonNull
    public final ScrollView dorvotiaFinishScroll;

    @NonNull
    public final TextView dorvotiaFinishTitleStep;

    @Bindable
    protected DorvoTiaFinishViewModel mViewModel;

    /**
     * Arguments arrive in the order of the field declarations, and eight of them are typed View.
     * Swapping two steps, or the path and its overlay, would compile and bind the wrong views.
     */
    protected DorvotiaFinishFragmentBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, View dorvotiaFinishBreadcrumbPath,
                                           View dorvotiaFinishBreadcrumbPathEnabled,
                                           View dorvotiaFinishBreadcrumbStep1,
                                           View dorvotiaFinishBreadcrumbStep2,
                                           View dorvotiaFinishBreadcrumbStep3,
                                           View dorvotiaFinishBreadcrumbStep4,
                                           View dorvotiaFinishBreadcrumbStep5,
                                           View dorvotiaFinishBreadcrumbStep6,
                                           AppCompatButton dorvotiaFinishButtonClose,
                                           TextView dorvotiaFinishDescriptionStep,
                                           Button dorvotiaFinishFragmentNextBag,
                                           AppCompatImageView dorvotiaFinishIcon,
                                           AppCompatImageView dorvotiaFinishIconPrinted,
                                           ProgressBar dorvotiaFinishLoadingProgress,
                                           ScrollView dorvotiaFinishScroll,
                                           TextView dorvotiaFinishTitleStep) {
        // super receives the component, root and local field count first, as Java requires, before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.dorvotiaFinishBreadcrumbPath = dorvotiaFinishBreadcrumbPath;
        this.dorvotiaFinishBreadcrumbPathEnabled = dorvotiaFinishBreadcrumbPathEnabled;
        this.dorvotiaFinishBreadcrumbStep1 = dorvotiaFinishBreadcrumbStep1;
        this.dorvotiaFinishBreadcrumbStep2 = dorvotiaFinishBreadcrumbStep2;
        this.dorvotiaFinishBreadcrumbStep3 = dorvotiaFinishBreadcrumbStep3;
        this.dorvotiaFinishBreadcrumbStep4 = dorvotiaFinishBreadcrumbStep4;
        this.dorvotiaFinishBreadcrumbStep5 = dorvotiaFinishBreadcrumbStep5;
        this.dorvotiaFinishBreadcrumbStep6 = dorvotiaFinishBreadcrumbStep6;
        this.dorvotiaFinishButtonClose = dorvotiaFinishButtonClose;
        this.dorvotiaFinishDescriptionStep = dorvotiaFinishDescriptionStep;
        this.dorvotiaFinishFragmentNextBag = dorvotiaFinishFragmentNextBag;
        this.dorvotiaFinishIcon = dorvotiaFinishIcon;
        this.dorvotiaFinishIconPrinted = dorvotiaFinishIconPrinted;
        this.dorvotiaFinishLoadingProgress = dorvotiaFinishLoadingProgress;
        this.dorvotiaFinishScroll = dorvotiaFinishScroll;
        this.dorvotiaFinishTitleStep = dorvotiaFinishTitleStep;
    }

    /**
     * Abstract, and the annotation permits a null model; how the views respond is left to the
     * implementing subclass.
     */
    public abstract void setViewModel(@Nullable DorvoTiaFinishViewModel viewModel);

    @Nullable
    public DorvoTiaFinishViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DorvotiaFinishFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Supplies the default component and keeps root and attachToRoot, so attaching behaves
        // exactly as in the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The type holds only because R.layout.dorvotia_finish_fragment is fixed to this binding type;
     * the component argument is passed through unchanged.
     */
    @NonNull
    @Deprecated
    public static DorvotiaFinishFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot,
                                                       @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.dorvotia_finish_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static DorvotiaFinishFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root is detached and has no layout parameters
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DorvotiaFinishFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.dorvotia_finish_fragment, null, false, component);
    }

    /**
     * The view must come from dorvotia_finish_fragment, otherwise the cast to this binding type
     * fails.
     */
    public static DorvotiaFinishFragmentBinding bind(@NonNull View view) {
        // Supplies the default component, which is null unless DataBindingUtil.setDefaultComponent
        // was called.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DorvotiaFinishFragmentBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        // ViewDataBinding.bind produces the binding for the given layout id over view; the cast
        // only narrows the base type it returns.
        return (DorvotiaFinishFragmentBinding) ViewDataBinding.bind(component, view,
                R.layout.dorvotia_finish_fragment);
    }
}
