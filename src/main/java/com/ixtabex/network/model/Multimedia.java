package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of an offer (a lounge, for example), each available in image formats with their URLs.
 */
public class Multimedia implements Parcelable {

    private List<ImageFormat> imageFormats = new ArrayList<>();

    public Multimedia() {
    }

    public List<ImageFormat> getImageFormats() {
        return imageFormats;
    }

    protected Multimedia(Parcel in) {
        in.readTypedList(imageFormats, ImageFormat.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(imageFormats);
    }

    public static final Parcelable.Creator<Multimedia> CREATOR = new Parcelable.Creator<Multimedia>() {
        @Override
        public Multimedia createFromParcel(Parcel source) {
            return new Multimedia(source);
        }

        @Override
        public Multimedia[] newArray(int size) {
            return new Multimedia[size];
        }
    };

    /** One format of a picture: where to load it from. */
    public static class ImageFormat implements Parcelable {

        private String url;

        public ImageFormat() {
        }

        public String getUrl() {
            return url;
        }

        protected ImageFormat(Parcel in) {
            this.url = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
        }

        public static final Parcelable.Creator<ImageFormat> CREATOR = new Parcelable.Creator<ImageFormat>() {
            @Override
            public ImageFormat createFromParcel(Parcel source) {
                return new ImageFormat(source);
            }

            @Override
            public ImageFormat[] newArray(int size) {
                return new ImageFormat[size];
            }
        };
    }
}
