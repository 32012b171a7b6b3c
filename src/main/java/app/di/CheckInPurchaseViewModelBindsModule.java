package app.di;

/**
 * Adds the CheckInPurchase view model binds module to the view model component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.checkInPurchase.presentation.CheckInPurchaseViewModel_HiltModules.BindsModule"
    }
)
public class CheckInPurchaseViewModelBindsModule {
}
