/*
 * Has Hilt install the flight booking view model's binds module in the view model component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.bookAFlight.presentation.viewmodels.BookAFlightViewModel_HiltModules.BindsModule"
    }
)
public class BookAFlightViewModelBindsModule {
}
