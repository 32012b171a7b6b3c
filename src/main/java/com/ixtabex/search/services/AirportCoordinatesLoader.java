/*
 * Reads the bundled airport coordinates asset on a background thread and turns each
 * space-separated line into a row of code, latitude and longitude. All rows are then bulk-inserted
 * into the coordinates table through the content resolver. The result is true once the insert has
 * been issued and false when opening or reading the asset fails. deliverResult caches the result
 * so that onStartLoading can hand it back without reading the file again.
 */
package com.ixtabex.search.services;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.search.database.DatabaseContract;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AirportCoordinatesLoader extends AsyncTaskLoader<Boolean> {
    private static final int STATUS_DONE = 2;
    private static final int STATUS_FAILED = 1;
    private static final int STATUS_IDLE = 0;
    /**
     * Last delivered result. It is null until the first delivery and is read by onStartLoading.
     */
    private Boolean result;

    public AirportCoordinatesLoader(Context context) {
        super(context);
    }

    /**
     * Logs a close failure instead of throwing it, so the method can also run from the finally
     * block after the reader has already been closed.
     */
    private void closeQuietly(BufferedReader bufferedReader) {
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                LogUtils2.logException(e);
            }
        }
    }

    @Override
    public void deliverResult(Boolean data) {
        this.result = data;
        super.deliverResult(data);
    }

    @Override
    public Boolean loadInBackground() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(getContext().getAssets().open("airport_coordinates.txt"), "UTF-8"));
            String line = reader.readLine();
            ContentResolver resolver = getContext().getContentResolver();
            ArrayList values = new ArrayList();
            while (line != null) {
                // Each line holds: code latitude longitude
                String[] parts = line.split(" ");
                String airportCode = parts[0];
                // Indexes follow the line layout: parts[1] is latitude and parts[2] is longitude,
                // so "XYZ 51.5 -0.1" stores latitude 51.5 and longitude -0.1.
                double doubleValue = Double.valueOf(parts[2]);
                double doubleValue2 = Double.valueOf(parts[1]);
                ContentValues values2 = new ContentValues();
                values2.put("code", airportCode);
                values2.put("latitude", Double.valueOf(doubleValue2));
                values2.put("longitude", Double.valueOf(doubleValue));
                values.add(values2);
                line = reader.readLine();
            }
            // The reader is closed before the database write. The finally block closes it a second
            // time, which BufferedReader allows.
            closeQuietly(reader);
            // All rows go in one bulkInsert after the whole file has been read, so an I/O error
            // partway through inserts nothing.
            resolver.bulkInsert(DatabaseContract.CoordinatesTable.CONTENT_URI, (ContentValues[]) values.toArray(new ContentValues[0]));
            return Boolean.TRUE;
        } catch (IOException e) {
            LogUtils2.logException(e);
            return Boolean.FALSE;
        } finally {
            closeQuietly(reader);
        }
    }

    @Override
    protected void onStartLoading() {
        // Hands back a cached result. When none is cached, this method does nothing.
        if (this.result != null) {
            deliverResult(this.result);
        }
    }
}
