package selectflight;

/**
 * Told by the flight selection list when the set of selected journeys changes, so the screen can
 * enable its continue button.
 */
public interface MyTripSelectFlightView {

    /**
     * Listener that ignores selection changes, used until a screen sets its own.
     */
    MyTripSelectFlightView EMPTY = new MyTripSelectFlightView() {
        @Override
        public void updateButton() {

        }
    };

    void updateButton();
}
