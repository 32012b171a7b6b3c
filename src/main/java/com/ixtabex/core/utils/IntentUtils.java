/*
 * Creates share and email intents, and grants read and write access on a URI to each package whose
 * activity can handle a given intent.
 */
package com.ixtabex.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class IntentUtils {

	private static final String PNG_MIME_TYPE = "image/png";
	private static final String MAILTO_SCHEME = "mailto:";

	public static Intent createShareImageIntent() {
		Intent shareImageIntent = new Intent(Intent.ACTION_SEND);
		// The read-grant flag lets the receiving app open content URIs that are later attached to
		// this intent.
		shareImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		shareImageIntent.setType(PNG_MIME_TYPE);
		return shareImageIntent;
	}

	public static Intent createEmailIntent() {
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
		sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// Bare mailto: data with ACTION_SENDTO limits resolution to apps that handle the mailto
		// scheme.
		sendIntent.setData(Uri.parse(MAILTO_SCHEME));
		return sendIntent;
	}

	/** Grants read and write access to the uri to every activity that can handle the intent */
	public static void grantUriPermissionToHandlers(Context context, Intent intent, Uri uri) {
		if (context == null || intent == null) {
			return;
		}
		List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
		// The URI is checked only after the package query, so a null URI still costs one lookup
		// but grants nothing.
		if (activities == null || uri == null) {
			return;
		}
		for (ResolveInfo activityInfo : activities) {
			if (activityInfo != null && activityInfo.activityInfo != null) {
				String packageName = activityInfo.activityInfo.packageName;
				if (packageName != null) {
					// Grants are made per matching activity, so a package with several matching
					// activities gets the same grant more than once.
					int modeFlags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION;
					context.grantUriPermission(packageName, uri, modeFlags);
				}
			}
		}
	}
}
