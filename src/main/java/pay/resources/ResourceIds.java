/*
 * Maps each resource name the program uses to a fixed int ID, with one nested holder class per
 * resource kind: arrays, attributes, colors, dimensions, drawables, fonts, view IDs, layouts,
 * strings, styles and styleable attribute sets. The plain int fields are compile-time constants,
 * so callers compile the numbers into their own code, and a changed value reaches a caller only
 * when that caller is recompiled. Styleable ties the kinds together. Its int[] fields list Attrs
 * values, and its index constants name positions in those arrays, so an attribute read passes an
 * array and then fetches each result by index. No state is shared beyond these fields, and no call
 * order applies.
 */
package pay.resources;

public final class ResourceIds {
  /**
   * The private constructor, repeated in each nested holder, leaves every class without instances,
   * so every member is reached statically, as in ResourceIds.Colors.internalZallaDex_red.
   */
  private ResourceIds() {}

  /**
   * Holds one array resource ID, 2130903040, which lies apart from the range of every other nested
   * class here.
   */
  public static final class Arrays {

    /**
     * Every ID in this file is a bare int, so passing this array ID to a string or color lookup
     * still compiles. Only the call site decides which kind of resource is fetched.
     */
    public static final int DialingCountryCode = 2130903040;

    private Arrays() {}
  }

  /**
   * Attribute IDs form two blocks with a wide gap between them: nine internal values from
   * 2130969207 to 2130969215 and fourteen public ones from 2130969626 to 2130969639. The Styleable
   * arrays hold these numbers as literals rather than referring to the fields, so changing a value
   * here without editing the matching array entry puts the two out of step.
   */
  public static final class Attrs {

    /**
     * The internalZallaDex_* attributes come in one block, 2130969207 to 2130969215. They do not
     * appear in any Styleable array shown here.
     */
    public static final int internalZallaDex_borderWidth = 2130969207;

    /**
     * The internal block has no gaps, so each field is 2130969207 plus its position. For example,
     * boxTextColor at position 2 is 2130969209.
     */
    public static final int internalZallaDex_boxBackgroundColor = 2130969208;

    public static final int internalZallaDex_boxTextColor = 2130969209;

    public static final int internalZallaDex_buttonBackgroundColor = 2130969210;

    /**
     * The _disabled and _ripple suffixes name separate attributes with their own IDs, 2130969211
     * and 2130969212, not states of buttonBackgroundColor at 2130969210. Each one is read through
     * its own field.
     */
    public static final int internalZallaDex_buttonBackgroundColor_disabled = 2130969211;

    public static final int internalZallaDex_buttonBackgroundColor_ripple = 2130969212;

    public static final int internalZallaDex_buttonStrokeColor = 2130969213;

    /**
     * This has the same simple name as Colors.internalZallaDex_buttonTextColor but is a different
     * kind with a different value: the attribute is 2130969214 and the color is 2131099838.
     * Picking the wrong holder class still compiles, because both are int.
     */
    public static final int internalZallaDex_buttonTextColor = 2130969214;

    /**
     * This is the highest internal value, 2130969215. The next attribute ID in this class jumps to
     * 2130969626, so the two blocks never touch.
     */
    public static final int internalZallaDex_indeterminateTintColor = 2130969215;

    /**
     * The public zallaDex_* attributes run as a contiguous block from 2130969626 to 2130969639.
     * The three Styleable arrays are built from subsets of this block.
     */
    public static final int zallaDex_BannerCornerRadius = 2130969626;

    /**
     * BoxText, BoxTextCurrency and BoxTextValue are consecutive at 2130969627 to 2130969629, and
     * they are also the first three entries of Styleable.ZallaDexButton, at indices 0, 1 and 2.
     */
    public static final int zallaDex_BoxText = 2130969627;

    public static final int zallaDex_BoxTextCurrency = 2130969628;

    public static final int zallaDex_BoxTextValue = 2130969629;

    /**
     * ColorAccent, 2130969630, sits at index 1 in both LargeActionButton and PromoBannerWidget,
     * and ColorBackground and ComponentCornerRadius sit at 2 and 3 in both. The shared positions
     * come only from each array's ascending order, since index 0 differs between the two arrays,
     * so each read should use its own array's index constant.
     */
    public static final int zallaDex_ColorAccent = 2130969630;

    public static final int zallaDex_ColorBackground = 2130969631;

    public static final int zallaDex_ComponentCornerRadius = 2130969632;

    /**
     * Radius, 2130969633, is read at index 3 of ZallaDexButton, the same number that
     * ComponentCornerRadius has in the other two arrays. The bare index can't tell these apart;
     * only the prefixed constant names can.
     */
    public static final int zallaDex_Radius = 2130969633;

    /**
     * Size, 2130969634, follows Radius here and also follows it in ZallaDexButton, at index 4.
     */
    public static final int zallaDex_Size = 2130969634;

    /**
     * StrokeColor and StrokeWidth, 2130969635 and 2130969636, appear only in PromoBannerWidget, as
     * its last two entries at indices 4 and 5.
     */
    public static final int zallaDex_StrokeColor = 2130969635;

    public static final int zallaDex_StrokeWidth = 2130969636;

    /**
     * The two variant attributes are consecutive, 2130969637 and then 2130969638, and they close
     * ZallaDexButton at indices 5 and 6. No other array lists them.
     */
    public static final int zallaDex_VariantDarkTheme = 2130969637;

    public static final int zallaDex_VariantLightTheme = 2130969638;

    /**
     * As the largest public value, 2130969639, this attribute is the last entry of the ascending
     * Styleable.LargeActionButton array.
     */
    public static final int zallaDex_largeActionButtonStyle = 2130969639;

    private Attrs() {}
  }

  /**
   * Thirty-three color IDs form one unbroken run, 2131099815 to 2131099847, under two prefixes and
   * a final field. Several short names exist under both prefixes with different values. For
   * example, background is 2131099815 under the UiKit prefix and 2131099831 under
   * internalZallaDex_, so the prefix decides which color is resolved.
   */
  public static final class Colors {

    /**
     * The UiKit group takes the first fifteen values, 2131099815 through 2131099829.
     */
    public static final int internalZallaDexUiKit_background = 2131099815;

