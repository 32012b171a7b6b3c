package app.di;

/**
 * Links the CarHire fragment injector to the fragment component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.carhire.presentation.fragments.CarHireFragment_GeneratedInjector"
    }
)
public class CarHireFragmentInjector {
}
