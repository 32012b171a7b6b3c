/*
 * Maps three assistance codes to constants, each tied to a string resource, and parses a code out
 * of text that begins with it in parentheses. getString loads the display text on first use and
 * caches it on the constant.
 */
package com.ixtabex.search.model;

import android.content.Context;

import com.ixtabex.mobile.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum PhysChallNameEnum {

    WCHR("WCHR", R.string.passenger_details_assistance_needed_able),
    WCHS("WCHS", R.string.passenger_details_assistance_needed_unable),
    WCHC("WCHC", R.string.passenger_details_assistance_needed_require);

    private String type;
    private String message;
    private final int resId;

    PhysChallNameEnum(String t, int resId) {
        type = t;
        this.resId = resId;
    }

    /**
     * Exact, case-sensitive match on the code; null or unknown input gives null.
     */
    public static PhysChallNameEnum find(String assistance) {
        for (PhysChallNameEnum t : values()) {
            if (t.type.equals(assistance))
                return t;
        }
        return null;
    }


    public static PhysChallNameEnum findPhysChallNameFromString(String physChallNameString) {
        try {
            Pattern p = Pattern.compile("\\(.*?\\)");
            Matcher matcher = p.matcher(physChallNameString);
            // Only the first six characters are tested, so the text must start with '(' plus four
            // characters plus ')'. For "(WCHR) Wheelchair" the split on backslash and parentheses
            // yields "", "WCHR" and " Wheelchair", and index 1 is taken. Null input or text
            // shorter than six characters throws, and the catch returns null.
            boolean b = matcher.region(0, 6).matches();

            return PhysChallNameEnum.returnPhysChallName(b ? physChallNameString.split("[\\\\()]")[1] : null);
        } catch (Exception e) {
            return null;
        }
    }

    public static PhysChallNameEnum returnPhysChallName(String assistance) {
        if (PhysChallNameEnum.WCHR.getType().equals(assistance)) {
            return PhysChallNameEnum.WCHR;
        } else if (PhysChallNameEnum.WCHS.getType().equals(assistance)) {
            return PhysChallNameEnum.WCHS;
        } else if (PhysChallNameEnum.WCHC.getType().equals(assistance)) {
            return PhysChallNameEnum.WCHC;
        } else {
            return null;
        }
    }

    public String getType() {
        return type;
    }

    public String getString(Context context) {
        // The first context supplies the text; later calls return the cached value whatever
        // context they pass.
        if (message == null) {
            message = context.getResources().getString(resId);
        }
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
