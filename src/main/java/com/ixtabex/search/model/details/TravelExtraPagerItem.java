/*
 * Describes one item for a travel extras pager, with an integer identifier, an image path, a
 * drawable id and a tag that may be any Parcelable, and moves them through a Parcel. Since the
 * tag's type is open, writeParcelable stores its class name so the reader can rebuild it.
 */
package com.ixtabex.search.model.details;

import android.os.Parcel;
import android.os.Parcelable;

public class TravelExtraPagerItem implements Parcelable {

    private int identifier;
    private String imagePath;
    private int drawableId;
    private Parcelable additionTag;

    public TravelExtraPagerItem() {

    }

    public Parcelable getAdditionTag() {
        return additionTag;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getIdentifier() {
        return identifier;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setAdditionTag(Parcelable additionTag) {
        this.additionTag = additionTag;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes identifier, image path, tag and drawable id in that order; the Parcel constructor
     * must read them the same way, because the drawable id sits after the variable-length tag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(identifier);
        dest.writeString(imagePath);
        dest.writeParcelable(additionTag, 0);
        dest.writeInt(drawableId);
    }

    protected TravelExtraPagerItem(Parcel in) {
        identifier = in.readInt();
        imagePath = in.readString();
        // The tag's concrete class is resolved through the app's class loader.
        additionTag = in.readParcelable(TravelExtraPagerItem.class.getClassLoader());
        drawableId = in.readInt();
    }

    public static final Creator<TravelExtraPagerItem> CREATOR = new Creator<TravelExtraPagerItem>() {
        public TravelExtraPagerItem createFromParcel(Parcel in) {
            return new TravelExtraPagerItem(in);
        }

        public TravelExtraPagerItem[] newArray(int size) {
            return new TravelExtraPagerItem[size];
        }
    };
}
