package com.ixtabex.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.mobile.R;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.profile.view.AerclubDigitalCardFragment;
import com.ixtabex.profile.view.ProfileDashboardAerClubFragment;
import com.ixtabex.profile.view.ProfileMyTransactionsFragment;
import com.ixtabex.testing.AppStart;
import com.ixtabex.testing.Bookings;
import com.ixtabex.testing.InMemoryAndroidKeyStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An AerClub member's profile (a class of its own: each test class starts the app in a fresh
 * process): the drawer header opens the AerClub dashboard, whose card opens the digital card with
 * the member's name and club number, and whose transactions row opens her points history: the
 * points of two trips she booked signed in; her account settings ask the sign-in service for a
 * password reset email, also when she leaves them or the app before it answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AerClubJobTest {

    @After
    public void tearDown() {
        AccountStorageUtils.clear();
        Backend.stop();
    }

    @Test
    public void anAerClubMemberSeesTheDigitalCardAndTransactions() throws Exception {
        // She joined the club before (the backend's createAerClubAccount for her sign-in).
        String token = ProfileJobTest.idToken("auth0|aerclub-job", "ciara.doyle@example.com", "Ciara", "Doyle");
        Backend.start(8080);
        HttpURLConnection join = (HttpURLConnection) new URL("http://127.0.0.1:8080/mobile/loyalty/v1/profiles/createAerClubAccount").openConnection();
        join.setRequestMethod("POST");
        join.setRequestProperty("Authorization", "Bearer " + token);
        join.setRequestProperty("Content-Type", "application/json");
        join.setDoOutput(true);
        try (OutputStream out = join.getOutputStream()) {
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        String joined = new String(join.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher number = Pattern.compile("\"membershipID\":\"(\\d+)\"").matcher(joined);
        assertTrue(joined, number.find());

        InMemoryAndroidKeyStore.install();
        AccountStorageUtils.saveAuthorized(true);
        AccountStorageUtils.saveAuthToken(token);
        MainActivity main = AppStart.launch();
        // Two trips she booked signed in, which earned her points.
        String first = Bookings.book("DUB", "LHR", 3, List.of("Ciara"), "Doyle", 0, "low", token);
        String second = Bookings.book("DUB", "CDG", 5, List.of("Ciara", "Niall"), "Doyle", 0, "low", token);
        shadowOf(main).clearNextStartedActivities();
        ListView drawer = main.findViewById(R.id.left_drawer);
        ((HeaderViewListAdapter) drawer.getAdapter()).getView(0, null, drawer).performClick();
        ActivityController<ProfileActivity> profileApp = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ProfileActivity profile = profileApp.get();
        Fragment dashboard = null;
        for (int i = 0; i < 1200 && !(dashboard instanceof ProfileDashboardAerClubFragment && dashboard.getView() != null); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            dashboard = current(profile);
        }
        assertTrue("AerClub dashboard: " + dashboard, dashboard instanceof ProfileDashboardAerClubFragment);
        settle();

        // The card: the digital card shows the member's name and club number.
        dashboard.requireView().findViewById(R.id.aerclub_view_card).performClick();
        Fragment shownOn = dashboard;
        ProfileJobTest.until(() -> shownOn.getChildFragmentManager().findFragmentByTag("DIGITAL_CARD_DIALOG_TAG") != null
                && shownOn.getChildFragmentManager().findFragmentByTag("DIGITAL_CARD_DIALOG_TAG").getView() != null
                && AppStart.texts(shownOn.getChildFragmentManager().findFragmentByTag("DIGITAL_CARD_DIALOG_TAG").requireView()).contains(number.group(1)));
        Fragment card = dashboard.getChildFragmentManager().findFragmentByTag("DIGITAL_CARD_DIALOG_TAG");
        assertTrue("digital card: " + card, card instanceof AerclubDigitalCardFragment);
        List<String> cardTexts = AppStart.texts(card.requireView());
        assertTrue(cardTexts.toString(), cardTexts.contains("Ciara Doyle"));
        assertTrue(cardTexts.toString(), cardTexts.contains(number.group(1)));
        ((AerclubDigitalCardFragment) card).dismiss();
        settle();

        // Transactions: the points of both trips.
        dashboard.requireView().findViewById(R.id.profile_dashboard_my_transactions).performClick();
        ProfileJobTest.until(() -> history(profile).contains("Booking " + second));
        Fragment transactions = current(profile);
        assertTrue("transactions: " + transactions, transactions instanceof ProfileMyTransactionsFragment);
        List<String> history = history(profile);
        assertTrue(history.toString(), history.contains("Booking " + first));
        assertTrue(history.toString(), history.contains("Booking " + second));
        // Debits, then All again: both trips are still listed.
        TabLayout tabs = transactions.requireView().findViewById(R.id.profile_my_transactions_tabs);
        tabs.getTabAt(1).view.performClick();
        tabs.getTabAt(0).view.performClick();
        settle();
        assertTrue(history(profile).toString(), history(profile).containsAll(List.of("Booking " + first, "Booking " + second)));

        // Reset password from the account settings: the sign-in service takes the request for her
        // email (dbconnections/change_password) and the screen confirms it.
        profile.onBackPressed();
        settle();
        current(profile).requireView().findViewById(R.id.profile_dashboard_account_settings_view).performClick();
        ProfileJobTest.until(() -> current(profile).getView() != null && current(profile).requireView().findViewById(R.id.reset_password_title) != null);
        Fragment settings = current(profile);
        settings.requireView().findViewById(R.id.reset_password_title).performClick();
        Fragment confirmed = null;
        for (int i = 0; i < 1200 && confirmed == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            confirmed = settings.getChildFragmentManager().findFragmentByTag("ResetPasswordDialog");
        }
        assertTrue("reset confirmed: " + confirmed, confirmed instanceof DialogFragment);
        settle();
        List<String> shown = AppStart.texts(((DialogFragment) confirmed).requireDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(profile.getString(R.string.profile_reset_password_success_title)));

        // OK goes back to the dashboard. Asked again and left at once, the reset's answer arrives
        // after the settings have closed: the dashboard stays.
        ((DialogFragment) confirmed).requireDialog().findViewById(R.id.cta_dialog_primary_button).performClick();
        settle();
        assertTrue("dashboard: " + current(profile), current(profile) instanceof ProfileDashboardAerClubFragment);
        current(profile).requireView().findViewById(R.id.profile_dashboard_account_settings_view).performClick();
        ProfileJobTest.until(() -> current(profile) != settings && current(profile).getView() != null && current(profile).requireView().findViewById(R.id.reset_password_title) != null);
        current(profile).requireView().findViewById(R.id.reset_password_title).performClick();
        profile.onBackPressed();
        for (int i = 0; i < 3; i++) settle();
        assertTrue("dashboard: " + current(profile), current(profile) instanceof ProfileDashboardAerClubFragment);

        // Asked again and the app left for the home screen before the answer: back in the app,
        // the confirmation shows.
        current(profile).requireView().findViewById(R.id.profile_dashboard_account_settings_view).performClick();
        ProfileJobTest.until(() -> current(profile).getView() != null && current(profile).requireView().findViewById(R.id.reset_password_title) != null);
        Fragment again = current(profile);
        again.requireView().findViewById(R.id.reset_password_title).performClick();
        profileApp.pause().stop();
        for (int i = 0; i < 3; i++) settle();
        profileApp.start().resume();
        settle();
        Fragment shownAgain = again.getChildFragmentManager().findFragmentByTag("ResetPasswordDialog");
        assertTrue("reset confirmed: " + shownAgain, shownAgain instanceof DialogFragment && ((DialogFragment) shownAgain).requireDialog().isShowing());
    }

    private static Fragment current(ProfileActivity profile) {
        return profile.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The points history that the transactions screen lists. */
    private static List<String> history(ProfileActivity profile) {
        if (!(current(profile) instanceof ProfileMyTransactionsFragment) || current(profile).getView() == null) return List.of();
        RecyclerView list = current(profile).requireView().findViewById(R.id.profile_my_transactions_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return AppStart.texts(list);
    }

    /** Runs the replies that come in over the next second. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
