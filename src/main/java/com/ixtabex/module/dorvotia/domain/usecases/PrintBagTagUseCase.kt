/*
 * Builds a bag-tag print payload and runs it through a printer reached via the passenger API,
 * reporting progress as a Flow. invoke calls generatePrintData, which uses a fixed sample tag when
 * no tag info is given, then starts the printer and turns each status callback into a
 * PrintBagTagState sent into a callbackFlow. Each data element pairs a companion field id,
 * converted to a byte, with the UTF-8 bytes of a string. The flow ends by itself only on COMPLETE;
 * otherwise it stays open until the collector cancels.
 */
package com.ixtabex.module.dorvotia.domain.usecases

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import com.ixtabex.core.utils.parseIsoDateUtc
import com.ixtabex.module.dorvotia.presentation.models.DorvoTiaBagTagInfo
import com.ixtabex.module.common.toFormat
import com.dorvotia.airwareapplianceapi.DorvotiaDataElement
import com.dorvotia.airwareapplianceapi.DorvotiaPassengerAPI
import com.dorvotia.airwareapplianceapi.DorvotiaPrintData
import com.dorvotia.airwareapplianceapi.BagTagPrinterPeripheralStatus
import java.text.DateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class PrintBagTagUseCase @Inject constructor(@ApplicationContext val appContext: Context) {

    /**
     * Returns a fixed sample payload. Unlike the real path, it adds a HEAVY_BAG element, and it
     * stamps the current time as the departure date.
     */
    private fun generateDebugPrintData(): DorvotiaPrintData {
        val flightCode = "XX"
        val flightNumber = "1234"
        val userName = "DOE/JOHN"
        val tagNumber = "0123456789"
        val sequence = "0001"
        val fullFlightNumber = "$flightCode$flightNumber"
        val tagName = "AirwareTestTag3"
        val destination = "LGW"
        // Uses the default locale's date-time style, so this text differs from the eight-digit
        // yyyyMMdd form used for real tags.
        val departureDateFormatted =
            DateFormat.getDateTimeInstance().format(Calendar.getInstance().time)

        val dataElements = mutableListOf<DorvotiaDataElement>().apply {
            add(DorvotiaDataElement(TAG_NAME_INDEX.toByte(), tagName.toByteArray()))
            add(DorvotiaDataElement(PASSENGER_NAME.toByte(), userName.toByteArray()))
            add(DorvotiaDataElement(DEPARTURE_AIRPORT_CODE.toByte(), destination.toByteArray()))
            add(DorvotiaDataElement(DEPARTURE_DATE.toByte(), departureDateFormatted.toByteArray()))
            add(DorvotiaDataElement(CARRIER_CODE.toByte(), flightCode.toByteArray()))
            add(DorvotiaDataElement(FLIGHT_NUMBER.toByte(), flightNumber.toByteArray()))
            add(DorvotiaDataElement(BAG_TAG_NUMBER.toByte(), tagNumber.toByteArray()))
            add(DorvotiaDataElement(SEQUENCE_NUMBER.toByte(), sequence.toByteArray()))
            add(DorvotiaDataElement(FULL_FLIGHT_NUMBER.toByte(), fullFlightNumber.toByteArray()))
            add(DorvotiaDataElement(HEAVY_BAG.toByte(), "HEAVY".toByteArray()))
        }.toTypedArray()
        return DorvotiaPrintData("AWTAG", dataElements)
    }

    /**
     * Public, so a payload can be built without printing.
     */
    fun generatePrintData(tagInfo: DorvoTiaBagTagInfo?): DorvotiaPrintData {
        // Without tag info a sample tag is printed
        if (tagInfo == null)
            return generateDebugPrintData()
        // Joins three fields with no separator. For example, type "0", issuer "125" and serial
        // "123456" give "0125123456".
        val bagTagState = "${tagInfo.bagTagType}${tagInfo.bagTagIssuerCode}${tagInfo.bagTagSerialNumber}"
        val elements = mutableListOf<DorvotiaDataElement>().apply {
            add(DorvotiaDataElement(TAG_NAME_INDEX.toByte(), "IxtaBex16Inch.awtag".toByteArray()))
            add(DorvotiaDataElement(PASSENGER_NAME.toByte(), tagInfo.passengerFullName.toByteArray()))
            add(
                DorvotiaDataElement(
                    DEPARTURE_AIRPORT_CODE.toByte(),
                    tagInfo.destinationAirportCode.toByteArray()
                )
            )
            // The ISO date is parsed as UTC and written as eight digits, year then month then day.
            // If parsing or formatting yields null, the date element is left out, so the payload
            // has one element fewer.
            tagInfo.departureDate.parseIsoDateUtc()?.toFormat("yyyyMMdd")?.let {
                add(
                    DorvotiaDataElement(
                        DEPARTURE_DATE.toByte(),
                        it.toByteArray()
                    )
                )
            }
            add(DorvotiaDataElement(CARRIER_CODE.toByte(), tagInfo.carrierCode.toByteArray()))
            add(DorvotiaDataElement(FLIGHT_NUMBER.toByte(), tagInfo.flightIdentifier.toByteArray()))
            add(DorvotiaDataElement(BAG_TAG_NUMBER.toByte(), bagTagState.toByteArray()))
            add(
                DorvotiaDataElement(
                    SEQUENCE_NUMBER.toByte(),
                    tagInfo.passengerSequenceNumber.toByteArray()
                )
            )
            add(
                DorvotiaDataElement(
                    FULL_FLIGHT_NUMBER.toByte(),
                    tagInfo.bookingReference.toByteArray()
                )
            )
        }.toTypedArray()
        return DorvotiaPrintData("AWTAG", elements)
    }

    /**
     * The callbackFlow is cold, so each collection builds the payload again and starts a new
     * print. trySend never suspends; with the default buffer, a state is dropped only if the
     * collector falls far behind.
     */
    operator fun invoke(
        connection: DorvotiaPassengerAPI,
        tagInfo: DorvoTiaBagTagInfo? = null
    ): Flow<PrintBagTagState> = callbackFlow {
        val printData = generatePrintData(tagInfo)
        connection.startBagTagPrinter(printData) {
            it.status.toString()
            when (it.status) {
                BagTagPrinterPeripheralStatus.IDLE -> trySend(PrintBagTagState.Idle)
                BagTagPrinterPeripheralStatus.RUNNING -> trySend(PrintBagTagState.InProgress)
                // Sends Completed before closing, so collectors get the final state and then the
                // flow completes normally.
                BagTagPrinterPeripheralStatus.COMPLETE -> {
                    trySend(PrintBagTagState.Completed)
                    channel.close()
                }

                // This status and the other failure statuses become Error with the callback's
                // message. None of them closes the flow, so later callbacks are still delivered.
                BagTagPrinterPeripheralStatus.OFFLINE -> trySend(
                    PrintBagTagState.Error(
                        it.message
                    )
                )

                BagTagPrinterPeripheralStatus.CANCELLED -> trySend(
                    PrintBagTagState.Error(
                        it.message
                    )
                )

                BagTagPrinterPeripheralStatus.ERROR -> trySend(PrintBagTagState.Error(it.message))
                BagTagPrinterPeripheralStatus.RECEIVED -> trySend(PrintBagTagState.InProgress)
                BagTagPrinterPeripheralStatus.PRINTING -> trySend(PrintBagTagState.InProgress)
                // Reports Completed but leaves the channel open, unlike COMPLETE.
                BagTagPrinterPeripheralStatus.PRINTED -> trySend(PrintBagTagState.Completed)
                BagTagPrinterPeripheralStatus.OUT_OF_PAPER -> trySend(PrintBagTagState.Error(it.message))
                BagTagPrinterPeripheralStatus.PAPER_JAM -> trySend(PrintBagTagState.Error(it.message))
                else -> {}
            }
        }
        // Suspends the producer until the channel closes, either on COMPLETE or when the collector
        // cancels, so the printer callback can keep sending.
        awaitClose { channel.close() }
    }

    /**
     * States seen by collectors. Only Error carries data, the message taken from the printer
     * status.
     */
    sealed class PrintBagTagState {
        object Idle : PrintBagTagState()
        object Completed : PrintBagTagState()
        data class Error(val message: String) : PrintBagTagState()
        object InProgress : PrintBagTagState()
    }

    /**
     * Field ids sent as the first byte of each data element. Both payload builders add their
     * elements in ascending id order.
     */
    companion object {
        const val PASSENGER_NAME = 1
        const val TAG_NAME_INDEX = 0
        const val DEPARTURE_AIRPORT_CODE = 2
        const val CARRIER_CODE = 4
        const val FULL_FLIGHT_NUMBER = 8
        const val BAG_TAG_NUMBER = 6
        const val FLIGHT_NUMBER = 5
        const val SEQUENCE_NUMBER = 7
        const val HEAVY_BAG = 22
        const val DEPARTURE_DATE = 3
    }
}
