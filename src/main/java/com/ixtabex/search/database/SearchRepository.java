/*
 * Gives screens one shared entry point for reading and writing the app's data through the content
 * resolver, either at once (query, insert, delete) or as CursorLoader and AsyncTaskLoader objects
 * that do the work off the main thread. Each method builds its URI from a DatabaseContract table
 * URI, sometimes with extra path segments such as coordinates/nearest or recent, and leaves
 * matching those paths to the provider. getInstance must first be called with a non-null context;
 * later calls return the same instance.
 */
package com.ixtabex.search.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.core.utils.UriUtils;
import com.ixtabex.search.database.DatabaseContract.AirportColumns;
import com.ixtabex.search.database.DatabaseContract.AirportsTable;
import com.ixtabex.search.database.DatabaseContract.BoardingPassColumns;
import com.ixtabex.search.database.DatabaseContract.BoardingPassesTable;
import com.ixtabex.search.database.DatabaseContract.BoxeverColumns;
import com.ixtabex.search.database.DatabaseContract.BoxeverTable;
import com.ixtabex.search.database.DatabaseContract.CountriesTable;
import com.ixtabex.search.database.DatabaseContract.RecentSearchesTable;

import java.util.List;
import java.util.Locale;

/**
 * Proxy class for creating basic database operations
 * Provides results in different mediums like {@link Cursor}s and {@link Loader}s
 */
@SuppressWarnings("WeakerAccess")
public class SearchRepository {

	private static SearchRepository instance;

	private Context appContext;

	/**
	 * appContext is always null here, so the application context is always stored; keeping it
	 * instead of the given context stops an activity from living as long as the singleton.
	 */
	private SearchRepository(Context context) {
		if (appContext == null) {
			appContext = context.getApplicationContext();
		}
	}

	/**
	 * Once the instance exists, the context argument is ignored, even when it is null.
	 */
	public static SearchRepository getInstance(Context context) {
		if (instance != null) {
			return instance;
		}
		if (context == null) {
			throw new IllegalArgumentException("Context must be not null");
		}
		return instance = new SearchRepository(context);
	}

	/**
	 * Aliases let the cursor tell apart the column names both tables share; for example,
	 * Airport.code becomes AirportCode and Country.code becomes CountryCode.
	 */
	private final String[] JOIN_PROJECTION = {
			"Airport." + AirportsTable.ID + " as Airport_id",
			"Airport." + AirportsTable.CODE + " as AirportCode",
			"Airport." + AirportsTable.MEANING + " as AirportMeaning",
			"Airport." + AirportsTable.ORDER_TYPE + " as AirportOrder",
			"Country." + CountriesTable.ID + " as Country_id",
			"Country." + CountriesTable.CODE + " as CountryCode",
			"Country." + CountriesTable.MEANING + " as CountryMeaning",
			"Country." + CountriesTable.REGION + " as CountryRegion"
	};

	public CursorLoader createAirportsLoader() {
		return new CursorLoader(appContext, UriUtils.appendPathSegment(AirportsTable.CONTENT_URI, "coordinates"), null, null, null, "Airports.meaning");
	}

	public CursorLoader createAirportListLoader() {
		return new CursorLoader(appContext, AirportsTable.CONTENT_URI, null, null, null,
				AirportColumns.MEANING);
	}

	public CursorLoader createBoardingPassesLoader() {
		return new CursorLoader(appContext, BoardingPassesTable
				.CONTENT_URI.buildUpon().build(), null, null, null, null);
	}

	public CursorLoader createBoardingPassesByPnrLoader(final String pnr) {
		return new CursorLoader(appContext, UriUtils.appendPathSegment(BoardingPassesTable
				.CONTENT_URI, BoardingPassesTable.PNR), null, null,
				new String[]{pnr}, null);
	}

	public CursorLoader createBoxeverLoader() {
		return new CursorLoader(appContext, UriUtils
				.appendPathSegment(BoxeverTable
						.CONTENT_URI, "get"), null, null, null, null);
	}

	/**
	 * The loader's result is the deleted row count from ContentResolver.delete, boxed as an
	 * Object; the bar code is read from the bundle key boardingSelectedCode and bound through the
	 * ? placeholder.
	 */
	public Loader createDeleteBarCodeLoader(final Bundle bundle) {
		return new AsyncTaskLoader(appContext) {
			@Override
			public Object loadInBackground() {
				return IxtaBexApplication.getAppContentResolver().delete(
						UriUtils
								.appendPathSegment(BoardingPassesTable
								.CONTENT_URI, DatabaseContract.BoardingPassesTable.BAR_CODE), BoardingPassColumns.BAR_CODE
								+ "=?", new String[]{bundle.getString("boardingSelectedCode")});
			}
		};
	}

