/*
 * Maps meal codes to localized display names: find turns a code into a constant, and toString
 * turns a constant into text. Both find overloads match codes case-insensitively and fall back to
 * NONE.
 */
package com.ixtabex.search.model.details;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.travelextra.CodeList;

public enum MealEnum {
    COTTAGE_PIE("CPML", R.string.cottage_pie),
    CHICKEN_NOODLE_SALAD("CSML", R.string.chicken_noodle_salad),
    CHICKEN_STUFFED_WITH_TOMATOES("CTML", R.string.chicken_stuffed_with_tomatoes),
    MOUTHWATERING_CHICKEN("CBML", R.string.mouthwatering_chicken),
    STEAK_MEAL("SKML", R.string.steak_meal),
    SALMON("SLML", R.string.salmon),
    POWER_ME_SALAD("PMML", R.string.power_me_salad),
    LEEK_AND_QUICHE("LQML", R.string.leek_and_quiche),
    BEEF_SALAD("BSML", R.string.beef_salad),
    MAC_ANC_CHEESE("MCML", R.string.mac_anc_cheese),
    IRISH_BREAKFAST("BFML", R.string.irish_breakfast),
    SUCCULENT_STEAK("STML", R.string.succulent_steak),
    ROAST_CHICKEN_WITH_A_TWIST("CIML", R.string.roast_chicken_with_a_twist),
    SALMON_MEAL("SAML", R.string.salmon_meal),
    COD("COML", R.string.cod),
    NONE("NONE", R.string.travel_extras_meal_title);

    private final String code;
    private final int resId;
    /**
     * Filled lazily by toString and kept afterwards. Because each enum constant is a single shared
     * instance, every caller sees the same cached text.
     */
    private String name;

    MealEnum(String code, int resId) {
        this.code = code;
        this.resId = resId;
    }

    /**
     * Scans the constants in order; for example, "cpml" returns COTTAGE_PIE. An unknown code or
     * null returns NONE, since equalsIgnoreCase(null) is false.
     */
    public static MealEnum find(String meal) {
        for (MealEnum iMealEnum : MealEnum.values()) {
            if (iMealEnum.code.equalsIgnoreCase(meal)) {
                return iMealEnum;
            }
        }
        return NONE;
    }

    /**
     * Applies the same matching to the CodeList's product name.
     */
    public static MealEnum find(CodeList mealCode) {
        for (MealEnum iMealEnum : MealEnum.values()) {
            if (iMealEnum.code.equalsIgnoreCase(mealCode.getProductName())) {
                return iMealEnum;
            }
        }
        return NONE;
    }

    @Override
    public String toString() {
        if (name == null && IxtaBexApplication.getAppContext() != null) {
            name = IxtaBexApplication.getAppContext().getString(resId);
        }
        return name;
    }
}
