package com.ixtabex.threeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.albedor.threeds.sdk.api.exceptions.SDKAlreadyInitializedException;
import com.albedor.threeds.sdk.api.configparameters.builder.ConfigurationBuilder;
import com.albedor.threeds.sdk.api.ui.logic.UiCustomization;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Initializing the 3-D Secure SDK succeeds once; a second initialization reaches the failure
 * callback instead of escaping to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDsInitializerTest {

    @Test
    public void secondInitializationIsReportedAsFailure() {
        Context context = ApplicationProvider.getApplicationContext();
        final List<String> outcomes = new ArrayList<>();
        final List<Exception> failures = new ArrayList<>();
        ThreeDsInitCallback callback = new ThreeDsInitCallback() {
            @Override
            public void onSuccess() {
                outcomes.add("success");
            }

            @Override
            public void onFailure(Exception e) {
                outcomes.add("failure");
                failures.add(e);
            }
        };
        ThreeDsInitializer initializer = new ThreeDsInitializer(new UiCustomization(),
                new ConfigurationBuilder().license("licence").build(), "en_GB");

        initializer.initialize(context, callback);
        initializer.initialize(context, callback);

        assertEquals(2, outcomes.size());
        assertEquals("success", outcomes.get(0));
        assertEquals("failure", outcomes.get(1));
        assertTrue(failures.get(0) instanceof SDKAlreadyInitializedException);
    }
}
