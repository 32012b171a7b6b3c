// Stand-in for the session-metrics reporter (metrics.QmReporter) that no registry serves: it
// keeps no connection to a metrics service and writes each reported event id and value to the log.
package metrics

import android.util.Log

object QmReporter {

    fun report(eventId: Int, value: String) {
        Log.i("QmReporter", "event $eventId: $value")
    }
}
