/*
 * Gson response wrapper whose JSON "data" field maps to a nullable Meals.
 */
package com.ixtabex.network.model.travelextra

import com.google.gson.annotations.SerializedName

data class MealsResponse(@SerializedName("data") val meals : Meals?)
