/*
 * Has Hilt install the check-in passenger details item view model's binds module in the view model
 * component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel_HiltModules.BindsModule"
    }
)
public class CheckInPassengerDetailsItemViewModelBindsModule {
}