    public static final int internalZallaDexUiKit_black = 2131099816;

    public static final int internalZallaDexUiKit_cursor = 2131099817;

    public static final int internalZallaDexUiKit_foreground = 2131099818;

    /**
     * greyTone20 here is 2131099819, while internalZallaDex_greyTone20 further down is 2131099840.
     * They are two separate color resources.
     */
    public static final int internalZallaDexUiKit_greyTone20 = 2131099819;

    public static final int internalZallaDexUiKit_greyTone50 = 2131099820;

    /**
     * The error colors fill four consecutive IDs, 2131099821 to 2131099824, in this order:
     * inputError, inputErrorFocus, inputErrorFocus_night, inputError_night.
     */
    public static final int internalZallaDexUiKit_inputError = 2131099821;

    public static final int internalZallaDexUiKit_inputErrorFocus = 2131099822;

    /**
     * This has its own ID, separate from internalZallaDexUiKit_inputErrorFocus. Code that wants
     * this value has to reference it explicitly.
     */
    public static final int internalZallaDexUiKit_inputErrorFocus_night = 2131099823;

    public static final int internalZallaDexUiKit_inputError_night = 2131099824;

    public static final int internalZallaDexUiKit_red = 2131099825;

    public static final int internalZallaDexUiKit_searchBackground = 2131099826;

    /**
     * searchBackground_dark, 2131099827, is another suffixed twin with its own ID. Its suffix is
     * _dark where the error colors use _night, so callers have to match the exact spelling.
     */
    public static final int internalZallaDexUiKit_searchBackground_dark = 2131099827;

    public static final int internalZallaDexUiKit_white = 2131099828;

    public static final int internalZallaDexUiKit_widgetBackgroundDark = 2131099829;

    /**
     * The internalZallaDex_ group runs from accent at 2131099830 to widgetBackground at
     * 2131099846, seventeen IDs.
     */
    public static final int internalZallaDex_accent = 2131099830;

    public static final int internalZallaDex_background = 2131099831;

    public static final int internalZallaDex_black = 2131099832;

    /**
     * blackDefault, blackDisabled and blackRipple, 2131099833 to 2131099835, are three colors
     * distinct from plain black at 2131099832.
     */
    public static final int internalZallaDex_blackDefault = 2131099833;

    public static final int internalZallaDex_blackDisabled = 2131099834;

    public static final int internalZallaDex_blackRipple = 2131099835;

    /**
     * buttonBackground and buttonDisabledBackground are color resources. The similarly named
     * Attrs.internalZallaDex_buttonBackgroundColor and its _disabled twin are attribute IDs, so
     * passing a color ID where an attribute ID is expected compiles but refers to a different
     * resource.
     */
    public static final int internalZallaDex_buttonBackground = 2131099836;

    public static final int internalZallaDex_buttonDisabledBackground = 2131099837;

    public static final int internalZallaDex_buttonTextColor = 2131099838;

    public static final int internalZallaDex_grey = 2131099839;

    public static final int internalZallaDex_greyTone20 = 2131099840;

    public static final int internalZallaDex_greyTone5 = 2131099841;

    public static final int internalZallaDex_promoBannerWidgetBackground = 2131099842;

    public static final int internalZallaDex_red = 2131099843;

    public static final int internalZallaDex_white = 2131099844;

    /**
     * whiteDisabled, 2131099845, is the white counterpart by name of blackDisabled at 2131099834.
     */
    public static final int internalZallaDex_whiteDisabled = 2131099845;

    public static final int internalZallaDex_widgetBackground = 2131099846;

    /**
     * This is the last color ID, 2131099847. Drawables has button background entries with the same
     * stem plus corner-radius suffixes, at 2131231393 to 2131231396, and those are drawables, not
     * colors.
     */
    public static final int internal_revolut_pay_button_background = 2131099847;

    private Colors() {}
  }

  /**
   * This is the only dimension ID, 2131165526. It is a dimension resource, distinct from the
   * border-width attribute in Attrs, whose value is 2130969207.
   */
  public static final class Dimens {

    public static final int internalZallaDex_outlinedButtonBorderWidth = 2131165526;

    private Dimens() {}
  }

  /**
   * Twenty-four drawable IDs form one run, 2131231386 to 2131231409, and values rise in the same
   * order as the names sort as text. Numeric suffixes therefore don't sort by number: the button
   * _8 entry, 2131231396, comes after _32 at 2131231395.
   */
  public static final class Drawables {

    public static final int internal_icon_24_arrow_back = 2131231386;

    public static final int internal_icon_24_search = 2131231387;

    public static final int internal_revolut_pay_back_arrow_icon = 2131231388;

    /**
     * Box backgrounds exist only for suffixes 0, 2, 6 and 8, at 2131231389 to 2131231392. Code
     * that picks one from a radius number must map each supported value to its field; no formula
     * turns the number into the ID, and a value such as 4 has no drawable here.
     */
    public static final int internal_revolut_pay_box_background_corner_radius_0 = 2131231389;

    public static final int internal_revolut_pay_box_background_corner_radius_2 = 2131231390;

    public static final int internal_revolut_pay_box_background_corner_radius_6 = 2131231391;

    public static final int internal_revolut_pay_box_background_corner_radius_8 = 2131231392;

    /**
     * Button backgrounds use a different set of suffixes, 0, 8, 12 and 32, from the box
     * backgrounds. Only 0 and 8 exist in both families, so a radius valid for one may have no
     * entry in the other.
     */
    public static final int internal_revolut_pay_button_background_corner_radius_0 = 2131231393;

    public static final int internal_revolut_pay_button_background_corner_radius_12 = 2131231394;

    public static final int internal_revolut_pay_button_background_corner_radius_32 = 2131231395;

    public static final int internal_revolut_pay_button_background_corner_radius_8 = 2131231396;

    public static final int internal_revolut_pay_button_text_drawable = 2131231397;

    public static final int internal_revolut_pay_cursor = 2131231398;

    public static final int internal_revolut_pay_exclamation_mark = 2131231399;

