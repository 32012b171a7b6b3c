/*
 * Pairs a subtitle with an ordered list of Paragraph objects and makes the pair Parcelable. The
 * paragraphs are written as a typed list and read back through Paragraph.CREATOR, followed by the
 * subtitle string.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.Paragraph;

import java.util.ArrayList;
import java.util.List;

public class SubSection implements Parcelable {

    /**
     * Starts empty, so getParagraphs returns a usable list on a new instance.
     */
    private List<Paragraph> paragraphs = new ArrayList<>();
    private String subTitle;

    public List<Paragraph> getParagraphs() {
        return paragraphs;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setParagraphs(List<Paragraph> paragraphs) {
        this.paragraphs = paragraphs;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList skips per-item class names, so the reader must supply Paragraph.CREATOR
        // itself; the list has to be written before the subtitle, because the reader expects that
        // order.
        dest.writeTypedList(this.paragraphs);
        dest.writeString(this.subTitle);
    }

    public SubSection() {
    }

    private SubSection(Parcel in) {
        // readTypedList fills the list it is given, so a new ArrayList is made first; a list
        // written as null leaves it empty.
        this.paragraphs = new ArrayList<>();
        in.readTypedList(paragraphs, Paragraph.CREATOR);
        this.subTitle = in.readString();
    }

    public static final Parcelable.Creator<SubSection> CREATOR = new Parcelable.Creator<SubSection>() {
        @Override
        public SubSection createFromParcel(Parcel source) {
            return new SubSection(source);
        }

        @Override
        public SubSection[] newArray(int size) {
            return new SubSection[size];
        }
    };
}
