package core.time;

/**
 * Source of a time value in milliseconds.
 */
public interface ElapsedTimeSource {
    /**
     * Units are milliseconds; the reference point depends on the implementation.
     */
    long getTimeMillis();
}
