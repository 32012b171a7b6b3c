/*
 * Models a selectable meal with an identifier, text, image path, Cost and CodeList, and carries it
 * through Parcel. equals and hashCode look only at the identifier, name and description, so price,
 * codes, image and selection state never affect equality or hashing. The copy constructor and the
 * Parcel pair let callers duplicate a meal or pass it between components.
 */
package com.ixtabex.search.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixtabex.network.model.make.Cost;
import com.ixtabex.network.model.travelextra.CodeList;

/**
 * Ancillary meal
 */

public class Meal implements Parcelable {

    private int identifier;
    private String name;
    private String description;
    private String imagePath;
    private Cost cost;
    private CodeList codeList;

    /**
     * The selection flag is mutable state kept out of equals and hashCode, so toggling it leaves a
     * meal's place in a HashSet unchanged.
     */
    private boolean isSelected;

    public CodeList getCodeList() {
        return codeList;
    }

    public Cost getCost() {
        return cost;
    }

    public String getDescription() {
        return description;
    }

    public int getIdentifier() {
        return identifier;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public void setCodeList(CodeList codeList) {
        this.codeList = codeList;
    }

    public void setCost(Cost cost) {
        this.cost = cost;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return true if name is null or empty or cost is null
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(name) || cost == null;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses of Meal and yields false for null.
        if (!(o instanceof Meal)) return false;

        Meal meal = (Meal) o;

        if (identifier != meal.identifier) return false;
        // Null-safe comparison: two null descriptions are equal, and null against non-null is not;
        // the name check below follows the same rule.
        if (description != null ? !description.equals(meal.description) : meal.description != null)
            return false;
        if (name != null ? !name.equals(meal.name) : meal.name != null) return false;

        return true;
    }

    /**
     * The hash uses the same fields as equals(). Each step multiplies by 31 and lets int overflow
     * wrap.
     */
    @Override
    public int hashCode() {
        int result = identifier;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    public Meal() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.identifier);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.imagePath);
        // writeParcelable records the class name before the content and accepts null, so a meal
        // with no cost or code list round-trips with those fields as null.
        dest.writeParcelable(this.cost, flags);
        dest.writeParcelable(this.codeList, flags);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Shallow copy: cost and codeList refer to the same objects as in the source meal, so changes
     * made through either meal show in both; the other fields are primitives or immutable strings.
     */
    public Meal(Meal meal) {
        this.identifier = meal.identifier;
        this.name = meal.name;
        this.description = meal.description;
        this.imagePath = meal.imagePath;
        this.cost = meal.cost;
        this.codeList = meal.codeList;
        this.isSelected = meal.isSelected;
    }

    protected Meal(Parcel in) {
        this.identifier = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.imagePath = in.readString();
        // Class loaders let readParcelable resolve the concrete Cost and CodeList types recorded
        // by writeParcelable; the read order matches writeToParcel.
        this.cost = in.readParcelable(Cost.class.getClassLoader());
        this.codeList = in.readParcelable(CodeList.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Meal> CREATOR = new Parcelable.Creator<Meal>() {
        @Override
        public Meal createFromParcel(Parcel source) {
            return new Meal(source);
        }

        @Override
        public Meal[] newArray(int size) {
            return new Meal[size];
        }
    };
}
