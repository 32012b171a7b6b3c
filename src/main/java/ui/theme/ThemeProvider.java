/*
 * Builds the theme objects for the consent screens (banner, preference center, purpose details,
 * SDK list, vendor details, vendor list) and the data for the purposes screen. Most getters follow
 * the same path: read a screen section from the UIConfig object of the stored UX params into a
 * theme `cp`, build a second theme `pc` from the preference center configuration, then merge field
 * by field through static ThemeMerger calls. In those merges the UX-params value is always the
 * first argument and the configuration value the second. When the UX-params section is absent, the
 * configuration theme is returned as is. The parsers and store created by the constructor are
 * shared by every getter, and getSdkListTheme and getVendorListTheme pass checked exceptions out
 * undeclared through rethrow.
 */
package ui.theme;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

import util.StringUtils;

import app.consent.PurposeItem;

import consent.prefs.ExceptionLogger;
import consent.prefs.UcPurposesSource;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ThemeProvider returns the theme object for each consent UI screen.
 * It merges the theme from the stored UX params with the theme from the preference center configuration.
 */
public class ThemeProvider {

    /**
     * Source for the UX-params side: getUiConfig, getConsentConfig, and the parseFont, parseButton
     * and parseLinkStyle helpers used when reading the UIConfig sections.
     */
    public CommonThemeParser commonParser;
    /**
     * Source for the configuration side: getConfig returns the preference center configuration
     * JSON, and its mode field selects light or dark keys in getPurposeDetailsTheme and
     * getVendorDetailsTheme.
     */
    public PreferenceThemeParser preferenceParser;
    public ThemeMerger themeMerger;
    public PurposeParser purposeParser;
    /**
     * Used only by getBannerTheme, for its context and for parseButtonText on the age gate
     * pre-prompt; the two-argument constructor does not set it.
     */
    public PromptParser promptParser;

    /**
     * Used only by getBannerTheme, as the context holder for reading the stored UX params from
     * shared preferences; the two-argument constructor does not set it.
     */
    public PreferenceStore preferenceStore;


    /**
     * Creates every collaborator from the same context, so the preference center configuration is
     * read without an explicit mode. getBannerTheme needs promptParser and preferenceStore, and
     * only this constructor sets them.
     */
    public ThemeProvider(@NonNull Context context) {
        this.commonParser = new CommonThemeParser(context);
        this.preferenceParser = new PreferenceThemeParser(context);
        this.themeMerger = new ThemeMerger();
        this.purposeParser = new PurposeParser();
        this.promptParser = new PromptParser(context);
        this.preferenceStore = new PreferenceStore(context);
    }


