package app.di;

/**
 * Links the BookAFlight fragment injector to the fragment component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.bookAFlight.presentation.fragments.BookAFlightFragment_GeneratedInjector"
    }
)
public class BookAFlightFragmentInjector {
}
