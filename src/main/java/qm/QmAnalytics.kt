package qm

import com.quantummetric.instrument.QuantumMetric

/**
 * Sends a session replay event with the given event id and value to Quantum Metric.
 */
object QmAnalytics {

    @JvmStatic
    fun trackQmEvent(eventId: Int, value: String) {
        QuantumMetric.sendEvent(eventId, value)
    }
}
