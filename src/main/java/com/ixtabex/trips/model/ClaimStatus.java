/*
 * Lists the claim states, pairing each with a lowercase code and a colour resource, and turns a
 * state into display text read from Android resources. The nested Gson adapter converts between a
 * state and its code string, using find when reading. JSON therefore carries the code strings,
 * while the model classes' parcels carry the ordinal. Of the two text methods, the detailed one
 * changes the wording for CLAIM and AWARDED and passes every other state to the short one.
 */
package com.ixtabex.trips.model;

import android.content.res.Resources;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import com.ixtabex.mobile.R;

import java.lang.reflect.Type;

public enum ClaimStatus {
	/**
	 * Declaration order sets each ordinal, and the model classes write ordinals into parcels, so
	 * inserting or reordering constants changes how stored parcels decode.
	 */
	EXPIRED("expired", R.color.palette_dark_storm),
	AWAITING("early", R.color.palette_dark_storm),
	AWARDED("awarded", R.color.palette_dark_city_green),
	SUBMITTED("submitted", R.color.palette_dark_storm),
	CLAIM("allowed", R.color.palette_error_red);


	private final String code;

	private final int resColour;

	ClaimStatus(final String code, final int resColour) {
		this.code = code;
		this.resColour = resColour;
	}

	/**
	 * Matches codes ignoring case, so "Awarded" or "AWARDED" both give AWARDED. An unknown code or
	 * null gives null rather than throwing.
	 */
	public static ClaimStatus find(String code) {
		for (ClaimStatus claimStatus : ClaimStatus.values()) {
			if (claimStatus.code.equalsIgnoreCase(code)) {
				return claimStatus;
			}
		}
		return null;
	}

	/**
	 * Returns the detailed string to display for a status.
	 *
	 * @param status          The current status
	 * @param res             Resources to read the strings from
	 * @param points          Points awarded
	 * @param txtSubmittedRef reference, if necessary
	 * @return The appropriate string
	 */
	public static String getDetailedDisplayLoyalty(ClaimStatus status, Resources res, int points, String txtSubmittedRef) {
		// Where getDisplayLoyalty returns null when resources are missing, this method returns an
		// empty string.
		if (res == null) {
			return "";
		}

		if (status == null) {
			return res.getString(R.string.my_trips_reclaiming_status_loading);
		}

		switch (status) {
			case CLAIM:
				return res.getString(R.string.my_trips_reclaiming_detail_status_claim);
			case AWARDED:
				// The points are passed as the format argument of the string resource.
				return res.getString(R.string.my_trips_reclaiming_detail_status_awarded, points);
			default:
				return getDisplayLoyalty(status, res, points, txtSubmittedRef);
		}
	}

	/**
	 * Equivalent to the four-argument form with no reference, so SUBMITTED always gets the text
	 * without a reference.
	 */
	public static String getDisplayLoyalty(ClaimStatus status, Resources res, int points) {
		return getDisplayLoyalty(status, res, points, null);
	}

	public int getResColour() {
		return resColour;
	}

	public static String getDisplayLoyalty(ClaimStatus status, Resources res, int points, String txtSubmittedRef) {
		if (res == null) {
			return null;
		}

		if (status == null) {
			return res.getString(R.string.my_trips_reclaiming_status_loading);
		}

		switch (status) {
			case EXPIRED:
				return res.getString(R.string.my_trips_reclaiming_status_expired);
			case AWAITING:
				return res.getString(R.string.my_trips_reclaiming_status_waiting);
			case AWARDED:
				return res.getString(R.string.my_trips_reclaiming_status_awarded, points);
			case SUBMITTED:
				// With a reference such as "R1", the reference is formatted into the submitted
				// text. With null, the plain submitted text is used.
				return txtSubmittedRef != null ? res.getString(R.string.my_trips_reclaiming_status_submitted_with_reference, txtSubmittedRef) : res.getString(R.string.my_trips_reclaiming_status_submitted);
			case CLAIM:
				return res.getString(R.string.my_trips_reclaiming_status_claim);
			default:
				return res.getString(R.string.my_trips_reclaiming_status_loading);
		}
	}

	public static class ClaimStatusAdapter implements JsonDeserializer<ClaimStatus>, JsonSerializer<ClaimStatus> {

		@Override
		public ClaimStatus deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
			// An unknown code becomes null rather than an error.
			return ClaimStatus.find(json.getAsString());
		}

		@Override
		public JsonElement serialize(ClaimStatus src, Type type, JsonSerializationContext context) {
			// Writes the code, not the enum name, so AWAITING is written as "early", which find
			// maps back to AWAITING.
			return new JsonPrimitive(src.code);
		}
	}
}
