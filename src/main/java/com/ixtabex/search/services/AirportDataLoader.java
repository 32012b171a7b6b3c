/*
 * Rebuilds the airport reference tables from the AirportsResponse given at construction.
 * Countries, airports, one state per airport, route relations and business fare routes are each
 * flattened into their own ContentValues list. The existing rows are then deleted and the new
 * lists are bulk-inserted through the content resolver. A null response or a null country list
 * gives false and leaves the tables untouched. Otherwise the result is true. deliverResult caches
 * the result for onStartLoading to hand back.
 */
package com.ixtabex.search.services;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.ixtabex.search.database.DatabaseContract;
import com.ixtabex.search.model.Airport;
import com.ixtabex.search.model.AirportJson;
import com.ixtabex.search.model.AirportsResponse;
import com.ixtabex.search.model.Country;
import com.ixtabex.search.model.CountryJson;
import com.ixtabex.search.model.State;

import java.util.ArrayList;
import java.util.Iterator;

public class AirportDataLoader extends AsyncTaskLoader<Boolean> {
    /**
     * Parsed data supplied by the caller. It is only read, in loadInBackground.
     */
    private final AirportsResponse airportsResponse;
    private Context context;
    /**
     * Last delivered result. It is null until the first delivery and is handed back by
     * onStartLoading.
     */
    private Boolean result;

    public AirportDataLoader(Context context, AirportsResponse countryJsonArray) {
        super(context);
        this.context = context;
        this.airportsResponse = countryJsonArray;
    }

    @Override
    public void deliverResult(Boolean data) {
        this.result = data;
        super.deliverResult(data);
    }

    @Override
    public Boolean loadInBackground() {
        // One row list per table. Every list is filled completely before any delete or insert
        // runs.
        ArrayList countries = new ArrayList();
        ArrayList airports = new ArrayList();
        ArrayList states = new ArrayList();
        ArrayList relations = new ArrayList();
        ArrayList fares = new ArrayList();
        ContentResolver resolver = this.context.getContentResolver();
        // A null response or country list skips all deletes and inserts and falls through to
        // return false.
        if (!(this.airportsResponse == null || this.airportsResponse.getCountryList() == null)) {
            for (Country countryJson : this.airportsResponse.getCountryList()) {
                ContentValues values = new ContentValues();
                values.put("code", countryJson.getCode());
                values.put("meaning", countryJson.getMeaning());
                values.put("region", countryJson.getRegion());
                countries.add(values);
                for (AirportJson airportJson : countryJson.getAirports()) {
                    Airport airport = airportJson.getAirport();
                    ContentValues values2 = new ContentValues();
                    values2.put("code", airport.getCode());
                    // Each airport row carries its parent country's code, which links airports
                    // back to countries.
                    values2.put("countryCode", countryJson.getCode());
                    values2.put("meaning", airport.getMeaning());
                    values2.put("orderType", Integer.valueOf(airport.getOrder()));
                    airports.add(values2);
                    // Every airport produces exactly one state row keyed back by airportCode, so a
                    // state shared by several airports appears once per airport.
                    State state = airport.getState().getState();
                    ContentValues values3 = new ContentValues();
                    values3.put("code", state.getCode());
                    values3.put("meaning", state.getMeaning());
                    values3.put("orderType", Integer.valueOf(state.getOrder()));
                    values3.put("airportCode", airport.getCode());
                    states.add(values3);
                    String code = airport.getCode();
                    // One relation per reachable destination airport
                    Iterator it = airportJson.getAirport().getDestinations().iterator();
                    // Each destination is a country, and every airport in it becomes one
                    // fromCode/toCode row. For example, destinations of two countries with 3 and 2
                    // airports add 5 relation rows for this airport.
                    while (it.hasNext()) {
                        for (AirportJson airport2 : ((CountryJson) it.next()).getCountry().getAirports()) {
                            ContentValues values4 = new ContentValues();
                            values4.put("fromCode", code);
                            values4.put("toCode", airport2.getAirport().getCode());
                            relations.add(values4);
                        }
                    }
                }
            }
            // Business fares are plain route strings, and each becomes one row.
            for (String route : this.airportsResponse.getBusinessFares()) {
                ContentValues values5 = new ContentValues();
                values5.put("route", route);
                fares.add(values5);
            }
            // Deletes run child tables first: relations, then states, airports and countries.
            // Business fares are cleared as well, so each run replaces them.
            resolver.delete(DatabaseContract.RelationsTable.CONTENT_URI, null, null);
            resolver.delete(DatabaseContract.StatesTable.CONTENT_URI, null, null);
            resolver.delete(DatabaseContract.AirportsTable.CONTENT_URI, null, null);
            resolver.delete(DatabaseContract.CountriesTable.CONTENT_URI, null, null);
            resolver.delete(DatabaseContract.BusinessFaresTable.CONTENT_URI, null, null);
            // Inserts run from parent to child: countries, then airports, states and relations,
            // with business fares last.
            resolver.bulkInsert(DatabaseContract.CountriesTable.CONTENT_URI, (ContentValues[]) countries.toArray(new ContentValues[countries.size()]));
            resolver.bulkInsert(DatabaseContract.AirportsTable.CONTENT_URI, (ContentValues[]) airports.toArray(new ContentValues[airports.size()]));
            resolver.bulkInsert(DatabaseContract.StatesTable.CONTENT_URI, (ContentValues[]) states.toArray(new ContentValues[states.size()]));
            resolver.bulkInsert(DatabaseContract.RelationsTable.CONTENT_URI, (ContentValues[]) relations.toArray(new ContentValues[relations.size()]));
            resolver.bulkInsert(DatabaseContract.BusinessFaresTable.CONTENT_URI, (ContentValues[]) fares.toArray(new ContentValues[fares.size()]));
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    protected void onStartLoading() {
        // Hands back a cached result. When none is cached, this method does nothing.
        if (this.result != null) {
            deliverResult(this.result);
        }
    }
}
