package com.ixtabex.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.auth0.android.provider.AuthenticationActivity;
import com.auth0.android.provider.RedirectActivity;
import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.checkin.CheckInJobTest;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.testing.AppStart;
import com.ixtabex.testing.Bookings;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Sign-in and log out through the sign-in service's web login: the drawer header opens the login
 * page in the browser (played here by the test, as the host's part), a wrong password gets the
 * page's message, the right one comes back to the app, which exchanges the code and shows the
 * member in the drawer header and Manage trips lists her trip; Log out in the drawer signs the
 * member out the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        AccountStorageUtils.clear();
        Backend.stop();
    }

    @Test
    public void drawerHeaderSignsTheMemberInAndLogOutSignsOut() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = AppStart.launch();
        installBrowser();
        post("http://127.0.0.1:8080/dbconnections/signup", "{\"email\":\"niamh.walsh@example.com\",\"password\":\"Shannon-2024\","
                + "\"given_name\":\"Niamh\",\"family_name\":\"Walsh\",\"connection\":\"EI-Profiles\"}");
        // Niamh booked a trip to Amsterdam on the airline's website, signed in there.
        String web = new JSONObject(post("http://127.0.0.1:8080/oauth/token", "{\"grant_type\":\"password\",\"client_id\":\"web\","
                + "\"username\":\"niamh.walsh@example.com\",\"password\":\"Shannon-2024\"}")).getString("id_token");
        Bookings.book("DUB", "AMS", 10, List.of("Niamh"), "Walsh", 0, "low", web);
        // The start's own work (the splash, the airports, then the location request) is over before
        // the tap; sign-in waits for the airports.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            AppStart.idle();
        }
        waitFor(() -> CountryUtils.Companion.getInstance().isDataLoaded());
        ListView drawer = main.findViewById(R.id.left_drawer);
        shadowOf(main).clearNextStartedActivities();
        ((HeaderViewListAdapter) drawer.getAdapter()).getView(0, null, drawer).performClick();

        ActivityController<AuthenticationActivity> login = openInBrowser(main);
        HttpURLConnection page = browse(shadowOf(login.get()).getNextStartedActivity().getData().toString(), null);
        String form = read(page);
        HttpURLConnection wrong = browse("https://127.0.0.1:8443/authorize", form(form, "niamh.walsh@example.com", "Shannon"));
        assertTrue(read(wrong).contains("Wrong email or password."));
        HttpURLConnection right = browse("https://127.0.0.1:8443/authorize", form(form, "niamh.walsh@example.com", "Shannon-2024"));
        assertEquals(302, right.getResponseCode());
        backToTheApp(login, right.getHeaderField("Location"));

        TextView name = ((ListView) main.findViewById(R.id.left_drawer)).findViewById(R.id.drawer_item_profile_name);
        waitFor(() -> "Niamh".contentEquals(name.getText()));
        assertTrue(AccountStorageUtils.isAuthorized());

        // Manage trips lists the member's trip, without a guest's sign-in and find buttons.
        CheckInJobTest.drawer(main, R.string.manage_trips);
        waitFor(() -> AppStart.texts(CheckInJobTest.current(main).requireView()).stream().anyMatch(t -> t.contains("Amsterdam")));
        List<String> trips = CheckInJobTest.screen(main);
        assertTrue(trips.toString(), trips.contains("Amsterdam") && trips.stream().noneMatch(t -> t.matches("My trips (sign in|find btn .*)")));
        main.onBackPressed();
        AppStart.idle();

        shadowOf(main).clearNextStartedActivities();
        int logout = drawer.getAdapter().getCount() - 1;
        drawer.performItemClick(null, logout, logout);
        AppStart.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        ActivityController<AuthenticationActivity> logOut = openInBrowser(main);
        HttpURLConnection bye = browse(shadowOf(logOut.get()).getNextStartedActivity().getData().toString(), null);
        assertEquals(302, bye.getResponseCode());
        backToTheApp(logOut, bye.getHeaderField("Location"));
        waitFor(() -> !AccountStorageUtils.isAuthorized());
        assertEquals(View.VISIBLE, main.findViewById(R.id.drawer_item_profile_log_in).getVisibility());
        assertEquals(View.GONE, name.getVisibility());
    }

    /**
     * Forgot password, from the login page that the drawer header opens: its reset form sent with
     * no email gets the page's message; with a member's email the service takes the request
     * (dbconnections/change_password) and the page confirms the email.
     */
    @Test
    public void forgotPasswordFromTheLoginPageAsksForAnEmailAndSendsTheReset() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = AppStart.launch();
        installBrowser();
        post("http://127.0.0.1:8080/dbconnections/signup", "{\"email\":\"ronan.kelly@example.com\",\"password\":\"Liffey-2024\","
                + "\"given_name\":\"Ronan\",\"family_name\":\"Kelly\",\"connection\":\"EI-Profiles\"}");
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            AppStart.idle();
        }
        waitFor(() -> CountryUtils.Companion.getInstance().isDataLoaded());
        ListView drawer = main.findViewById(R.id.left_drawer);
        shadowOf(main).clearNextStartedActivities();
        ((HeaderViewListAdapter) drawer.getAdapter()).getView(0, null, drawer).performClick();

        ActivityController<AuthenticationActivity> login = openInBrowser(main);
        String page = read(browse(shadowOf(login.get()).getNextStartedActivity().getData().toString(), null));
        Matcher link = Pattern.compile("<a href=\"([^\"]*)\">Don't remember your password\\?</a>").matcher(page);
        assertTrue(page, link.find());
        String reset = read(browse("https://127.0.0.1:8443" + unescape(link.group(1)), null));
        HttpURLConnection empty = browse("https://127.0.0.1:8443/dbconnections/change_password", resetForm(reset, ""));
        assertEquals(400, empty.getResponseCode());
        assertTrue(read(empty).contains("Please enter a valid email address."));
        HttpURLConnection sent = browse("https://127.0.0.1:8443/dbconnections/change_password", resetForm(reset, "ronan.kelly@example.com"));
        assertEquals(200, sent.getResponseCode());
        assertTrue(read(sent).contains("We've just sent you an email to reset your password."));
    }

    private static String resetForm(String page, String email) {
        StringBuilder body = new StringBuilder();
        Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").matcher(page);
        while (hidden.find()) {
            body.append(hidden.group(1)).append('=').append(encode(unescape(hidden.group(2)))).append('&');
        }
        return body.append("email=").append(encode(email)).toString();
    }

    /** A browser on the device: an app that views web pages (without a Custom Tabs service). */
    private void installBrowser() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.BrowserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
    }

    /** The SDK's activity that the app started opens the page in the browser, and goes to the background. */
    private static ActivityController<AuthenticationActivity> openInBrowser(Activity from) throws Exception {
        Intent start = shadowOf(from).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), start.getComponent().getClassName());
        ActivityController<AuthenticationActivity> controller = Robolectric.buildActivity(AuthenticationActivity.class, start).setup();
        waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        controller.pause().stop();
        return controller;
    }

    /** The browser hands the callback address to the app, as Android routes it: the SDK's redirect activity. */
    private void backToTheApp(ActivityController<AuthenticationActivity> controller, String callback) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(callback));
        assertTrue(app.getPackageManager().queryIntentActivities(view, 0).stream()
                .anyMatch(info -> info.activityInfo.name.equals(RedirectActivity.class.getName())));
        RedirectActivity redirect = Robolectric.buildActivity(RedirectActivity.class, view).setup().get();
        controller.newIntent(shadowOf(redirect).getNextStartedActivity()).restart().start().resume();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    // ---- the browser's part

    private static String form(String page, String email, String password) {
        StringBuilder body = new StringBuilder();
        Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").matcher(page);
        while (hidden.find()) {
            body.append(hidden.group(1)).append('=').append(encode(unescape(hidden.group(2)))).append('&');
        }
        return body.append("username=").append(encode(email)).append("&password=").append(encode(password)).toString();
    }

    private static String unescape(String value) {
        return value.replace("&quot;", "\"").replace("&gt;", ">").replace("&lt;", "<").replace("&amp;", "&");
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /** Opens the address as the browser does (GET, or POST of a form), without following a redirect. */
    private static HttpURLConnection browse(String address, String form) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(address).openConnection();
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("ixtabex.signin.truststore"))) {
            trusted.load(in, "changeit".toCharArray());
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        connection.setSSLSocketFactory(tls.getSocketFactory());
        connection.setInstanceFollowRedirects(false);
        if (form != null) {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        connection.getResponseCode();
        return connection;
    }

    private static String read(HttpURLConnection connection) throws Exception {
        InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String post(String address, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        return read(connection);
    }
}
