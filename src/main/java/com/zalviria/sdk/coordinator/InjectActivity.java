/*
 * Trampoline activity that reads its extras, configures the SDK's log level, cookie clearing and
 * exit survey, and then calls init or show with the tag. It finishes inside onCreate, so it never
 * shows UI of its own.
 */
package com.zalviria.sdk.coordinator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalviria.sdk.facade.ZalviriaSDK;
import com.zalviria.sdk.log.LOG_LEVEL;

public class InjectActivity extends Activity
{
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      String tag = null;
      boolean clearCookies = false;
      boolean useExitSurvey = false;
      boolean useInit = false;
      // Used as an index into LOG_LEVEL.values(); 5 is the default. A value outside the enum's
      // range throws ArrayIndexOutOfBoundsException at the setDebugLevel call.
      int logLevelIndex = 5;

      Intent intent = getIntent();
      if (intent != null)
      {
         tag = getIntent().getStringExtra("TAG");
         clearCookies = getIntent().getBooleanExtra("CLEAR_COOKIES", false);
         useExitSurvey = getIntent().getBooleanExtra("USE_EXIT_SURVEY", false);
         useInit = getIntent().getBooleanExtra("USE_INIT_METHOD", false);
         logLevelIndex = getIntent().getIntExtra("LOG_LEVEL", 5);
      }

      ZalviriaSDK.setDebugLevel(LOG_LEVEL.values()[logLevelIndex]);

      if (clearCookies)
      {
         ZalviriaSDK.clearExpirationData();
      }

      if (useExitSurvey)
      {
         ZalviriaSDK.useExitSurvey();
      }

      // USE_INIT_METHOD chooses init over show, and both receive the same tag, which may be null.
      if (useInit)
      {
         ZalviriaSDK.init(this, tag);
      }
      else
      {
         ZalviriaSDK.show(this, tag);
      }

      finish();
   }
}
