package app.di;

/**
 * Links the MyTrips fragment injector to the fragment component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.trips.view.MyTripsFragment_GeneratedInjector"
    }
)
public class MyTripsFragmentInjector {
}
