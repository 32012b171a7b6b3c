/*
 * A WebView that rewrites URLs ending in .pdf into an embedded document-viewer URL before loading.
 * This applies to both loadUrl overloads and to the base URL of loadDataWithBaseURL. Its
 * WebViewClient hides the view while a page loads, shows it again on finish or error, and reports
 * start and finish to the shared InternetActionManager. The first page loads inside the view. Once
 * any page finishes, initialLoad clears and later link taps are sent out as intents, which needs
 * an activity set through setActivity. Without one, those taps are consumed and open nothing.
 */
package com.ixtabex.core.view.custom;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.network.base.InternetActionManager;

import java.util.Map;

/**
 * Web view that opens PDF links through the Google Docs viewer
 */
public class PDFFriendlyWebView extends WebView {
    /**
     * A URL already starting with either prefix counts as wrapped, so it is never wrapped a second
     * time.
     */
    private static final String HTTPS_VIEWER_PREFIX = "https://docs.google.com/gview?embedded=true&url=";
    private static final String HTTP_VIEWER_PREFIX = "http://docs.google.com/gview?embedded=true&url=";
    private static final String PDF_SUFFIX = ".pdf";

    /**
     * Stays true until the first onPageFinished. While true, shouldOverrideUrlLoading returns
     * false and the WebView loads links itself.
     */
    private boolean initialLoad = true;
    private Activity activity;

    public PDFFriendlyWebView(Context context) {
        this(context, null);
    }

    public PDFFriendlyWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PDFFriendlyWebView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Shows the view again and reports the request as finished, pairing the
                // onRequestStarted call made in onPageStarted.
                view.setVisibility(VISIBLE);
                InternetActionManager.getExisting().onRequestFinished();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Stays hidden until onPageFinished or an error callback makes it visible again.
                view.setVisibility(GONE);
                InternetActionManager.getExisting().onRequestStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                view.setVisibility(VISIBLE);
                InternetActionManager.getExisting().onRequestFinished();
                initialLoad = false;

                // A finished bare .pdf URL is loaded again through the overridden loadUrl, which
                // wraps it. The wrapped URL starts with the viewer prefix, so needsViewer is false
                // on the next finish and this does not repeat.
                if (needsViewer(url)) {
                    loadUrl(url);
                }
            }


            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                view.setVisibility(VISIBLE);
                InternetActionManager.getExisting().onRequestFinished();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean consumed = false;

                // after the first page has loaded, links are handed off to other apps
                if (!initialLoad) {
                    try {
                        if (activity != null) {
                            // intent: URIs are parsed into an Intent. Any other URL opens as
                            // ACTION_VIEW in another app, with bare PDFs wrapped for the viewer
                            // first.
                            if (isIntentUrl(url)) {

                                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                // Narrows the parsed intent to a browsable one. The explicit
                                // component and selector are cleared and URI-permission grant
                                // flags are removed, so the page cannot target a specific
                                // component or pass URI grants.
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setComponent(null);
                                intent.setSelector(null);
                                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                                // Starts the intent only if an activity matches with the default
                                // category. Otherwise, for URLs containing the marker checked
                                // below, it opens the store listing for the intent's package. It
                                // tries the market scheme first and falls back to the web store
                                // page if no app handles that.
                                ResolveInfo resolved = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                if (resolved != null) {
                                    context.startActivity(intent);
                                } else if (url.contains("fb-messenger")) {
                                    String packageName = intent.getPackage();
                                    try {
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                    }

                                }

                            } else {
                                String loadURL = url;
                                if (needsViewer(url)) {
                                    loadURL = wrapForViewer(url);
                                }
                                Intent openUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(loadURL));
                                activity.startActivity(openUrl);
                            }
                        }
                        // Set even when the activity is null or nothing resolves, so after the
                        // first page the WebView never loads these links itself. An exception
                        // skips this line and returns false.
                        consumed = true;
                    } catch (Exception e) {
                    }
                }

                return consumed;
            }
        });
    }


    /**
     * Any link handoff needs this call. Even intent: links, which start from the constructor's
     * context, are handled only when an activity is set.
     */
    public void setActivity(@NonNull Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        url = wrapIfPdf(url);
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadUrl(String url) {
        url = wrapIfPdf(url);
        super.loadUrl(url);
    }

    /**
     * Returns the input unchanged unless it is a bare .pdf URL. Null or empty input is returned as
     * is.
     */
    private String wrapIfPdf(String baseURL) {
        String loadURL = baseURL;
        if (needsViewer(baseURL)) {
            loadURL = wrapForViewer(baseURL);
        }
        return loadURL;
    }

    static boolean needsViewer(String uri) {
        return isPlainPdfUrl(uri);
    }

    /**
     * Re-checks needsViewer, so non-PDF or already-wrapped URLs pass through unchanged.
     */
    static String wrapForViewer(String uri) {
        if (needsViewer(uri)) {
            // Always prefixes the https viewer URL; e.g. "a.pdf" becomes
            // the viewer prefix followed by "a.pdf".
            uri = HTTPS_VIEWER_PREFIX + uri;
        }
        return uri;
    }

    /**
     * The suffix check is case-sensitive and looks at the very end. So a URL ending in .PDF, or
     * with a query after .pdf such as a.pdf?x=1, is not wrapped.
     */
    private static boolean isPlainPdfUrl(String uri) {
        return !TextUtils.isEmpty(uri)
                && uri.endsWith(PDF_SUFFIX)
                && !uri.startsWith(HTTP_VIEWER_PREFIX)
                && !uri.startsWith(HTTPS_VIEWER_PREFIX);
    }

    static boolean isIntentUrl(String uri) {
        return hasIntentPrefix(uri);
    }

    private static boolean hasIntentPrefix(String uri) {
        // Matches only the lowercase intent: scheme at the very start of the string.
        return !TextUtils.isEmpty(uri) && uri.startsWith("intent:");
    }

    @Override
    public void loadDataWithBaseURL(@Nullable String baseUrl, @NonNull String data, @Nullable String mimeType, @Nullable String encoding, @Nullable String historyUrl) {
        // Only the base URL is wrapped; the data loads unchanged. A .pdf base URL therefore
        // becomes the viewer URL that relative links in the data resolve against.
        String loadURL = wrapIfPdf(baseUrl);

        super.loadDataWithBaseURL(loadURL, data, mimeType, encoding, historyUrl);
    }
}
