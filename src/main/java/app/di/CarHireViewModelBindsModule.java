package app.di;

/**
 * Adds the CarHire view model binds module to the view model component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.carhire.presentation.viewmodel.CarHireViewModel_HiltModules.BindsModule"
    }
)
public class CarHireViewModelBindsModule {
}
