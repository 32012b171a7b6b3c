/*
 * Holds one numbered paragraph of content in a given language, as rich TextsAndImagesAndURL
 * entries plus plain text lines, and parcels them in a fixed order. Both lists start empty at
 * declaration. The Parcel constructor relies on this, because the typed-list and string-list reads
 * fill an existing list rather than creating one.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Paragraph implements Parcelable {

    /**
     * Boxed so it can be absent; writeValue and readValue carry a null through the Parcel.
     */
    private Integer paragraphNumber;
    private List<TextsAndImagesAndURL> textsAndImagesAndURLS = new ArrayList<>();
    private String language;
    /**
     * Plain text lines of the paragraph (car hire terms send them this way); HtmlBuilder writes
     * one as bare text and several as a bulleted list.
     */
    private List<String> texts = new ArrayList<>();

    public List<String> getTexts() {
        return texts;
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getParagraphNumber() {
        return paragraphNumber;
    }

    public List<TextsAndImagesAndURL> getTextsAndImagesAndURLS() {
        return textsAndImagesAndURLS;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setParagraphNumber(Integer paragraphNumber) {
        this.paragraphNumber = paragraphNumber;
    }

    /**
     * Stores the given reference as is; passing null replaces the initial empty list.
     */
    public void setTextsAndImagesAndURLS(List<TextsAndImagesAndURL> textsAndImagesAndURLS) {
        this.textsAndImagesAndURLS = textsAndImagesAndURLS;
    }

    public Paragraph() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the number, the rich entries, the language and then the texts. The private
        // constructor must read them in exactly this order.
        dest.writeValue(this.paragraphNumber);
        dest.writeTypedList(this.textsAndImagesAndURLS);
        dest.writeString(this.language);
        dest.writeStringList(this.texts);
    }

    private Paragraph(Parcel in) {
        this.paragraphNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        // Builds each element with TextsAndImagesAndURL's own CREATOR, matching writeTypedList,
        // which writes no class names.
        in.readTypedList(this.textsAndImagesAndURLS, TextsAndImagesAndURL.CREATOR);
        this.language = in.readString();
        in.readStringList(this.texts);
    }

    public static final Parcelable.Creator<Paragraph> CREATOR = new Parcelable.Creator<Paragraph>() {
        @Override
        public Paragraph createFromParcel(Parcel source) {
            return new Paragraph(source);
        }

        @Override
        public Paragraph[] newArray(int size) {
            return new Paragraph[size];
        }
    };
}
