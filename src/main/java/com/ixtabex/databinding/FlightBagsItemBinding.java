/*
 * Binds the views of the R.layout.flight_bags_item layout to typed, final fields so callers reach
 * them without repeated lookups. A caller gets an instance through inflate, which inflates the
 * layout and passes its root to bind, or calls bind directly on a root it already holds. bind
 * looks up every required child by id in a fixed order and casts each one to its declared type. It
 * also binds the nested banner through SpecialOfferBannerBinding, and only when every lookup
 * succeeds does it hand the results to the private constructor. A missing view stops the chain and
 * throws, naming the first id not found, so a constructed instance never holds a null view.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Every view
 * field is public and final and is set once in the constructor, so an instance always refers to
 * the views of the one root it was bound to.
 */
public final class FlightBagsItemBinding implements ViewBinding {

    /**
     * The top-level view of the layout. bind casts the root it receives to RelativeLayout, so a
     * root of another type fails there with ClassCastException and never reaches this field.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Private, so the only way in is bind, either directly or through inflate, which makes sure
     * every argument was found and cast first. The parameter order must match the argument order
     * of the single new call in bind. Many parameters share a type, so swapping two TextView
     * arguments there would still compile but would store the wrong views in the fields.
     */
    private FlightBagsItemBinding(@NonNull RelativeLayout rootView,
                                  @NonNull TextView baggageCarryOnInfo,
                                  @NonNull TextView baggagePolicy,
                                  @NonNull RadioButton flightBag0,
                                  @NonNull RadioButton flightBag15,
                                  @NonNull RadioButton flightBag20,
                                  @NonNull TextView flightBagSportMessage,
                                  @NonNull LinearLayout flightBags1Group,
                                  @NonNull LinearLayout flightBags2Group,
                                  @NonNull LinearLayout flightBags3Group,
                                  @NonNull LinearLayout flightBags4Group,
                                  @NonNull RadioGroup flightBagsAmountGroup,
                                  @NonNull LinearLayout flightBagsNoneGroup,
                                  @NonNull RadioGroup flightBagsNumberGroup,
                                  @NonNull LinearLayout flightBagsNumberLayout,
                                  @NonNull ScrollView flightBagsNumberLayoutContent,
                                  @NonNull RadioButton flightBagsRadioFist,
                                  @NonNull RadioButton flightBagsRadioSecond,
                                  @NonNull RadioButton flightBagsRadioThird,
                                  @NonNull TextView flightBagsRestrictionText,
                                  @NonNull LinearLayout flightBagsSportExpand,
                                  @NonNull SpecialOfferBannerBinding flightBagsSportSpecialOfferBanner,
                                  @NonNull TextView fligthBag0Desc,
                                  @NonNull TextView fligthBag0Discount,
                                  @NonNull TextView fligthBag15Desc,
                                  @NonNull TextView fligthBag15Discount,
                                  @NonNull TextView fligthBag20Desc,
                                  @NonNull TextView fligthBag20Discount,
                                  @NonNull RadioButton fligthBag30,
                                  @NonNull TextView fligthBag30Desc,
                                  @NonNull TextView fligthBag30Discount,
                                  @NonNull RadioButton fligthBag40,
                                  @NonNull TextView fligthBag40Desc,
                                  @NonNull TextView fligthBag40Discount) {
        // Plain assignments with no checks: the non-null guarantee comes entirely from the lookups
        // in bind.
        this.rootLayout = rootView;
        this.baggageCarryOnInfo = baggageCarryOnInfo;
        this.baggagePolicy = baggagePolicy;
        this.flightBag0 = flightBag0;
        this.flightBag15 = flightBag15;
        this.flightBag20 = flightBag20;
        this.flightBagSportMessage = flightBagSportMessage;
        this.flightBags1Group = flightBags1Group;
        this.flightBags2Group = flightBags2Group;
        this.flightBags3Group = flightBags3Group;
        this.flightBags4Group = flightBags4Group;
        this.flightBagsAmountGroup = flightBagsAmountGroup;
        this.flightBagsNoneGroup = flightBagsNoneGroup;
        this.flightBagsNumberGroup = flightBagsNumberGroup;
        this.flightBagsNumberLayout = flightBagsNumberLayout;
        this.flightBagsNumberLayoutContent = flightBagsNumberLayoutContent;
        // Callers read this view through the field flightBagsRadioFirst, while the parameter, the
        // local in bind and the view id all use flightBagsRadioFist. A text search for one
        // spelling will not find the other.
        this.flightBagsRadioFirst = flightBagsRadioFist;
        this.flightBagsRadioSecond = flightBagsRadioSecond;
        this.flightBagsRadioThird = flightBagsRadioThird;
        this.flightBagsRestrictionText = flightBagsRestrictionText;
        this.flightBagsSportExpand = flightBagsSportExpand;
        // Stores the nested binding object rather than the banner's view, so code reaches the
        // banner's own children through this object.
        this.flightBagsSportSpecialOfferBanner = flightBagsSportSpecialOfferBanner;
        // From here on the parameters keep the fligthBag spelling of their view ids, while the
        // fields they fill are spelled flightBag. Renaming either side means following the
        // assignment rather than searching for a single name.
        this.flightBag0Desc = fligthBag0Desc;
        this.flightBag0Discount = fligthBag0Discount;
        this.flightBag15Desc = fligthBag15Desc;
        this.flightBag15Discount = fligthBag15Discount;
        this.flightBag20Desc = fligthBag20Desc;
        this.flightBag20Discount = fligthBag20Discount;
        this.flightBag30 = fligthBag30;
        this.flightBag30Desc = fligthBag30Desc;
        this.flightBag30Discount = fligthBag30Discount;
        this.flightBag40 = fligthBag40;
        this.flightBag40Desc = fligthBag40Desc;
        this.flightBag40Discount = fligthBag40Discount;
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout so callers can use
     * RelativeLayout methods without a cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Meets the ViewBinding contract by returning the same rootLayout, widened to View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is attached
     * nowhere; the caller must add it to a hierarchy.
     */
    @NonNull
    public static FlightBagsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because parent.addView is called on it.
     * If it is false, parent may be null and is used only during inflation.
     */
    @NonNull
    public static FlightBagsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
        // params from that parent without adding the view. It also makes inflate return the
        // layout's own root rather than the parent, which is the view bind has to receive.
        View root = inflater.inflate(R.layout.flight_bags_item, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps the returned view as the layout root. It is
            // added with the layout params made during inflation. Because this happens before
            // bind, a bind failure leaves the root already added to the parent.
            parent.addView(root);
        }
        // Every path through inflate ends in bind, so inflate fails in the same way bind does when
        // a required view is missing.
        return bind(root);
    }

