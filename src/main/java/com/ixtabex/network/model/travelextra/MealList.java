/*
 * Describes one meal offer: name, description, title, price, product id, images, its own meal code
 * and a list of further codes. Jackson fills it from JSON and skips unknown properties. The parcel
 * constructor rebuilds it in the order writeToParcel uses; codeList is not part of the parcel, so
 * after a round trip it is null.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MealList implements Parcelable {

    private String name;
    private String description;
    private String productTitle;
    private float price;
    /**
     * Boxed so a missing id stays null; it is parcelled with writeValue for the same reason.
     */
    private Integer productId;
    private List<ImageList> imageList;
    private CodeList mealCode;
    /**
     * Unlike imageList, not set by the constructor, so it is null until set or filled from JSON.
     */
    private List<CodeList> codeList;

    public MealList() {
        this.imageList = new ArrayList<ImageList>();
    }

    /**
     * @return The codeList
     */
    public List<CodeList> getCodeList() {
        return codeList;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return The imageList
     */
    public List<ImageList> getImageList() {
        return imageList;
    }

    /**
     * @return The mealCode
     */
    public CodeList getMealCode() {
        return mealCode;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The price
     */
    public float getPrice() {
        return price;
    }

    /**
     * @return The productId
     */
    public Integer getProductId() {
        return productId;
    }

    /**
     * @return The productTitle
     */
    public String getProductTitle() {
        return productTitle;
    }

    /**
     * @param codeList The codeList
     */
    public void setCodeList(List<CodeList> codeList) {
        this.codeList = codeList;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param imageList The imageList
     */
    public void setImageList(List<ImageList> imageList) {
        this.imageList = imageList;
    }

    /**
     * @param mealCode The mealCode
     */
    public void setMealCode(CodeList mealCode) {
        this.mealCode = mealCode;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param price The price
     */
    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * @param productId The productId
     */
    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * @param productTitle The productTitle
     */
    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.productTitle);
        // Price is a primitive float, so a meal with no price set carries 0 both here and after
        // reading back.
        dest.writeFloat(this.price);
        dest.writeValue(this.productId);
        dest.writeTypedList(this.imageList);
        // The flags are passed on to mealCode's own writeToParcel; the reader loads it with the
        // CodeList class loader.
        dest.writeParcelable(this.mealCode, flags);
    }

    /**
     * Reads the seven written fields in the same order; the image list goes through
     * ImageList.CREATOR, matching writeTypedList, and a null list comes back null.
     */
    protected MealList(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        this.productTitle = in.readString();
        this.price = in.readFloat();
        // The cast relies on an Integer or null having been written at this position.
        this.productId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.imageList = in.createTypedArrayList(ImageList.CREATOR);
        this.mealCode = in.readParcelable(CodeList.class.getClassLoader());
    }

    public static final Parcelable.Creator<MealList> CREATOR = new Parcelable.Creator<MealList>() {
        @Override
        public MealList createFromParcel(Parcel source) {
            return new MealList(source);
        }

        @Override
        public MealList[] newArray(int size) {
            return new MealList[size];
        }
    };
}
