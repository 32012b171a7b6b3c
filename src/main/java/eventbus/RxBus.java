package eventbus;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide event bus: events posted with onNext reach every current subscriber; nothing is
 * replayed to later ones.
 */
public final class RxBus {

    private static final Subject<Object> DEFAULT = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static Subject<Object> getDefault() {
        return DEFAULT;
    }
}
