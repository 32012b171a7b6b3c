package com.ixtabex.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.DatePicker;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.checkin.CheckInJobTest;
import com.ixtabex.mobile.R;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.profile.view.ProfileAboutMeFragment;
import com.ixtabex.profile.view.ProfileAddCompanionFragment;
import com.ixtabex.profile.view.ProfileDashboardBasicFragment;
import com.ixtabex.profile.view.verification.AerClubUpgradedConfirmationFragment;
import com.ixtabex.profile.view.ProfileTravelCompanionsFragment;
import com.ixtabex.testing.AppStart;
import com.ixtabex.testing.InMemoryAndroidKeyStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Profile: a signed-in user taps the drawer header; ProfileActivity loads the profile from the
 * backend and shows the dashboard for the member's tier, greeting the member by name; a companion
 * without names is refused, two added from it are both listed; the member then joins AerClub from
 * the dashboard and home shows the club's verification screen. My details keep a saved passport and
 * send a changed email its verification mail.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    @After
    public void tearDown() {
        AccountStorageUtils.clear();
        Backend.stop();
    }

    /** The sign-in service's ID token as the app keeps it after a sign-in. */
    private static String idToken() {
        return idToken("auth0|profile-job", "aoife.byrne@example.com", "Aoife", "Byrne");
    }

    static String idToken(String sub, String email, String first, String last) {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        String header = Base64.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8), flags);
        String claims = "{\"sub\":\"" + sub + "\",\"email\":\"" + email + "\",\"given_name\":\"" + first + "\","
                + "\"family_name\":\"" + last + "\",\"email_verified\":true,\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        return header + "." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".signature";
    }

    @Test
    public void drawerHeaderOpensTheDashboardWithTheBackendsProfileAndCompanionsAreAdded() throws Exception {
        InMemoryAndroidKeyStore.install();
        AccountStorageUtils.saveAuthorized(true);
        AccountStorageUtils.saveAuthToken(idToken());
        MainActivity main = AppStart.launch();
        Intent started = header(main);
        ProfileActivity profile = dashboard(started);
        Fragment dashboard = current(profile);
        String welcome = profile.getString(R.string.profile_basic_welcome_message, "Aoife");
        // The greeting comes with the profile's reply, which can follow the dashboard on a busy machine.
        until(() -> AppStart.texts(dashboard.requireView()).contains(welcome));
        assertTrue(AppStart.texts(dashboard.requireView()).toString(),
                AppStart.texts(dashboard.requireView()).contains(welcome));
        assertNotNull(AccountStorageUtils.getCustomer());
        assertEquals("Aoife", AccountStorageUtils.getProfileName());

        // Travel companions: one without names is refused with the fields' message (the first add
        // screen saved empty); two added one after the other are both listed.
        dashboard.requireView().findViewById(R.id.profile_dashboard_my_companions_view).performClick();
        until(() -> current(profile) instanceof ProfileTravelCompanionsFragment && current(profile).getView() != null);
        for (String first : new String[] {"Sean", "Cara"}) {
            current(profile).requireView().findViewById(R.id.profile_travel_companions_add_view).performClick();
            // The add screen opens once the loyalty programmes have come.
            until(() -> current(profile).getView() != null && current(profile).requireView().findViewById(R.id.first_name_et) != null);
            if (first.equals("Sean")) {
                shadowOf(profile).clickMenuItem(R.id.save_action);
                settle();
                assertTrue(current(profile) instanceof ProfileAddCompanionFragment);
                assertTrue(AppStart.texts(current(profile).requireView()).contains(profile.getString(R.string.validation_empty)));
            }
            ((FloatLabelView) current(profile).requireView().findViewById(R.id.first_name_et)).setText(first);
            ((FloatLabelView) current(profile).requireView().findViewById(R.id.family_name_et)).setText("Byrne");
            shadowOf(profile).clickMenuItem(R.id.save_action);
            // Saved, back on the list, which reloads the profile: the next one is added to the list it brings.
            until(() -> companions(profile).contains(first + " Byrne"));
        }
        assertTrue(current(profile) instanceof ProfileTravelCompanionsFragment);
        assertEquals(Arrays.asList("Sean Byrne", "Cara Byrne"), companions(profile));

        // Joining AerClub from the dashboard's sign-up panel: the profile form (filled from the
        // profile), then the AerClub details, where an empty try gets its message.
        profile.onBackPressed();
        settle();
        current(profile).requireView().findViewById(R.id.profile_dashboard_sign_up_button).performClick();
        until(() -> current(profile).getView() != null && current(profile).requireView().findViewById(R.id.profile_register_title_spinner) != null);
        type(profile, R.id.profile_register_title_spinner, "Ms");
        type(profile, R.id.profile_register_gender_spinner, "Female");
        type(profile, R.id.profile_register_birth_date_tv, "21/09/1991");
        profile.findViewById(R.id.profile_registration_btn).performClick();
        until(() -> current(profile).getView() != null && current(profile).requireView().findViewById(R.id.aerclub_details_address1) != null);
        profile.findViewById(R.id.continue_button).performClick();
        settle();
        assertTrue(AppStart.texts(profile.getWindow().getDecorView()).contains(profile.getString(R.string.fill_all_fields)));
        type(profile, R.id.aerclub_details_address1, "2 Quay Street");
        type(profile, R.id.aerclub_details_address2, "Claddagh");
        type(profile, R.id.aerclub_details_city, "Galway");
        type(profile, R.id.aerclub_details_state, "Galway");
        type(profile, R.id.aerclub_details_zip, "H91");
        type(profile, R.id.aerclub_details_country, "Ireland");
        type(profile, R.id.aerclub_details_phone_type, "Mobile");
        type(profile, R.id.country_access_code_spinner, "+353");
        type(profile, R.id.area_city_code_et, "87");
        type(profile, R.id.phone_number_et, "7654321");
        type(profile, R.id.aerclub_details_email_et, "aoife.byrne@example.com");
        type(profile, R.id.aerclub_details_username, "aoife.byrne@example.com");
        type(profile, R.id.aerclub_details_password, "Corrib-2024");
        type(profile, R.id.aerclub_details_security1, "Salthill");
        type(profile, R.id.aerclub_details_security2, "Bran");
        profile.findViewById(R.id.aerclub_details_privacy_policy).performClick();
        profile.findViewById(R.id.continue_button).performClick();
        for (int i = 0; i < 1200 && !profile.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Joined: the profile closes and home, handed its result, shows the club's verification screen.
        assertTrue(profile.isFinishing());
        shadowOf(main).receiveResult(started, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AerClubUpgradedConfirmationFragment);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue("verification: " + shown, shown instanceof AerClubUpgradedConfirmationFragment);
        assertTrue(AppStart.texts(shown.requireView()).toString(), AppStart.texts(shown.requireView())
                .contains(main.getString(R.string.profile_verification_basic_aerclub_title)));
    }

    /**
     * My details: a passport saved in the advance information (its number, the issuing country from
     * its list, the expiry from the date picker) shows there again when the member comes back; a
     * changed email is sent the verification mail, with the member's name and the verify link.
     */
    @Test
    public void myDetailsKeepTheSavedPassportAndAChangedEmailIsSentItsVerifyLink() throws Exception {
        InMemoryAndroidKeyStore.install();
        AccountStorageUtils.saveAuthorized(true);
        AccountStorageUtils.saveAuthToken(idToken("auth0|profile-details", "niamh.walsh@example.com", "Niamh", "Walsh"));
        MainActivity main = AppStart.launch();
        ProfileActivity profile = dashboard(header(main));

        advanceInfo(profile);
        type(profile, R.id.passport_number_et, "PA7654321");
        current(profile).requireView().findViewById(R.id.passport_country_et).performClick();
        settle();
        DialogFragment countries = (DialogFragment) current(profile).getChildFragmentManager().findFragmentByTag("FloatLabelDialog");
        ListView list = (ListView) CheckInJobTest.find(countries.requireDialog().getWindow().getDecorView(), v -> v instanceof ListView);
        for (int i = 0; i < list.getCount(); i++) {
            if (AppStart.texts(list.getAdapter().getView(i, null, list)).contains("Ireland")) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                break;
            }
        }
        current(profile).requireView().findViewById(R.id.passport_expiry_tv).performClick();
        settle();
        AlertDialog expiry = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) CheckInJobTest.find(expiry.getWindow().getDecorView(), v -> v instanceof DatePicker)).updateDate(LocalDate.now().getYear() + 5, 4, 20);
        expiry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        List<String> passport = passport(profile);
        assertTrue(passport.toString(), passport.get(1).contains("Ireland") && !passport.get(2).isEmpty());
        shadowOf(profile).clickMenuItem(R.id.save_action);
        until(() -> AppStart.texts(profile.getWindow().getDecorView()).contains(profile.getString(R.string.profile_about_me_updated)));
        assertTrue(current(profile) instanceof ProfileAboutMeFragment);
        profile.onBackPressed();
        settle();
        advanceInfo(profile);
        assertEquals(passport, passport(profile));

        // The new address, asked for twice, gets the mail that verifies it.
        profile.onBackPressed();
        settle();
        current(profile).requireView().findViewById(R.id.manage_account_section).performClick();
        until(() -> current(profile).getView() != null && current(profile).requireView().findViewById(R.id.new_email_et) != null);
        type(profile, R.id.new_email_et, "niamh.w@example.org");
        type(profile, R.id.confirm_new_email_et, "niamh.w@example.org");
        current(profile).requireView().findViewById(R.id.save_changes_button).performClick();
        until(() -> mail("niamh.w@example.org") != null);
        String mail = mail("niamh.w@example.org");
        assertTrue(mail, mail.matches("(?s).*Dear Niamh,.*http://127\\.0\\.0\\.1:8080/web/mob/\\?emailtoken=[^\"<\\s]+.*"));
    }

    /** From the dashboard: My details, then its advance information (opened once the programmes have come). */
    private static void advanceInfo(ProfileActivity profile) throws InterruptedException {
        current(profile).requireView().findViewById(R.id.profile_dashboard_my_details_view).performClick();
        until(() -> current(profile) instanceof ProfileAboutMeFragment && current(profile).getView() != null);
        current(profile).requireView().findViewById(R.id.profile_about_me_advanced_info_text_view).performClick();
        until(() -> current(profile).getView() != null && current(profile).requireView().findViewById(R.id.passport_number_et) != null);
    }

    /** The passport's number, issuing country and expiry as the advance information shows them. */
    private static List<String> passport(ProfileActivity profile) {
        List<String> shown = new ArrayList<>();
        for (int id : new int[] {R.id.passport_number_et, R.id.passport_country_et, R.id.passport_expiry_tv}) {
            shown.add(((FloatLabelView) current(profile).requireView().findViewById(id)).toString());
        }
        return shown;
    }

    /** The drawer header tapped on home: the profile screen it starts. */
    private static Intent header(MainActivity main) {
        shadowOf(main).clearNextStartedActivities();
        ListView drawer = main.findViewById(R.id.left_drawer);
        ((HeaderViewListAdapter) drawer.getAdapter()).getView(0, null, drawer).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /** The profile started, once it shows the dashboard it loaded for the member. */
    private static ProfileActivity dashboard(Intent started) throws InterruptedException {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, started).setup().get();
        until(() -> current(profile) instanceof ProfileDashboardBasicFragment && current(profile).getView() != null);
        assertTrue("dashboard shown: " + current(profile), current(profile) instanceof ProfileDashboardBasicFragment);
        return profile;
    }

    /** The text of the last mail the backend sent to the address (from its outbox), or null. */
    public static String mail(String to) {
        try (InputStream in = new URL("http://127.0.0.1:8080/mobile/utilities/v1/email").openStream()) {
            String text = null;
            for (JsonElement sent : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonObject content = sent.getAsJsonObject().getAsJsonObject("content");
                if (to.equals(sent.getAsJsonObject().get("to").getAsString())) {
                    text = (content.has("value") ? content.get("value") : content.get("textContent")).getAsString();
                }
            }
            return text;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void type(ProfileActivity activity, int id, String text) {
        ((FloatLabelView) current(activity).requireView().findViewById(id)).setText(text);
    }

    private static Fragment current(ProfileActivity profile) {
        return profile.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The companions the list shows. */
    private static java.util.List<String> companions(ProfileActivity profile) {
        if (!(current(profile) instanceof ProfileTravelCompanionsFragment) || current(profile).getView() == null) return Arrays.asList();
        ListView companions = current(profile).requireView().findViewById(R.id.profile_travel_companions_list);
        companions.measure(0, 0);
        companions.layout(0, 0, 1080, 1920);
        return AppStart.texts(companions);
    }

    /** Runs the replies as they come until the screen shows what the next step needs (up to about 30 s on a busy machine), then settles. */
    static void until(java.util.function.BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 1200 && !shown.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
    }

    /** Runs the replies that come in over the next second. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