    /**
     * The four input backgrounds, 2131231400 to 2131231403, cover two name switches, error or not
     * and dark or not. The caller picks one of four IDs; for example, error plus dark gives the
     * _error_dark entry at 2131231403.
     */
    public static final int internal_revolut_pay_input_background = 2131231400;

    public static final int internal_revolut_pay_input_background_dark = 2131231401;

    public static final int internal_revolut_pay_input_background_error = 2131231402;

    public static final int internal_revolut_pay_input_background_error_dark = 2131231403;

    public static final int internal_revolut_pay_pay_logo = 2131231404;

    public static final int internal_revolut_pay_promo_banner_image = 2131231405;

    public static final int internal_revolut_pay_promo_banner_success_icon = 2131231406;

    public static final int internal_revolut_pay_revolut_logo = 2131231407;

    public static final int internal_revolut_pay_step_list_background = 2131231408;

    /**
     * upsell_input_background, 2131231409, is a fifth input-style drawable outside that four-way
     * set, and it ends the run.
     */
    public static final int internal_revolut_pay_upsell_input_background = 2131231409;

    private Drawables() {}
  }

  /**
   * This is the only font ID, 2131296268, in a range of its own.
   */
  public static final class Fonts {

    public static final int internal_revolut_pay_basier_circle_regular = 2131296268;

    private Fonts() {}
  }

  /**
   * View IDs come in several separate runs: sixteen short names from 2131361793 to 2131361842, a
   * dense run of fifty from 2131363377 to 2131363426, a pair at 2131363448 and 2131363449, and
   * rippleContent on its own. All sixty-nine values are distinct, and a view lookup matches on the
   * value alone.
   */
  public static final class Ids {

    /**
     * The short capitalised names from AccentButton through USD have gaps between their values,
     * for example 2131361793 and then 2131361802.
     */
    public static final int AccentButton = 2131361793;

    public static final int Dark = 2131361802;

    public static final int DarkOutlined = 2131361803;

    /**
     * EUR, GBP and USD are the plain ints 2131361808, 2131361815 and 2131361842. Code that maps a
     * currency to one of them needs an explicit case for each field.
     */
    public static final int EUR = 2131361808;

    /**
     * The size-like names don't rise in value with size: ExtraSmall is 2131361809, Large
     * 2131361818, Medium 2131361822 and Small 2131361837. Comparing them with less-than or
     * greater-than gives alphabetical order, not size order, so only equality tests are
     * meaningful.
     */
    public static final int ExtraSmall = 2131361809;

    public static final int GBP = 2131361815;

    public static final int GetCashbackValue = 2131361816;

    public static final int High = 2131361817;

    public static final int Large = 2131361818;

    /**
     * Light and LightOutlined are neighbouring IDs, 2131361819 and 2131361820, as are Dark and
     * DarkOutlined at 2131361802 and 2131361803, but each is a distinct value.
     */
    public static final int Light = 2131361819;

    public static final int LightOutlined = 2131361820;

    public static final int Medium = 2131361822;

    public static final int None = 2131361824;

    public static final int SemiAccentButton = 2131361836;

    public static final int Small = 2131361837;

    public static final int USD = 2131361842;

    /**
     * From here to internal_search_nav_bar_search_icon the values run without a gap: fifty IDs
     * from 2131363377 to 2131363426, grouped by name prefix.
     */
    public static final int internalZallaDex_PromoBanner = 2131363377;

    public static final int internalZallaDex_box = 2131363378;

    public static final int internalZallaDex_boxLayout = 2131363379;

    public static final int internalZallaDex_buttonLayout = 2131363380;

    /**
     * The cancel and confirm payment buttons are view IDs 2131363381 and 2131363382. The similarly
     * named revolut_pay_confirmation_button_cancel and _confirm in Strings, at 2132019349 and
     * 2132019350, are text IDs.
     */
    public static final int internalZallaDex_cancelPaymentButton = 2131363381;

    public static final int internalZallaDex_confirmPaymentButton = 2131363382;

    public static final int internalZallaDex_confirmTextView = 2131363383;

    public static final int internalZallaDex_icon = 2131363384;

    public static final int internalZallaDex_iconPay = 2131363385;

    /**
     * The large action button, its progress bar and its text are three consecutive view IDs,
     * 2131363386 to 2131363388, and each one finds a different view.
     */
    public static final int internalZallaDex_large_action_button = 2131363386;

    public static final int internalZallaDex_large_action_button_progress_bar = 2131363387;

    public static final int internalZallaDex_large_action_button_text = 2131363388;

    public static final int internalZallaDex_learnMoreNavBar = 2131363389;

    public static final int internalZallaDex_navbarBackArrow = 2131363390;

    public static final int internalZallaDex_navbarTitle = 2131363391;

    public static final int internalZallaDex_stepsLayout = 2131363392;

    public static final int internalZallaDex_stepsScrollView = 2131363393;

    public static final int internalZallaDex_webView = 2131363394;

    /**
     * The promo banner block holds seventeen IDs, 2131363395 to 2131363411, including four
     * guideline IDs: bottom, end, start and top.
     */
    public static final int internalRevolutPromoBanner_bannerIcon = 2131363395;

    public static final int internalRevolutPromoBanner_bannerTitleTextView = 2131363396;

    public static final int internalRevolutPromoBanner_bottomGuideline = 2131363397;

    public static final int internalRevolutPromoBanner_button = 2131363398;

    public static final int internalRevolutPromoBanner_confirmationGroup = 2131363399;

    public static final int internalRevolutPromoBanner_descriptionTextView = 2131363400;

    public static final int internalRevolutPromoBanner_downloadRevolutTextView = 2131363401;

    public static final int internalRevolutPromoBanner_endGuideline = 2131363402;

    public static final int internalRevolutPromoBanner_errorTextView = 2131363403;

    public static final int internalRevolutPromoBanner_footerTextView = 2131363404;

    public static final int internalRevolutPromoBanner_phoneInputWidget = 2131363405;

    public static final int internalRevolutPromoBanner_startGuideline = 2131363406;

    public static final int internalRevolutPromoBanner_successGroup = 2131363407;

    public static final int internalRevolutPromoBanner_successIcon = 2131363408;

