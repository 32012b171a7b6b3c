/*
 * Binds the views of the redesign_base_confirmation_layout resource to typed final fields, so
 * callers reach thirty views without repeated id lookups. Both inflate methods build the view tree
 * detached, add it to a parent only when asked, then hand the layout's own root to bind. bind can
 * also be called on a tree built elsewhere. It checks each required id in a fixed order, stops at
 * the first one it cannot find and throws, so an instance exists only when all thirty views were
 * present. The root RelativeLayout is held privately and returned by both getRoot and
 * getRootLayout.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class RedesignBaseConfirmationBinding implements ViewBinding {

    /**
     * Holds the view passed to bind. It must be a RelativeLayout because bind casts the incoming
     * view without checking. getRoot and getRootLayout both return this same object.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is assigned once in the constructor and is never null, because bind
     * throws before construction if any lookup fails. Callers can use these fields without null
     * checks.
     */
    @androidx.annotation.NonNull
    public final ImageView alertIcon;

    @androidx.annotation.NonNull
    public final TextView bagsPurchaseTitle;

    @androidx.annotation.NonNull
    public final Button baseConfirmationBackButton;

    @androidx.annotation.NonNull
    public final Button baseConfirmationBoardingPassButton;

    @androidx.annotation.NonNull
    public final LinearLayout baseConfirmationButtonsLayout;

    @androidx.annotation.NonNull
    public final Button baseConfirmationCheckInButton;

    @androidx.annotation.NonNull
    public final LinearLayout baseConfirmationContent;

    @androidx.annotation.NonNull
    public final TextView baseConfirmationConversionDescription;

    @androidx.annotation.NonNull
    public final LinearLayout baseConfirmationHorizontalButtonsLayout;

    /**
     * Declared as plain View, so bind takes whatever view carries this id without a cast. The same
     * holds for the top separator, the general separator and titleLine.
     */
    @androidx.annotation.NonNull
    public final View baseConfirmationImportantInfoSeparatorBottom;

    @androidx.annotation.NonNull
    public final View baseConfirmationImportantInfoSeparatorTop;

    @androidx.annotation.NonNull
    public final TextView baseConfirmationMessage;

    @androidx.annotation.NonNull
    public final TextView baseConfirmationMessageTitle;

    @androidx.annotation.NonNull
    public final ScrollView baseConfirmationScrollLayout;

    @androidx.annotation.NonNull
    public final View baseConfirmationSeparator;

    @androidx.annotation.NonNull
    public final TextView baseConfirmationTextview;

    @androidx.annotation.NonNull
    public final TextView baseConfirmationTotalLabel;

    @androidx.annotation.NonNull
    public final TextView baseConfirmationTotalPrice;

    @androidx.annotation.NonNull
    public final Button baseConfirmationTransparentBackButton;

    @androidx.annotation.NonNull
    public final LinearLayout baseConfirmationTripGroup;

    @androidx.annotation.NonNull
    public final TextView baseConfirmationTripSummaryLabel;

    @androidx.annotation.NonNull
    public final TextView carHireAmount;

    @androidx.annotation.NonNull
    public final TextView carHireNumberDays;

    @androidx.annotation.NonNull
    public final LinearLayout carHireSection;

    @androidx.annotation.NonNull
    public final TextView confirmationInfo;

    @androidx.annotation.NonNull
    public final ImageView confirmationLogo;

    @androidx.annotation.NonNull
    public final LinearLayout purchaseConfirmationBookNumberLayout;

    @androidx.annotation.NonNull
    public final TextView purchaseConfirmationBookNumberTextView;

    @androidx.annotation.NonNull
    public final TextView purchaseTitle;

    @androidx.annotation.NonNull
    public final View titleLine;

    /**
     * Private, so the only way to get an instance is through bind or inflate. Arguments are
     * positional and several share a type: thirteen TextViews, six LinearLayouts, four Buttons and
     * four Views. Swapping two same-typed arguments in the call at the end of bind would still
     * compile but would wire a field to the wrong view.
     */
    private RedesignBaseConfirmationBinding(@androidx.annotation.NonNull RelativeLayout relativeLayout,
            @androidx.annotation.NonNull ImageView imageView, @androidx.annotation.NonNull TextView textView,
            @androidx.annotation.NonNull Button button, @androidx.annotation.NonNull Button button2,
            @androidx.annotation.NonNull LinearLayout linearLayout, @androidx.annotation.NonNull Button button3,
            @androidx.annotation.NonNull LinearLayout linearLayout2, @androidx.annotation.NonNull TextView textView2,
            @androidx.annotation.NonNull LinearLayout linearLayout3, @androidx.annotation.NonNull View view,
            @androidx.annotation.NonNull View view2, @androidx.annotation.NonNull TextView textView3,
            @androidx.annotation.NonNull TextView textView4, @androidx.annotation.NonNull ScrollView scrollView,
            @androidx.annotation.NonNull View view3, @androidx.annotation.NonNull TextView textView5,
            @androidx.annotation.NonNull TextView textView6, @androidx.annotation.NonNull TextView textView7,
            @androidx.annotation.NonNull Button button4, @androidx.annotation.NonNull LinearLayout linearLayout4,
            @androidx.annotation.NonNull TextView textView8, @androidx.annotation.NonNull TextView textView9,
            @androidx.annotation.NonNull TextView textView10, @androidx.annotation.NonNull LinearLayout linearLayout5,
            @androidx.annotation.NonNull TextView textView11, @androidx.annotation.NonNull ImageView imageView2,
            @androidx.annotation.NonNull LinearLayout linearLayout6, @androidx.annotation.NonNull TextView textView12,
            @androidx.annotation.NonNull TextView textView13, @androidx.annotation.NonNull View view4) {
        // Assignment order follows the parameter order, which follows the order of the lookups in
        // bind, so the three lists can be checked against each other line by line.
        this.rootView = relativeLayout;
        this.alertIcon = imageView;
        this.bagsPurchaseTitle = textView;
        this.baseConfirmationBackButton = button;
        this.baseConfirmationBoardingPassButton = button2;
        this.baseConfirmationButtonsLayout = linearLayout;
        this.baseConfirmationCheckInButton = button3;
        this.baseConfirmationContent = linearLayout2;
        this.baseConfirmationConversionDescription = textView2;
        this.baseConfirmationHorizontalButtonsLayout = linearLayout3;
        this.baseConfirmationImportantInfoSeparatorBottom = view;
        this.baseConfirmationImportantInfoSeparatorTop = view2;
        this.baseConfirmationMessage = textView3;
        this.baseConfirmationMessageTitle = textView4;
        this.baseConfirmationScrollLayout = scrollView;
        this.baseConfirmationSeparator = view3;
        this.baseConfirmationTextview = textView5;
        this.baseConfirmationTotalLabel = textView6;
        this.baseConfirmationTotalPrice = textView7;
        this.baseConfirmationTransparentBackButton = button4;
        this.baseConfirmationTripGroup = linearLayout4;
        this.baseConfirmationTripSummaryLabel = textView8;
        this.carHireAmount = textView9;
        this.carHireNumberDays = textView10;
        this.carHireSection = linearLayout5;
        this.confirmationInfo = textView11;
        this.confirmationLogo = imageView2;
        this.purchaseConfirmationBookNumberLayout = linearLayout6;
        this.purchaseConfirmationBookNumberTextView = textView12;
        this.purchaseTitle = textView13;
        this.titleLine = view4;
    }

    /**
     * Walks a fixed list of thirty ids, one nested check per id, and reaches the constructor only
     * when every lookup returned a view. Each result is cast to the field's declared type. A view
     * with the right id but an incompatible class therefore fails with ClassCastException rather
     * than the missing-view error. When several ids are absent, only the first one in this
     * sequence is reported.
     */
    @androidx.annotation.NonNull
    public static RedesignBaseConfirmationBinding bind(@androidx.annotation.NonNull View view) {
        // i tracks the id being looked up so a missing view can be reported by name
        int i = R.id.alert_icon;
        // ViewBindings.findChildViewById searches the children of the given view, not the view
        // itself, and returns null when nothing matches. A null here skips every later lookup and
        // falls through to the throw at the end.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.bags_purchase_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.base_confirmation_back_button;
                Button button = (Button) ViewBindings.findChildViewById(view, i);
                if (button != null) {
                    i = R.id.base_confirmation_boarding_pass_button;
                    Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                    if (button2 != null) {
                        i = R.id.base_confirmation_buttons_layout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = R.id.base_confirmation_check_in_button;
                            Button button3 = (Button) ViewBindings.findChildViewById(view, i);
                            if (button3 != null) {
                                i = R.id.base_confirmation_content;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout2 != null) {
                                    i = R.id.base_confirmation_conversion_description;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        i = R.id.base_confirmation_horizontal_buttons_layout;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout3 != null) {
                                            i = R.id.base_confirmation_important_info_separator_bottom;
                                            View separatorBottom = ViewBindings.findChildViewById(view, i);
                                            if (separatorBottom != null) {
                                                i = R.id.base_confirmation_important_info_separator_top;
                                                View separatorTop = ViewBindings.findChildViewById(view, i);
                                                if (separatorTop != null) {
                                                    i = R.id.base_confirmation_message;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView3 != null) {
                                                        i = R.id.base_confirmation_message_title;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView4 != null) {
                                                            i = R.id.base_confirmation_scroll_layout;
                                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                                                            if (scrollView != null) {
                                                                i = R.id.base_confirmation_separator;
                                                                View separator = ViewBindings.findChildViewById(view, i);
                                                                if (separator != null) {
                                                                    i = R.id.base_confirmation_textview;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView5 != null) {
                                                                        i = R.id.base_confirmation_total_label;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView6 != null) {
                                                                            i = R.id.base_confirmation_total_price;
                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView7 != null) {
                                                                                i = R.id.base_confirmation_transparent_back_button;
                                                                                Button button4 = (Button) ViewBindings.findChildViewById(view, i);
                                                                                if (button4 != null) {
                                                                                    i = R.id.base_confirmation_trip_group;
                                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                    if (linearLayout4 != null) {
                                                                                        i = R.id.base_confirmation_trip_summary_label;
                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (textView8 != null) {
                                                                                            i = R.id.car_hire_amount;
                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (textView9 != null) {
                                                                                                i = R.id.car_hire_number_days;
                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                    // The car hire views are required like every other
                                                                                                    // view here. A layout variant without this section
                                                                                                    // cannot be bound by this class and fails at this
                                                                                                    // point.
                                                                                                    if (textView10 != null) {
                                                                                                        i = R.id.car_hire_section;
                                                                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                        if (linearLayout5 != null) {
                                                                                                            i = R.id.confirmation_info;
                                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (textView11 != null) {
                                                                                                            i = R.id.confirmation_logo;
                                                                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (imageView2 != null) {
                                                                                                                i = R.id.purchase_confirmation_book_number_layout;
                                                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                if (linearLayout6 != null) {
                                                                                                                    i = R.id.purchase_confirmation_book_number_text_view;
                                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (textView12 != null) {
                                                                                                                        i = R.id.purchase_title;
                                                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (textView13 != null) {
                                                                                                                            i = R.id.title_line;
                                                                                                                            View titleLineView = ViewBindings.findChildViewById(view, i);
                                                                                                                            if (titleLineView != null) {
                                                                                                                                // Reached only when all thirty lookups succeeded.
                                                                                                                                // The root cast assumes the layout's top element is
                                                                                                                                // a RelativeLayout. The other arguments are passed
                                                                                                                                // in the same order the lookups ran.
                                                                                                                                return new RedesignBaseConfirmationBinding((RelativeLayout) view, imageView, textView, button, button2, linearLayout, button3, linearLayout2,
                                                                                                                                        textView2, linearLayout3, separatorBottom, separatorTop, textView3, textView4, scrollView, separator,
                                                                                                                                        textView5, textView6, textView7, button4, linearLayout4, textView8,
                                                                                                                                        textView9, textView10, linearLayout5, textView11, imageView2,
                                                                                                                                        linearLayout6, textView12, textView13, titleLineView);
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
        // Every failed check falls through to here with i still holding the id just tried. For
        // example, if alert_icon and bags_purchase_title are found but
        // base_confirmation_back_button is not, i equals R.id.base_confirmation_back_button. The
        // message then ends with that id's full resource name, so a layout missing a view fails at
        // bind time rather than later through an empty field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere. The caller must add getRoot() to a hierarchy itself.
     */
    @androidx.annotation.NonNull
    public static RedesignBaseConfirmationBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null because it is dereferenced to add
     * the view. When viewGroup is given but attachToParent is false, the parent only supplies
     * layout params and the view stays detached.
     */
    @androidx.annotation.NonNull
    public static RedesignBaseConfirmationBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root itself rather
        // than the parent. Attaching by hand below means bind always receives, and casts, the
        // layout's own RelativeLayout, whichever flag the caller passed.
        View inflate = layoutInflater.inflate(R.layout.redesign_base_confirmation_layout, viewGroup, false);
        // Adding happens before bind runs. If a required view is missing, the tree is already
        // inside the parent when bind throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Lookups run on the freshly inflated root, so the id search covers only this layout's
        // views even after it has been added to a parent that may hold other views with the same
        // ids.
        return bind(inflate);
    }

    /**
     * Returns the same object as getRoot, but typed as RelativeLayout so callers can use
     * RelativeLayout methods without a cast.
     */
    @androidx.annotation.NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Implements ViewBinding by returning the view passed to bind. That view is the layout's top
     * element whether or not it was attached to a parent.
     */
    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.rootView;
    }
}
