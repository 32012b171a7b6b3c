/*
 * Holds a document holder's travel-document data (document type, remark, issuing country,
 * nationality, ID, dates, gender, residence, formatted name, contact details and addresses) and
 * passes it between Android components as a Parcelable. Most members are plain bean properties.
 * The only derived accessor, getDocTypeFields, reaches through the extensions object.
 * writeToParcel and the Parcel constructor must keep the same field order, because the Parcel
 * carries no field names. Enum fields travel as ordinals, with -1 for null. The nested Remark enum
 * supplies a Gson adapter that maps each constant to and from its wire code.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.checkin.model.ApiInfoTpaExtensions;
import com.ixtabex.network.model.checkin.DocTypeField;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

public class Apiinfo implements Parcelable {
	private String rph;
	private DocType docType;
	private Remark remark;
	private String docIssueCountry;
	/**
	 * Starts as an empty LinkedList, so a fresh instance returns a non-null list, but setAddresses
	 * and unparceling replace this reference.
	 */
	private List<Address> addresses = new LinkedList<>();
	private boolean infantInd;
	private String birthDate;
	private String docHolderNationality;
	private String docID;
	private String expireDate;
	private String gender;
	private String residentCountry;
	private CardHolderNameDetails docHolderFormattedName;
	/**
	 * Has no getter; callers reach only its doc type fields, through getDocTypeFields.
	 */
	private ApiInfoTpaExtensions tpaextensions;
	private String emailAddress;
	private String phoneNumber;

	public String getRph() {
		return rph;
	}

	public void setRph(String rph) {
		this.rph = rph;
	}

	public DocType getDocType() {
		return docType;
	}

	public void setDocType(DocType docType) {
		this.docType = docType;
	}

	public Remark getRemark() {
		return remark;
	}

	public void setRemark(Remark remark) {
		this.remark = remark;
	}

	public String getDocIssueCountry() {
		return docIssueCountry;
	}

	public void setDocIssueCountry(String docIssueCountry) {
		this.docIssueCountry = docIssueCountry;
	}

	public List<Address> getAddresses() {
		return addresses;
	}

	public void setAddresses(List<Address> addresses) {
		this.addresses = addresses;
	}

	public boolean isInfantInd() {
		return infantInd;
	}

	public void setInfantInd(boolean infantInd) {
		this.infantInd = infantInd;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getDocHolderNationality() {
		return docHolderNationality;
	}

	public void setDocHolderNationality(String docHolderNationality) {
		this.docHolderNationality = docHolderNationality;
	}

	public String getDocID() {
		return docID;
	}

	public void setDocID(String docID) {
		this.docID = docID;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getResidentCountry() {
		return residentCountry;
	}

	public void setResidentCountry(String residentCountry) {
		this.residentCountry = residentCountry;
	}

	public CardHolderNameDetails getDocHolderFormattedName() {
		return docHolderFormattedName;
	}

	public void setDocHolderFormattedName(CardHolderNameDetails docHolderFormattedName) {
		this.docHolderFormattedName = docHolderFormattedName;
	}

	public List<DocTypeField> getDocTypeFields() {
		// Returns null rather than an empty list when no extensions were set, so callers must
		// check for null before iterating.
		return tpaextensions == null ? null : tpaextensions.getDocTypeFields();
	}

	public void setTpaExtensions(ApiInfoTpaExtensions tpaExtensions) {
		this.tpaextensions = tpaExtensions;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String usPrimaryPhoneNumber) {
		this.phoneNumber = usPrimaryPhoneNumber;
	}

	public Apiinfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.rph);
		// Enums are written as their ordinal, with -1 for null, and the Parcel constructor turns
		// -1 back into null; e.g. a docType at ordinal 2 writes 2 and reads back as
		// DocType.values()[2].
		dest.writeInt(this.docType == null ? -1 : this.docType.ordinal());
		dest.writeInt(this.remark != null ? this.remark.ordinal() : -1);
		dest.writeString(this.docIssueCountry);
		// Pairs with createTypedArrayList(Address.CREATOR) on the read side, so Address must
		// remain a Parcelable exposing that CREATOR.
		dest.writeTypedList(this.addresses);
		dest.writeByte(this.infantInd ? (byte) 1 : (byte) 0);
		dest.writeString(this.birthDate);
		dest.writeString(this.docHolderNationality);
		dest.writeString(this.docID);
		dest.writeString(this.expireDate);
		dest.writeString(this.gender);
		dest.writeString(this.residentCountry);
		// The name details are written with flags 0 and the extensions with the caller's flags;
		// each is read back with its own class's loader.
		dest.writeParcelable(this.docHolderFormattedName, 0);
		dest.writeParcelable(this.tpaextensions, flags);
		dest.writeString(this.emailAddress);
		dest.writeString(this.phoneNumber);
	}

	/**
	 * Shallow copy: the addresses list, name details and extensions object are shared with the
	 * source, so changing the list through either instance shows in both.
	 */
	public Apiinfo(Apiinfo from) {
		rph = from.rph;
		docType = from.docType;
		remark = from.remark;
		docIssueCountry = from.docIssueCountry;
		addresses = from.addresses;
		infantInd = from.infantInd;
		birthDate = from.birthDate;
		docHolderNationality = from.docHolderNationality;
		docID = from.docID;
		expireDate = from.expireDate;
		gender = from.gender;
		residentCountry = from.residentCountry;
		docHolderFormattedName = from.docHolderFormattedName;
		tpaextensions = from.tpaextensions;
		emailAddress = from.emailAddress;
		phoneNumber = from.phoneNumber;
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them, so a new field must be added at
	 * the same position in both methods.
	 */
	protected Apiinfo(Parcel in) {
		this.rph = in.readString();
		int tmpDocType = in.readInt();
		this.docType = tmpDocType == -1 || tmpDocType > DocType.values().length ? null : DocType.values()[tmpDocType];
		int tmpRemark = in.readInt();
		this.remark = tmpRemark == -1 || tmpRemark > Remark.values().length ? null : Remark.values()[tmpRemark];
		this.docIssueCountry = in.readString();
		this.addresses = in.createTypedArrayList(Address.CREATOR);
		// Any non-zero byte reads as true, matching the 1 or 0 written for infantInd.
		this.infantInd = in.readByte() != 0;
		this.birthDate = in.readString();
		this.docHolderNationality = in.readString();
		this.docID = in.readString();
		this.expireDate = in.readString();
		this.gender = in.readString();
		this.residentCountry = in.readString();
		this.docHolderFormattedName = in.readParcelable(CardHolderNameDetails.class.getClassLoader());
		this.tpaextensions = in.readParcelable(ApiInfoTpaExtensions.class.getClassLoader());
		this.emailAddress = in.readString();
		this.phoneNumber = in.readString();
	}

	/**
	 * Android calls createFromParcel to rebuild an Apiinfo from a Parcel and newArray to size
	 * typed arrays.
	 */
	public static final Parcelable.Creator<Apiinfo> CREATOR = new Parcelable.Creator<Apiinfo>() {
		@Override
		public Apiinfo createFromParcel(Parcel source) {
			return new Apiinfo(source);
		}

		@Override
		public Apiinfo[] newArray(int size) {
			return new Apiinfo[size];
		}
	};

	/**
	 * Each constant carries the exact string used for it in JSON, which both find and TypeAdapter
	 * rely on.
	 */
	public enum Remark {
		APIS_SELECTED("APIS_Selected"),
		NONE("None"),
		SELECT("Select"),
		SELECTED("Selected"),
		OPTIONAL("Optional"),
		MANDATORY("Mandatory"),
		PROVIDED("Provided"),
		EDITABLE("Editable");

		private final String code;

		Remark(String code) {
			this.code = code;
		}

		/**
		 * Package-private helper that TypeAdapter uses to emit a constant's code string.
		 */
		static String getCode(Remark remark) {
			return remark.code;
		}

		/**
		 * Linear scan over the constants, comparing codes exactly and case-sensitively; e.g.
		 * "Mandatory" gives MANDATORY, while "mandatory", an unknown code or null gives null.
		 */
		public static Remark find(String code) {
			for (Remark remark : values()) {
				if (remark.code.equals(code)) {
					return remark;
				}
			}
			return null;
		}

		/**
		 * Gson adapter that writes a Remark as its code string and reads it back through find, so
		 * an unrecognised code deserialises to null instead of throwing.
		 */
		public static class TypeAdapter implements JsonDeserializer<Remark>, JsonSerializer<Remark> {
			@Override
			public Remark deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
				return find(json.getAsString());
			}

			@Override
			public JsonElement serialize(Remark src, Type typeOfSrc, JsonSerializationContext context) {
				return new JsonPrimitive(Remark.getCode(src));
			}
		}

	}

}
