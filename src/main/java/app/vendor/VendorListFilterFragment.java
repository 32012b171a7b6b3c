/*
 * Builds and runs a bottom-sheet filter picker for a vendor list. It reads the preference-centre
 * JSON from the SDK and a theme-derived FilterData, then merges their colours and texts. It fills
 * a FilterAdapter either with linked groups stored in shared preferences (for "general") or with
 * purposes parsed from the preference-centre data. onCreate may apply the SDK theme,
 * onCreateDialog hooks the show event to set up the sheet, and onCreateView does the data work and
 * styling. The apply paths report the adapter's selection through the listener, and the cancel
 * paths put initialSelection back into selectedFilters before dismissing.
 */
package app.vendor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.R;

import consent.prefs.BooleanParser;
import consent.prefs.ExceptionLogger;
import consent.prefs.LogHelper;
import consent.prefs.PreferencesProvider;
import consent.prefs.SharedPrefsHelper;

import app.preferences.DualPreferences;

import ui.theme.ApplyButtonConfig;
import ui.theme.FilterData;
import ui.theme.FilterLabelStyle;
import ui.theme.FontStyle;
import ui.theme.ThemeProvider;

import adapter.FilterAdapter;
import util.DialogUtils;
import device.DeviceType;
import common.StringUtils;
import common.JsonUtils2;
import ui.UiHelper;
import listener.OnDialogActionListener;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that lists purpose or group filters for a vendor list. Apply passes the adapter's
 * current selection to the listener. Cancel and the dismiss key restore the selection held when
 * the sheet opened. The host must set sdk, listType, selectedFilters, initialSelection, listener
 * and otConfig before the view is created, because onCreateView reads them without null checks,
 * apart from sdk.
 */
