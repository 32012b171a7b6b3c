/*
 * Finds the views of the review_footer layout once and keeps typed references to them, so callers
 * can reach the check boxes, the view switcher, the flight list, the titles and the item images
 * without calling findViewById again. inflate delegates to inflateWithParent, which inflates the
 * layout, may attach it to a parent, and then calls bind. bind is also the entry point for a
 * review_footer tree inflated elsewhere. bind searches for each required ID in a fixed sequence
 * and builds the binding only when every lookup succeeds; otherwise the first missing ID is
 * reported by resource name in a NullPointerException. Apart from these final view references the
 * binding holds no state.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * View binding for the review_footer layout.
 */
public final class ReviewFooterBinding implements ViewBinding {

    /**
     * Top-level view of the layout. bind casts the view it receives to LinearLayout, so the
     * layout's root element must be a LinearLayout. The field is private and is exposed through
     * getRootView and getRoot, which both return this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public field below, this is assigned once in the private constructor, and only
     * bind calls that constructor, after the lookup returned non-null. So it is never null on a
     * built binding. The reference points into the live view tree, so checking or unchecking
     * through it changes what is on screen.
     */
    @NonNull
    public final CheckBox checkInReviewBaggageConfirmationDcsCheckBox;

    /**
     * Found under check_in_review_baggage_confirmation_dcs_check_box_text and held apart from the
     * check box above. Setting text here does not change the check box's own label, and the
     * reverse also holds.
     */
    @NonNull
    public final TextView checkInReviewBaggageConfirmationDcsCheckBoxText;

    /**
     * LinearLayout looked up by check_in_review_baggage_confirmation_layout. bind finds it among
     * the root's descendants, so it is a different object from rootView.
     */
    @NonNull
    public final LinearLayout checkInReviewBaggageConfirmationLayout;

    /**
     * Second CheckBox of the binding, looked up only after the dcs check box, its text and the
     * confirmation layout have all been found.
     */
    @NonNull
    public final CheckBox checkInReviewBaggageConfirmationResCheckBox;

    /**
     * Text view paired by name with the res check box. Like the dcs text, it is a separate view
     * whose text is set independently of the check box.
     */
    @NonNull
    public final TextView checkInReviewBaggageConfirmationResCheckBoxText;

    /**
     * A ViewSwitcher shows one of its two children at a time. Which child is visible is changed
     * through this reference, for example with showNext or setDisplayedChild.
     */
    @NonNull
    public final ViewSwitcher checkInReviewBaggageConfirmationSwitcher;

    /**
     * The binding holds only the ListView itself, so the list shows rows only after a caller sets
     * an adapter on it.
     */
    @NonNull
    public final ListView checkInReviewBaggageFlightList;

    /**
     * Title text view for the baggage section, found by check_in_review_baggage_title; its text is
     * whatever the layout or a caller sets.
     */
    @NonNull
    public final TextView checkInReviewBaggageTitle;

    /**
     * Found by check_in_review_prohibited_items_title and looked up before the passengers layout
     * and every prohibited-items view.
     */
    @NonNull
    public final TextView checkInReviewProhibitedItemsTitle;

    /**
     * Its ID is checkin_review_passengers_layout, without the underscore that the check_in_review_
     * IDs use. bind looks it up under exactly that spelling, so a rename on either side must
     * match.
     */
    @NonNull
    public final LinearLayout checkinReviewPassengersLayout;

    /**
     * prohibitedItemsBatteryIcon and prohibitedItemsBatteryTitle come from their own IDs and are
     * different views from prohibitedItemsImageBatteries. Updating one of these battery views
     * leaves the others unchanged.
     */
    @NonNull
    public final ImageView prohibitedItemsBatteryIcon;

    /**
     * Text view found by prohibited_items_battery_title, held alongside the battery icon.
     */
    @NonNull
    public final TextView prohibitedItemsBatteryTitle;

    /**
     * First of fourteen ImageView fields named prohibitedItemsImage, each with its own ID. bind
     * requires all fourteen, so removing any of those views from the layout makes bind throw.
     */
    @NonNull
    public final ImageView prohibitedItemsImageAerosol;

    @NonNull
    public final ImageView prohibitedItemsImageAmmunition;

    @NonNull
    public final ImageView prohibitedItemsImageBatteries;

    @NonNull
    public final ImageView prohibitedItemsImageCompressedGas;

    @NonNull
    public final ImageView prohibitedItemsImageCorrosives;

    @NonNull
    public final ImageView prohibitedItemsImageFlammableGas;

