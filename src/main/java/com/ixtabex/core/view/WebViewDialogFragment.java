package com.ixtabex.core.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;

/**
 * Web page in a dialog: the page at "webLink", or else the HTML in "webText"; "title" is the
 * string resource of its heading, if any.
 */
public class WebViewDialogFragment extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final WebView webView = new WebView(requireContext());
        webView.setWebViewClient(new WebViewClient());
        final String link = args.getString("webLink");
        if (!TextUtils.isEmpty(link)) {
            webView.loadUrl(link);
        } else {
            final CharSequence text = args.getCharSequence("webText");
            webView.loadDataWithBaseURL(null, text != null ? text.toString() : "", "text/html", "UTF-8", null);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setView(webView)
                .setPositiveButton(R.string.ok, null);
        final int title = args.getInt("title", 0);
        if (title != 0) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    /**
     * The page is the content, so there is no message to report.
     */
    @Override
    protected void sendAnalyticsEvent() {
    }
}
