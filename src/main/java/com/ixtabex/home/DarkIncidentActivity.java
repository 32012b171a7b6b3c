/*
 * Shows a dark-themed informational page in a WebView, under a toolbar with up navigation and a
 * logo. The page is a fixed remote address, loaded with JavaScript and file access disabled and
 * with cached content preferred. Both the close button and any options item simply finish the
 * activity. On creation it records a screen view with AnalyticsTracker and passes the same screen
 * string id to CacheHelper.
 */
package com.ixtabex.home;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixtabex.core.utils.CacheHelper;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.view.custom.PDFFriendlyWebView;
import com.ixtabex.mobile.R;
import com.ixtabex.search.model.Constants;

public class DarkIncidentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView, so the layout inflates with DarkActivity
        // styling.
        setTheme(R.style.DarkActivity);
        setContentView(R.layout.dark_incident_layout);

        PDFFriendlyWebView webView = findViewById(R.id.advisory_information_web_view);

        initToolbar();
        // Depends on the layout containing R.id.toolbar. If it doesn't, initToolbar returns null
        // and no support action bar is installed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setLogo(R.drawable.ic_rebranding_ixtabex_logo_black);
        // A null title leaves only the logo showing in the bar.
        getSupportActionBar().setTitle(null);

        if (null != webView) {
            webView.setActivity(this);
            webView.getSettings().setAllowFileAccess(false);
            // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it has expired and goes to the
            // network only when no copy exists.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setJavaScriptEnabled(false);
            // Opaque white, given as ARGB.
            webView.setBackgroundColor(0xFFFFFFFF);
            webView.loadUrl(Constants.DARK_INCIDENT_INFO_URL);
            webView.clearCache(true);
        }

        findViewById(R.id.advisory_information_close_button).setOnClickListener(v -> onCloseClicked(v));

        AnalyticsTracker.from(this).trackScreen(getString(R.string.DarkHomepage));
        CacheHelper.Companion.getInstance().setPendingCount(R.string.DarkHomepage);
    }

    private void onCloseClicked(View v) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including the home/up arrow, closes the screen.
        finish();
        return true;
    }

    @Nullable
    protected Toolbar initToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) return null;
        // Replaces the toolbar's background with the toolbar_background drawable before the
        // toolbar becomes the action bar.
        toolbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_background));

        setSupportActionBar(toolbar);
        return toolbar;
    }
}
