/*
 * Represents a traveler document entry with holder and contact names, gender, birth date, a
 * DocType, document ID, rph, issuing country and expiry date. Every field is a string except the
 * type. It is Parcelable: writeToParcel and the private Parcel constructor handle the fields in
 * one fixed order, and the DocType travels as its ordinal.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Document implements Parcelable {
	private String docHolderName;
	private String contactName;
	private String gender;
	private String birthDate;
	private DocType docType;
	private String docID;
	private String rph;
	private String docIssueCountry;
	private String expireDate;

	public String getBirthDate() {
		return birthDate;
	}

	public String getContactName() {
		return contactName;
	}

	public String getDocHolderName() {
		return docHolderName;
	}

	public String getDocID() {
		return docID;
	}

	public String getDocIssueCountry() {
		return docIssueCountry;
	}

	public DocType getDocType() {
		return docType;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public String getGender() {
		return gender;
	}

	public String getRph() {
		return rph;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setDocHolderName(String docHolderName) {
		this.docHolderName = docHolderName;
	}

	public void setDocID(String docID) {
		this.docID = docID;
	}

	public void setDocIssueCountry(String docIssueCountry) {
		this.docIssueCountry = docIssueCountry;
	}

	public void setDocType(DocType docType) {
		this.docType = docType;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setRph(String rph) {
		this.rph = rph;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.docHolderName);
		dest.writeString(this.contactName);
		dest.writeString(this.gender);
		dest.writeString(this.birthDate);
		// Null is encoded as -1 because ordinals start at 0. PASSPORT, for instance, is written as
		// 1.
		dest.writeInt(this.docType == null ? -1 : this.docType.ordinal());
		dest.writeString(this.docID);
		dest.writeString(this.rph);
		dest.writeString(this.docIssueCountry);
		dest.writeString(this.expireDate);
	}

	private Document(Parcel in) {
		this.docHolderName = in.readString();
		this.contactName = in.readString();
		this.gender = in.readString();
		this.birthDate = in.readString();
		int tmpDocType = in.readInt();
		// Any negative value becomes null. The ordinal indexes values(), so the writer and reader
		// need the same DocType constant order.
		this.docType = tmpDocType >= 0 ? DocType.values()[tmpDocType] : null;
		this.docID = in.readString();
		this.rph = in.readString();
		this.docIssueCountry = in.readString();
		this.expireDate = in.readString();
	}

	public Document() {
	}

	public static final Creator<Document> CREATOR = new Creator<Document>() {
		@Override
		public Document createFromParcel(Parcel source) {
			return new Document(source);
		}

		@Override
		public Document[] newArray(int size) {
			return new Document[size];
		}
	};
}
