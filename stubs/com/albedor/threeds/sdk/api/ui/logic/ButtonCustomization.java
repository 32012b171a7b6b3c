// Stand-in for the albedor EMV 3-D Secure 2 SDK (com.albedor.threeds.sdk), whose core is not in the tree and
// that no registry serves: the SDK's API type ButtonCustomization.
package com.albedor.threeds.sdk.api.ui.logic;

/**
 * Style of one button type of the challenge screen.
 */
public class ButtonCustomization extends Customization {
    private String backgroundColor;
    private int cornerRadius;

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }
}
