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
 * Bookings made on the backend stand-in (started by AppStart) through the app's own Retrofit services,
 * as BackendJobsTest makes them: the first flight of the day's search, its cheapest fare, the passengers,
 * paid by card. Each booking has its own basket session.
 */
object Bookings {
    private const val BASE = "http://127.0.0.1:8080/api/"

    /**
     * Books from-to on the day `days` from now (and back `back` days from now, unless 0) for the adults named, under one
     * surname, in the search's cabin ("low" economy, "bus" business), signed in as the member of the sign-in token
     * `member` if given, the first of them in `seat` of the first flight when one is given (as "12A") and with the
     * `sport` equipment on it (as "WGOL"), on the flight numbered `flight` (as "303") where it flies, else the first of
     * the day; gives the booking reference.
     */
    @JvmStatic
    @JvmOverloads
    fun book(from: String, to: String, days: Long, first: List<String>, last: String, back: Long = 0, cabin: String = "low",
             member: String? = null, seat: String? = null, sport: String? = null, flight: String? = null): String = runBlocking {
        val session = "booking-" + System.nanoTime()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("X-Correlation-ID", session)
                .apply { if (member != null) header("Authorization", "Bearer $member") }.build())
        }.build()
        if (member != null) {
            client.newCall(Request.Builder().url(BASE + "mobile/loyalty/v2/profiles").build()).execute().close()
        }
        val retrofit = Retrofit.Builder().baseUrl(BASE).client(client)
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.jsonParser)).build()
        val post = { path: String, body: Any ->
            val json = if (body is JSONObject) body.toString() else JsonUtils.toJson(body)
            client.newCall(Request.Builder().url(BASE + path).post(json.toRequestBody("application/json".toMediaType())).build())
                .execute().use { check(it.isSuccessful) { path }; it.body!!.string() }
        }
        val shopping = retrofit.create(ManageFlightSearchService::class.java)
        val journey = shopping.getManagedFixedFlight(session, cabin, LocalDate.now().plusDays(days).toString(),
            if (back > 0) LocalDate.now().plusDays(back).toString() else null, if (back > 0) "$from,$to" else from,
            if (back > 0) "$to,$from" else to, first.size, 0, 0, 0, "make")!!.data.journey
        val bounds = if (back > 0) listOf(journey.outbound, journey.inbound) else listOf(journey.outbound)
        shopping.selectTrips(session, SetSelectedRequest().apply { fareIds = bounds.map { (it.flights.firstOrNull { f -> f.trips.first().info.number == flight } ?: it.flights.first()).priceInfo.fares.first { fare -> fare.seats >= first.size }.id } })
        post("mobile/reservations/v1/make/passenger/mobile", SetPassengerRequest(email = "${first[0]}@example.org".lowercase(),
            numberOfYoungAdult = 0, numberOfAdult = first.size, passengerList = first.mapIndexed { id, name ->
                PassengerItem().apply { firstName = name; lastName = last; title = "MS"; type = "ADULT"; passengerId = id }
            }))
        if (seat != null) {
            val map = client.newCall(Request.Builder().url(BASE + "mobile/ancillaries/v1/make/ancillary/essential/mobile").build())
                .execute().use { JSONObject(it.body!!.string()) }.getJSONArray("data").getJSONObject(0).getJSONObject("seatsData")
                .getJSONArray("seatMapDisplay").getJSONObject(0).getJSONObject("seatMap").getJSONObject("seatsAsMap").getJSONObject(seat)
            val taken = post("mobile/ancillaries/v1/make/ancillary/seat", JSONObject().put("segment", 0).put("row", map.getInt("seatRow"))
                .put("column", map.getInt("seatCol")).put("paxIndex", 0).put("select", "true"))
            check(!taken.contains("module.seats.unavailable")) { "seat $seat" }
        }
        if (sport != null) post("mobile/ancillaries/v1/make/ancillary/sport", JSONObject().put("selectedBagCode", org.json.JSONArray().put("SPORT-0-0-$sport")))
        val key = JsonUtils.fromJson<AuthenticationKeyResponse>(post("mobile/payments/v1/authenticationkey", JSONObject()),
            AuthenticationKeyResponse::class.java)!!
        val card = retrofit.create(TokenizeApiService::class.java).tokenizeWithCVV(TokenizeRequestParams(key.tokProviderClientId,
            key.timestamp, key.authenticationKey, key.tokenScheme, "4111111111111111", "123"))
        val due = shopping.getTripSummary(session, null, Math.random())!!.data.totalSummary.totalDue
        val payment = JSONObject(post("mobile/payments/v1/payments", PaymentRequest(due.toFloat(), "EUR", "CARD", card.token)))
        val reservation = post("mobile/reservations/v1/make/purchase/reservation", PaymentToken(payment.getString("token")))
        JSONObject(reservation).getJSONArray("data").getJSONObject(0).getString("pnr")
    }

    /** Tomorrow's first Dublin-London flight, inside its 30-hour check-in window from about 01:00; before that, today's first flight. */
    @JvmStatic
    fun tomorrow(surname: String, vararg firstNames: String): String =
        book("DUB", "LHR", if (LocalTime.now().hour < 2) 0L else 1L, firstNames.toList(), surname)

    /** The booking as the backend answers it (ReservationFull, as the app retrieves it). */
    @JvmStatic
    fun retrieve(pnr: String, surname: String): String = OkHttpClient().newCall(Request.Builder()
        .url(BASE + "mobile/reservations/v1/reservationRetrieve/$pnr/$surname").build()).execute().use { it.body!!.string() }

    /** Checks every passenger of the booking in at the airline (the check-in call the app's CheckInService makes). */
    @JvmStatic
    fun checkIn(pnr: String) {
        val body = JSONObject().put("pnr", pnr).put("messageFunctions", org.json.JSONArray().put(JSONObject().put("function", "CheckIn")))
        OkHttpClient().newCall(Request.Builder().url(BASE + "mobile/ground-ops/v1/checkin")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().use { check(it.isSuccessful) }
    }
}