    public static final int internalRevolutPromoBanner_successTitle = 2131363409;

    public static final int internalRevolutPromoBanner_topBannerLayout = 2131363410;

    public static final int internalRevolutPromoBanner_topGuideline = 2131363411;

    /**
     * The phone input views take five consecutive IDs, 2131363412 to 2131363416.
     * Layouts.internal_phone_input, 2131558654, is the layout ID, a different kind of resource.
     */
    public static final int internal_phone_input_countryCodeLayout = 2131363412;

    public static final int internal_phone_input_countryCodeText = 2131363413;

    public static final int internal_phone_input_countryImage = 2131363414;

    public static final int internal_phone_input_error = 2131363415;

    public static final int internal_phone_input_phoneEditText = 2131363416;

    public static final int internal_picker_recyclerView = 2131363417;

    public static final int internal_picker_searchNavBar = 2131363418;

    public static final int internal_row_widget_badge_image = 2131363419;

    public static final int internal_row_widget_main_image = 2131363420;

    public static final int internal_row_widget_main_image_guideline = 2131363421;

    public static final int internal_row_widget_subtitle_text = 2131363422;

    public static final int internal_row_widget_title_text = 2131363423;

    /**
     * The three search bar IDs close the dense run at 2131363426.
     */
    public static final int internal_search_nav_bar_edittext = 2131363424;

    public static final int internal_search_nav_bar_navigation_icon = 2131363425;

    public static final int internal_search_nav_bar_search_icon = 2131363426;

    /**
     * learn_more_button and learn_more_footer, 2131363448 and 2131363449, sit outside the dense
     * run and lack the internal prefix. Strings.revolut_upsell_widget_learn_more_footer is a text
     * ID with a similar name.
     */
    public static final int learn_more_button = 2131363448;

    public static final int learn_more_footer = 2131363449;

    /**
     * rippleContent stands alone at 2131364090, far from every other view ID.
     */
    public static final int rippleContent = 2131364090;

    private Ids() {}
  }

  /**
   * Eleven layout IDs form one unbroken run, 2131558653 to 2131558663. A layout ID is inflated as
   * a whole, and the views inside it are then found with Ids constants, so the two classes work
   * together but are not interchangeable.
   */
  public static final class Layouts {

    public static final int internal_activity_picker = 2131558653;

    public static final int internal_phone_input = 2131558654;

    public static final int internal_revolut_pay_activity_learn_more_layout = 2131558655;

    public static final int internal_revolut_pay_button_layout = 2131558656;

    public static final int internal_revolut_pay_large_action_button_layout = 2131558657;

    public static final int internal_revolut_pay_navbar = 2131558658;

    public static final int internal_revolut_pay_sandbox_confirmation_activity = 2131558659;

    public static final int internal_revolut_pay_webview_activity = 2131558660;

    public static final int internal_revolut_promo_banner_layout = 2131558661;

    public static final int internal_row_widget = 2131558662;

    public static final int internal_search_nav_bar = 2131558663;

    private Layouts() {}
  }

  /**
   * String IDs fall into two parts: 249 country-name entries in one run, 2132018010 to 2132018258,
   * and a block of forty-seven text IDs from 2132019344 to 2132019390.
   */
  public static final class Strings {

    /**
     * Country entries carry two-letter lowercase suffixes in alphabetical order and rise by one
     * each, so a value equals 2132018010 plus the entry's position. For example, gb is position
     * 76, giving 2132018086, and us is position 232, giving 2132018242. No field stores the suffix
     * as data, so a lookup by code at runtime needs an explicit mapping from code to field.
     */
    public static final int country_name_with_article_ad = 2132018010;

    public static final int country_name_with_article_ae = 2132018011;

    public static final int country_name_with_article_af = 2132018012;

    public static final int country_name_with_article_ag = 2132018013;

    public static final int country_name_with_article_ai = 2132018014;

    public static final int country_name_with_article_al = 2132018015;

    public static final int country_name_with_article_am = 2132018016;

    public static final int country_name_with_article_ao = 2132018017;

    public static final int country_name_with_article_aq = 2132018018;

    public static final int country_name_with_article_ar = 2132018019;

    public static final int country_name_with_article_as = 2132018020;

    public static final int country_name_with_article_at = 2132018021;

    public static final int country_name_with_article_au = 2132018022;

    public static final int country_name_with_article_aw = 2132018023;

    public static final int country_name_with_article_ax = 2132018024;

    public static final int country_name_with_article_az = 2132018025;

    public static final int country_name_with_article_ba = 2132018026;

    public static final int country_name_with_article_bb = 2132018027;

    public static final int country_name_with_article_bd = 2132018028;

    public static final int country_name_with_article_be = 2132018029;

    public static final int country_name_with_article_bf = 2132018030;

    public static final int country_name_with_article_bg = 2132018031;

    public static final int country_name_with_article_bh = 2132018032;

    public static final int country_name_with_article_bi = 2132018033;

    public static final int country_name_with_article_bj = 2132018034;

    public static final int country_name_with_article_bl = 2132018035;

    public static final int country_name_with_article_bm = 2132018036;

    public static final int country_name_with_article_bn = 2132018037;

    public static final int country_name_with_article_bo = 2132018038;

    public static final int country_name_with_article_bq = 2132018039;

    public static final int country_name_with_article_br = 2132018040;

    public static final int country_name_with_article_bs = 2132018041;

    public static final int country_name_with_article_bt = 2132018042;

    public static final int country_name_with_article_bv = 2132018043;

    public static final int country_name_with_article_bw = 2132018044;

    public static final int country_name_with_article_by = 2132018045;

    public static final int country_name_with_article_bz = 2132018046;

    public static final int country_name_with_article_ca = 2132018047;

    public static final int country_name_with_article_cc = 2132018048;

    public static final int country_name_with_article_cd = 2132018049;

    public static final int country_name_with_article_cf = 2132018050;

    public static final int country_name_with_article_cg = 2132018051;

    public static final int country_name_with_article_ch = 2132018052;

    public static final int country_name_with_article_ci = 2132018053;

    public static final int country_name_with_article_ck = 2132018054;

    public static final int country_name_with_article_cl = 2132018055;

