package viewmodel;

/**
 * State holder behind a screen's view model; the view model calls clear when it is cleared, so
 * the holder drops what it observes.
 */
public interface BaseViewModel {

    void clear();
}
