package com.ixtabex.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.info.FlightStatusJobTest;
import com.ixtabex.mobile.R;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.profile.ProfileActivity;
import com.ixtabex.profile.ProfileJobTest;
import com.ixtabex.testing.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Registration of a new member, from home's "Join AerClub" as a guest: the profile form (an empty
 * try gets its message), then the AerClub details (address, phone, email, sign-in details, security
 * answers, privacy policy); once the profile, the club account and the verification email are
 * made, the profile screens close and hand back to home, and the email's link activates the account.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobTest {

    @After
    public void tearDown() {
        AccountStorageUtils.clear();
        Backend.stop();
    }

    @Test
    public void aGuestRegistersThroughTheProfileAndAerClubDetailsToVerification() throws Exception {
        MainActivity main = AppStart.launch();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.aerclub_upsell_join_aer_club).performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), start.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, start).setup().get();
        until(() -> current(profile) != null && current(profile).getView() != null
                && current(profile).requireView().findViewById(R.id.profile_registration_btn) != null);

        profile.findViewById(R.id.profile_registration_btn).performClick();
        settle();
        assertTrue(AppStart.texts(profile.getWindow().getDecorView()).toString(),
                AppStart.texts(profile.getWindow().getDecorView()).contains(profile.getString(R.string.fill_all_fields)));

        type(profile, R.id.profile_register_title_spinner, "Ms");
        type(profile, R.id.profile_register_first_name_et, "Orla");
        type(profile, R.id.profile_register_family_name_et, "Keane");
        type(profile, R.id.profile_register_gender_spinner, "Female");
        type(profile, R.id.profile_register_birth_date_tv, "12/05/1990");
        profile.findViewById(R.id.profile_registration_btn).performClick();
        until(() -> current(profile).getView() != null && current(profile).requireView().findViewById(R.id.aerclub_details_address1) != null);

        type(profile, R.id.aerclub_details_address1, "1 Main Street");
        type(profile, R.id.aerclub_details_address2, "Swords");
        type(profile, R.id.aerclub_details_city, "Dublin");
        type(profile, R.id.aerclub_details_state, "Dublin");
        type(profile, R.id.aerclub_details_zip, "K67");
        type(profile, R.id.aerclub_details_country, "Ireland");
        type(profile, R.id.aerclub_details_phone_type, "Mobile");
        type(profile, R.id.country_access_code_spinner, "+353");
        type(profile, R.id.area_city_code_et, "87");
        type(profile, R.id.phone_number_et, "1234567");
        type(profile, R.id.aerclub_details_email_et, "orla.keane@example.com");
        type(profile, R.id.aerclub_details_confirm_email_et, "orla.keane@example.com");
        type(profile, R.id.aerclub_details_username, "orla.keane@example.com");
        type(profile, R.id.aerclub_details_password, "Shannon-2024");
        type(profile, R.id.aerclub_details_security1, "Galway");
        type(profile, R.id.aerclub_details_security2, "Rex");
        profile.findViewById(R.id.aerclub_details_privacy_policy).performClick();
        profile.findViewById(R.id.continue_button).performClick();
        for (int i = 0; i < 1200 && !profile.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Registered: the profile screens close and hand back to home (a new member is not signed in yet).
        assertTrue(profile.isFinishing());
        assertEquals(ProfileActivity.REQUEST_MIGRATE, shadowOf(profile).getResultCode());

        // The activation mail links the new profile's token; the link's page hands it to the app
        // (ixtabex://verify, which starts it), and the app has the backend verify it and says the
        // account is active.
        String mail = ProfileJobTest.mail("orla.keane@example.com");
        assertTrue(mail, mail != null && mail.matches("(?s).*http://127\\.0\\.0\\.1:8080/web/mob/\\?token=[^\\s<>]+.*"));
        String token = mail.replaceAll("(?s).*/web/mob/\\?token=([^\\s<>]+).*", "$1");
        // The member reads the mail some seconds later, when the profile screens' message has gone
        // (a message still queued behind it would be lost: the queue holds it weakly).
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The message shows for a second and a half of the looper's clock, which the screen's
        // frames would run on while the app starts: it moves only as the test looks.
        ShadowChoreographer.setPaused(true);
        MainActivity linked = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("ixtabex://verify?token=" + token))).setup().get();
        assertTrue(FlightStatusJobTest.shown(linked, linked.getString(R.string.msg_account_activate)));
    }

    private static void type(ProfileActivity activity, int id, String text) {
        ((FloatLabelView) current(activity).requireView().findViewById(id)).setText(text);
    }

    private static Fragment current(ProfileActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Runs the replies as they come until the screen shows what the next step needs (up to about 30 s on a busy machine), then settles. */
    private static void until(java.util.function.BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 1200 && !shown.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
