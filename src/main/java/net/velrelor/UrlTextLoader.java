/*
 * Background loader that reads the text at a URL through Firebase Performance's monitored stream
 * and returns it as one string with line breaks dropped.
 */
package net.velrelor;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.ixtabex.core.utils.LogUtils2;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class UrlTextLoader extends AsyncTaskLoader<String> {

    private final String url;

    public UrlTextLoader(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    public String loadInBackground() {
        // Starting from an empty string means a failure returns empty text, not null.
        String result = "";
        try {
            java.net.URL urlF = new URL(url);
            BufferedReader rd = new BufferedReader(new InputStreamReader(FirebasePerfUrlConnection.openStream(urlF)));
            String line;
            // readLine strips line terminators, so lines join with nothing between them: "a\nb"
            // becomes "ab".
            while ((line = rd.readLine()) != null) {
                result += line;
            }
            rd.close();
        } catch (Exception e) {
            LogUtils2.logException(e);
        }

        return result;
    }
}
