package app.di;

/**
 * Links the BookAFlightFareCategory fragment injector to the fragment component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.bookAFlight.presentation.fragments.BookAFlightFareCategoryFragment_GeneratedInjector"
    }
)
public class BookAFlightFareCategoryFragmentInjector {
}
