package com.zalviria.sdk.intercept;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.zalviria.sdk.ActivityRegistry;
import com.zalviria.sdk.ContextProvider;
import com.zalviria.sdk.OverlayManager;
import com.zalviria.sdk.ViewTags;
import com.zalviria.sdk.coordinator.SdkRegistry;

public class InterceptActivity extends Activity {
	private LinearLayout rootLayout;

	InterceptState state;
	ContextProvider sessionProvider;

	@Override
	public void finish() {
		super.finish();
		// Passing 0,0 turns off the closing animation, so every exit, back included, closes
		// without a transition.
		overridePendingTransition(0,0);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		final ActivityRegistry instance = SdkRegistry.activityRegistry;
		if(instance == null) {
			// super.onCreate still has to run before finish on this early exit, because Android
			// rejects an Activity whose onCreate skips it.
			super.onCreate(bundle);
			finish();
			return;
		}

		instance.register(this);

		getWindow().getDecorView().setTag(ViewTags.INTERCEPT_TAG);

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		params.gravity = Gravity.CENTER;
		layout.setLayoutParams(params);
		layout.setGravity(Gravity.CENTER);

		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);

		webView.loadDataWithBaseURL(null, state.html, "text/html", "utf-8", null);
		webView.setWebViewClient(new CommandWebViewClient());

		LinearLayout.LayoutParams paramswebview = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		paramswebview.gravity = Gravity.CENTER;
		webView.setLayoutParams(paramswebview);
		webView.requestFocus();

		webView.setBackgroundColor(Color.TRANSPARENT);
		layout.addView(webView);

		rootLayout = layout;

		setContentView(rootLayout);
		rootLayout.setBackgroundColor(0);
		super.onCreate(bundle);
	}

	@Override
	protected void onStart() {
		super.onStart();

		((OverlayManager)this.sessionProvider.get()).setVisible(true);
	}

	@Override
	protected void onStop() {
		super.onStop();

		((OverlayManager)this.sessionProvider.get()).setVisible(false);
	}

	final class  CommandWebViewClient extends WebViewClient {
		private InterceptActivity outerActivity;

		@Override
		public final boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(url.startsWith("command://")) {
				String command = url.replace("command://", "");

				if(command.equalsIgnoreCase("yes")) {
					outerActivity.state.callback.accept();
				} else if(command.equalsIgnoreCase("no")) {
					outerActivity.state.callback.cancel();
				}  else if(command.equalsIgnoreCase("privacypolicy")) {
					outerActivity.state.callback.openPrivacyPolicy();
					return true;
				} else if(command.equalsIgnoreCase("close")) {
					outerActivity.state.callback.close();
				} else {
					return true;
				}

				outerActivity.finish();
				return true;
			} else {
				return super.shouldOverrideUrlLoading(view, url);
			}
		}

		/**
		 * Captures the enclosing Activity so the handler can reach its state and finish it.
		 */
		private CommandWebViewClient() {
			super();

			outerActivity = InterceptActivity.this;
		}
	}
}
