/*
 * Enumerates travel document kinds and related passenger data items, each tied to a code string.
 * find maps a code back to its constant by scanning values(). The nested TypeAdapter lets Gson
 * read and write the enum as that code rather than as the constant name.
 */
package com.ixtabex.network.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Travel document types
 *
 */
public enum DocType {

	VISA("1.DOC"),
	PASSPORT("2.DOC"),
	MILITARY("3.DOC"),
	NATIONAL_IDENTITY_DOCUMENT("5.DOC"), // ID Card
	ALIEN_RESIDENCE_DETAILS("7.DOC"),
	PERMANENT_RESIDENT_CARD("14.DOC"),
	REDRESS("15.DOC"),
	KNOWN_TRAVELER_NUMBER("16.DOC"),
	NON_STANDARD("17.DOC"), //other
	PASSPORT_CARD("21.DOC"),

	COUNTRY_OF_RESIDENCE("13.AUT"),
	DESTINATION_ADDRESS("12.AUT"),

	CONTACT_INFO("ContactInfo"),

    EMAIL("1.EAT"),

	PRIMARY_PHONE_NUMBER("5.PUT"),
	SECONDARY_PHONE_NUMBER("1.PUT");


	private final String code;

	private DocType(String code) {
		this.code = code;
	}

	/**
	 * Scans in declaration order and returns the first match. It returns null when nothing
	 * matches, including for a null argument, since equals(null) is false. For example, 2.DOC
	 * gives PASSPORT and 4.DOC gives null.
	 */
	public static DocType find(String code) {
		for (DocType type : values()) {
			if (type.code.equals(code)) {
				return type;
			}
		}
		return null;
	}

	public String getCode() {
		return code;
	}

	public static class TypeAdapter implements JsonDeserializer<DocType>, JsonSerializer<DocType> {
		@Override
		public DocType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// An unknown code yields a null value rather than a parse error.
			return find(json.getAsString());
		}

		@Override
		public JsonElement serialize(DocType src, Type typeOfSrc, JsonSerializationContext context) {
			// For example, PASSPORT is written as the JSON string 2.DOC.
			return new JsonPrimitive(src.getCode());
		}
	}
}
