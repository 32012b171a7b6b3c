/*
 * Parcelable error entry with value, nodeList and code strings, written to a Parcel in that fixed
 * order and read back the same way.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Inside this package an unqualified Error names this class, not java.lang.Error. Code elsewhere
 * must import or qualify it.
 */
public class Error implements Parcelable{
    private String value;
    private String nodeList;
    private String code;

    /**
     * The three reads follow writeToParcel's order. Any added field must go at the same position
     * on both sides.
     */
    public Error(Parcel in){
        value = in.readString();
        nodeList = in.readString();
        code = in.readString();
    }

    public static final Creator<Error> CREATOR = new Creator<Error>() {
        @Override
        public Error createFromParcel(Parcel in) {
            return new Error(in);
        }

        @Override
        public Error[] newArray(int size) {
            return new Error[size];
        }
    };

    public Error() {
    }

    public String getCode() {
        return code;
    }

    public String getNodeList() {
        return nodeList;
    }

    public String getValue() {
        return value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNodeList(String nodeList) {
        this.nodeList = nodeList;
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(nodeList);
        dest.writeString(code);
    }
}
