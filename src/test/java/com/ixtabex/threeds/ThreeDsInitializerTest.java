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
 * The application initializes the 3-D Secure SDK at start; a second initialization reaches the
 * failure callback instead of escaping to the caller.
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

        // The application initialized the SDK when it started, so this is the second time.
        initializer.initialize(context, callback);

        assertEquals(1, outcomes.size());
        assertEquals("failure", outcomes.get(0));
        assertTrue(failures.get(0) instanceof SDKAlreadyInitializedException);
    }
}
