/*
 * Static helpers that read bundled assets. loadAirportsResponse parses the airport JSON asset as
 * an array and returns its first element. loadCoordinates turns the coordinates text asset into
 * ContentValues rows of code, latitude and longitude. Failures are logged rather than thrown, so
 * the first method then gives null and the second gives the rows read before the failure. The
 * private constructor prevents instances.
 */
package com.ixtabex.search.services;

import android.content.ContentValues;
import android.content.Context;

import androidx.annotation.Nullable;

import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.network.utils.JsonUtils;
import com.ixtabex.search.model.AirportsResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AirportDataReader {
    private static final int STATUS_DONE = 2;
    private static final int STATUS_FAILED = 1;
    private static final int STATUS_IDLE = 0;

    private AirportDataReader() {
    }

    private static void closeQuietly(BufferedReader bufferedReader) {
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                LogUtils2.logException(e);
            }
        }
    }

    public static AirportsResponse loadAirportsResponse(Context context) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("airport.json");
            AirportsResponse[] responses = JsonUtils.fromJson(inputStream, AirportsResponse[].class);
            // A null or empty array means there is no data and yields null. Open and parse
            // failures also yield null, through the catch below.
            if (responses == null || responses.length <= 0) {
                return null;
            }
            // Only the first response is used, and any further array elements are ignored.
            return responses[0];
        } catch (Exception e) {
            LogUtils2.logException(e);
            return null;
        } finally {
            // The stream is closed here whether or not parsing succeeded.
            closeStreamQuietly(inputStream);
        }
    }

    /**
     * Never returns null. Any exception, such as a malformed number or a line with fewer than
     * three fields, keeps the rows parsed before it. For example, a failure on the fourth line
     * returns three rows.
     */
    public static List<ContentValues> loadCoordinates(Context context) {
        ArrayList<ContentValues> arrayList = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("airport_coordinates.txt"), StandardCharsets.UTF_8));
            String readLine = bufferedReader.readLine();
            while (readLine != null) {
                // Each line holds: code latitude longitude
                String[] split = readLine.split(" ");
                String str = split[0];
                // parts[1] is latitude and parts[2] is longitude, as in the comment above.
                double parseDouble = Double.parseDouble(split[2]);
                double parseDouble2 = Double.parseDouble(split[1]);
                ContentValues contentValues = new ContentValues();
                contentValues.put("code", str);
                contentValues.put("latitude", Double.valueOf(parseDouble2));
                contentValues.put("longitude", Double.valueOf(parseDouble));
                arrayList.add(contentValues);
                readLine = bufferedReader.readLine();
            }
            // The reader is closed before returning, and the finally block closes it again, which
            // BufferedReader allows.
            closeQuietly(bufferedReader);
            return arrayList;
        } catch (Exception e) {
            LogUtils2.logException(e);
            return arrayList;
        } finally {
            closeQuietly(bufferedReader);
        }
    }

    /**
     * Counterpart of closeQuietly for raw streams. It accepts null for the case where the asset
     * never opened.
     */
    private static void closeStreamQuietly(@Nullable InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
                LogUtils2.logException(e);
            }
        }
    }
}