    public static final int country_name_with_article_cm = 2132018056;

    public static final int country_name_with_article_cn = 2132018057;

    public static final int country_name_with_article_co = 2132018058;

    public static final int country_name_with_article_cr = 2132018059;

    public static final int country_name_with_article_cu = 2132018060;

    public static final int country_name_with_article_cv = 2132018061;

    public static final int country_name_with_article_cw = 2132018062;

    public static final int country_name_with_article_cx = 2132018063;

    public static final int country_name_with_article_cy = 2132018064;

    public static final int country_name_with_article_cz = 2132018065;

    public static final int country_name_with_article_de = 2132018066;

    public static final int country_name_with_article_dj = 2132018067;

    public static final int country_name_with_article_dk = 2132018068;

    public static final int country_name_with_article_dm = 2132018069;

    /**
     * The suffixes do and in are Java keywords on their own, and they are legal here only as part
     * of the longer field name.
     */
    public static final int country_name_with_article_do = 2132018070;

    public static final int country_name_with_article_dz = 2132018071;

    public static final int country_name_with_article_ec = 2132018072;

    public static final int country_name_with_article_ee = 2132018073;

    public static final int country_name_with_article_eg = 2132018074;

    public static final int country_name_with_article_eh = 2132018075;

    public static final int country_name_with_article_er = 2132018076;

    public static final int country_name_with_article_es = 2132018077;

    public static final int country_name_with_article_et = 2132018078;

    public static final int country_name_with_article_fi = 2132018079;

    public static final int country_name_with_article_fj = 2132018080;

    public static final int country_name_with_article_fk = 2132018081;

    public static final int country_name_with_article_fm = 2132018082;

    public static final int country_name_with_article_fo = 2132018083;

    public static final int country_name_with_article_fr = 2132018084;

    public static final int country_name_with_article_ga = 2132018085;

    public static final int country_name_with_article_gb = 2132018086;

    public static final int country_name_with_article_gd = 2132018087;

    public static final int country_name_with_article_ge = 2132018088;

    public static final int country_name_with_article_gf = 2132018089;

    public static final int country_name_with_article_gg = 2132018090;

    public static final int country_name_with_article_gh = 2132018091;

    public static final int country_name_with_article_gi = 2132018092;

    public static final int country_name_with_article_gl = 2132018093;

    public static final int country_name_with_article_gm = 2132018094;

    public static final int country_name_with_article_gn = 2132018095;

    public static final int country_name_with_article_gp = 2132018096;

    public static final int country_name_with_article_gq = 2132018097;

    public static final int country_name_with_article_gr = 2132018098;

    public static final int country_name_with_article_gs = 2132018099;

    public static final int country_name_with_article_gt = 2132018100;

    public static final int country_name_with_article_gu = 2132018101;

    public static final int country_name_with_article_gw = 2132018102;

    public static final int country_name_with_article_gy = 2132018103;

    public static final int country_name_with_article_hk = 2132018104;

    public static final int country_name_with_article_hm = 2132018105;

    public static final int country_name_with_article_hn = 2132018106;

    public static final int country_name_with_article_hr = 2132018107;

    public static final int country_name_with_article_ht = 2132018108;

    public static final int country_name_with_article_hu = 2132018109;

    public static final int country_name_with_article_id = 2132018110;

    public static final int country_name_with_article_ie = 2132018111;

    public static final int country_name_with_article_il = 2132018112;

    public static final int country_name_with_article_im = 2132018113;

    public static final int country_name_with_article_in = 2132018114;

    public static final int country_name_with_article_io = 2132018115;

    public static final int country_name_with_article_iq = 2132018116;

    public static final int country_name_with_article_ir = 2132018117;

    public static final int country_name_with_article_is = 2132018118;

    public static final int country_name_with_article_it = 2132018119;

    public static final int country_name_with_article_je = 2132018120;

    public static final int country_name_with_article_jm = 2132018121;

    public static final int country_name_with_article_jo = 2132018122;

    public static final int country_name_with_article_jp = 2132018123;

    public static final int country_name_with_article_ke = 2132018124;

    public static final int country_name_with_article_kg = 2132018125;

    public static final int country_name_with_article_kh = 2132018126;

    public static final int country_name_with_article_ki = 2132018127;

    public static final int country_name_with_article_km = 2132018128;

    public static final int country_name_with_article_kn = 2132018129;

    public static final int country_name_with_article_kp = 2132018130;

    public static final int country_name_with_article_kr = 2132018131;

    public static final int country_name_with_article_kw = 2132018132;

    public static final int country_name_with_article_ky = 2132018133;

    public static final int country_name_with_article_kz = 2132018134;

    public static final int country_name_with_article_la = 2132018135;

    public static final int country_name_with_article_lb = 2132018136;

    public static final int country_name_with_article_lc = 2132018137;

    public static final int country_name_with_article_li = 2132018138;

    public static final int country_name_with_article_lk = 2132018139;

    public static final int country_name_with_article_lr = 2132018140;

    public static final int country_name_with_article_ls = 2132018141;

    public static final int country_name_with_article_lt = 2132018142;

    public static final int country_name_with_article_lu = 2132018143;

    public static final int country_name_with_article_lv = 2132018144;

    public static final int country_name_with_article_ly = 2132018145;

    public static final int country_name_with_article_ma = 2132018146;

    public static final int country_name_with_article_mc = 2132018147;

    public static final int country_name_with_article_md = 2132018148;

    public static final int country_name_with_article_me = 2132018149;

    public static final int country_name_with_article_mf = 2132018150;

    public static final int country_name_with_article_mg = 2132018151;

    public static final int country_name_with_article_mh = 2132018152;

    public static final int country_name_with_article_mk = 2132018153;

    public static final int country_name_with_article_ml = 2132018154;

    public static final int country_name_with_article_mm = 2132018155;

    public static final int country_name_with_article_mn = 2132018156;

    public static final int country_name_with_article_mo = 2132018157;

    public static final int country_name_with_article_mp = 2132018158;

    public static final int country_name_with_article_mq = 2132018159;

    public static final int country_name_with_article_mr = 2132018160;

    public static final int country_name_with_article_ms = 2132018161;

