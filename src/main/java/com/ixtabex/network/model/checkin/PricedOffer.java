/*
 * Models an offer with routing, pricing, descriptive and media lists, a mandatory flag and an
 * extensions block. The fields are exposed only through getters, and the class is carried between
 * Android components as a Parcelable. writeToParcel and the private constructor walk the fields in
 * one fixed sequence that differs from declaration order, so any change to one must be mirrored in
 * the other.
 */
package com.ixtabex.network.model.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.LongDescription;
import com.ixtabex.network.model.Multimedia;
import com.ixtabex.network.model.OriginDestination;
import com.ixtabex.network.model.Pricing;
import com.ixtabex.network.model.ServiceFamily;
import com.ixtabex.network.model.ShortDescription;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PricedOffer implements Parcelable {
    /**
     * These lists start empty because the Parcel constructor reads into them with readTypedList,
     * which needs an existing list; field initializers run before that constructor's body.
     */
    private List<OriginDestination> originDestinations = new ArrayList<>();
    private ServiceFamily serviceFamily;
    private Pricing pricing;
    private List<ShortDescription> shortDescriptions = new ArrayList<>();
    private List<LongDescription> longDescriptions = new ArrayList<>();
    private String name;
    private List<Multimedia> multimedias = new ArrayList<>();
    /**
     * This field is primitive, so it defaults to false and never holds null.
     */
    private boolean mandatoryInd;
    private String id;
    /**
     * Gson uses this name for the field, while the class-level annotation applies to Jackson
     * instead.
     */
    @com.google.gson.annotations.SerializedName("tpaextensions")
    private TpaExtensions tpaextensions;

    public String getId() {
        return id;
    }

    public List<LongDescription> getLongDescriptions() {
        return longDescriptions;
    }

    /**
     * Autoboxes the primitive flag, so the returned Boolean is never null.
     */
    public Boolean getMandatoryInd() {
        return mandatoryInd;
    }

    public List<Multimedia> getMultimedias() {
        return multimedias;
    }

    public String getName() {
        return name;
    }


    public List<OriginDestination> getOriginDestinations() {
        return originDestinations;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public ServiceFamily getServiceFamily() {
        return serviceFamily;
    }

    public List<ShortDescription> getShortDescriptions() {
        return shortDescriptions;
    }

    public TpaExtensions getTpaextensions() {
        return tpaextensions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested parcelables are written with flags 0 rather than with the incoming flags.
        dest.writeParcelable(this.serviceFamily, 0);
        dest.writeParcelable(this.pricing, 0);
        dest.writeTypedList(this.originDestinations);
        dest.writeTypedList(this.shortDescriptions);
        dest.writeTypedList(this.longDescriptions);
        dest.writeString(this.name);
        dest.writeTypedList(this.multimedias);
        dest.writeString(this.id);
        dest.writeParcelable(this.tpaextensions, 0);
        // writeValue boxes the boolean and tags it as a Boolean, which is the form readValue in
        // the constructor expects.
        dest.writeValue(this.mandatoryInd);
    }

    public PricedOffer() {
    }

    private PricedOffer(Parcel in) {
        this.serviceFamily = in.readParcelable(ServiceFamily.class.getClassLoader());
        this.pricing = in.readParcelable(Pricing.class.getClassLoader());
        in.readTypedList(originDestinations, OriginDestination.CREATOR);
        in.readTypedList(shortDescriptions, ShortDescription.CREATOR);
        in.readTypedList(longDescriptions, LongDescription.CREATOR);
        this.name = in.readString();
        in.readTypedList(multimedias, Multimedia.CREATOR);
        this.id = in.readString();
        this.tpaextensions = in.readParcelable(TpaExtensions.class.getClassLoader());
        // readValue returns the tagged Boolean, and the cast unboxes it into the primitive field.
        this.mandatoryInd = (boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<PricedOffer> CREATOR = new Parcelable.Creator<PricedOffer>() {
        @Override
        public PricedOffer createFromParcel(Parcel source) {
            return new PricedOffer(source);
        }

        @Override
        public PricedOffer[] newArray(int size) {
            return new PricedOffer[size];
        }
    };
}
