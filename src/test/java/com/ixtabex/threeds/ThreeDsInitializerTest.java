package com.ixtabex.threeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.albedor.threeds.sdk.api.exceptions.InvalidInputException;
import com.albedor.threeds.sdk.api.ui.logic.UiCustomization;
import com.ixtabex.threeds.utils.ThreeDsConfigFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The application initializes the 3-D Secure SDK at start with the configuration of
 * ThreeDsConfigFactory, whose licence was never issued: the SDK refuses it, and the refusal reaches
 * the failure callback instead of escaping to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDsInitializerTest {

    @Test
    public void theUnissuedLicenceIsRefusedAndReportedAsFailure() {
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
                ThreeDsConfigFactory.buildConfig(), "en_GB");

        initializer.initialize(context, callback);

        assertEquals(1, outcomes.size());
        assertEquals("failure", outcomes.get(0));
        assertTrue(failures.get(0) instanceof InvalidInputException);
    }
}
