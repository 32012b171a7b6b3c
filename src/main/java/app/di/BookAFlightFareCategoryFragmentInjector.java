/*
 * Lists the flight booking fare category fragment's injector as an entry point that Hilt installs
 * in the fragment component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.bookAFlight.presentation.fragments.BookAFlightFareCategoryFragment_GeneratedInjector"
    }
)
public class BookAFlightFareCategoryFragmentInjector {
}
