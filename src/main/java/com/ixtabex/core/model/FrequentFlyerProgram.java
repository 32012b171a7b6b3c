/*
 * Describes a loyalty program for which a membership number can be entered: its display name,
 * code, a validation regex, an error string resource, a fixed prefix and a maximum length. Seven
 * shared instances are declared as static fields, but find searches only the five listed in
 * values. Equality and hashing depend on the code alone, so an instance rebuilt from a Parcel
 * compares equal to the shared instance with the same code. toString returns the display name.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;

import java.util.Objects;

public class FrequentFlyerProgram implements Parcelable {

    /**
     * The only program here with a non-empty prefix. Its regex requires exactly 16 digits, which
     * matches its maxLength of 16.
     */
    public static FrequentFlyerProgram AER_CLUB = new FrequentFlyerProgram(
            "AerClub",
            "EI",
            "^[0-9]{16}$",
            R.string.message_wrong_frequent_flyer_number_format_aer_club,
            "308147",
            16
    );

    public static FrequentFlyerProgram BRITISH_AIRWAYS = new FrequentFlyerProgram(
            "British Airways",
            "BA",
            "^[a-zA-Z0-9]{1,16}$",
            R.string.message_wrong_frequent_flyer_number_format_others,
            "",
            16
    );

    public static FrequentFlyerProgram UNITED = new FrequentFlyerProgram(
            "United Airlines",
            "UA",
            "^[a-zA-Z0-9]{1,16}$",
            R.string.message_wrong_frequent_flyer_number_format_others,
            "",
            16
    );

    /**
     * The regex accepts 1 to 12 digits, and maxLength is 12 to match that upper bound.
     */
    public static FrequentFlyerProgram ALASKA_AIRLINES = new FrequentFlyerProgram(
            "Alaska Airlines",
            "AS",
            "^[0-9]{1,12}$",
            R.string.message_wrong_frequent_flyer_number_alaska,
            "",
            12
    );

    /**
     * The regex accepts exactly 8 digits, with no letters and no shorter numbers, which matches
     * maxLength 8.
     */
    public static FrequentFlyerProgram IBERIA_AIRLINES = new FrequentFlyerProgram(
            "Iberia Plus",
            "IB",
            "^[0-9]{8}$",
            R.string.message_wrong_frequent_flyer_number_iberia,
            "",
            8
    );

    public static FrequentFlyerProgram CATHAY_PACIFIC = new FrequentFlyerProgram(
            "Cathay Pacific",
            "CX",
            "^[a-zA-Z0-9]{1,16}$",
            R.string.message_wrong_frequent_flyer_number_format_others,
            "",
            16
    );

    public static FrequentFlyerProgram QUANTAS = new FrequentFlyerProgram(
            "Qantas",
            "QF",
            "^[a-zA-Z0-9]{1,16}$",
            R.string.message_wrong_frequent_flyer_number_format_others,
            "",
            16
    );

    /**
     * The lookup table used by find. CATHAY_PACIFIC and QUANTAS are not in it, so a lookup by "CX"
     * or "QF" returns null, and those programs are reachable only through their static fields.
     */
    private static final FrequentFlyerProgram[] values = {
            AER_CLUB,
            BRITISH_AIRWAYS,
            UNITED,
            ALASKA_AIRLINES,
            IBERIA_AIRLINES
    };

    private final String name;
    private final String code;
    private final String regex;
    private final String prefix;
    private final int errorResId;
    private final int maxLength;

    /**
     * Arguments are stored as given, with no checks. maxLength is independent of the regex, so
     * keeping the two consistent (for example 12 and {1,12}) is up to the caller.
     */
    public FrequentFlyerProgram(String name, String code, String regex, int errorResId, String prefix, int maxLength) {
        this.name = name;
        this.code = code;
        this.regex = regex;
        this.errorResId = errorResId;
        this.prefix = prefix;
        this.maxLength = maxLength;
    }

    @Nullable
    public static FrequentFlyerProgram find(@Nullable String code) {
        for (FrequentFlyerProgram p : values) {
            if (p.code.equalsIgnoreCase(code)) {
                return p;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FrequentFlyerProgram that = (FrequentFlyerProgram) o;
        // Only the code is compared: two instances with the same code but different regexes or
        // names count as equal, consistent with hashCode below.
        return Objects.equals(code, that.code);
    }

    public String getCode() {
        return code;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getRegex() {
        return regex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(code);
    }

    /**
     * Widgets that render items through toString show the display name, not the code.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.regex);
        dest.writeInt(this.errorResId);
        dest.writeString(this.prefix);
        dest.writeInt(this.maxLength);
    }

    /**
     * Rebuilds a new instance rather than returning the shared static one. Callers should compare
     * with equals, not ==.
     */
    protected FrequentFlyerProgram(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.regex = in.readString();
        this.errorResId = in.readInt();
        this.prefix = in.readString();
        this.maxLength = in.readInt();
    }

    public static final Parcelable.Creator<FrequentFlyerProgram> CREATOR = new Parcelable.Creator<FrequentFlyerProgram>() {
        @Override
        public FrequentFlyerProgram createFromParcel(Parcel source) {
            return new FrequentFlyerProgram(source);
        }

        @Override
        public FrequentFlyerProgram[] newArray(int size) {
            return new FrequentFlyerProgram[size];
        }
    };
}
