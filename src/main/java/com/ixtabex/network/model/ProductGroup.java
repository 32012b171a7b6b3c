/*
 * Models a product group: a Code naming the product type plus a list of SubGroup items. Jackson
 * parses it, and the nested TypedAdapter lets Gson read and write Code as its string. It passes
 * between Android components as a Parcelable. In the parcel the code travels as an enum ordinal,
 * with -1 for null, and the subgroups go through writeList and readList.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductGroup implements Parcelable {

    public static final Parcelable.Creator<ProductGroup> CREATOR = new Parcelable.Creator<ProductGroup>() {
        @Override
        public ProductGroup createFromParcel(Parcel source) {
            return new ProductGroup(source);
        }

        @Override
        public ProductGroup[] newArray(int size) {
            return new ProductGroup[size];
        }
    };
    private Code code;
    private List<SubGroup> subGroups;

    /**
     * Starts with an empty list, so getSubGroups is non-null for objects built this way unless
     * setSubGroups stores null.
     */
    public ProductGroup() {
        subGroups = new ArrayList<>();
    }

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public List<SubGroup> getSubGroups() {
        return subGroups;
    }

    public void setSubGroups(List<SubGroup> subGroups) {
        this.subGroups = subGroups;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Storing the ordinal ties the parcel to the declaration order of Code, where 5 is
        // PRIORITY_BOARDING. Inserting or reordering constants changes which constant a stored
        // number maps back to.
        dest.writeInt(this.code == null ? -1 : this.code.ordinal());
        dest.writeList(this.subGroups);
    }

    public ProductGroup(Parcel in) {
        int tmpCode = in.readInt();
        // A negative value means null was written. Any other value indexes values() directly.
        this.code = tmpCode < 0 ? null : Code.values()[tmpCode];
        this.subGroups = new ArrayList<SubGroup>();
        // readList fills the fresh list in place and uses ProductGroup's class loader to resolve
        // the element classes recorded by writeList.
        in.readList(this.subGroups, ProductGroup.class.getClassLoader());
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public enum Code {

        @JsonProperty("EUROPCAR")
        CAR_HIRE("EUROPCAR"),
        @JsonProperty("CARR")
        CARHIRE("CARR"),
        @JsonProperty("DACP")//Select Car parking
        CAR_PARKING("DACP"),
        @JsonProperty("LHRX")
        HEATHROW_EXPRESS("LHRX"),
        @JsonProperty("WINS")
        TRAVEL_INSURANCE("WINS"),
        @JsonProperty("PBRD")
        PRIORITY_BOARDING("PBRD"),
        @JsonProperty("LNGE")
        LOUNGE_ACCESS("LNGE"),
        @JsonProperty("POML")
        MEAL("POML"),
        @JsonProperty("BGCH")
        BAG("BGCH"),
        @JsonProperty("BGSP")
        SPORT_EQUIPMENT("BGSP"),
        @JsonProperty("SEAT")
        SEAT("SEAT");

        private String code;

        Code(String code) {
            this.code = code;
        }

        /**
         * Makes an exact, case-sensitive match on the code string and returns null when nothing
         * matches. For example, find("PBRD") is PRIORITY_BOARDING, while find("pbrd") and
         * find(null) are null.
         */
        public static Code find(String value) {
            for (Code v : values()) {
                if (v.code.equals(value)) {
                    return v;
                }
            }
            return null;
        }

        public String getCode() {
            return code;
        }

        /**
         * Gson adapter that reads and writes Code as its code string rather than the constant
         * name. It takes effect only once registered with a Gson builder.
         */
        public static class TypedAdapter implements JsonDeserializer<Code>, JsonSerializer<Code> {
            @Override
            public Code deserialize(JsonElement json, Type typeOfT,
                                    JsonDeserializationContext context)
                    throws JsonParseException {
                // An unrecognized string deserializes to null rather than throwing, because find
                // returns null.
                return find(json.getAsString());
            }

            @Override
            public JsonElement serialize(Code src, Type typeOfSrc, JsonSerializationContext context) {
                return new JsonPrimitive(src.getCode());
            }
        }
    }
}
