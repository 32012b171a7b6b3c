/*
 * Enumerates four ways to change a booking, each carrying a fixed integer code from 1 to 4 that
 * getCode returns.
 */
package flight.booking;

public enum ChangeMode {
    MODE_CHANGE_BOTH(1),
    MODE_CHANGE_ONE_WAY(2),
    MODE_CHANGE_ONE_LEG_FROM(3),
    MODE_CHANGE_ONE_LEG_TO(4);

    private final int code;

    ChangeMode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
