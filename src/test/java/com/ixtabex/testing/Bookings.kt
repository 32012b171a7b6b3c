package com.ixtabex.testing

import com.ixtabex.data.remote.api.ManageFlightSearchService
import com.ixtabex.data.remote.api.TokenizeApiService
import com.ixtabex.module.purchase.model.PaymentToken
import com.ixtabex.network.model.PassengerItem
import com.ixtabex.network.model.PaymentRequest
import com.ixtabex.network.model.SetPassengerRequest
import com.ixtabex.network.model.phub.AuthenticationKeyResponse
import com.ixtabex.network.requests.tokenex.TokenizeRequestParams
import com.ixtabex.network.utils.JsonUtils
import com.ixtabex.shopping.model.selected.SetSelectedRequest
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.LocalDate
import java.time.LocalTime

/**
 * Bookings made on the backend stand-in (started on 8080) through the app's own Retrofit services, as
 * BackendJobsTest books: the first Dublin-London flight tomorrow (inside the check-in window), the adults
 * named, paid by card. Gives the booking reference.
 */
object Bookings {

    /** Checks every passenger of the booking in at the airline (the check-in call the app's CheckInService makes). */
    @JvmStatic
    fun checkIn(pnr: String) {
        val body = JSONObject().put("pnr", pnr).put("messageFunctions", org.json.JSONArray().put(JSONObject().put("function", "CheckIn")))
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8080/api/mobile/ground-ops/v1/checkin")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().use { check(it.isSuccessful) }
    }

    @JvmStatic
    fun tomorrow(surname: String, vararg firstNames: String): String = runBlocking {
        val session = "booking-" + System.nanoTime()
        val base = "http://127.0.0.1:8080/api/"
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("X-Correlation-ID", session).build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(base).client(client)
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.jsonParser)).build()
        val post = { path: String, body: Any ->
            val json = if (body is JSONObject) body.toString() else JsonUtils.toJson(body)
            client.newCall(Request.Builder().url(base + path).post(json.toRequestBody("application/json".toMediaType())).build())
                .execute().use { check(it.isSuccessful) { path }; it.body!!.string() }
        }
        val shopping = retrofit.create(ManageFlightSearchService::class.java)
        // Tomorrow's first flight is inside its 30-hour check-in window from about 01:00; before that, today's first flight.
        val day = LocalDate.now().plusDays(if (LocalTime.now().hour < 2) 0 else 1)
        val flight = shopping.getManagedFixedFlight(session, "low", day.toString(), null, "DUB", "LHR",
            firstNames.size, 0, 0, 0, "make")!!.data.journey.outbound.flights.first()
        shopping.selectTrips(session, SetSelectedRequest().apply { fareIds = listOf(flight.priceInfo.fares.first().id) })
        post("mobile/reservations/v1/make/passenger/mobile", SetPassengerRequest(email = "ann@example.org", numberOfYoungAdult = 0,
            numberOfAdult = firstNames.size, passengerList = firstNames.mapIndexed { id, name ->
                PassengerItem().apply { firstName = name; lastName = surname; title = "MS"; type = "ADULT"; passengerId = id }
            }))
        val key = JsonUtils.fromJson<AuthenticationKeyResponse>(post("mobile/payments/v1/authenticationkey", JSONObject()),
            AuthenticationKeyResponse::class.java)!!
        val card = retrofit.create(TokenizeApiService::class.java).tokenizeWithCVV(TokenizeRequestParams(key.tokProviderClientId,
            key.timestamp, key.authenticationKey, key.tokenScheme, "4111111111111111", "123"))
        val due = shopping.getTripSummary(session, null, Math.random())!!.data.totalSummary.totalDue
        val payment = JSONObject(post("mobile/payments/v1/payments", PaymentRequest(due.toFloat(), "EUR", "CARD", card.token)))
        val reservation = post("mobile/reservations/v1/make/purchase/reservation", PaymentToken(payment.getString("token")))
        JSONObject(reservation).getJSONArray("data").getJSONObject(0).getString("pnr")
    }
}
