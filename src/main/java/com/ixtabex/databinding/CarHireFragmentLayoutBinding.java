/*
 * Data-binding holder for the car hire form layout. It keeps typed references to the age
 * confirmation controls, the location, pick-up and drop-off FloatLabelViews, the pager, the scroll
 * container, the continue component and the error and terms texts, plus one CarHireFormViewModel
 * slot. Instances come from the inflate and bind factories, which pass
 * R.layout.car_hire_fragment_layout and a binding component to ViewDataBinding. The non-deprecated
 * overloads fill in DataBindingUtil's default component and forward to the deprecated ones. The
 * class is abstract and setViewModel has no body here, so any instance the factories return is of
 * a concrete subclass that supplies it.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.search.view.extras.carhire.CarHireFormViewModel;

public abstract class CarHireFragmentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Barrier ageBarrier;

    @NonNull
    public final CheckBox ageConfirmation;

    @NonNull
    public final TextView ageConfirmationAdditionalInfo;

    @NonNull
    public final TextView ageConfirmationText;

    @NonNull
    public final ImageView ageInfo;

    @NonNull
    public final FloatLabelView ageSelector;

    @NonNull
    public final ConstraintLayout carHireAgeViewGroup;

    @NonNull
    public final ContinueComponent carHireContinue;

    @NonNull
    public final FloatLabelView carHireDropOffDate;

    @NonNull
    public final TextView carHireErrorMessage;

    @NonNull
    public final FloatLabelView carHireLocation;

    @NonNull
    public final RecyclerView carHirePager;

    @NonNull
    public final FloatLabelView carHirePickUpDate;

    @NonNull
    public final ScrollView carHireScroll;

    @NonNull
    public final TextView carHireTermsAndConds;

    @Bindable
    protected CarHireFormViewModel viewModel;

    protected CarHireFragmentLayoutBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, Barrier ageBarrier,
                                           CheckBox ageConfirmation,
                                           TextView ageConfirmationAdditionalInfo,
                                           TextView ageConfirmationText,
                                           ImageView ageInfo,
                                           FloatLabelView ageSelector,
                                           ConstraintLayout carHireAgeViewGroup,
                                           ContinueComponent carHireContinue,
                                           FloatLabelView carHireDropOffDate,
                                           TextView carHireErrorMessage,
                                           FloatLabelView carHireLocation,
                                           RecyclerView carHirePager,
                                           FloatLabelView carHirePickUpDate,
                                           ScrollView carHireScroll,
                                           TextView carHireTermsAndConds) {
        // Java's super-first rule means the base ViewDataBinding receives the component, root and
        // local field count before any view field here is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ageBarrier = ageBarrier;
        this.ageConfirmation = ageConfirmation;
        this.ageConfirmationAdditionalInfo = ageConfirmationAdditionalInfo;
        this.ageConfirmationText = ageConfirmationText;
        this.ageInfo = ageInfo;
        this.ageSelector = ageSelector;
        this.carHireAgeViewGroup = carHireAgeViewGroup;
        this.carHireContinue = carHireContinue;
        this.carHireDropOffDate = carHireDropOffDate;
        this.carHireErrorMessage = carHireErrorMessage;
        this.carHireLocation = carHireLocation;
        this.carHirePager = carHirePager;
        this.carHirePickUpDate = carHirePickUpDate;
        this.carHireScroll = carHireScroll;
        this.carHireTermsAndConds = carHireTermsAndConds;
    }

    /**
     * Abstract, so each concrete subclass decides how the passed model is stored and how the views
     * react to it. The annotation allows null.
     */
    public abstract void setViewModel(@Nullable CarHireFormViewModel viewModel);

    @Nullable
    public CarHireFormViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CarHireFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // getDefaultComponent returns whatever was set through
        // DataBindingUtil.setDefaultComponent, or null if nothing was. That value is forwarded
        // unchanged, together with root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The type depends on R.layout.car_hire_fragment_layout being generated as this binding type;
     * root and attachToRoot go through to the inflater unchanged.
     */
    @NonNull
    @Deprecated
    public static CarHireFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot,
                                                       @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.car_hire_fragment_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CarHireFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root receives no layout parameters
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CarHireFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.car_hire_fragment_layout, null, false, component);
    }

    /**
     * view is expected to be the root of a tree inflated from car_hire_fragment_layout; the
     * default component is filled in as for inflate.
     */
    public static CarHireFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CarHireFragmentLayoutBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, and this cast narrows it. The cast fails
        // with ClassCastException if the binding created for the view belongs to another layout's
        // class.
        return (CarHireFragmentLayoutBinding) ViewDataBinding.bind(component, view,
                R.layout.car_hire_fragment_layout);
    }
}
