/*
 * Builds the 3DS SDK's UI customization from app resources and hands out the SDK's service
 * instance. createUiCustomization reads colors and integer sizes from resources once, then fills
 * toolbar, button, label and text box customizations and registers them on a single
 * UiCustomization that it returns. getService has package access; ThreeDsInitializer's public
 * constructor uses it to get the service that it later initializes with such a customization.
 */
package com.ixtabex.threeds;

import android.content.res.Resources;

import com.ixtabex.mobile.R;
import com.albedor.threeds.sdk.ThreeDS2ServiceInstance;
import com.albedor.threeds.sdk.api.ThreeDS2Service;
import com.albedor.threeds.sdk.api.ui.logic.ButtonCustomization;
import com.albedor.threeds.sdk.api.ui.logic.LabelCustomization;
import com.albedor.threeds.sdk.api.ui.logic.TextBoxCustomization;
import com.albedor.threeds.sdk.api.ui.logic.ToolbarCustomization;
import com.albedor.threeds.sdk.api.ui.logic.UiCustomization;

/**
 * UI customization object creator
 */
public class UiCustomizationFactory {

    /**
     * Private constructor to prevent class instances
     */
    private UiCustomizationFactory() {
    }

    /**
     * Synchronized on the class, so concurrent callers obtain the instance one at a time.
     */
    static synchronized ThreeDS2Service getService() {
        return ThreeDS2ServiceInstance.get();
    }

    /**
     * Builds the 3DS SDK UI customization
     * @param resources Resources object to extract the parameters from
     * @return UiCustomization object
     */
    public static UiCustomization createUiCustomization(Resources resources) {

        // Colors are read with getString because the SDK's color setters used below take String
        // values.
        final String darkTextColor = resources.getString(R.color.darkText);
        final String tealColor = resources.getString(R.color.palette_teal);
        final String whiteColor = resources.getString(R.color.palette_white);
        final String resendButtonBackgroundColor = resources.getString(R.color.resend_button_background_color);
        final String labelHeadingTextColor = resources.getString(R.color.label_heading_text_color);
        final String textBorderColor = resources.getString(R.color.text_border_color);
        // The corner radius and font size are shared by the next and resend buttons; the cancel
        // button reads its own font size.
        final int buttonCornerRadius = resources.getInteger(R.integer.button_corner_radius);
        final int buttonFontSize = resources.getInteger(R.integer.button_font_size);
        final UiCustomization uiCustomization = new UiCustomization();

        ToolbarCustomization toolbarCustomization = new ToolbarCustomization();
        toolbarCustomization.setBackgroundColor(whiteColor);
        toolbarCustomization.setTextColor(darkTextColor);
        // Every text element in this method uses the "sans-serif" font name.
        toolbarCustomization.setTextFontName("sans-serif");
        toolbarCustomization.setButtonText(resources.getString(R.string.toolbar_button_text));
        toolbarCustomization.setHeaderText(resources.getString(R.string.toolbar_header_text));
        // The toolbar font size is a fixed 18 rather than a value read from resources.
        toolbarCustomization.setTextFontSize(18);
        uiCustomization.setToolbarCustomization(toolbarCustomization);

        // A single customization object is registered for NEXT, CONTINUE and SUBMIT, so any change
        // to it affects all three buttons.
        ButtonCustomization buttonNextCustomization = new ButtonCustomization();
        buttonNextCustomization.setCornerRadius(buttonCornerRadius);
        buttonNextCustomization.setBackgroundColor(tealColor);
        buttonNextCustomization.setTextColor(whiteColor);
        buttonNextCustomization.setTextFontName("sans-serif");
        buttonNextCustomization.setTextFontSize(buttonFontSize);

        // The resend button differs from next only in its background and text colors.
        ButtonCustomization buttonResendCustomization = new ButtonCustomization();
        buttonResendCustomization.setCornerRadius(buttonCornerRadius);
        buttonResendCustomization.setBackgroundColor(resendButtonBackgroundColor);
        buttonResendCustomization.setTextColor(darkTextColor);
        buttonResendCustomization.setTextFontName("sans-serif");
        buttonResendCustomization.setTextFontSize(buttonFontSize);

        // The cancel button sets only text color, font and size, so it has no background color or
        // corner radius.
        ButtonCustomization buttonCancelCustomization = new ButtonCustomization();
        buttonCancelCustomization.setTextColor(tealColor);
        buttonCancelCustomization.setTextFontName("sans-serif");
        buttonCancelCustomization.setTextFontSize(resources.getInteger(R.integer.cancel_button_font_size));

        uiCustomization.setButtonCustomization(buttonNextCustomization, UiCustomization.ButtonType.NEXT);
        uiCustomization.setButtonCustomization(buttonCancelCustomization, UiCustomization.ButtonType.CANCEL);
        // CONTINUE and SUBMIT reuse the next-button object instead of getting copies.
        uiCustomization.setButtonCustomization(buttonNextCustomization, UiCustomization.ButtonType.CONTINUE);
        uiCustomization.setButtonCustomization(buttonNextCustomization, UiCustomization.ButtonType.SUBMIT);
        uiCustomization.setButtonCustomization(buttonResendCustomization, UiCustomization.ButtonType.RESEND);


        // Heading and body text sizes both come from resources, while both text colors reuse
        // palette values read above.
        LabelCustomization labelCustomization = new LabelCustomization();
        labelCustomization.setHeadingTextColor(labelHeadingTextColor);
        labelCustomization.setHeadingTextFontName("sans-serif");
        labelCustomization.setHeadingTextFontSize(resources.getInteger(R.integer.label_heading_font_size));
        labelCustomization.setTextColor(darkTextColor);
        labelCustomization.setTextFontName("sans-serif");
        labelCustomization.setTextFontSize(resources.getInteger(R.integer.label_text_size));
        uiCustomization.setLabelCustomization(labelCustomization);


        // The border color, corner radius and width come from resources, while the text box font
        // size is a fixed 16.
        TextBoxCustomization textBoxCustomization = new TextBoxCustomization();
        textBoxCustomization.setBorderColor(textBorderColor);
        textBoxCustomization.setCornerRadius(resources.getInteger(R.integer.text_corner_radius));
        textBoxCustomization.setBorderWidth(resources.getInteger(R.integer.text_border_width));
        textBoxCustomization.setTextColor(darkTextColor);
        textBoxCustomization.setTextFontName("sans-serif");
        textBoxCustomization.setTextFontSize(16);
        uiCustomization.setTextBoxCustomization(textBoxCustomization);

        // Each call builds and returns a new UiCustomization, so callers do not share one
        // instance.
        return uiCustomization;
    }
}
