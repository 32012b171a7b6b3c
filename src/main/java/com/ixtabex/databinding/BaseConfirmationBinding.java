/*
 * Holds direct references to the views of the base_confirmation_layout resource. Callers get the
 * back, check-in and boarding-pass buttons, the total price texts, the car-hire section and the
 * purchase booking-number views without doing their own lookups. An instance comes from inflate,
 * which inflates the layout and passes the root to bind, or from bind alone on a view inflated
 * elsewhere. bind looks up all 27 child views in a fixed order and builds the object only when
 * every one is present; otherwise it throws and names the first missing id. The private
 * constructor only stores what bind found, so every public field is non-null once an instance
 * exists.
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

public final class BaseConfirmationBinding implements ViewBinding {
    /**
     * The layout root is kept private. It is exposed as a RelativeLayout through getRootView and
     * as a plain View through getRoot, and bind casts the view it is given to this type before
     * storing it.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final Button backButton;

    @androidx.annotation.NonNull
    public final Button boardingPassButton;

    /**
     * buttonsLayout and horizontalButtonsLayout are separate required containers; bind looks each
     * up under its own id, so removing either from the layout makes bind throw.
     */
    @androidx.annotation.NonNull
    public final LinearLayout buttonsLayout;

    @androidx.annotation.NonNull
    public final Button checkInButton;

    /**
     * The LinearLayout under base_confirmation_content, distinct from scrollLayout, which is typed
     * as a ScrollView.
     */
    @androidx.annotation.NonNull
    public final LinearLayout content;

    @androidx.annotation.NonNull
    public final TextView conversionDescription;

    @androidx.annotation.NonNull
    public final LinearLayout horizontalButtonsLayout;

    /**
     * Both important-info separators and separator are typed as plain View, so any view class the
     * layout uses for these ids satisfies bind.
     */
    @androidx.annotation.NonNull
    public final View importantInfoSeparatorBottom;

    @androidx.annotation.NonNull
    public final View importantInfoSeparatorTop;

    @androidx.annotation.NonNull
    public final TextView message;

    @androidx.annotation.NonNull
    public final TextView messageTitle;

    /**
     * The view under base_confirmation_scroll_layout must be a ScrollView or a subclass of it,
     * because the generic result of findChildViewById is cast to this type on assignment.
     */
    @androidx.annotation.NonNull
    public final ScrollView scrollLayout;

    @androidx.annotation.NonNull
    public final View separator;

    @androidx.annotation.NonNull
    public final TextView textView;

    @androidx.annotation.NonNull
    public final TextView totalLabel;

    @androidx.annotation.NonNull
    public final TextView totalPrice;

    /**
     * This is a second Button, distinct from backButton and found under
     * base_confirmation_transparent_back_button; bind requires both to exist.
     */
    @androidx.annotation.NonNull
    public final Button transparentBackButton;

    @androidx.annotation.NonNull
    public final LinearLayout tripGroup;

    @androidx.annotation.NonNull
    public final TextView tripSummaryLabel;

    @androidx.annotation.NonNull
    public final TextView carHireAmount;

    @androidx.annotation.NonNull
    public final TextView carHireNumberDays;

    @androidx.annotation.NonNull
    public final LinearLayout carHireSection;

    @androidx.annotation.NonNull
    public final TextView confirmationInfo;

    /**
     * This is the only ImageView this binding looks up.
     */
    @androidx.annotation.NonNull
    public final ImageView confirmationLogo;

    @androidx.annotation.NonNull
    public final LinearLayout purchaseBookNumberLayout;

    @androidx.annotation.NonNull
    public final TextView purchaseBookNumberTextView;

    @androidx.annotation.NonNull
    public final TextView purchaseTitle;

    /**
     * Only bind calls this, after each lookup has returned non-null. The arguments are stored as
     * given, and their order matches the field order.
     */
    private BaseConfirmationBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull Button backButton,
            @androidx.annotation.NonNull Button boardingPassButton,
            @androidx.annotation.NonNull LinearLayout buttonsLayout,
            @androidx.annotation.NonNull Button checkInButton,
            @androidx.annotation.NonNull LinearLayout content,
            @androidx.annotation.NonNull TextView conversionDescription,
            @androidx.annotation.NonNull LinearLayout horizontalButtonsLayout,
            @androidx.annotation.NonNull View importantInfoSeparatorBottom,
            @androidx.annotation.NonNull View importantInfoSeparatorTop,
            @androidx.annotation.NonNull TextView message,
            @androidx.annotation.NonNull TextView messageTitle,
            @androidx.annotation.NonNull ScrollView scrollLayout,
            @androidx.annotation.NonNull View separator,
            @androidx.annotation.NonNull TextView textView,
            @androidx.annotation.NonNull TextView totalLabel,
            @androidx.annotation.NonNull TextView totalPrice,
            @androidx.annotation.NonNull Button transparentBackButton,
            @androidx.annotation.NonNull LinearLayout tripGroup,
            @androidx.annotation.NonNull TextView tripSummaryLabel,
            @androidx.annotation.NonNull TextView carHireAmount, @androidx.annotation.NonNull TextView carHireNumberDays, @androidx.annotation.NonNull LinearLayout carHireSection, @androidx.annotation.NonNull TextView confirmationInfo, @androidx.annotation.NonNull ImageView confirmationLogo, @androidx.annotation.NonNull LinearLayout purchaseBookNumberLayout, @androidx.annotation.NonNull TextView purchaseBookNumberTextView, @androidx.annotation.NonNull TextView purchaseTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.boardingPassButton = boardingPassButton;
        this.buttonsLayout = buttonsLayout;
        this.checkInButton = checkInButton;
        this.content = content;
        this.conversionDescription = conversionDescription;
        this.horizontalButtonsLayout = horizontalButtonsLayout;
        this.importantInfoSeparatorBottom = importantInfoSeparatorBottom;
        this.importantInfoSeparatorTop = importantInfoSeparatorTop;
        this.message = message;
        this.messageTitle = messageTitle;
        this.scrollLayout = scrollLayout;
        this.separator = separator;
        this.textView = textView;
        this.totalLabel = totalLabel;
        this.totalPrice = totalPrice;
        this.transparentBackButton = transparentBackButton;
        this.tripGroup = tripGroup;
        this.tripSummaryLabel = tripSummaryLabel;
        this.carHireAmount = carHireAmount;
        this.carHireNumberDays = carHireNumberDays;
        this.carHireSection = carHireSection;
        this.confirmationInfo = confirmationInfo;
        this.confirmationLogo = confirmationLogo;
        this.purchaseBookNumberLayout = purchaseBookNumberLayout;
        this.purchaseBookNumberTextView = purchaseBookNumberTextView;
        this.purchaseTitle = purchaseTitle;
    }

    /**
     * Returns the same object as getRoot, but typed as RelativeLayout so callers can use
     * RelativeLayout methods without a cast.
     */
    @androidx.annotation.NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Implements ViewBinding by returning the layout root, which is the view the caller places in
     * its hierarchy.
     */
    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is attached
     * nowhere; the caller must add it itself.
     */
    @androidx.annotation.NonNull
    public static BaseConfirmationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. When attachToParent is true, parent must be non-null,
     * because the new root is added to it with addView.
     */
    @androidx.annotation.NonNull
    public static BaseConfirmationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so LayoutInflater returns the layout root
        // itself rather than parent, which is what bind needs. parent is still passed so the root
        // gets layout params that suit that parent type.
        View root = inflater.inflate(R.layout.base_confirmation_layout, parent, false);
        // Attaching is done here rather than in the inflater call. Because the steps run as
        // inflate, then the optional addView, then bind, a missing child view throws after the
        // root has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated view of this layout. The lookups search the descendants of
     * rootView, so rootView must be a ViewGroup that contains every id, and it must be a
     * RelativeLayout or the final cast throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public static BaseConfirmationBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails and control falls out of the
        // nesting, id still names the missing view for the exception message.
        int id;
        id = R.id.base_confirmation_back_button;
        // Each lookup is nested inside the previous null check, so one null result skips every
        // later lookup. For example, if the back button is found but the boarding-pass button is
        // not, id stays at base_confirmation_boarding_pass_button and the other 25 lookups never
        // run.
        Button backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.base_confirmation_boarding_pass_button;
            Button boardingPassButton = ViewBindings.findChildViewById(rootView, id);
            if (boardingPassButton != null) {
                id = R.id.base_confirmation_buttons_layout;
                LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
                if (buttonsLayout != null) {
                    id = R.id.base_confirmation_check_in_button;
                    Button checkInButton = ViewBindings.findChildViewById(rootView, id);
                    if (checkInButton != null) {
                        id = R.id.base_confirmation_content;
                        // A view with the right id but the wrong class fails with
                        // ClassCastException on this assignment instead of reaching the null
                        // check, so only absence produces the missing-view message.
                        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
                        if (content != null) {
                            id = R.id.base_confirmation_conversion_description;
                            TextView conversionDescription = ViewBindings.findChildViewById(rootView, id);
                            if (conversionDescription != null) {
                                id = R.id.base_confirmation_horizontal_buttons_layout;
                                LinearLayout horizontalButtonsLayout = ViewBindings.findChildViewById(rootView, id);
                                if (horizontalButtonsLayout != null) {
                                    id = R.id.base_confirmation_important_info_separator_bottom;
                                    // This is looked up as a plain View, so the null check is the
                                    // only condition; any view class with this id passes.
                                    View importantInfoSeparatorBottom = ViewBindings.findChildViewById(rootView, id);
                                    if (importantInfoSeparatorBottom != null) {
                                        id = R.id.base_confirmation_important_info_separator_top;
                                        View importantInfoSeparatorTop = ViewBindings.findChildViewById(rootView, id);
                                        if (importantInfoSeparatorTop != null) {
                                            id = R.id.base_confirmation_message;
                                            TextView message = ViewBindings.findChildViewById(rootView, id);
                                            if (message != null) {
                                                id = R.id.base_confirmation_message_title;
                                                TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
                                                if (messageTitle != null) {
                                                    id = R.id.base_confirmation_scroll_layout;
                                                    // This lookup must produce a ScrollView; the rule
                                                    // about wrong classes failing on assignment applies
                                                    // here as well.
                                                    ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (scrollLayout != null) {
                                                        id = R.id.base_confirmation_separator;
                                                        View separator = ViewBindings.findChildViewById(rootView, id);
                                                        if (separator != null) {
                                                            id = R.id.base_confirmation_textview;
                                                            TextView textView = ViewBindings.findChildViewById(rootView, id);
                                                            if (textView != null) {
                                                                id = R.id.base_confirmation_total_label;
                                                                TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
                                                                if (totalLabel != null) {
                                                                    id = R.id.base_confirmation_total_price;
                                                                    TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
                                                                    if (totalPrice != null) {
                                                                        id = R.id.base_confirmation_transparent_back_button;
                                                                        Button transparentBackButton = ViewBindings.findChildViewById(rootView, id);
                                                                        if (transparentBackButton != null) {
                                                                            id = R.id.base_confirmation_trip_group;
                                                                            LinearLayout tripGroup = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tripGroup != null) {
                                                                                id = R.id.base_confirmation_trip_summary_label;
                                                                                TextView tripSummaryLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tripSummaryLabel != null) {
                                                                                    // From here on the ids drop the base_confirmation_
                                                                                    // prefix, but the same rule holds: if any of them is
                                                                                    // absent, the whole bind fails.
                                                                                    id = R.id.car_hire_amount;
                                                                                    TextView carHireAmount = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (carHireAmount != null) {
                                                                                        id = R.id.car_hire_number_days;
                                                                                        TextView carHireNumberDays = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (carHireNumberDays != null) {
                                                                                            id = R.id.car_hire_section;
                                                                                            LinearLayout carHireSection = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (carHireSection != null) {
                                                                                                id = R.id.confirmation_info;
                                                                                                TextView confirmationInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (confirmationInfo != null) {
                                                                                                    id = R.id.confirmation_logo;
                                                                                                    // This is the only ImageView lookup; the remaining
                                                                                                    // three are a LinearLayout and two TextViews.
                                                                                                    ImageView confirmationLogo = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (confirmationLogo != null) {
                                                                                                        id = R.id.purchase_confirmation_book_number_layout;
                                                                                                        LinearLayout purchaseBookNumberLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (purchaseBookNumberLayout != null) {
                                                                                                            id = R.id.purchase_confirmation_book_number_text_view;
                                                                                                            TextView purchaseBookNumberTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (purchaseBookNumberTextView != null) {
                                                                                                                id = R.id.purchase_title;
                                                                                                                TextView purchaseTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (purchaseTitle != null) {
                                                                                                                    // Reached only when all 27 lookups have succeeded.
                                                                                                                    // The cast of rootView is the last check. The
                                                                                                                    // arguments must keep the constructor's order,
                                                                                                                    // because swapping two views of the same type would
                                                                                                                    // still compile but would store each view in the
                                                                                                                    // wrong field.
                                                                                                                    return new BaseConfirmationBinding((RelativeLayout) rootView, backButton, boardingPassButton, buttonsLayout, checkInButton, content, conversionDescription, horizontalButtonsLayout, importantInfoSeparatorBottom, importantInfoSeparatorTop, message, messageTitle, scrollLayout, separator, textView, totalLabel, totalPrice, transparentBackButton, tripGroup, tripSummaryLabel, carHireAmount, carHireNumberDays, carHireSection, confirmationInfo, confirmationLogo, purchaseBookNumberLayout, purchaseBookNumberTextView, purchaseTitle);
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
        // id holds the first required view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
