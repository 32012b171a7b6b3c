package com.ixtabex.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.setting.view.SettingBaggageFragment;
import com.ixtabex.setting.view.SettingFragment;
import com.ixtabex.setting.view.SettingTravelInfoFragment;
import com.ixtabex.testing.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import constants.TermsConstants;

/**
 * Settings and travel info: drawer Setting, then Travel info, then Baggage lists the baggage
 * pages; a row opens its page in the web view, and back on the list the next row opens its own.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    /** The consent the page is told of while the start's consent banner is unanswered. */
    private static final String NO_CONSENT = "?sn=true&prfm=false&fnct=false&firstPrtPrfm=false&trgt=false";

    @After
    public void stopBackend() {
        Backend.stop();
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void travelInfoBaggageRowOpensItsPage() throws Exception {
        MainActivity activity = AppStart.launch();
        ListView drawer = activity.findViewById(R.id.left_drawer);
        int setting = activity.getMenuItems().indexOf(activity.getMenuItems().stream()
                .filter(item -> activity.getString(R.string.setting).equals(item.getName())).findFirst().get());
        drawer.performItemClick(null, drawer.getHeaderViewsCount() + setting, setting);
        AppStart.idle();
        assertTrue(current(activity) instanceof SettingFragment);

        assertEquals(activity.getString(R.string.travel_info),
                ((android.widget.TextView) current(activity).requireView().findViewById(R.id.setting_travel_info)).getText().toString());
        current(activity).requireView().findViewById(R.id.setting_travel_info).performClick();
        AppStart.idle();
        assertTrue(current(activity) instanceof SettingTravelInfoFragment);
        assertEquals(activity.getString(R.string.travel_info), activity.getSupportActionBar().getTitle().toString());

        current(activity).requireView().findViewById(R.id.setting_baggage).performClick();
        AppStart.idle();
        assertTrue(current(activity) instanceof SettingBaggageFragment);
        ListView rows = current(activity).requireView().findViewById(R.id.setting_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(Arrays.asList(activity.getString(R.string.setting_travel_info_baggage_traicing),
                        activity.getString(R.string.setting_travel_info_baggage_carry),
                        activity.getString(R.string.setting_travel_info_baggage_checked)),
                AppStart.texts(rows));

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        AppStart.idle();
        assertTrue(current(activity) instanceof TermsAndConditionsFragment);
        WebView page = findWebView(current(activity).requireView());
        assertEquals(TermsConstants.BAGGAGE_TRACING_URL + NO_CONSENT, shadowOf(page).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.setting_travel_info_baggage_traicing),
                activity.getSupportActionBar().getTitle().toString());

        // Back on the list, the next row opens its page too.
        activity.onBackPressed();
        AppStart.idle();
        assertTrue(current(activity) instanceof SettingBaggageFragment);
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        AppStart.idle();
        assertTrue(current(activity) instanceof TermsAndConditionsFragment);
        assertEquals(TermsConstants.BAGGAGE_CARRY_ON_URL + NO_CONSENT, shadowOf(findWebView(current(activity).requireView())).getLastLoadedUrl());
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
