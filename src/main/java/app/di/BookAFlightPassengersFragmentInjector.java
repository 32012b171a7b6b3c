package app.di;

/**
 * Links the BookAFlightPassengers fragment injector to the fragment component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.bookAFlight.presentation.fragments.BookAFlightPassengersFragment_GeneratedInjector"
    }
)
public class BookAFlightPassengersFragmentInjector {
}
