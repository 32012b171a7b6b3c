// Stand-in for Quantum Metric's Android SDK (com.quantummetric:quantummetric-android), which no
// registry serves: the kinds an event sent with QuantumMetric.sendEvent may carry.
package com.quantummetric.instrument;

public enum EventType {
    Conversion,
    CartValue
}