    /**
     * Returns merged BannerTheme.
     *
     * @return BannerTheme
     */
    @NonNull
    public BannerTheme getBannerTheme() throws JSONException {
        // Starts from an empty object so that a missing or empty stored string leaves every later
        // has() check false and cp null. A non-empty but malformed string makes new JSONObject
        // throw, and the JSONException leaves this method because it is declared.
        JSONObject uxParams = new JSONObject();
        String uxParamsJson = preferenceStore.context.getSharedPreferences(
                "com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0)
                .getString("OTT_UX_PARAMS_JSON", "");
        if (!StringUtils.isNullOrEmpty(uxParamsJson))
            uxParams = new JSONObject(uxParamsJson);

        JSONObject uiConfig = null;
        // Each level of the path UIConfig → permissionConsentTheme is checked with has(), so any
        // missing level ends with permissionConsentThemeObj null. A present key whose value is not
        // an object makes getJSONObject throw JSONException.
        if (uxParams.has("UIConfig"))
            uiConfig = uxParams.getJSONObject("UIConfig");

        JSONObject permissionConsentThemeObj = null;
        if (uiConfig != null && uiConfig.has("permissionConsentTheme"))
            permissionConsentThemeObj = uiConfig.getJSONObject("permissionConsentTheme");

        BannerTheme cp = null;
        BannerTheme localTheme = null;
        // cp exists only when the UX params carry a permission consent theme. It is filled only
        // from keys that are present, so absent keys keep the BannerTheme defaults and the later
        // merge can fill them from localTheme.
        if (permissionConsentThemeObj != null) {
            cp = new BannerTheme();
            if (permissionConsentThemeObj.has("backgroundColor"))
                cp.backgroundColor = permissionConsentThemeObj.getString("backgroundColor");


            // Title and description styles come from consentSummaryTheme: font style through the
            // static CommonThemeParser.parseFontStyle, then alignment and color only when their
            // keys exist.
            if (permissionConsentThemeObj.has("consentSummaryTheme")) {
                JSONObject cSJOB = permissionConsentThemeObj.getJSONObject("consentSummaryTheme");
                if (cSJOB.has("title")) {
                    JSONObject titleObj = cSJOB.getJSONObject("title");
                    // The stored UX params are parsed again; the result is not used.
                    String storedParams = preferenceStore.context.getSharedPreferences(
                            "com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0)
                            .getString("OTT_UX_PARAMS_JSON", "");
                    if (!StringUtils.isNullOrEmpty(storedParams))
                        new JSONObject(storedParams);
                    FilterLabelStyle fontStyle = new FilterLabelStyle();
                    // The font style is parsed from the whole title object, not from a nested key,
                    // so font properties sit next to textAlignment and textColor in the same JSON
                    // object.
                    fontStyle.fontStyle = CommonThemeParser.parseFontStyle(titleObj);
                    if (titleObj.has("textAlignment"))
                        fontStyle.textAlignment = titleObj.getString("textAlignment");
                    if (titleObj.has("textColor"))
                        fontStyle.textColor = titleObj.getString("textColor");
                    cp.titleStyle = fontStyle;
                }

                if (cSJOB.has("description")) {
                    JSONObject descriptionObj = cSJOB.getJSONObject("description");
                    // The stored UX params are parsed again; the result is not used.
                    String storedParams = preferenceStore.context.getSharedPreferences(
                            "com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0)
                            .getString("OTT_UX_PARAMS_JSON", "");
                    if (!StringUtils.isNullOrEmpty(storedParams))
                        new JSONObject(storedParams);
                    FilterLabelStyle fontStyle = new FilterLabelStyle();
                    fontStyle.fontStyle = CommonThemeParser.parseFontStyle(descriptionObj);
                    if (descriptionObj.has("textAlignment"))
                        fontStyle.textAlignment = descriptionObj.getString("textAlignment");
                    if (descriptionObj.has("textColor"))
                        fontStyle.textColor = descriptionObj.getString("textColor");

                    cp.descriptionStyle = fontStyle;
                }
            }


            // giveConsent becomes the primary button and cancelConsent the secondary one. Each
            // button is filled key by key, and all five visual properties are read as strings.
            if (permissionConsentThemeObj.has("buttons")) {
                JSONObject cP = permissionConsentThemeObj.getJSONObject("buttons");
                if (cP.has("giveConsent")) {
                    JSONObject giveConsentObj = cP.getJSONObject("giveConsent");
                    // The stored UX params are parsed again; the result is not used.
                    String storedParams = preferenceStore.context.getSharedPreferences(
                            "com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0)
                            .getString("OTT_UX_PARAMS_JSON", "");
                    if (!StringUtils.isNullOrEmpty(storedParams))
                        new JSONObject(storedParams);
                    ApplyButtonConfig button = new ApplyButtonConfig();
                    button.fontStyle = CommonThemeParser.parseFontStyle(giveConsentObj);

                    if (giveConsentObj.has("backgroundColor"))
                        button.backgroundColor = giveConsentObj.getString("backgroundColor");
                    if (giveConsentObj.has("textColor"))
                        button.textColor = giveConsentObj.getString("textColor");
                    if (giveConsentObj.has("borderColor"))
                        button.borderColor = giveConsentObj.getString("borderColor");
                    if (giveConsentObj.has("borderWidth"))
                        button.borderWidth = giveConsentObj.getString("borderWidth");
                    if (giveConsentObj.has("borderRadius"))
                        button.borderRadius = giveConsentObj.getString("borderRadius");

                    cp.primaryButton = button;
                }
                if (cP.has("cancelConsent")) {
                    JSONObject cancelConsentObj = cP.getJSONObject("cancelConsent");
                    // The stored UX params are parsed again; the result is not used.
                    String storedParams = preferenceStore.context.getSharedPreferences(
                            "com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0)
                            .getString("OTT_UX_PARAMS_JSON", "");
                    if (!StringUtils.isNullOrEmpty(storedParams))
                        new JSONObject(storedParams);
                    ApplyButtonConfig button = new ApplyButtonConfig();
                    button.fontStyle = CommonThemeParser.parseFontStyle(cancelConsentObj);

                    if (cancelConsentObj.has("backgroundColor"))
                        button.backgroundColor = cancelConsentObj.getString("backgroundColor");
                    if (cancelConsentObj.has("textColor"))
                        button.textColor = cancelConsentObj.getString("textColor");
                    if (cancelConsentObj.has("borderColor"))
                        button.borderColor = cancelConsentObj.getString("borderColor");
                    if (cancelConsentObj.has("borderWidth"))
                        button.borderWidth = cancelConsentObj.getString("borderWidth");
                    if (cancelConsentObj.has("borderRadius"))
                        button.borderRadius = cancelConsentObj.getString("borderRadius");

                    cp.secondaryButton = button;
                }

            }

        }

        // Age gate pre-prompt theme from the preference center configuration
        PromptParser prompts = promptParser;
        // A fresh PreferenceThemeParser is built from the prompt parser's context rather than
        // reusing preferenceParser. The age gate data is read from its configJson.
        PreferenceThemeParser promptConfig = new PreferenceThemeParser(prompts.context);
        JSONObject ageGateObj = null;
        // The path prompts → ageGate is checked level by level. optJSONObject gives null when
        // ageGate is not an object, which skips the pre-prompt block below.
        if (promptConfig.configJson.has("prompts")) {
            JSONObject promptsObj = promptConfig.configJson.getJSONObject("prompts");
            if (promptsObj.has("ageGate"))
                ageGateObj = promptsObj.optJSONObject("ageGate");
        }

        // localTheme is created unconditionally, so it is never null in the merge below even when
        // no pre-prompt exists; it then holds only BannerTheme defaults.
        localTheme = new BannerTheme();
        if (ageGateObj != null && ageGateObj.has("prePrompt")) {
            JSONObject prePrompt = ageGateObj.optJSONObject("prePrompt");
            if (prePrompt != null) {
                if (prePrompt.has("show"))
                    localTheme.show = prePrompt.optString("show");
                if (prePrompt.has("showLogo"))
                    localTheme.showLogo = prePrompt.optBoolean("showLogo");
                if (prePrompt.has("logoUrl"))
                    localTheme.logoUrl = prePrompt.optString("logoUrl");
                // The pre-prompt supplies only text for the title and description: the
                // FilterLabelStyle carries the text and no colors or fonts. The styling comes from
                // the UX-params side in the merge.
                if (prePrompt.has("titleText")) {
                    FilterLabelStyle titleStyle = new FilterLabelStyle();
                    if (prePrompt.has("titleText"))
                        titleStyle.text = prePrompt.getString("titleText");
                    localTheme.titleStyle = titleStyle;
                }
                if (prePrompt.has("descriptionText")) {
                    FilterLabelStyle descriptionStyle = new FilterLabelStyle();
                    if (prePrompt.has("descriptionText"))
                        descriptionStyle.text = prePrompt.getString("descriptionText");
                    localTheme.descriptionStyle = descriptionStyle;
                }
                if (prePrompt.has("primaryButtonText"))
                    localTheme.primaryButton = prompts.parseButtonText(prePrompt, "primaryButtonText");
                if (prePrompt.has("secondaryButtonText"))
                    localTheme.secondaryButton = prompts.parseButtonText(prePrompt, "secondaryButtonText");
            }
        }

        // Merge rule: with a UX-params theme, cp is returned and enriched from localTheme. Without
        // one, localTheme alone is returned, holding only pre-prompt values and defaults.
        BannerTheme r = null;
        if (cp != null) {
            // Logo URL and visibility always come from the pre-prompt side and overwrite cp
            // unconditionally. If prePrompt has no logoUrl, cp gets localTheme's default value.
            cp.logoUrl = localTheme.logoUrl;
            cp.showLogo = localTheme.showLogo;

            String background = cp.backgroundColor;
            if (background != null && !StringUtils.isNullOrEmpty(background))
                cp.backgroundColor = background;

            // mergeBannerTextStyle takes the UX-params style first and the pre-prompt style
            // second. Either may be null: cp's when consentSummaryTheme lacks title, localTheme's
            // when prePrompt lacks titleText.
            cp.titleStyle = ThemeMerger.mergeBannerTextStyle(cp.titleStyle, localTheme.titleStyle);

            cp.descriptionStyle = ThemeMerger.mergeBannerTextStyle(cp.descriptionStyle, localTheme.descriptionStyle);

            cp.primaryButton = ThemeMerger.mergeButton(cp.primaryButton, localTheme.primaryButton);

            cp.secondaryButton = ThemeMerger.mergeButton(cp.secondaryButton, localTheme.secondaryButton);
            r = cp;
        } else r = localTheme;
        return r;
    }


    /**
     * Returns merged PreferenceCenterTheme.
     *
     * @return PreferenceCenterTheme
     */
    @NonNull
    public PreferenceCenterTheme getPreferenceCenterTheme(int mode) throws JSONException {
        // getUiConfig may return null, which is checked here; the preferenceCenterTheme section is
        // then read only when present.
        JSONObject preferenceCenterThemeObj = null;
        JSONObject uiConfig = commonParser.getUiConfig();
        if (uiConfig != null && uiConfig.has("preferenceCenterTheme")) {
            preferenceCenterThemeObj = uiConfig.getJSONObject("preferenceCenterTheme");
        }

        PreferenceCenterTheme cp = null;
        // cp collects only the keys present in preferenceCenterTheme. Its fields stay at their
        // defaults otherwise and are filled from the configuration theme in the merge below.
        if (preferenceCenterThemeObj != null) {
            cp = new PreferenceCenterTheme();
            if (preferenceCenterThemeObj.has("backgroundColor"))
                cp.backgroundColor = preferenceCenterThemeObj.getString("backgroundColor");
            if (preferenceCenterThemeObj.has("lineBreakColor"))
                cp.lineBreakColor = preferenceCenterThemeObj.getString("lineBreakColor");
            if (preferenceCenterThemeObj.has("toggleThumbColorOn"))
                cp.toggleThumbColorOn = preferenceCenterThemeObj.getString("toggleThumbColorOn");
            if (preferenceCenterThemeObj.has("toggleThumbColorOff"))
                cp.toggleThumbColorOff = preferenceCenterThemeObj.getString("toggleThumbColorOff");
            if (preferenceCenterThemeObj.has("toggleTrackColor"))
                cp.toggleTrackColor = preferenceCenterThemeObj.getString("toggleTrackColor");
            if (preferenceCenterThemeObj.has("rightChevronColor"))
                cp.rightChevronColor = preferenceCenterThemeObj.getString("rightChevronColor");


            // getBoolean throws JSONException when the value cannot be read as a boolean. The
            // result is stored as the string "true" or "false", which is the form
            // LogoTheme.showLogo holds.
            if (preferenceCenterThemeObj.has("showLogoOnPC")) {
                boolean showLogoOnPC = preferenceCenterThemeObj.getBoolean("showLogoOnPC");
                LogoTheme logoTheme = new LogoTheme();
                logoTheme.showLogo = String.valueOf(showLogoOnPC);
                cp.logo = logoTheme;
            }

            if (preferenceCenterThemeObj.has("summary")) {
                JSONObject summaryObj = preferenceCenterThemeObj.getJSONObject("summary");
                if (summaryObj.has("title")) {
                    JSONObject title = summaryObj.getJSONObject("title");

                    // One summary title JSON object styles four fields: the title, the item
                    // titles, the group titles and the header title. Each gets the result of its
                    // own parseFont call.
                    cp.titleStyle = commonParser.parseFont(title);
                    cp.itemTitleStyle = commonParser.parseFont(title);
                    cp.groupTitleStyle = commonParser.parseFont(title);
                    cp.headerTitleStyle = commonParser.parseFont(title);
                }
                if (summaryObj.has("description")) {
                    JSONObject description = summaryObj.getJSONObject("description");

                    cp.descriptionStyle = commonParser.parseFont(description);
                    cp.headerDescriptionStyle = commonParser.parseFont(description);
                }
            }
            // purposesTitle styles both the purposes title and the purposes header.
            if (preferenceCenterThemeObj.has("purposesTitle")) {
                JSONObject pt = preferenceCenterThemeObj.getJSONObject("purposesTitle");

                cp.purposesTitleStyle = commonParser.parseFont(pt);
                cp.purposesHeaderStyle = commonParser.parseFont(pt);
            }
            if (preferenceCenterThemeObj.has("purposesAlwaysActiveStatus")) {
                JSONObject purposeStaus = preferenceCenterThemeObj.getJSONObject("purposesAlwaysActiveStatus");
                cp.alwaysActiveStyle = commonParser.parseFont(purposeStaus);
            }

            if (preferenceCenterThemeObj.has("buttons")) {
                JSONObject buttons = preferenceCenterThemeObj.getJSONObject("buttons");
                // closeButtonColor alone yields a CloseButtonStyle with only a color. The
                // closeButton object below may add a full button config to that same instance.
                if (buttons.has("closeButtonColor")) {
                    String closeButtonColor = buttons.getString("closeButtonColor");
                    CloseButtonStyle closeButtonStyle = new CloseButtonStyle();
                    closeButtonStyle.color = closeButtonColor;
                    cp.closeButton = closeButtonStyle;
                }

                if (buttons.has("closeButton")) {
                    // This block reuses the CloseButtonStyle created from closeButtonColor; if the
                    // configuration has "closeButton" without "closeButtonColor", a new
                    // CloseButtonStyle is created instead.
                    JSONObject closeBtnObj = buttons.getJSONObject("closeButton");
                    // The button config is attached only when its background color is non-empty,
                    // and then it is marked as oval. For example, closeButton
                    // {"backgroundColor":""} leaves cp.closeButton as it was, either null or
                    // color-only.
                    ApplyButtonConfig closeButton = commonParser.parseButton(closeBtnObj);
                    CloseButtonStyle closeStyle = cp.closeButton != null ? cp.closeButton : new CloseButtonStyle();

                    if (!StringUtils.isNullOrEmpty(closeButton.backgroundColor)) {
                        closeButton.enableOval = "true";
                        closeStyle.buttonConfig = closeButton;
                        cp.closeButton = closeStyle;
                    }
                }
                if (buttons.has("backButtonColor")) {
                    cp.backButtonColor = buttons.getString("backButtonColor");
                }
                if (buttons.has("acceptAll")) {
                    JSONObject acceptAllJsonObj = buttons.getJSONObject("acceptAll");
                    cp.acceptAllButton = commonParser.parseButton(acceptAllJsonObj);
                }
                if (buttons.has("rejectAll")) {
                    JSONObject rejectAllJsonObj = buttons.getJSONObject("rejectAll");
                    cp.rejectAllButton = commonParser.parseButton(rejectAllJsonObj);
                }
                if (buttons.has("confirmMyChoice")) {
                    JSONObject confirmMyChoiceJsonObj = buttons.getJSONObject("confirmMyChoice");
                    cp.confirmChoiceButton = commonParser.parseButton(confirmMyChoiceJsonObj);
                }
            }

            // Only policyLink and vendorList are read from the UX params. sdkListLink on cp stays
            // at its default and receives its values from the configuration theme in the merge.
            if (preferenceCenterThemeObj.has("links")) {
                JSONObject links = preferenceCenterThemeObj.getJSONObject("links");
                if (links.has("policyLink")) {
                    JSONObject policyLinkJsonObj = links.getJSONObject("policyLink");
                    cp.policyLink = commonParser.parseLinkStyle(policyLinkJsonObj);
                }
                if (links.has("vendorList")) {
                    JSONObject vendorListJsonObj = links.getJSONObject("vendorList");
                    cp.vendorListLink = commonParser.parseLinkStyle(vendorListJsonObj);
                }
            }
        }
        PreferenceCenterTheme r = null;
        // pc is the configuration-side theme for the requested mode. Its nullness, together with
        // cp's, picks among the three result branches below.
        PreferenceCenterTheme pc = preferenceParser.getPreferenceCenterTheme(mode);
        ConsentConfig consentConfig = commonParser.getConsentConfig();
        // Without UX params, the configuration theme is returned. A non-empty consent-config
        // linkColor first overwrites the policy link's text color. For example, linkColor
        // "#0000FF" leaves pc.policyLink.textStyle.textColor as "#0000FF".
        if (cp == null) {
            if (consentConfig != null && !StringUtils.isNullOrEmpty(consentConfig.linkColor)) {
                String v = consentConfig.linkColor;
                if (pc != null) {
                    LinkStyle ls = pc.policyLink;
                    FilterLabelStyle f = ls.textStyle;

                    f.textColor = v;
                    ls.textStyle = f;
                    pc.policyLink = ls;
                }
            }
            // If pc is also null here, r stays null.
            if (pc != null) r = pc;
        } else {
            // Both sides exist: cp is returned, and each field is combined with mergeString,
            // mergeFont or another ThemeMerger call, with the UX-params value first and the
            // configuration value second.
            if (pc != null) {
                r = cp;

                PreferenceCenterTheme pcFromConfigFile = pc;
                PreferenceCenterTheme pcFromOTUXParams = cp;

                // For these colors, the merged result replaces the cp value only when it is
                // non-null and non-empty, so an empty merge keeps whatever cp already held.
                String a1 = ThemeMerger.mergeString(pcFromOTUXParams.backgroundColor, pcFromConfigFile.backgroundColor);
                if (a1 != null && !StringUtils.isNullOrEmpty(a1)) pcFromOTUXParams.backgroundColor = a1;

                String a5 = ThemeMerger.mergeString(pcFromOTUXParams.accentColor, pcFromConfigFile.accentColor);
                if (a5 != null && !StringUtils.isNullOrEmpty(a5))
                    pcFromOTUXParams.accentColor = a5;

                String a14 = ThemeMerger.mergeString(pcFromOTUXParams.rightChevronColor, pcFromConfigFile.rightChevronColor);
                if (a14 != null && !StringUtils.isNullOrEmpty(a14))
                    pcFromOTUXParams.rightChevronColor = a14;

                // sectionStyle has no UX-params source, so the configuration value is copied
                // straight in.
                pcFromOTUXParams.sectionStyle = pcFromConfigFile.sectionStyle;

                pcFromOTUXParams.titleStyle =
                        ThemeMerger.mergeFont(pcFromOTUXParams.titleStyle, pcFromConfigFile.titleStyle);


                pcFromOTUXParams.headerTitleStyle =
                        ThemeMerger.mergeFont(pcFromOTUXParams.headerTitleStyle, pcFromConfigFile.headerTitleStyle);


                pcFromOTUXParams.subCategoryStyle =
                        ThemeMerger.mergeFont(pcFromOTUXParams.subCategoryStyle, pcFromConfigFile.subCategoryStyle);

                pcFromOTUXParams.categoryTitleStyle =
                        ThemeMerger.mergeFont(pcFromOTUXParams.categoryTitleStyle, pcFromConfigFile.categoryTitleStyle);


                pcFromOTUXParams.categoryDescriptionStyle =
                        ThemeMerger.mergeFont(pcFromOTUXParams.categoryDescriptionStyle, pcFromConfigFile.categoryDescriptionStyle);

                pcFromOTUXParams.descriptionStyle =
                        ThemeMerger.mergeFont(pcFromOTUXParams.descriptionStyle, pcFromConfigFile.descriptionStyle);
                // Unlike the colors above, highlightColor, summaryColor and itemColor are written
                // back unconditionally, even when mergeString yields null or empty.
                pcFromOTUXParams.highlightColor = ThemeMerger.mergeString(pcFromOTUXParams.highlightColor, pcFromConfigFile.highlightColor);

                pcFromOTUXParams.headerDescriptionStyle =
                        ThemeMerger.mergeFont(pcFromOTUXParams.headerDescriptionStyle, pcFromConfigFile.headerDescriptionStyle);


                pcFromOTUXParams.itemTitleStyle =
                        ThemeMerger.mergeFont(pcFromOTUXParams.itemTitleStyle, pcFromConfigFile.itemTitleStyle);

                pcFromOTUXParams.groupTitleStyle = ThemeMerger.mergeFont(pcFromOTUXParams.groupTitleStyle, pcFromConfigFile.groupTitleStyle);


                pcFromOTUXParams.purposesHeaderStyle =
                        ThemeMerger.mergeFont(pcFromOTUXParams.purposesHeaderStyle, pcFromConfigFile.purposesHeaderStyle);

                pcFromOTUXParams.summaryColor = ThemeMerger.mergeString(pcFromOTUXParams.summaryColor, pcFromConfigFile.summaryColor);
                pcFromOTUXParams.itemColor = ThemeMerger.mergeString(pcFromOTUXParams.itemColor, pcFromConfigFile.itemColor);

                // mergeLinkStyle also receives the consent config, so linkColor can take part in
                // the policy link's result. The underline color is then forced to the
                // configuration value regardless of the merge.
                LinkStyle rD = ThemeMerger.mergeLinkStyle(pcFromOTUXParams.policyLink, pcFromConfigFile.policyLink, consentConfig);
                rD.underlineColor = pcFromConfigFile.policyLink.underlineColor;
                pcFromOTUXParams.policyLink = rD;

                pcFromOTUXParams.vendorListLink = ThemeMerger.mergeLinks(pcFromOTUXParams.vendorListLink, pcFromConfigFile.vendorListLink);

                // The SDK list link is merged, then its text is taken from the configuration when
                // that text is non-null, and its visibility is always taken from the
                // configuration. For example, configuration text "SDKs" replaces any UX-params
                // text.
                LinkStyle pLS = ThemeMerger.mergeLinks(pcFromOTUXParams.sdkListLink, pcFromConfigFile.sdkListLink);
                FilterLabelStyle tPLS = pcFromConfigFile.sdkListLink.textStyle;
                String col = tPLS.text;
                if (col != null) pLS.textStyle.text = col;
                pLS.textStyle.visibility = tPLS.visibility;
                pcFromOTUXParams.sdkListLink = pLS;
                // footerStyle, like sectionStyle, comes only from the configuration theme.
                pcFromOTUXParams.footerStyle = pcFromConfigFile.footerStyle;

                pcFromOTUXParams.acceptAllButton =
                        ThemeMerger.mergeButtonConfig(pcFromOTUXParams.acceptAllButton, pcFromConfigFile.acceptAllButton);

                pcFromOTUXParams.rejectAllButton =
                        ThemeMerger.mergeButtonConfig(pcFromOTUXParams.rejectAllButton, pcFromConfigFile.rejectAllButton);


                pcFromOTUXParams.confirmChoiceButton =
                        ThemeMerger.mergeButtonConfig(pcFromOTUXParams.confirmChoiceButton, pcFromConfigFile.confirmChoiceButton);

                pcFromOTUXParams.closeButton = ThemeMerger.mergeCloseButton(pcFromOTUXParams.closeButton, pcFromConfigFile.closeButton);

                // For the always-active label, the styles are merged but a non-empty configuration
                // text wins over the merged text.
                FilterLabelStyle mTS = ThemeMerger.mergeTextStyle(pcFromOTUXParams.alwaysActiveStyle, pcFromConfigFile.alwaysActiveStyle);
                if (!StringUtils.isNullOrEmpty(pcFromConfigFile.alwaysActiveStyle.text))
                    mTS.text = pcFromConfigFile.alwaysActiveStyle.text;

                pcFromOTUXParams.alwaysActiveStyle = mTS;
                pcFromOTUXParams.purposesTitleStyle = ThemeMerger.mergeTextStyle(pcFromOTUXParams.purposesTitleStyle, pcFromConfigFile.purposesTitleStyle);

                // mergeLogo combines the UX-params LogoTheme, which holds only the stringified
                // showLogoOnPC, with the configuration logo.
                pcFromOTUXParams.logo =
                        ThemeMerger.mergeLogo(pcFromOTUXParams.logo, pcFromConfigFile.logo);

                // The toggle and line break colors follow the same rule as the colors above:
                // written back only when the merge yields a non-empty string. toggleTrackColor is
                // not merged and keeps the UX-params value.
                String a2 = ThemeMerger.mergeString(pcFromOTUXParams.toggleThumbColorOn, pcFromConfigFile.toggleThumbColorOn);
                if (a2 != null && !StringUtils.isNullOrEmpty(a2)) pcFromOTUXParams.toggleThumbColorOn = a2;

                String a3 = ThemeMerger.mergeString(pcFromOTUXParams.toggleThumbColorOff, pcFromConfigFile.toggleThumbColorOff);
                if (a3 != null && !StringUtils.isNullOrEmpty(a3)) pcFromOTUXParams.toggleThumbColorOff = a3;

                String a4 = ThemeMerger.mergeString(pcFromOTUXParams.lineBreakColor, pcFromConfigFile.lineBreakColor);
                if (a4 != null && !StringUtils.isNullOrEmpty(a4)) pcFromOTUXParams.lineBreakColor = a4;

            } else if (pc == null) r = cp;
        }

        return r;
    }


    /**
     * Builds the purposes screen data from two stored server strings (UI data and purpose data)
     * plus the preference center configuration. The mode parameter selects the styling variant.
     */
    @NonNull
    public PurposesUiData getPurposesUi(UcPurposesSource source, int mode) throws JSONException {
        JSONObject config = preferenceParser.getConfig();
        // Both stored strings default to empty, and new JSONObject("") throws; that is caught
        // below and leaves uiData as an empty object.
        String uiServerData = source.store.getPreferences().getString("OT_UC_PURPOSES_UI_SERVER_DATA", "");
        String purposeServerData = source.store.getPreferences().getString("OT_UC_PURPOSES_PURPOSE_SERVER_DATA", "");
        // purposes is filled by source.addPurpose in the loop and then stored under "purposes" in
        // uiData, which the purpose list parsing at the end reads back.
        JSONArray purposes = new JSONArray();
        JSONObject savePreferencesObj = null;
        JSONObject uiData = null;
        try {
            uiData = new JSONObject(uiServerData);
            // optJSONObject("general") returns null if "general" is missing, and the label then
            // defaults to "topics".
            String topicsLabel = uiData.optJSONObject("general") == null ? "topics"
                    : uiData.optJSONObject("general").optString("topicsLabel", "topics");
            // If this second parse fails, uiData keeps the parsed UI data but never gets a
            // "purposes" key, so data.purposes is left unset.
            JSONObject purposeData = new JSONObject(purposeServerData);
            JSONArray topics = null;
            // The loop counts the keys of the purpose data object and passes each index to
            // addPurpose. The topics array returned by one call is handed to the next, so state
            // carries across iterations. For example, three keys give calls with index 0, 1 and 2.
            for (int index = 0; index < purposeData.length(); index++) {
                topics = source.addPurpose(purposes, topicsLabel, purposeData, topics, index);
                OTLogger.log(3, "UCPurposesDataHandler", "UCP purpose array :" + purposes);
            }
            // put replaces any "purposes" key that came with the UI server data.
            uiData.put("purposes", purposes);
            OTLogger.log(3, "UCPurposesDataHandler", "UCP Object :" + uiData);
        } catch (JSONException e) {
            ExceptionLogger.log(e, new StringBuilder("Error in constructing Purposes data :"), 6, "UCPurposesDataHandler");
            // uiData is null only when the first parse failed. A later failure keeps the partly
            // built object, so the screen can still show its general settings and buttons.
            if (uiData == null) uiData = new JSONObject();
        }

        PurposesUiData data = new PurposesUiData();
        // If the construction above failed on the first parse, uiData is an empty object and
        // this check is false.
        if (uiData.has("general")) {
            JSONObject general = uiData.getJSONObject("general");
            if (general.has("show"))
                data.show = general.getString("show");
            String options = general.optString("options", "");
            // A missing or empty options value falls back to "Options".
            data.optionsLabel = StringUtils.isNullOrEmpty(options) ? "Options" : options;
            // pageHeader is touched only when the key exists: an empty value becomes "Consent
            // Purposes", and a missing key leaves data.pageHeader at its default.
            if (general.has("pageHeader")) {
                data.pageHeader = StringUtils.isNullOrEmpty(general.getString("pageHeader")) ? "Consent Purposes"
                        : general.getString("pageHeader");
            }
        }
        // The logo flag comes from the configuration, not from the UI server data. getBoolean
        // throws JSONException for a value that cannot be read as a boolean.
        if (config.has("general")) {
            JSONObject general = config.getJSONObject("general");
            if (general.has("showOTLogo"))
                data.showLogo = general.getBoolean("showOTLogo");
        }

        PurposesThemeParser themeParser = new PurposesThemeParser();
        // getJSONObject throws JSONException when the configuration has no "summary" object.
        // Unlike other sections, it is required, and the exception leaves the method.
        JSONObject summary = config.getJSONObject("summary");
        // Each text style is parsed from the configuration summary for the given mode, and then
        // applyText adds content from the UI data under the same key.
        FilterLabelStyle titleStyle = themeParser.parseTextStyle(summary, mode, "title");
        themeParser.applyText(uiData, titleStyle, "title");
        data.titleStyle = titleStyle;
        FilterLabelStyle descriptionStyle = themeParser.parseTextStyle(summary, mode, "description");
        themeParser.applyText(uiData, descriptionStyle, "description");
        data.descriptionStyle = descriptionStyle;

        // The save button is built only when the UI data has a saveChoiceButton. Its styling comes
        // from the configuration's savePreferencesButton when present, otherwise from the UI
        // data's own fields.
        if (uiData.has("buttons")) {
            JSONObject uiButtons = uiData.getJSONObject("buttons");
            if (config.has("buttons")) {
                JSONObject configButtons = config.getJSONObject("buttons");
                if (configButtons.has("savePreferencesButton"))
                    savePreferencesObj = configButtons.getJSONObject("savePreferencesButton");
            }
            if (uiButtons.has("saveChoiceButton")) {
                JSONObject saveChoiceObj = uiButtons.getJSONObject("saveChoiceButton");
                ApplyButtonConfig button;
                if (savePreferencesObj != null) {
                    button = new PurposesThemeParser().parseButton(savePreferencesObj, mode);
                } else {
                    button = new ApplyButtonConfig();
                    // In the fallback, a JSONException is logged and not rethrown, so the button
                    // keeps whatever fields were set before the failure.
                    try {
                        if (saveChoiceObj.has("borderRadius"))
                            button.borderRadius = saveChoiceObj.getString("borderRadius");
                        if (saveChoiceObj.has("text"))
                            button.text = saveChoiceObj.getString("text");
                        button.fontStyle = PurposesThemeParser.parseFontStyle(saveChoiceObj);
                    } catch (JSONException e) {
                        ExceptionLogger.log(e, new StringBuilder("Error in parsing button property :"), 6, "OneTrust");
                    }
                }
                // In both branches, the text from the UI data overrides any text the styling
                // source gave the button.
                if (saveChoiceObj.has("text"))
                    button.text = saveChoiceObj.getString("text");
                data.saveChoiceButton = button;
            }
        }

        // Each purpose is parsed independently. A JSONException in one is logged and that item is
        // dropped, so with three purposes and a malformed second one, the list holds two.
        if (uiData.has("purposes")) {
            JSONArray purposeArray = uiData.getJSONArray("purposes");
            ArrayList<PurposeItem> items = new ArrayList<>();
            for (int index = 0; index < purposeArray.length(); index++) {
                PurposeItem item = new PurposeItem();
                try {
                    JSONObject purposeObj = purposeArray.getJSONObject(index);
                    PurposeParser.parsePurposeBasics(item, purposeObj);
                    PurposeParser.parsePurposeTopics(item, purposeObj);
                    PurposeParser.parsePurposeOptions(item, purposeObj);
                    items.add(item);
                } catch (JSONException e) {
                    ExceptionLogger.log(e, new StringBuilder("parsePurposeData error :"), 6, "OneTrust");
                }
            }
            data.purposes = items;
            OTLogger.log(3, "OneTrust", "MOBILE_DATA_TITLE" + data.purposes);
        }
        return data;
    }

    /**
     * Returns merged PurposeDetailsTheme.
     *
     * @return PurposeDetailsTheme
     */
    @Nullable
    public PurposeDetailsTheme getPurposeDetailsTheme() throws JSONException {
        /*parse UX params UI theme data */
        JSONObject purposeDetailsThemeObj = null;
        // As in getPreferenceCenterTheme, cp is built only from keys present in the
        // purposeDetailsTheme section, and pc is built from the configuration below.
        JSONObject uiConfig = commonParser.getUiConfig();
        if (uiConfig != null && uiConfig.has("purposeDetailsTheme")) {
            purposeDetailsThemeObj = uiConfig.getJSONObject("purposeDetailsTheme");
        }

        PurposeDetailsTheme cp = null;
        if (purposeDetailsThemeObj != null) {
            cp = new PurposeDetailsTheme();
            if (purposeDetailsThemeObj.has("backgroundColor"))
                cp.backgroundColor = purposeDetailsThemeObj.getString("backgroundColor");
            if (purposeDetailsThemeObj.has("lineBreakColor"))
                cp.lineBreakColor = purposeDetailsThemeObj.getString("lineBreakColor");
            if (purposeDetailsThemeObj.has("toggleThumbColorOn"))
                cp.toggleThumbColorOn = purposeDetailsThemeObj.getString("toggleThumbColorOn");
            if (purposeDetailsThemeObj.has("toggleThumbColorOff"))
                cp.toggleThumbColorOff = purposeDetailsThemeObj.getString("toggleThumbColorOff");
            if (purposeDetailsThemeObj.has("toggleTrackColor"))
                cp.toggleTrackColor = purposeDetailsThemeObj.getString("toggleTrackColor");
            if (purposeDetailsThemeObj.has("backButtonColor"))
                cp.backButtonColor = purposeDetailsThemeObj.getString("backButtonColor");

            // The group summary title styles both the title and the header title, and its
            // description styles the description.
            if (purposeDetailsThemeObj.has("groupSummary")) {
                JSONObject summaryObj = purposeDetailsThemeObj.getJSONObject("groupSummary");
                if (summaryObj.has("title")) {
                    JSONObject title = summaryObj.getJSONObject("title");
                    cp.titleStyle = commonParser.parseFont(title);
                    cp.headerTitleStyle = commonParser.parseFont(title);
                }
                if (summaryObj.has("description")) {
                    JSONObject description = summaryObj.getJSONObject("description");
                    cp.descriptionStyle = commonParser.parseFont(description);
                }
            }

            if (purposeDetailsThemeObj.has("consentTitle")) {
                JSONObject consentTitle = purposeDetailsThemeObj.getJSONObject("consentTitle");
                cp.consentTitleStyle = commonParser.parseFont(consentTitle);
            }

            if (purposeDetailsThemeObj.has("legitInterestTitle")) {
                JSONObject legitInterestTitle = purposeDetailsThemeObj.getJSONObject("legitInterestTitle");
                cp.legitInterestTitleStyle = commonParser.parseFont(legitInterestTitle);
            }


            if (purposeDetailsThemeObj.has("purposesAlwaysActiveStatus")) {
                JSONObject alwaysActiveStatusObj = purposeDetailsThemeObj.getJSONObject("purposesAlwaysActiveStatus");
                cp.alwaysActiveStyle = commonParser.parseFont(alwaysActiveStatusObj);
            }

            // The three links (vendor list, SDK list, full legal text) are each parsed from their
            // own UX-params object.
            if (purposeDetailsThemeObj.has("links")) {
                JSONObject links = purposeDetailsThemeObj.getJSONObject("links");
                if (links.has("vendorList")) {
                    JSONObject vendorListObj = links.getJSONObject("vendorList");
                    cp.vendorListLink = commonParser.parseLinkStyle(vendorListObj);
                }
                if (links.has("sdkList")) {
                    JSONObject sdkListObj = links.getJSONObject("sdkList");
                    cp.sdkListLink = commonParser.parseLinkStyle(sdkListObj);
                }

                if (links.has("fullLegalText")) {
                    JSONObject fullLegalTextObj = links.getJSONObject("fullLegalText");
                    cp.fullLegalTextLink = commonParser.parseLinkStyle(fullLegalTextObj);
                }

            }

        }

        /*parse preference center configuration theme data */
        PreferenceThemeParser parser = preferenceParser;
        // pc is created unconditionally, so it is never null. Its fields stay at defaults for any
        // configuration section that is missing.
        PurposeDetailsTheme pc = new PurposeDetailsTheme();
        JSONObject config = parser.getConfig();
        // Unlike getPreferenceCenterTheme and getSdkListTheme, this method takes no mode
        // parameter; the preference parser's own mode decides light or dark.
        int mode = parser.mode;
        if (config.has("general")) {
            JSONObject general = config.getJSONObject("general");
            // Mode 11 takes the "...Dark" colors.
            String background = general.optString("backgroundColor");
            String backgroundDark = general.optString("backgroundColorDark");
            String toggleOff = "";
            // With mode 11, only the dark value counts. For example, backgroundColor "#FFFFFF"
            // with no backgroundColorDark gives "" because optString returns "" for a missing key.
            // In other modes, "#FFFFFF" is used.
            if (mode == 11) {
                if (!StringUtils.isNullOrEmpty(backgroundDark)) background = backgroundDark;
                else background = "";
            } else if (StringUtils.isNullOrEmpty(background)) background = "";
            pc.backgroundColor = background;

            String toggleOn = general.optString("toggleActiveColor");
            String toggleOnDark = general.optString("toggleActiveColorDark");
            if (mode == 11) {
                if (!StringUtils.isNullOrEmpty(toggleOnDark)) toggleOn = toggleOnDark;
                else toggleOn = "";
            } else if (StringUtils.isNullOrEmpty(toggleOn)) toggleOn = "";
            pc.toggleThumbColorOn = toggleOn;

            String toggleInactive = general.optString("toggleInactiveColor");
            String toggleInactiveDark = general.optString("toggleInactiveColorDark");
            // toggleOff starts as "" and is set only from a non-empty value of the variant the
            // mode selects. This is the same outcome as the background and toggleOn rules above.
            if (mode == 11) {
                if (!StringUtils.isNullOrEmpty(toggleInactiveDark)) toggleOff = toggleInactiveDark;
            } else if (!StringUtils.isNullOrEmpty(toggleInactive)) toggleOff = toggleInactive;
            pc.toggleThumbColorOff = toggleOff;
        }
        // The title style takes its color from purposeListItem. A non-empty summary title fontSize
        // then overrides its font size, by writing into the fontStyle object the parsed style
        // already holds.
        if (config.has("purposeListItem")) {
            FilterLabelStyle titleStyle = PreferenceThemeParser.parseTextStyle(config.getJSONObject("purposeListItem"),
                    parser.mode, "titleTextColor", "titleTextColorDark", "titleFontSize");
            if (config.has("summary")) {
                JSONObject summary = config.getJSONObject("summary");
                if (summary.has("title")) {
                    JSONObject title = summary.getJSONObject("title");
                    if (title.has("fontSize")) {
                        String fontSize = title.getString("fontSize");
                        if (!StringUtils.isNullOrEmpty(fontSize)) {
                            FontStyle fontStyle = titleStyle.fontStyle;
                            fontStyle.fontSize = fontSize;
                            titleStyle.fontStyle = fontStyle;
                        }
                    }
                }
            }
            pc.titleStyle = titleStyle;
        }
        // The header title uses the same purposeListItem keys as the title but comes from a
        // separate parse, so the font size override above does not reach it.
        if (config.has("purposeListItem")) {
            JSONObject purposeListItem = config.getJSONObject("purposeListItem");
            pc.headerTitleStyle = PreferenceThemeParser.parseTextStyle(purposeListItem, parser.mode, "titleTextColor",
                    "titleTextColorDark", "titleFontSize");
            pc.alwaysActiveStyle = PreferenceThemeParser.parseAlwaysActiveStyle(purposeListItem, parser.mode);
        }
        if (config.has("summary")) {
            JSONObject summary = config.getJSONObject("summary");
            if (summary.has("description")) {
                JSONObject description = summary.getJSONObject("description");
                FilterLabelStyle descriptionStyle = PreferenceThemeParser.parseTextStyle(description, parser.mode,
                        "textColor", "textColorDark", "fontSize");
                // The summary description styles three fields, each from its own parse of the same
                // keys, and the back button takes the description's resolved text color.
                FilterLabelStyle consentTitleStyle = PreferenceThemeParser.parseTextStyle(description, parser.mode,
                        "textColor", "textColorDark", "fontSize");
                FilterLabelStyle legitInterestTitleStyle = PreferenceThemeParser.parseTextStyle(description, parser.mode,
                        "textColor", "textColorDark", "fontSize");
                pc.descriptionStyle = descriptionStyle;
                pc.consentTitleStyle = consentTitleStyle;
                pc.legitInterestTitleStyle = legitInterestTitleStyle;
                pc.backButtonColor = descriptionStyle.textColor;
            }
        }
        if (config.has("links")) {
            JSONObject links = config.getJSONObject("links");
            if (links.has("policyLink")) {
                JSONObject policyLink = links.getJSONObject("policyLink");
                // The configuration has a single policyLink object, so all three links get
                // identical styles, each from its own parse.
                LinkStyle sdkListLink = PreferenceThemeParser.parseLinkStyle(policyLink, parser.mode, false);
                LinkStyle vendorListLink = PreferenceThemeParser.parseLinkStyle(policyLink, parser.mode, false);
                LinkStyle fullLegalTextLink = PreferenceThemeParser.parseLinkStyle(policyLink, parser.mode, false);
                pc.sdkListLink = sdkListLink;
                pc.vendorListLink = vendorListLink;
                pc.fullLegalTextLink = fullLegalTextLink;
            }
        }

        PurposeDetailsTheme r = null;

        ConsentConfig consentConfig = commonParser.getConsentConfig();
        // Without UX params, pc is returned, with a non-empty consent-config linkColor written
        // into its link text styles first.
        if (cp == null) {
            if (consentConfig != null && !StringUtils.isNullOrEmpty(consentConfig.linkColor)) {
                String v = consentConfig.linkColor;
                LinkStyle ls = pc.vendorListLink;
                FilterLabelStyle f = ls.textStyle;
                f.textColor = v;
                ls.textStyle = f;
                pc.vendorListLink = ls;
                ls = pc.sdkListLink;
                f = ls.textStyle;
                ls.textStyle = f;
                pc.sdkListLink = ls;
                ls = pc.fullLegalTextLink;
                f.textColor = v;
                ls.textStyle = f;
                pc.fullLegalTextLink = ls;
            }
            r = pc;
        } else {
            // pc is never null here, so with UX params cp is returned after each field is merged
            // with its configuration counterpart.
            if (pc != null) {
                r = cp;

                PurposeDetailsTheme pcFromConfigFile = pc;
                PurposeDetailsTheme pcFromOTUXParams = cp;

                // These four colors are written back only when the merge yields a non-empty
                // string.
                String a1 = ThemeMerger.mergeString(pcFromOTUXParams.backgroundColor, pcFromConfigFile.backgroundColor);
                if (a1 != null && !StringUtils.isNullOrEmpty(a1)) pcFromOTUXParams.backgroundColor = a1;

                String a5 = ThemeMerger.mergeString(pcFromOTUXParams.backButtonColor, pcFromConfigFile.backButtonColor);
                if (a5 != null && !StringUtils.isNullOrEmpty(a5))
                    pcFromOTUXParams.backButtonColor = a5;

                String a6 = ThemeMerger.mergeString(pcFromOTUXParams.toggleThumbColorOn, pcFromConfigFile.toggleThumbColorOn);
                if (a6 != null && !StringUtils.isNullOrEmpty(a6))
                    pcFromOTUXParams.toggleThumbColorOn = a6;

                String a7 = ThemeMerger.mergeString(pcFromOTUXParams.toggleThumbColorOff, pcFromConfigFile.toggleThumbColorOff);
                if (a7 != null && !StringUtils.isNullOrEmpty(a7))
                    pcFromOTUXParams.toggleThumbColorOff = a7;

                pcFromOTUXParams.titleStyle = ThemeMerger.mergeFont(pcFromOTUXParams.titleStyle, pcFromConfigFile.titleStyle);
                pcFromOTUXParams.headerTitleStyle = ThemeMerger.mergeFont(pcFromOTUXParams.headerTitleStyle, pcFromConfigFile.headerTitleStyle);
                pcFromOTUXParams.descriptionStyle = ThemeMerger.mergeFont(pcFromOTUXParams.descriptionStyle, pcFromConfigFile.descriptionStyle);
                pcFromOTUXParams.consentTitleStyle = ThemeMerger.mergeFont(pcFromOTUXParams.consentTitleStyle, pcFromConfigFile.consentTitleStyle);

                // Each link merge also receives the consent config, as the policy link merge does
                // in getPreferenceCenterTheme.
                pcFromOTUXParams.vendorListLink = ThemeMerger.mergeLinkStyle(pcFromOTUXParams.vendorListLink, pcFromConfigFile.vendorListLink, consentConfig);
                pcFromOTUXParams.sdkListLink = ThemeMerger.mergeLinkStyle(pcFromOTUXParams.sdkListLink, pcFromConfigFile.sdkListLink, consentConfig);
                pcFromOTUXParams.fullLegalTextLink = ThemeMerger.mergeLinkStyle(pcFromOTUXParams.fullLegalTextLink, pcFromConfigFile.fullLegalTextLink, consentConfig);

            } else if (pc == null) r = cp;
        }
        return r;
    }


    /**
     * Returns merged SdkListTheme.
     *
     * @return SdkListTheme
     */
    @NonNull
    public SdkListTheme getSdkListTheme(int mode) {
        // The whole body runs inside try/catch Throwable, so a JSONException or any other failure
        // leaves the method through rethrow unchanged, even though the method declares no checked
        // exceptions.
        SdkListTheme cp = null;
        try {
            JSONObject sdkListThemeObj = null;
            JSONObject uiConfig = commonParser.getUiConfig();
            if (uiConfig != null && uiConfig.has("sdkListTheme")) {
                sdkListThemeObj = uiConfig.getJSONObject("sdkListTheme");
            }

            JSONObject vendorListThemeObj = null;
            // The vendor list section is read only to supply the allow-all toggle style, which is
            // applied only when an SDK list section exists.
            uiConfig = commonParser.getUiConfig();
            if (uiConfig != null && uiConfig.has("vendorListTheme")) {
                vendorListThemeObj = uiConfig.getJSONObject("vendorListTheme");
            }


            if (sdkListThemeObj != null) {
                cp = new SdkListTheme();
                if (sdkListThemeObj.has("backgroundColor"))
                    cp.backgroundColor = sdkListThemeObj.getString("backgroundColor");
                if (sdkListThemeObj.has("lineBreakColor"))
                    cp.lineBreakColor = sdkListThemeObj.getString("lineBreakColor");

                if (sdkListThemeObj.has("filterOnColor"))
                    cp.filterOnColor = sdkListThemeObj.getString("filterOnColor");
                if (sdkListThemeObj.has("filterOffColor"))
                    cp.filterOffColor = sdkListThemeObj.getString("filterOffColor");
                if (sdkListThemeObj.has("searchBar"))
                    cp.searchBar = CommonThemeParser.parseSearchBar(sdkListThemeObj.getJSONObject("searchBar"));

                if (sdkListThemeObj.has("summary")) {
                    JSONObject summaryObj = sdkListThemeObj.getJSONObject("summary");
                    if (summaryObj.has("title")) {
                        JSONObject title = summaryObj.getJSONObject("title");
                        cp.titleStyle = commonParser.parseFont(title);
                    }
                    if (summaryObj.has("description")) {
                        JSONObject description = summaryObj.getJSONObject("description");
                        cp.descriptionStyle = commonParser.parseFont(description);
                    }
                }

                // allowAllToggleText belongs to the vendor list theme but is applied to the SDK
                // list theme.
                if (vendorListThemeObj != null && vendorListThemeObj.has("allowAllToggleText")) {
                    JSONObject allowAllTextObj = vendorListThemeObj.getJSONObject("allowAllToggleText");
                    cp.allowAllToggleStyle = commonParser.parseFont(allowAllTextObj);
                }
                // filterList carries the selection color, the nav and SDK item styles, and the
                // back and apply buttons.
                if (sdkListThemeObj.has("filterList")) {
                    JSONObject filterListObj = sdkListThemeObj.getJSONObject("filterList");

                    if (filterListObj.has("selectionColor"))
                        cp.filterSelectionColor = filterListObj.getString("selectionColor");

                    if (filterListObj.has("navItem")) {
                        cp.navItemStyle = commonParser.parseFont(filterListObj.getJSONObject("navItem"));
                    }

                    if (filterListObj.has("sdkItem")) {
                        cp.sdkItemStyle = commonParser.parseFont(filterListObj.getJSONObject("sdkItem"));
                    }
                    if (filterListObj.has("buttons")) {
                        JSONObject buttonsObj = filterListObj.getJSONObject("buttons");

                        if (buttonsObj.has("backButtonColor"))
                            cp.backButtonColor = buttonsObj.getString("backButtonColor");
                        if (buttonsObj.has("applyFilter")) {
                            JSONObject buttonJsonObj = buttonsObj.getJSONObject("applyFilter");
                            cp.applyFilterButton = commonParser.parseButton(buttonJsonObj);
                        }

                    }
                }
            }

            /*parse preference center configuration theme data */
            SdkListTheme pc = new SdkListTheme();
            // pc is created unconditionally and filled from the configuration sections present.
            // vendorListObj is kept for the filter, search bar and toggle reads near the end.
            JSONObject config = preferenceParser.getConfig();
            JSONObject vendorListObj = null;
            if (config.has("vendorList"))
                vendorListObj = config.getJSONObject("vendorList");
            if (config.has("general")) {
                JSONObject general = config.getJSONObject("general");
                // Mode 11 takes the "...Dark" colors.
                String background = general.optString("backgroundColor");
                String backgroundDark = general.optString("backgroundColorDark");
                // Dark selection: with mode 11, an empty backgroundColorDark gives "" even when
                // backgroundColor is set. The line break color follows the same rule.
                if (mode == 11) {
                    if (!StringUtils.isNullOrEmpty(backgroundDark)) background = backgroundDark;
                    else background = "";
                } else if (StringUtils.isNullOrEmpty(background)) background = "";
                pc.backgroundColor = background;
                String lineBreak = general.optString("lineBreakColor");
                String lineBreakDark = general.optString("lineBreakColorDark");
                if (mode == 11) {
                    if (!StringUtils.isNullOrEmpty(lineBreakDark)) lineBreak = lineBreakDark;
                    else lineBreak = "";
                } else if (StringUtils.isNullOrEmpty(lineBreak)) lineBreak = "";
                pc.lineBreakColor = lineBreak;
            }
            if (config.has("summary")) {
                JSONObject summary = config.getJSONObject("summary");
                if (summary.has("description")) {
                    pc.descriptionStyle = PreferenceThemeParser.parseTextStyle(summary.getJSONObject("description"), mode,
                            "textColor", "textColorDark", "fontSize");
                }
            }
            // A single itemStyle object is assigned to titleStyle, navItemStyle and sdkItemStyle,
            // so a change made through one of these fields shows in the other two.
            if (config.has("purposeListItem")) {
                JSONObject purposeListItem = config.getJSONObject("purposeListItem");
                FilterLabelStyle itemStyle = PreferenceThemeParser.parseTextStyle(purposeListItem, mode,
                        "titleTextColor", "titleTextColorDark", "titleFontSize");
                pc.titleStyle = itemStyle;
                String titleColor = purposeListItem.optString("titleTextColor");
                String titleColorDark = purposeListItem.optString("titleTextColorDark");
                if (mode == 11) {
                    if (!StringUtils.isNullOrEmpty(titleColorDark)) titleColor = titleColorDark;
                    else titleColor = "";
                } else if (StringUtils.isNullOrEmpty(titleColor)) titleColor = "";
                // The resolved title color doubles as the back button color and the filter
                // selection color. For example, mode 11 with titleTextColorDark "#000000" sets
                // both to "#000000".
                pc.backButtonColor = titleColor;
                pc.navItemStyle = itemStyle;
                pc.filterSelectionColor = titleColor;
                pc.sdkItemStyle = itemStyle;
            }
            if (config.has("buttons")) {
                JSONObject buttons = config.getJSONObject("buttons");
                // The apply filter button on the configuration side reuses the configuration's
                // savePreferencesButton, parsed for the given mode.
                if (buttons.has("savePreferencesButton")) {
                    JSONObject savePreferencesObj = buttons.getJSONObject("savePreferencesButton");
                    pc.applyFilterButton = new PurposesThemeParser().parseButton(savePreferencesObj, mode);
                }
            }
            // The filter colors, search bar and allow-all toggle style are read only when the
            // configuration has vendorList.general. Without it, these pc fields keep their
            // defaults even when purposeListItem exists.
            if (vendorListObj != null && vendorListObj.has("general")) {
                JSONObject general = vendorListObj.getJSONObject("general");
                if (general != null && general.has("filter")) {
                    JSONObject filter = general.getJSONObject("filter");
                    String offColor = filter.optString("color");
                    String offColorDark = filter.optString("colorDark");
                    // The off and on filter colors use the same dark rule as the background: with
                    // mode 11, only the "...Dark" key counts.
                    if (mode == 11) {
                        if (!StringUtils.isNullOrEmpty(offColorDark)) offColor = offColorDark;
                        else offColor = "";
                    } else if (StringUtils.isNullOrEmpty(offColor)) offColor = "";
                    pc.filterOffColor = offColor;
                    String onColor = filter.optString("onColor");
                    String onColorDark = filter.optString("onColorDark");
                    if (mode == 11) {
                        if (!StringUtils.isNullOrEmpty(onColorDark)) onColor = onColorDark;
                        else onColor = "";
                    } else if (StringUtils.isNullOrEmpty(onColor)) onColor = "";
                    pc.filterOnColor = onColor;
                }
                if (general != null && general.has("searchBar"))
                    pc.searchBar = PreferenceThemeParser.parseSearchBar(general.getJSONObject("searchBar"), mode);
                if (config.has("purposeListItem"))
                    pc.allowAllToggleStyle = PreferenceThemeParser.parseAllowAllToggleStyle(config.getJSONObject("purposeListItem"), mode);
            }

            SdkListTheme r = null;

            // Without an SDK list section in the UX params, the configuration theme is returned as
            // is. Otherwise cp is returned with its fields merged from pc.
            if (cp == null) {
                r = pc;
            } else {
                r = cp;

                SdkListTheme pcFromConfigFile = pc;
                SdkListTheme pcFromOTUXParams = cp;

                // backgroundColor and backButtonColor are written back only when non-empty.
                // lineBreakColor is not merged and keeps the UX-params value.
                String a1 = ThemeMerger.mergeString(pcFromOTUXParams.backgroundColor, pcFromConfigFile.backgroundColor);
                if (a1 != null && !StringUtils.isNullOrEmpty(a1)) pcFromOTUXParams.backgroundColor = a1;

                String a5 = ThemeMerger.mergeString(pcFromOTUXParams.backButtonColor, pcFromConfigFile.backButtonColor);
                if (a5 != null && !StringUtils.isNullOrEmpty(a5))
                    pcFromOTUXParams.backButtonColor = a5;

                pcFromOTUXParams.titleStyle = ThemeMerger.mergeFont(pcFromOTUXParams.titleStyle, pcFromConfigFile.titleStyle);
                pcFromOTUXParams.descriptionStyle = ThemeMerger.mergeFont(pcFromOTUXParams.descriptionStyle, pcFromConfigFile.descriptionStyle);
                pcFromOTUXParams.navItemStyle = ThemeMerger.mergeFont(pcFromOTUXParams.navItemStyle, pcFromConfigFile.navItemStyle);
                pcFromOTUXParams.applyFilterButton = ThemeMerger.mergeButtonConfig(pcFromOTUXParams.applyFilterButton, pcFromConfigFile.applyFilterButton);
                pcFromOTUXParams.sdkItemStyle = ThemeMerger.mergeTextStyle(pcFromOTUXParams.sdkItemStyle, pcFromConfigFile.sdkItemStyle);

                // The selection color is merged first but written back last, and only when
                // non-empty.
                String a4 = ThemeMerger.mergeString(pcFromOTUXParams.filterSelectionColor, pcFromConfigFile.filterSelectionColor);
                String a2 = ThemeMerger.mergeString(pcFromOTUXParams.filterOnColor, pcFromConfigFile.filterOnColor);
                // A null merge result for the filter on or off color throws NullPointerException
                // here. That exception leaves the method through the catch and rethrow below.
                Objects.requireNonNull(a2);
                pcFromOTUXParams.filterOnColor = a2;
                String a3 = ThemeMerger.mergeString(pcFromOTUXParams.filterOffColor, pcFromConfigFile.filterOffColor);
                Objects.requireNonNull(a3);
                pcFromOTUXParams.filterOffColor = a3;
                if (a4 != null && !StringUtils.isNullOrEmpty(a4)) pcFromOTUXParams.filterSelectionColor = a4;

                // mergeSearchBar combines the UX-params search bar from CommonThemeParser with the
                // configuration one parsed for the mode.
                pcFromOTUXParams.searchBar = ThemeMerger.mergeSearchBar(pcFromOTUXParams.searchBar, pcFromConfigFile.searchBar);
                pcFromOTUXParams.allowAllToggleStyle = ThemeMerger.mergeFont(pcFromOTUXParams.allowAllToggleStyle, pcFromConfigFile.allowAllToggleStyle);
            }
            return r;
        } catch (Throwable undeclared) {
            // rethrow does not return, and the throw keyword makes this branch end under Java's
            // flow rules. The caught throwable itself propagates unchanged, not the nominal
            // RuntimeException.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns merged VendorDetailsTheme.
     *
     * @return VendorDetailsTheme
     */
    @NonNull
    public VendorDetailsTheme getVendorDetailsTheme() throws JSONException {
        // Like the other getters, this reads the vendorDetailsTheme section only when getUiConfig
        // gives a non-null object that contains it.
        JSONObject vendorDetailsThemeObj = null;
        JSONObject uiConfig = commonParser.getUiConfig();
        if (uiConfig != null && uiConfig.has("vendorDetailsTheme")) {
            vendorDetailsThemeObj = uiConfig.getJSONObject("vendorDetailsTheme");
        }

        VendorDetailsTheme cp = null;
        if (vendorDetailsThemeObj != null) {
            // cp collects the colors, the title, the summary title and description, the consent
            // and legitimate-interest titles, and the privacy notice link from keys present in the
            // UX params.
            cp = new VendorDetailsTheme();
            if (vendorDetailsThemeObj.has("backgroundColor"))
                cp.backgroundColor = vendorDetailsThemeObj.getString("backgroundColor");
            if (vendorDetailsThemeObj.has("toggleThumbColorOn"))
                cp.toggleThumbColorOn = vendorDetailsThemeObj.getString("toggleThumbColorOn");
            if (vendorDetailsThemeObj.has("toggleThumbColorOff"))
                cp.toggleThumbColorOff = vendorDetailsThemeObj.getString("toggleThumbColorOff");
            if (vendorDetailsThemeObj.has("toggleTrackColor"))
                cp.toggleTrackColor = vendorDetailsThemeObj.getString("toggleTrackColor");
            if (vendorDetailsThemeObj.has("backButtonColor"))
                cp.backButtonColor = vendorDetailsThemeObj.getString("backButtonColor");

            if (vendorDetailsThemeObj.has("title")) {
                JSONObject title = vendorDetailsThemeObj.getJSONObject("title");
                cp.titleStyle = commonParser.parseFont(title);
            }

            if (vendorDetailsThemeObj.has("detailsSummary")) {
                JSONObject detailsSummary = vendorDetailsThemeObj.getJSONObject("detailsSummary");
                if (detailsSummary.has("title")) {
                    JSONObject title = detailsSummary.getJSONObject("title");
                    cp.summaryTitleStyle = commonParser.parseFont(title);
                }
                if (detailsSummary.has("description")) {
                    JSONObject description = detailsSummary.getJSONObject("description");
                    cp.summaryDescriptionStyle = commonParser.parseFont(description);
                }
            }

            if (vendorDetailsThemeObj.has("consentTitle")) {
                JSONObject title = vendorDetailsThemeObj.getJSONObject("consentTitle");
                cp.consentTitleStyle = commonParser.parseFont(title);
            }

            if (vendorDetailsThemeObj.has("legitInterestTitle")) {
                JSONObject title = vendorDetailsThemeObj.getJSONObject("legitInterestTitle");
                cp.legitInterestTitleStyle = commonParser.parseFont(title);
            }

            if (vendorDetailsThemeObj.has("links")) {
                JSONObject links = vendorDetailsThemeObj.getJSONObject("links");
                if (links.has("privacyNotice")) {
                    JSONObject privacyNoticeJsonObj = links.getJSONObject("privacyNotice");
                    cp.privacyNoticeLink = commonParser.parseLinkStyle(privacyNoticeJsonObj);
                }
            }

        }

        /*parse preference center configuration theme data */
        PreferenceThemeParser parser = preferenceParser;
        // helper.pickColor receives parser.mode with the light and dark values for each color.
        // getNested below walks two keys down the configuration.
        ThemeJsonHelper helper = new ThemeJsonHelper();
        VendorDetailsTheme pc = new VendorDetailsTheme();
        JSONObject config = parser.getConfig();
        if (config.has("general")) {
            JSONObject general = config.getJSONObject("general");
            // The background and both toggle colors come from the configuration's general section.
            // Without that section, they keep the VendorDetailsTheme defaults.
            pc.backgroundColor = helper.pickColor(parser.mode, general.optString("backgroundColor"),
                    general.optString("backgroundColorDark"));
            String toggleOn = helper.pickColor(parser.mode, general.optString("toggleActiveColor"),
                    general.optString("toggleActiveColorDark"));
            String toggleOff = helper.pickColor(parser.mode, general.optString("toggleInactiveColor"),
                    general.optString("toggleInactiveColorDark"));
            pc.toggleThumbColorOn = toggleOn;
            pc.toggleThumbColorOff = toggleOff;
        }
        if (config.has("summary")) {
            JSONObject summary = config.getJSONObject("summary");
            if (summary.has("description")) {
                JSONObject description = summary.getJSONObject("description");
                // One description style object is assigned to the summary description, summary
                // title, consent title and legitimate-interest title, so all four fields share one
                // reference.
                FilterLabelStyle descriptionStyle = PreferenceThemeParser.parseTextStyle(description, parser.mode,
                        "textColor", "textColorDark", "fontSize");
                pc.summaryDescriptionStyle = descriptionStyle;
                pc.summaryTitleStyle = descriptionStyle;
                pc.consentTitleStyle = descriptionStyle;
                pc.legitInterestTitleStyle = descriptionStyle;
                pc.backButtonColor = helper.pickColor(parser.mode, description.optString("textColor"),
                        description.optString("textColorDark"));
            }
        }
        // getNested gives the links.policyLink object, or null, which is checked here. The privacy
        // notice link is parsed only when it exists.
        JSONObject policyLinkObj = helper.getNested(config, "links", "policyLink");
        if (policyLinkObj != null)
            pc.privacyNoticeLink = PreferenceThemeParser.parseLinkStyle(policyLinkObj, parser.mode, false);
        JSONObject summaryTitleObj = helper.getNested(config, "summary", "title");
        // titleStyle is created unconditionally. It gets a font size only when summary.title
        // exists and a text color only when purposeListItem exists, so either half can be missing.
        FilterLabelStyle titleStyle = new FilterLabelStyle();
        if (summaryTitleObj != null) {
            FontStyle fontStyle = new FontStyle();
            if (summaryTitleObj.has("fontSize"))
                fontStyle.fontSize = summaryTitleObj.getString("fontSize");
            titleStyle.fontStyle = fontStyle;
        }
        if (config.has("purposeListItem")) {
            JSONObject purposeListItem = config.getJSONObject("purposeListItem");
            titleStyle.textColor = helper.pickColor(parser.mode, purposeListItem.optString("titleTextColor"),
                    purposeListItem.optString("titleTextColorDark"));
        }
        pc.titleStyle = titleStyle;


        VendorDetailsTheme r = null;

        ConsentConfig consentConfig = commonParser.getConsentConfig();

        // Without UX params, pc is returned, with a non-empty consent-config linkColor written
        // into the privacy notice link's text color first.
        if (cp == null) {
            if (consentConfig != null && !StringUtils.isNullOrEmpty(consentConfig.linkColor)) {
                String v = consentConfig.linkColor;
                LinkStyle ls = pc.privacyNoticeLink;
                FilterLabelStyle f = ls.textStyle;
                f.textColor = v;
                ls.textStyle = f;
                pc.privacyNoticeLink = ls;
            }
            r = pc;
        } else {
            // pc is never null here. With UX params, cp is returned and its colors are written
            // back only when the merge is non-empty.
            if (pc != null) {
                r = cp;

                VendorDetailsTheme pcFromConfigFile = pc;
                VendorDetailsTheme pcFromOTUXParams = cp;

                String a1 = ThemeMerger.mergeString(pcFromOTUXParams.backgroundColor, pcFromConfigFile.backgroundColor);
                if (a1 != null && !StringUtils.isNullOrEmpty(a1)) pcFromOTUXParams.backgroundColor = a1;

                String a5 = ThemeMerger.mergeString(pcFromOTUXParams.backButtonColor, pcFromConfigFile.backButtonColor);
                if (a5 != null && !StringUtils.isNullOrEmpty(a5))
                    pcFromOTUXParams.backButtonColor = a5;

                String a6 = ThemeMerger.mergeString(pcFromOTUXParams.toggleThumbColorOn, pcFromConfigFile.toggleThumbColorOn);
                if (a6 != null && !StringUtils.isNullOrEmpty(a6))
                    pcFromOTUXParams.toggleThumbColorOn = a6;

                String a7 = ThemeMerger.mergeString(pcFromOTUXParams.toggleThumbColorOff, pcFromConfigFile.toggleThumbColorOff);
                if (a7 != null && !StringUtils.isNullOrEmpty(a7))
                    pcFromOTUXParams.toggleThumbColorOff = a7;

                pcFromOTUXParams.titleStyle = ThemeMerger.mergeFont(pcFromOTUXParams.titleStyle, pcFromConfigFile.titleStyle);
                // The summary title is merged with the configuration's summary description. In pc,
                // those two fields hold the same object whenever summary.description exists, so
                // the input matches pc.summaryTitleStyle in that case.
                pcFromOTUXParams.summaryTitleStyle = ThemeMerger.mergeFont(pcFromOTUXParams.summaryTitleStyle, pcFromConfigFile.summaryDescriptionStyle);
                pcFromOTUXParams.summaryDescriptionStyle = ThemeMerger.mergeFont(pcFromOTUXParams.summaryDescriptionStyle, pcFromConfigFile.summaryDescriptionStyle);
                // The privacy notice link merge receives the consent config alongside both link
                // styles.
                pcFromOTUXParams.privacyNoticeLink = ThemeMerger.mergeLinkStyle(pcFromOTUXParams.privacyNoticeLink, pcFromConfigFile.privacyNoticeLink, consentConfig);
                pcFromOTUXParams.consentTitleStyle = ThemeMerger.mergeFont(pcFromOTUXParams.consentTitleStyle, pcFromConfigFile.consentTitleStyle);
                pcFromOTUXParams.legitInterestTitleStyle = ThemeMerger.mergeFont(pcFromOTUXParams.legitInterestTitleStyle, pcFromConfigFile.legitInterestTitleStyle);

            } else if (pc == null) r = cp;
        }

        return r;
    }

    @Nullable
    public FilterData getVendorListTheme(int mode) {
        // As in getSdkListTheme, the body runs inside try/catch Throwable, so failures leave
        // through rethrow. This method is @Nullable because it may return pc as is.
        FilterData cp = null;
        try {
            JSONObject vendorListThemeObj = null;
            JSONObject uiConfig = commonParser.getUiConfig();
            if (uiConfig != null && uiConfig.has("vendorListTheme")) {
                vendorListThemeObj = uiConfig.getJSONObject("vendorListTheme");
            }

            if (vendorListThemeObj != null) {
                // cp collects colors, the search bar, text styles and two buttons
                // (confirmMyChoices and applyFilter) from keys present in vendorListTheme.
                cp = new FilterData();

                if (vendorListThemeObj.has("backgroundColor"))
                    cp.backgroundColor = vendorListThemeObj.getString("backgroundColor");
                if (vendorListThemeObj.has("lineBreakColor"))
                    cp.lineBreakColor = vendorListThemeObj.getString("lineBreakColor");
                if (vendorListThemeObj.has("filterOnColor"))
                    cp.filterOnColor = vendorListThemeObj.getString("filterOnColor");
                if (vendorListThemeObj.has("filterOffColor"))
                    cp.filterOffColor = vendorListThemeObj.getString("filterOffColor");
                if (vendorListThemeObj.has("filterSelectionColor"))
                    cp.filterSelectionColor = vendorListThemeObj.getString("filterSelectionColor");
                if (vendorListThemeObj.has("toggleThumbColorOn"))
                    cp.toggleThumbColorOn = vendorListThemeObj.getString("toggleThumbColorOn");
                if (vendorListThemeObj.has("toggleThumbColorOff"))
                    cp.toggleThumbColorOff = vendorListThemeObj.getString("toggleThumbColorOff");
                if (vendorListThemeObj.has("toggleTrackColor"))
                    cp.toggleTrackColor = vendorListThemeObj.getString("toggleTrackColor");
                if (vendorListThemeObj.has("rightChevronColor"))
                    cp.rightChevronColor = vendorListThemeObj.getString("rightChevronColor");

                if (vendorListThemeObj.has("searchBar"))
                    cp.searchBar = CommonThemeParser.parseSearchBar(vendorListThemeObj.getJSONObject("searchBar"));

                if (vendorListThemeObj.has("filterNavText")) {
                    cp.filterNavTextStyle = commonParser.parseFont(vendorListThemeObj.getJSONObject("filterNavText"));
                }

                if (vendorListThemeObj.has("title")) {
                    JSONObject title = vendorListThemeObj.getJSONObject("title");
                    cp.titleStyle = commonParser.parseFont(title);
                }

                if (vendorListThemeObj.has("allowAllToggleText")) {
                    JSONObject summaryObj = vendorListThemeObj.getJSONObject("allowAllToggleText");
                    cp.allowAllToggleStyle = commonParser.parseFont(summaryObj);
                }

                if (vendorListThemeObj.has("filterItemTitle")) {
                    cp.filterItemTitleStyle = commonParser.parseFont(vendorListThemeObj.getJSONObject("filterItemTitle"));
                }

                if (vendorListThemeObj.has("buttons")) {
                    JSONObject buttons = vendorListThemeObj.getJSONObject("buttons");
                    if (buttons.has("backButtonColor"))
                        cp.backButtonColor = buttons.getString("backButtonColor");
                    if (buttons.has("confirmMyChoices")) {
                        cp.confirmButton = commonParser.parseButton(buttons.getJSONObject("confirmMyChoices"));
                    }

                    if (buttons.has("applyFilter")) {
                        cp.applyFilterButton = commonParser.parseButton(buttons.getJSONObject("applyFilter"));
                    }
                }
            }

            // Page Header Theme Object
            PageHeaderStyle cpPageHeader = null;

            // The page header is read from its own UIConfig section. Its font style is parsed from
            // the same object that holds textColor.
            JSONObject pageHeaderObj = null;
            uiConfig = commonParser.getUiConfig();
            if (uiConfig != null && uiConfig.has("pageHeader")) {
                pageHeaderObj = uiConfig.getJSONObject("pageHeader");
            }

            if (pageHeaderObj != null) {
                cpPageHeader = new PageHeaderStyle();
                FilterLabelStyle fontStyle = new FilterLabelStyle();

                fontStyle.fontStyle = CommonThemeParser.parseFontStyle(pageHeaderObj);
                if (pageHeaderObj.has("textColor"))
                    fontStyle.textColor = pageHeaderObj.getString("textColor");

                cpPageHeader.textStyle = fontStyle;
            }

            if (cpPageHeader != null) {
                (cp == null ? new FilterData() : cp).pageHeader = cpPageHeader;
            }


            /*parse preference center configuration theme data */
            FilterData pc = preferenceParser.getFilterData(mode);

            FilterData r = null;

            // Without a vendor list section in the UX params, whatever getFilterData(mode)
            // returned is passed through, including null.
            if (cp == null) {
                r = pc;
            } else {
                r = cp;
                // If the configuration side is null, cp is returned unmerged.
                if (pc != null) {

                    FilterData pcFromOTUXParams = cp;
                    FilterData pcFromConfigFile = pc;


                    // The back button color from the configuration replaces the cp value only when
                    // the merge is non-empty; the background and chevron colors follow the same
                    // rule.
                    String a14 = ThemeMerger.mergeString(pcFromOTUXParams.backButtonColor,
                            pcFromConfigFile.backButtonColor);
                    if (a14 != null && !StringUtils.isNullOrEmpty(a14))
                        pcFromOTUXParams.backButtonColor = a14;


                    String a1 = ThemeMerger.mergeString(pcFromOTUXParams.backgroundColor, pcFromConfigFile.backgroundColor);
                    if (a1 != null && !StringUtils.isNullOrEmpty(a1)) pcFromOTUXParams.backgroundColor = a1;

                    String a5 = ThemeMerger.mergeString(pcFromOTUXParams.rightChevronColor, pcFromConfigFile.rightChevronColor);
                    if (a5 != null && !StringUtils.isNullOrEmpty(a5))
                        pcFromOTUXParams.rightChevronColor = a5;

                    pcFromOTUXParams.titleStyle = ThemeMerger.mergeFont(pcFromOTUXParams.titleStyle, pcFromConfigFile.titleStyle);
                    pcFromOTUXParams.filterNavTextStyle = ThemeMerger.mergeFont(pcFromOTUXParams.filterNavTextStyle, pcFromConfigFile.filterNavTextStyle);
                    pcFromOTUXParams.filterItemTitleStyle = ThemeMerger.mergeTextStyle(pcFromOTUXParams.filterItemTitleStyle, pcFromConfigFile.filterItemTitleStyle);

                    String a4 = ThemeMerger.mergeString(pcFromOTUXParams.filterSelectionColor, pcFromConfigFile.filterSelectionColor);
                    // The selection, on and off filter colors are written back unconditionally
                    // after a null check. A null merge result throws NullPointerException, which
                    // leaves through rethrow.
                    Objects.requireNonNull(a4);
                    pcFromOTUXParams.filterSelectionColor = a4;

                    pcFromOTUXParams.searchBar = ThemeMerger.mergeSearchBar(pcFromOTUXParams.searchBar, pcFromConfigFile.searchBar);
                    pcFromOTUXParams.confirmButton = ThemeMerger.mergeButtonConfig(pcFromOTUXParams.confirmButton, pcFromConfigFile.confirmButton);
                    pcFromOTUXParams.applyFilterButton = ThemeMerger.mergeButtonConfig(pcFromOTUXParams.applyFilterButton, pcFromConfigFile.applyFilterButton);

                    String a6 = ThemeMerger.mergeString(pcFromOTUXParams.filterOnColor,
                            pcFromConfigFile.filterOnColor);
                    Objects.requireNonNull(a6);
                    pcFromOTUXParams.filterOnColor = a6;

                    String a7 = ThemeMerger.mergeString(pcFromOTUXParams.filterOffColor,
                            pcFromConfigFile.filterOffColor);
                    Objects.requireNonNull(a7);
                    pcFromOTUXParams.filterOffColor = a7;

                    pcFromOTUXParams.allowAllToggleStyle = ThemeMerger.mergeFont(pcFromOTUXParams.allowAllToggleStyle, pcFromConfigFile.allowAllToggleStyle);

                    // Toggle thumb colors are written back only when non-empty. toggleTrackColor
                    // and lineBreakColor are not merged and keep their UX-params values.
                    String a9 = ThemeMerger.mergeString(pcFromOTUXParams.toggleThumbColorOn, pcFromConfigFile.toggleThumbColorOn);
                    if (a9 != null && !StringUtils.isNullOrEmpty(a9))
                        pcFromOTUXParams.toggleThumbColorOn = a9;

                    String a10 = ThemeMerger.mergeString(pcFromOTUXParams.toggleThumbColorOff, pcFromConfigFile.toggleThumbColorOff);
                    if (a10 != null && !StringUtils.isNullOrEmpty(a10))
                        pcFromOTUXParams.toggleThumbColorOff = a10;

                }
            }
            return r;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds the preference parser with an explicit mode. promptParser and preferenceStore stay
     * null, so getBannerTheme, which reads both, needs an instance made by the one-argument
     * constructor.
     */
    public ThemeProvider(@NonNull Context context, int mode) {
        this.commonParser = new CommonThemeParser(context);
        this.preferenceParser = new PreferenceThemeParser(context, mode);
        this.themeMerger = new ThemeMerger();
        this.purposeParser = new PurposeParser();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at runtime and the given throwable is thrown as
        // is, checked or not. At the call sites, T is inferred as an unchecked type, so no throws
        // clause is needed.
        throw (T) thrown;
    }

}
