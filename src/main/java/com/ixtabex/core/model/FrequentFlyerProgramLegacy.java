/*
 * Enum form of the loyalty program table. Each constant carries a code, a validation regex, an
 * error string resource, a prefix, and an integer resource id for its maximum length rather than
 * the length itself. find scans all seven constants with a case-insensitive code match. toString
 * reads the display name from a string array resource by ordinal, so that array must list names in
 * declaration order and the application context must be available.
 */
package com.ixtabex.core.model;

import androidx.annotation.Nullable;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.mobile.R;

public enum FrequentFlyerProgramLegacy {

    AER_CLUB(
            "EI",
            "^[0-9]{16}$",
            R.string.message_wrong_frequent_flyer_number_format_aer_club,
            "308147",
            R.integer.frequent_flyer_length
    ),
    BRITISH_AIRWAYS(
            "BA",
            "^[a-zA-Z0-9]{1,16}$",
            R.string.message_wrong_frequent_flyer_number_format_others,
            "",
            R.integer.frequent_flyer_length
    ),
    CATHAY_PACIFIC(
            "CX",
            "^[a-zA-Z0-9]{1,16}$",
            R.string.message_wrong_frequent_flyer_number_format_others,
            "",
            R.integer.frequent_flyer_length
    ),
    QUANTAS(
            "QF",
            "^[a-zA-Z0-9]{1,16}$",
            R.string.message_wrong_frequent_flyer_number_format_others,
            "",
            R.integer.frequent_flyer_length
    ),
    UNITED(
            "UA",
            "^[a-zA-Z0-9]{1,16}$",
            R.string.message_wrong_frequent_flyer_number_format_others,
            "",
            R.integer.frequent_flyer_length
    ),
    ALASKA_AIRLINES(
            "AS",
            "^[0-9]{1,12}$",
            R.string.message_wrong_frequent_flyer_number_alaska,
            "",
            R.integer.frequent_flyer_alaska_length
    ),
    IBERIA_AIRLINES(
            "IB",
            "^[0-9]{8}$",
            R.string.message_wrong_frequent_flyer_number_iberia,
            "",
            R.integer.frequent_flyer_iberia_length
    );

    private final String code;
    private final String regex;
    private final int errorResId;
    /**
     * A resource id, not a length: callers must resolve it through Resources before using it as a
     * number.
     */
    private final int maxLengthId;
    private final String prefix;

    FrequentFlyerProgramLegacy(String code, String regex, int errorResId, String prefix, int maxLengthId) {
        this.code = code;
        this.regex = regex;
        this.errorResId = errorResId;
        this.prefix = prefix;
        this.maxLengthId = maxLengthId;
    }

    @Nullable
    public static FrequentFlyerProgramLegacy find(@Nullable String programCode) {
        for (FrequentFlyerProgramLegacy p : values()) {
            // Matching ignores case. A null programCode matches nothing, so the method returns
            // null.
            if (p.code.equalsIgnoreCase(programCode)) {
                return p;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public int getMaxLengthId() {
        return maxLengthId;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getRegex() {
        return regex;
    }

    @Override
    public String toString() {
        // The ordinal indexes the string array. For example, ALASKA_AIRLINES has ordinal 5 and
        // takes the sixth entry, and an array with fewer entries than constants throws
        // ArrayIndexOutOfBoundsException.
        return IxtaBexApplication.getAppContext().getResources().getStringArray(R.array.optional_program_list_legacy)[ordinal()];
    }
}