    @NonNull
    public final ImageView prohibitedItemsImageLighters;

    @NonNull
    public final ImageView prohibitedItemsImageLiquids;

    @NonNull
    public final ImageView prohibitedItemsImageOxidiser;

    @NonNull
    public final ImageView prohibitedItemsImagePeroxide;

    @NonNull
    public final ImageView prohibitedItemsImagePowerBank;

    @NonNull
    public final ImageView prohibitedItemsImageRadioactiveMaterials;

    /**
     * Like the other image fields, it refers to the ImageView in the tree, so an image set through
     * it replaces the one from the layout.
     */
    @NonNull
    public final ImageView prohibitedItemsImageSubstances;

    /**
     * Last of the fourteen prohibitedItemsImage lookups; bind looks it up after
     * prohibited_items_image_substances and before prohibited_items_text_matches.
     */
    @NonNull
    public final ImageView prohibitedItemsImageToxic;

    /**
     * Text view from prohibited_items_text_matches. Text set through it replaces what the layout
     * defined.
     */
    @NonNull
    public final TextView prohibitedItemsTextMatches;

    /**
     * LinearLayout from review_footer_prohibited_items. It is found among the root's descendants,
     * so it is a separate object from rootView even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout reviewFooterProhibitedItems;

    /**
     * The last view bind looks up. If only this view is absent, the exception names
     * review_title_passenger.
     */
    @NonNull
    public final TextView reviewTitlePassenger;