    public static final int country_name_with_article_mt = 2132018162;

    public static final int country_name_with_article_mu = 2132018163;

    public static final int country_name_with_article_mv = 2132018164;

    public static final int country_name_with_article_mw = 2132018165;

    public static final int country_name_with_article_mx = 2132018166;

    public static final int country_name_with_article_my = 2132018167;

    public static final int country_name_with_article_mz = 2132018168;

    public static final int country_name_with_article_na = 2132018169;

    public static final int country_name_with_article_nc = 2132018170;

    public static final int country_name_with_article_ne = 2132018171;

    public static final int country_name_with_article_nf = 2132018172;

    public static final int country_name_with_article_ng = 2132018173;

    public static final int country_name_with_article_ni = 2132018174;

    public static final int country_name_with_article_nl = 2132018175;

    public static final int country_name_with_article_no = 2132018176;

    public static final int country_name_with_article_np = 2132018177;

    public static final int country_name_with_article_nr = 2132018178;

    public static final int country_name_with_article_nu = 2132018179;

    public static final int country_name_with_article_nz = 2132018180;

    public static final int country_name_with_article_om = 2132018181;

    public static final int country_name_with_article_pa = 2132018182;

    public static final int country_name_with_article_pe = 2132018183;

    public static final int country_name_with_article_pf = 2132018184;

    public static final int country_name_with_article_pg = 2132018185;

    public static final int country_name_with_article_ph = 2132018186;

    public static final int country_name_with_article_pk = 2132018187;

    public static final int country_name_with_article_pl = 2132018188;

    public static final int country_name_with_article_pm = 2132018189;

    public static final int country_name_with_article_pn = 2132018190;

    public static final int country_name_with_article_pr = 2132018191;

    public static final int country_name_with_article_ps = 2132018192;

    public static final int country_name_with_article_pt = 2132018193;

    public static final int country_name_with_article_pw = 2132018194;

    public static final int country_name_with_article_py = 2132018195;

    public static final int country_name_with_article_qa = 2132018196;

    public static final int country_name_with_article_re = 2132018197;

    public static final int country_name_with_article_ro = 2132018198;

    public static final int country_name_with_article_rs = 2132018199;

    public static final int country_name_with_article_ru = 2132018200;

    public static final int country_name_with_article_rw = 2132018201;

    public static final int country_name_with_article_sa = 2132018202;

    public static final int country_name_with_article_sb = 2132018203;

    public static final int country_name_with_article_sc = 2132018204;

    public static final int country_name_with_article_sd = 2132018205;

    public static final int country_name_with_article_se = 2132018206;

    public static final int country_name_with_article_sg = 2132018207;

    public static final int country_name_with_article_sh = 2132018208;

    public static final int country_name_with_article_si = 2132018209;

    public static final int country_name_with_article_sj = 2132018210;

    public static final int country_name_with_article_sk = 2132018211;

    public static final int country_name_with_article_sl = 2132018212;

    public static final int country_name_with_article_sm = 2132018213;

    public static final int country_name_with_article_sn = 2132018214;

    public static final int country_name_with_article_so = 2132018215;

    public static final int country_name_with_article_sr = 2132018216;

    public static final int country_name_with_article_ss = 2132018217;

    public static final int country_name_with_article_st = 2132018218;

    public static final int country_name_with_article_sv = 2132018219;

    public static final int country_name_with_article_sx = 2132018220;

    public static final int country_name_with_article_sy = 2132018221;

    public static final int country_name_with_article_sz = 2132018222;

    public static final int country_name_with_article_tc = 2132018223;

    public static final int country_name_with_article_td = 2132018224;

    public static final int country_name_with_article_tf = 2132018225;

    public static final int country_name_with_article_tg = 2132018226;

    public static final int country_name_with_article_th = 2132018227;

    public static final int country_name_with_article_tj = 2132018228;

    public static final int country_name_with_article_tk = 2132018229;

    public static final int country_name_with_article_tl = 2132018230;

    public static final int country_name_with_article_tm = 2132018231;

    public static final int country_name_with_article_tn = 2132018232;

    public static final int country_name_with_article_to = 2132018233;

    public static final int country_name_with_article_tr = 2132018234;

    public static final int country_name_with_article_tt = 2132018235;

    public static final int country_name_with_article_tv = 2132018236;

    public static final int country_name_with_article_tw = 2132018237;

    public static final int country_name_with_article_tz = 2132018238;

    public static final int country_name_with_article_ua = 2132018239;

    public static final int country_name_with_article_ug = 2132018240;

    public static final int country_name_with_article_um = 2132018241;

    public static final int country_name_with_article_us = 2132018242;

    public static final int country_name_with_article_uy = 2132018243;

    public static final int country_name_with_article_uz = 2132018244;

    public static final int country_name_with_article_va = 2132018245;

    public static final int country_name_with_article_vc = 2132018246;

    public static final int country_name_with_article_ve = 2132018247;

    public static final int country_name_with_article_vg = 2132018248;

    public static final int country_name_with_article_vi = 2132018249;

    public static final int country_name_with_article_vn = 2132018250;

    public static final int country_name_with_article_vu = 2132018251;

    public static final int country_name_with_article_wf = 2132018252;

    public static final int country_name_with_article_ws = 2132018253;

    public static final int country_name_with_article_ye = 2132018254;

    public static final int country_name_with_article_yt = 2132018255;

    public static final int country_name_with_article_za = 2132018256;

    public static final int country_name_with_article_zm = 2132018257;

    /**
     * zw, 2132018258, ends the country run; the next string ID in this class jumps to 2132019344.
     */
    public static final int country_name_with_article_zw = 2132018258;

    /**
     * The button-info and confirmation strings take eight IDs, 2132019344 to 2132019351.
     */
    public static final int revolut_pay_button_info_cashback_extra_small = 2132019344;

    public static final int revolut_pay_button_info_cashback_large = 2132019345;

    public static final int revolut_pay_button_info_cashback_small = 2132019346;

    /**
     * cashback_value_small, 2132019347, is a separate string from cashback_small at 2132019346,
     * and each one is fetched by its own field.
     */
    public static final int revolut_pay_button_info_cashback_value_small = 2132019347;

