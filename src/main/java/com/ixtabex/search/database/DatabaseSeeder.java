/*
 * Fills the reference tables in one transaction from bundled airport data read by
 * AirportDataReader. seed loads the response, returns without writing when it or its country list
 * is missing or empty, then runs three steps in a fixed order on a fresh instance. collectValues
 * flattens the nested country, airport, state and destination tree into ContentValues lists,
 * setCoordinatesValues adopts the coordinate rows as loaded, and writeValues inserts every list.
 * The lists are the only state these steps share, so the collecting steps must finish before
 * writeValues runs.
 */
package com.ixtabex.search.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.search.database.DatabaseContract.AirportColumns;
import com.ixtabex.search.database.DatabaseContract.BusinessFaresColumns;
import com.ixtabex.search.database.DatabaseContract.CountryColumns;
import com.ixtabex.search.database.DatabaseContract.RelationColumns;
import com.ixtabex.search.database.DatabaseContract.StateColumns;
import com.ixtabex.search.model.Airport;
import com.ixtabex.search.model.AirportJson;
import com.ixtabex.search.model.AirportsResponse;
import com.ixtabex.search.model.Country;
import com.ixtabex.search.model.CountryJson;
import com.ixtabex.search.model.State;
import com.ixtabex.search.services.AirportDataReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Populates the database with initial data
 */
class DatabaseSeeder {

	/**
	 * One list per target table; each ContentValues is one row, keyed by the column names from
	 * DatabaseContract.
	 */
	private List<ContentValues> countryValues = new ArrayList<>();

	private List<ContentValues> airportValues = new ArrayList<>();

	private List<ContentValues> stateValues = new ArrayList<>();

	private List<ContentValues> relationValues = new ArrayList<>();

	private List<ContentValues> businessFareValues = new ArrayList<>();

	private List<ContentValues> coordinatesValues = new ArrayList<>();

	/**
	 * Private so that seed is the only entry point, building a throwaway instance on each call.
	 */
	private DatabaseSeeder() {
	}

	/**
	 * Expects an already-open database and uses the application context only to read the bundled
	 * data.
	 */
	static void seed(SQLiteDatabase db) {
		final Context context = IxtaBexApplication.getAppContext();

		AirportsResponse airportsResponse = AirportDataReader.loadAirportsResponse(context);


		if (airportsResponse == null || airportsResponse.getCountryList() == null ||
				airportsResponse.getCountryList().isEmpty()) {
			return;
		}

		final DatabaseSeeder databaseSeeder = new DatabaseSeeder();
		databaseSeeder.collectValues(airportsResponse);
		databaseSeeder.setCoordinatesValues(AirportDataReader.loadCoordinates(context));
		databaseSeeder.writeValues(db);
	}

	private void collectValues(final AirportsResponse airportsResponse) {
		for (Country count : airportsResponse.getCountryList()) {
			final ContentValues countryContent = new ContentValues();
			countryContent.put(CountryColumns.CODE, count.getCode());
			countryContent.put(CountryColumns.MEANING, count.getMeaning());
			countryContent.put(CountryColumns.REGION, count.getRegion());

			countryValues.add(countryContent);

			// Airports are nested inside their country, so the country code comes from the outer
			// loop variable, not from the airport.
			for (AirportJson ap : count.getAirports()) {
				final Airport airport = ap.getAirport();

				final ContentValues airportContent = new ContentValues();
				airportContent.put(AirportColumns.CODE, airport.getCode());
				airportContent.put(AirportColumns.COUNTRY_CODE, count.getCode());
				airportContent.put(AirportColumns.MEANING, airport.getMeaning());
				airportContent.put(AirportColumns.ORDER_TYPE, airport.getOrder());

				airportValues.add(airportContent);

				// A state row is added for every airport and tagged with that airport's code, so
				// one state appears once per airport in it.
				final State state = airport.getState().getState();
				final ContentValues stateContent = new ContentValues();
				stateContent.put(StateColumns.CODE, state.getCode());
				stateContent.put(StateColumns.MEANING, state.getMeaning());
				stateContent.put(StateColumns.ORDER_TYPE, state.getOrder());
				stateContent.put(StateColumns.AIRPORT_CODE, airport.getCode());

				stateValues.add(stateContent);

				final String airportCode = airport.getCode();

				// Destinations are grouped by country, and every airport of every destination
				// country gives one route row; an airport whose destination countries hold 2 and 3
				// airports adds 5 relation rows from its code.
				for (CountryJson c : ap.getAirport().getDestinations()) {
					Country country = c.getCountry();
					List<AirportJson> airports = country.getAirports();
					for (AirportJson airportJson : airports) {
						ContentValues relationContent = new ContentValues();
						relationContent.put(RelationColumns.FROM_CODE, airportCode);
						relationContent.put(RelationColumns.TO_CODE, airportJson.getAirport().getCode());
						relationValues.add(relationContent);
					}

				}

			}

		}
		// Business fares sit at the top level of the response, outside the country loop.
		for (String s : airportsResponse.getBusinessFares()) {
			final ContentValues businessFareContent = new ContentValues();
			businessFareContent.put(BusinessFaresColumns.ROUTE, s);
			businessFareValues.add(businessFareContent);
		}

	}

	/**
	 * Runs every insert in one transaction: if any insert throws, the exception is logged,
	 * setTransactionSuccessful is skipped, and endTransaction rolls back all tables, so no partial
	 * seed is kept.
	 */
	private void writeValues(final SQLiteDatabase db) {
		db.beginTransaction();
		try {

			for (ContentValues cv : countryValues) {
				// CONFLICT_REPLACE replaces an existing row that clashes on a unique or primary
				// key instead of failing the insert.
				db.insertWithOnConflict("Country", null, cv,
						SQLiteDatabase.CONFLICT_REPLACE);
			}

			for (ContentValues cv : airportValues) {
				db.insertWithOnConflict("Airport", null, cv,
						SQLiteDatabase.CONFLICT_REPLACE);
			}

			// The remaining tables go through InsertHelper with no conflict mode given here; a new
			// helper is made for each table because a helper is bound to one table name.
			DatabaseUtils.InsertHelper helper = new DatabaseUtils.InsertHelper(db,
					"State");

			for (ContentValues cv : stateValues) {
				helper.insert(cv);
			}

			helper = new DatabaseUtils.InsertHelper(db, "Relation");

			for (ContentValues cv : relationValues) {
				helper.insert(cv);
			}

			helper = new DatabaseUtils.InsertHelper(db, "BusinessFare");

			for (ContentValues cv : businessFareValues) {
				helper.insert(cv);
			}

			helper = new DatabaseUtils.InsertHelper(db, "Coordinates");
			for (ContentValues cv : coordinatesValues) {
				helper.insert(cv);
			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
			LogUtils2.logException(e);
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Keeps the caller's list itself, not a copy, replacing the empty list the field started with.
	 */
	private void setCoordinatesValues(List<ContentValues> readAirportsCoordinates) {
		this.coordinatesValues = readAirportsCoordinates;
	}
}
