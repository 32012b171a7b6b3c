package app.di;

/**
 * Links the DorvoTiaWeight fragment injector to the fragment component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaWeightFragment_GeneratedInjector"
    }
)
public class DorvoTiaWeightFragmentInjector {
}
