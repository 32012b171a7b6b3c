/*
 * Binds a form rooted in a LinearLayout to its children: several text views, a checkbox, a radio
 * group and two radio buttons, a FloatLabelView, an inner LinearLayout and two included layouts
 * held as their own MobileLayoutBinding objects. bind resolves fourteen children in a fixed order,
 * and each success moves on to the next lookup. The first null breaks out of the labelled block to
 * a single throw that names the id still held in id. The inflate methods inflate the layout and
 * end in bind, so each binding is built by that one path.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class PassengerDetailsAdditionalInfoBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView additionalInfoTv;

    @NonNull
    public final TextView covidAddressDescription;

    @NonNull
    public final FloatLabelView covidEmail;

    @NonNull
    public final LinearLayout covidLayout;

    /**
     * Holds a nested binding rather than a view: bind finds the included root by id and passes it
     * to MobileLayoutBinding.bind, so that layout's children are reached through this object.
     */
    @NonNull
    public final MobileLayoutBinding covidPrimaryContactNumberLayout;

    @NonNull
    public final TextView covidQuestionError;

    @NonNull
    public final TextView covidQuestionTextView;

    @NonNull
    public final RadioGroup covidRadioSelector;

    @NonNull
    public final TextView covidRejectDescription;

    @NonNull
    public final CheckBox covidRejectInfo;

    @NonNull
    public final TextView covidRejectTitle;

    /**
     * Built the same way as the primary contact binding, from the view with id
     * covid_secondary_contact_number_layout.
     */
    @NonNull
    public final MobileLayoutBinding covidSecondaryContactNumberLayout;

    /**
     * no and yes are looked up directly under the root by their own ids, separately from
     * covidRadioSelector; nothing in this class ties them to that group.
     */
    @NonNull
    public final RadioButton no;

    @NonNull
    public final RadioButton yes;

    /**
     * Private, so instances come only from bind; it stores the references without checks, relying
     * on bind having found each one.
     */
    private PassengerDetailsAdditionalInfoBinding(@NonNull final LinearLayout rootView, @NonNull final TextView additionalInfoTv, @NonNull final TextView covidAddressDescription, @NonNull final FloatLabelView covidEmail, @NonNull final LinearLayout covidLayout, @NonNull final MobileLayoutBinding covidPrimaryContactNumberLayout, @NonNull final TextView covidQuestionError, @NonNull final TextView covidQuestionTextView, @NonNull final RadioGroup covidRadioSelector, @NonNull final TextView covidRejectDescription, @NonNull final CheckBox covidRejectInfo, @NonNull final TextView covidRejectTitle, @NonNull final MobileLayoutBinding covidSecondaryContactNumberLayout, @NonNull final RadioButton no, @NonNull final RadioButton yes) {
        this.rootView = rootView;
        this.additionalInfoTv = additionalInfoTv;
        this.covidAddressDescription = covidAddressDescription;
        this.covidEmail = covidEmail;
        this.covidLayout = covidLayout;
        this.covidPrimaryContactNumberLayout = covidPrimaryContactNumberLayout;
        this.covidQuestionError = covidQuestionError;
        this.covidQuestionTextView = covidQuestionTextView;
        this.covidRadioSelector = covidRadioSelector;
        this.covidRejectDescription = covidRejectDescription;
        this.covidRejectInfo = covidRejectInfo;
        this.covidRejectTitle = covidRejectTitle;
        this.covidSecondaryContactNumberLayout = covidSecondaryContactNumberLayout;
        this.no = no;
        this.yes = yes;
    }

    @NonNull
    public static PassengerDetailsAdditionalInfoBinding bind(@NonNull final View rootView) {
        // Updated before each lookup so it names the view being searched; after a null result it
        // is the value the throw below reports.
        int id;
        missingId:
        {
            id = R.id.additional_info_tv;
            final TextView additionalInfoTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.additional_info_tv);
            if (additionalInfoTv != null) {
                id = R.id.covid_address_description;
                final TextView covidAddressDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.covid_address_description);
                if (covidAddressDescription != null) {
                    id = R.id.covid_email;
                    final FloatLabelView covidEmail = (FloatLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.covid_email);
                    if (covidEmail != null) {
                        id = R.id.covid_layout;
                        final LinearLayout covidLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.covid_layout);
                        if (covidLayout != null) {
                            id = R.id.covid_primary_contact_number_layout;
                            // Looked up as a plain View, because the included layout decides its
                            // type; only its presence is checked here.
                            final View covid_primary_contact_number_layout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.covid_primary_contact_number_layout);
                            if (covid_primary_contact_number_layout != null) {
                                // id is not changed while MobileLayoutBinding.bind runs, so an
                                // exception from inside it propagates as is rather than through
                                // the missing-id message below.
                                final MobileLayoutBinding covidPrimaryContactNumberLayout = MobileLayoutBinding.bind(covid_primary_contact_number_layout);
                                id = R.id.covid_question_error;
                                final TextView covidQuestionError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.covid_question_error);
                                if (covidQuestionError != null) {
                                    id = R.id.covid_question_text_view;
                                    final TextView covidQuestionTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.covid_question_text_view);
                                    if (covidQuestionTextView != null) {
                                        id = R.id.covid_radio_selector;
                                        final RadioGroup covidRadioSelector = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.covid_radio_selector);
                                        if (covidRadioSelector != null) {
                                            id = R.id.covid_reject_description;
                                            final TextView covidRejectDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.covid_reject_description);
                                            if (covidRejectDescription != null) {
                                                id = R.id.covid_reject_info;
                                                final CheckBox covidRejectInfo = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.covid_reject_info);
                                                if (covidRejectInfo != null) {
                                                    id = R.id.covid_reject_title;
                                                    final TextView covidRejectTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.covid_reject_title);
                                                    if (covidRejectTitle != null) {
                                                        id = R.id.covid_secondary_contact_number_layout;
                                                        final View covid_secondary_contact_number_layout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.covid_secondary_contact_number_layout);
                                                        if (covid_secondary_contact_number_layout != null) {
                                                            // The same nested binding step for the secondary
                                                            // layout. It runs before no and yes are looked up,
                                                            // so a failure here stops the search before them.
                                                            final MobileLayoutBinding covidSecondaryContactNumberLayout = MobileLayoutBinding.bind(covid_secondary_contact_number_layout);
                                                            id = R.id.no;
                                                            final RadioButton no = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.no);
                                                            if (no != null) {
                                                                id = R.id.yes;
                                                                final RadioButton yes = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.yes);
                                                                if (yes != null) {
                                                                    // The argument order must match the constructor's
                                                                    // parameter list. Several parameters share a type,
                                                                    // so swapping two TextViews would still compile but
                                                                    // bind the wrong views.
                                                                    return new PassengerDetailsAdditionalInfoBinding((LinearLayout) rootView, additionalInfoTv, covidAddressDescription, covidEmail, covidLayout, covidPrimaryContactNumberLayout, covidQuestionError, covidQuestionTextView, covidRadioSelector, covidRejectDescription, covidRejectInfo, covidRejectTitle, covidSecondaryContactNumberLayout, no, yes);
                                                                }
                                                                // Each level leaves the labelled block with id
                                                                // already set to the failed lookup. For example, if
                                                                // everything through covid_reject_title is found but
                                                                // covid_secondary_contact_number_layout is absent,
                                                                // the message ends with that entry's resource name.
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        // The exception is a NullPointerException even though nothing null was dereferenced.
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static PassengerDetailsAdditionalInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PassengerDetailsAdditionalInfoBinding inflateWithParent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent while leaving it unattached; attaching, if asked for, happens in the
        // next step.
        final View view = inflater.inflate(R.layout.passenger_details_additional_info, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it; inflate
        // passes null with false.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Satisfies the ViewBinding interface by returning the same LinearLayout as getRootView, typed
     * only as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
