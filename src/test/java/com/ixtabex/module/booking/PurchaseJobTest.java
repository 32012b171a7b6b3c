package com.ixtabex.module.booking;

import static com.ixtabex.module.booking.BookFlightJobTest.current;
import static com.ixtabex.module.booking.BookFlightJobTest.find;
import static com.ixtabex.module.booking.BookFlightJobTest.layout;
import static com.ixtabex.module.booking.BookFlightJobTest.view;
import static com.ixtabex.module.booking.BookFlightJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.core.view.base.ConfirmationFragment;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.search.view.MakeBagFragment;
import com.ixtabex.search.view.SearchPassengerDetailsFragment;
import com.ixtabex.module.purchase.presentation.PurchaseFragment;
import com.ixtabex.search.view.SearchPassengerDetailsItemFragment;
import com.ixtabex.testing.AppStart;
import com.ixtabex.trips.view.MyTripDetailsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Book for two adults and pay by card: the fares, the passengers' details, past seats and extras
 * to the review; paying with the terms unticked asks for them, then a Visa Debit card pays and the
 * confirmation shows the reference the backend booked and the review's total, and "View my trip"
 * opens the trip. A card number the tokeniser refuses and a card that needs 3-D Secure book nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void twoAdultsPayByCardAndSeeTheConfirmation() throws Exception {
        MainActivity activity = toReview();
        View review = current(activity).requireView();
        String due = amount(((TextView) view(activity, R.id.payment_layout_price)).getText());

        // The terms left unticked: the app asks for them and stays on the review. A Visa Debit card, with its 3-digit code.
        fillCard(activity, review, 3, "4508 0000 0000 0009");
        assertEquals("Visa Debit", ((FloatLabelView) review.findViewById(R.id.card_type_spinner)).getText().toString());
        Thread.sleep(1100);
        view(activity, R.id.continue_btn_inner).performClick();
        AppStart.idle();
        assertTrue(screenTexts(activity).contains(activity.getString(R.string.agree_terms_and_conditions)));

        review.findViewById(R.id.base_checkout_agree_checkbox).performClick();
        Thread.sleep(1100);
        int paid = Backend.served.size();
        view(activity, R.id.continue_btn_inner).performClick();
        String pnr = confirmedReference(activity);
        // No Targeting consent was given at the start: the booking's events go to no personalisation browser.
        waitFor(() -> !personalisationCalls(paid).isEmpty());
        assertEquals(List.of(), personalisationCalls(paid));
        // The total shown is what this booking paid, the review's total.
        TextView total = (TextView) find(activity.getWindow().getDecorView(),
                v -> v.getId() == R.id.base_confirmation_total_price && ((TextView) v).length() > 0).get();
        assertEquals(due, amount(total.getText()));

        // "View my trip" opens the booking the backend keeps under that reference.
        view(activity, R.id.base_confirmation_back_button).performClick();
        waitFor(() -> current(activity) instanceof MyTripDetailsFragment, 60);
        TextView reference = view(activity, R.id.my_trip_details_booking_reference);
        assertTrue(reference.getText().toString(), reference.getText().toString().endsWith(pnr));
    }

    /** A card number that is no card number: the tokeniser refuses it, the app says so and clears the card. */
    @Test
    public void invalidCardNumberIsRefused() throws Exception {
        MainActivity activity = toReview();
        View review = current(activity).requireView();
        int booked = storedReferences().size();
        fillCard(activity, review, 0, "4000 0000 0000 0001");
        review.findViewById(R.id.base_checkout_agree_checkbox).performClick();
        Thread.sleep(1100);
        view(activity, R.id.continue_btn_inner).performClick();
        String message = activity.getString(R.string.error_invalid_card);
        assertTrue(message, shown(activity, message));
        assertTrue(current(activity) instanceof PurchaseFragment);
        assertEquals("", ((FloatLabelView) review.findViewById(R.id.card_number_text)).getText().toString());
        assertEquals(booked, storedReferences().size());
    }

    /**
     * A card its bank asks to authenticate (ending in 3220): the 3-D Secure SDK refuses its
     * licence, so no authentication is done and the backend asks for strong customer
     * authentication; the app shows its general error and books nothing.
     */
    @Test
    public void cardNeedingStrongAuthenticationIsNotBooked() throws Exception {
        MainActivity activity = toReview();
        View review = current(activity).requireView();
        int booked = storedReferences().size();
        fillCard(activity, review, 0, "4000 0000 0000 3220");
        review.findViewById(R.id.base_checkout_agree_checkbox).performClick();
        Thread.sleep(1100);
        view(activity, R.id.continue_btn_inner).performClick();
        String message = activity.getString(R.string.general_error_text);
        assertTrue(message, shown(activity, message));
        assertTrue(current(activity) instanceof PurchaseFragment);
        assertTrue(((FloatLabelView) review.findViewById(R.id.card_number_text)).getText().toString().endsWith("3220"));
        assertEquals(booked, storedReferences().size());
    }

    /**
     * Pays with the pay button: the SDK opens the checkout in the pay-button app, which is the
     * test's part: it opens the page, pays there and hands the return link to the app.
     */
    @Test
    public void payButtonPaysAndShowsTheConfirmation() throws Exception {
        MainActivity activity = toReview();
        View review = current(activity).requireView();
        review.findViewById(R.id.payment_revolut).performClick();
        review.findViewById(R.id.base_checkout_agree_checkbox).performClick();
        AppStart.idle();
        shadowOf(activity).clearNextStartedActivities();
        review.findViewById(R.id.internalZallaDex_buttonLayout).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 60);
        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.brivabex.revolut", checkout.getPackage());
        HttpURLConnection page = (HttpURLConnection) new URL(checkout.getData().toString()).openConnection();
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        StringBuilder form = new StringBuilder();
        Matcher field = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(html);
        while (field.find()) {
            form.append(form.length() == 0 ? "" : "&").append(field.group(1)).append('=').append(URLEncoder.encode(field.group(2), "UTF-8"));
        }
        HttpURLConnection pay = (HttpURLConnection) new URL(checkout.getData().toString()).openConnection();
        pay.setInstanceFollowRedirects(false);
        pay.setDoOutput(true);
        pay.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(303, pay.getResponseCode());
        AppStart.controller().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(pay.getHeaderField("Location"))));
        confirmedReference(activity);
    }

    /**
     * A voucher from the backend pays part of the booking: tapped open under its title, the
     * voucher applied shows its number and the amount it takes off, the total due falls by that
     * amount, and the card pays the rest.
     */
    @Test
    public void voucherPaysPartAndTheCardTheRest() throws Exception {
        MainActivity activity = toReview();
        View review = current(activity).requireView();
        String due = amount(((TextView) view(activity, R.id.payment_layout_price)).getText());
        TextView title = (TextView) find(review, v -> v.getId() == R.id.pay_with_voucher).get();
        assertEquals(activity.getString(R.string.pay_with_voucher), title.getText().toString());
        ((View) title.getParent()).performClick();
        AppStart.idle();
        type(review, R.id.edVoucher, "7000000000000001");
        type(review, R.id.edPin, "4821");
        review.findViewById(R.id.btnApply).performClick();
        TextView number = review.findViewById(R.id.voucher_number);
        waitFor(() -> number.isShown() && number.length() > 0, 60);
        assertEquals(activity.getString(R.string.voucher_number, "7000000000000001"), number.getText().toString());
        assertTrue(((TextView) review.findViewById(R.id.tv_amount)).getText().toString().endsWith(" 50.00"));
        String rest = new java.math.BigDecimal(due).subtract(new java.math.BigDecimal("50.00")).toPlainString();
        waitFor(() -> amount(((TextView) view(activity, R.id.payment_layout_price)).getText()).equals(rest), 60);
        assertEquals(rest, amount(((TextView) view(activity, R.id.payment_layout_price)).getText()));

        fillCard(activity, review, 0, "4000 0000 0000 0002");
        review.findViewById(R.id.base_checkout_agree_checkbox).performClick();
        Thread.sleep(1100);
        view(activity, R.id.continue_btn_inner).performClick();
        confirmedReference(activity);
        // The card paid the rest: the backend books only when the card's payment is what is left to pay.
        TextView total = (TextView) find(activity.getWindow().getDecorView(),
                v -> v.getId() == R.id.base_confirmation_total_price && ((TextView) v).length() > 0).get();
        assertEquals(rest, amount(total.getText()));
    }

    /** Waits for the confirmation and checks that its reference is one the backend stand-in stored. */
    private static String confirmedReference(MainActivity activity) throws Exception {
        waitFor(() -> current(activity) instanceof ConfirmationFragment, 60);
        String pnr = ((TextView) view(activity, R.id.purchase_confirmation_book_number_text_view)).getText().toString();
        assertTrue(pnr, storedReferences().contains(pnr));
        return pnr;
    }

    /** From the start to the review of a return trip for two adults: fares, details, no seats or extras. */
    private static MainActivity toReview() throws Exception {
        MainActivity activity = BookFlightJobTest.search(1, 0);
        for (int bound = 0; bound < 2; bound++) {
            Fragment results = current(activity);
            BookFlightJobTest.chooseEconomyFare(activity);
            waitFor(() -> current(activity) != results && current(activity).getView() != null, 60);
        }
        view(activity, R.id.continue_btn_inner).performClick();
        // The passengers' pages come once the screen's calls have answered.
        waitFor(() -> current(activity) instanceof SearchPassengerDetailsFragment && current(activity).getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof SearchPassengerDetailsItemFragment && f.getView() != null).count() == 2, 60);

        String[][] names = {{"Anna", "Byrne"}, {"Liam", "Byrne"}};
        int i = 0;
        for (Fragment item : current(activity).getChildFragmentManager().getFragments()) {
            if (!(item instanceof SearchPassengerDetailsItemFragment)) continue;
            View page = item.requireView();
            pick(activity, page.findViewById(R.id.title_spinner), 0);
            type(page, R.id.first_name_et, names[i][0]);
            type(page, R.id.family_name_et, names[i][1]);
            if (i++ == 0) {
                type(page, R.id.email_et, "anna.byrne@example.com");
                type(page, R.id.country_access_code_spinner, "+353");
                type(page, R.id.area_city_code_et, "87");
                type(page, R.id.phone_number_et, "1234567");
            }
        }
        // Passenger details, then seats and extras without choosing any, and the free cabin bags.
        for (int screen = 0; screen < 5 && !(current(activity) instanceof PurchaseFragment); screen++) {
            if (current(activity) instanceof MakeBagFragment) {
                TravelExtrasJobTest.freeCabinBags(activity);
            }
            Fragment screenBefore = current(activity);
            view(activity, R.id.continue_btn_inner).performClick();
            waitFor(() -> current(activity) != screenBefore && current(activity).getView() != null, 60);
            waitFor(() -> false); // the new screen's own calls (seat map, bags, the extras grid, payment methods)
        }
        assertTrue(current(activity) instanceof PurchaseFragment);
        String shown = String.join(" ", AppStart.texts(current(activity).requireView()));
        assertTrue(shown, shown.contains("Anna") && shown.contains("Liam"));
        // Both flights are listed, out and back.
        RecyclerView flights = view(activity, R.id.review_purchase_flights_view);
        layout(current(activity).requireView());
        assertEquals(2, flights.getChildCount());
        return activity;
    }

    /** Fills the card form with the card type at the position in its list (Visa first) and the number. */
    static void fillCard(MainActivity activity, View review, int type, String number) throws InterruptedException {
        pick(activity, review.findViewById(R.id.card_type_spinner), type);
        type(review, R.id.card_number_text, number);
        Thread.sleep(1100);
        review.findViewById(R.id.exp_date_spinner).performClick();
        AppStart.idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.DatePicker) picker.findViewById(R.id.datePicker)).updateDate(java.time.Year.now().getValue() + 2, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        type(review, R.id.cvv_text, "123");
        type(review, R.id.first_name_text, "Anna");
        type(review, R.id.family_name_text, "Byrne");
        type(review, R.id.address_line1, "1 Main Street");
        type(review, R.id.city, "Dublin");
        type(review, R.id.zip, "D01 X2Y3");
        pick(activity, review.findViewById(R.id.country_spinner), 1);
    }

    private static void type(View root, int id, String text) {
        ((FloatLabelView) root.findViewById(id)).setText(text);
    }

    /** Taps a list field and picks the row at the position in the list it opens. */
    private static void pick(MainActivity activity, View field, int position) throws InterruptedException {
        if (((FloatLabelView) field).getText().length() > 0) return;
        // A user takes more than the app's one-second double-tap guard between two lists.
        Thread.sleep(1100);
        field.performClick();
        AppStart.idle();
        DialogFragment dialog = (DialogFragment) current(activity).getChildFragmentManager().findFragmentByTag("FloatLabelDialog");
        ListView list = (ListView) find(dialog.getDialog().getWindow().getDecorView(), v -> v instanceof ListView).get();
        layout(list);
        list.performItemClick(list.getChildAt(position), position, position);
        AppStart.idle();
    }

    /** The references the backend stand-in keeps its bookings under (read from its store). */
    @SuppressWarnings("unchecked")
    private static Set<String> storedReferences() throws Exception {
        Field store = Class.forName("com.ixtabex.backend.Reservations").getDeclaredField("store");
        store.setAccessible(true);
        return ((Map<String, ?>) store.get(null)).keySet();
    }

    /** The browser references and events asked of the personalisation host since the request at the index. */
    private static List<String> personalisationCalls(int from) {
        synchronized (Backend.served) {
            return Backend.served.subList(from, Backend.served.size()).stream()
                    .filter(path -> path.contains("/v1.2/browser/") || path.contains("/v1.2/event/"))
                    .collect(java.util.stream.Collectors.toList());
        }
    }

    /** Waits for the message (a snackbar, shown for a few seconds) on the screen. */
    private static boolean shown(MainActivity activity, String message) {
        boolean[] seen = {false};
        waitFor(() -> seen[0] |= screenTexts(activity).contains(message), 60);
        return seen[0];
    }

    /** The amount in a shown price ("€123.45" gives "123.45"). */
    private static String amount(CharSequence price) {
        Matcher number = Pattern.compile("\\d+(?:\\.\\d+)?").matcher(price.toString().replace(",", ""));
        assertTrue(price.toString(), number.find());
        return new java.math.BigDecimal(number.group()).setScale(2).toPlainString();
    }

    private static List<String> screenTexts(MainActivity activity) {
        return AppStart.texts(activity.getWindow().getDecorView());
    }
}
