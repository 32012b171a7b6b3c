/*
 * Parcelable holder for a list of DocTypeField entries, written with writeTypedList and rebuilt
 * through DocTypeField.CREATOR by the protected Parcel constructor that CREATOR calls.
 */
package com.ixtabex.checkin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.checkin.DocTypeField;

import java.util.List;

public class ApiInfoTpaExtensions implements Parcelable {
    private List<DocTypeField> docTypeFields;

    public ApiInfoTpaExtensions() {
    }

    public List<DocTypeField> getDocTypeFields() {
        return docTypeFields;
    }

    public void setDocTypeFields(final List<DocTypeField> docTypeFields) {
        this.docTypeFields = docTypeFields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The list is the only data written, so the Parcel constructor reads exactly one typed
        // list back; a null list is written as null and comes back as null.
        dest.writeTypedList(docTypeFields);
}

    public static final Creator<ApiInfoTpaExtensions> CREATOR
            = new Creator<ApiInfoTpaExtensions>() {
        @Override
        public ApiInfoTpaExtensions createFromParcel(final Parcel source) {
            return new ApiInfoTpaExtensions(source);
        }

        @Override
        public ApiInfoTpaExtensions[] newArray(final int size) {
            return new ApiInfoTpaExtensions[size];
        }
    };

    protected ApiInfoTpaExtensions(final Parcel in) {
        this.docTypeFields = in.createTypedArrayList(DocTypeField.CREATOR);
    }
}
