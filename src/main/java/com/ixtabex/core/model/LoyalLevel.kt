/*
 * Describes loyalty tiers, each carrying a JSON code, string and drawable resource ids, colour ids
 * and a nextLevel threshold taken from the constants in LoyalLevelKt. Gson reads and writes a tier
 * as its bare code string through the nested TypeAdapter, which only takes effect once registered
 * with Gson, and both reading and outside lookups go through find. Because CONCIERGE and HIGHEST
 * share the code "Concierge", a JSON round trip turns HIGHEST into CONCIERGE.
 */
package com.ixtabex.core.model

import com.ixtabex.mobile.R
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

/**
 * [code] - value used when the level is read from or written to JSON
 */
enum class LoyalLevel(
    val code: String,
    val resourceIds: ResourceIds,
    val colors: Colors,
    val nextLevel: Float
) {

    /**
     * Entry order matters: find returns the first code match, so moving HIGHEST above CONCIERGE
     * would change which of the two "Concierge" resolves to.
     */
    GREEN(
        "Green",
        ResourceIds(
            R.string.aerclub_tier_title_green,
            R.string.aerclub_tier_start_date_green,
            R.string.aerclub_tier_expiry_date_green,
            R.drawable.aerclub_card_green_tier,
            R.drawable.aerclub_tier_information_details_background_green,
            R.drawable.aerclub_tier_information_background_green
        ),
        Colors(
            android.R.color.transparent,
            R.color.palette_pressed_teal,
            R.color.palette_pressed_teal
        ),
        GREEN_NEXT_LEVEL
    ),
    SILVER(
        "Silver",
        ResourceIds(
            R.string.aerclub_tier_title_silver,
            R.string.aerclub_tier_start_date_silver,
            R.string.aerclub_tier_expiry_date_silver,
            R.drawable.aerclub_card_silver_tier,
            R.drawable.aerclub_tier_information_details_background_silver,
            R.drawable.aerclub_tier_information_background_silver
        ),
        Colors(
            android.R.color.transparent,
            R.color.tier_silver_title_color,
            R.color.tier_silver_title_color
        ),
        SILVER_NEXT_LEVEL
    ),
    PLATINUM(
        "Platinum",
        ResourceIds(
            R.string.aerclub_tier_title_platinum,
            R.string.aerclub_tier_start_date_platinum,
            R.string.aerclub_tier_expiry_date_platinum,
            R.drawable.aerclub_card_platinum_tier,
            R.drawable.aerclub_tier_information_details_background_platinum,
            R.drawable.aerclub_tier_information_background_platinum
        ),
        Colors(
            android.R.color.transparent,
            R.color.palette_cloud_grey_2,
            R.color.palette_cloud_grey_2
        ),
        PLATINUM_NEXT_LEVEL
    ),
    /**
     * Unlike GREEN, SILVER and PLATINUM, its first colour is not transparent, and its nextLevel
     * equals PLATINUM's, both being 1051.
     */
    CONCIERGE(
        "Concierge",
        ResourceIds(
            R.string.aerclub_tier_title_concierge,
            R.string.aerclub_tier_start_date_concierge,
            R.string.aerclub_tier_expiry_date_concierge,
            R.drawable.aerclub_card_concierge_tier,
            R.drawable.aerclub_tier_information_details_background_concierge,
            R.drawable.aerclub_tier_information_background_concierge
        ),
        Colors(
            R.color.white_dark_storm,
            R.color.white_dark_storm,
            R.color.palette_dark_storm
        ),
        CONCIERGE_NEXT_LEVEL
    ),
    //то же, что CONCIERGE, но без следующего уровня
    HIGHEST(
        "Concierge",
        ResourceIds(
            R.string.aerclub_tier_title_concierge,
            R.string.aerclub_tier_start_date_concierge,
            R.string.aerclub_tier_expiry_date_concierge,
            R.drawable.aerclub_card_concierge_tier,
            R.drawable.aerclub_tier_information_details_background_concierge,
            R.drawable.aerclub_tier_information_background_concierge
        ),
        Colors(
            R.color.white_dark_storm,
            R.color.white_dark_storm,
            R.color.palette_dark_storm
        ),
        HIGHEST_NEXT_LEVEL
    );

    /**
     * Converts between a tier and a JSON string primitive holding its code, in both directions.
     */
    class TypeAdapter : JsonDeserializer<LoyalLevel>, JsonSerializer<LoyalLevel> {

        /**
         * Case is ignored, so "silver" gives SILVER, while a code matching no entry, such as
         * "Gold", gives null rather than an exception.
         */
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): LoyalLevel? = find(json.asString)

        override fun serialize(
            src: LoyalLevel,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement = JsonPrimitive(src.code)
    }

    companion object {
        /**
         * Scans values() in declaration order with a case-insensitive equals; a null code matches
         * no entry and yields null.
         */
        fun find(code: String?): LoyalLevel? = values().find { it.code.equals(code, true) }
    }


}