	/**
	 * Orders rows by squared flat-earth distance and appends limit 1 to the sort clause, so only
	 * the closest row comes back. Locale.UK keeps a dot as the decimal separator, and the brackets
	 * around each %f keep a negative value valid SQL, as in latitude-(-33.900000).
	 */
	public CursorLoader createNearestAirportLoader(double latitude, double longitude) {
		return new CursorLoader(
				appContext,
				AirportsTable.CONTENT_URI
						.buildUpon()
						.appendPath("coordinates")
						.appendPath("nearest")
						.build(),
				null,
				null,
				null,
				String.format(Locale.UK, "((latitude-(%f))*(latitude-(%f)) + (longitude-(%f))*(longitude-(%f))*%f) limit 1",
						latitude,
						latitude,
						longitude,
						longitude,
						cosSquaredLatitude(latitude)));
	}

	/**
	 * Uses the same URI and ordering as createNearestAirportLoader but runs at once on the calling
	 * thread and returns the cursor, which the caller must close.
	 */
	public Cursor queryNearestAirport(double latitude, double longitude) {
		return IxtaBexApplication.getAppContentResolver().query(
				AirportsTable.CONTENT_URI
						.buildUpon()
						.appendPath("coordinates")
						.appendPath("nearest")
						.build(), null, null, null,
				String.format(Locale.UK, "((latitude-(%f))*(latitude-(%f)) + (longitude-(%f))*(longitude-(%f))*%f) limit 1",
						latitude,
						latitude,
						longitude,
						longitude,
						cosSquaredLatitude(latitude)));
	}

	public android.net.Uri insertBoxeverMessage(String message, String clazz) {
		ContentValues values = new ContentValues();
		values.put(BoxeverColumns.MESSAGE, message);
		values.put(BoxeverColumns.CLASS, clazz);
		return IxtaBexApplication.getAppContentResolver().insert(BoxeverTable.CONTENT_URI, values);
	}

	/**
	 * Records when the search happened as wall-clock epoch milliseconds.
	 */
	public void insertRecentSearch(String airport_code) {

		ContentValues values = new ContentValues();
		values.put(RecentSearchesTable.AIRPORT, airport_code);
		values.put(RecentSearchesTable.TIMESTAMP, System.currentTimeMillis());

		IxtaBexApplication.getAppContentResolver().insert(
				DatabaseContract.RecentSearchesTable.CONTENT_URI, values);

	}

	/**
	 * Retrieves the recent searched airports based on their availability for a given
	 * departure airport and filtered by the parameters specified
	 *
	 * @param departureCode the departure airport code
	 * @param validCodes    a list of valid airport codes for filtering, can be empty or null
	 */
	public Cursor queryRecentSearches(String departureCode, List<String> validCodes) {
		// The filter becomes the whole selection string; when validCodes is null or empty it is
		// null, so no code filter is passed.
		String discardFilter = buildAirportCodeFilter(validCodes);

		return IxtaBexApplication.getAppContentResolver().query(UriUtils
						.appendPathSegment(AirportsTable.CONTENT_URI, "recent"), JOIN_PROJECTION, discardFilter,
				new String[]{departureCode, departureCode}, null);
	}

	/**
	 * Builds a bracketed, comma-separated list of quoted codes. For DUB and STN it starts with "
	 * (", adds " 'DUB'," and " 'STN',", drops the trailing comma and adds " ) ", giving " ( 'DUB',
	 * 'STN' ) ". String.valueOf turns a null entry into the text null.
	 */
	private String buildAirportCodeFilter(List<String> validCodes) {
		String validAirportsCodes = null;
		if (validCodes != null && !validCodes.isEmpty()) {
			StringBuilder stringBuilder = new StringBuilder(" (");
			for (String code : validCodes) {
				// quotes are doubled so a code cannot end the SQL string literal
				stringBuilder.append(" '").append(String.valueOf(code).replace("'", "''")).append("',");
			}
			stringBuilder.deleteCharAt(stringBuilder.length() - 1).append(" ) ");
			validAirportsCodes = stringBuilder.toString();
		}
		return validAirportsCodes;
	}

	// Scale factor for longitude differences in the squared-distance ordering
	private static double cosSquaredLatitude(double latitude) {
		// Squares the cosine of the latitude: at 60 degrees the cosine is 0.5, so a degree of
		// longitude counts 0.25 as much as a degree of latitude in the squared distance, since
		// meridians converge toward the poles.
		return Math.pow(Math.cos(Math.toRadians(latitude)), 2);
	}

	/**
	 * Deletes by _id through the boxever/remove/id path, binding the id as a string argument.
	 */
	public void deleteBoxeverById(long id) {
		IxtaBexApplication
				.getAppContentResolver()
				.delete(BoxeverTable.CONTENT_URI.buildUpon()
						.appendPath("remove")
						.appendPath("id")
						.build(), BoxeverColumns.ID + "=?", new String[]{String.valueOf(id)});
	}
}
