/*
 * Entry Activity for invitation links. It decodes the link's data URI into JSON, takes out the
 * display type, web URL and an encoded payload, and derives a study code from the payload's cs
 * field. It then ends any running study, initializes ZalviriaSDK with these values, sends two
 * broadcasts, starts the app's own launcher Activity and finishes itself without showing any UI.
 */
package com.zalviria.sdk.intercept;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.zalviria.sdk.LinkPayloadUtils;
import com.zalviria.sdk.PayloadParser;
import com.zalviria.sdk.facade.ZalviriaSDK;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import lib.codec.util.bundle.BundleBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationLinkActivity extends Activity {

    /**
     * These defaults stand when the link is missing or cannot be parsed: empty URL and code, a
     * null payload and display type 0.
     */
    private String webUrl = "";
    private JSONObject payload = null;
    private int displayType = 0;
    private String studyCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Uri uri = null;
        if (intent != null){
            uri = intent.getData();
        }

        String invitationLinkPayload = "";
        if(uri != null){
            uri.toString();
            invitationLinkPayload = LinkPayloadUtils.decode(uri.toString());
        }

        JSONObject jObject = null;
        try {
            // An empty or malformed payload throws here and leaves jObject null, so init still
            // runs with the defaults.
            jObject = new JSONObject(invitationLinkPayload);
        } catch (JSONException e) {
            e.getMessage();
        }
        if(jObject != null) {
            // A link without dt gets 1, not the field default of 0.
            displayType = jObject.optInt("dt", 1);

            String payloadEncoded = "";
            try {
                webUrl = URLDecoder.decode(jObject.optString("wu", ""), "UTF-8");
                payloadEncoded = URLDecoder.decode(jObject.optString("vl", ""), "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The study code stays empty unless PayloadParser returns a payload; the cs value is
            // Base64-encoded before it goes through BundleBuilder.build.
            this.payload = PayloadParser.parse(payloadEncoded);
            if(payload != null) {
                String code = payload.optString("cs", "");

                String bundleBuilder = BundleBuilder.build(new String(Base64.encode(code.getBytes(), Base64.DEFAULT)), 1, 0);
                studyCode = bundleBuilder;
            }
        }

        // finalizeStudy runs first, so a study begun from an earlier link ends before the new one
        // starts; it does nothing when no registry exists.
        ZalviriaSDK.finalizeStudy();
        ZalviriaSDK.init(this, studyCode, webUrl, displayType, payload);

        Intent i = new Intent("com.zalviria.surveyapp.LOST_DATA");
        getApplicationContext().sendBroadcast(i);

        Intent i2 = new Intent("com.zalviria.surveyapp.CHECKLIST_DISMISS");
        getApplicationContext().sendBroadcast(i2);

        PackageManager pm = getPackageManager();
        // If the package has no launcher Activity nothing is started, but this Activity still
        // finishes.
        Intent launchIntent = pm.getLaunchIntentForPackage(getApplicationInfo().packageName);
        if (launchIntent != null) {
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(launchIntent);
        }

        finish();
    }

}
