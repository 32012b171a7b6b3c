package flight.booking;

/**
 * Common type of the booking services (FlightSearchService); it declares no members of its own.
 */
public interface BaseService {
}
