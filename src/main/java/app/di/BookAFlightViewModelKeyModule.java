/*
 * Has Hilt install the flight booking view model's key module in the activity-retained component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.bookAFlight.presentation.viewmodels.BookAFlightViewModel_HiltModules.KeyModule"
    }
)
public class BookAFlightViewModelKeyModule {
}
