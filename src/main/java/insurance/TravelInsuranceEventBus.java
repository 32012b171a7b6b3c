package insurance;

import eventbus.RxBus;
import events.TravelInsuranceEvent;
import io.reactivex.Observable;

/**
 * The travel insurance changes posted on {@link RxBus}.
 */
public final class TravelInsuranceEventBus {

    private TravelInsuranceEventBus() {
    }

    public static Observable<TravelInsuranceEvent> observe() {
        return RxBus.getDefault().ofType(TravelInsuranceEvent.class);
    }
}