public class VendorListFilterFragment extends BottomSheetDialogFragment
		implements FilterAdapter.FilterSelectionListener, View.OnClickListener, OnDialogActionListener {

	/**
	 * Assigned in onCreateView and reused later by setupDialog and onConfigurationChanged, so both
	 * depend on the view having been created first.
	 */
	public Context context;
	public FilterData filterData;
	public OTConfiguration otConfig;

	public Map<String, String> initialSelection;
	/**
	 * Handed to the adapter as its starting selection; cancel and the dismiss key point this field
	 * back at initialSelection.
	 */
	public Map<String, String> selectedFilters;

	public RelativeLayout filterLayout, footerLayout;
	public TextView cancelText;
	public Button applyButton;
	public View cancelDivider;

	/**
	 * Assigned only in setupDialog, which runs when the dialog is shown.
	 */
	public BottomSheetDialog bottomSheet;
	public FilterAdapter adapter;
	public RecyclerView filterList;
	public OTPublishersHeadlessSDK sdk;
	/**
	 * Created in onCreateView before the sdk check, so it exists even when no view is returned.
	 */
	public DialogUtils dialogUtils;
	public OnFiltersAppliedListener listener;

	public String listType;

	/**
	 * Receives the adapter's selection at the moment Apply is chosen, whether by click or by
	 * onDialogAction.
	 */
	public interface OnFiltersAppliedListener {
		void onFiltersApplied(@NonNull Map<String, String> selectedFilters);
	}

	@Override
	public void onDialogAction(int buttonType) {
		// Only button type 1 reports and dismisses; every other type is ignored.
		if (buttonType == 1) {
			listener.onFiltersApplied(adapter.getSelectedFilters());
			dismiss();
		}
	}

	/**
	 * Runs from the show listener installed in onCreateDialog, so the dialog is already a
	 * BottomSheetDialog here.
	 */
	private void setupDialog(DialogInterface dialog) {
		bottomSheet = (BottomSheetDialog) dialog;
		dialogUtils.setupBottomSheet(context, bottomSheet);
		// With back-cancel and outside-touch cancel turned off, the key listener below is the one
		// place where the dismiss key is handled.
		bottomSheet.setCancelable(false);
		bottomSheet.setCanceledOnTouchOutside(false);
		bottomSheet.setOnKeyListener(this::onDialogKey);
	}

	/**
	 * Returns false whether or not it dismissed, so the key event is never reported as consumed.
	 */
	private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (DialogUtils.isDismissKey(keyCode, event)) {
			selectedFilters = initialSelection;
			dismiss();
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Apply and cancel share this handler because onCreateView registers this fragment on both
		// views.
		if (id == R.id.btn_apply_filter) {
			listener.onFiltersApplied(adapter.getSelectedFilters());
			dismiss();
		} else if (id == R.id.ot_cancel_filter) {
			// Only the field is reset; the adapter's own selection is not passed to the listener
			// on this path.
			selectedFilters = initialSelection;
			dismiss();
		}
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reruns the same bottom-sheet setup with the stored context and sheet after a
		// configuration change.
		dialogUtils.setupBottomSheet(context, bottomSheet);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this instance, and with it the public fields the host filled in, across
		// configuration changes.
		setRetainInstance(true);
		if (sdk == null) {
			// dismiss() does not stop onCreate, so the theme code below is skipped here, and
			// onCreateView returns no view.
			dismiss();
			return;
		}
		Context context = getActivity();

		// The stored theme is checked only when DialogUtils allows theming for this key.
		if (DialogUtils.canApplyTheme(context, "OT_VENDOR_FILTER")) {
			String appThemeConfig = context
					.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE)
					.getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");

			// An empty stored value is treated like the default, so it ends up on the early return
			// below.
			if (StringUtils.isNullOrEmpty(appThemeConfig)) {
				appThemeConfig = "NO_SDK_THEME_OVERRIDE";
			}

			// For example, a stored "OT_SDK_UI_THEME" goes straight to setStyle; the long
			// light-theme value reaches setStyle through the inner check; any other value, the
			// default included, returns without changing the style.
			boolean sdkThemeOverride = appThemeConfig.equals("OT_SDK_UI_THEME");
			if (!sdkThemeOverride) {
				String customThemeConfig = context
						.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE)
						.getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
				if (StringUtils.isNullOrEmpty(customThemeConfig)) {
					customThemeConfig = "NO_SDK_THEME_OVERRIDE";
				}
				boolean customLightThemeOverride = customThemeConfig
						.equals("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN");
				if (!customLightThemeOverride) {
					return;
				}
			}

			OTLogger.log(3, "OneTrust", "set theme to OT defined theme ");
			setStyle(STYLE_NORMAL, R.style.OTSDKTheme);
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The show listener is needed because the sheet can be set up only once the dialog is
		// shown.
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setOnShowListener(this::setupDialog);
		return dialog;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Context and dialogUtils are set before the sdk check, so later callbacks that use them
		// find them assigned.
		this.context = getContext();
		dialogUtils = new DialogUtils();
		if (sdk == null) {
			return null;
		}
		View view;
		JSONObject pcData = null;
		int layout = R.layout.fragment_ot_purpose_list;
		// When the check passes, the layout is inflated under an AppCompat light no-action-bar
		// theme instead of the host's theme.
		if (DeviceType.shouldUseAppCompatTheme(context)) {
			view = inflater.cloneInContext(new ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_NoActionBar))
					.inflate(layout, container, false);
		} else {
			view = inflater.inflate(layout, container, false);
		}
		int otThemeMode = UiHelper.getThemeMode(context, otConfig);

		// If getPreferenceCenterData or getFilterData throws, filterData stays null, so the
		// styling block at the end is skipped. pcData may also stay null and is then passed to the
		// purpose parser.
		filterData = null;
		try {
			pcData = sdk.getPreferenceCenterData();
			filterData = new ThemeProvider(context).getFilterData(otThemeMode);

			String backGroundColor = filterData.backgroundColor;
			String pcBackgroundColor = pcData.optString("PcBackgroundColor");
			// Order of precedence: theme colour, then PcBackgroundColor, then a default picked by
			// theme mode. For example, an empty theme value, an empty PcBackgroundColor and mode
			// 11 give "#2F2F2F".
			filterData.backgroundColor = StringUtils.isNullOrEmpty(backGroundColor) 
				? (!StringUtils.isNullOrEmpty(pcBackgroundColor) ? pcBackgroundColor : otThemeMode == 11 ? "#2F2F2F" : "#FFFFFF") 
				: backGroundColor;

			String btnColor = filterData.buttonColor;
			String pcBtnColor = pcData.optString("PcButtonColor");
			// Same precedence as the background colour; with both sources empty, mode 11 gives
			// "#80BE5A" and any other mode gives "#6CC04A".
			filterData.buttonColor = StringUtils.isNullOrEmpty(btnColor) 
				? (!StringUtils.isNullOrEmpty(pcBtnColor) ? pcBtnColor : otThemeMode == 11 ? "#80BE5A" : "#6CC04A") 
				: btnColor;

			FilterLabelStyle filterLabelStyle = filterData.filterTextStyle;
			String filterLabelTextColor = filterLabelStyle.textColor;
			String pcTextColor = pcData.optString("PcTextColor");
			// Label colour follows the same order, falling back to "#FFFFFF" for mode 11 and to
			// "#696969" otherwise.
			filterLabelStyle.textColor = !StringUtils.isNullOrEmpty(filterLabelTextColor) ? filterLabelTextColor
					: !StringUtils.isNullOrEmpty(pcTextColor) ? pcTextColor
							: otThemeMode == 11 ? "#FFFFFF" : "#696969";

			ApplyButtonConfig applyBtnConfig = filterData.applyButtonConfig;
			// The apply text is always overwritten with the preference-centre text. Its text and
			// button colours fall back to preference-centre values only where the theme left them
			// empty.
			applyBtnConfig.text = pcData.optString("PCenterApplyFiltersText");
			if (StringUtils.isNullOrEmpty(applyBtnConfig.getTextColor())) {
				applyBtnConfig.textColor = pcData.optString("PcButtonTextColor");
			}
			if (StringUtils.isNullOrEmpty(applyBtnConfig.buttonColor)) {
				applyBtnConfig.buttonColor = pcData.optString("PcButtonColor");
			}

			FilterLabelStyle filterLabelStyleCancel = filterData.cancelTextStyle;
			// Unlike the apply text, the cancel text and colour are taken from the preference
			// centre only when the theme left them empty.
			if (StringUtils.isNullOrEmpty(filterLabelStyleCancel.text)) {
				filterLabelStyleCancel.text = pcData.optString("PCenterCancelFiltersText");
			}
			if (StringUtils.isNullOrEmpty(filterLabelStyleCancel.textColor)) {
				filterLabelStyleCancel.textColor = pcData.optString("PcTextColor");
			}
			if (StringUtils.isNullOrEmpty(filterLabelStyle.textColor)) {
				filterLabelStyle.text = pcData.optString("PcTextColor");
			}
		} catch (JSONException e) {
			LogHelper.log("failed to initialize SDK list filter data, e: ", e, 6, "VendorListFilter");
		}

		filterList = view.findViewById(R.id.filter_list);
		filterList.setHasFixedSize(true);
		filterList.setLayoutManager(new LinearLayoutManager(getActivity()));
		cancelText = view.findViewById(R.id.ot_cancel_filter);
		footerLayout = view.findViewById(R.id.footer_layout);
		applyButton = view.findViewById(R.id.btn_apply_filter);
		footerLayout = view.findViewById(R.id.footer_layout);
		filterLayout = view.findViewById(R.id.filter_layout);
		cancelDivider = view.findViewById(R.id.cancel_divider);

		// Both views route to onClick, which tells them apart by view id.
		applyButton.setOnClickListener(this);
		cancelText.setOnClickListener(this);

		JSONArray filterListData;
		// general vendors list: groups that link general vendors
		if ("general".equalsIgnoreCase(listType)) {

			filterListData = new JSONArray();

			String CULTURE_AND_GROUP_DATA_PREFERENCE_NAME = "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER";
			SharedPreferences ottPrefs = context
					.getSharedPreferences(CULTURE_AND_GROUP_DATA_PREFERENCE_NAME, Context.MODE_PRIVATE);
			SharedPreferences defaultProfile = PreferencesProvider.getPreferences(context,
					"OTT_DEFAULT_USER", false);
			SharedPreferences dualPreferences = null;

			// The multi-profile flag is read from the default-user preferences, defaulting to
			// false.
			boolean multiProfile = SharedPrefsHelper.getBooleanPref(Boolean.FALSE, defaultProfile, "OT_ENABLE_MULTI_PROFILE",
					false);

			if (multiProfile) {
				String profileId = ottPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
				// DualPreferences is built with the active profile id, which is "" when none is
				// stored.
				dualPreferences = new DualPreferences(context, ottPrefs, profileId);
			}

			SharedPreferences preferenceManager = multiProfile ? dualPreferences : ottPrefs;
			String preferenceKey = "OTT_CULTURE_DOMAIN_DATA";
			// A missing key yields "", which leaves jsonObject empty; a parse error is logged and
			// the empty object is kept, so no groups are listed.
			String jsonData = preferenceManager.getString(preferenceKey, "");
			JSONObject jsonObject = new JSONObject();
			if (!StringUtils.isNullOrEmpty(jsonData)) {
				try {
					jsonObject = new JSONObject(jsonData);
				} catch (JSONException e) {
					ExceptionLogger.log(e, new StringBuilder("error while returning culture domain data, err: "), 6, "OneTrust");
				}
			}
			// Only groups whose GeneralVendorsIds array is non-empty are listed. A JSONException
			// on any group ends the loop, but groups added before it stay.
			if (!JsonUtils2.isEmpty(jsonObject) && jsonObject.has("Groups")) {
				try {
					JSONArray linkedGroupsArray = jsonObject.getJSONArray("Groups");
					for (int i = 0; i < linkedGroupsArray.length(); i++) {
						JSONObject curr = linkedGroupsArray.getJSONObject(i);
						JSONArray idList = curr.getJSONArray("GeneralVendorsIds");
						if (!JsonUtils2.isEmptyArray(idList)) {
							filterListData.put(curr);
						}
					}
				} catch (JSONException e) {
					LogHelper.log("error while filtering groups: ", e, 6, "GeneralVendors");
				}
			}
			OTLogger.log(4, "GeneralVendors", "General Vendor Linked Groups on Filter: " + filterListData);
		} else {
			// Each purpose group adds a purpose entry and then a group entry through UiHelper. A
			// Type containing "IAB2_STACK" is flagged as an IAB purpose. A JSONException ends the
			// loop and keeps the entries already added.
			JSONArray jsonArray = BooleanParser.getPurposes(pcData);
			filterListData = new JSONArray();
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject purposeListObj = new JSONObject();
					JSONObject purposeGroup = jsonArray.getJSONObject(i);
					OTLogger.log(3, "UIUtils", "Individual Purpose List: " + purposeGroup.getString("Type") + "  " + purposeGroup.getString("GroupName"));
					boolean isIABPurpose = purposeGroup.getString("Type").contains("IAB2_STACK");
					UiHelper.addPurposeEntry(filterListData, purposeListObj, purposeGroup, isIABPurpose);
					UiHelper.addGroupEntry(filterListData, purposeGroup);
				}
			} catch (JSONException exception) {
				ExceptionLogger.log(exception, new StringBuilder("getPurposeList: "), 6, "UIUtils");
			}
		}
		// The adapter gets selectedFilters as its starting selection and this fragment as its
		// selection listener; filterData may be null here.
		adapter = new FilterAdapter(filterListData, selectedFilters, filterData, otConfig, this);
		filterList.setAdapter(adapter);
		// All colours, texts and fonts below are applied only when the theme data loaded.
		if (filterData != null) {
			filterLayout.setBackgroundColor(Color.parseColor(filterData.backgroundColor));
			footerLayout.setBackgroundColor(Color.parseColor(filterData.backgroundColor));
			FilterLabelStyle cancelTextStyle = filterData.cancelTextStyle;
			cancelText.setText(cancelTextStyle.text);
			FontStyle cancelFont = cancelTextStyle.font;
			Typeface cancelTypeface;
			// a typeface supplied through the configuration takes precedence
			if (!StringUtils.isNullOrEmpty(cancelFont.fontName) && otConfig != null
					&& (cancelTypeface = otConfig.getOtTypeFaceMap(cancelFont.fontName)) != null) {
				cancelText.setTypeface(cancelTypeface);
			} else {
				int cancelFontStyle = cancelFont.fontStyle;
				// A style of -1 means keep the view's current style. For example, a bold current
				// typeface gives BOLD, which is then passed to Typeface.create.
				if (cancelFontStyle == -1) {
					Typeface currentTypeface = cancelText.getTypeface();
					if (currentTypeface != null) {
						cancelFontStyle = currentTypeface.getStyle();
					}
				}
				// With no font family, the current typeface is re-created with the chosen style.
				cancelText.setTypeface(!StringUtils.isNullOrEmpty(cancelFont.fontFamily)
						? Typeface.create(cancelFont.fontFamily, cancelFontStyle)
						: Typeface.create(cancelText.getTypeface(), cancelFontStyle));
			}
			if (!StringUtils.isNullOrEmpty(cancelFont.fontSize)) {
				// The size string is parsed as a float and passed to setTextSize, so it is taken
				// as a scaled-pixel value.
				cancelText.setTextSize(Float.parseFloat(cancelFont.fontSize));
			}
			if (!StringUtils.isNullOrEmpty(cancelTextStyle.textColor)) {
				cancelText.setTextColor(Color.parseColor(cancelTextStyle.textColor));
			}
			if (!StringUtils.isNullOrEmpty(cancelTextStyle.textStyle)) {
				// textStyle holds an integer that UiHelper maps to a text style.
				UiHelper.setTextStyle(cancelText, Integer.parseInt(cancelTextStyle.textStyle));
			}
			ApplyButtonConfig applyButtonConfig = filterData.applyButtonConfig;
			String dividerColor = filterData.dividerColor;

			// The divider keeps its layout colour unless a divider colour is given.
			if (!StringUtils.isNullOrEmpty(dividerColor)) {
				cancelDivider.setBackgroundColor(Color.parseColor(filterData.dividerColor));
			}

			// This text was always replaced earlier by PCenterApplyFiltersText, when the data
			// loaded.
			applyButton.setText(applyButtonConfig.getText());
			FontStyle applyFont = applyButtonConfig.font;
			Typeface applyTypeface;
			// The apply button uses the same typeface precedence as the cancel text.
			if (!StringUtils.isNullOrEmpty(applyFont.fontName) && otConfig != null
					&& (applyTypeface = otConfig.getOtTypeFaceMap(applyFont.fontName)) != null) {
				applyButton.setTypeface(applyTypeface);
			} else {
				int applyFontStyle = applyFont.fontStyle;
				if (applyFontStyle == -1) {
					Typeface currentTypeface = applyButton.getTypeface();
					if (currentTypeface != null) {
						applyFontStyle = currentTypeface.getStyle();
					}
				}
				applyButton.setTypeface(!StringUtils.isNullOrEmpty(applyFont.fontFamily)
						? Typeface.create(applyFont.fontFamily, applyFontStyle)
						: Typeface.create(applyButton.getTypeface(), applyFontStyle));
			}
			if (!StringUtils.isNullOrEmpty(applyFont.fontSize)) {
				applyButton.setTextSize(Float.parseFloat(applyFont.fontSize));
			}

			if (!StringUtils.isNullOrEmpty(applyButtonConfig.getTextColor())) {
				applyButton.setTextColor(Color.parseColor(applyButtonConfig.getTextColor()));
			}
			// Button colour and corner radius are applied together through UiHelper as the last
			// styling step.
			UiHelper.applyButtonStyle(context, applyButton, applyButtonConfig, applyButtonConfig.buttonColor, applyButtonConfig.cornerRadius);
		}
		// The view is returned even when filterData is null, in which case it stays unstyled.
		return view;
	}

}
