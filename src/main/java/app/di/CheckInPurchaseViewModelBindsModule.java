/*
 * Has Hilt install the check-in purchase view model's binds module in the view model component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.checkInPurchase.presentation.CheckInPurchaseViewModel_HiltModules.BindsModule"
    }
)
public class CheckInPurchaseViewModelBindsModule {
}
