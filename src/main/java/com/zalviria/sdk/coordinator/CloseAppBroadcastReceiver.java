/*
 * Handles close and relaunch broadcasts, with the IS_EXIT_SURVEY extra choosing between two paths.
 * Without it, a live SDK registry gets injected and closes on the CLOSED_APP action. With no
 * registry, the SDK is relaunched from a notification using the URL and data extras. The
 * exit-survey path finalizes the study and relaunches, but only when all five required extras are
 * present.
 */
package com.zalviria.sdk.coordinator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalviria.sdk.ActivityRegistry;
import com.zalviria.sdk.CloseHandler;
import com.zalviria.sdk.ExitSurveyState;
import com.zalviria.sdk.facade.ZalviriaSDK;

public class CloseAppBroadcastReceiver extends BroadcastReceiver
{
   CloseHandler closeHandler;
   ExitSurveyState exitSurveyState;

   @Override
   public void onReceive(Context context, Intent intent)
   {
      // A missing extra counts as false, selecting the close or notification path.
      final boolean isExitSurvey = intent.getBooleanExtra("IS_EXIT_SURVEY", false);
      if (!isExitSurvey)
      {
         ActivityRegistry registry = SdkRegistry.component;
         if (registry != null)
         {
            // Injection fills closeHandler; only the CLOSED_APP action triggers close.
            registry.inject(this);
            if (intent.getAction().equals("com.zalviria.sdk.CLOSED_APP") && this.closeHandler != null)
            {
               this.closeHandler.close();
            }
         }
         else
         {
            // No registry means no running SDK component, so it is relaunched; any of these extras
            // may be null and is passed as-is.
            final String validUrl = intent.getStringExtra("VALID_URL");
            final String validData = intent.getStringExtra("VALID_DATA");
            final String resourceUrl = intent.getStringExtra("RESOURCE_URL");
            final String resourceData = intent.getStringExtra("RESOURCE_DATA");
            final String tag = intent.getStringExtra("TAG");
            final String welcomeUrl = intent.getStringExtra("WELCOME_URL");

            ZalviriaSDK.relaunch(context, ZalviriaSDK.RelaunchType.FROM_NOTIFICATION, tag, validUrl, validData, resourceUrl, resourceData, welcomeUrl);
         }
      }
      else
      {
         final String validUrl = intent.getStringExtra("VALID_URL");
         final String validData = intent.getStringExtra("VALID_DATA");
         final String resourceUrl = intent.getStringExtra("RESOURCE_URL");
         final String resourceData = intent.getStringExtra("RESOURCE_DATA");
         final String tag = intent.getStringExtra("TAG");

         // All five extras must be non-null, otherwise the broadcast is ignored. The welcome URL
         // is never read here and null is passed in its place.
         if (validUrl != null && validData != null && resourceData != null && resourceUrl != null && tag != null)
         {
            ZalviriaSDK.finalizeStudy();
            ZalviriaSDK.relaunch(context, ZalviriaSDK.RelaunchType.FROM_EXIT_SURVEY, tag, validUrl, validData, resourceUrl, resourceData, null);
         }
      }
   }
}
