// Stand-in for the albedor EMV 3-D Secure 2 SDK (com.albedor.threeds.sdk), whose core is not in the tree and
// that no registry serves: the SDK's API type Customization.
package com.albedor.threeds.sdk.api.ui.logic;

/**
 * Text style shared by every customizable element of the challenge screen. Colors are strings
 * such as "#RRGGBB"; a value left unset keeps the SDK default.
 */
public class Customization {
    private String textFontName;
    private String textColor;
    private int textFontSize;

    public void setTextFontName(String textFontName) {
        this.textFontName = textFontName;
    }

    public String getTextFontName() {
        return textFontName;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextFontSize(int textFontSize) {
        this.textFontSize = textFontSize;
    }

    public int getTextFontSize() {
        return textFontSize;
    }
}
