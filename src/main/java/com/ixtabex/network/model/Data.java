/*
 * Parcelable body with a constant type of "loyalty" plus Attributes and Parameters objects set
 * through setters. Only the two objects travel through a Parcel. type is never written, and each
 * instance gets "loyalty" from its initializer.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Data implements Parcelable {
    private final String type = "loyalty";
    private Attributes attributes;
    private Parameters parameters;

    public Data() {
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public String getType() {
        return type;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable needs both objects to be Parcelable. A null is written as a null marker
        // and read back as null.
        dest.writeParcelable(attributes, flags);
        dest.writeParcelable(parameters, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    protected Data(Parcel in) {
        // The order, attributes then parameters, must match writeToParcel. Each object is rebuilt
        // with its own class's loader.
        attributes = (Attributes) in.readParcelable(Attributes.class.getClassLoader());
        parameters = (Parameters) in.readParcelable(Parameters.class.getClassLoader());
    }
}
