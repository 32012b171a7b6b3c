/*
 * Maps destination codes to image names loaded from an asset file, and picks the image named for
 * the current season when a code has several. One shared instance loads the map on first access.
 * getInstance resets its calendar to now, and getInstanceForDate sets a given date, so the season
 * depends on the most recent call. It also reads resource ids from typed arrays and converts char
 * sequences to strings.
 */
package com.ixtabex.core.utils;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.ArrayRes;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public final class SeasonalDestinations {

	public static int[] getImageResourceIds(Context ctx, @ArrayRes int tArrayId) {
		TypedArray arr = ctx.getResources().obtainTypedArray(tArrayId);
		int length = arr.length();

		int[] ids = new int[length];
		for (int i = 0; i < length; i++) {
			ids[i] = arr.getResourceId(i, 0);
		}

		arr.recycle();
		return ids;
	}

	private static final String SEASON_WINTER = "winter";
	private static final String SEASON_SPRING = "spring";
	private static final String SEASON_SUMMER = "summer";
	private static final String SEASON_AUTUMN = "autumn";

	private final Calendar calendar;

	private String getCurrentSeason() {
		int currentMonth = this.calendar.get(Calendar.MONTH);
		// Calendar months are zero-based constants, so March to May is spring, June to August
		// summer and September to November autumn; December, January and February fall through to
		// winter.
		if (currentMonth >= Calendar.MARCH && currentMonth <= Calendar.MAY) {
			return SEASON_SPRING;
		} else if (currentMonth >= Calendar.JUNE && currentMonth <= Calendar.AUGUST) {
			return SEASON_SUMMER;
		} else if (currentMonth >= Calendar.SEPTEMBER && currentMonth <= Calendar.NOVEMBER) {
			return SEASON_AUTUMN;
		} else {
			return SEASON_WINTER;
		}

	}

	private static final SeasonalDestinations INSTANCE = new SeasonalDestinations();

	public static SeasonalDestinations getInstance(Context ctx) {
		// loadDestinations assigns the map before opening the asset, so a failed load leaves an
		// empty map and is never retried.
		if (INSTANCE.destinationCodes == null) {
			INSTANCE.loadDestinations(ctx);
		}
		//force re-init calendar so updated instance always using current time
		INSTANCE.calendar.setTime(new Date());

		return INSTANCE;
	}

	public static SeasonalDestinations getInstanceForDate(Context ctx, Date currentDate) {
		if (INSTANCE.destinationCodes == null) {
			INSTANCE.loadDestinations(ctx);
		}
		INSTANCE.calendar.setTime(currentDate);
		return INSTANCE;
	}

	public SeasonalDestinations() {
		this.calendar = Calendar.getInstance();
	}

	private Map<String, List<String>> destinationCodes;

	private void loadDestinations(Context context) {
		Scanner scanner = null;
		try {
			destinationCodes = new HashMap<>();

			InputStream inputStream = context.getResources().getAssets().open("destinationImages.resource");
			scanner = new Scanner(inputStream);

			while (scanner.hasNext()) {
				String line = scanner.nextLine();
				// Example: the line KEY=img_summer adds img_summer under KEY; a line without = is
				// skipped, and any text after a second = is dropped.
				String[] parts = line.split("=");
				if (parts.length < 2)
					continue;

				List<String> imageNames = destinationCodes.get(parts[0]);
				if (imageNames == null) {
					imageNames = new ArrayList<>();
					destinationCodes.put(parts[0], imageNames);
				}

				imageNames.add(parts[1]);
			}

		} catch (IOException e) {
			LogUtils2.logException(e);
		} finally {
			if (scanner != null)
				scanner.close();
		}
	}

	/**
	 * Converts each element in an array to String
	 *
	 * @param arr array of elements convertible to String
	 * @return array of strings
	 */
	public static String[] toStringArray(CharSequence[] arr) {
		String[] target = new String[arr.length];
		for (int i = 0; i < arr.length; i++) {
			target[i] = arr[i].toString();
		}
		return target;
	}

	public String getDestinationImage(String destinationCode) {
		// This reads the shared instance's map rather than this object's, so a separately
		// constructed instance uses the loaded data but its own calendar.
		List<String> destinationImages = SeasonalDestinations.INSTANCE.destinationCodes.get(destinationCode);
		if (destinationImages == null || destinationImages.isEmpty()) {
			return null;
		}
		if (destinationImages.size() > 1) {
			String season = getCurrentSeason();
			for (String image : destinationImages) {
				// The first image whose name contains the season word wins; when none matches, or
				// only one image exists, the first listed image is returned.
				if (image.contains(season)) {
					return image;
				}
			}
		}
		return destinationImages.get(0);
	}
}
