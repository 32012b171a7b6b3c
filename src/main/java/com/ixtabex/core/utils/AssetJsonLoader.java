/*
 * Reads a bundled asset through the application context into one string and parses it as JSON into
 * the requested class.
 */
package com.ixtabex.core.utils;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.network.utils.JsonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetJsonLoader {

    public static <T> T loadFromAssets(Class<? extends T> tClass, String assetPath) {
        StringBuilder buf = new StringBuilder();
        try {
            InputStream json = IxtaBexApplication.getAppContext().getAssets().open(assetPath);
            BufferedReader in = new BufferedReader(new InputStreamReader(json));
            String str;
            // readLine drops line terminators, so lines are joined with nothing between them.
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
        } catch (IOException e) {
            // A read failure is only printed, and whatever text was read before it, possibly none,
            // still goes to the JSON parser.
            e.printStackTrace();
        }
        return JsonUtils.fromJson(buf.toString(), tClass);
    }
}
