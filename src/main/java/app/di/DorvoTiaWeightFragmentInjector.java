package app.di;

/**
 * Links the DorvoTiaWeight fragment injector to the fragment component.
 */
@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaWeightFragment_GeneratedInjector"
    }
)
public class DorvoTiaWeightFragmentInjector {
}
