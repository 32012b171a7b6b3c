package com.ixtabex.home

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ixtabex.MainActivity
import com.ixtabex.backend.Backend
import com.ixtabex.mobile.R
import com.ixtabex.module.booking.BookFlightJobTest
import com.ixtabex.network.utils.AccountStorageUtils
import com.ixtabex.testing.AppStart
import com.ixtabex.testing.Bookings
import com.ixtabex.trips.utils.TripListManager
import com.ixtabex.testing.InMemoryAndroidKeyStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.nio.charset.StandardCharsets
import java.time.LocalTime
import java.util.TimeZone
import org.joda.time.DateTimeZone

/**
 * Home: a guest sees the labelled quick-action buttons; a signed-in member who booked a trip for
 * tomorrow (on the web, before) and is at Dublin Airport sees the upcoming trip with check-in
 * and popular destinations from Dublin.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {

    /** The device's time zone before a test moves it. */
    private val zone = TimeZone.getDefault()
    private val jodaZone = DateTimeZone.getDefault()

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        DateTimeZone.setDefault(jodaZone)
        AccountStorageUtils.clear()
        // The trips the app keeps in memory go with the process.
        TripListManager.getInstance().updateTrips(arrayOf())
        TripListManager.getInstance().updateFutureTrips(arrayOf())
        Backend.stop()
    }

    @Test
    fun aGuestSeesTheLabelledButtons() {
        val main = AppStart.launch()
        val texts = AppStart.texts(main.window.decorView)
        for (label in listOf(R.string.booking_pass, R.string.check_in_search_title, R.string.flight_info,
                R.string.Information_InFlightDining, R.string.manage_trips)) {
            assertTrue(texts.toString(), texts.contains(main.getString(label)))
        }
    }

    @Test
    fun inFlightDiningShowsTheMenuPage() {
        val main = AppStart.launch()
        main.findViewById<View>(R.id.home_screen_in_flight_dining_button).performClick()
        val page = { (main.findViewById<RecyclerView>(R.id.pdfViewer)?.findViewById<ImageView>(R.id.pdfPageImageView)?.drawable as? BitmapDrawable)?.bitmap }
        BookFlightJobTest.waitFor({ page() != null }, 15)
        assertEquals(main.getString(R.string.Information_InFlightDining), main.supportActionBar!!.title.toString())
        // The menu's page (the placeholder's: white, a green band across its top quarter).
        assertEquals(Color.WHITE, page()!!.getPixel(5, 5))
        assertEquals(Color.rgb(13, 102, 77), page()!!.getPixel(page()!!.width / 2, page()!!.height / 4))
        // Back from the menu: home again, with its buttons.
        main.onBackPressed()
        AppStart.idle()
        assertTrue(main.findViewById<View>(R.id.home_screen_in_flight_dining_button).isShown)
    }

    @Test
    fun theAccountVerifyLinkShowsTheActivationMessageForAGoodTokenAndTheExpiredOneForAWrongToken() {
        Backend.start(8080)
        val shown = watchScreen()
        val main = AppStart.launch(verifyLink(verificationToken()))
        val activated = main.getString(R.string.msg_account_activate)
        BookFlightJobTest.waitFor({ shown.contains(activated) }, 15)
        assertTrue(shown.toString(), shown.contains(activated))

        // Started again from a link with a wrong token: home says the registration link has expired.
        AppStart.controller().pause().stop().destroy()
        shown.clear()
        val again = AppStart.launch(verifyLink("not-a-token"))
        val expired = again.getString(R.string.msg_registration_expired)
        BookFlightJobTest.waitFor({ shown.contains(expired) }, 15)
        assertTrue(shown.toString(), shown.contains(again.getString(R.string.Information_InFlightDining)))
        assertTrue(shown.toString(), shown.contains(expired) && !shown.contains(activated))
    }

    private fun verifyLink(token: String) = Intent(Intent.ACTION_VIEW, Uri.parse("ixtabex://verify?token=$token"))
        .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)

    /** The texts the screen shows from the app's start on, read at each drawing (a message can come and go while the app starts). */
    private fun watchScreen(): MutableSet<String> {
        val shown = mutableSetOf<String>()
        ApplicationProvider.getApplicationContext<Application>().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                activity.window.decorView.viewTreeObserver.addOnPreDrawListener {
                    shown += AppStart.texts(activity.window.decorView)
                    true
                }
            }
            override fun onActivityCreated(activity: Activity, state: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        return shown
    }

    @Test
    fun aSignedInMemberWithATripTomorrowAtTheAirportSeesItWithCheckInAndPopularDestinations() {
        val token = idToken()
        InMemoryAndroidKeyStore.install()
        Backend.start(8080)
        // The member's booking made earlier on the airline's website: DUB-AMS inside its check-in window (as Bookings.tomorrow;
        // the first DUB-AMS flight leaves 08:45, so tomorrow's opens at 02:45).
        Bookings.book("DUB", "AMS", if (LocalTime.now().hour < 3) 0L else 1L, listOf("Eimear"), "Doyle", member = token)
        // The device: location allowed, at Dublin Airport; the member signed in before.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 53.4264; longitude = -6.2499; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        AccountStorageUtils.saveAuthorized(true)
        AccountStorageUtils.saveAuthToken(token)

        val main = AppStart.launch()
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)
        // Back to home from another screen: the nearest airport is known once the airports are in.
        val drawer = main.findViewById<ListView>(R.id.left_drawer)
        val info = main.menuItems.indexOfFirst { it.name == main.getString(R.string.flight_info) }
        drawer.performItemClick(null, drawer.headerViewsCount + info, info.toLong())
        AppStart.idle()
        main.onBackPressed()
        AppStart.idle()
        val home = main.supportFragmentManager.findFragmentById(R.id.content_frame)!!.requireView()
        val popular = home.findViewById<RecyclerView>(R.id.home_screen_popular_destinations)
        val checkIn = home.findViewById<View>(R.id.home_screen_check_in_button)
        // The trips and the destinations answer in their own time: up to a minute on a busy machine.
        val upcoming = main.getString(R.string.home_page_upcoming_trips_title, "Amsterdam")
        val end = System.nanoTime() + 60_000_000_000L
        while (System.nanoTime() < end) {
            if ((popular.adapter?.itemCount ?: 0) > 1 && AppStart.texts(main.window.decorView).contains(upcoming) && checkIn.isShown
                && AppStart.texts(popular).contains("Amsterdam")) break
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val texts = AppStart.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.home_page_upcoming_trips_title, "Amsterdam")))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.home_screen_pop_destinations_group).visibility)
        assertTrue(popular.adapter!!.itemCount > 1)
        // Its cards name the destinations (the first of Dublin's routes here), once their pictures are in.
        assertTrue(AppStart.texts(popular).toString(), AppStart.texts(popular).contains("Amsterdam"))
        // Check-in is open for the trip's next flight: home offers it.
        assertTrue(checkIn.isShown)
    }

    /**
     * A member whose phone is set to Tokyo time booked tomorrow's evening flight from New York to Dublin, which
     * lands there the morning after: home's card marks the arrival "(+1)" and offers the flight's live updates.
     */
    @Test
    fun aMemberAbroadSeesTheNextDayArrivalAndLiveUpdatesOfTomorrowsFlight() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Tokyo"))
        val token = idToken()
        InMemoryAndroidKeyStore.install()
        Backend.start(8080)
        // New York's flights to Dublin leave from 17:00 and take seven hours.
        Bookings.book("JFK", "DUB", 1L, listOf("Eimear"), "Doyle", member = token)
        AccountStorageUtils.saveAuthorized(true)
        AccountStorageUtils.saveAuthToken(token)

        val main = AppStart.launch()
        val upcoming = main.getString(R.string.home_page_upcoming_trips_title, "Dublin")
        BookFlightJobTest.waitFor({ AppStart.texts(main.window.decorView).contains(upcoming) }, 60)
        val texts = AppStart.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.contains(upcoming) && texts.contains("JFK") && texts.contains("(+1) DUB"))
        val live = main.findViewById<View>(R.id.standard_flight_card_button_live_updates)
        assertTrue("live updates not offered", live != null && live.isShown)
    }

    /** The token of the verification link that the backend sends a member (here after a change of address on the website). */
    private fun verificationToken(): String {
        val body = """{"email":"eimear.doyle@example.com"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url("http://127.0.0.1:8080/api/mobile/loyalty/v1/profiles/updateemail")
            .header("Authorization", "Bearer " + idToken()).put(body).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("echoToken") }
    }

    /** The sign-in service's ID token of a member, as the app keeps it after a sign-in. */
    private fun idToken(): String {
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        val header = Base64.encodeToString("""{"alg":"RS256","typ":"JWT"}""".toByteArray(), flags)
        val claims = """{"sub":"auth0|home-job","email":"eimear.doyle@example.com","given_name":"Eimear","family_name":"Doyle",""" +
            """"email_verified":true,"exp":${System.currentTimeMillis() / 1000 + 3600}}"""
        return header + "." + Base64.encodeToString(claims.toByteArray(StandardCharsets.UTF_8), flags) + ".signature"
    }
}
