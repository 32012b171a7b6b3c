// Stand-in for the OneTrust CMP SDK (com.onetrust.cmp:native-sdk), which no registry serves:
// the UI configuration the consent screens take, here the typefaces named by font name.
package com.onetrust.otpublishers.headless.Public.DataModel;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class OTConfiguration {

    private final Map<String, Typeface> typeFaces;

    public OTConfiguration(Map<String, Typeface> typeFaces) {
        this.typeFaces = new HashMap<>(typeFaces);
    }

    /**
     * The typeface registered under fontName, or null when none was.
     */
    public Typeface getOtTypeFaceMap(String fontName) {
        return typeFaces.get(fontName);
    }
}
