/*
 * Describes a family of services with a code, a name, a short description, an external service
 * code and the ProductGroup list under it. The Jackson annotation makes deserialisation skip JSON
 * properties that have no matching field instead of failing. The list starts empty. It is
 * parcelled as a typed list after the four strings and rebuilt with ProductGroup.CREATOR.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceFamily implements Parcelable {
    private String serviceCode;
    private String name;
    private String shortDescription;
    private String extServiceCode;
    private List<ProductGroup> productGroups;
    public ServiceFamily() {
        this.productGroups = new ArrayList<>();
    }

    public String getExtServiceCode() {
        return extServiceCode;
    }

    public String getName() {
        return name;
    }

    public List<ProductGroup> getProductGroups() {
        return productGroups;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setExtServiceCode(String extServiceCode) {
        this.extServiceCode = extServiceCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductGroups(List<ProductGroup> productGroups) {
        this.productGroups = productGroups;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serviceCode);
        dest.writeString(this.name);
        dest.writeString(this.shortDescription);
        dest.writeString(this.extServiceCode);
        // writeTypedList writes the element count and each ProductGroup's fields without class
        // names. Reading must therefore use ProductGroup's own creator rather than a class loader.
        dest.writeTypedList(this.productGroups);
    }

    private ServiceFamily(Parcel in) {
        this.serviceCode = in.readString();
        this.name = in.readString();
        this.shortDescription = in.readString();
        this.extServiceCode = in.readString();
        // readTypedList fills the given list in order, and a null list written by writeTypedList
        // reads back as this empty list.
        this.productGroups = new ArrayList<>();
        in.readTypedList(this.productGroups, ProductGroup.CREATOR);
    }

    public static final Parcelable.Creator<ServiceFamily> CREATOR = new Parcelable.Creator<ServiceFamily>() {
        @Override
        public ServiceFamily createFromParcel(Parcel source) {
            return new ServiceFamily(source);
        }

        @Override
        public ServiceFamily[] newArray(int size) {
            return new ServiceFamily[size];
        }
    };
}
