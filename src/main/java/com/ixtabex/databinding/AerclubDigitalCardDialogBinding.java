/*
 * Binds the views of the aerclub_digital_card_dialog layout into one object with a typed, non-null
 * field for each of nineteen child views. The inflate overloads build the view tree and then hand
 * its root to bind. bind looks up every child by ID in a fixed order and calls the private
 * constructor only when all of them are found. If any is absent, it throws before an instance
 * exists, so a caller never sees a half-filled binding.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.AnimatedShamrockView;
import com.ixtabex.mobile.R;

public final class AerclubDigitalCardDialogBinding implements ViewBinding {
    /**
     * Private so callers reach it only through getRoot or getRootLayout, which both return this
     * same object; every public field below is a descendant of it, found by bind.
     */
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView aerclubLogo;
    @androidx.annotation.NonNull
    public final ImageView aviosLogo;
    @androidx.annotation.NonNull
    public final ConstraintLayout background;
    @androidx.annotation.NonNull
    public final Button callUsButton;
    /**
     * Bound from digital_card_close, so field names do not always mirror layout IDs; follow the
     * constructor's assignments when matching a field to its layout element.
     */
    @androidx.annotation.NonNull
    public final ImageView closeImage;
    @androidx.annotation.NonNull
    public final Button emailUsButton;
    @androidx.annotation.NonNull
    public final TextView helpDeskTitle;
    @androidx.annotation.NonNull
    public final TextView helpDeskValue;
    @androidx.annotation.NonNull
    public final TextView nameTitle;
    @androidx.annotation.NonNull
    public final TextView nameValue;
    @androidx.annotation.NonNull
    public final TextView numberTitle;
    @androidx.annotation.NonNull
    public final TextView numberValue;
    @androidx.annotation.NonNull
    public final ImageView shamrock;
    /**
     * Typed as the app's own AnimatedShamrockView, so the element with this ID in the layout must
     * be that class for the typed assignment in bind to succeed.
     */
    @androidx.annotation.NonNull
    public final AnimatedShamrockView shamrockAnimated;
    @androidx.annotation.NonNull
    public final TextView tierEndDate;
    @androidx.annotation.NonNull
    public final TextView tierStartDate;
    @androidx.annotation.NonNull
    public final TextView tierText;
    @androidx.annotation.NonNull
    public final TextView tierValue;
    @androidx.annotation.NonNull
    public final TextView title;

    /**
     * Parameter order must match the single call in bind; eleven parameters are TextView, so
     * swapping two of them would still compile and would silently wire a field to the wrong view.
     */
    private AerclubDigitalCardDialogBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull ImageView digitalCardAerclubLogo, @androidx.annotation.NonNull ImageView digitalCardAviosLogo, @androidx.annotation.NonNull ConstraintLayout digitalCardBackground, @androidx.annotation.NonNull Button digitalCardCallUsBtn, @androidx.annotation.NonNull ImageView digitalCardClose, @androidx.annotation.NonNull Button digitalCardEmailUsBtn, @androidx.annotation.NonNull TextView digitalCardHelpDeskTitle, @androidx.annotation.NonNull TextView digitalCardHelpDeskValue, @androidx.annotation.NonNull TextView digitalCardNameTitle, @androidx.annotation.NonNull TextView digitalCardNameValue, @androidx.annotation.NonNull TextView digitalCardNumberTitle, @androidx.annotation.NonNull TextView digitalCardNumberValue, @androidx.annotation.NonNull ImageView digitalCardShamrock, @androidx.annotation.NonNull AnimatedShamrockView digitalCardShamrockAnimated, @androidx.annotation.NonNull TextView digitalCardTierEndDate, @androidx.annotation.NonNull TextView digitalCardTierStartDate, @androidx.annotation.NonNull TextView digitalCardTierText, @androidx.annotation.NonNull TextView digitalCardTierValue, @androidx.annotation.NonNull TextView digitalCardTitle) {
        this.rootView = rootView;
        this.aerclubLogo = digitalCardAerclubLogo;
        this.aviosLogo = digitalCardAviosLogo;
        this.background = digitalCardBackground;
        this.callUsButton = digitalCardCallUsBtn;
        this.closeImage = digitalCardClose;
        this.emailUsButton = digitalCardEmailUsBtn;
        this.helpDeskTitle = digitalCardHelpDeskTitle;
        this.helpDeskValue = digitalCardHelpDeskValue;
        this.nameTitle = digitalCardNameTitle;
        this.nameValue = digitalCardNameValue;
        this.numberTitle = digitalCardNumberTitle;
        this.numberValue = digitalCardNumberValue;
        this.shamrock = digitalCardShamrock;
        this.shamrockAnimated = digitalCardShamrockAnimated;
        this.tierEndDate = digitalCardTierEndDate;
        this.tierStartDate = digitalCardTierStartDate;
        this.tierText = digitalCardTierText;
        this.tierValue = digitalCardTierValue;
        this.title = digitalCardTitle;
    }

    @androidx.annotation.NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AerclubDigitalCardDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AerclubDigitalCardDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand keeps root as the inflated
        // FrameLayout; inflate with attach true would return parent instead, and bind would then
        // search and cast the wrong view.
        View root = inflater.inflate(R.layout.aerclub_digital_card_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AerclubDigitalCardDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        // i is reassigned just before each lookup, so when a lookup returns null it still holds
        // the ID of the view that was not found, which the error at the end reports.
        int i = R.id.digital_card_aerclub_logo;
        ImageView digitalCardAerclubLogo = ViewBindings.findChildViewById(rootView, i);
        if (digitalCardAerclubLogo != null) {
            i = R.id.digital_card_avios_logo;
            ImageView digitalCardAviosLogo = ViewBindings.findChildViewById(rootView, i);
            if (digitalCardAviosLogo != null) {
                i = R.id.digital_card_background;
                ConstraintLayout digitalCardBackground = ViewBindings.findChildViewById(rootView, i);
                if (digitalCardBackground != null) {
                    i = R.id.digital_card_call_us_btn;
                    Button digitalCardCallUsBtn = ViewBindings.findChildViewById(rootView, i);
                    if (digitalCardCallUsBtn != null) {
                        i = R.id.digital_card_close;
                        ImageView digitalCardClose = ViewBindings.findChildViewById(rootView, i);
                        if (digitalCardClose != null) {
                            i = R.id.digital_card_email_us_btn;
                            Button digitalCardEmailUsBtn = ViewBindings.findChildViewById(rootView, i);
                            if (digitalCardEmailUsBtn != null) {
                                i = R.id.digital_card_help_desk_title;
                                TextView digitalCardHelpDeskTitle = ViewBindings.findChildViewById(rootView, i);
                                if (digitalCardHelpDeskTitle != null) {
                                    i = R.id.digital_card_help_desk_value;
                                    TextView digitalCardHelpDeskValue = ViewBindings.findChildViewById(rootView, i);
                                    if (digitalCardHelpDeskValue != null) {
                                        i = R.id.digital_card_name_title;
                                        TextView digitalCardNameTitle = ViewBindings.findChildViewById(rootView, i);
                                        if (digitalCardNameTitle != null) {
                                            i = R.id.digital_card_name_value;
                                            TextView digitalCardNameValue = ViewBindings.findChildViewById(rootView, i);
                                            if (digitalCardNameValue != null) {
                                                i = R.id.digital_card_number_title;
                                                TextView digitalCardNumberTitle = ViewBindings.findChildViewById(rootView, i);
                                                if (digitalCardNumberTitle != null) {
                                                    i = R.id.digital_card_number_value;
                                                    TextView digitalCardNumberValue = ViewBindings.findChildViewById(rootView, i);
                                                    if (digitalCardNumberValue != null) {
                                                        i = R.id.digital_card_shamrock;
                                                        ImageView digitalCardShamrock = ViewBindings.findChildViewById(rootView, i);
                                                        if (digitalCardShamrock != null) {
                                                            i = R.id.digital_card_shamrock_animated;
                                                            AnimatedShamrockView digitalCardShamrockAnimated = ViewBindings.findChildViewById(rootView, i);
                                                            if (digitalCardShamrockAnimated != null) {
                                                                i = R.id.digital_card_tier_end_date;
                                                                TextView digitalCardTierEndDate = ViewBindings.findChildViewById(rootView, i);
                                                                if (digitalCardTierEndDate != null) {
                                                                    i = R.id.digital_card_tier_start_date;
                                                                    TextView digitalCardTierStartDate = ViewBindings.findChildViewById(rootView, i);
                                                                    if (digitalCardTierStartDate != null) {
                                                                        i = R.id.digital_card_tier_text;
                                                                        TextView digitalCardTierText = ViewBindings.findChildViewById(rootView, i);
                                                                        if (digitalCardTierText != null) {
                                                                            i = R.id.digital_card_tier_value;
                                                                            TextView digitalCardTierValue = ViewBindings.findChildViewById(rootView, i);
                                                                            if (digitalCardTierValue != null) {
                                                                                i = R.id.digital_card_title;
                                                                                TextView digitalCardTitle = ViewBindings.findChildViewById(rootView, i);
                                                                                if (digitalCardTitle != null) {
                                                                                    // The cast requires the root to be a FrameLayout;
                                                                                    // any other root type throws ClassCastException
                                                                                    // here, after all nineteen lookups have already
                                                                                    // succeeded.
                                                                                    return new AerclubDigitalCardDialogBinding((FrameLayout) rootView, digitalCardAerclubLogo, digitalCardAviosLogo, digitalCardBackground, digitalCardCallUsBtn, digitalCardClose, digitalCardEmailUsBtn, digitalCardHelpDeskTitle, digitalCardHelpDeskValue, digitalCardNameTitle, digitalCardNameValue, digitalCardNumberTitle, digitalCardNumberValue, digitalCardShamrock, digitalCardShamrockAnimated, digitalCardTierEndDate, digitalCardTierStartDate, digitalCardTierText, digitalCardTierValue, digitalCardTitle);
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
        // Reached only when a lookup returned null. For example, if the first four views are found
        // but digital_card_close is not, i equals R.id.digital_card_close and the message ends
        // with its fully qualified resource name; later IDs are never checked.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
