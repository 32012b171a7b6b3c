package app.di;

/**
 * Links the DorvoTiaConnect fragment injector to the fragment component.
 */
@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaConnectFragment_GeneratedInjector"
    }
)
public class DorvoTiaConnectFragmentInjector {
}
