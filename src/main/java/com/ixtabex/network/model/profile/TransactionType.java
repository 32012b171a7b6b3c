/*
 * Enum of the two transaction kinds, each carrying a colour resource, a format string and a text
 * code. The code is the identity used outside the process: find matches it ignoring case, the
 * parcel creator rebuilds a constant from it, and the Gson TypeAdapter reads and writes it as a
 * JSON string. Each of these paths yields null for a code that no constant has.
 */
package com.ixtabex.network.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public enum TransactionType implements Parcelable {

    CREDIT(R.color.palette_teal, TransactionTypeConstants.PLUS_VALUE_FORMAT, TransactionTypeConstants.CREDIT_TYPE_CODE),
    DEBIT(R.color.palette_error_red, TransactionTypeConstants.DEFAULT_VALUE_FORMAT, TransactionTypeConstants.DEBIT_TYPE_CODE);
    @ColorRes
    public final int color;
    /**
     * The format holds %d and then %s, so String.format(CREDIT.format, 100L, "EUR") gives "+100
     * EUR", while DEBIT's format gives "100 EUR" with no sign.
     */
    public final String format;
    private final String code;

    TransactionType(@ColorRes final int color, final String format, final String code) {
        this.color = color;
        this.format = format;
        this.code = code;
    }

    @Nullable
    public static TransactionType find(final String code) {
        for (final TransactionType type : TransactionType.values()) {
            // equalsIgnoreCase returns false for a null argument, so find(null) falls through and
            // returns null, while find("credit") returns CREDIT.
            if (type.code.equalsIgnoreCase(code)) {
                return type;
            }
        }
        return null;

    }

    static String getCode(final TransactionType transactionType) {
        return transactionType.code;
    }

    //----------------------------------------------------------------------------------------------
    // Parcelable
    //----------------------------------------------------------------------------------------------
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(format);
        dest.writeInt(color);
        dest.writeString(code);
    }

    public static final Parcelable.Creator<TransactionType> CREATOR = new Parcelable.Creator<TransactionType>() {
        @Override
        public TransactionType createFromParcel(final Parcel source) {
            // Skips the format and colour, then resolves the constant from its code.
            source.readString();
            source.readInt();
            // Going through find returns the existing constant, so an unpacked value is the same
            // instance as the packed one and can be compared with ==.
            return find(source.readString());
        }

        @Override
        public TransactionType[] newArray(final int size) {
            return new TransactionType[size];
        }
    };

    public static class TransactionTypeConstants {
        public static final String DEFAULT_VALUE_FORMAT = "%d %s";
        public static final String PLUS_VALUE_FORMAT = "+%d %s";
        public static final String CREDIT_TYPE_CODE = "Credit";
        public static final String DEBIT_TYPE_CODE = "Debit";

        private TransactionTypeConstants() {}
    }

    public static class TypeAdapter implements JsonDeserializer<TransactionType>, JsonSerializer<TransactionType> {

        @Override
        public TransactionType deserialize(final JsonElement json,
                                                final Type typeOfT,
                                                final JsonDeserializationContext context) throws JsonParseException {
            // A JSON code that matches no constant deserializes to null rather than raising
            // JsonParseException.
            return find(json.getAsString());
        }

        @Override
        public JsonElement serialize(final TransactionType src,
                                                    final Type typeOfSrc,
                                                    final JsonSerializationContext context) {
            // Writes only the code. For example, DEBIT becomes the JSON string "Debit", which
            // deserialize turns back into DEBIT.
            return new JsonPrimitive(getCode(src));
        }
    }
}
