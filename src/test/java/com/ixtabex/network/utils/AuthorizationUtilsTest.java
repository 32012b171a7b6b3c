package com.ixtabex.network.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthorizationUtilsTest {

    /**
     * A sign-in counts only while its expiry lies ahead: a passed or missing expiry, or a cleaned
     * session, is signed out.
     */
    @Test
    public void sessionIsAuthorisedOnlyUntilItsExpiry() {
        AuthorizationUtils.saveAuthorized(true);
        AuthorizationUtils.saveExpiry(String.valueOf(System.currentTimeMillis() + 60_000L));
        assertTrue(AuthorizationUtils.isAuthorised());

        AuthorizationUtils.saveExpiry(String.valueOf(System.currentTimeMillis() - 1_000L));
        assertFalse(AuthorizationUtils.isAuthorised());

        AuthorizationUtils.saveExpiry(String.valueOf(System.currentTimeMillis() + 60_000L));
        AuthorizationUtils.clean();
        assertFalse(AuthorizationUtils.isAuthorised());
    }
}
