/*
 * Holds a customer's loyalty memberships as a map keyed by frequent flyer program, so there is one
 * record per program. The nested Gson adapter reads a JSON array of loyalty records into the map
 * and writes the map's values back out as an array. The Parcelable half writes a count followed by
 * key/value pairs, and the Parcel constructor reads them back in that same order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.network.utils.JsonUtils;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustLoyalties extends HashMap<FrequentFlyerProgram, CustLoyalty> implements Parcelable {

    public static final Parcelable.Creator<CustLoyalties> CREATOR = new Parcelable.Creator<CustLoyalties>() {
        @Override
        public CustLoyalties createFromParcel(Parcel source) {
            return new CustLoyalties(source);
        }

        @Override
        public CustLoyalties[] newArray(int size) {
            return new CustLoyalties[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count goes first so the Parcel constructor knows how many pairs follow; a map of 2
        // entries writes 2, then key1, value1, key2, value2.
        dest.writeInt(this.size());
        for (Map.Entry<FrequentFlyerProgram, CustLoyalty> entry : this.entrySet()) {
            dest.writeParcelable(entry.getKey(), flags);
            dest.writeParcelable(entry.getValue(), flags);
        }
    }

    public CustLoyalties() {
    }

    /**
     * Must read in exactly the order writeToParcel wrote: one int count, then alternating key and
     * value for that many rounds.
     */
    protected CustLoyalties(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            FrequentFlyerProgram key = in.readParcelable(FrequentFlyerProgram.class.getClassLoader());
            CustLoyalty value = in.readParcelable(CustLoyalty.class.getClassLoader());
            this.put(key, value);
        }
    }

    public static class TypeAdapter
            implements JsonSerializer<CustLoyalties>, JsonDeserializer<CustLoyalties> {

        @Override
        public CustLoyalties deserialize(JsonElement json, Type typeOfT,
                                         JsonDeserializationContext context) throws JsonParseException {
            // Parses with the shared JsonUtils parser instead of the supplied context; when the
            // parse gives a null array, the method returns null instead of an empty map.
            final CustLoyalty[] loyaltys = JsonUtils.jsonParser.fromJson(json, CustLoyalty[].class);
            CustLoyalties custLoyalties = null;

            if (loyaltys != null) {
                custLoyalties = new CustLoyalties();

                // Each key comes from the record's program ID; when two records resolve to the
                // same program, HashMap.put lets the later one replace the earlier.
                for (CustLoyalty loyalty : loyaltys) {
                    custLoyalties.put(
                            FrequentFlyerProgram.find(loyalty.getProgramID()),
                            loyalty
                    );
                }

                // Second pass: if the second array element carries the AER_CLUB code, it is stored
                // under AER_CLUB, overriding whatever the first loop left under that key.
                if (loyaltys.length >= 2) {
                    final CustLoyalty aerClub = loyaltys[1];

                    if (aerClub.getProgramID().equals(FrequentFlyerProgram.AER_CLUB.getCode())) {
                        custLoyalties.put(FrequentFlyerProgram.AER_CLUB, aerClub);
                    }
                }
            }

            return custLoyalties;
        }

        @Override
        public JsonElement serialize(CustLoyalties src, Type typeOfSrc,
                                     JsonSerializationContext context) {
            // Only values are written, because keys are rebuilt from each record's program ID on
            // read; the output order follows HashMap iteration, not the order the records were
            // parsed in.
            List<CustLoyalty> custLoyalties = new ArrayList<>(src.values());

            return context.serialize(custLoyalties);
        }
    }
}
