package com.ixtabex.data.local.dao

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ixtabex.data.local.IxtabexDatabaseRoomWrapper
import com.ixtabex.data.local.dao.model.DorvoTiaBagTag
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bag tags printed at the kiosk are stored through Room and found again by their serial number.
 */
@RunWith(RobolectricTestRunner::class)
class DorvoTiaBagTagDaoTest {

    private lateinit var database: IxtabexDatabaseRoomWrapper

    @Before
    fun openDatabase() {
        database = Room.inMemoryDatabaseBuilder(
            ApplicationProvider.getApplicationContext(), IxtabexDatabaseRoomWrapper::class.java
        ).build()
    }

    @After
    fun closeDatabase() = database.close()

    private fun tag(serialNumber: String, departureDate: String) = DorvoTiaBagTag(
        type = "0", issuerCode = "053", serialNumber = serialNumber, carrierCode = "EI",
        passengerSequenceNumber = "1", passengerFullName = "ANNE BYRNE", passengerSurname = "BYRNE",
        passengerRph = "1", flightRph = "1", originAirportCode = "DUB", destinationAirportCode = "LHR",
        departureDate = departureDate, flightIdentifier = "EI154", bookingReference = "ABC123",
    )

    @Test
    fun tagsComeBackByDepartureDateAndByTheirSerialNumber() = runBlocking {
        val dao = database.dorvoTiaBagTagDao
        dao.insert(tag("123456", "2024-05-03"), tag("654321", "2024-05-01"))

        assertEquals(listOf("654321", "123456"), dao.getAll()!!.map { it.serialNumber })
        assertEquals("2024-05-03", dao.getByBagSerialNumber("123456")!!.departureDate)
        assertNull(dao.getByBagSerialNumber("000000"))
        // a second tag with a stored serial number is ignored, the first one stays
        assertEquals(-1L, dao.insert(tag("123456", "2024-06-01")))
        assertEquals("2024-05-03", dao.getByBagSerialNumber("123456")!!.departureDate)

        dao.deleteAll()
        assertEquals(emptyList<DorvoTiaBagTag>(), dao.getAll())
    }
}
