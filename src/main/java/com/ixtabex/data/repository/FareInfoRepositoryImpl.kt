/*
 * Loads fare card info from the flight service and falls back to a bundled JSON asset when the
 * call fails or returns nothing. The asset is parsed with Gson, using a type built once per
 * instance.
 */
package com.ixtabex.data.repository

import android.content.Context

import com.ixtabex.core.utils.readAssetText
import com.ixtabex.module.flightSearchResult.domain.repository.FareInfoRepository
import com.ixtabex.module.flightSearchResult.model.FareInfoData
import com.ixtabex.network.refactor.service.FlightService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import javax.inject.Inject
import javax.inject.Singleton

private const val FARECARDS_JSON = "cms_farecards.json"

@Singleton
class FareInfoRepositoryImpl @Inject constructor(
    private val flightService: FlightService,
    private val gson: Gson,
    private val context: Context,
) : FareInfoRepository {

    private val farecardType: Type = object : TypeToken<FareInfoData>() {}.type

    override suspend fun getFareInfo(): FareInfoData {
        return try {
            // error() throws here, so a null response also takes the asset fallback below.
            flightService.getFareInfo() ?: error("Fare info response is empty")
        } catch (e: Throwable) {
            e.message
            // Failures to read or parse the asset are not caught and reach the caller.
            val fareJson = context.readAssetText(FARECARDS_JSON)
            gson.fromJson(fareJson, farecardType)
        }
    }
}
