package app.di;

/**
 * Links the BookAFlightCalendar fragment injector to the fragment component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.bookAFlight.presentation.fragments.BookAFlightCalendarFragment_GeneratedInjector"
    }
)
public class BookAFlightCalendarFragmentInjector {
}
