package app.di;

/**
 * Links the DorvoTiaSelect fragment injector to the fragment component.
 */
@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaSelectFragment_GeneratedInjector"
    }
)
public class DorvoTiaSelectFragmentInjector {
}