    /**
     * Works on any root, whether inflated here or elsewhere. The root must be a RelativeLayout and
     * must contain every id below, each with its declared view type; otherwise the call throws.
     */
    @NonNull
    public static FlightBagsItemBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id;
        // Nothing breaks out of this labeled block by name. Each lookup sits inside the previous
        // null check, so the first null skips every later lookup, control falls out of the block,
        // and id still holds the id that failed. The only way out with a result is the return at
        // the innermost level.
        missingId:
        {
            // Each id is stored in id before its lookup so that a null result can be reported. For
            // example, if baggage_policy were absent, id would already have changed from
            // baggage_carry_on_info to baggage_policy, and the exception would name
            // baggage_policy.
            id = R.id.baggage_carry_on_info;
            // ViewBindings.findChildViewById searches the views under rootView. If a view with
            // this id exists but is not a TextView, the cast throws ClassCastException, which is a
            // separate failure from the missing-view path.
            TextView baggageCarryOnInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.baggage_carry_on_info);
            if (baggageCarryOnInfo != null) {
                id = R.id.baggage_policy;
                TextView baggagePolicy = (TextView) ViewBindings.findChildViewById(rootView, R.id.baggage_policy);
                if (baggagePolicy != null) {
                    id = R.id.flight_bag_0;
                    RadioButton flightBag0 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.flight_bag_0);
                    if (flightBag0 != null) {
                        id = R.id.flight_bag_15;
                        RadioButton flightBag15 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.flight_bag_15);
                        if (flightBag15 != null) {
                            id = R.id.flight_bag_20;
                            RadioButton flightBag20 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.flight_bag_20);
                            if (flightBag20 != null) {
                                id = R.id.flight_bag_sport_message;
                                TextView flightBagSportMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.flight_bag_sport_message);
                                if (flightBagSportMessage != null) {
                                    // The four numbered LinearLayout groups and the none group are
                                    // looked up one after another. The order only decides which
                                    // missing id gets reported, since each call reports just the
                                    // first one.
                                    id = R.id.flight_bags_1_group;
                                    LinearLayout flightBags1Group = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.flight_bags_1_group);
                                    if (flightBags1Group != null) {
                                        id = R.id.flight_bags_2_group;
                                        LinearLayout flightBags2Group = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.flight_bags_2_group);
                                        if (flightBags2Group != null) {
                                            id = R.id.flight_bags_3_group;
                                            LinearLayout flightBags3Group = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.flight_bags_3_group);
                                            if (flightBags3Group != null) {
                                                id = R.id.flight_bags_4_group;
                                                LinearLayout flightBags4Group = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.flight_bags_4_group);
                                                if (flightBags4Group != null) {
                                                    id = R.id.flight_bags_amount_group;
                                                    // These two casts require flight_bags_amount_group
                                                    // and flight_bags_number_group to be RadioGroup
                                                    // views in the layout, unlike the LinearLayout
                                                    // groups around them.
                                                    RadioGroup flightBagsAmountGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.flight_bags_amount_group);
                                                    if (flightBagsAmountGroup != null) {
                                                        id = R.id.flight_bags_none_group;
                                                        LinearLayout flightBagsNoneGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.flight_bags_none_group);
                                                        if (flightBagsNoneGroup != null) {
                                                            id = R.id.flight_bags_number_group;
                                                            RadioGroup flightBagsNumberGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.flight_bags_number_group);
                                                            if (flightBagsNumberGroup != null) {
                                                                id = R.id.flight_bags_number_layout;
                                                                LinearLayout flightBagsNumberLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.flight_bags_number_layout);
                                                                if (flightBagsNumberLayout != null) {
                                                                    id = R.id.flight_bags_number_layout_content;
                                                                    // flight_bags_number_layout_content must be a
                                                                    // ScrollView. Changing its container type in the
                                                                    // layout means changing this cast, the constructor
                                                                    // parameter and the field type together.
                                                                    ScrollView flightBagsNumberLayoutContent = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.flight_bags_number_layout_content);
                                                                    if (flightBagsNumberLayoutContent != null) {
                                                                        id = R.id.flight_bags_radio_fist;
                                                                        RadioButton flightBagsRadioFist = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.flight_bags_radio_fist);
                                                                        if (flightBagsRadioFist != null) {
                                                                            id = R.id.flight_bags_radio_second;
                                                                            RadioButton flightBagsRadioSecond = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.flight_bags_radio_second);
                                                                            if (flightBagsRadioSecond != null) {
                                                                                id = R.id.flight_bags_radio_third;
                                                                                RadioButton flightBagsRadioThird = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.flight_bags_radio_third);
                                                                                if (flightBagsRadioThird != null) {
                                                                                    id = R.id.flight_bags_restriction_text;
                                                                                    TextView flightBagsRestrictionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.flight_bags_restriction_text);
                                                                                    if (flightBagsRestrictionText != null) {
                                                                                        id = R.id.flight_bags_sport_expand;
                                                                                        LinearLayout flightBagsSportExpand = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.flight_bags_sport_expand);
                                                                                        if (flightBagsSportExpand != null) {
                                                                                            id = R.id.flight_bags_sport_special_offer_banner;
                                                                                            // Kept as a plain View with no cast, because its
                                                                                            // type is not checked here. The view is only handed
                                                                                            // to SpecialOfferBannerBinding.bind.
                                                                                            View flightBagsSportSpecialOfferBanner = ViewBindings.findChildViewById(rootView, R.id.flight_bags_sport_special_offer_banner);
                                                                                            if (flightBagsSportSpecialOfferBanner != null) {
                                                                                                // The nested binding validates its own children, so
                                                                                                // a broken banner layout throws from
                                                                                                // SpecialOfferBannerBinding.bind before the
                                                                                                // next id here is tried.
                                                                                                SpecialOfferBannerBinding binding_flightBagsSportSpecialOfferBanner = SpecialOfferBannerBinding.bind(flightBagsSportSpecialOfferBanner);
                                                                                                // The 0, 15 and 20 RadioButtons were found earlier
                                                                                                // in the chain. The 30 and 40 RadioButtons are
                                                                                                // looked up in this later stretch, next to their
                                                                                                // TextViews, and every Desc and Discount view must
                                                                                                // exist.
                                                                                                id = R.id.fligth_bag_0_desc;
                                                                                                TextView fligthBag0Desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.fligth_bag_0_desc);
                                                                                                if (fligthBag0Desc != null) {
                                                                                                    id = R.id.fligth_bag_0_discount;
                                                                                                    TextView fligthBag0Discount = (TextView) ViewBindings.findChildViewById(rootView, R.id.fligth_bag_0_discount);
                                                                                                    if (fligthBag0Discount != null) {
                                                                                                        id = R.id.fligth_bag_15_desc;
                                                                                                        TextView fligthBag15Desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.fligth_bag_15_desc);
                                                                                                        if (fligthBag15Desc != null) {
                                                                                                            id = R.id.fligth_bag_15_discount;
                                                                                                            TextView fligthBag15Discount = (TextView) ViewBindings.findChildViewById(rootView, R.id.fligth_bag_15_discount);
                                                                                                            if (fligthBag15Discount != null) {
                                                                                                                id = R.id.fligth_bag_20_desc;
                                                                                                                TextView fligthBag20Desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.fligth_bag_20_desc);
                                                                                                                if (fligthBag20Desc != null) {
                                                                                                                    id = R.id.fligth_bag_20_discount;
                                                                                                                    TextView fligthBag20Discount = (TextView) ViewBindings.findChildViewById(rootView, R.id.fligth_bag_20_discount);
                                                                                                                    if (fligthBag20Discount != null) {
                                                                                                                        id = R.id.fligth_bag_30;
                                                                                                                        RadioButton fligthBag30 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.fligth_bag_30);
                                                                                                                        if (fligthBag30 != null) {
                                                                                                                            id = R.id.fligth_bag_30_desc;
                                                                                                                            TextView fligthBag30Desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.fligth_bag_30_desc);
                                                                                                                            if (fligthBag30Desc != null) {
                                                                                                                                id = R.id.fligth_bag_30_discount;
                                                                                                                                TextView fligthBag30Discount = (TextView) ViewBindings.findChildViewById(rootView, R.id.fligth_bag_30_discount);
                                                                                                                                if (fligthBag30Discount != null) {
                                                                                                                                    id = R.id.fligth_bag_40;
                                                                                                                                    RadioButton fligthBag40 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.fligth_bag_40);
                                                                                                                                    if (fligthBag40 != null) {
                                                                                                                                        id = R.id.fligth_bag_40_desc;
                                                                                                                                        TextView fligthBag40Desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.fligth_bag_40_desc);
                                                                                                                                        if (fligthBag40Desc != null) {
                                                                                                                                            id = R.id.fligth_bag_40_discount;
                                                                                                                                            TextView fligthBag40Discount = (TextView) ViewBindings.findChildViewById(rootView, R.id.fligth_bag_40_discount);
                                                                                                                                            if (fligthBag40Discount != null) {
                                                                                                                                                // Reached only after all 33 lookups returned
                                                                                                                                                // non-null and the banner binding was built. The
                                                                                                                                                // root is cast here, so a root that is not a
                                                                                                                                                // RelativeLayout fails only after every child has
                                                                                                                                                // been found.
                                                                                                                                                return new FlightBagsItemBinding((RelativeLayout) rootView, baggageCarryOnInfo, baggagePolicy, flightBag0, flightBag15, flightBag20, flightBagSportMessage, flightBags1Group, flightBags2Group, flightBags3Group, flightBags4Group, flightBagsAmountGroup, flightBagsNoneGroup, flightBagsNumberGroup, flightBagsNumberLayout, flightBagsNumberLayoutContent, flightBagsRadioFist, flightBagsRadioSecond, flightBagsRadioThird, flightBagsRestrictionText, flightBagsSportExpand, binding_flightBagsSportSpecialOfferBanner, fligthBag0Desc, fligthBag0Discount, fligthBag15Desc, fligthBag15Discount, fligthBag20Desc, fligthBag20Discount, fligthBag30, fligthBag30Desc, fligthBag30Discount, fligthBag40, fligthBag40Desc, fligthBag40Discount);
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
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the missing view instead of printing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate are not forced to
        // handle it. When a required view is added to or removed from the layout, this chain has
        // to change along with it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Each public view field below is final and non-null once bind returns, so callers need no
     * null checks.
     */
    @NonNull
    public final TextView baggageCarryOnInfo;

    @NonNull
    public final TextView baggagePolicy;

    /**
     * The RadioButtons for the 0, 15 and 20 variants were found early in bind. Each has a matching
     * Desc and Discount TextView further down that bind also requires.
     */
    @NonNull
    public final RadioButton flightBag0;

    @NonNull
    public final TextView flightBag0Desc;

    @NonNull
    public final TextView flightBag0Discount;

    @NonNull
    public final RadioButton flightBag15;

    @NonNull
    public final TextView flightBag15Desc;

    @NonNull
    public final TextView flightBag15Discount;

    @NonNull
    public final RadioButton flightBag20;

    @NonNull
    public final TextView flightBag20Desc;

    @NonNull
    public final TextView flightBag20Discount;

    /**
     * flightBag30 and flightBag40 are filled from the fligth_bag_30 and fligth_bag_40 ids and were
     * found late in bind, next to their TextViews.
     */
    @NonNull
    public final RadioButton flightBag30;

    @NonNull
    public final TextView flightBag30Desc;

    @NonNull
    public final TextView flightBag30Discount;

    @NonNull
    public final RadioButton flightBag40;

    @NonNull
    public final TextView flightBag40Desc;

    @NonNull
    public final TextView flightBag40Discount;

    @NonNull
    public final TextView flightBagSportMessage;

    /**
     * One of four numbered LinearLayout groups that bind requires, along with flightBagsNoneGroup.
     */
    @NonNull
    public final LinearLayout flightBags1Group;

    @NonNull
    public final LinearLayout flightBags2Group;

    @NonNull
    public final LinearLayout flightBags3Group;

    @NonNull
    public final LinearLayout flightBags4Group;

    /**
     * A RadioGroup rather than a LinearLayout, found under flight_bags_amount_group.
     */
    @NonNull
    public final RadioGroup flightBagsAmountGroup;

    @NonNull
    public final LinearLayout flightBagsNoneGroup;

    @NonNull
    public final RadioGroup flightBagsNumberGroup;

    @NonNull
    public final LinearLayout flightBagsNumberLayout;

    /**
     * The ScrollView found under flight_bags_number_layout_content.
     */
    @NonNull
    public final ScrollView flightBagsNumberLayoutContent;

    /**
     * Filled from the flight_bags_radio_fist view, so the field name and the id are spelled
     * differently.
     */
    @NonNull
    public final RadioButton flightBagsRadioFirst;

    @NonNull
    public final RadioButton flightBagsRadioSecond;

    @NonNull
    public final RadioButton flightBagsRadioThird;

    @NonNull
    public final TextView flightBagsRestrictionText;

    @NonNull
    public final LinearLayout flightBagsSportExpand;

    /**
     * Holds the nested banner's binding rather than its View. It was bound in bind before any of
     * the fligth_bag description or discount views were looked up.
     */
    @NonNull
    public final SpecialOfferBannerBinding flightBagsSportSpecialOfferBanner;
}
