/*
 * Declares the data-binding class for the book_a_flight_passengers_fragment layout. It exposes the
 * passenger-count rows for adult, young adult, children and infant, each with its own add and
 * remove icons, count, title and subtitle, along with the information message and the done button.
 * It also holds a bindable BookAFlightViewModel. The class is abstract and setViewModel has no
 * body here, so a subclass decides how a new view model is stored and applied to the views. The
 * static inflate and bind methods route through ViewDataBinding and use the default binding
 * component unless a deprecated overload is given one.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;
import com.ixtabex.module.bookAFlight.presentation.viewmodels.BookAFlightViewModel;

public abstract class BookAFlightPassengersFragmentBinding extends ViewDataBinding {
    /**
     * Each passenger row follows the same pattern: a ConstraintLayout container, add and remove
     * ImageViews, a number TextView, and title and subtitle TextViews.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout adultItem;

    @androidx.annotation.NonNull
    public final ImageView adultItemAdd;

    @androidx.annotation.NonNull
    public final TextView adultItemNumber;

    @androidx.annotation.NonNull
    public final ImageView adultItemRemove;

    @androidx.annotation.NonNull
    public final TextView adultItemSubtitle;

    @androidx.annotation.NonNull
    public final TextView adultItemTitle;

    @androidx.annotation.NonNull
    public final Button bookAFlightDone;

    @androidx.annotation.NonNull
    public final ConstraintLayout childrenItem;

    @androidx.annotation.NonNull
    public final ImageView childrenItemAdd;

    @androidx.annotation.NonNull
    public final TextView childrenItemNumber;

    @androidx.annotation.NonNull
    public final ImageView childrenItemRemove;

    @androidx.annotation.NonNull
    public final TextView childrenItemSubtitle;

    @androidx.annotation.NonNull
    public final TextView childrenItemTitle;

    @androidx.annotation.NonNull
    public final LinearLayout content;

    @androidx.annotation.NonNull
    public final ConstraintLayout infantItem;

    @androidx.annotation.NonNull
    public final ImageView infantItemAdd;

    @androidx.annotation.NonNull
    public final TextView infantItemNumber;

    @androidx.annotation.NonNull
    public final ImageView infantItemRemove;

    @androidx.annotation.NonNull
    public final TextView infantItemSubtitle;

    @androidx.annotation.NonNull
    public final TextView infantItemTitle;

    /**
     * The information message has its own container, icon and text, separate from the four
     * passenger rows.
     */
    @androidx.annotation.NonNull
    public final ImageView informationMessageIcon;

    @androidx.annotation.NonNull
    public final ConstraintLayout informationMessageItem;

    @androidx.annotation.NonNull
    public final TextView informationMessageText;

    @androidx.annotation.NonNull
    public final ConstraintLayout youngAdultItem;

    @androidx.annotation.NonNull
    public final ImageView youngAdultItemAdd;

    @androidx.annotation.NonNull
    public final TextView youngAdultItemNumber;

    @androidx.annotation.NonNull
    public final ImageView youngAdultItemRemove;

    @androidx.annotation.NonNull
    public final TextView youngAdultItemSubtitle;

    @androidx.annotation.NonNull
    public final TextView youngAdultItemTitle;

    @androidx.databinding.Bindable
    protected BookAFlightViewModel mViewModel;

    /**
     * _bindingComponent, _root and _localFieldCount are passed straight to the ViewDataBinding
     * constructor. The view arguments are stored unchanged, so they must already be the views of
     * this layout.
     */
    protected BookAFlightPassengersFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout adultItem, ImageView adultItemAdd,
            TextView adultItemNumber, ImageView adultItemRemove, TextView adultItemSubtitle,
            TextView adultItemTitle, Button bookAFlightDone, ConstraintLayout childrenItem,
            ImageView childrenItemAdd, TextView childrenItemNumber, ImageView childrenItemRemove,
            TextView childrenItemSubtitle, TextView childrenItemTitle, LinearLayout content,
            ConstraintLayout infantItem, ImageView infantItemAdd, TextView infantItemNumber,
            ImageView infantItemRemove, TextView infantItemSubtitle, TextView infantItemTitle,
            ImageView informationMessageIcon, ConstraintLayout informationMessageItem,
            TextView informationMessageText, ConstraintLayout youngAdultItem,
            ImageView youngAdultItemAdd, TextView youngAdultItemNumber,
            ImageView youngAdultItemRemove, TextView youngAdultItemSubtitle,
            TextView youngAdultItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adultItem = adultItem;
        this.adultItemAdd = adultItemAdd;
        this.adultItemNumber = adultItemNumber;
        this.adultItemRemove = adultItemRemove;
        this.adultItemSubtitle = adultItemSubtitle;
        this.adultItemTitle = adultItemTitle;
        this.bookAFlightDone = bookAFlightDone;
        this.childrenItem = childrenItem;
        this.childrenItemAdd = childrenItemAdd;
        this.childrenItemNumber = childrenItemNumber;
        this.childrenItemRemove = childrenItemRemove;
        this.childrenItemSubtitle = childrenItemSubtitle;
        this.childrenItemTitle = childrenItemTitle;
        this.content = content;
        this.infantItem = infantItem;
        this.infantItemAdd = infantItemAdd;
        this.infantItemNumber = infantItemNumber;
        this.infantItemRemove = infantItemRemove;
        this.infantItemSubtitle = infantItemSubtitle;
        this.infantItemTitle = infantItemTitle;
        this.informationMessageIcon = informationMessageIcon;
        this.informationMessageItem = informationMessageItem;
        this.informationMessageText = informationMessageText;
        this.youngAdultItem = youngAdultItem;
        this.youngAdultItemAdd = youngAdultItemAdd;
        this.youngAdultItemNumber = youngAdultItemNumber;
        this.youngAdultItemRemove = youngAdultItemRemove;
        this.youngAdultItemSubtitle = youngAdultItemSubtitle;
        this.youngAdultItemTitle = youngAdultItemTitle;
    }

    /**
     * Abstract, so the concrete binding stores mViewModel and decides how the layout refreshes;
     * null is accepted.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable BookAFlightViewModel mViewModel);

    @androidx.annotation.Nullable
    public BookAFlightViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This non-deprecated entry point supplies DataBindingUtil's default component and forwards to
     * the deprecated four-argument overload, so both paths produce the same result.
     */
    @androidx.annotation.NonNull
    public static BookAFlightPassengersFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root.
     */
    @androidx.annotation.NonNull
    public static BookAFlightPassengersFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static BookAFlightPassengersFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates book_a_flight_passengers_fragment with the given parent and
        // attach flag and returns the binding for the inflated root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.book_a_flight_passengers_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static BookAFlightPassengersFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Same as the overload above with a null parent and attaching switched off.
        return ViewDataBinding.inflateInternal(inflater, R.layout.book_a_flight_passengers_fragment, null, false, component);
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static BookAFlightPassengersFragmentBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookAFlightPassengersFragmentBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to produce for view, and the result is
        // cast to this type.
        return (BookAFlightPassengersFragmentBinding)ViewDataBinding.bind(component, view, R.layout.book_a_flight_passengers_fragment);
    }
}
