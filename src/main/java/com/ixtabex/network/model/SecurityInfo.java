/*
 * Holds a username, an optional password and a list of PasswordHint objects. Every constructor
 * starts the hint list empty, so it stays non-null until setPasswordHints is given null. The three
 * public constructors differ only in whether they fill username and password, leaving the rest
 * null. Parcelling writes the hint list, then username, then password, and the private constructor
 * reads them in that order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SecurityInfo implements Parcelable {

    private List<PasswordHint> passwordHints;
    private String username;
    private String password;

    public SecurityInfo() {
        passwordHints = new ArrayList<>();
    }

    public SecurityInfo(String username) {
        passwordHints = new ArrayList<>();
        this.username = username;
    }

    public SecurityInfo(String username, String password) {
        passwordHints = new ArrayList<>();
        this.username = username;
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public List<PasswordHint> getPasswordHints() {
        return passwordHints;
    }

    public String getUsername() {
        return username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordHints(List<PasswordHint> passwordHints) {
        this.passwordHints = passwordHints;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Hints go first as a generic list, so PasswordHint must be a type that Parcel.writeList
        // can store.
        dest.writeList(this.passwordHints);
        dest.writeString(this.username);
        dest.writeString(this.password);
    }

    private SecurityInfo(Parcel in) {
        this.passwordHints = new ArrayList<>();
        // This class's loader resolves the PasswordHint elements while readList appends them to
        // the fresh list.
        in.readList(this.passwordHints, SecurityInfo.class.getClassLoader());
        this.username = in.readString();
        this.password = in.readString();
    }

    public static final Parcelable.Creator<SecurityInfo> CREATOR = new Parcelable.Creator<SecurityInfo>() {
        @Override
        public SecurityInfo createFromParcel(Parcel source) {
            return new SecurityInfo(source);
        }

        @Override
        public SecurityInfo[] newArray(int size) {
            return new SecurityInfo[size];
        }
    };
}