    public static final int revolut_pay_button_text = 2132019348;

    public static final int revolut_pay_confirmation_button_cancel = 2132019349;

    public static final int revolut_pay_confirmation_button_confirm = 2132019350;

    public static final int revolut_pay_confirmation_text = 2132019351;

    /**
     * The listing jumps ahead in value here. These eight IDs, 2132019383 to 2132019390, are higher
     * than every revolut_upsell_widget_ entry declared after them, so declaration order is no
     * guide to value.
     */
    public static final int revolut_pay_phone_input_placeholder = 2132019383;

    public static final int revolut_pay_upsell_cell_error = 2132019384;

    public static final int revolut_pay_upsell_cell_invalid_phone = 2132019385;

    public static final int revolut_pay_upsell_cell_success_description_phone = 2132019386;

    public static final int revolut_pay_upsell_cell_success_description_phone_email = 2132019387;

    public static final int revolut_pay_upsell_cell_success_download_revolut = 2132019388;

    public static final int revolut_pay_upsell_cell_success_go_to_revolut = 2132019389;

    public static final int revolut_pay_upsell_cell_success_title = 2132019390;

    /**
     * The upsell widget strings fill 2132019352 to 2132019382, thirty-one IDs.
     */
    public static final int revolut_upsell_widget_banner_title = 2132019352;

    /**
     * The base, _alternative and _alternative_two titles are three consecutive IDs, 2132019352 to
     * 2132019354. The phone-entered descriptions repeat this pattern with and without has_email,
     * six IDs from 2132019374 to 2132019379, while the enter-phone set adds a seventh entry,
     * _alternative_link at 2132019358.
     */
    public static final int revolut_upsell_widget_banner_title_alternative = 2132019353;

    public static final int revolut_upsell_widget_banner_title_alternative_two = 2132019354;

    public static final int revolut_upsell_widget_description_highlight = 2132019355;

    public static final int revolut_upsell_widget_enter_phone_description = 2132019356;

    public static final int revolut_upsell_widget_enter_phone_description_alternative = 2132019357;

    public static final int revolut_upsell_widget_enter_phone_description_alternative_link = 2132019358;

    public static final int revolut_upsell_widget_enter_phone_description_alternative_two = 2132019359;

    public static final int revolut_upsell_widget_enter_phone_description_has_email = 2132019360;

    public static final int revolut_upsell_widget_enter_phone_description_has_email_alternative = 2132019361;

    public static final int revolut_upsell_widget_enter_phone_description_has_email_alternative_two = 2132019362;

    public static final int revolut_upsell_widget_footer_text = 2132019363;

    public static final int revolut_upsell_widget_invite_button_text = 2132019364;

    public static final int revolut_upsell_widget_invite_sent_button_text = 2132019365;

    public static final int revolut_upsell_widget_learn_more_confirm = 2132019366;

    public static final int revolut_upsell_widget_learn_more_footer = 2132019367;

    public static final int revolut_upsell_widget_learn_more_footer_link = 2132019368;

    /**
     * The learn-more steps are declared one, three, two and valued in that order, 2132019369 to
     * 2132019371, so step_two has the highest value. Choose each step by its field name, not by
     * value order.
     */
    public static final int revolut_upsell_widget_learn_more_step_one = 2132019369;

    public static final int revolut_upsell_widget_learn_more_step_three = 2132019370;

    public static final int revolut_upsell_widget_learn_more_step_two = 2132019371;

    public static final int revolut_upsell_widget_learn_more_title = 2132019372;

    public static final int revolut_upsell_widget_phone_entered_description = 2132019374;

    public static final int revolut_upsell_widget_phone_entered_description_alternative = 2132019375;

    public static final int revolut_upsell_widget_phone_entered_description_alternative_two = 2132019376;

    public static final int revolut_upsell_widget_phone_entered_description_has_email = 2132019377;

    public static final int revolut_upsell_widget_phone_entered_description_has_email_alternative = 2132019378;

    public static final int revolut_upsell_widget_phone_entered_description_has_email_alternative_two = 2132019379;

    /**
     * phone_hint, 2132019373, is declared after learn_more_title but valued just before the
     * phone_entered entries. It sits between learn_more_title at 2132019372 and
     * phone_entered_description at 2132019374.
     */
    public static final int revolut_upsell_widget_phone_hint = 2132019373;

    public static final int revolut_upsell_widget_privacy_policy = 2132019380;

    public static final int revolut_upsell_widget_sending_error_text = 2132019381;

    public static final int revolut_upsell_widget_terms_of_use = 2132019382;

    private Strings() {}
  }

  /**
   * Style resource IDs. The underscored names such as InternalZallaDex_Black_White are separate
   * styles with their own IDs.
   */
  public static final class Styles {

    /**
     * The InternalZallaDex_ styles are twenty consecutive IDs, 2132083103 to 2132083122, built
     * from four base variants: Black, BlackOutlined, White and WhiteOutlined. Each base has a
     * Button style and three combination styles pairing it with each of the other bases, so 4
     * bases, 4 buttons and 12 pairs make the twenty.
     */
    public static final int InternalZallaDex_Black = 2132083103;

    public static final int InternalZallaDex_BlackButton = 2132083104;

    public static final int InternalZallaDex_BlackOutlined = 2132083105;

    public static final int InternalZallaDex_BlackOutlinedButton = 2132083106;

    public static final int InternalZallaDex_BlackOutlined_Black = 2132083107;

    public static final int InternalZallaDex_BlackOutlined_White = 2132083108;

    public static final int InternalZallaDex_BlackOutlined_WhiteOutlined = 2132083109;

    public static final int InternalZallaDex_Black_BlackOutlined = 2132083110;

    public static final int InternalZallaDex_Black_White = 2132083111;

    public static final int InternalZallaDex_Black_WhiteOutlined = 2132083112;

    public static final int InternalZallaDex_White = 2132083113;

    public static final int InternalZallaDex_WhiteButton = 2132083114;

    public static final int InternalZallaDex_WhiteOutlined = 2132083115;

    public static final int InternalZallaDex_WhiteOutlinedButton = 2132083116;

