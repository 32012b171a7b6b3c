package analytics

import android.app.Application
import com.ixtabex.IxtaBexApplication
import com.ixtabex.core.model.FeatureTogglesHolder
import com.quantummetric.instrument.EventType
import com.quantummetric.instrument.QuantumMetric

/*
     * Analytics tracker used to initialize analytics tool and track specific events needed.
     */
object AnalyticsTracker {

    private const val APP_NAME = "examplecarrier"

    private const val SITE_ID = "YOUR_SITE_ID"

    private const val SDK_NAME = "QuantumMetric"
    private const val ENABLE_MESSAGE = "Enabling Quantum Metric"
    private const val DISABLE_MESSAGE = "Disabling Quantum Metric"

    @JvmStatic
    fun initialize() {
        // Check to initialize SDK
        if (FeatureTogglesHolder.toggles["QM"] != false) {
            // build the SDK and start tracking when initialize called
            QuantumMetric.initialize(
                APP_NAME,
                SITE_ID,
                IxtaBexApplication.getAppContext() as Application
            ).disableCrashReporting().start()
        }
    }

    /*
     * Tracks event based on provided event id and value associated with the id
     */
    @JvmStatic
    fun trackEvent(eventID: Int, value: String) {
        // Unlike initialize, a missing "QM" toggle counts as false here, so events are sent only
        // when the toggle is explicitly true.
        if (FeatureTogglesHolder.toggles.getOrDefault("QM", false)) {
            QuantumMetric.sendEvent(eventID, value)
        }
    }

    /*
     * Starts the SDK once tracking is allowed; same as initialize
     */
    @JvmStatic
    fun start() = initialize()

    /*
     * Tracks a screen, a view or a step by its event id and name; these go out as events like trackEvent
     */
    @JvmStatic
    fun trackScreen(eventID: Int, screenName: String) = trackEvent(eventID, screenName)

    @JvmStatic
    fun trackScreenView(eventID: Int, screenName: String) = trackEvent(eventID, screenName)

    @JvmStatic
    fun trackView(eventID: Int, viewName: String) = trackEvent(eventID, viewName)

    @JvmStatic
    fun track(eventID: Int, value: String) = trackEvent(eventID, value)

    /*
    * Tracks event based on provided event id and value associated with the id
    * Also takes in a type of event to track
    */
    @JvmStatic
    fun trackTypedEvent(eventID: Int, value: String, eventType: EventType) {
        // Uses the same toggle rule as trackEvent, so a missing "QM" toggle sends nothing.
        if (FeatureTogglesHolder.toggles.getOrDefault("QM", false)) {
            QuantumMetric.sendEvent(eventID, value, eventType)
        }
    }

    /*
    * Stops SDK from tracking depending on when function called
    */
    @JvmStatic
    fun stop() {
        // Runs without checking the "QM" toggle.
        QuantumMetric.stop()
    }

}
