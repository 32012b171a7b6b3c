package app.di;

/**
 * Adds the MyTripDetails view model key module to the activity-retained component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.myTripDetails.presentation.MyTripDetailsViewModel_HiltModules.KeyModule"
    }
)
public class MyTripDetailsViewModelKeyModule {
}
