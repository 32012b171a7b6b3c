/*
 * Holds one booking reference: a type, an id, an id context and a nested extensions object. Gson
 * can fill it from JSON, and Android can pass it between components as a Parcelable. writeToParcel
 * writes type, id, extensions and idcontext in that order, and the private Parcel constructor
 * reads them back in the same order, so the two must always change together.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BookingReferenceID implements Parcelable {

    public static final Creator<BookingReferenceID> CREATOR = new Creator<BookingReferenceID>() {
        @Override
        public BookingReferenceID createFromParcel(Parcel source) {
            return new BookingReferenceID(source);
        }

        @Override
        public BookingReferenceID[] newArray(int size) {
            return new BookingReferenceID[size];
        }
    };
    private String type;
    private String id;
    /**
     * The JSON key is all lower case while the Java field is camel case; without this annotation
     * Gson would leave the field null.
     */
    @com.google.gson.annotations.SerializedName("tpaextensions")
    private TpaExtensions tpaExtensions;
    private String idcontext;

    public String getId() {
        return id;
    }

    public String getIdcontext() {
        return idcontext;
    }

    public TpaExtensions getTpaExtensions() {
        return tpaExtensions;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdcontext(String idcontext) {
        this.idcontext = idcontext;
    }

    public void setTpaExtensions(TpaExtensions tpaExtensions) {
        this.tpaExtensions = tpaExtensions;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(id);
        dest.writeParcelable(tpaExtensions, flags);
        dest.writeString(idcontext);
    }

    private BookingReferenceID(Parcel source) {
        type = source.readString();
        id = source.readString();
        // Reads back whatever concrete Parcelable writeParcelable recorded, using this class's
        // loader, or null if a null extensions object was written.
        tpaExtensions = source.readParcelable(BookingReferenceID.class.getClassLoader());
        idcontext = source.readString();
    }

    public BookingReferenceID() {
    }

    /**
     * Only id is set here; type, idcontext and the extensions stay null until their setters are
     * called.
     */
    public BookingReferenceID(String id) {
        this.id = id;
    }
}