    public static final int InternalZallaDex_WhiteOutlined_Black = 2132083117;

    public static final int InternalZallaDex_WhiteOutlined_BlackOutlined = 2132083118;

    public static final int InternalZallaDex_WhiteOutlined_White = 2132083119;

    /**
     * White_Black, 2132083120, is a different style from Black_White at 2132083111, because the
     * order of the two parts is part of both the name and the ID.
     */
    public static final int InternalZallaDex_White_Black = 2132083120;

    public static final int InternalZallaDex_White_BlackOutlined = 2132083121;

    public static final int InternalZallaDex_White_WhiteOutlined = 2132083122;

    /**
     * The style LargeActionButton, 2132083123, shares its simple name with
     * Styleable.LargeActionButton, which is an int[] of attribute IDs. The differing types keep
     * them apart, so passing one where the other is expected fails to compile.
     */
    public static final int LargeActionButton = 2132083123;

    /**
     * The banner style, 2132083238, lies outside the run above.
     */
    public static final int ZallaDex_ZallaDexBanner = 2132083238;

    /**
     * Four text appearance styles take 2132083580 to 2132083583. The large action button one,
     * 2132083582, is a different ID from the LargeActionButton style at 2132083123.
     */
    public static final int TextAppearance_ZallaDex_Button = 2132083580;

    public static final int TextAppearance_ZallaDex_Caption = 2132083581;

    public static final int TextAppearance_ZallaDex_LargeActionButton = 2132083582;

    public static final int TextAppearance_ZallaDex_Primary = 2132083583;

    /**
     * Theme_ZallaDex, 2132083693, is the highest style ID here.
     */
    public static final int Theme_ZallaDex = 2132083693;

    private Styles() {}
  }

  /**
   * Each int[] here is paired with index constants. The arrays are not compile-time constants and
   * are read at runtime, while the indices are inlined like every other int field, so after an
   * array reorder both the index fields and every class that uses them must be recompiled. All
   * three arrays list their IDs in ascending value.
   */
  public static final class Styleable {

    /**
     * The order of this array decides the index constants below it. Entry 0 is the platform text
     * attribute and the rest are values from Attrs. For example, 2130969630 is
     * zallaDex_ColorAccent, so LargeActionButton_zallaDex_ColorAccent is 1. Reordering the
     * array without updating the indices makes styled-attribute reads return the wrong attribute.
     */
    public static final int[] LargeActionButton = { 16843087, 2130969630, 2130969631, 2130969632, 2130969639 };

    /**
     * The platform attribute has the smallest value in this ascending array, so it takes index 0.
     */
    public static final int LargeActionButton_android_text = 0;

    public static final int LargeActionButton_zallaDex_ColorAccent = 1;

    /**
     * ColorBackground at index 2 and ComponentCornerRadius at index 3 follow ColorAccent directly,
     * because their IDs, 2130969631 and 2130969632, are consecutive.
     */
    public static final int LargeActionButton_zallaDex_ColorBackground = 2;

    public static final int LargeActionButton_zallaDex_ComponentCornerRadius = 3;

    /**
     * The last slot refers to the same attribute as Attrs.zallaDex_largeActionButtonStyle
     * (2130969639), so the style reference can be read from the same attribute set as the other
     * values.
     */
    public static final int LargeActionButton_zallaDex_largeActionButtonStyle = 4;

    /**
     * The entries run in ascending order and repeat IDs from Attrs. For example, 2130969626 is
     * zallaDex_BannerCornerRadius at index 0 and 2130969636 is zallaDex_StrokeWidth at index
     * 5. The PromoBannerWidget_* constants below depend on this exact order.
     */
    public static final int[] PromoBannerWidget = { 2130969626, 2130969630, 2130969631, 2130969632, 2130969635, 2130969636 };

    /**
     * Each index here equals the position of its ID in PromoBannerWidget. BannerCornerRadius,
     * 2130969626, is at 0, then 2130969630 is at 1, skipping 2130969627 to 2130969629, which only
     * ZallaDexButton uses.
     */
    public static final int PromoBannerWidget_zallaDex_BannerCornerRadius = 0;

    public static final int PromoBannerWidget_zallaDex_ColorAccent = 1;

    public static final int PromoBannerWidget_zallaDex_ColorBackground = 2;

    public static final int PromoBannerWidget_zallaDex_ComponentCornerRadius = 3;

    /**
     * StrokeColor at 4 and StrokeWidth at 5 come after this array skips 2130969633 and 2130969634,
     * the Radius and Size attributes.
     */
    public static final int PromoBannerWidget_zallaDex_StrokeColor = 4;

    public static final int PromoBannerWidget_zallaDex_StrokeWidth = 5;

    /**
     * The seven IDs match Attrs zallaDex_BoxText through zallaDex_VariantLightTheme in
     * ascending order, skipping the promo banner and color attributes. The indices 0 to 6 below
     * must follow any change to this list.
     */
    public static final int[] ZallaDexButton = { 2130969627, 2130969628, 2130969629, 2130969633, 2130969634, 2130969637, 2130969638 };

    /**
     * These indices apply only to the ZallaDexButton array.
     */
    public static final int ZallaDexButton_zallaDex_BoxText = 0;

    public static final int ZallaDexButton_zallaDex_BoxTextCurrency = 1;

    public static final int ZallaDexButton_zallaDex_BoxTextValue = 2;

    /**
     * zallaDex_Radius is an attribute separate from zallaDex_ComponentCornerRadius and
     * zallaDex_BannerCornerRadius, and only this array includes it.
     */
    public static final int ZallaDexButton_zallaDex_Radius = 3;

    /**
     * Size at index 4 directly follows Radius at 3, and their IDs, 2130969633 and 2130969634, are
     * adjacent as well.
     */
    public static final int ZallaDexButton_zallaDex_Size = 4;

    /**
     * The two variant attributes at 5 and 6 come after this array skips 2130969635 and 2130969636,
     * the stroke attributes that only PromoBannerWidget lists.
     */
    public static final int ZallaDexButton_zallaDex_VariantDarkTheme = 5;

    public static final int ZallaDexButton_zallaDex_VariantLightTheme = 6;

    private Styleable() {}
  }
}
