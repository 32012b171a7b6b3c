package app.di;

/**
 * Adds the CarHire view model key module to the activity-retained component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.carhire.presentation.viewmodel.CarHireViewModel_HiltModules.KeyModule"
    }
)
public class CarHireViewModelKeyModule {
}
