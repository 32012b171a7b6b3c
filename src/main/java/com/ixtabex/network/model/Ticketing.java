/*
 * Holds one ticketing record for a booking: its status, the flight segment and traveler references
 * it covers, the ticket document number, the passenger type code and a pseudo city code. It moves
 * between Android components as a Parcelable, and the nested PseudoCityCode enum carries its own
 * Gson adapter, which maps a JSON string code to a constant and back. The constructor that takes a
 * Parcel must read the fields in exactly the order writeToParcel writes them.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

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

public class Ticketing implements Parcelable {

    private String ticketingStatus;

    private List<String> flightSegmentRefNumbers = new ArrayList<>();

    private List<String> travelerRefNumbers = new ArrayList<>();

    private String ticketDocumentNbr;

    private String passengerTypeCode;

    private PseudoCityCode pseudoCityCode;

    public List<String> getFlightSegmentRefNumbers() {
        return flightSegmentRefNumbers;
    }

    public String getPassengerTypeCode() {
        return passengerTypeCode;
    }

    public PseudoCityCode getPseudoCityCode() {
        return pseudoCityCode;
    }

    public String getTicketDocumentNbr() {
        return ticketDocumentNbr;
    }

    public List<String> getTravelerRefNumbers() {
        return travelerRefNumbers;
    }

    public void setPseudoCityCode(PseudoCityCode pseudoCityCode) {
        this.pseudoCityCode = pseudoCityCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ticketingStatus);
        // writeList passes each element through Parcel.writeValue, and the Parcel constructor
        // reads each list back with readList in the same order.
        dest.writeList(this.flightSegmentRefNumbers);
        dest.writeList(this.travelerRefNumbers);
        dest.writeString(this.ticketDocumentNbr);
        dest.writeString(this.passengerTypeCode);
        // A null code is written as -1 so the reader can tell it apart from ordinal 0 (CORPORATE).
        // Because the ordinal is stored, reordering the enum constants changes which constant a
        // parcel restores to.
        dest.writeInt(this.pseudoCityCode == null ? -1 : this.pseudoCityCode.ordinal());
    }

    public Ticketing() {
    }

    private Ticketing(Parcel in) {
        this.ticketingStatus = in.readString();
        // The lists are replaced before reading so that readList appends into empty lists.
        this.flightSegmentRefNumbers = new ArrayList<>();
        this.travelerRefNumbers = new ArrayList<>();
        in.readList(this.flightSegmentRefNumbers, Ticketing.class.getClassLoader());
        in.readList(this.travelerRefNumbers, Ticketing.class.getClassLoader());
        this.ticketDocumentNbr = in.readString();
        this.passengerTypeCode = in.readString();
        int tmpPseudoCityCode = in.readInt();
        // Any negative value restores null. Otherwise the stored ordinal indexes values(), so 1
        // comes back as NORMAL.
        this.pseudoCityCode = tmpPseudoCityCode < 0 ? null : PseudoCityCode.values()[tmpPseudoCityCode];
    }

    public static final Parcelable.Creator<Ticketing> CREATOR = new Parcelable.Creator<Ticketing>() {
        @Override
        public Ticketing createFromParcel(Parcel source) {
            return new Ticketing(source);
        }

        @Override
        public Ticketing[] newArray(int size) {
            return new Ticketing[size];
        }
    };

    /**
     * Maps a pseudo city code string to a constant. OTHERS is the fallback for any code that has
     * no constant of its own.
     */
    public enum PseudoCityCode {
        CORPORATE("BTO"),
        NORMAL("AOB"),
        OTHERS("");

        private String code;

        PseudoCityCode(String code) {
            this.code = code;
        }

        static String toCode(PseudoCityCode enumData) {
            return enumData.code;
        }

        /**
         * Scans the constants in declaration order and returns the first whose code equals the
         * argument exactly, case included. "BTO" gives CORPORATE, while "bto", "XYZ" and null all
         * give OTHERS, because String.equals is false for them.
         */
        static public PseudoCityCode find(String code) {
            for (PseudoCityCode val : values()) {
                if (val.code.equals(code)) {
                    return val;
                }
            }
            return OTHERS;
        }

        public String getCode() {
            return code;
        }

        /**
         * Registered with Gson, this adapter stores the constant as its code string instead of its
         * enum name. Unknown codes read from JSON fall back to OTHERS rather than failing.
         */
        public static class TypeAdapter implements JsonDeserializer<PseudoCityCode>, JsonSerializer<PseudoCityCode> {

            @Override
            public PseudoCityCode deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                String code = json.getAsString();
                return PseudoCityCode.find(code);
            }

            @Override
            public JsonElement serialize(PseudoCityCode src, Type typeOfSrc, JsonSerializationContext context) {
                return new JsonPrimitive(PseudoCityCode.toCode(src));
            }
        }
    }
}