    /**
     * Private, so bind is the only way to build a binding, and every reference passed here has
     * already been checked for null. bind passes its arguments in the same order as the
     * parameters, which follow the field order.
     */
    private ReviewFooterBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkInReviewBaggageConfirmationDcsCheckBox,
            @NonNull TextView checkInReviewBaggageConfirmationDcsCheckBoxText,
            @NonNull LinearLayout checkInReviewBaggageConfirmationLayout,
            @NonNull CheckBox checkInReviewBaggageConfirmationResCheckBox,
            @NonNull TextView checkInReviewBaggageConfirmationResCheckBoxText,
            @NonNull ViewSwitcher checkInReviewBaggageConfirmationSwitcher,
            @NonNull ListView checkInReviewBaggageFlightList,
            @NonNull TextView checkInReviewBaggageTitle,
            @NonNull TextView checkInReviewProhibitedItemsTitle,
            @NonNull LinearLayout checkinReviewPassengersLayout,
            @NonNull ImageView prohibitedItemsBatteryIcon,
            @NonNull TextView prohibitedItemsBatteryTitle,
            @NonNull ImageView prohibitedItemsImageAerosol,
            @NonNull ImageView prohibitedItemsImageAmmunition,
            @NonNull ImageView prohibitedItemsImageBatteries,
            @NonNull ImageView prohibitedItemsImageCompressedGas,
            @NonNull ImageView prohibitedItemsImageCorrosives,
            @NonNull ImageView prohibitedItemsImageFlammableGas,
            @NonNull ImageView prohibitedItemsImageLighters,
            @NonNull ImageView prohibitedItemsImageLiquids,
            @NonNull ImageView prohibitedItemsImageOxidiser,
            @NonNull ImageView prohibitedItemsImagePeroxide,
            @NonNull ImageView prohibitedItemsImagePowerBank,
            @NonNull ImageView prohibitedItemsImageRadioactiveMaterials,
            @NonNull ImageView prohibitedItemsImageSubstances,
            @NonNull ImageView prohibitedItemsImageToxic,
            @NonNull TextView prohibitedItemsTextMatches,
            @NonNull LinearLayout reviewFooterProhibitedItems,
            @NonNull TextView reviewTitlePassenger) {
        // Stores the root as bind cast it, so getRoot returns the same object the caller inflated
        // or passed to bind.
        this.rootView = rootView;
        this.checkInReviewBaggageConfirmationDcsCheckBox = checkInReviewBaggageConfirmationDcsCheckBox;
        this.checkInReviewBaggageConfirmationDcsCheckBoxText = checkInReviewBaggageConfirmationDcsCheckBoxText;
        this.checkInReviewBaggageConfirmationLayout = checkInReviewBaggageConfirmationLayout;
        this.checkInReviewBaggageConfirmationResCheckBox = checkInReviewBaggageConfirmationResCheckBox;
        this.checkInReviewBaggageConfirmationResCheckBoxText = checkInReviewBaggageConfirmationResCheckBoxText;
        this.checkInReviewBaggageConfirmationSwitcher = checkInReviewBaggageConfirmationSwitcher;
        this.checkInReviewBaggageFlightList = checkInReviewBaggageFlightList;
        this.checkInReviewBaggageTitle = checkInReviewBaggageTitle;
        this.checkInReviewProhibitedItemsTitle = checkInReviewProhibitedItemsTitle;
        this.checkinReviewPassengersLayout = checkinReviewPassengersLayout;
        this.prohibitedItemsBatteryIcon = prohibitedItemsBatteryIcon;
        this.prohibitedItemsBatteryTitle = prohibitedItemsBatteryTitle;
        this.prohibitedItemsImageAerosol = prohibitedItemsImageAerosol;
        this.prohibitedItemsImageAmmunition = prohibitedItemsImageAmmunition;
        this.prohibitedItemsImageBatteries = prohibitedItemsImageBatteries;
        this.prohibitedItemsImageCompressedGas = prohibitedItemsImageCompressedGas;
        this.prohibitedItemsImageCorrosives = prohibitedItemsImageCorrosives;
        this.prohibitedItemsImageFlammableGas = prohibitedItemsImageFlammableGas;
        this.prohibitedItemsImageLighters = prohibitedItemsImageLighters;
        this.prohibitedItemsImageLiquids = prohibitedItemsImageLiquids;
        this.prohibitedItemsImageOxidiser = prohibitedItemsImageOxidiser;
        this.prohibitedItemsImagePeroxide = prohibitedItemsImagePeroxide;
        this.prohibitedItemsImagePowerBank = prohibitedItemsImagePowerBank;
        this.prohibitedItemsImageRadioactiveMaterials = prohibitedItemsImageRadioactiveMaterials;
        this.prohibitedItemsImageSubstances = prohibitedItemsImageSubstances;
        this.prohibitedItemsImageToxic = prohibitedItemsImageToxic;
        this.prohibitedItemsTextMatches = prohibitedItemsTextMatches;
        this.reviewFooterProhibitedItems = reviewFooterProhibitedItems;
        this.reviewTitlePassenger = reviewTitlePassenger;
    }

    /**
     * Returns the same object as getRoot but typed as LinearLayout, so callers can use
     * LinearLayout methods without casting.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Required by ViewBinding, so code that handles bindings generically can get the view to place
     * on screen; here that view is the layout's root LinearLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root therefore gets no LayoutParams from
     * a parent, and the caller must add getRoot to a container itself.
     */
    @NonNull
    public static ReviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls
     * parent.addView, and a null parent then throws NullPointerException.
     */
    @NonNull
    public static ReviewFooterBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets LayoutInflater build LayoutParams for
        // the root from the parent without adding it yet, so the width and height set in the
        // layout file are kept. Inflating with attach set to true would return the parent instead
        // of the layout root that bind expects.
        final View root = inflater.inflate(R.layout.review_footer, parent, false);
        if (attachToParent) {
            // Appends the root as the last child of parent, after inflation has already given it
            // LayoutParams suited to that parent.
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception is thrown while the
        // root stays added to parent.
        return bind(root);
    }

    /**
     * Expects the root of a review_footer tree. The view must be a LinearLayout for the final
     * cast. findChildViewById searches only the root's descendants and returns null when an ID is
     * absent or when the view is not a ViewGroup.
     */
    @NonNull
    public static ReviewFooterBinding bind(@NonNull View rootView) {
        // id always holds the ID of the latest lookup, so when a lookup returns null the code
        // after the nested ifs reports exactly that ID. For example, if the first three views are
        // found but the res check box is not, id is
        // check_in_review_baggage_confirmation_res_check_box when the exception is built.
        int id;
        id = R.id.check_in_review_baggage_confirmation_dcs_check_box;
        // findChildViewById takes its return type from the variable. A view with this ID but of
        // another class therefore fails here with ClassCastException rather than returning null.
        CheckBox checkInReviewBaggageConfirmationDcsCheckBox = ViewBindings.findChildViewById(rootView, id);
        // Each lookup is nested inside the previous null check, so lookups stop at the first
        // missing view and later IDs are never searched. Only one missing ID is reported even when
        // several are absent.
        if (checkInReviewBaggageConfirmationDcsCheckBox != null) {
            id = R.id.check_in_review_baggage_confirmation_dcs_check_box_text;
            TextView checkInReviewBaggageConfirmationDcsCheckBoxText = ViewBindings.findChildViewById(rootView, id);
            if (checkInReviewBaggageConfirmationDcsCheckBoxText != null) {
                id = R.id.check_in_review_baggage_confirmation_layout;
                LinearLayout checkInReviewBaggageConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
                if (checkInReviewBaggageConfirmationLayout != null) {
                    id = R.id.check_in_review_baggage_confirmation_res_check_box;
                    CheckBox checkInReviewBaggageConfirmationResCheckBox = ViewBindings.findChildViewById(rootView, id);
                    if (checkInReviewBaggageConfirmationResCheckBox != null) {
                        id = R.id.check_in_review_baggage_confirmation_res_check_box_text;
                        TextView checkInReviewBaggageConfirmationResCheckBoxText = ViewBindings.findChildViewById(rootView, id);
                        if (checkInReviewBaggageConfirmationResCheckBoxText != null) {
                            id = R.id.check_in_review_baggage_confirmation_switcher;
                            // Any subclass of ViewSwitcher, such as TextSwitcher or ImageSwitcher,
                            // also satisfies this variable; other container types with this ID
                            // fail the cast.
                            ViewSwitcher checkInReviewBaggageConfirmationSwitcher = ViewBindings.findChildViewById(rootView, id);
                            if (checkInReviewBaggageConfirmationSwitcher != null) {
                                id = R.id.check_in_review_baggage_flight_list;
                                // Only a ListView or a subclass of it is accepted under
                                // check_in_review_baggage_flight_list.
                                ListView checkInReviewBaggageFlightList = ViewBindings.findChildViewById(rootView, id);
                                if (checkInReviewBaggageFlightList != null) {
                                    id = R.id.check_in_review_baggage_title;
                                    TextView checkInReviewBaggageTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (checkInReviewBaggageTitle != null) {
                                        id = R.id.check_in_review_prohibited_items_title;
                                        TextView checkInReviewProhibitedItemsTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (checkInReviewProhibitedItemsTitle != null) {
                                            id = R.id.checkin_review_passengers_layout;
                                            // Eleventh lookup, and the only one whose ID starts
                                            // with checkin_ rather than check_in_.
                                            LinearLayout checkinReviewPassengersLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (checkinReviewPassengersLayout != null) {
                                                id = R.id.prohibited_items_battery_icon;
                                                ImageView prohibitedItemsBatteryIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (prohibitedItemsBatteryIcon != null) {
                                                    id = R.id.prohibited_items_battery_title;
                                                    TextView prohibitedItemsBatteryTitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (prohibitedItemsBatteryTitle != null) {
                                                        // The fourteen image lookups that start here run in
                                                        // the same sequence as the fields, one ID each. If
                                                        // the tree held two views with one ID,
                                                        // findChildViewById would return the first match in
                                                        // child order.
                                                        id = R.id.prohibited_items_image_aerosol;
                                                        ImageView prohibitedItemsImageAerosol = ViewBindings.findChildViewById(rootView, id);
                                                        if (prohibitedItemsImageAerosol != null) {
                                                            id = R.id.prohibited_items_image_ammunition;
                                                            ImageView prohibitedItemsImageAmmunition = ViewBindings.findChildViewById(rootView, id);
                                                            if (prohibitedItemsImageAmmunition != null) {
                                                                id = R.id.prohibited_items_image_batteries;
                                                                ImageView prohibitedItemsImageBatteries = ViewBindings.findChildViewById(rootView, id);
                                                                if (prohibitedItemsImageBatteries != null) {
                                                                    id = R.id.prohibited_items_image_compressed_gas;
                                                                    ImageView prohibitedItemsImageCompressedGas = ViewBindings.findChildViewById(rootView, id);
                                                                    if (prohibitedItemsImageCompressedGas != null) {
                                                                        id = R.id.prohibited_items_image_corrosives;
                                                                        ImageView prohibitedItemsImageCorrosives = ViewBindings.findChildViewById(rootView, id);
                                                                        if (prohibitedItemsImageCorrosives != null) {
                                                                            id = R.id.prohibited_items_image_flammable_gas;
                                                                            ImageView prohibitedItemsImageFlammableGas = ViewBindings.findChildViewById(rootView, id);
                                                                            if (prohibitedItemsImageFlammableGas != null) {
                                                                                id = R.id.prohibited_items_image_lighters;
                                                                                ImageView prohibitedItemsImageLighters = ViewBindings.findChildViewById(rootView, id);
                                                                                if (prohibitedItemsImageLighters != null) {
                                                                                    id = R.id.prohibited_items_image_liquids;
                                                                                    ImageView prohibitedItemsImageLiquids = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (prohibitedItemsImageLiquids != null) {
                                                                                        id = R.id.prohibited_items_image_oxidiser;
                                                                                        ImageView prohibitedItemsImageOxidiser = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (prohibitedItemsImageOxidiser != null) {
                                                                                            id = R.id.prohibited_items_image_peroxide;
                                                                                            ImageView prohibitedItemsImagePeroxide = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (prohibitedItemsImagePeroxide != null) {
                                                                                                id = R.id.prohibited_items_image_power_bank;
                                                                                                ImageView prohibitedItemsImagePowerBank = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (prohibitedItemsImagePowerBank != null) {
                                                                                                    id = R.id.prohibited_items_image_radioactive_materials;
                                                                                                    ImageView prohibitedItemsImageRadioactiveMaterials = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (prohibitedItemsImageRadioactiveMaterials != null) {
                                                                                                        id = R.id.prohibited_items_image_substances;
                                                                                                        ImageView prohibitedItemsImageSubstances = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (prohibitedItemsImageSubstances != null) {
                                                                                                            id = R.id.prohibited_items_image_toxic;
                                                                                                            ImageView prohibitedItemsImageToxic = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (prohibitedItemsImageToxic != null) {
                                                                                                                id = R.id.prohibited_items_text_matches;
                                                                                                                // Only prohibited_items_text_matches,
                                                                                                                // review_footer_prohibited_items and
                                                                                                                // review_title_passenger remain to be found after
                                                                                                                // the last image.
                                                                                                                TextView prohibitedItemsTextMatches = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (prohibitedItemsTextMatches != null) {
                                                                                                                    id = R.id.review_footer_prohibited_items;
                                                                                                                    LinearLayout reviewFooterProhibitedItems = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (reviewFooterProhibitedItems != null) {
                                                                                                                        id = R.id.review_title_passenger;
                                                                                                                        TextView reviewTitlePassenger = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        // Reaching the inside of this check means all
                                                                                                                        // twenty-nine lookups succeeded.
                                                                                                                        if (reviewTitlePassenger != null) {
                                                                                                                            // The cast is not checked before this point, so a
                                                                                                                            // root that is not a LinearLayout passes every
                                                                                                                            // lookup and only then fails with
                                                                                                                            // ClassCastException.
                                                                                                                            return new ReviewFooterBinding((LinearLayout) rootView,
                                                                                                                                    checkInReviewBaggageConfirmationDcsCheckBox,
                                                                                                                                    checkInReviewBaggageConfirmationDcsCheckBoxText,
                                                                                                                                    checkInReviewBaggageConfirmationLayout,
                                                                                                                                    checkInReviewBaggageConfirmationResCheckBox,
                                                                                                                                    checkInReviewBaggageConfirmationResCheckBoxText,
                                                                                                                                    checkInReviewBaggageConfirmationSwitcher,
                                                                                                                                    checkInReviewBaggageFlightList,
                                                                                                                                    checkInReviewBaggageTitle,
                                                                                                                                    checkInReviewProhibitedItemsTitle,
                                                                                                                                    checkinReviewPassengersLayout,
                                                                                                                                    prohibitedItemsBatteryIcon,
                                                                                                                                    prohibitedItemsBatteryTitle,
                                                                                                                                    prohibitedItemsImageAerosol,
                                                                                                                                    prohibitedItemsImageAmmunition,
                                                                                                                                    prohibitedItemsImageBatteries,
                                                                                                                                    prohibitedItemsImageCompressedGas,
                                                                                                                                    prohibitedItemsImageCorrosives,
                                                                                                                                    prohibitedItemsImageFlammableGas,
                                                                                                                                    prohibitedItemsImageLighters,
                                                                                                                                    prohibitedItemsImageLiquids,
                                                                                                                                    prohibitedItemsImageOxidiser,
                                                                                                                                    prohibitedItemsImagePeroxide,
                                                                                                                                    prohibitedItemsImagePowerBank,
                                                                                                                                    prohibitedItemsImageRadioactiveMaterials,
                                                                                                                                    prohibitedItemsImageSubstances,
                                                                                                                                    prohibitedItemsImageToxic,
                                                                                                                                    prohibitedItemsTextMatches,
                                                                                                                                    reviewFooterProhibitedItems,
                                                                                                                                    reviewTitlePassenger);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into a
        // package:type/entry string, and it throws Resources.NotFoundException if the ID is
        // unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException whose message is the fixed prefix followed by the
        // resource name. A layout edit that drops or renames a required ID therefore fails when
        // bind runs, not later when a field is used.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
